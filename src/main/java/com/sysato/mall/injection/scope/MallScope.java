package com.sysato.mall.injection.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * 服务注册具体自定义Component的范围控制
 */

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface MallScope {
}
