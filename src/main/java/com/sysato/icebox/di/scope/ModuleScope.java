package com.sysato.icebox.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * 模块范围,用于让注入器的生命周期与对应的application,activity和fragment生命周期绑定
 */
@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ModuleScope {}
