package bbv.avdev.bbvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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
        assertEquals(1, AdConfig.currentServer.tier);
        assertFalse(a.refreshBlocked);
        assertEquals(View.VISIBLE, a.mainLayout.getVisibility());
        assertTrue(a.testButton.isEnabled());
    }
}
