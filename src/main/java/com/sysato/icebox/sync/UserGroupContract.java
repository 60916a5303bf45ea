package com.sysato.icebox.sync;

import com.sysato.icebox.base.presenter.FridgePresenter;
import com.sysato.icebox.base.view.FridgeView;
import com.sysato.icebox.core.bean.UserGroup;

import java.util.List;

/**
 * 用户组契约类
 * 功能：定义用户组管理的MVP接口规范
 */
public interface UserGroupContract {

    /**
     * 视图接口
     */
    interface View extends FridgeView {

        /**
         * 加入成功
         */
        void onJoinSuccess(List<UserGroup> users);

        /**
         * 加入失败
         */
        void onJoinError(Throwable error);

        /**
         * 显示创建的组
         */
        void showCreatedGroups(List<UserGroup> userGroups);

        /**
         * 创建失败
         */
        void onCreateError(Throwable error);

        /**
         * 显示组列表
         */
        void showGroupList(List<UserGroup> userGroups);

        /**
         * 加载失败
         */
        void onLoadError(Throwable error);
    }

    /**
     * 表示层接口
     */
    interface Presenter extends FridgePresenter<View> {

        /**
         * 加载组列表
         */
        void loadGroups();

        /**
         * 加入组
         */
        void joinGroup(String groupId, String username);

        /**
         * 创建组
         */
        void createGroup(String username, String groupName);

        /**
         * 删除组
         */
        void deleteGroup(String groupId);
    }
}
