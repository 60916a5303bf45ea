package com.sysato.icebox.sync;

import android.content.Intent;

import com.sysato.icebox.base.presenter.FridgePresenter;
import com.sysato.icebox.base.view.FridgeView;
import com.sysato.icebox.core.bean.Food;
import com.sysato.icebox.core.bean.FoodClassify;
import com.sysato.icebox.core.dao.PreferFoodClassify;
import com.sysato.icebox.core.http.bean.HttpSyncFoodInventory;

import java.util.LinkedList;
import java.util.List;

/**
 * 食物列表契约类
 * 功能：定义食物列表管理的MVP接口规范
 */
public interface FoodListContract {

    /**
     * 视图接口
     */
    interface View extends FridgeView {

        /**
         * 开始刷新
         */
        void onRefreshStart();

        /**
         * 结束刷新
         */
        void onRefreshEnd();

        /**
         * 显示食物列表
         */
        void showFoodList(List<Food> foodList);

        /**
         * 加载错误
         */
        void onLoadError(Throwable error);

        /**
         * 显示计数
         */
        void showCount(int count);

        /**
         * 为空
         */
        void onEmpty();

        /**
         * 显示选项
         */
        void showOptions();

        /**
         * 完成
         */
        void onDone();

        /**
         * 保存错误
         */
        void onSaveError(Throwable error);

        /**
         * 同步错误
         */
        void onSyncError(Throwable error);

        /**
         * 处理意图结果
         */
        boolean handleIntentResult(Intent result);

        /**
         * 显示食物交换
         */
        void showSwap(Food food1, Food food2);

        /**
         * 显示反馈
         */
        void showFeedback(Object result);

        /**
         * 显示分类项目
         */
        void showClassifyItem(FoodClassify foodClassify);

        /**
         * 删除错误
         */
        void onDeleteError(Throwable error);
    }

    /**
     * 表示层接口
     */
    interface Presenter extends FridgePresenter<View> {

        /**
         * 设置分组食物DAO
         */
        void bindFoodDao(PreferFoodClassify daoPreferFoodClassifies);

        /**
         * 获取分组食物
         */
        LinkedList<LinkedList<Food>> getGroupedFoods();

        /**
         * 按类型获取食物
         */
        List<Food> getFoodsByType(int type);

        /**
         * 加载食物
         */
        void loadFoodList();

        /**
         * 保存食物列表
         */
        void saveFoodList(Iterable<Food> entities);

        /**
         * 移除食物项目
         */
        void deleteFoodItem(Food food);

        /**
         * 计数分类食物
         */
        int countFoodsByClassify(long classifyId);

        /**
         * 重命名食物
         */
        void renameFood(String oldName, String newName);

        /**
         * 移动食物
         */
        void relocateFood(Food food, long oldClassifyId, long newClassifyId);

        /**
         * 添加食物项目
         */
        void addFoodItem(String name, int type, String warning, int count, int classify, long classifyId);

        /**
         * 移除食物列表
         */
        void removeFoodList(List<Food> foods);

        /**
         * 更新食物项目
         */
        void updateFoodItem(Food food);

        /**
         * 清除食物
         */
        void clearFoods();

        /**
         * 添加食物
         */
        void addFoodFull(String name, String warning, int count, long classifyId, Food inputFood);

        /**
         * 同步食物列表
         */
        void syncFoodList(HttpSyncFoodInventory data);

        /**
         * 插入食物项目
         */
        long insertFoodItem(Food food);

        /**
         * 获取排序食物
         */
        LinkedList<LinkedList<Food>> loadSortedFoods();

        /**
         * 获取过期食物
         */
        LinkedList<LinkedList<Food>> loadExpiredFoods();

        /**
         * 删除食物列表
         */
        void deleteFoodList(Iterable<Food> entities);
    }
}
