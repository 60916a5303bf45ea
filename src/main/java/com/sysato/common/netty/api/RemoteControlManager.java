/*
 * Connects app code to the background socket service. start() launches RemoteControlService, which
 * registers itself here through setService. From then on, outgoing commands are turned into JSON
 * with Gson and handed to the service. Connection state codes and server messages come back
 * through onStatusChanged and dispatchMessage and are passed on to the registered
 * ConnectionListener objects. State code 1 triggers a login command carrying the session token and
 * account, and a successful heartbeat response is answered with a heartbeat. Before setService and
 * after disconnect, sends are dropped and isConnected reports false.
 */
package com.sysato.common.netty.api;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.ChannelFutureCallback;
import com.sysato.common.netty.ConnectionListener;
import com.sysato.common.netty.bean.BaseSendCommand;
import com.sysato.common.netty.config.Protocol;
import com.sysato.common.util.Logger;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteControlManager {
  private static final String TAG = "b";
  /**
   * Each listener receives every state code and every successful server message; addListener
   * rejects null and duplicates, so a listener is called once per event.
   */
  private List<ConnectionListener> listeners = new LinkedList<ConnectionListener>();
  private RemoteControlService service;
  private Context context;
  private UserRepository userSession;

  public RemoteControlManager(Context context, UserRepository userSession) {
    this.context = context;
    this.userSession = userSession;
  }


  /**
   * Builds the reply to a server heartbeat from the current session token and account; like any
   * send, it is dropped while no service is attached.
   */
  private void sendHeartBeat(){
    BaseSendCommand sendCommand = new BaseSendCommand();
    sendCommand.setToken(userSession.getLoginToken());
    sendCommand.setType(Protocol.CommandType.HEART_BEAT.getValue());
    sendCommand.setAccountName(userSession.getAccount());

    send(sendCommand,null);
  }

  private void sendLoginCommand() {
    BaseSendCommand sendCommand = new BaseSendCommand();
    sendCommand.setToken(userSession.getLoginToken());
    sendCommand.setType(Protocol.CommandType.USER_LOGIN_IN_SOCKET.getValue());
    sendCommand.setAccountName(userSession.getAccount());
    send(sendCommand,null);
  }


  public RemoteControlService getService() {
    return service;
  }

  /**
   * Called by the service on the main thread for each state code; for code 1 the socket login is
   * queued before the listeners see the code.
   */
  void onStatusChanged(int code) {
    switch (code) {
      // connected to the server: log in on the socket
      case 1:
        sendLoginCommand();
        break;
    }

    // dispatch to outer listener.
    for (ConnectionListener l : listeners) {
      if (l != null) {
        l.onStateChanged(code);
      }
    }
  }

  void setService(RemoteControlService service) {
    this.service = service;
  }

  /**
   * With no service attached, the command is dropped after a warning and the callback is not
   * called from here. Otherwise the JSON text is queued for the socket thread.
   */
  public void send(BaseSendCommand<?> sendCommand, ChannelFutureCallback callback) {
    if (service == null) {
      Logger.warn(TAG, "RemoteControlService not yet ready !!! return");
      return;
    }

    Gson gson = new Gson();
    String message = gson.toJson(sendCommand);
    service.sendRequest(message, callback);
  }


  public void addListener(ConnectionListener l) {
    if (l == null) {
      return;
    }

    if (!listeners.contains(l)) {
      listeners.add(l);
    }
  }




  /**
   * A missing status or type key makes JSONObject throw JSONException to the caller. A non-success
   * status is only logged and reaches no listener. A success is forwarded to the listeners even
   * when its type is empty or unknown.
   */
  void dispatchMessage(String message) throws JSONException {
    // distribute message to outer listener.

    JSONObject jsonObject = new JSONObject(message);
    int status = jsonObject.getInt("status");

    if(status == Protocol.ResultCode.SUCCESS.getValue()){
      //判断响应类型
      String type = jsonObject.getString("type");
      if(!TextUtils.isEmpty(type)){
        Protocol.CommandType responseCommand = Protocol.CommandType.fromValue(type);

        if(responseCommand != null){
          switch (responseCommand){
            case HEART_BEAT:
              sendHeartBeat();
              break;
          }
        }else{
          Logger.error(TAG,"未定义的类型:"+type);
        }
      }else{
        Logger.error(TAG,"错误的类型:"+type);
      }


      for (ConnectionListener l : listeners) {
        if (l != null) {
          l.onMessage(message);
        }
      }

    }else{
      Logger.error(TAG,"服务器内部业务逻辑错误, status:"+status);
    }
  }

  public void removeListener(ConnectionListener l) {
    listeners.remove(l);
  }


  public boolean isConnected() {
    boolean isConnected = false;
    if(service != null){
      isConnected = service.isConnected();
    }

    return isConnected;
  }

  public void connect() {
    if(service != null){
      service.requestReconnect();
    }
  }

  /**
   * Shuts the service down, then drops it and every listener; send and connect do nothing until a
   * new service instance calls setService, as happens after start().
   */
  public void disconnect() {
    if(service != null){
      service.shutdown();
      service = null;
      listeners.clear();
    }
  }

  public void start() {
    Intent intent = new Intent(context,RemoteControlService.class);
    context.startService(intent);
  }

}
