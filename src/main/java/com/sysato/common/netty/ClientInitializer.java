/*
 * Builds the pipeline for each new client channel in this order: optional debug logging, idle
 * detection, JSON framing for inbound bytes, String encoding for outbound writes, and finally a
 * ClientHandler bound to the given listener.
 */
package com.sysato.common.netty;

import com.sysato.common.netty.config.NettyConfig;

import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.codec.json.JsonObjectDecoder;
import io.netty.handler.codec.string.StringEncoder;
import io.netty.handler.logging.LogLevel;
import io.netty.handler.logging.LoggingHandler;
import io.netty.handler.timeout.IdleStateHandler;

public class ClientInitializer extends ChannelInitializer {
    private ConnectionListener listener;

    public ClientInitializer(ConnectionListener listener) {
        this.listener = listener;
    }

    protected void initPipeline(SocketChannel ch) throws Exception {
        ChannelPipeline pipeline = ch.pipeline();
        if (NettyConfig.debugMode) {
            pipeline.addLast(new LoggingHandler(LogLevel.DEBUG));
        }
        // Reader idle fires after 30 s, writer idle after 15 s, and all-idle is disabled by the 0;
        // the resulting events go to ClientHandler.
        pipeline.addLast("IdleStateHandler", new IdleStateHandler(30, 15, 0));
        // Despite its pipeline name, this frames the stream into whole JSON objects and leaves
        // them as bytes; the outbound StringEncoder is what lets TcpClient write plain Strings.
        pipeline.addLast("StringDecoder", new JsonObjectDecoder());
        pipeline.addLast("StringEncoder", new StringEncoder());
        pipeline.addLast(new ClientHandler(listener));
    }

    @Override
    protected void initChannel(Channel ch) throws Exception {
        initPipeline((SocketChannel) ch);
    }
}
