/*
 * Gives a mall activity a do-nothing version of every MallBaseView callback, so a concrete screen
 * overrides only the product, cart, banner, loading and message callbacks it shows. Any other
 * callback its presenter calls has no effect. The presenter type T is bound to MallPresenter and
 * passed up to BaseActivity. getContext is the only member here with behavior.
 */
package com.sysato.mall.base.activity;

import android.content.Context;

import com.sysato.common.base.activity.BaseActivity;
import com.sysato.mall.base.presenter.MallPresenter;
import com.sysato.mall.base.view.MallBaseView;
import com.sysato.mall.core.bean.BannerEntity;
import com.sysato.mall.core.bean.ProductInfoEntity;
import com.sysato.mall.core.bean.ProductListEntity;
import com.sysato.mall.core.bean.ProductTypeEntity;
import com.sysato.mall.core.bean.ShopCartChangeItemParams;
import com.sysato.mall.core.bean.Tip;

import java.util.List;

/**
 * Abstract, so only subclasses with a concrete presenter type get created;
 * MallBaseActivityInjector sets the T presenter into instances of this type.
 */
public abstract class MallBaseActivity<T extends MallPresenter> extends BaseActivity<T> implements MallBaseView {
    @Override
    public void showProductInfo(ProductInfoEntity t) {

    }

    /**
     * The empty bodies are deliberate defaults: a subclass that never overrides this drops the
     * product list its presenter delivers.
     */
    @Override
    public void showProductList(ProductListEntity t) {

    }

    @Override
    public void showCartChange(ShopCartChangeItemParams t) {

    }

    @Override
    public void showTip(Tip tip) {

    }

    @Override
    public void showResult(String text, String code) {

    }

    @Override
    public void showProductTypes(List<ProductTypeEntity> types) {

    }

    @Override
    public void showBanners(List<BannerEntity> t, Integer code) {

    }

    /**
     * Same banner list as showBanners, but with a boolean flag in place of the nullable Integer
     * code; a view that needs both must override both.
     */
    @Override
    public void showBannersWithFlag(List<BannerEntity> t, boolean code) {

    }

    @Override
    public void setLoading(boolean show) {

    }

    @Override
    public void showStatusCode(int code) {

    }

    @Override
    public void showMallToast(String text) {

    }

    @Override
    public void showError(String text) {

    }

    @Override
    public void showWarning(String text) {

    }

    @Override
    public void showSuccess(String text) {

    }

    /**
     * Returning this compiles only because the activity is itself a Context, so presenters get the
     * live activity rather than a separate application context.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showInfo(String text) {

    }

    @Override
    public void showHint(String text) {

    }

    @Override
    public void showNotice(String text) {

    }

    @Override
    public void showAlert(String text) {

    }

    @Override
    public void hideMallLoading() {

    }
}
