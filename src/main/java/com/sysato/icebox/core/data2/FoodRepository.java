/*
 * Serves as the app's local storage layer for foods, food classifies, shopping lists, group data,
 * expired foods, preferred classifies and search history, all reached through one greenDAO
 * DaoSession taken from the App instance when the repository is built. Most operations go straight
 * to the matching DAO, but several server-sync updates and bulk deletes run hand-built SQL through
 * the session's database instead. The three food-group listings share one pipeline: clear the food
 * identity scope, query foods newest first, map the root classifies with id below 10, give each
 * food an icon path and remaining shelf life, then bucket the foods by that remaining value in
 * ascending key order. Entity delete and update calls fall back to the DAO when the entity is not
 * bound to a session.
 */
package com.sysato.icebox.core.data2;

import com.peiqifresh.icebox.greendao.DaoSession;
import com.peiqifresh.icebox.greendao.ExpiredFoodDao;
import com.peiqifresh.icebox.greendao.FoodClassifyDao;
import com.peiqifresh.icebox.greendao.FoodDao;
import com.peiqifresh.icebox.greendao.GroupApplicationDao;
import com.peiqifresh.icebox.greendao.PreferFoodClassifyDao;
import com.peiqifresh.icebox.greendao.SearchHistoryDao;
import com.sysato.common.util.Logger;
import com.sysato.icebox.app.App;
import com.sysato.icebox.core.bean.Food;
import com.sysato.icebox.core.bean.FoodClassify;
import com.sysato.icebox.core.bean.GroupApplication;
import com.sysato.icebox.core.bean.ShoppingList;
import com.sysato.icebox.core.bean.ShoppingListDetail;
import com.sysato.icebox.core.bean.UserGroup;
import com.sysato.icebox.core.dao.ExpiredFood;
import com.sysato.icebox.core.dao.NameTimeKey;
import com.sysato.icebox.core.dao.PreferFoodClassify;
import com.sysato.icebox.util.CollectionUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.greendao.DaoException;

public class FoodRepository implements LocalDataSource {

    /**
     * The single DaoSession every method uses; it is set once in the constructor and never
     * replaced.
     */
    private DaoSession daoSession;

    public FoodRepository() {
        // The session comes from the App's initGreenDao, so the App instance must already exist
        // before a repository is constructed.
        daoSession = ((App)App.getInstance()).initGreenDao();
    }

    /**
     * 清空过期食材记录
     */
    @Override
    public void clearAllData() {
        daoSession.getExpiredFoodDao().deleteAll();
    }

    /**
     * 保存食材
     *
     * @param food 食材对象
     */
    @Override
    public long insertFood(Food food) {
        // insertOrReplace overwrites any row with the same primary key and returns the row id that
        // greenDAO reports for the insert.
        return daoSession.getFoodDao().insertOrReplace(food);
    }

    /**
     * 保存食材
     *
     * @param food 食材对象
     * @param id   返回后代生成的id
     */
    @Override
    public void saveFood(Food food, long id, long createTime) {
        // The row is found by its old CREATE_TIME, so the food passed in must still carry the
        // local create time it was saved with. Every row sharing that time gets the new SERVER_ID
        // and CREATE_TIME. For example, a food saved at 1000 and confirmed with id 42 and time
        // 2000 updates the row whose CREATE_TIME was 1000.
        String builder = "UPDATE " + daoSession.getFoodDao().getTablename() + " SET " +

                "SERVER_ID='" + id + "'," +
                "CREATE_TIME='" + createTime + "'" +

                " WHERE CREATE_TIME='" + food.getCreateTime() + "'";
        daoSession.getDatabase().execSQL(builder);
    }

