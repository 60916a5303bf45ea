package com.sysato.icebox.core.classify;

import com.sysato.icebox.core.bean.Food;
import com.sysato.icebox.core.bean.FoodClassify;
import com.sysato.icebox.core.bean.ShoppingList;

import io.reactivex.Observable;

import java.util.LinkedList;
import java.util.List;

/**
 * 食材与分类数据接口，分类数据经内存缓存
 */
public interface FoodClassifyRepository {

    /**
     * 插入分类，本地已有此分类则只更新服务器id
     * @return 发出 true 表示新插入，false 表示已更新
     */
    @Deprecated
    Observable<Boolean> upsertClassifyAsync(FoodClassify classify, long ownerId);
    /**
     * 录入食材
     * @return 本地id
     */
    long insertFood(Food food);

    /**
     * 录入食材
     */
    void insertFoods(Iterable<Food> foods);

    /**
     * 删除食材
     */
    void deleteFood(Food food);

    /**
     * 删除食材
     */
    void deleteFoods(Iterable<Food> foods);

    /**
     * 修改食材
     */
    void updateFood(Food food);

    /**
     * 修改分类保质期
     */
    void updateShelfLife(long classifyId, int shelfLife);

    /**
     * 通过近似分类找到分类
     * @param classify 近似分类
     * @return 找到的分类
     */
    FoodClassify findMatchingClassify(FoodClassify classify);

    /**
     * 获取食材父分类
     * @return 食材父分类
     */
    FoodClassify findParent(FoodClassify classify);

    /**
     * 获取当前类目下所有二级分类
     * @return 二级分类列表
     */
    List<FoodClassify> listChildrenOf(long parentClassifyId);

    /**
     * 获取当前类目下所有子分类
     * @return 子分类列表
     */
    List<FoodClassify> listSubClassifies(FoodClassify classify);

    /**
     * 获取当前类目下一级子分类
     * @return 子分类列表
     */
    List<FoodClassify> getChildren(FoodClassify parentClassify);

    /**
     * 获取一级分类
     * @return 一级分类列表
     */
    List<FoodClassify> listRootClassifies();

    /**
     * 保存分类，如果本地已有此id，则重新生成id
     * @param classify 分类
     */
    void saveClassify(FoodClassify classify);

    /**
     * 更新分类，直接更新分类
     */
    void updateClassify(FoodClassify classify);

    /**
     * 删除分类
     * @param classify 分类
     * @return 是否从缓存中移除
     */
    boolean deleteClassify(FoodClassify classify);

    /**
     * 查找分类
     * @param classifyId 分类 Id
     * @return 查找到的分类，没有则为null
     */
    FoodClassify findRootClassify(long classifyId);

    /**
     * 加载缓存数据，已加载则不重复加载
     */
    void loadCache();

    /**
     * 清空缓存
     */
    void clearCache();

    /**
     * 列出所有二级分类
     * @return 二级分类
     */
    List<FoodClassify> listAllClassifies();

    /**
     * 列出保质期页列表
     * @return 食材分组列表
     */
    LinkedList<LinkedList<Food>> listFoodGroups();

    /**
     * 列出备忘录列表
     * @return 备忘录列表
     */
    List<ShoppingList> listShoppingLists();

    /**
     * 生成id
     * @param parentId 父分类id
     * @param type id类型
     * @return 生成的id，父分类不存在则为-1
     */
    long generateId(long parentId, int type);
}
