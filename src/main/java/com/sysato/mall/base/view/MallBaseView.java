/*
 * Declares every callback a mall presenter can send to its screen. It covers product, cart, type
 * and banner data, loading state, status codes and several levels of text message, plus
 * getContext. The three mall base classes implement all of these callbacks as no-ops, except
 * getContext.
 */
package com.sysato.mall.base.view;

import android.content.Context;

import com.sysato.common.base.view.BaseView;
import com.sysato.mall.core.bean.BannerEntity;
import com.sysato.mall.core.bean.ProductInfoEntity;
import com.sysato.mall.core.bean.ProductListEntity;
import com.sysato.mall.core.bean.ProductTypeEntity;
import com.sysato.mall.core.bean.ShopCartChangeItemParams;
import com.sysato.mall.core.bean.Tip;

import java.util.List;

public interface MallBaseView extends BaseView {
    void showProductInfo(ProductInfoEntity t);

    void showProductList(ProductListEntity t);

    void showCartChange(ShopCartChangeItemParams t);

    void showTip(Tip tip);

    void showResult(String text, String code);

    void showProductTypes(List<ProductTypeEntity> types);

    /**
     * code is a boxed Integer and may be null, unlike the primitive flag in showBannersWithFlag.
     */
    void showBanners(List<BannerEntity> t, Integer code);

    void showBannersWithFlag(List<BannerEntity> t, boolean code);

    /**
     * setLoading(false) and hideMallLoading are separate callbacks; a view may need to handle both
     * to clear a spinner.
     */
    void setLoading(boolean show);

    void showStatusCode(int code);

    void showMallToast(String text);

    void showError(String text);

    void showWarning(String text);

    void showSuccess(String text);

    /**
     * Only MallBaseActivity implements this directly, by returning itself.
     */
    Context getContext();

    void showInfo(String text);

    void showHint(String text);

    void showNotice(String text);

    void showAlert(String text);

    void hideMallLoading();
}
