/*
 * Provides reusable RxJava 2 transformers for threading, lifecycle binding and unwrapping server
 * responses. Each public factory returns a reference to a private helper. For response unwrapping,
 * the helper flatMaps every upstream item into either a one-item Observable made by
 * createObservable or an Observable.error carrying a BaseException, NetworkException or retrofit
 * HttpException. The threading helpers subscribe on the io scheduler and deliver on the Android
 * main thread. The lifecycle factories delegate to the AndroidLifecycle provider of the given
 * owner.
 */
package com.sysato.common.util;

import com.sysato.common.core.bean.BaseResponse;
import com.sysato.common.exception.BaseException;
import com.sysato.common.exception.NetworkException;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * 转换
 */

public class RxTransformers {

    private static <T> Observable<T> createObservable(final T parameter) {
        // Each value becomes an Observable that emits it once and then completes, so flatMap
        // passes exactly one item downstream per response.
        return Observable.create(emitter -> emitValue(parameter, emitter));
    }

    private static ObservableSource unwrapResponse(BaseResponse pojo) throws Exception {
        // On success this emits a freshly created Object rather than the response data, so
        // subscribers learn only that the call succeeded; any nonzero code becomes a BaseException
        // carrying the server message.
        if (pojo.getCode() == 0) {
            return createObservable((Object) CastUtils.cast(new Object()));
        } else {
            return Observable.error(new BaseException(pojo.getMsg()));
        }
    }

    private static ObservableSource unwrapBaseResponseSingle(Observable single) {
        return single.flatMap((Function<BaseResponse, ObservableSource>) RxTransformers::unwrapResponse);
    }

    private static ObservableSource unwrapHttpResponseSingle(final boolean shouldProcessError, Observable single) {
        // Each retrofit Response is unwrapped independently; the flag is captured here and decides
        // how a 500 body is reported.
        return single.flatMap((Function<Response, ObservableSource>) (response) -> handleHttpResponse(shouldProcessError, response));
    }

    private static ObservableSource handleHttpResponse(boolean shouldProcessError, Response response) throws Exception {
        // A 2xx status emits the body. A 400 turns the error body text into a BaseException. A 500
        // gives a NetworkException whose message is the body only when shouldProcessError is true,
        // and the default message otherwise. Any other status, for example 404, becomes a retrofit
        // HttpException.
        if (response.isSuccessful()) {
            return createObservable(response.body());
        } else {
            if (response.code() == 400) {
                return Observable.error(new BaseException(response.errorBody().string()));
            } else if (response.code() == 500) {
                return Observable.error(new NetworkException(shouldProcessError ? response.errorBody().string() : NetworkException.defaultMessage()));
            } else {
                return Observable.error(new HttpException(response));
            }
        }
    }

    public static <T> ObservableTransformer<T, T> ioMainSingleTransformer() {
        return RxTransformers::subscribeIoObserveMain;
    }

    public static <T> ObservableTransformer<T, T> bindUntilPause(android.arch.lifecycle.LifecycleOwner provider) {
        // The returned transformer ends the stream when the owner reaches ON_PAUSE.
        return AndroidLifecycle.createLifecycleProvider(provider).bindUntilEvent(android.arch.lifecycle.Lifecycle.Event.ON_PAUSE);
    }

    public static <T> ObservableTransformer<Response<T>, T> httpResponseTransformer(final boolean shouldProcessError) {
        return single -> unwrapHttpResponseSingle(shouldProcessError, single);
    }

    private static org.reactivestreams.Publisher ioMainFlowable(Flowable flowable) {
        // Upstream work runs on the io scheduler while items and terminal events arrive on the
        // main thread.
        return flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static void emitValue(Object parameter, ObservableEmitter emitter) throws Exception {
        // An exception thrown while emitting is passed to emitter.onError rather than escaping
        // emitValue.
        try {
            emitter.onNext(parameter);
            // Completing right after the single onNext is what makes each created Observable carry
            // exactly one item.
            emitter.onComplete();
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    private static ObservableSource unwrapData(BaseResponse pojo) throws Exception {
        // Both conditions are required. For example, code 0 with null data still produces a
        // BaseException using getMsg(), so subscribers never receive null data.
        if (pojo.getCode() == 0 && pojo.getData() != null) {
            return createObservable(pojo.getData());
        } else {
            return Observable.error(new BaseException(pojo.getMsg()));
        }
    }

    private static ObservableSource unwrapDataSingle(Observable single) {
        return single.flatMap((Function<BaseResponse, ObservableSource>) RxTransformers::unwrapData);
    }

    public static <T> ObservableTransformer<T, T> bindUntilDestroy(android.arch.lifecycle.LifecycleOwner provider) {
        // The stream is ended at ON_DESTROY, so it keeps running through pause and stop.
        return AndroidLifecycle.createLifecycleProvider(provider).bindUntilEvent(android.arch.lifecycle.Lifecycle.Event.ON_DESTROY);
    }

    public static <T> FlowableTransformer<T, T> ioMainFlowableTransformer() {
        return RxTransformers::ioMainFlowable;
    }

    private static ObservableSource subscribeIoObserveMain(Observable single) {
        return single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> unwrapDataTransformer() {
        return RxTransformers::unwrapDataSingle;
    }

    public static <T> ObservableTransformer<T, T> bindLifecycle(android.arch.lifecycle.LifecycleOwner provider) {
        // Unlike the two fixed-event variants, the provider picks the ending event from the
        // owner's current lifecycle state.
        return AndroidLifecycle.createLifecycleProvider(provider).bindToLifecycle();
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> unwrapBaseResponseTransformer() {
        return RxTransformers::unwrapBaseResponseSingle;
    }

    public static <T> ObservableTransformer<Response<T>, T> plainHttpResponseTransformer() {
        // With false, a 500 response reports NetworkException's default message instead of the
        // server's error body.
        return httpResponseTransformer(false);
    }
}
