/*
 * Presenter behind the food-classify detail contract, used here for joining a group.
 * getClassifyById is a direct repository lookup. After attach, every IntentHolder posted on the
 * bus passes its Intent to the view's handleIntent. renameClassify sends a join request, closes
 * the page on success, and otherwise picks one of three messages from the error.
 */
package com.sysato.icebox.presenter;

import android.arch.lifecycle.LifecycleOwner;

import com.peiqifresh.icebox.R;
import com.sysato.common.bus.RxBus;
import com.sysato.common.core.UserRepository;
import com.sysato.common.core.event.IntentHolder;
import com.sysato.common.exception.BaseException;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.common.util.RxTransformers;
import com.sysato.icebox.app.App;
import com.sysato.icebox.base.presenter.FridgePresenterImpl;
import com.sysato.icebox.sync.FoodClassifyDetailContract;
import com.sysato.icebox.core.IceboxRepository;
import com.sysato.icebox.core.bean.FoodClassify;

import javax.inject.Inject;

import io.reactivex.observers.DisposableObserver;

public class JoinGroupPresenter extends FridgePresenterImpl<FoodClassifyDetailContract.View> implements FoodClassifyDetailContract.Presenter {

    @Inject
    public JoinGroupPresenter(UserRepository userRepository, IceboxRepository iceboxCoreRepository, RemoteControlManager remoteControlManager) {
        super(userRepository, iceboxCoreRepository, remoteControlManager);
    }

    @Override
    public FoodClassify getClassifyById(long id) {
        return dataSource.findClassify(id);
    }

    @Override
    public void attachView(FoodClassifyDetailContract.View foodClassifyDetailContract) {
        super.attachView(foodClassifyDetailContract);
        observeGroupEvents();
    }

    /**
     * The view is cast to LifecycleOwner for the bus subscription, so it must implement that
     * interface; only an onNext lambda is supplied.
     */
    private void observeGroupEvents() {
        RxBus.getInstance()
                .toObservable((LifecycleOwner) view, IntentHolder.class)
                .subscribe((intentHolder) -> handleGroupEvent(intentHolder));
    }

    /**
     * Declared to throw Exception so it fits the RxJava Consumer used in the subscribe lambda.
     */
    private void handleGroupEvent(IntentHolder intentHolder) throws Exception {
        view.handleIntent(intentHolder.getIntent());
    }

    /**
     * Calls joinGroup with the code first and the name second, the reverse of this method's
     * parameter order.
     */
    @Override
    public void renameClassify(String groupName, String groupCode) {
        addToComposite(dataSource.joinGroup(groupCode, groupName)
                .compose(RxTransformers.ioMainSingleTransformer())
                .compose(RxTransformers.unwrapBaseResponseTransformer())
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object classifyInfoResponse) {
                        view.finishPage();
                    }

                    // Only BaseException messages are inspected. One containing the
                    // already-in-this-group text is shown as is. One containing the
                    // joined-another-group text is replaced by a fixed prompt to leave first.
                    // Anything else, including network errors, shows the join_group_fail resource.
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof BaseException) {
                            if (e.getMessage().contains("您已加入该群")) {
                                view.showMessage(e.getMessage());
                                return;
                            } else if (e.getMessage().contains("您已加入其他群")) {
                                view.showMessage("您已加入其他群，请先退出再执行此操作！");
                                return;
                            }
                        }
                        view.showMessage(App.getInstance().getString(R.string.join_group_fail));
                    }

                    @Override
                    public void onComplete() {
                    }
                })
        );
    }
}