    /**
     * 保存保质期
     *
     * @param foodClassify 分类对象
     * @param shelfLife    保质期
     */
    @Override
    public void saveShelfLife(FoodClassify foodClassify, int shelfLife) {
        // Matches the classify by its local _id, so foodClassify.getId() must be set; only
        // SHELF_LIFE changes.
        String builder = "UPDATE " + daoSession.getFoodClassifyDao().getTablename() + " SET " +

                "SHELF_LIFE='" + shelfLife + "'" +

                " WHERE _id='" + foodClassify.getId() + "'";
        daoSession.getDatabase().execSQL(builder);
    }

    /**
     * 保存分类
     *
     * @param foodClassify 分类对象
     * @param id           返回后代生成的id
     */
    @Override
    public void saveClassifyWithParent(FoodClassify foodClassify, long id) {
        // Writes the server id onto the classify row whose local _id matches, leaving the other
        // columns unchanged.
        String builder = "UPDATE " + daoSession.getFoodClassifyDao().getTablename() + " SET " +

                "SERVER_ID='" + id + "'" +

                " WHERE _id='" + foodClassify.getId() + "'";
        daoSession.getDatabase().execSQL(builder);
    }

    /**
     * 更新群申请
     *  @param groupApplication 群申请
     */
    @Override
    public void insertGroupApplication(GroupApplication groupApplication) {
        // Uses update rather than insert, so the application must already have a stored row with
        // the same key.
        daoSession.getGroupApplicationDao().update(groupApplication);
    }

    /**
     * 保存采购清单
     *
     * @param shoppingList 采购清单
     */
    @Override
    public void insertShoppingList(ShoppingList shoppingList) {
        daoSession.getShoppingListDao().insertOrReplace(shoppingList);
    }

    /**
     * 保存采购清单明细
     *
     * @param shoppingListDetail 采购清单明细
     */
    @Override
    public void insertShoppingListDetail(ShoppingListDetail shoppingListDetail) {
        daoSession.getShoppingListDetailDao().insertOrReplace(shoppingListDetail);
    }

    @Override
    public void saveShoppingListDetail(ShoppingListDetail shoppingListDetail, long id, long createTime) {
        // Same pattern as saveFood: the detail row is located by its current CREATE_TIME before
        // that column is overwritten with the server's value.
        String builder = "UPDATE " + daoSession.getShoppingListDetailDao().getTablename() + " SET " +

                "SERVER_ID='" + id + "'," +
                "CREATE_TIME='" + createTime + "'" +

                " WHERE CREATE_TIME='" + shoppingListDetail.getCreateTime() + "'";
        daoSession.getDatabase().execSQL(builder);
    }

    @Override
    public void insertExpiredFood(ExpiredFood expiredFood) {
        daoSession.getExpiredFoodDao().insertOrReplace(expiredFood);
    }

    @Override
    public void savePreferFoodClassify(PreferFoodClassify preferFoodClassify) {
        // The session-level insertOrReplace picks the DAO from the entity's class, here the
        // prefer-classify DAO.
        daoSession.insertOrReplace(preferFoodClassify);
    }

    @Override
    public void saveSearchHistory(NameTimeKey nameTimeKey) {
        daoSession.getSearchHistoryDao().insertOrReplace(nameTimeKey);
    }

    @Override
    public void insertFoods(Iterable<Food> foods) {
        // insertOrReplaceInTx writes the whole batch inside one transaction.
        daoSession.getFoodDao().insertOrReplaceInTx(foods);
    }

    @Override
    public void insertGroupApplications(GroupApplication... groupApplication) {
        daoSession.getGroupApplicationDao().insertOrReplaceInTx(groupApplication);
    }

    /**
     * 分类是否存在
     *
     * @param id 分类的服务端id
     * @return true 存在
     */
    @Override
    public boolean hasClassify(long id) {
        // detachAll clears the food DAO's identity scope before the classify query runs.
        daoSession.getFoodDao().detachAll();
        // Compares against the server-side id column, not the local primary key; any matching row
        // makes the result true.
        List<FoodClassify> foodClassifyList = daoSession.getFoodClassifyDao().queryBuilder()
                .where(FoodClassifyDao.Properties.serverId.eq(id)).build().list();
        return CollectionUtils.isNotEmpty(foodClassifyList);
    }

