package com.sysato.mall.injection.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.b.e;

/**
 * 服务注册具体自定义Component的范围控制
 */

@e
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface MallScope {
}
