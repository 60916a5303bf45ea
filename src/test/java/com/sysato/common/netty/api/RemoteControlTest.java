/*
 * Checks the remote-control TCP client against the RemoteControlServer from HostApp. Logging in
 * through TestSupport starts RemoteControlService, which the tests create by hand, and the client
 * then logs in on the server. The first test follows the client through heartbeat answers and a
 * pushed notice to the listeners and the GreenDao store. The second takes the client off the
 * server by logging out, and the third forces reconnects and checks that Netty event loop groups
 * do not pile up. Each test destroys the service in finally.
 */
package com.sysato.common.netty.api;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonParser;
import com.peiqifresh.icebox.TestSupport;
import com.sysato.common.base.BaseApplication;
import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.ConnectionListener;
import com.sysato.common.netty.TcpClient;
import com.sysato.icebox.app.App;
import com.sysato.icebox.core.bean.GroupApplication;

import io.netty.channel.Channel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.host.HostApp;
import stubs.server.RemoteControlServer;

/** The remote-control TCP client, started by the running App at login, against the TCP stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RemoteControlTest {

    @Test
    public void clientLogsInAnswersHeartbeatAndHandsNoticesOn() {
        RemoteControlServer server = HostApp.remote();
        assertNotNull("TCP stand-in not running (port 9192 held by another run)", server);
        UserRepository repo = TestSupport.login();
        String account = repo.getAccount();

        // The login started the service (Robolectric does not create started services itself).
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Login may start several services; this skips them until the RemoteControlService intent
        // appears or the queue runs dry and started becomes null.
        while (started != null && !RemoteControlService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertNotNull("login did not start RemoteControlService", started);
        // The controller is kept so finally can destroy the service even when a wait below times
        // out.
        ServiceController<RemoteControlService> service = Robolectric.buildService(RemoteControlService.class, started).create();
        try {
            // Connecting and the login handshake run on the client's own threads, so the server is
            // polled for up to 20 s.
            TestSupport.until(() -> server.isLoggedIn(account), 20000);

            // The listener is added to the client held by the app component, which must already
            // report itself connected.
            RemoteControlManager client = BaseApplication.getInstance().getAppComponent().getNettyClient();
            assertTrue(client.isConnected());
            // Listener callbacks come from a network thread while the test thread reads the list,
            // so a CopyOnWriteArrayList is used.
            List<String> heard = new CopyOnWriteArrayList<>();
            client.addListener(new ConnectionListener() {
                @Override
                public void onStateChanged(int state) {
                }

                @Override
                public void onMessage(String message) {
                    heard.add(message);
                }
            });

            // The server sends a heartbeat and counts the client's answers per account.
            server.beat();
            TestSupport.until(() -> server.heartbeatAnswers(account) > 0, 10000);

            // A nanoTime suffix makes the applicant name unique, so the matches below cannot come
            // from rows another test stored.
            String applicant = "tcp-applicant-" + System.nanoTime();
            server.sendNotice(account, "USER_APPLY_FOR_GROUP", "apply", JsonParser.parseString(
                    "{\"accountName\":\"" + applicant + "\",\"nickname\":\"Tom\",\"applyTime\":1700000000000,"
                            + "\"groupCode\":\"87654321\",\"disposeResult\":0}"));
            // Polls until a message containing the unique applicant name has reached the test
            // listener.
            TestSupport.until(() -> heard.stream().anyMatch(m -> m.contains(applicant)), 10000);
            // The App's own listener passes the notice to the push handlers: the application is stored.
            List<GroupApplication> stored = ((App) RuntimeEnvironment.getApplication()).initGreenDao()
                    .getGroupApplicationDao().loadAll();
            // Only this applicant's row is looked for, since the table may also hold other rows.
            assertTrue(stored.stream().anyMatch(a -> applicant.equals(a.getAccountName())));
        } finally {
            service.destroy();
        }
    }

    @Test
    public void logoutTakesTheClientOffTheServer() {
        RemoteControlServer server = HostApp.remote();
        assertNotNull("TCP stand-in not running (port 9192 held by another run)", server);
        String account = TestSupport.login().getAccount();
        // Here the service intent is built directly instead of being taken from the
        // started-services queue.
        Intent started = new Intent(RuntimeEnvironment.getApplication(), RemoteControlService.class);
        ServiceController<RemoteControlService> service = Robolectric.buildService(RemoteControlService.class, started).create();
        try {
            TestSupport.until(() -> server.isLoggedIn(account), 20000);
            // Logout alone, with the service still alive, must end the server session and leave
            // the app component's client disconnected.
            BaseApplication.getInstance().logout();
            TestSupport.until(() -> !server.isLoggedIn(account), 10000);
            assertFalse(BaseApplication.getInstance().getAppComponent().getNettyClient().isConnected());
        } finally {
            service.destroy();
        }
    }

    /** Event loop groups with a live thread (Netty names them nioEventLoopGroup-{group}-{thread}). */
    private static long eventLoopGroups() {
        // Example: nioEventLoopGroup-3-1 and nioEventLoopGroup-3-2 both become nioEventLoopGroup-3
        // after cutting at the last '-', so they count as one group.
        return Thread.getAllStackTraces().keySet().stream().map(Thread::getName).filter(n -> n.startsWith("nioEventLoopGroup-"))
                .map(n -> n.substring(0, n.lastIndexOf('-'))).distinct().count();
    }

    @Test
    public void aFailedWriteAndDroppedLinksReconnectWithoutLeavingThreads() {
        RemoteControlServer server = HostApp.remote();
        String account = TestSupport.login().getAccount();
        ServiceController<RemoteControlService> service = Robolectric.buildService(RemoteControlService.class,
                new Intent(RuntimeEnvironment.getApplication(), RemoteControlService.class)).create();
        TcpClient tcp = TcpClient.getInstance();
        try {
            // Both sides must agree before the baseline is taken: the server sees the login and
            // the client reports itself connected.
            TestSupport.until(() -> server.isLoggedIn(account) && tcp.isConnected(), 20000);
            // Baseline number of live event loop groups; reconnecting must not leave more than
            // this behind.
            long groups = eventLoopGroups();
            // A 100 ms interval keeps reconnects quick; finally restores 5000 because the
            // TcpClient singleton outlives this test.
            tcp.setReconnectInterval(100);
            tcp.reconnect(); // what a failed write's listener calls while connected
            TestSupport.until(() -> tcp.isConnected() && server.isLoggedIn(account), 10000);
            // Each round closes the current channel and waits for a different, connected Channel;
            // the identity check rules out the old one still reporting connected.
            for (int i = 0; i < 3; i++) { // the link drops; the client's inactive handler connects again
                Channel link = tcp.getChannel();
                link.close();
                TestSupport.until(() -> tcp.isConnected() && tcp.getChannel() != link, 10000);
            }
            // Groups from replaced connections shut down asynchronously, so the count is polled
            // for 15 s; it may fall below the baseline but must not stay above it.
            TestSupport.until(() -> eventLoopGroups() <= groups, 15000);
        } finally {
            tcp.setReconnectInterval(5000);
            service.destroy();
            TestSupport.until(() -> !server.isLoggedIn(account), 10000); // the socket thread has quit
        }
    }
}
