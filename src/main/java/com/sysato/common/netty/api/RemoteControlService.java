/*
 * Runs the socket connection as a started Android service. On creation it starts a SocketThread
 * with its own looper and waits on the main thread for the thread's ready event. It then keeps the
 * thread's handler and asks it to connect. All socket work is posted as messages to that handler,
 * and a request made while the handler is not set is dropped. Callbacks from the thread arrive
 * through ConnectionListener and are re-posted to a main-thread handler, which passes them to the
 * injected manager.
 */
package com.sysato.common.netty.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.sysato.common.base.BaseService;
import com.sysato.common.netty.ChannelFutureCallback;
import com.sysato.common.netty.ConnectionListener;
import com.sysato.common.util.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;

public class RemoteControlService extends BaseService implements ConnectionListener {

    private static final String TAG = RemoteControlService.class.getSimpleName();

    private NetworkReceiver receiver;
    private Handler threadHandler;
    private Handler eventHandler;
    private SocketThread socketThread;
    private Disposable threadEvents;
    /**
     * Set in onDestroy so that a ready event arriving after destruction shuts the new thread down
     * instead of connecting.
     */
    private boolean destroyed;
    private final int MSG_MESSAGE = 1;
    private final int MSG_EVENTS = 2;
    public class NetworkReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                // Only a connected, available Wi-Fi or mobile network triggers a connect request;
                // a null active network logs nothing.
                ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = manager.getActiveNetworkInfo();
                if (info != null) {
                    if (NetworkInfo.State.CONNECTED == info.getState() && info.isAvailable()) {
                        if (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_MOBILE) {
                            Logger.info(TAG, networkTypeName(info.getType()) + "已连接...,重新连接NettyClient");

                            //连接成功
                            RemoteControlService.this.requestConnect();
                        }
                    } else {
                        Logger.info(TAG, networkTypeName(info.getType()) + "已断开...");
                    }
                }
            }
        }
    }

    private String networkTypeName(int type) {
        String msg = "未知类型网络";
        if (type == ConnectivityManager.TYPE_MOBILE) {
            msg = "移动数据";
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            msg = "WIFI网络";
        }

        return msg;
    }

    /**
     * Runs on the main thread when the socket thread emits its ready code; the code value is not
     * read. The thread's handler only exists once run() has started, so it is fetched here and not
     * in startSocketThread.
     */
    private void onThreadReady(Integer code) throws Exception {
        if (destroyed) {
            Message.obtain(this.socketThread.getHandler(), SocketThread.MSG_QUIT).sendToTarget();
            threadEvents.dispose();
            return;
        }
        this.threadHandler = this.socketThread.getHandler();
        requestConnect();
    }

    private void handleServerMessage(String message) throws JSONException {
        nettyClient.dispatchMessage(message);
    }

    /**
     * The subscription must happen before start(), because subscribing is what hands the emitter
     * to the thread; run() emits nothing if no emitter is set yet.
     */
    private void startSocketThread() {
        this.socketThread = new SocketThread();
        this.socketThread.setListener(this);

        Observable<Integer> events = this.socketThread.observeEvents();
        threadEvents = events.observeOn(AndroidSchedulers.mainThread())
                .subscribe(code -> onThreadReady(code));

        this.socketThread.start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented...");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startSocketThread();
        // Hands this instance to the injected manager so that the manager's send, connect and
        // disconnect calls reach this service.
        nettyClient.setService(this);

        receiver = new NetworkReceiver();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, filter);

        // Built in onCreate on the main thread, so state codes and messages relayed from the
        // socket thread are handled on the main thread.
        this.eventHandler = new ServiceHandler();
    }

    /**
     * threadHandler is null until the ready event and again after onDestroy, and each request
     * method checks it here before posting.
     */
    private boolean isHandlerReady() {
        if (threadHandler == null) {
            Logger.debug(TAG, "Socket thread not yet ready !!! return");
            return false;
        }

        return true;
    }

    public void requestConnect() {
        if (!isHandlerReady()) {
            return;
        }

        Message.obtain(threadHandler, SocketThread.MSG_CONNECT).sendToTarget();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug(TAG, "RemoteControlService onDestroy");
        destroyed = true;

        if (receiver != null) {
            unregisterReceiver(receiver);
        }

        if (isHandlerReady()) {
            Message.obtain(threadHandler, SocketThread.MSG_QUIT).sendToTarget();
            threadHandler = null;
            threadEvents.dispose();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.debug(TAG, "RemoteControlService onStartCommand");
        // START_STICKY asks the system to recreate the service after it has been killed.
        return START_STICKY;
    }

    @Override
    public void onStateChanged(int code) {
        String msg = "unknown service status change code [" + code + "]";
        switch (code) {
            case 0:
                msg = "NettyClient connection occur an error.";
                break;
            case 1:
                msg = "NettyClient connect to server success.";
                break;
            case 2:
                msg = "NettyClient connection is closed.";
                break;
            case 3:
                msg = "NettyClient is reconnecting to server.";
                break;
        }
        Logger.info(TAG, msg);

        // deliver connectivity events to main thread.
        Message message = Message.obtain(eventHandler, MSG_EVENTS);
        message.arg1 = code;
        message.sendToTarget();
    }

    @Override
    public void onMessage(String message) {
        Logger.info(TAG, "收到服务器推送:"+message);

        // deliver server message to main thread.
        Message msg = Message.obtain(eventHandler, MSG_MESSAGE);
        msg.obj = message;
        msg.sendToTarget();
    }

    private class ServiceHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // A parse failure is logged with the raw text and that message is dropped, so later
            // messages are still handled.
            switch (msg.what) {
                case MSG_MESSAGE:
                    try {
                        RemoteControlService.this.handleServerMessage((String)msg.obj);
                    } catch (JSONException e) {
                        Logger.error(TAG, "远程服务器响应数据解析出错, message:" + msg.obj);
                    }
                    break;
                case MSG_EVENTS:
                    RemoteControlService.this.nettyClient.onStatusChanged(msg.arg1);
                    break;
            }

        }
    }


    /**
     * The quit makes the socket thread disconnect and end its looper. Clearing socketThread makes
     * isConnected report false from then on, and stopSelf leads to onDestroy.
     */
    public void shutdown() {
        if (isHandlerReady()) {
            Message.obtain(threadHandler, SocketThread.MSG_QUIT).sendToTarget();
            socketThread = null;
        }

        stopSelf();
    }

    public boolean isConnected() {
        boolean rc = false;
        if(this.socketThread != null){
            rc = socketThread.isConnected();
        }

        return rc;
    }

    /**
     * Before the ready event the request is dropped and the callback is not called.
     */
    public void sendRequest(String message, ChannelFutureCallback callback) {
        if (!isHandlerReady()) {
            return;
        }

        Message msg = Message.obtain(threadHandler, SocketThread.MSG_SEND);
        msg.obj = new ServiceRequest(message, callback);

        msg.sendToTarget();
    }

    public void requestReconnect() {
        if (!isHandlerReady()) {
            return;
        }

        Message.obtain(threadHandler, SocketThread.MSG_RECONNECT).sendToTarget();
    }
}
