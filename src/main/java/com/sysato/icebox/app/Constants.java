/*
 * Shared constants: classify tables, request codes, intent actions, preference keys and server URL
 * formats.
 */
package com.sysato.icebox.app;

import android.os.Environment;

public class Constants {
    /**
     * Matches text that starts with storage:, then one or more digits and a semicolon, then
     * anything; e.g. storage:12;abc matches but storage:;abc does not.
     */
    public static final String STORAGE_PATTERN = "^storage:\\d+;.*$";
    /**
     * Three icon names for each root classify, in the order of ROOT_CLASSIFY_NAMES, so root i
     * (counted from 0) owns entries 3i to 3i+2; e.g. fruits, at index 1, owns entries 3 to 5.
     */
    public static final String[] CLASSIFY_ICON_NAMES = {
            "fresh_meat_eggs",
            "fresh_meat_eggs_2",
            "fresh_meat_eggs_3",
            "fruits",
            "fruits_2",
            "fruits_3",
            "vegetables",
            "vegetables_2",
            "vegetables_3",
            "dairy_snacks",
            "dairy_snacks_2",
            "dairy_snacks_3",
            "frozen_food",
            "frozen_food_2",
            "frozen_food_3",
            "other",
            "other_2",
            "other_3"
    };
    public static final String[] ROOT_CLASSIFY_NAMES = {
            "肉蛋生鲜",
            "水果",
            "蔬菜",
            "乳品小食",
            "冷冻",
            "其他"
    };
    /**
     * Ids of the root classifies, parallel to ROOT_CLASSIFY_NAMES by index.
     */
    public static final int[] ROOT_CLASSIFY_IDS = {1, 2, 3, 4, 5, 6};
    /**
     * Default shelf life in days of each root classify, in ROOT_CLASSIFY_NAMES order; the reset of
     * the initial time settings restores these.
     */
    public static final int[] FOOD_CLASSIFY_IDS = {
            3,
            4,
            5,
            6,
            7,
            8
    };
    public static final int REQUEST_CODE_FIRST = 1;
    public static final int REQUEST_CODE_SECOND = 2;
    public static final int REQUEST_CODE_THIRD = 3;
    public static final int REQUEST_CODE_FOURTH = 4;
    public static final int REQUEST_CODE_FIFTH = 5;
    public static final int REQUEST_CODE_SIXTH = 6;

    public static final String ACTION_CHOOSE_FOOD = "com.sysato.icebox.intent.action.CHOOSE_FOOD";
    public static final String ACTION_CHOOSE_ICON = "com.sysato.icebox.intent.action.CHOOSE_ICON";
    public static final String ACTION_CHOOSE_SHOPPING_LIST_FOOD = "com.sysato.icebox.intent.action.CHOOSE_SHOPPING_LIST_FOOD";

    /**
     * Evaluated when Constants is first loaded, and it calls App.getInstance(), so this class must
     * not be touched before the application instance exists.
     */
    public static final String PICTURE_DIR = App.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            .getAbsolutePath();
    public static final String PREFERENCE_NAME = "sysato_preference";
    /**
     * Three day and time key pairs, numbered 0 to 2.
     */
    public static final String KEY_COUNT_DOWN_DAY_0 = "count_down_day_0";
    public static final String KEY_COUNT_DOWN_TIME_0 = "count_down_time_0";
    public static final String KEY_COUNT_DOWN_DAY_1 = "count_down_day_1";
    public static final String KEY_COUNT_DOWN_TIME_1 = "count_down_time_1";
    public static final String KEY_COUNT_DOWN_DAY_2 = "count_down_day_2";
    public static final String KEY_COUNT_DOWN_TIME_2 = "count_down_time_2";
    public static final String KEY_FRIDGE_NAME = "fridge_name";
    public static final String KEY_FONT_SIZE = "font_size";
    public static final String KEY_ROOT_CLASSIFY_ID = "root_classify_id";
    public static final String KEY_NEW_FOOD = "new_food";
    public static final String KEY_ALARM_FOOD = "alarm_food";
    public static final String KEY_EXPIRED_FOOD = "expired_food";
    public static final String KEY_FEEDBACK_SCENE = "feedback_scene";
    /**
     * Takes three arguments through String.format, which fill the last three path segments.
     */
    public static final String CLIENT_API_URL_FORMAT = "https://www.fridgeapp.example/apis/p/client/g/%s/%s/%s";
    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final String APP_SECRET = "YOUR_APP_SECRET";
    public static final String CLIENT_PAGE_URL = "https://www.fridgeapp.example/client/d/";
    public static final String DEFAULT_FRIDGE_NAME = "我的冰箱";
    public static final int DEFAULT_INDEX = 0;
    public static final int DEFAULT_STATE = 0;
    public static final String DESK_CLOCK_PATH = "/deskclock/DeskClock";
}
