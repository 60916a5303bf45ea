/*
 * Presenter for the settings screen behind the avatar contract. loadProfile logs the user out and,
 * on success, wipes the stored login data and posts an EmptyHolder event. loadAvatar fetches app
 * version info, and updateProfile runs a cancellable download that reports progress. saveAvatar
 * uploads a bitmap and caches it, and the fridge name is read by getAvatarUrl and written by
 * uploadAvatar. Each request is registered through addToComposite.
 */
package com.sysato.icebox.presenter;

import android.graphics.Bitmap;
import android.util.ArrayMap;

import com.sysato.common.bus.RxBus;
import com.sysato.common.core.UserRepository;
import com.sysato.common.core.event.EmptyHolder;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.common.util.AppUtils;
import com.sysato.common.util.RxTransformers;
import com.sysato.icebox.base.presenter.FridgePresenterImpl;
import com.sysato.icebox.misc.AvatarContract;
import com.sysato.icebox.core.IceboxRepository;
import com.sysato.icebox.core.bean.AppVersion;
import com.sysato.icebox.util.CollectionUtils;

import java.io.IOException;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import retrofit2.Response;

public class SettingsPresenter extends FridgePresenterImpl<AvatarContract.View> implements AvatarContract.Presenter {

    /**
     * Holds only the latest download subscription. Each updateProfile call overwrites it, so
     * disposeDownload can cancel the newest download but not earlier ones.
     */
    private Disposable downloadDisposable;

    @Inject
    public SettingsPresenter(UserRepository userRepository, IceboxRepository iceboxCoreRepository, RemoteControlManager remoteControlManager) {
        super(userRepository, iceboxCoreRepository, remoteControlManager);
    }


    /**
     * The logout call yields a Retrofit Response, so an HTTP error status arrives in onNext and is
     * told apart with isSuccessful (codes 200 to 299). onError covers failures with no response at
     * all, shown as a network hint.
     */
    @Override
    public void loadProfile() {
        addToComposite(dataManager.logout()
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<Response<String>>() {
                    @Override
                    public void onNext(Response<String> response) {
                        if (response.isSuccessful()) {
                            // 清除 Toke、账号密码、保存登陆状态、更新ui
                            dataManager.setLoginToken("");
                            dataSource.clearSyncRecords();
                            dataManager.setAccount("");
                            dataManager.setPassword("");
                            dataManager.setLoginStatus(false);
                            dataManager.clearUserAuthInfo();
                            // The view is told, and the bus event posted, only after every stored
                            // value has been cleared.
                            view.onAvatarSaved();
                            RxBus.getInstance().post(new EmptyHolder());
                        } else {
                            // Reading the error body can throw. That failure is printed, and the
                            // view gets a generic failure message.
                            try {
                                view.showAvatarUrl("退出登录失败：" + response.errorBody().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                                view.showAvatarUrl("退出登录失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showAvatarUrl("退出登录失败，请检查网络");
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * The version check result goes to showVersionInfo; on failure the text from
     * CollectionUtils.getErrorMessage is shown through showNickname.
     */
    @Override
    public void loadAvatar() {
        addToComposite(dataSource.checkAppVersion()
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<AppVersion>() {
                    @Override
                    public void onNext(AppVersion version) {
                        view.showVersionInfo(version);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showNickname(CollectionUtils.getErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    public String getAvatarUrl() {
        return dataSource.getFridgeName();
    }

    /**
     * Does nothing when no download has started or the latest one is already disposed.
     */
    public void disposeDownload() {
        if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
            downloadDisposable.dispose();
        }
    }

    /**
     * queryStatus emits Integer progress values shown through showAvatarProgress. Completion calls
     * onUploadDone, and an error shows a download-failed message. The disposable is kept in the
     * field and also added to the composite.
     */
    @Override
    public void updateProfile(String versionName, String url) {
        downloadDisposable = dataManager.queryStatus(versionName, url)
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        view.showAvatarProgress(integer);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showUploadMessage("下载失败");
                    }

                    @Override
                    public void onComplete() {
                        view.onUploadDone();
                    }
                });
        addToComposite(downloadDisposable);
    }

    /**
     * The form fields are the current account and the fixed account type tel. The bitmap is
     * written to the account's cache file only after the reply is unwrapped successfully, and then
     * onNoAvatar is called; any error goes to onAvatarError.
     */
    @Override
    public void saveAvatar(Bitmap bitmap) {
        Map<String, String> maps = new ArrayMap<>();
        maps.put("account", getAccount());
        maps.put("accountType", "tel");
        addToComposite(dataSource.uploadAvatar(maps, bitmap)
                .compose(RxTransformers.ioMainSingleTransformer())
                .compose(RxTransformers.unwrapBaseResponseTransformer())
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        AppUtils.saveBitmap(bitmap, AppUtils.getCacheFilePath(getAccount()), true);
                        view.onNoAvatar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onAvatarError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Writes the given string as the fridge name directly and returns nothing.
     */
    @Override
    public void uploadAvatar(String name) {
        this.dataSource.setFridgeName(name);
    }


}
