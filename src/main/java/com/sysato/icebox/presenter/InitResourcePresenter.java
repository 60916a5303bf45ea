/*
 * Prepares local classification resources at startup, then lets the splash view move on.
 * loadSplash picks one of three paths from the data manager's flags: first run unzips the bundled
 * icons and imports the bundled classification list, a pending resource update also deletes the
 * old picture folders first, and otherwise it navigates at once. Setup runs on the computation
 * scheduler and reports back on the main thread, and the flags change only after setup emits true.
 */
package com.sysato.icebox.presenter;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.peiqifresh.icebox.R;
import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.common.util.Logger;
import com.sysato.icebox.app.App;
import com.sysato.icebox.app.Constants;
import com.sysato.icebox.base.presenter.FridgePresenterImpl;
import com.sysato.icebox.core.IceboxRepository;
import com.sysato.icebox.core.bean.FoodClassify;
import com.sysato.icebox.subscriber.ErrorSubscriber;
import com.sysato.icebox.util.CollectionUtils;
import com.sysato.icebox.weather.SplashContract;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InitResourcePresenter extends FridgePresenterImpl<SplashContract.View2> implements SplashContract.Presenter {

    @Inject
    public InitResourcePresenter(UserRepository core, IceboxRepository iceboxCore, RemoteControlManager nettyApi) {
        super(core, iceboxCore, nettyApi);
    }

    /**
     * Streams the JSON array one element at a time and marks each parsed entry as an original
     * local classification before writing them all.
     */
    private void loadGoodsClassify() throws IOException {
        InputStream inputStream = App.getInstance().getAssets().open("GoodsClassify.json");
        JsonReader jsonReader = new JsonReader(new InputStreamReader(inputStream));
        List<FoodClassify> classifies = new ArrayList<>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            Gson gson = new Gson();
            FoodClassify classify = gson.fromJson(jsonReader, FoodClassify.class);
            classify.setServerId(-1L); // -1 表示本地的原始分类
            classify.setOriginal(true);
            classifies.add(classify);
        }
        jsonReader.endArray();
        jsonReader.close();
        inputStream.close();

        // The following insertOrReplaceInTx writes the list in one greenDAO transaction, replacing
        // rows with the same key, so repeating the import on a later update does not duplicate
        // entries.
        Logger.info("初始化食材类型资源：" + classifies.toString());
        ((App) App.getInstance()).initGreenDao().getClassifyDao().insertOrReplaceInTx(classifies);
    }

    private void initAllResources(ObservableEmitter<Boolean> e) throws Exception {
        // Removes each root classification folder, plus one extra fixed folder, so icons from the
        // previous resources do not survive the unzip.
        for (int i = 0; i < Constants.ROOT_CLASSIFY_NAMES.length; i++) {
            CollectionUtils.delete(Constants.PICTURE_DIR + File.separator + Constants.ROOT_CLASSIFY_NAMES[i]);
        }
        CollectionUtils.delete(Constants.PICTURE_DIR + File.separator + "土特产");
        // Any exception here stops the chain before onNext, and Observable.create routes it to
        // onError.
        copyClassifyIcons();
        loadGoodsClassify();
        e.onNext(true);
        e.onComplete();
    }

    /**
     * First-run variant of initAllResources without the folder deletion.
     */
    private void initResourcesOnly(ObservableEmitter<Boolean> e) throws Exception {
        copyClassifyIcons();
        loadGoodsClassify();
        e.onNext(true);
        e.onComplete();
    }

    /**
     * Extracts the bundled icon archive into the picture directory.
     */
    private void copyClassifyIcons() throws IOException {
        CollectionUtils.unzip(App.getInstance().getAssets().open("classifyIcon.zip"), Constants.PICTURE_DIR);
    }

    @Override
    public void loadSplash() {
        Observable<Boolean> observable;
        ErrorSubscriber<Boolean> subscriber;
        // The first-run check wins over the update check, so a fresh install runs only the shorter
        // setup and marks resources updated.
        if (dataManager.isFirstRun()) {
            view.showSplash();
            observable = Observable.<Boolean>create(this::initResourcesOnly)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread());
            subscriber = new ErrorSubscriber<Boolean>(view, App.getInstance().getString(R.string.init_res_fail), true) {
                @Override
                public void onNext(Boolean result) {
                    // Flags are set only on success, so a failed setup runs again on the next
                    // launch.
                    dataManager.setFirstRun(false);
                    dataManager.markResourceUpdated();
                    view.navigateNext();
                }
            };
        } else if (dataManager.isResourceUpdateNeeded()) {
            view.showSplash();
            observable = Observable.<Boolean>create(this::initAllResources)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread());
            subscriber = new ErrorSubscriber<Boolean>(view, App.getInstance().getString(R.string.init_res_fail), true) {
                @Override
                public void onNext(Boolean result) {
                    dataManager.markResourceUpdated();
                    view.navigateNext();
                }
            };
        } else {
            // Nothing to prepare: navigate immediately and skip the subscription.
            view.navigateNext();
            return;
        }
        // Both setup paths share this single registration with the presenter's composite.
        addToComposite(observable.subscribeWith(subscriber));
    }
}
