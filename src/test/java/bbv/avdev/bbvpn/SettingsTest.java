/*
 * Opens SettingsActivity and the apps screen from BBVActivity's menu and checks that their changes
 * reach the main screen and the VPN exclusion set. openFromMenu taps a menu item and returns the
 * intent BBVActivity started for a result, which the test uses to build the child activity itself.
 */
package bbv.avdev.bbvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.ListView;
import android.widget.RadioButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import config.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public final AppRule app = new AppRule();

    private Intent openFromMenu(BBVActivity a, int item) {
        a.onOptionsItemSelected(new RoboMenuItem(item));
        return shadowOf(a).getNextStartedActivityForResult().intent;
    }

    @Test
    public void choosingTcpChangesTheProtocolLabel() {
        BBVActivity a = app.start();
        assertEquals("udp", AdConfig.getProtocol(a));
        Intent intent = openFromMenu(a, R.id.bbvSettings);
        // The main activity is paused while settings is open and resumed after finish, so the
        // protocol label is read as it would be on a return to the screen.
        app.controller.pause();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        ((RadioButton) settings.findViewById(R.id.protocolTcp)).setChecked(true);
        settings.finish();
        app.controller.resume();
        assertEquals("tcp", AdConfig.getProtocol(a));
        assertEquals("TCP", a.protocolView.getText().toString());
    }

    @Test
    public void checkedAppIsKeptOutsideTheVpn() {
        BBVActivity a = app.start();
        // An installed fake package gives the apps list a row the test controls.
        PackageInfo info = new PackageInfo();
        info.packageName = "org.example.browser";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        shadowOf(a.getPackageManager()).installPackage(info);
        assertFalse(a.getTorrentAppPackages().contains("org.example.browser"));

        Intent intent = openFromMenu(a, R.id.appsSettings);
        AppsSetingsActivity apps = Robolectric.buildActivity(AppsSetingsActivity.class, intent).setup().get();
        ListView list = apps.findViewById(R.id.appsList);
        // Rows end in a newline and the package name; -1 would remain if the package were not
        // listed.
        int row = -1;
        for (int i = 0; i < list.getCount(); i++) {
            String text = list.getItemAtPosition(i).toString();
            // The app's own package must not appear in any row.
            assertFalse(text.endsWith("\nbbv.avdev.bbvpn"));
            if (text.endsWith("\norg.example.browser")) row = i;
        }
        // One click checks the row and adds the package to the set getTorrentAppPackages returns;
        // a second click unchecks it and removes it.
        list.performItemClick(null, row, row);
        assertTrue(list.isItemChecked(row));
        assertTrue(a.getTorrentAppPackages().contains("org.example.browser"));

        list.performItemClick(null, row, row);
        assertFalse(a.getTorrentAppPackages().contains("org.example.browser"));
        // The fixed list stays.
        assertTrue(a.getTorrentAppPackages().contains("com.utorrent.client"));
    }
}
