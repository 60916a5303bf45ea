/*
 * Base RxJava observer that turns errors into a message on a FridgeView; subclasses supply onNext,
 * and completion does nothing.
 */
package com.sysato.icebox.subscriber;

import android.text.TextUtils;
import android.util.Log;

import com.peiqifresh.icebox.R;
import com.sysato.common.exception.BaseException;
import com.sysato.common.util.Logger;
import com.sysato.icebox.app.App;
import com.sysato.icebox.base.view.FridgeView;

import io.reactivex.observers.DisposableObserver;

import retrofit2.HttpException;

public abstract class ErrorSubscriber<T> extends DisposableObserver<T> {

    private FridgeView view;
    private String errorMessage;
    /**
     * Defaults to true, so unless a constructor says otherwise, an error also switches the view to
     * its empty state.
     */
    private boolean dismissOnError = true;

    protected ErrorSubscriber(FridgeView view) {
        this.view = view;
    }

    protected ErrorSubscriber(FridgeView view, String errorMessage) {
        this.view = view;
        this.errorMessage = errorMessage;
    }

    protected ErrorSubscriber(FridgeView view, boolean dismissOnError) {
        this.view = view;
        this.dismissOnError = dismissOnError;
    }

    protected ErrorSubscriber(FridgeView view, String errorMessage, boolean dismissOnError) {
        this.view = view;
        this.errorMessage = errorMessage;
        this.dismissOnError = dismissOnError;
    }

    @Override
    public void onError(Throwable e) {
        // The stack trace is logged before the null check, so errors are recorded even when there
        // is no view.
        Logger.e(Log.getStackTraceString(e));
        if (view == null) {
            return;
        }
        // Picks one message: a non-empty fixed errorMessage wins, then a BaseException's own
        // message, then the http_error string for an HttpException, else unKnown_error; e.g. an
        // HttpException with no fixed message shows http_error.
        if (errorMessage != null && !TextUtils.isEmpty(errorMessage)) {
            view.showMessage(errorMessage);
        } else if (e instanceof BaseException) {
            view.showMessage(e.getMessage());
        } else if (e instanceof HttpException) {
            view.showMessage(App.getInstance().getString(R.string.http_error));
        } else {
            view.showMessage(App.getInstance().getString(R.string.unKnown_error));
        }
        if (dismissOnError) {
            view.showEmpty();
        }
    }

    @Override
    public void onComplete() {

    }

}
