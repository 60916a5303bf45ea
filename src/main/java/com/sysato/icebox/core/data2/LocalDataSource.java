package com.sysato.icebox.core.data2;

import com.sysato.icebox.core.bean.Food;
import com.sysato.icebox.core.bean.FoodClassify;
import com.sysato.icebox.core.bean.GroupApplication;
import com.sysato.icebox.core.bean.ShoppingList;
import com.sysato.icebox.core.bean.ShoppingListDetail;
import com.sysato.icebox.core.bean.UserGroup;
import com.sysato.icebox.core.dao.ExpiredFood;
import com.sysato.icebox.core.dao.NameTimeKey;
import com.sysato.icebox.core.dao.PreferFoodClassify;

import java.util.LinkedList;
import java.util.List;

/**
 * Local store under the classify repository. Its lists of root and icon-less classifies are what
 * the repository builds its tree cache from.
 */
public interface LocalDataSource {

    /**
     * The outer list holds groups, each an inner list of foods. The repository queries this again
     * on every call.
     */
    LinkedList<LinkedList<Food>> listFoodGroups();

    LinkedList<LinkedList<Food>> listExpiredFoodGroups();

    LinkedList<LinkedList<Food>> listFoodsGroupedByTime();

    void removeExpiredFoods();

    List<ShoppingList> listShoppingLists();

    void clearShoppingLists();

    void clearGroupApplications();

    List<NameTimeKey> listOperationRecordsAll();

    void clearOperationRecords();

    void clearExpiredFoods();

    List<ExpiredFood> listExpiredFoods();

    /**
     * 删除全部数据
     */
    void clearAllData();

    /**
     * 插入分类
     *
     * @param classify 待插入的分类
     */
    void insertClassify(FoodClassify classify);

    /**
     * 插入食材并返回本地 id
     *
     * @param food 要插入的食材
     * @return 本地id
     */
    long insertFood(Food food);

    /**
     * 插入分类
     * @param classify 分类
     * @param parentId 分类父id
     */
    void saveClassifyWithParent(FoodClassify classify, long parentId);

    /**
     * 存储食材
     *
     * @param food 要保存的食材
     */
    void saveFood(Food food, long foodId, long factor);

    /**
     * 更新保质期
     * @param classify 分类
     * @param shelfLife 保质期
     */
    void saveShelfLife(FoodClassify classify, int shelfLife);

    /**
     * 插入备忘录
     * @param shoppingList 备忘录
     */
    void insertShoppingList(ShoppingList shoppingList);

    /**
     * 保存备忘录详情
     * @param detail 备忘录详情
     * @param listId 备忘录列表id
     */
    void saveShoppingListDetail(ShoppingListDetail detail, long id, long listId);

    /**
     * 插入备忘录详情
     * @param detail 备忘录详情
     */
    void insertShoppingListDetail(ShoppingListDetail detail);

    /**
     * 是否有此id的分类
     * @param classifyId 分类id
     * @return true or false
     */
    boolean hasClassify(long classifyId);

    /**
     * 查找此id的分类
     * @param classifyId 分类id
     * @return 分类，没有则为null
     */
    FoodClassify findClassify(long classifyId);

    /**
     * 插入过期食材
     * @param expiredFood 过期食材
     */
    void insertExpiredFood(ExpiredFood expiredFood);

    /**
     * 删除过期食材
     * @param expiredFood 过期食材
     */
    void deleteExpiredFood(ExpiredFood expiredFood);

    /**
     * 删除食材
     *
     * @param food 待删除的食材
     */
    void deleteFood(Food food);

    /**
     * 删除用户组申请
     * @param application 用户组申请
     */
    void deleteGroupApplication(GroupApplication application);

    /**
     * 删除分类
     * @param classify 分类
     */
    boolean deleteClassify(FoodClassify classify);

    /**
     * 删除食材
     *
     * @param foods 待删除的食材
     */
    void deleteFoods(Iterable<Food> foods);

    /**
     * 删除备忘录
     * @param shoppingList 备忘录
     */
    void deleteShoppingList(ShoppingList shoppingList);

    /**
     * 删除备忘录详情
     * @param detail 备忘录详情
     */
    void deleteShoppingListDetail(ShoppingListDetail detail);

    /**
     * 更新食材
     * @param food 食材
     */
    void updateFood(Food food);

    /**
     * 更新备忘录详情
     * @param detail 备忘录详情
     */
    void updateShoppingListDetail(ShoppingListDetail detail);

    /**
     * 更新备忘录
     * @param shoppingList 备忘录
     */
    void updateShoppingList(ShoppingList shoppingList);

    /**
     * 更新分类
     * @param classify 二级分类
     */
    void updateClassify(FoodClassify classify);

    /**
     * 更新过期食材
     * @param expiredFood 过期食材
     */
    void updateExpiredFood(ExpiredFood expiredFood);

    /**
     * 存储用户组列表
     * @param userGroups 用户组列表
     */
    void saveUserGroups(List<UserGroup> userGroups);

    /**
     * 列出用户组列表
     * @return 用户组列表
     */
    List<UserGroup> listUserGroups();

    /**
     * Records written here are read back by listOperationRecordsByType and
     * listOperationRecordsAll.
     */
    void saveSearchHistory(NameTimeKey record);

    void deleteSearchHistory(NameTimeKey record);

    /**
     * 根据类型列出操作记录
     */
    List<NameTimeKey> listOperationRecordsByType(int type);

    /**
     * 更新分类
     * @param classify 要更新的分类
     */
    void updateClassifyRecord(FoodClassify classify);

    /**
     * 存储用户组申请记录
     * @param applications 用户组申请记录
     */
    void saveGroupApplications(List<GroupApplication> applications);

    /**
     * 删除用户组列表中的某一项
     * @param groupId 用户组id
     */
    void removeUserGroupById(String groupId);

    List<Food> listFoodsByStatus(int status);

    int countByGroup(long groupId);

    /**
     * Batch form of insertFood that returns no local ids.
     */
    void insertFoods(Iterable<Food> foods);

    /**
     * 清理同步记录
     */
    void clearSyncRecords();

    /**
     * Read back per model type by listSyncRecords and removed together by clearSyncRecords.
     */
    void savePreferFoodClassify(PreferFoodClassify record);

    /**
     * 列出同步记录
     * @param modelType 记录类型
     */
    List<PreferFoodClassify> listSyncRecords(int modelType);

    /**
     * 列出用户组申请记录
     * @return 用户组申请记录
     */
    List<GroupApplication> listGroupApplications();

    void insertGroupApplication(GroupApplication application);

    /**
     * Varargs: called with no arguments it receives an empty array. insertGroupApplication covers
     * the single case.
     */
    void insertGroupApplications(GroupApplication... applications);

    void clearTemporaryData();

    /**
     * 获取一级分类
     * @return 一级分类列表
     */
    List<FoodClassify> listClassifies();

    /**
     * 获取没有图标的分类
     * @return 分类列表
     */
    List<FoodClassify> listClassifiesWithoutIcon();

    /**
     * The repository's loadCache reads only listClassifies and listClassifiesWithoutIcon, not this
     * list.
     */
    List<FoodClassify> listDeletedClassifies();

    /**
     * Called by the repository's clearCache right after its tree cache is dropped, so both are
     * cleared in one call before the next load.
     */
    void clearCache();
}