    /**
     * 查询分类
     *
     * @return 分类
     */
    @Override
    public FoodClassify findClassify(long id) {
        // Loads by local primary key and returns null when no row has that id.
        return daoSession.getFoodClassifyDao().load(id);
    }

    @Override
    public void deleteFood(Food food) {
        daoSession.getFoodDao().delete(food);
    }

    @Override
    public void deleteGroupApplication(GroupApplication groupApplication) {
        daoSession.getGroupApplicationDao().delete(groupApplication);
    }

    @Override
    public void deleteShoppingList(ShoppingList shoppingList) {
        // An entity's own delete() throws DaoException when it is not attached to a session; the
        // catch then deletes it through the DAO by key.
        try {
            shoppingList.delete();
        } catch (DaoException e) {
            daoSession.getShoppingListDao().delete(shoppingList);
        }
    }

    @Override
    public void deleteShoppingListDetail(ShoppingListDetail shoppingListDetail) {
        try {
            shoppingListDetail.delete();
        } catch (DaoException e) {
            daoSession.getShoppingListDetailDao().delete(shoppingListDetail);
        }
    }

    @Override
    public void deleteExpiredFood(ExpiredFood expiredFood) {
        daoSession.getExpiredFoodDao().delete(expiredFood);
    }

    @Override
    public void deleteSearchHistory(NameTimeKey nameTimeKey) {
        daoSession.getSearchHistoryDao().delete(nameTimeKey);
    }

    @Override
    public void deleteFoods(Iterable<Food> foods) {
        daoSession.getFoodDao().deleteInTx(foods);
    }

    @Override
    public void updateFood(Food food) {
        daoSession.getFoodDao().update(food);
    }

    @Override
    public void updateClassify(FoodClassify foodClassify) {
        daoSession.getFoodClassifyDao().insertOrReplace(foodClassify);
    }

    @Override
    public void updateShoppingList(ShoppingList shoppingList) {
        daoSession.getShoppingListDao().update(shoppingList);
    }

    @Override
    public void updateShoppingListDetail(ShoppingListDetail shoppingListDetail) {
        // Same fallback as the deletes: an unattached detail entity is updated through its DAO
        // instead.
        try {
            shoppingListDetail.update();
        } catch (DaoException e) {
            daoSession.getShoppingListDetailDao().update(shoppingListDetail);
        }
    }

    @Override
    public void updateExpiredFood(ExpiredFood expiredFood) {
        daoSession.getExpiredFoodDao().update(expiredFood);
    }

    @Override
    public List<NameTimeKey> listOperationRecordsByType(int limit) {
        // Returns at most limit records, newest saveTime first.
        return daoSession.getSearchHistoryDao().queryBuilder().orderDesc(SearchHistoryDao.Properties.saveTime).limit(limit).list();
    }

    /**
     * 保存群列表
     *
     * @param groups 群列表
     */
    @Override
    public void saveUserGroups(List<UserGroup> groups) {
        daoSession.getUserGroupDao().insertOrReplaceInTx(groups);
    }

    /**
     * 删除分组
     *
     * @param foodClassify 分类信息
     * @return boolean ：true
     */
    @Override
    public boolean deleteClassify(FoodClassify foodClassify) {
        daoSession.getFoodClassifyDao().delete(foodClassify);
        // The result is true whenever delete returns; any DAO exception propagates instead.
        return true;
    }

    /**
     * 获取偏好分类的排序值
     *
     * @param id 偏好分类主键
     * @return int 未找到时返回 0
     */
    @Override
    public int countByGroup(long id) {
        // Looks up by primary key and yields the row's sort value, or 0 when no row exists.
        PreferFoodClassify unique = daoSession.getPreferFoodClassifyDao().load(id);
        return unique == null ? 0 : unique.getSort();
    }

