/*
 * Adapts a completed Netty ChannelFuture into onSuccess or onFailure calls; subclasses are passed
 * to addListener and run when the future completes.
 */
package com.sysato.common.netty;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.util.concurrent.Future;

/**
 *
 * Future的封装类(ChannelFuture)，调用addListener()方法后回调，
 * 需继承并实现方法onSuccess()、onFailure()(需要时可重写handleResult()方法)
 *
 */
public abstract class ChannelFutureCallback implements ChannelFutureListener {
    public void handleResult(ChannelFuture future) throws Exception {
        if (future.isSuccess()) {
            onSuccess();
        } else {
            onFailure(future.cause());
        }
        // This runs after the dispatch, so the failure is still printed even when onFailure has
        // already handled it.
        if (future.cause() != null) future.cause().printStackTrace();
    }

    public abstract void onSuccess();

    public abstract void onFailure(Throwable cause);

    @Override
    public void operationComplete(ChannelFuture future) throws Exception {
        ChannelFuture channelFuture = (ChannelFuture) future;
        handleResult(channelFuture);
    }

}
