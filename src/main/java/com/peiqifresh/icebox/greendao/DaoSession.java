/*
 * Creates one DAO per fridge entity for a single session and registers each under its entity
 * class. Generic session calls such as insert or load use that class to find the right DAO. Each
 * DAO receives a private clone of the master's config with a fresh identity scope of the chosen
 * type, so cached objects are not shared between sessions. Callers reach specific DAOs through the
 * getters.
 */
package com.peiqifresh.icebox.greendao;

import com.sysato.icebox.core.bean.Food;
import com.sysato.icebox.core.bean.FoodClassify;
import com.sysato.icebox.core.bean.GroupApplication;
import com.sysato.icebox.core.bean.ShoppingList;
import com.sysato.icebox.core.bean.ShoppingListDetail;
import com.sysato.icebox.core.bean.UserGroup;
import com.sysato.icebox.core.dao.ExpiredFood;
import com.sysato.icebox.core.dao.NameTimeKey;
import com.sysato.icebox.core.dao.PreferFoodClassify;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session of the "fridge" database: one DAO per entity, each with its own identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * All nine DAOs are final and built once in the constructor, so the session keeps the same
     * instances for its whole lifetime.
     */
    private final FoodDao foodDao;
    private final FoodClassifyDao foodClassifyDao;
    private final ExpiredFoodDao expiredFoodDao;
    private final PreferFoodClassifyDao preferFoodClassifyDao;
    private final SearchHistoryDao searchHistoryDao;
    private final ShoppingListDao shoppingListDao;
    private final ShoppingListDetailDao shoppingListDetailDao;
    private final GroupApplicationDao groupApplicationDao;
    private final UserGroupDao userGroupDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        // Each DAO receives this session. FoodDao and ExpiredFoodDao store it and hand it to the
        // entities they attach.
        foodDao = new FoodDao(config(daoConfigMap, FoodDao.class, type), this);
        foodClassifyDao = new FoodClassifyDao(config(daoConfigMap, FoodClassifyDao.class, type), this);
        expiredFoodDao = new ExpiredFoodDao(config(daoConfigMap, ExpiredFoodDao.class, type), this);
        preferFoodClassifyDao = new PreferFoodClassifyDao(config(daoConfigMap, PreferFoodClassifyDao.class, type), this);
        searchHistoryDao = new SearchHistoryDao(config(daoConfigMap, SearchHistoryDao.class, type), this);
        shoppingListDao = new ShoppingListDao(config(daoConfigMap, ShoppingListDao.class, type), this);
        shoppingListDetailDao = new ShoppingListDetailDao(config(daoConfigMap, ShoppingListDetailDao.class, type), this);
        groupApplicationDao = new GroupApplicationDao(config(daoConfigMap, GroupApplicationDao.class, type), this);
        userGroupDao = new UserGroupDao(config(daoConfigMap, UserGroupDao.class, type), this);

        // The class key decides which DAO handles an object given to the session's generic
        // methods. SearchHistoryDao is registered under NameTimeKey, so objects of that class are
        // routed to it.
        registerDao(Food.class, foodDao);
        registerDao(FoodClassify.class, foodClassifyDao);
        registerDao(ExpiredFood.class, expiredFoodDao);
        registerDao(PreferFoodClassify.class, preferFoodClassifyDao);
        registerDao(NameTimeKey.class, searchHistoryDao);
        registerDao(ShoppingList.class, shoppingListDao);
        registerDao(ShoppingListDetail.class, shoppingListDetailDao);
        registerDao(GroupApplication.class, groupApplicationDao);
        registerDao(UserGroup.class, userGroupDao);
    }

    /**
     * Cloning lets initIdentityScope change only this session's copy and leaves the master's map
     * reusable for later sessions. If daoClass was not registered, get returns null and clone
     * throws NullPointerException.
     */
    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
                                    Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        DaoConfig config = daoConfigMap.get(daoClass).clone();
        config.initIdentityScope(type);
        return config;
    }

    public FoodDao getFoodDao() {
        return foodDao;
    }

    public FoodClassifyDao getFoodClassifyDao() {
        return foodClassifyDao;
    }

    /** Same DAO as getFoodClassifyDao. */
    public FoodClassifyDao getClassifyDao() {
        return foodClassifyDao;
    }

    public ExpiredFoodDao getExpiredFoodDao() {
        return expiredFoodDao;
    }

    public PreferFoodClassifyDao getPreferFoodClassifyDao() {
        return preferFoodClassifyDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

    public ShoppingListDao getShoppingListDao() {
        return shoppingListDao;
    }

    public ShoppingListDetailDao getShoppingListDetailDao() {
        return shoppingListDetailDao;
    }

    public GroupApplicationDao getGroupApplicationDao() {
        return groupApplicationDao;
    }

    public UserGroupDao getUserGroupDao() {
        return userGroupDao;
    }
}
