package com.sysato.icebox.misc;

import com.sysato.icebox.base.presenter.FridgePresenter;
import com.sysato.icebox.base.view.FridgeView;

import java.util.List;

/**
 * 膳食计划契约类
 * 功能：定义膳食计划管理的MVP接口规范
 */
public interface MealPlanContract {

    /**
     * 视图接口
     */
    interface View extends FridgeView {

        /**
         * 开始发送消息
         */
        void onSendStart();

        /**
         * 发送消息错误
         */
        void onSendError(Throwable error);

        /**
         * 显示消息
         */
        void showMessage(String message);

        /**
         * 删除错误
         */
        void onDeleteError(Throwable error);

        /**
         * 图片上传完成，paths 为逗号连接的服务器路径
         */
        void onUploadSuccess(String paths);
    }

    /**
     * 表示层接口
     */
    interface Presenter extends FridgePresenter<View> {

        /**
         * 发送消息
         */
        void sendMessage(String content, int unread, String fromId, String toId);

        /**
         * 删除消息
         */
        void deleteMessages(List<String> messageIds);
    }
}