    /**
     * 获取本地存储的群列表信息
     *
     * @return List 群列表信息
     */
    @Override
    public List<UserGroup> listUserGroups() {
        // Clearing the identity scope first makes loadAll build fresh entities instead of handing
        // back cached instances.
        daoSession.getUserGroupDao().detachAll();
        return daoSession.getUserGroupDao().loadAll();
    }

    /**
     * 查询 id 在 220001 到 220001 + type 之间的分类，并转换为食材
     *
     * @param type id 范围的长度
     * @return 食材列表
     */
    @Override
    public List<Food> listFoodsByStatus(int type) {
        List<Food> foodList = new LinkedList<>();
        List<FoodClassify> foodClassifies;
        // between is inclusive at both ends, so type 3 selects ids 220001 through 220004; each
        // match is converted with Food.convert2Food.
        foodClassifies = daoSession.getFoodClassifyDao().queryBuilder().where(
                FoodClassifyDao.Properties.id.between(220000 + 1, 220000 + 1 + type)).list();
        if (CollectionUtils.isNotEmpty(foodClassifies)) {
            for (FoodClassify item : foodClassifies) {
                foodList.add(Food.convert2Food(item));
            }
        }
        return foodList;
    }

    @Override
    public void updateClassifyRecord(FoodClassify classify) {
        daoSession.getFoodClassifyDao().update(classify);
    }

    /**
     * 保存申请列表
     *
     * @param applications 群申请
     */
    @Override
    public void saveGroupApplications(List<GroupApplication> applications) {
        daoSession.getGroupApplicationDao().insertOrReplaceInTx(applications);
    }

    /**
     * 为未设置账号的采购清单及清单明细填充账号
     *
     * @param groupId 账号
     */
    @Override
    public void removeUserGroupById(String groupId) {
        // Both statements bind groupId as a parameter and only touch rows whose account column is
        // the empty string; rows holding NULL do not match ''.
        String builderShoppingList = "UPDATE " + daoSession.getShoppingListDao().getTablename()
                + " SET ACCOUNT=? WHERE ACCOUNT=''";
        daoSession.getDatabase().execSQL(builderShoppingList, new Object[]{groupId});

        String builderShoppingDetail = "UPDATE " + daoSession.getShoppingListDetailDao().getTablename()
                + " SET OWNER_ACCOUNT=? WHERE OWNER_ACCOUNT=''";
        daoSession.getDatabase().execSQL(builderShoppingDetail, new Object[]{groupId});
    }

    /**
     * 获取本地存储的偏好分类，id 范围为 idStart + "20000" 到 idStart + "29999"
     *
     * @return List<PreferFoodClassify> 偏好分类
     */
    @Override
    public List<PreferFoodClassify> listSyncRecords(int idStart) {
        // The range comes from string concatenation, so idStart 3 gives 320000 to 329999. A
        // concatenated value too large for an int makes Integer.valueOf throw
        // NumberFormatException.
        int start = Integer.valueOf(idStart + "20000");
        int end = Integer.valueOf(idStart + "29999");
        // Results are ordered by frequency descending, with updateTime descending breaking ties.
        List<PreferFoodClassify> preferFoodClassifyList = daoSession.getPreferFoodClassifyDao().queryBuilder()
                .where(PreferFoodClassifyDao.Properties.id.between(start, end))
                .orderDesc(PreferFoodClassifyDao.Properties.frequency,
                        PreferFoodClassifyDao.Properties.updateTime).build().list();
        return preferFoodClassifyList;
    }

    /**
     * 清除本地存储的群列表信息
     */
    @Override
    public void clearSyncRecords() {
        daoSession.getUserGroupDao().deleteAll();
    }

    /**
     * 获取本地存储的群申请信息
     *
     * @return List 群申请信息
     */
    @Override
    public List<GroupApplication> listGroupApplications() {
        return daoSession.getGroupApplicationDao().queryBuilder().orderDesc(GroupApplicationDao.Properties.applyTime).build().list();
    }

