/*
 * Declares the refund application contract: the presenter submits OrderRefundApplyParams and
 * uploads a list of image files. The view receives the apply response, separate errors for
 * applying and for uploading, and text tips.
 */
package com.sysato.mall.contract;

import com.sysato.mall.base.presenter.MallPresenter;
import com.sysato.mall.base.view.MallBaseView;
import com.sysato.mall.core.bean.OrderRefundApplyParams;
import com.sysato.mall.core.bean.OrderRefundApplyResponse;

import java.io.File;
import java.util.List;

public interface OrderRefundApplyContract {
    interface View extends MallBaseView {
        void showRefundApplyResult(OrderRefundApplyResponse response);

        void showRefundApplyError(Throwable e);

        void showUploadError(Throwable e);
        void showRefundTip(String tip);
    }

    interface Presenter extends MallPresenter<View> {
        void applyRefund(OrderRefundApplyParams params);
        void uploadRefundImages(List<File> list);
    }
}
