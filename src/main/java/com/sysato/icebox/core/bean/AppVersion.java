/*
 * Holds an app version record with a description, a path, a version string and a force-update flag
 * kept as an int.
 */
package com.sysato.icebox.core.bean;

public class AppVersion {

    private String description;
    private String path;
    private String version;
    private int    forceUpdate;

    public String getDescription() {
        return description;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public String getPath() {
        return path;
    }

    public String getVersion() {
        return version;
    }

    /**
     * True only when the stored flag equals 1; the default 0 or any other value reads as no forced
     * update, while getForceUpdate still returns the raw number.
     */
    public boolean isForceUpdate() {
        return forceUpdate == 1;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "AppVersion{" +
               "description='" + description + '\'' +
               ", path='" + path + '\'' +
               ", version='" + version + '\'' +
               ", forceUpdate='" + forceUpdate + '\'' +
               '}';
    }
}
