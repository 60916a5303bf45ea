/*
 * Acts as the last stage of the TCP client pipeline: it turns each decoded inbound frame into a
 * String for the listener. It also mirrors channel activity into TcpClient's connected flag and
 * into listener state changes. When the channel goes inactive, it asks the shared TcpClient to
 * connect again unless that client was stopped or closed, which keeps the link coming back after
 * drops.
 */
package com.sysato.common.netty;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;

import java.nio.charset.StandardCharsets;

public class ClientHandler extends SimpleChannelInboundHandler {
    private static final String TAG = "TRF_" + ClientHandler.class.getSimpleName();

    private ConnectionListener listener;

    public ClientHandler(ConnectionListener listener) {
        this.listener = listener;
    }

    protected void handleData(ChannelHandlerContext ctx, ByteBuf data) throws Exception {
        // JsonObjectDecoder ahead of this handler delivers one complete JSON object per buffer;
        // the bytes are copied into a String here because SimpleChannelInboundHandler releases the
        // buffer after channelRead0 returns.
        listener.onMessage(data.toString(StandardCharsets.UTF_8));
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        TcpClient.getInstance().setConnected(true);
        listener.onStateChanged(ConnectionListener.STATE_CONNECTED);
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        TcpClient.getInstance().setConnected(false);
        listener.onStateChanged(ConnectionListener.STATE_DISCONNECTED);
        System.out.println("channelIsActive:" + ctx.channel().isActive() + ", isOpen:" + ctx.channel().isOpen()
                + ", isRegistered:" + ctx.channel().isRegistered() + ", isWritable:" + ctx.channel().isWritable());
        if(!TcpClient.getInstance().isStopped() && !TcpClient.getInstance().isClosed()) {
            TcpClient.getInstance().connect(); //链接被断开之后，会去尝试重连
        }
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, Object msg) throws Exception {
        // Because the handler uses the raw type, this cast relies on the upstream decoder always
        // emitting ByteBuf.
        handleData(ctx,(ByteBuf)msg);
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        // idle events are currently ignored
        if(evt instanceof IdleStateEvent){
            IdleStateEvent e = (IdleStateEvent) evt;
            if (e.state() == IdleState.WRITER_IDLE) {
            } else if (e.state() == IdleState.READER_IDLE) {
            }
        }
    }
}
