/*
 * Checks that a LogItem survives a Parcel round trip at priorities 1 to 5 and when built from a
 * string resource with an argument. It also checks that equals tells items apart by priority, by
 * text and by timestamp.
 */
package bbv.avdev.bbvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bbv.avdev.bbvpn.core.LogItem;

@RunWith(RobolectricTestRunner.class)
public class ModelTest {
    private static LogItem roundTrip(LogItem item) {
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it is rewound before CREATOR reads.
        parcel.setDataPosition(0);
        LogItem read = LogItem.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return read;
    }

    @Test
    public void logItemSurvivesAParcelAtEveryPriority() {
        for (int priority = 1; priority <= 5; priority++) {
            LogItem item = new LogItem(priority, "VPN level " + priority);
            LogItem read = roundTrip(item);
            assertEquals(item, read);
            assertEquals(priority, read.priority);
        }
        LogItem withArgs = new LogItem(2, R.string.serverLatency, 42);
        assertEquals(withArgs, roundTrip(withArgs));
    }

    @Test
    public void equalsTellsItemsApart() {
        LogItem item = new LogItem(1, "a");
        // Each change starts from a fresh round-tripped copy, so only one field differs per check.
        LogItem other = roundTrip(item);
        other.priority = 2;
        assertNotEquals(item, other);
        other = roundTrip(item);
        other.text = "b";
        assertNotEquals(item, other);
        other = roundTrip(item);
        other.timestamp++;
        assertNotEquals(item, other);
    }
}
