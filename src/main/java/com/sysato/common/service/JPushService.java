/*
 * Subclasses the JPush SDK's JCommonService and overrides nothing, so it keeps all of the
 * inherited behaviour.
 */
package com.sysato.common.service;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
