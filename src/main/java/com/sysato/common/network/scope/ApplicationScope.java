/*
 * Custom Dagger scope; bindings marked with it keep one instance per component carrying this
 * scope.
 */
package com.sysato.common.network.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationScope {
}
