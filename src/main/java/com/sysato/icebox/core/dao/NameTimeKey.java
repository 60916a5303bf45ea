/*
 * Pairs a name with a time, but equality and hashing use only the name, so keys with equal names
 * and different times count as duplicates in hash-based collections.
 */
package com.sysato.icebox.core.dao;

public class NameTimeKey {
    private String name;
    private long time;

    public void setTime(long time) {
        this.time = time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public long getTime() {
        return time;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NameTimeKey)) {
            return false;
        }
        NameTimeKey another = (NameTimeKey) obj;
        // Example: a key with name "a" and time 100 equals one with name "a" and time 200.
        return name.equals(another.name);
    }

    @Override
    public int hashCode() {
        // Hashes the name alone to stay consistent with equals.
        return name == null ? 0 : name.hashCode();
    }

    public NameTimeKey(String name, long time) {
        this.name = name;
        this.time = time;
    }

    public NameTimeKey() {
    }
}
