/*
 * Gives a mall main-screen fragment, built on BaseMainFragment, a do-nothing version of each
 * MallBaseView callback it declares. A concrete fragment overrides only what its screen needs, and
 * callbacks left alone have no effect. It defines no getContext, so that method must come from
 * BaseMainFragment's chain or a subclass.
 */
package com.sysato.mall.base.fragment;

import com.sysato.common.base.fragment.BaseMainFragment;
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
 * Mirrors MallBaseFragment callback for callback; only the superclass differs, so a change to one
 * set of defaults usually belongs in the other.
 */
public abstract class MallBaseMainFragment<T extends MallPresenter> extends BaseMainFragment<T> implements MallBaseView {
    @Override
    public void showProductInfo(ProductInfoEntity t) {

    }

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
     * Takes the same banner list as showBanners, but with a boolean flag in place of the nullable
     * Integer code.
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

    /**
     * Empty, so loading shown by the superclass chain is not hidden here unless a subclass
     * overrides this.
     */
    @Override
    public void hideMallLoading() {

    }
}
