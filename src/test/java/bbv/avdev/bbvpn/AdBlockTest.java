/*
 * Checks that an AdBlockDialogFragment committed through BBVActivity's own fragment manager shows
 * an AlertDialog whose positive button carries the adBlockClose text and closes the dialog when
 * clicked.
 */
package bbv.avdev.bbvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ui.AdBlockDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class AdBlockTest {
    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void adBlockDialogIsShownThroughTheActivitysFragmentManager() {
        BBVActivity a = app.start();
        // The same transaction that the connect tap commits when the hosts file names an ad host.
        AdBlockDialogFragment adb = new AdBlockDialogFragment();
        // Reaches the FragmentManager through the activity's fragment host fields; BackStackRecord
        // and commitInternal are the androidx steps that a public commit also passes through.
        androidx.fragment.app.FragmentManager manager = ((androidx.fragment.app.FragmentHostCallback) a.mFragments.mHost).mFragmentManager;
        androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(manager);
        transaction.mReorderingAllowed = true;
        // Container id 0 gives the fragment no parent view, since a dialog fragment shows in its
        // own window.
        transaction.doAddOp(0, adb, "AdBlockDialogFragment", 1);
        transaction.commitInternal(false);
        // The commit is posted to the main looper, so the dialog exists only after idling.
        AppRule.idle(0);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(a.getString(R.string.adBlockClose), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRule.idle(0);
        assertTrue(!dialog.isShowing());
    }
}
