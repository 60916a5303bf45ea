package com.sysato.icebox.sync;

import com.sysato.icebox.base.presenter.FridgePresenter;
import com.sysato.icebox.base.view.FridgeView;
import com.sysato.icebox.core.bean.Food;
import com.sysato.icebox.core.bean.FoodClassify;
import com.sysato.icebox.core.dao.PreferFoodClassify;
import com.sysato.icebox.core.http.bean.HttpSyncFoodInventory;

import java.util.LinkedList;
import java.util.List;

/**
 * 食品库存契约类
 * 功能：定义食品库存管理的MVP接口规范
 */
public interface FoodInventoryContract {

    /**
     * 视图接口
     */
    interface View extends FridgeView {

        /**
         * 刷新库存列表
         */
        void onRefresh();

        /**
         * 显示食品分类
         */
        void showClassify(FoodClassify foodClassify);

        /**
         * 显示食品分组
         * @param foods 食品列表
         */
        void showFoods(List<Food> foods);

        /**
         * 显示单个食品
         */
        void showFood(Food food);

        /**
         * 加载错误
         */
        void onLoadError(Throwable error);

        /**
         * 保存完成
         */
        void onDone();

        /**
         * 保存错误
         */
        void onSaveError(Throwable error);

        /**
         * 显示结果
         */
        void showResult(Object result);

        /**
         * 分类列表为空
         */
        void onEmpty();

        /**
         * 删除错误
         */
        void onDeleteError(Throwable error);

        /**
         * 显示分类详情
         */
        void showClassifyDetail(FoodClassify foodClassify);

        /**
         * 同步错误
         */
        void onSyncError(Throwable error);
    }

    /**
     * 表示层接口
     */
    interface Presenter extends FridgePresenter<View> {

        /**
         * 移动食品
         */
        void moveFood(Food item, long fromClassifyId, long toClassifyId);

        /**
         * 加载库存
         */
        void loadInventory();

        /**
         * 获取分组食品
         */
        LinkedList<LinkedList<Food>> groupFoods();

        /**
         * 设置食品DAO
         */
        void setFoodDao(PreferFoodClassify foodClassifies);

        /**
         * 更新食品
         */
        void updateFood(Food item);

        /**
         * 计数食品
         */
        int countFoods(long classifyId);

        /**
         * 添加食品
         */
        void addFoodWithExpiry(String name, String warning, int count, long classifyId);

        /**
         * 插入食品
         */
        long insertFood(Food item);

        /**
         * 移除食品
         */
        void removeFoods(List<Food> foods);

        /**
         * 添加食品
         */
        void addFood(String name, int classify, String unit, int countType, int limit, long sortValue);

        /**
         * 删除食品
         */
        void deleteFoods(Iterable<Food> foods);

        /**
         * 保存食品
         */
        void saveFoods(Iterable<Food> data);

        /**
         * 重命名食品
         */
        void renameFood(String oldName, String newName);

        /**
         * 加载分类
         */
        void loadCategories();

        /**
         * 移除食品
         */
        void deleteFood(Food item);

        /**
         * 同步库存
         */
        void syncInventory(HttpSyncFoodInventory data);
    }
}
