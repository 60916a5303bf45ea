/*
 * Keeps one process-wide TCP connection and restores it after failures. connect() picks a host and
 * port, builds a fresh event loop group and Bootstrap, and starts an asynchronous connect whose
 * listener either stores the channel or hands off to reconnect(). reconnect() waits, steps the
 * server index, closes and connects again, counting down a retry budget; ClientHandler also calls
 * connect() when an active channel drops. The flags started, reconnecting, connected, stopped and
 * closed are shared between caller threads and Netty event loop threads, and they decide which of
 * these paths may run.
 */
package com.sysato.common.netty;

import android.text.TextUtils;
import android.util.Log;

import com.sysato.common.base.BaseApplication;
import com.sysato.common.netty.config.NettyConfig;
import com.sysato.common.util.Logger;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.util.concurrent.Future;

import java.util.concurrent.atomic.AtomicInteger;

public class TcpClient {
    public final static String TAG = "TRF_" + TcpClient.class.getSimpleName();
    private int port;
    private String host;
    private Bootstrap bootstrap;
    private Channel channel;
    private long reconnectInterval = 5 * 1000L;
    private AtomicInteger idCounter = new AtomicInteger(1);
    /**
     * Counts down once per reconnect attempt and is reset to Integer.MAX_VALUE on every successful
     * connect, so setMaxRetries only limits consecutive failures.
     */
    private int retriesLeft = Integer.MAX_VALUE;
    private boolean connected = false;
    private boolean reconnecting = false;
    private boolean autoReconnect = true;
    private boolean started = false;
    private ConnectionListener listener;
    private int hostIndex = 0;
    private boolean stopped = false;
    private boolean closed = false;
    private EventLoopGroup group;
    /**
     * Created eagerly; every caller and ClientHandler share this one instance.
     */
    private static TcpClient instance = new TcpClient();

    public static TcpClient getInstance() {
        return instance;
    }

    public static TcpClient withAddress(String host, int port) {
        instance.setHost(host);
        instance.setPort(port);
        return instance;
    }

    private void setPort(int port) {
        this.port = port;
    }

    private void setHost(String host) {
        this.host = host;
    }

    private void setAutoReconnect(boolean auto) {
        this.autoReconnect = auto;
    }

    private String currentServer() {
        // Falls back to entry 0 once the index has run past the end of the list.
        return hostIndex < getServerList().length ? getServerList()[hostIndex] : getServerList()[0];
    }

    private String[] getServerList() {
        return NettyConfig.debugMode ? NettyConfig.testServers : NettyConfig.onlineServers;
    }

    private void nextServer() {
        // The index wraps to 1, not 0, so entry 0 is tried only at the start. With three servers
        // the order is 0, 1, 2, 1, 2; with one server the index sticks at 1 and currentServer
        // falls back to entry 0.
        hostIndex++;
        if (hostIndex >= getServerList().length) {
            hostIndex = 1;
        }
    }

    public void setMaxRetries(int retry) {
        this.retriesLeft = retry;
    }

    public void setReconnectInterval(long interval) {
        this.reconnectInterval = interval;
    }

    public void setListener(ConnectionListener listener) {
        this.listener = listener;
    }

    public void send(String message) {
        sendMessage(message, null);
    }


