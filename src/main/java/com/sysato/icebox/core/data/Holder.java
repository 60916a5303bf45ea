/*
 * Declares an empty generic class with a type parameter T and no members.
 */
package com.sysato.icebox.core.data;

public class Holder<T> {
}
