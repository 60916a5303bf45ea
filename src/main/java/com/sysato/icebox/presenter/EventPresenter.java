/*
 * Forwards FoodCountHolder events from the RxBus to the SyncStatusContract view. loadStatus
 * subscribes to the bus, and notifyStateChanged hands each event to view.onStateChanged.
 */
package com.sysato.icebox.presenter;

import android.arch.lifecycle.LifecycleOwner;

import com.sysato.common.bus.RxBus;
import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.icebox.base.presenter.FridgePresenterImpl;
import com.sysato.icebox.sync.SyncStatusContract;
import com.sysato.icebox.core.IceboxRepository;
import com.sysato.icebox.core.holder.FoodCountHolder;

import javax.inject.Inject;

public class EventPresenter extends FridgePresenterImpl<SyncStatusContract.View> implements SyncStatusContract.Presenter {

    @Inject
    public EventPresenter(UserRepository core, IceboxRepository iceboxCore, RemoteControlManager netty) {
        super(core, iceboxCore, netty);
    }


    /**
     * The view must implement LifecycleOwner, or the cast throws ClassCastException, so call this
     * only after a view is attached.
     */
    @Override
    public void loadStatus() {
        RxBus.getInstance().toObservable((LifecycleOwner) view, FoodCountHolder.class)
                .subscribe(this::notifyStateChanged);
    }

    /**
     * Declared with throws Exception to match RxJava's Consumer, so the method reference can serve
     * as the onNext callback.
     */
    private void notifyStateChanged(FoodCountHolder holder) throws Exception {
        view.onStateChanged(holder);
    }
}
