/*
 * Base Android service whose repository and remote-control client are filled in by Dagger Android
 * injection. It collects Rx subscriptions added by subclasses and clears them when the service is
 * destroyed. onBind returns null, so it can be started but not bound.
 */
package com.sysato.common.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BaseService extends Service {

    @Inject
    protected UserRepository coreManager;
    @Inject
    protected RemoteControlManager nettyClient;
    private CompositeDisposable disposables;

    /**
     * Creates the container on first use, so a service that never subscribes allocates none.
     */
    protected void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // Injecting before super.onCreate sets the fields before subclass code that runs after its
        // own super call uses them.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        if (disposables != null) {
            // clear disposes each subscription but leaves the container usable, unlike dispose.
            disposables.clear();
        }
        super.onDestroy();
    }
}