    /**
     * 清除本地存储的群申请信息
     */
    @Override
    public void clearTemporaryData() {
        daoSession.getGroupApplicationDao().deleteAll();
    }

    /**
     * 查询 id 小于 10 的分类列表
     *
     * @return List<FoodClassify> 分类列表
     */
    @Override
    public List<FoodClassify> listClassifies() {
        // lt is strict, so id 10 itself matches neither this query nor listClassifiesWithoutIcon's
        // gt(10).
        List<FoodClassify> foodClassifies = daoSession.getFoodClassifyDao().queryBuilder().where(
                FoodClassifyDao.Properties.id.lt(10L)).build().list();
        return foodClassifies;
    }

    /**
     * 删除分类对应的偏好分类记录
     *
     * @param foodClassify 分类
     */
    @Override
    public void insertClassify(FoodClassify foodClassify) {
        // Deletes the prefer-classify row that shares the classify's local _id; getId() must be
        // non-null or longValue() throws NullPointerException.
        String builderPreferClassify = "DELETE FROM " + daoSession.getPreferFoodClassifyDao().getTablename()
                +
                " WHERE _id='" + foodClassify.getId().longValue() + "'";
        daoSession.getDatabase().execSQL(builderPreferClassify);
    }

    /**
     * 查询 id 大于 10 的分类列表
     *
     * @return List<FoodClassify> 分类列表
     */
    @Override
    public List<FoodClassify> listClassifiesWithoutIcon() {
        return daoSession.getFoodClassifyDao()
                .queryBuilder()
                .where(FoodClassifyDao.Properties.id.gt(10L)).build().list();
    }

    /**
     * 查询服务端id为 0 的分类列表，并设置图标路径
     * @return List<FoodClassify> 分类列表
     */
    @Override
    public List<FoodClassify> listDeletedClassifies() {
        // Selects classifies whose server id is 0, then builds each icon path from the parent
        // directory of its id, its name and its account id.
        List<FoodClassify> foodClassifies = daoSession.getFoodClassifyDao()
                .queryBuilder().where(FoodClassifyDao.Properties.serverId.eq(0)).list();
        for (FoodClassify group : foodClassifies) {
            String iconName = CollectionUtils.getParentDir(group.getId());
            String accountId = group.getAccountId();
            String iconPath = CollectionUtils.buildIconPath(iconName,
                    group.getName(), accountId);
            // The icon path is set only on the returned entities; nothing is written back to the
            // database.
            group.setIconPath(iconPath);
        }
        return foodClassifies;
    }

    @Override
    public void clearCache() {
        // Only the classify DAO's identity scope is cleared, so later classify loads rebuild their
        // entities from the database.
        daoSession.getFoodClassifyDao().detachAll();
    }

