/*
 * Base for phone-side services: BaseService's members plus an injected IceboxRepository in the
 * protected field core.
 */
package com.sysato.icebox.base.service;

import com.sysato.common.base.BaseService;
import com.sysato.icebox.core.IceboxRepository;

import javax.inject.Inject;

public class PhoneBaseService extends BaseService {
    @Inject
    protected IceboxRepository core;
}
