/*
 * One Robolectric test writes rows through three of the app's stores: the food repository, the
 * search history and the saved user info. It then reads the rows back through each store's own
 * query methods, checking keys, ordering, replacement and clearing.
 */
package com.peiqifresh.icebox.greendao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sysato.common.core.bean.UserInfo;
import com.sysato.common.core.store.UserInfoStoreImpl;
import com.sysato.icebox.app.App;
import com.sysato.icebox.core.bean.Food;
import com.sysato.icebox.core.bean.FoodClassify;
import com.sysato.icebox.core.dao.ExpiredFood;
import com.sysato.icebox.core.data2.FoodRepository;
import com.sysato.mall.core.history.SearchHistoryStoreImpl;
import com.sysato.mall.core.search.SearchHistory;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The three stores keep their rows in SQLite through the greenDAO DAOs of the running app. */
@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    /**
     * All three parts use the running application's databases; the history part clears its table
     * first so that its counts are exact.
     */
    @Test
    public void storesSaveAndReadBackRows() {
        // icebox: a food under a root classify comes back grouped, with its classify resolved.
        ((App) App.getInstance()).initGreenDao().getClassifyDao()
                .insertOrReplace(new FoodClassify(1L, "肉蛋生鲜", 3, 0, 0, -1, true, ""));
        FoodRepository foods = new FoodRepository();
        // insertFood returns the generated key, which is later compared with the food's primary
        // key and with the expired entry's id.
        long key = foods.insertFood(new Food(120001, 0, "猪肉", "", 3, 2, 12000, System.currentTimeMillis(), null, null));
        foods.insertExpiredFood(new ExpiredFood(key, 5L, false));
        LinkedList<LinkedList<Food>> groups = foods.listFoodGroups();
        // A single group, because the only food belongs to the single classify inserted above.
        assertEquals(1, groups.size());
        Food food = groups.get(0).get(0);
        assertEquals(Long.valueOf(key), food.getPrimaryKey());
        assertEquals("猪肉", food.getName());
        assertEquals(3, food.getRemainShelflife());
        assertEquals(Long.valueOf(key), foods.listExpiredFoods().get(0).getId());

        // mall: the same search text replaces its row; the newest come first.
        SearchHistoryStoreImpl history = new SearchHistoryStoreImpl();
        history.clearHistory();
        history.saveHistory(new SearchHistory("苹果", 1));
        history.saveHistory(new SearchHistory("牛奶", 2));
        // Same text with a later save time: it replaces the first row, so two rows remain and 苹果
        // with time 3 comes first.
        history.saveHistory(new SearchHistory("苹果", 3));
        List<SearchHistory> recent = history.getRecentHistory(5);
        assertEquals(2, recent.size());
        assertEquals("苹果", recent.get(0).getName());
        assertEquals(3, recent.get(0).getSaveTime());
        // The limit caps the result: asking for 1 returns one of the two rows.
        assertEquals(1, history.getRecentHistory(1).size());

        // common: one stored user, read back with its fields; cleared gives none.
        UserInfoStoreImpl users = new UserInfoStoreImpl();
        users.saveUserInfo(new UserInfo("u1", "13000000001", Arrays.asList("pwd"), "", "", "甲", "", "13000000001", 1, "", "", "A1"));
        // After a second save, the read returns the later user, with its two auth types in the
        // same order.
        users.saveUserInfo(new UserInfo("u2", "13000000002", Arrays.asList("pwd", "wx"), "", "", "乙", "", "13000000002", 2, "", "", "B2"));
        UserInfo user = users.getSavedUserInfo();
        assertEquals("13000000002", user.getAccountName());
        assertEquals("乙", user.getNickname());
        assertEquals(Arrays.asList("pwd", "wx"), user.getAuthTypes());
        // Clearing leaves no saved user, so the next read gives null.
        users.clearUserInfo();
        assertNull(users.getSavedUserInfo());
    }
}