    public void sendMessage(final String message, ChannelFutureCallback callback) {
        // While disconnected, the message is dropped rather than queued; it only triggers a
        // connect, and not even that once close() has been called.
        if (channel == null || !connected) {
            if (!closed) {
                connect();
            }
            return;
        }
        if (callback == null) {
            // The default callback logs the result and, on failure, goes through reconnect(),
            // which then sleeps on the event loop thread that completed the write.
            channel.writeAndFlush(message).addListener(new ChannelFutureCallback() {
                @Override
                public void onSuccess() {
                    Logger.info(TAG, "message[" + message + "]发送成功.");
                }

                @Override
                public void onFailure(Throwable cause) {
                    Logger.error(TAG, "mseeage[" + message + "]发送失败.reason:" + cause.getMessage());
                    reconnect();
                }
            });
        } else channel.writeAndFlush(message).addListener(callback);
    }


    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public synchronized TcpClient connect() {
        // Any explicit connect turns auto reconnect back on, undoing stop(). started blocks a
        // second attempt while one is in flight; it is cleared by the connect listener, by the
        // catch below or by close().
        autoReconnect = true;
        if (started) {
            return this;
        }
        stopped = false;
        closed = false;
        if (connected) {
            return this;
        }
        started = true;
        // Server entries are host:port. hp[1] is read only when port is 0, so an entry without a
        // colon fails there only in that case.
        String[] hp = currentServer().split(":");
        // The test host setting wins, so the fixed servers are never dialled while it is set.
        // Otherwise an explicit host and port win. Because both are stored back below, later
        // attempts reuse them, and the server list is read only while host is empty and port is 0.
        String testHost = BaseApplication.getInstance().getLoginMerchant();
        String h = !TextUtils.isEmpty(testHost) ? testHost.trim().split(":")[0]
                : host != null && !"".equals(host) ? host : hp[0];
        int p = port == 0 ? Integer.valueOf(hp[1]) : port;

        setHost(h);
        setPort(p);

        // Each attempt creates a new event loop group and shuts down the one held before.
        if (group != null) {
            group.shutdownGracefully();
        }
        group = new NioEventLoopGroup();
        bootstrap = new Bootstrap()
                .group(group)
                .option(ChannelOption.SO_KEEPALIVE, true)
                .option(ChannelOption.SO_BACKLOG, 128)
                .option(ChannelOption.TCP_NODELAY, true)
                .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 20 * 1000)
                .channel(NioSocketChannel.class)
                .handler(new ClientInitializer(listener));
        Logger.debug(TAG, "connect to server [" + host + ":" + port + "]");
        try {
            // The listener runs on the new group's event loop thread; started is cleared first so
            // that a reconnect() called from here can start another attempt.
            bootstrap.connect(host, port).addListener(new ChannelFutureListener() {
                public void handleConnect(ChannelFuture future) throws Exception {
                    started = false;
                    if (future != null && future.isSuccess()) {
                        channel = future.channel();
                        connected = true;
                        reconnecting = false;
                        retriesLeft = Integer.MAX_VALUE;
                    } else {
                        connected = false;
                        reconnecting = false;
                        reconnect();
                    }
                }

                @Override
                public void operationComplete(ChannelFuture future) throws Exception {
                    handleConnect((ChannelFuture) future);
                }
            });
        } catch (Exception e) {
            Logger.error(TAG, "connect catch Exception" + Log.getStackTraceString(e));
            // Reports STATE_INITIAL and clears the flags so that reconnect() can start a fresh
            // attempt.
            listener.onStateChanged(ConnectionListener.STATE_INITIAL);
            connected = false;
            started = false;
            reconnecting = false;
            reconnect();
        }
        return this;
    }

    public synchronized void reconnect() {
        if (!autoReconnect) {
            return;
        }
        // Ignores calls made during another reconnect's sleep; the close() below clears this flag
        // again before connect() runs.
        if (reconnecting) {
            return;
        }
        // With no retries left, the budget is reset and the client is closed instead of retrying.
        // A failed write while connected retries like a failed connect.
        if (retriesLeft <= 0) {
            retriesLeft = Integer.MAX_VALUE;
            close();
        } else {
            reconnecting = true;
            try {
                // The sleep happens while this method holds the instance lock, so calls to
                // connect() or reconnect() from other threads wait until it ends.
                Thread.sleep(reconnectInterval);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            nextServer();
            // close() sets closed, shuts the old group down and resets started and connected;
            // connect() then clears closed and builds a new group.
            close();
            connect();
            if (listener != null) {
                listener.onStateChanged(ConnectionListener.STATE_RECONNECTING);
            }
            retriesLeft--;
        }
    }

    public void stop() {
        // When not connected, only the stopped flag is set, and ClientHandler checks that flag
        // before reconnecting after a disconnect.
        stopped = true;
        if (connected) {
            setAutoReconnect(false);
            close();
        }
    }

    public void close() {
        // closed stops sendMessage from auto-connecting; the other flags are reset only once a
        // group exists, and channel keeps its old reference.
        closed = true;
        if (group != null) {
            group.shutdownGracefully();
            reconnecting = false;
            started = false;
            connected = false;
        }
    }

    public boolean isStopped() {
        return stopped;
    }

    public boolean isClosed() {
        return closed;
    }


    public boolean isConnected() {
        return connected;
    }

    public Channel getChannel() {
        return this.channel;
    }
}
