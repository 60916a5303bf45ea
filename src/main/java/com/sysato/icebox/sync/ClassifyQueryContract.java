/*
 * Declares a presenter over classification data for an empty view: it accepts a NameTimeKey
 * through save and bind calls, returns FoodClassify lists as a tree or by parent id, and returns
 * NameTimeKey lists, either all of them or filtered by an int type.
 */
package com.sysato.icebox.sync;

import com.sysato.icebox.base.presenter.FridgePresenter;
import com.sysato.icebox.base.view.FridgeView;
import com.sysato.icebox.core.bean.FoodClassify;
import com.sysato.icebox.core.dao.NameTimeKey;

import java.util.List;

/**
 * 分类查询契约类
 * 功能：定义分类查询的MVP接口规范
 */
public interface ClassifyQueryContract {

    interface View extends FridgeView {
    }

    interface Presenter extends FridgePresenter<View> {

        void saveClassifyDao(NameTimeKey nameTimeEntity);

        /**
         * 设置分类DAO
         */
        void bindClassifyDao(NameTimeKey refrigeratorByteData);

        List<FoodClassify> getClassifyTree();

        List<FoodClassify> getClassifiesByParent(long parentId);

        void loadAllClassifies();

        List<NameTimeKey> queryClassifiesByType(int type);

        List<NameTimeKey> getClassifyEntities();
    }
}
