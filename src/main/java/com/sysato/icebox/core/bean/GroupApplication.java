/*
 * Holds one request to join a group: the applicant's account name, nickname and avatar, the apply
 * time, the target group code and how the request was handled. disposeResult uses the codes
 * DISPOSE_NONE (0), DISPOSE_AGREE (1) and DISPOSE_REFUSE (2), and its setter does not check the
 * range. checked is a per-item selection flag that neither constructor sets.
 */
package com.sysato.icebox.core.bean;

public class GroupApplication {

    public static final int DISPOSE_NONE = 0;
    public static final int DISPOSE_AGREE = 1;
    public static final int DISPOSE_REFUSE = 2;


    /**
     * Public besides its getter and setter, so callers may read or assign it directly; boxed, so
     * it may be null.
     */
    public Long id;

    private String accountName;

    private String nickname;
    private String avatar;

    private long applyTime;

    //申请的组ID
    private String groupCode;

    //处理结果 0：未处理  1：同意  2：拒绝
    private int disposeResult;

    /**
     * 该条目的选中状态
     */
    private boolean checked;

    public GroupApplication() {
    }

    /**
     * Note the argument order: disposeResult comes before groupCode. checked is left false.
     */
    public GroupApplication(Long id, String accountName, String nickname, String avatar, long applyTime, int disposeResult, String groupCode) {
        this.id = id;
        this.accountName = accountName;
        this.nickname = nickname;
        this.avatar = avatar;
        this.applyTime = applyTime;
        this.disposeResult = disposeResult;
        this.groupCode = groupCode;
    }

    public String getAccountName() {
        return accountName;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getDisposeResult() {
        return disposeResult;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public Long getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setDisposeResult(int disposeResult) {
        this.disposeResult = disposeResult;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public String toString() {
        // Leaves out id and checked.
        return "GroupApplication{" +
               "accountName='" + accountName + '\'' +
               ", nickname='" + nickname + '\'' +
               ", avatar='" + avatar + '\'' +
               ", applyTime=" + applyTime +
               ", groupCode=" + groupCode +
               ", disposeResult=" + disposeResult +
               '}';
    }
}