    /**
     * 获取本地存储的食材，按剩余保质期分组
     *
     * @return List 食材分组列表
     */
    @Override
    public LinkedList<LinkedList<Food>> listFoodGroups() {
        // Detaching first means the icon path and remaining shelf life set below land on fresh
        // entities rather than on cached ones.
        daoSession.getFoodDao().detachAll();
        List<Food> foods = daoSession.getFoodDao().queryBuilder().orderDesc(FoodDao.Properties.createTime).build().list();
        LinkedList<LinkedList<Food>> foodGroups = new LinkedList<>();
        if (CollectionUtils.isNotEmpty(foods)) {
            // The lookup map holds only the classifies with id below 10, so each food's root
            // classify id must be one of those keys; otherwise get returns null and getName throws
            // NullPointerException.
            List<FoodClassify> classifies = listClassifies();
            Map<Long, FoodClassify> classifyMap = new HashMap<>(classifies.size());
            for (FoodClassify classify : classifies) {
                classifyMap.put(classify.getId(), classify);
            }
            // A TreeMap keeps the remaining shelf-life keys in ascending order, so the
            // soonest-expiring group comes first.
            Map<Integer, LinkedList<Food>> groups = new TreeMap<>();
            for (Food food : foods) {
                // A food with no linked classify gets an empty account id for its icon path.
                String accountId = food.getFoodClassify() == null ? "" : food.getFoodClassify().getAccountId();
                String iconPath = CollectionUtils.buildIconPath(classifyMap.get(
                                CollectionUtils.getRootClassifyId(food.getId())).getName(), food
                                .getName(),
                        accountId);
                food.setIconPath(iconPath);
                // Remaining shelf life is derived from the stored shelf life and create time and
                // becomes the grouping key.
                food.setRemainShelflife(CollectionUtils.getRemainShelfLife(food.getShelfLife(), food.getCreateTime()));
                // Creates a bucket on first sight of a key; foods keep the createTime-descending
                // query order inside each bucket. For example, remaining values 2, 5, 2 in that
                // order give [[first, third], [second]].
                LinkedList<Food> foodList = groups.get(food.getRemainShelflife());
                if (foodList == null) {
                    groups.put(food.getRemainShelflife(), new LinkedList<Food>());
                }
                groups.get(food.getRemainShelflife()).add(food);
            }
            // Copies the buckets out in key order; with no foods the result is an empty list, not
            // null.
            for (Map.Entry<Integer, LinkedList<Food>> entry : groups.entrySet()) {
                foodGroups.add(entry.getValue());
            }
        }
        Logger.log("从数据库加载到的食材库存资源:" + foodGroups);
        return foodGroups;
    }

    /**
     * 获取本地存储的冷藏食材，按剩余保质期分组
     *
     * @return List 食材分组列表
     */
    @Override
    public LinkedList<LinkedList<Food>> listExpiredFoodGroups() {
        daoSession.getFoodDao().detachAll();
        // whereOr keeps ids below 520000 or above 620000, the complement of
        // listFoodsGroupedByTime's range except for 520000 and 620000 themselves, which only that
        // method returns.
        List<Food> foods = daoSession.getFoodDao().queryBuilder().orderDesc(FoodDao.Properties.createTime)
                .whereOr(FoodDao.Properties.id.lt(220000 + 300000),
                        FoodDao.Properties.id.gt(120000 + 500000)).build().list();
        LinkedList<LinkedList<Food>> foodGroups = new LinkedList<>();
        if (CollectionUtils.isNotEmpty(foods)) {
            List<FoodClassify> classifies = listClassifies();
            Map<Long, FoodClassify> classifyMap = new HashMap<>(classifies.size());
            for (FoodClassify classify : classifies) {
                classifyMap.put(classify.getId(), classify);
            }
            Map<Integer, LinkedList<Food>> groups = new TreeMap<>();
            for (Food food : foods) {
                String accountId = food.getFoodClassify() == null ? "" : food.getFoodClassify().getAccountId();
                String iconPath = CollectionUtils.buildIconPath(classifyMap.get(
                                CollectionUtils.getRootClassifyId(food.getId())).getName(), food
                                .getName(),
                        accountId);
                food.setIconPath(iconPath);
                food.setRemainShelflife(CollectionUtils.getRemainShelfLife(food.getShelfLife(), food.getCreateTime()));
                LinkedList<Food> foodList = groups.get(food.getRemainShelflife());
                if (foodList == null) {
                    groups.put(food.getRemainShelflife(), new LinkedList<Food>());
                }
                groups.get(food.getRemainShelflife()).add(food);
            }
            for (Map.Entry<Integer, LinkedList<Food>> entry : groups.entrySet()) {
                foodGroups.add(entry.getValue());
            }
        }
        Logger.log("从数据库加载到的冷藏库资源:" + foodGroups);
        return foodGroups;
    }

