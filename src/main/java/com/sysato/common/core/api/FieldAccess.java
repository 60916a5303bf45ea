/*
 * Field annotation kept at runtime so reflection can read its two flags, readable and writable,
 * each true unless set false.
 */
package com.sysato.common.core.api;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface FieldAccess {
    boolean readable() default true;

    boolean writable() default true;
}
