/*
 * Contract shared by ICEBOX presenters for countdown reminder settings, per-food expiration
 * alarms, font size and user group data. Settings and alarms are addressed by a slot index, which;
 * the implementation uses slots 0, 1 and 2, each holding a day count and an hours:minutes time
 * text.
 */
package com.sysato.icebox.base.presenter;

import com.sysato.common.base.presenter.Presenter;
import com.sysato.icebox.base.view.FridgeView;
import com.sysato.icebox.core.bean.Food;
import com.sysato.icebox.core.bean.GroupApplication;
import com.sysato.icebox.core.bean.UserGroup;
import com.sysato.icebox.core.dao.ExpiredFood;

import java.util.LinkedList;
import java.util.List;

/**
 * Base presenter of ICEBOX views: reminder settings, expiration alarms and user groups.
 */

public interface FridgePresenter<T extends FridgeView> extends Presenter<T> {
    /**
     * Stores the day count for slot which; in the implementation, alarms that are already
     * scheduled are not moved.
     */
    void updateSetting(int which, int days);

    void updateSettingText(int which, String text);

    void scheduleAlarms(Food food);

    void cancelAlarm(Food food, int which);

    void saveGroups(List<UserGroup> groups);

    /**
     * Takes nested food lists in the shape returned by the repository's listFoodGroups.
     */
    void scheduleAlarmsForLists(List<LinkedList<Food>> allFoodLists);

    int getIntSetting(int which);

    String getStringSetting(int which);

    void cancelAlarms(List<Food> foodList);

    void cancelAlarmsAt(int which);

    void setFontSize(int fontSize);

    List<UserGroup> getGroupList();

    void clearGroups();

    void loadGroups();

    void scheduleAllAlarms();

    void cancelAllAlarms();

    List<GroupApplication> getGroupApplications();

    List<ExpiredFood> getExpiredFoods();

    int getFontSize();
}
