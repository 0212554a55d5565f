/*
 * Starts BBVActivity through AppRule and checks what the main screen shows once the first-start
 * wait ends. It then checks that the share button opens a system chooser wrapping an ACTION_SEND
 * text intent.
 */
package bbv.avdev.bbvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import config.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void firstStartEndsItsWaitWithAFreeServer() {
        BBVActivity a = app.start();
        assertEquals("BBVpn 5.2.3", a.getTitle().toString());
        assertNotNull(AdConfig.currentServer);
        // With no user choice, the first start settles on a tier 1 server and unblocks refreshing.
        assertEquals(1, AdConfig.currentServer.tier);
        assertFalse(a.refreshBlocked);
        assertEquals(View.VISIBLE, a.mainLayout.getVisibility());
        assertTrue(a.testButton.isEnabled());
    }

    @Test
    public void shareTapOpensTheChooserWithTheAppsLink() throws Exception {
        BBVActivity a = app.start();
        ComponentName sender = new ComponentName("some.messenger", "some.messenger.Send");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        // Registering an activity that accepts text/plain ACTION_SEND gives the send intent a
        // target in Robolectric's package manager.
        shadowOf(a.getPackageManager()).addActivityIfNotPresent(sender);
        shadowOf(a.getPackageManager()).addIntentFilterForActivity(sender, filter);

        a.shareButton.performClick();

        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent in EXTRA_INTENT, and its text must contain id=
        // followed by the app's own package name.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=bbv.avdev.bbvpn"));
    }
}
