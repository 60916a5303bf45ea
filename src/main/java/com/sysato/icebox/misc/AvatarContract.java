package com.sysato.icebox.misc;

import android.graphics.Bitmap;

import com.sysato.icebox.base.presenter.FridgePresenter;
import com.sysato.icebox.base.view.FridgeView;
import com.sysato.icebox.core.bean.AppVersion;

/**
 * 头像契约类
 * 功能：定义用户头像和相关设置的MVP接口规范
 */
public interface AvatarContract {

    /**
     * 视图接口
     */
    interface View extends FridgeView {

        /**
         * 显示版本信息
         */
        void showVersionInfo(AppVersion appVersion);

        /**
         * 头像加载错误
         */
        void onAvatarError(Throwable error);

        /**
         * 显示头像进度
         */
        void showAvatarProgress(int data);

        /**
         * 头像保存完成
         */
        void onAvatarSaved();

        /**
         * 显示头像URL
         */
        void showAvatarUrl(String savedUri);

        /**
         * 显示昵称
         */
        void showNickname(String nickname);

        /**
         * 上传完成
         */
        void onUploadDone();

        /**
         * 显示上传消息
         */
        void showUploadMessage(String result);

        /**
         * 无头像
         */
        void onNoAvatar();
    }

    /**
     * 表示层接口
     */
    interface Presenter extends FridgePresenter<View> {

        /**
         * 更新个人信息
         */
        void updateProfile(String path, String nickname);

        /**
         * 保存头像
         */
        void saveAvatar(Bitmap bitmap);

        /**
         * 加载头像
         */
        void loadAvatar();

        /**
         * 获取头像URL
         */
        String getAvatarUrl();

        /**
         * 上传头像
         */
        void uploadAvatar(String filePath);

        /**
         * 加载个人信息
         */
        void loadProfile();
    }
}
