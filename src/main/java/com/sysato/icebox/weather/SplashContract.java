/*
 * Pairs a splash presenter having one void loadSplash call with a View2 that either shows the
 * splash or moves on through navigateNext.
 */
package com.sysato.icebox.weather;

import com.sysato.icebox.base.presenter.FridgePresenter;
import com.sysato.icebox.base.view.FridgeView;

/**
 * 启动页契约类
 * 功能：定义启动页的MVP接口规范
 */
public interface SplashContract {

    interface View2 extends FridgeView {

        void navigateNext();

        void showSplash();
    }

    interface Presenter extends FridgePresenter<View2> {

        void loadSplash();
    }
}
