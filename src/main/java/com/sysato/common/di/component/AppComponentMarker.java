/*
 * Declares an empty interface with no members.
 */
package com.sysato.common.di.component;

public interface AppComponentMarker {}
