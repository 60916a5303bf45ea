package com.sysato.mall.contract;

import android.graphics.Bitmap;

import com.sysato.mall.base.presenter.MallPresenter;
import com.sysato.mall.base.view.MallBaseView;

public interface QrCodeContract {
    interface View extends MallBaseView {
        void showQrError(Throwable e);
        void showQrLoading();
        /**
         * A completed save reports a boolean, while thrown failures go to showSaveQrError.
         */
        void showSaveResult(boolean success);
        void showSaveQrError(Throwable e);
    }

    interface Presenter extends MallPresenter<View> {
        /**
         * The QR code is loaded by product id; failures arrive through showQrError.
         */
        void loadQrCode(long productId);
        void saveQrCode(Bitmap bitmap);
    }
}
