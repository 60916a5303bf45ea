package com.sysato.icebox.core.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A family group as the server returns it (getGroup) and as greenDAO stores it, keyed by
 * groupCode; members are kept as one JSON column.
 */
public class UserGroup {

    private String groupCode;

    private List<GroupMember> members;

    public UserGroup() {
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public List<GroupMember> getMembers() {
        return members;
    }

    public void setMembers(List<GroupMember> members) {
        this.members = members;
    }

    /**
     * The members with the group owner first; the others keep their order.
     */
    public List<GroupMember> getSortedGroupMembers() {
        List<GroupMember> sorted = new ArrayList<>();
        if (members != null) {
            for (GroupMember member : members) {
                if (member.isGourpOwner()) {
                    sorted.add(member);
                }
            }
            for (GroupMember member : members) {
                if (!member.isGourpOwner()) {
                    sorted.add(member);
                }
            }
        }
        return sorted;
    }

    @Override
    public String toString() {
        return "UserGroup{groupCode='" + groupCode + "', members=" + members + '}';
    }
}
