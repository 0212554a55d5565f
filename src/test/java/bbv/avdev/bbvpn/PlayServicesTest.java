/*
 * Checks that the review manager is made only when the install date is older than
 * AdConfig.reviewAfterDays, that the update manager always exists after start, and that a
 * disconnect is logged under the FirebaseAnalytics tag with the current server.
 */
package bbv.avdev.bbvpn;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import config.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesTest {
    @Rule
    public final AppRule app = new AppRule();

    private static void installedDaysAgo(long days) {
        // Writes the install date into the app's preference file before start, days times 86400000
        // ms back; for example, 8 days gives 691200000 ms.
        RuntimeEnvironment.getApplication().getSharedPreferences("bbvpn_pref_file", Context.MODE_PRIVATE).edit()
                .putLong("bbvpn_install_date", System.currentTimeMillis() - days * 86400000L).apply();
    }

    @Test
    public void reviewIsRequestedAfterTheInstallDaysAndItsFailureArrives() {
        installedDaysAgo(AdConfig.reviewAfterDays + 1);
        BBVActivity a = app.start();
        assertNotNull(a.reviewManager);
        // There is no Play Store here: the request fails and no review info is kept.
        assertNull(a.reviewInfo);
        assertNotNull(a.appUpdateManager);
    }

    @Test
    public void noReviewBeforeTheInstallDays() {
        // One day short of the limit leaves reviewManager null.
        installedDaysAgo(AdConfig.reviewAfterDays - 1);
        assertNull(app.start().reviewManager);
    }

    @Test
    public void disconnectIsLoggedWithItsServer() {
        BBVActivity a = app.start();
        ShadowLog.clear();
        a.disconnectButton.performClick();
        // The log entry must start with own_server_disconnect and hold name, country and ip, in
        // that order, after server_id=.
        String server = "server_id=" + AdConfig.currentServer.name + " " + AdConfig.currentServer.country + " "
                + AdConfig.currentServer.ip;
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.startsWith("own_server_disconnect ") && log.msg.contains(server)));
    }
}
