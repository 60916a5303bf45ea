/*
 * Holds one page of invitee records together with the paging counters that come with it, and the
 * nested Invitee type describes each record. The class only stores what is set on it: it does not
 * work out pages from total and size, and it does not check that records holds at most size
 * entries.
 */
package com.sysato.common.core.bean;

import java.util.List;

public class InviteeList
{

    private int current;

    private int pages;

    /**
     * Stays null until setRecords is called, so a caller iterating it must check for null first.
     */
    private List<Invitee> records;

    private boolean searchCount;

    private int size;

    private int total;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public List<Invitee> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(List<Invitee> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Declared static, so an Invitee can be created without an enclosing InviteeList instance.
     */
    public static class Invitee
    {

        private int way;

        /**
         * Both times are kept as strings exactly as they were set; nothing here parses them or
         * checks their format.
         */
        private String createTime;

        private String inviteeMobile;

        private String updateTime;

        public String getCreateTime() {
            return createTime;
        }

        public String getInviteeMobile() {
            return inviteeMobile;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getWay() {
            return way;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setInviteeMobile(String inviteeMobile) {
            this.inviteeMobile = inviteeMobile;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setWay(int way) {
            this.way = way;
        }
    }

}
