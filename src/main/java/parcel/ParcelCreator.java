/*
 * Fields are read in a fixed order, so this reader and LogItem's writer have to change together. A
 * change to one alone shifts every later field.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import bbv.avdev.bbvpn.core.LogItem;

/** Reads back a LogItem in the order that LogItem.writeToParcel writes it. */
public final class ParcelCreator implements Parcelable.Creator<LogItem> {
    public final int variant;

    public ParcelCreator(int variant) {
        this.variant = variant;
    }

    @Override
    public LogItem createFromParcel(Parcel in) {
        LogItem item = new LogItem();
        item.args = in.readArray(Object.class.getClassLoader());
        item.text = in.readString();
        item.resourceId = in.readInt();
        // The written priorities 2, -2, 1, 3, 4 stand for 1 to 5.
        int written = in.readInt();
        // A written -2 becomes priority 2 and a written 4 becomes priority 5. Any other number, 0
        // included, throws IllegalArgumentException and the item cannot be read.
        switch (written) {
            case 2: item.priority = 1; break;
            case -2: item.priority = 2; break;
            case 1: item.priority = 3; break;
            case 3: item.priority = 4; break;
            case 4: item.priority = 5; break;
            default: throw new IllegalArgumentException("Unknown log priority " + written);
        }
        item.sequence = in.readInt();
        item.timestamp = in.readLong();
        return item;
    }

    @Override
    public LogItem[] newArray(int size) {
        // Parcelable.Creator needs this to build arrays of LogItem; the slots start null.
        return new LogItem[size];
    }
}
