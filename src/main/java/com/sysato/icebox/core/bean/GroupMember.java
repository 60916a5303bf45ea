/*
 * Carries a group member's profile as exchanged through Gson: account name, avatar, email,
 * nickname, registration and friendship times, sex, phone number, authorization types and an owner
 * flag. Every data field carries @Expose, which Gson honors when built with
 * excludeFieldsWithoutExposeAnnotation; checked is marked to be neither written nor read, so it
 * stays a local selection flag.
 */
package com.sysato.icebox.core.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

public class GroupMember {

    @Expose
    private String accountName;
    @Expose
    private String avatar;
    @Expose
    private String email;
    @Expose
    private String nickname;
    @Expose
    private long   registerTime;
    @Expose
    private int    sex;
    @Expose
    private long   asFriendTime;
    /**
     * Kept as an int; isGourpOwner counts only 1 as owner, so 0 or any other value means not
     * owner.
     */
    @Expose
    private int    isGroupOwner;


    @Expose(serialize = false, deserialize = false)
    private boolean checked;

    //授权类型
    @Expose
    private List<String> authTypes;
    //电话号码
    @Expose
    private String       tel;

    public String getAccountName() {
        return accountName;
    }

    public long getAsFriendTime() {
        return asFriendTime;
    }

    /**
     * Returns the held list itself, so changes made through it change this member; null until set.
     */
    public List<String> getAuthTypes() {
        return authTypes;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getEmail() {
        return email;
    }
    public int getIsGroupOwner() {
        return isGroupOwner;
    }

    public String getNickname() {
        return nickname;
    }

    public long getRegisterTime() {
        return registerTime;
    }

    public int getSex() {
        return sex;
    }

    public String getTel() {
        return tel;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isGourpOwner() {
        return isGroupOwner == 1;
    }
    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAsFriendTime(long asFriendTime) {
        this.asFriendTime = asFriendTime;
    }

    public void setAuthTypes(List<String> authTypes) {
        this.authTypes = authTypes;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setEmail(String email) {
        this.email = email;
    }
    public void setIsGroupOwner(int isGroupOwner) {
        this.isGroupOwner = isGroupOwner;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRegisterTime(long registerTime) {
        this.registerTime = registerTime;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    @Override
    public String toString() {
        // Leaves out authTypes and checked.
        return "GroupMember{" +
               "accountName='" + accountName + '\'' +
               ", avatar='" + avatar + '\'' +
               ", email='" + email + '\'' +
               ", nickname='" + nickname + '\'' +
               ", registerTime=" + registerTime +
               ", sex=" + sex +
               ", asFriendTime=" + asFriendTime +
               ", isGroupOwner=" + isGroupOwner +
               ", tel='" + tel + '\'' +
               '}';
    }
}
