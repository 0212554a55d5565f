/*
 * Exercises the VPN session path: VpnStarter.start either asks for consent or starts
 * OpenVPNService, runStartedService runs that service's command inside Robolectric, and the
 * activity, as a state listener, shows the level reached. connected() is the shared setup for a
 * running session, and the other tests cover the consent prompt, the disconnect tap, the connect
 * tap and ConnectTimeoutTask.
 */
package bbv.avdev.bbvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import bbv.avdev.bbvpn.core.OpenVPNService;
import config.AdConfig;
import session.SessionHolder;
import ui.ConnectTimeoutTask;
import vpn.VpnStarter;

@RunWith(RobolectricTestRunner.class)
public class VpnTest {
    @Rule
    public final AppRule app = new AppRule();

    /** Runs the service command that the activity started last. */
    private static void runStartedService(BBVActivity a) {
        Intent intent = shadowOf(a).getNextStartedService();
        assertNotNull(intent);
        // startCommand passes flags 0 and start id 1; idling then runs what the service posted to
        // the main looper.
        Robolectric.buildService(OpenVPNService.class, intent).create().startCommand(0, 1);
        AppRule.idle(0);
    }

    private BBVActivity connected() throws Exception {
        BBVActivity a = app.start();
        // Adding the activity to AdConfig.stateListeners lets the service's level changes reach
        // its views.
        AdConfig.stateListeners.add(a);
        // A null prepare result means consent was already given, so start goes straight on to the
        // service.
        ShadowVpnService.setPrepareResult(null);
        assertTrue(VpnStarter.start(a, "client\nremote vpn.example 1194\n", AdConfig.currentServer));
        runStartedService(a);
        return a;
    }

    @Test
    public void startedSessionReachesTheConnectedLevelOnScreen() throws Exception {
        BBVActivity a = connected();
        assertEquals(OpenVPNService.LEVEL_CONNECTED, AdConfig.connectionLevel);
        assertEquals("Connected", a.statusView.getText().toString());
        assertEquals(View.VISIBLE, a.disconnectButton.getVisibility());
        assertFalse(a.testButton.isEnabled());
        assertEquals(AdConfig.currentServer, SessionHolder.current.server);
        assertFalse(AdConfig.logBuffer.isEmpty());
    }

    @Test
    public void vpnConsentIsAskedBeforeAnySession() throws Exception {
        BBVActivity a = app.start();
        Intent consent = new Intent("consent");
        ShadowVpnService.setPrepareResult(consent);
        // A non-null prepare result makes start return false and launch that intent for a result,
        // with no session or service started.
        assertFalse(VpnStarter.start(a, "client\n", AdConfig.currentServer));
        assertEquals(consent, shadowOf(a).getNextStartedActivityForResult().intent);
        assertNull(SessionHolder.current);
        assertNull(shadowOf(a).getNextStartedService());
    }

    @Test
    public void disconnectTapStopsTheSessionAndShowsTheIdleLevel() throws Exception {
        BBVActivity a = connected();
        a.disconnectButton.performClick();
        // The disconnect tap starts a second service command; running it ends the session.
        runStartedService(a);
        assertEquals(6, AdConfig.connectionLevel);
        assertEquals("Disconnected", a.statusView.getText().toString());
        assertEquals(View.VISIBLE, a.connectButton.getVisibility());
        assertNull(SessionHolder.current);
    }

    @Test
    public void connectTapEndsAtTheHiddenConfigKey() {
        BBVActivity a = app.start();
        // No ad is ready yet, so the tap blocks the screen and waits for the loads it starts.
        a.interstitialAdGroupOneB = a.interstitialAdGroupTwoB = null;
        a.connectButton.performClick();
        assertTrue(a.refreshBlocked);
        assertEquals(View.VISIBLE, a.connectingLayout.getVisibility());
        try {
            // Idling runs the work the tap posted; the test expects that work to throw a
            // LinkageError, and reaching fail means it did not.
            AppRule.idle(1000);
            fail("the config key is native code that is not part of this project");
        } catch (LinkageError expected) {
            // VpnConfigLoader cannot load its native key.
        }
    }

    @Test
    public void connectTimeoutGivesUpOnlyTheSameUnconnectedAttempt() {
        BBVActivity a = app.start();
        AdConfig.connectionLevel = OpenVPNService.LEVEL_CONNECTING;
        AdConfig.connectStartTime = 42;
        // Start time 41 does not match the current attempt at 42, so the task leaves the
        // connecting session alone.
        new ConnectTimeoutTask(a, 41, 0).run();
        assertNull(shadowOf(a).getNextStartedService());

        new ConnectTimeoutTask(a, 42, 0).run();
        // The matching attempt, still not connected, gets a DISCONNECT_VPN service command,
        // requestedAction 3 and the connectTimeout toast.
        assertEquals(OpenVPNService.DISCONNECT_VPN, shadowOf(a).getNextStartedService().getAction());
        assertEquals(3, a.requestedAction);
        // An automatic disconnect owes no ad.
        assertEquals(0, a.retryCount);
        assertEquals(a.getString(R.string.connectTimeout), ShadowToast.getTextOfLatestToast());
    }
}
