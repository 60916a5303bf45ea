/*
 * Handles two QR-code requests. The first uploads a bitmap for the current account through
 * dataManager.uploadAvatar and caches it locally once the upload emits. The second asks
 * mallApi.hasPurchased about a user id and passes the Boolean to the view. Both streams are handed
 * to addToComposite.
 */
package com.sysato.mall.presenter;

import android.graphics.Bitmap;
import android.util.ArrayMap;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.common.util.AppUtils;
import com.sysato.common.util.Logger;
import com.sysato.common.util.RxTransformers;
import com.sysato.mall.base.presenter.MallPresenterImpl;
import com.sysato.mall.contract.QrCodeContract;
import com.sysato.mall.core.MallService;

import java.util.Map;

import javax.inject.Inject;

public class InvitePresenter extends MallPresenterImpl<QrCodeContract.View> implements QrCodeContract.Presenter {

    @Inject
    public InvitePresenter(UserRepository appDataManager,
                           MallService mallRepository,
                           RemoteControlManager socketClient) {
        super(appDataManager, mallRepository, socketClient);
    }

    @Override
    public void saveQrCode(Bitmap bitmap) {
        // The request sends the account from getAccount, with accountType fixed to "tel". The
        // account is read again in onNext for the cache path, so an account change in between
        // would cache the file under the newer account.
        Map<String, String> params = new ArrayMap<>();
        params.put("account", getAccount());
        params.put("accountType", "tel");

        // The base-response transformer runs after the shared single transformer, so onNext
        // receives only what it lets through. Any error signalled along the chain, including one
        // from this transformer, reaches showQrError.
        addToComposite(dataManager.uploadAvatar(params, bitmap)
                .compose(RxTransformers.ioMainSingleTransformer())
                .compose(RxTransformers.unwrapBaseResponseTransformer())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<Object>() {

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showQrError(e);
                    }

                    // The captured bitmap is written only after the upload emits, so it must still
                    // be usable at that point. showQrLoading is called only after the save.
                    @Override
                    public void onNext(Object o) {
                        // Cache the uploaded bitmap locally under the account's path
                        String path = AppUtils.getCacheFilePath(getAccount());
                        AppUtils.saveBitmap(bitmap, path, true);

                        view.showQrLoading();
                    }
                }));
    }

    @Override
    public void loadQrCode(long userId) {
        addToComposite(mallApi.hasPurchased(userId)
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<Boolean>() {

                    // The Boolean is logged first, then passed unchanged to showSaveResult whether
                    // it is true or false.
                    @Override
                    public void onNext(Boolean inviteReward) {
                        Logger.log("inviteReward:" + inviteReward);
                        view.showSaveResult(inviteReward);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showSaveQrError(e);
                    }
                }));
    }
}
