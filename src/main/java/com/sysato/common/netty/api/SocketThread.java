/*
 * Worker thread that owns a looper and performs every TcpClient request on it. Requests arrive as
 * message codes through the handler created in run(), and TcpClient callbacks are relayed
 * unchanged to a single ConnectionListener. observeEvents tells a subscriber when that handler
 * exists: run() emits 1 and completes once the looper is prepared. A quit message disconnects and
 * ends the looper, and then the thread finishes.
 */
package com.sysato.common.netty.api;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sysato.common.netty.ConnectionListener;
import com.sysato.common.netty.TcpClient;

import io.reactivex.Emitter;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class SocketThread extends Thread implements ConnectionListener {
  public static final int MSG_CONNECT = 1;
  public static final int MSG_RESERVED = 2;
  public static final int MSG_RECONNECT = 3;
  public static final int MSG_SEND = 4;
  public static final int MSG_QUIT = 5;

  private TcpClient client;
  private Handler handler;
  private Emitter<Integer> emitter;
  private ConnectionListener listener;

  public SocketThread() {
    // Makes this thread the client's listener, so client callbacks reach the service through this
    // object with no thread switch here.
    this.client = TcpClient.getInstance();
    this.client.setListener(this);
  }

  private void sendRequest(ServiceRequest request) {
    this.client.sendMessage(request.getContent(), request.getCallback());
  }

  private void setEmitter(ObservableEmitter emitter) throws Exception {
    this.emitter = emitter;
  }

  private void connectIfNeeded() {
    if (!this.client.isConnected()) {
      this.client.connect();
    }
  }

  /**
   * Closes an open connection, then connects again.
   */
  private void reconnect() {
    if (this.client.isConnected()) {
      this.client.close();
    }
    this.client.connect();
  }

  private void disconnect() {
    if (this.client.isConnected()) {
      this.client.stop();
    }
  }

  /**
   * Runs on this thread from MSG_QUIT, so myLooper is this thread's looper; quitting it makes
   * Looper.loop() return in run().
   */
  private void quit() {
    disconnect();
    Looper.myLooper().quit();
  }

  public ConnectionListener getListener() {
    return listener;
  }

  @Override
  public void onStateChanged(int code) {
    if (this.listener != null) {
      this.listener.onStateChanged(code);
    }
  }

  public void setHandler(Handler handler) {
    this.handler = handler;
  }

  public void setListener(ConnectionListener listener) {
    this.listener = listener;
  }

  @Override
  public void onMessage(String message) {
    if (this.listener != null) {
      this.listener.onMessage(message);
    }
  }

  public boolean isConnected() {
    return this.client.isConnected();
  }


  private class ThreadHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case MSG_CONNECT:
          connectIfNeeded();
          break;
        case MSG_RECONNECT:
          reconnect();
          break;
        case MSG_SEND:
          ServiceRequest sr = (ServiceRequest) msg.obj;
          sendRequest(sr);
          break;
        case MSG_QUIT:
          quit();
          break;
      }
    }
  }

  public Handler getHandler() {
    return this.handler;
  }


  /**
   * The emitter is stored only on subscription, and a later subscriber replaces it.
   */
  public Observable<Integer> observeEvents() {
    SocketThread self = this;
    return Observable.create(emitter -> self.setEmitter(emitter));
  }


  @Override
  public void run() {
    Looper.prepare();
    // Created after Looper.prepare(), so the handler binds to this thread's looper and every
    // client request runs here.
    this.handler = new ThreadHandler();

    if (this.emitter != null) {
      this.emitter.onNext(1);
      this.emitter.onComplete();
    }

    Looper.loop();
    super.run();
  }

}
