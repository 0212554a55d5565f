/*
 * Covers choosing a server: the latency test over every server and the list it opens, picking free
 * and premium servers in ServersActivity, restoring a subscriber's saved server on resume, reusing
 * a running session's server, and measureLatency against an open and a closed loopback port. The
 * choose helper links the two activities by building the list from the intent BBVActivity started,
 * clicking a row and feeding the list's result intent back.
 */
package bbv.avdev.bbvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

import app.ads.ServerList;
import config.AdConfig;
import model.Server;
import session.SessionHolder;
import ui.VpnSession;

@RunWith(RobolectricTestRunner.class)
public class ServersTest {
    @Rule
    public final AppRule app = new AppRule();

    /** Opens the list that the activity started, picks the server and hands the result back. */
    private static ServersActivity choose(BBVActivity a, ShadowActivity.IntentForResult started, Server server) {
        ServersActivity list = Robolectric.buildActivity(ServersActivity.class, started.intent).setup().get();
        ListView view = list.findViewById(R.id.serversList);
        // The server id serves as both position and row id, so the row at that position must be
        // that server.
        view.performItemClick(null, server.id, server.id);
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        return list;
    }

    @Test
    public void serverTestPingsEveryServerThenOpensTheList() {
        BBVActivity a = app.start();
        a.testButton.performClick();
        // The server test finishes asynchronously, so the looper is pumped until
        // AdConfig.serverTestDone is set.
        AppRule.waitFor(() -> AdConfig.serverTestDone);
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ServersActivity.class.getName(), started.intent.getComponent().getClassName());
        // 10000 is what measureLatency gives for a closed port, as the last test shows, so no
        // server answered.
        for (Server server : ServerList.servers) assertEquals(10000f, server.latency, 0f);

        ServersActivity list = Robolectric.buildActivity(ServersActivity.class, started.intent).setup().get();
        ListView view = list.findViewById(R.id.serversList);
        TextView row = (TextView) view.getAdapter().getView(0, null, view);
        // The row shows that latency, and the first row is then not enabled.
        assertTrue(row.getText().toString().contains("10000 ms"));
        assertFalse(view.getAdapter().isEnabled(0));
    }

    @Test
    public void chosenFreeServerIsShownAndSaved() {
        BBVActivity a = app.start();
        a.openServerList();
        Server usa = ServerList.findById(140);
        choose(a, shadowOf(a).getNextStartedActivityForResult(), usa);
        assertEquals(usa, AdConfig.currentServer);
        // The label puts USA and the country on two lines, the ip is saved under
        // bbvpn_current_server_ip, and the change owes AdConfig.adsOnServerChange ads.
        assertEquals("USA\n" + usa.country, a.serverNameView.getText().toString());
        assertEquals(usa.ip, a.getSharedPreferences(AdConfig.prefsName, 0).getString("bbvpn_current_server_ip", ""));
        assertEquals(AdConfig.adsOnServerChange, a.retryCount);
    }

    @Test
    public void premiumServerSendsNonSubscribersToSubscription() {
        BBVActivity a = app.start();
        Server before = AdConfig.currentServer;
        a.openServerList();
        // For a non-subscriber, server 5 leaves the old server in place and opens
        // SubscriptionActivity instead.
        choose(a, shadowOf(a).getNextStartedActivityForResult(), ServerList.findById(5));
        assertEquals(before, AdConfig.currentServer);
        assertEquals(SubscriptionActivity.class.getName(),
                shadowOf(a).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void subscribersSavedServerComesBack() throws Exception {
        // Adding this purchase before start makes the user a subscriber after the first resume.
        V0.c_2.owned.add(new Purchase("{\"packageName\":\"bbv.avdev.bbvpn\",\"purchaseToken\":\"t\"}"));
        BBVActivity a = app.start();
        app.controller.pause().resume();
        AppRule.idle(0);
        Server austria = ServerList.findById(5);
        a.getSharedPreferences(AdConfig.prefsName, 0).edit().putString("bbvpn_current_server_ip", austria.ip).apply();
        // As on a new start, no server is chosen yet.
        AdConfig.currentServer = null;
        // The second resume reads the saved ip back and finds server 5.
        app.controller.pause().resume();
        assertEquals(austria, AdConfig.currentServer);
    }

    @Test
    public void runningSessionsServerIsChosenAgain() {
        BBVActivity a = app.start();
        Server uk = ServerList.findById(130);
        // While SessionHolder holds a session, chooseServer takes that session's server.
        SessionHolder.current = new VpnSession(uk, "client\n");
        AdConfig.currentServer = null;
        a.chooseServer();
        assertEquals(uk, AdConfig.currentServer);
    }

    @Test
    public void measureLatencyTellsOpenFromClosed() throws Exception {
        try (ServerSocket open = new ServerSocket()) {
            // Binding port 443 on loopback gives measureLatency an open port; closing the socket
            // at the end of the try leaves the next call facing a closed one.
            open.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443));
            assertTrue(ServerList.measureLatency("127.0.0.1") < 2000);
        }
        assertEquals(10000f, ServerList.measureLatency("127.0.0.1"), 0f);
    }
}
