/*
 * Carries the two strings returned after a file upload, a file path and a resources URL, with
 * plain accessors and a toString that prints both quoted, or the text null when unset.
 */
package com.sysato.common.core.bean;

public class FileUploadResponse
{
    private String filePath;

    private String resourcesUrl;

    public String getFilePath() {
        return filePath;
    }

    public String getResourcesUrl() {
        return resourcesUrl;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setResourcesUrl(String resourcesUrl) {
        this.resourcesUrl = resourcesUrl;
    }

    @Override
    public String toString() {
        return "FileUploadResponse{" +
            "filePath='" + filePath + '\'' +
            ", resourcesUrl='" + resourcesUrl + '\'' +
            '}';
    }
}
