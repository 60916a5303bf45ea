/*
 * Holds a long id plus title and content strings as plain fields with getters and setters and no
 * checks.
 */
package com.sysato.mall.core.bean;

public class HotSearchEntity {
    /**
     * content and title stay null until their setters run, and hotSearchId stays 0.
     */
    private String content;
    private long   hotSearchId;
    private String title;

    public String getContent() {
        return content;
    }

    public long getHotSearchId() {
        return hotSearchId;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHotSearchId(long hotSearchId) {
        this.hotSearchId = hotSearchId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
