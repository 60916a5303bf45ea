package com.sysato.icebox.sync;

import com.sysato.icebox.base.presenter.FridgePresenter;
import com.sysato.icebox.base.view.FridgeView;
import com.sysato.icebox.core.bean.FoodClassify;
import com.sysato.icebox.core.http.bean.HttpSyncFoodClassify;

import java.io.File;
import java.util.List;

/**
 * 食物分类契约类
 * 功能：定义食物分类管理的MVP接口规范
 */
public interface FoodClassifyContract {

    /**
     * 视图接口
     */
    interface View2 extends FridgeView {

        /**
         * 开始同步分类数据
         */
        void onSyncStart();

        /**
         * 同步成功
         */
        void onSyncSuccess(HttpSyncFoodClassify foodClassify);

        /**
         * 同步完成
         */
        void onSyncFinish();

        /**
         * 加载错误
         */
        void onLoadError(Throwable error);

        /**
         * 保存错误
         */
        void onSaveError(Throwable error);

        /**
         * 删除错误
         */
        void onDeleteError(Throwable error);
    }

    /**
     * 表示层接口
     */
    interface Presenter extends FridgePresenter<View2> {

        /**
         * 设置父ID
         */
        void setParentId(FoodClassify foodClassify, long parentId);

        /**
         * 获取ID
         */
        long getIdAt(long parentId, int position);

        /**
         * 查找子分类
         */
        List<FoodClassify> findChildren(FoodClassify foodClassify);

        /**
         * 导入分类
         */
        void importFromFile(File dir, String name, long parentId, String file, int foodClass, long preferClassId);

        /**
         * 保存分类
         */
        void saveClassifies(String dir, List<FoodClassify> foodList);

        /**
         * 删除分类对应的偏好分类记录
         */
        void deletePreferFoodClassify(FoodClassify foodClassify);

        /**
         * 获取所有分类
         */
        List<FoodClassify> getAllClassifies();

        /**
         * 更新分类
         */
        void updateClassify(FoodClassify foodClassify);

        /**
         * 获取分类
         */
        FoodClassify getClassifyAt(int position);

        /**
         * 加载分类数据
         */
        void loadData();

        /**
         * 加载兄弟分类
         */
        List<FoodClassify> loadSiblings(FoodClassify foodClassify);

        /**
         * 根据ID列表删除分类
         */
        void deleteByIds(List<Long> idList);

        /**
         * 加载分类
         */
        List<FoodClassify> loadByType(int type);

        /**
         * 删除分类
         */
        boolean deleteClassify(FoodClassify foodClassify);
    }
}