    /**
     * 获取本地存储的冷冻食材，按剩余保质期分组
     *
     * @return List 食材分组列表
     */
    @Override
    public LinkedList<LinkedList<Food>> listFoodsGroupedByTime() {
        daoSession.getFoodDao().detachAll();
        // between is inclusive, selecting ids 520000 through 620000; the rest of the pipeline
        // matches listFoodGroups.
        List<Food> foods = daoSession.getFoodDao().queryBuilder().where(
                FoodDao.Properties.id.between(220000 + 300000, 120000 + 500000))
                .orderDesc(FoodDao.Properties.createTime).build().list();
        LinkedList<LinkedList<Food>> foodGroups = new LinkedList<>();
        if (CollectionUtils.isNotEmpty(foods)) {
            List<FoodClassify> classifies = listClassifies();
            Map<Long, FoodClassify> classifyMap = new HashMap<>(classifies.size());
            for (FoodClassify classify : classifies) {
                classifyMap.put(classify.getId(), classify);
            }
            Map<Integer, LinkedList<Food>> groups = new TreeMap<>();
            for (Food food : foods) {
                String accountId = food.getFoodClassify() == null ? "" : food.getFoodClassify().getAccountId();
                String iconPath = CollectionUtils.buildIconPath(classifyMap.get(
                                CollectionUtils.getRootClassifyId(food.getId())).getName(), food
                                .getName(),
                        accountId);
                food.setIconPath(iconPath);
                food.setRemainShelflife(CollectionUtils.getRemainShelfLife(food.getShelfLife(), food.getCreateTime()));
                LinkedList<Food> foodList = groups.get(food.getRemainShelflife());
                if (foodList == null) {
                    groups.put(food.getRemainShelflife(), new LinkedList<Food>());
                }
                groups.get(food.getRemainShelflife()).add(food);
            }
            for (Map.Entry<Integer, LinkedList<Food>> entry : groups.entrySet()) {
                foodGroups.add(entry.getValue());
            }
        }
        Logger.log("从数据库加载到的冷冻库资源:" + foodGroups);
        return foodGroups;
    }

    /**
     * 清除本地食材
     */
    @Override
    public void removeExpiredFoods() {
        // Removes every food row, not just expired ones.
        daoSession.getFoodDao().deleteAll();
    }

    /**
     * 获取本地存储的 购物清单
     *
     * @return List 购买清单信息
     */
    @Override
    public List<ShoppingList> listShoppingLists() {
        daoSession.getShoppingListDao().detachAll();
        return daoSession.getShoppingListDao().loadAll();
    }

    /**
     * 清理所有采购清单
     */
    @Override
    public void clearShoppingLists() {
        // Empties both the detail table and the list table.
        daoSession.getShoppingListDetailDao().deleteAll();
        daoSession.getShoppingListDao().deleteAll();

    }

    /**
     * 清除本地采购清单
     */
    @Override
    public void clearGroupApplications() {
        // Only the shopping list table is emptied here; detail rows are left in place.
        daoSession.getShoppingListDao().deleteAll();
    }

    /**
     * 获取所有搜索记录
     *
     * @return 搜索记录
     */
    @Override
    public List<NameTimeKey> listOperationRecordsAll() {
        // Returns every search record in the DAO's default load order, with no limit.
        return daoSession.getSearchHistoryDao().loadAll();
    }

    /**
     * 清除操作记录
     */
    @Override
    public void clearOperationRecords() {
        daoSession.getSearchHistoryDao().deleteAll();
    }

    @Override
    public void clearExpiredFoods() {
        // Keeps only classify rows whose SERVER_ID is '-1'. A NULL SERVER_ID makes the comparison
        // NULL, so those rows are kept as well.
        String builderClassifyUpdate = "DELETE FROM " + daoSession.getFoodClassifyDao().getTablename() +
                " WHERE SERVER_ID<>'-1'";
        daoSession.getDatabase().execSQL(builderClassifyUpdate);
    }

    @Override
    public List<ExpiredFood> listExpiredFoods() {
        // Expired food records come back newest insertTime first.
        return daoSession.getExpiredFoodDao().queryBuilder().orderDesc(ExpiredFoodDao.Properties.insertTime).build().list();
    }
}
