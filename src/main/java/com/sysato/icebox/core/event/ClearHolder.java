/*
 * Has no fields or methods; an instance carries nothing except its type.
 */
package com.sysato.icebox.core.event;

public class ClearHolder {
}
