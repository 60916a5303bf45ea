// Stand-in for the app's remote-control backend (test code): a TCP server speaking the client's
// protocol (common/netty): bare JSON objects back to back, no length prefix or delimiter. A client
// logs in with {"type":"USER_LOGIN_IN_SOCKET","accountName":..}; the server answers with status 200,
// sends {"status":200,"type":"HEART_BEAT"} every heartbeatSeconds to logged-in clients (their
// HEART_BEAT is the answer; a client silent for three beats is dropped), and sendNotice hands a
// command such as USER_APPLY_FOR_GROUP or NOTICE_USER_ORDER_HAS_BEEN_DELIVERY to an account.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.json.JsonObjectDecoder;
import io.netty.util.AttributeKey;

import static stubs.server.BackendServer.map;

public class RemoteControlServer implements Closeable {
    public static final int DEFAULT_PORT = 9192;
    private static final AttributeKey<String> ACCOUNT = AttributeKey.valueOf("account");
    private static final AttributeKey<Long> SEEN = AttributeKey.valueOf("seen");

    /** The client's NettyConfig.heartbeatIntervalSeconds. */
    public int heartbeatSeconds = 15;
    /** Which accounts may log in; BackendServer.withRemote points it at its users. */
    public Predicate<String> accountCheck = acc -> true;
    private final Map<String, Channel> byAccount = new ConcurrentHashMap<>();
    private final Map<String, Integer> answers = new ConcurrentHashMap<>(); // account -> HEART_BEAT answers
    private EventLoopGroup boss, workers;
    private Channel listener;

    public RemoteControlServer start(int port) throws InterruptedException { return start("127.0.0.1", port); }

    public RemoteControlServer start(String bindAddress, int port) throws InterruptedException {
        boss = new NioEventLoopGroup(1);
        workers = new NioEventLoopGroup(2);
        listener = new ServerBootstrap().group(boss, workers).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new JsonObjectDecoder(), new Handler());
                    }
                }).bind(bindAddress, port).sync().channel();
        workers.scheduleAtFixedRate(this::beat, heartbeatSeconds, heartbeatSeconds, TimeUnit.SECONDS);
        BackendServer.log("TCP remote-control stand-in on " + bindAddress + ":" + getPort());
        return this;
    }

    public int getPort() { return ((java.net.InetSocketAddress) listener.localAddress()).getPort(); }

    public boolean isLoggedIn(String account) { return byAccount.containsKey(account); }

    /** How many HEART_BEAT answers the account's client has sent. */
    public int heartbeatAnswers(String account) { return answers.getOrDefault(account, 0); }

    /** Sends {"status":200,"type":type,"msg":msg,"data":data} to a logged-in account; false if it is not connected. */
    public boolean sendNotice(String account, String type, String msg, JsonElement data) {
        Channel ch = byAccount.get(account);
        if (ch == null || !ch.isActive()) return false;
        send(ch, map("status", 200, "type", type, "msg", msg, "data", data));
        return true;
    }

    @Override public void close() {
        if (listener != null) listener.close();
        if (boss != null) boss.shutdownGracefully();
        if (workers != null) workers.shutdownGracefully();
    }

    /** One heartbeat round (run every heartbeatSeconds): drops silent clients, pings the others. */
    public void beat() {
        long now = System.currentTimeMillis();
        for (Channel ch : byAccount.values()) {
            Long seen = ch.attr(SEEN).get();
            if (seen != null && now - seen > 3_000L * heartbeatSeconds + 1000) ch.close();
            else send(ch, map("status", 200, "type", "HEART_BEAT", "msg", "ping"));
        }
    }

    private static void send(Channel ch, Map<String, Object> m) {
        ch.writeAndFlush(Unpooled.copiedBuffer(BackendServer.GSON.toJson(m), StandardCharsets.UTF_8));
    }

    private final class Handler extends SimpleChannelInboundHandler<ByteBuf> {
        @Override protected void channelRead0(ChannelHandlerContext ctx, ByteBuf frame) {
            Channel ch = ctx.channel();
            ch.attr(SEEN).set(System.currentTimeMillis());
            JsonObject o;
            try {
                o = JsonParser.parseString(frame.toString(StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                send(ch, map("status", -1, "type", "", "msg", "无法解析的消息"));
                return;
            }
            String type = o.has("type") && !o.get("type").isJsonNull() ? o.get("type").getAsString() : "";
            String account = o.has("accountName") && !o.get("accountName").isJsonNull() ? o.get("accountName").getAsString() : "";
            if (type.equals("USER_LOGIN_IN_SOCKET")) {
                if (account.isEmpty() || !accountCheck.test(account)) {
                    send(ch, map("status", -1, "type", type, "msg", "账号无效"));
                    return;
                }
                String before = ch.attr(ACCOUNT).getAndSet(account);
                if (before != null && !before.equals(account)) byAccount.remove(before, ch);
                Channel old = byAccount.put(account, ch);
                if (old != null && old != ch) old.close(); // one connection per account
                send(ch, map("status", 200, "type", type, "msg", "登录成功", "data", map("accountName", account)));
            } else if (ch.attr(ACCOUNT).get() == null) {
                send(ch, map("status", -1, "type", type, "msg", "请先登录"));
            } else if (type.equals("HEART_BEAT")) { // answers ours: being seen (and counted) is all it does
                answers.merge(ch.attr(ACCOUNT).get(), 1, Integer::sum);
            } else {
                send(ch, map("status", -1, "type", type, "msg", "未知的命令"));
            }
        }

        @Override public void channelInactive(ChannelHandlerContext ctx) {
            String account = ctx.channel().attr(ACCOUNT).get();
            if (account != null) byAccount.remove(account, ctx.channel());
        }

        @Override public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) { ctx.close(); }
    }
}
