/*
 * Holds no data; its instances are interchangeable and known by type alone.
 */
package com.sysato.icebox.core.holder;

public class MessageChangedEvent {
}
