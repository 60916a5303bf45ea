package com.sysato.common.util;

import com.sysato.common.core.bean.BaseResponse;
import com.sysato.common.exception.BaseException;
import com.sysato.common.exception.NetworkException;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;

import io.a.ab;
import io.a.ad;
import io.a.ag;
import io.a.ah;
import io.a.l_2;
import io.a.r;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * 转换
 */

public class RxTransformers {

    private static <T> ab<T> createObservable(final T parameter) {
        return ab.create(emitter -> emitValue(parameter, emitter));
    }

    private static ag unwrapResponse(BaseResponse pojo) throws Exception {
        if (pojo.getCode() == 0) {
            // Success emits a new placeholder object, not the payload, so subscribers learn only
            // that the code was 0.
            return createObservable((Object) CastUtils.cast(new Object()));
        } else {
            // Any nonzero code becomes a BaseException carrying the server message.
            return ab.error(new BaseException(pojo.getMsg()));
        }
    }

    private static ag unwrapBaseResponseSingle(ab single) {
        return single.flatMap((io.a.f.h<BaseResponse, ag>) RxTransformers::unwrapResponse);
    }

    private static ag unwrapHttpResponseSingle(final boolean shouldProcessError, ab single) {
        return single.flatMap((io.a.f.h<Response, ag>) (response) -> handleHttpResponse(shouldProcessError, response));
    }

    private static ag handleHttpResponse(boolean shouldProcessError, Response response) throws Exception {
        if (response.isSuccessful()) {
            return createObservable(response.body());
        } else {
            // A 400 turns the error body text into a BaseException. A 500 gives a NetworkException
            // with that text only when shouldProcessError is true, otherwise the default message.
            // Any other failure becomes an HttpException wrapping the response.
            if (response.code() == 400) {
                return ab.error(new BaseException(response.errorBody().string()));
            } else if (response.code() == 500) {
                return ab.error(new NetworkException(shouldProcessError ? response.errorBody().string() : NetworkException.defaultMessage()));
            } else {
                return ab.error(new HttpException(response));
            }
        }
    }

    public static <T> ah<T, T> ioMainSingleTransformer() {
        return RxTransformers::subscribeIoObserveMain;
    }

    public static <T> ah<T, T> bindUntilPause(android.arch.lifecycle.e provider) {
        // The binding ends at the provider's ON_PAUSE event.
        return AndroidLifecycle.a(provider).bindUntilEvent(android.arch.lifecycle.c.a_2.ON_PAUSE);
    }

    public static <T> ah<Response<T>, T> httpResponseTransformer(final boolean shouldProcessError) {
        return single -> unwrapHttpResponseSingle(shouldProcessError, single);
    }

    private static org.d.b_2 ioMainFlowable(l_2 flowable) {
        return flowable.c(io.a.m.b_2.b())
                .a(io.a.a.b.a_2.a());
    }

    private static void emitValue(Object parameter, ad emitter) throws Exception {
        // An exception thrown while emitting is passed to emitter.a rather than escaping
        // emitValue.
        try {
            emitter.a(parameter);
            emitter.Q_();
        } catch (Exception e) {
            emitter.a(e);
        }
    }

    private static ag unwrapData(BaseResponse pojo) throws Exception {
        // Code 0 with null data still fails, with the server message.
        if (pojo.getCode() == 0 && pojo.getData() != null) {
            return createObservable(pojo.getData());
        } else {
            return ab.error(new BaseException(pojo.getMsg()));
        }
    }

    private static ag unwrapDataSingle(ab single) {
        return single.flatMap((io.a.f.h<BaseResponse, ag>) RxTransformers::unwrapData);
    }

    public static <T> ah<T, T> bindUntilDestroy(android.arch.lifecycle.e provider) {
        // The binding ends at the provider's ON_DESTROY event.
        return AndroidLifecycle.a(provider).bindUntilEvent(android.arch.lifecycle.c.a_2.ON_DESTROY);
    }

    public static <T> r<T, T> ioMainFlowableTransformer() {
        return RxTransformers::ioMainFlowable;
    }

    private static ag subscribeIoObserveMain(ab single) {
        return single.subscribeOn(io.a.m.b_2.b())
                .observeOn(io.a.a.b.a_2.a());
    }

    public static <T> ah<BaseResponse<T>, T> unwrapDataTransformer() {
        return RxTransformers::unwrapDataSingle;
    }

    public static <T> ah<T, T> bindLifecycle(android.arch.lifecycle.e provider) {
        return AndroidLifecycle.a(provider).bindToLifecycle();
    }

    public static <T> ah<BaseResponse<T>, T> unwrapBaseResponseTransformer() {
        return RxTransformers::unwrapBaseResponseSingle;
    }

    public static <T> ah<Response<T>, T> plainHttpResponseTransformer() {
        // With false, a 500 error carries the default message instead of the server's body text.
        return httpResponseTransformer(false);
    }
}
