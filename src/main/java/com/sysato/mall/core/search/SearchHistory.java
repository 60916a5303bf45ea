/*
 * Represents one saved search term with the time it was stored. Identity rests on the name only,
 * so two entries with the same name but different saveTime values are equal, and contains or
 * remove on a collection treats a repeated search as the same entry.
 */
package com.sysato.mall.core.search;

public class SearchHistory {
    private String name; //历史记录
    private long saveTime;    //保存时间

    public SearchHistory() {

    }

    public SearchHistory(String name, long saveTime) {
        this.name = name;
        this.saveTime = saveTime;
    }

    public String getName() {
        return name;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchHistory)) {
            return false;
        }
        SearchHistory o = (SearchHistory) obj;
        return this.name.equals(o.name);
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null name, so hashing matches the name-only equality.
        return name == null ? 0 : name.hashCode();
    }

    @Override
    public String toString() {
        return "SearchHistory{" +
                "histroyName='" + name + '\'' +
                ", saveTime=" + saveTime +
                '}';
    }
}
