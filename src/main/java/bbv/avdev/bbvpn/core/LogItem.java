/*
 * Holds one log entry, either as literal text or as a string resource id plus format arguments,
 * and can be sent across a Parcel. format turns the entry into text, preferring the literal text,
 * then the resource resolved through a Context, then an English fallback; toString always uses
 * that fallback path. writeToParcel writes the fields in a fixed order, mapping the priority value
 * to a different wire number.
 */
package bbv.avdev.bbvpn.core;

import parcel.ParcelCreator;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.FormatFlagsConversionMismatchException;
import java.util.Locale;
import java.util.UnknownFormatConversionException;

import util.EnumCompare;

public class LogItem implements Parcelable {
    public static final Creator<LogItem> CREATOR = new ParcelCreator(16);

    /** format string resource id */
    public int resourceId;

    /**
     * Format arguments for resourceId; when null, the resource string is fetched without
     * formatting.
     */
    public Object[] args;

    /** priority/level of the log message */
    public int priority;

    // Initialised in the constructors; the empty constructor leaves the defaults
    public String text;
    public long timestamp;
    public int sequence;

    /**
     * The first assignments to priority and args are overwritten below, so the entry ends with the
     * given level, resource id and args, and text stays null so format takes the resource path.
     */
    public LogItem(int logLevel, int ressourceId, Object... args) {
        this.priority = 1;
        this.args = null;
        this.text = null;
        this.timestamp = System.currentTimeMillis();
        this.sequence = -1;
        this.resourceId = ressourceId;
        this.args = args;
        this.priority = logLevel;
    }

    /**
     * With text set, format returns it directly, whether or not a Context is given.
     */
    public LogItem(int priority, String msg) {
        this.priority = 1;
        this.args = null;
        this.text = null;
        this.timestamp = System.currentTimeMillis();
        this.sequence = -1;
        this.priority = priority;
        this.text = msg;
    }

    /**
     * Leaves every field at its Java default, so text and args are null and priority, sequence and
     * timestamp are 0.
     */
    public LogItem() {
    }

    public final String format(Context c) {
        String str;
        int resourceId = this.resourceId;
        Object[] args = this.args;
        try {
            if (this.text != null) {
                return this.text;
            } else if (c != null) {
                if (args == null) {
                    str = c.getString(resourceId);
                } else {
                    str = c.getString(resourceId, args);
                }
                return str;
            } else {
                Locale locale = Locale.ENGLISH;
                // Example: resourceId 7 with args {"a", 2} gives "Log (no context) resid 7a|2",
                // since the args follow the id with no separator.
                if (args != null) { // With arguments, append them separated by |
                    StringBuilder stringBuilder = new StringBuilder().append("Log (no context) resid ").append(resourceId);
                    StringBuilder formattedString= new StringBuilder();
                    boolean first = true;
                    for (Object o : args) {
                        if (first) first = false; else formattedString.append('|');
                        formattedString.append(o);
                    }
                    return stringBuilder.append(formattedString.toString()).toString();
                }
                return "Log (no context) resid " + resourceId;
            }
        } catch (UnknownFormatConversionException ufce) {
            // With a Context, the exception is rethrown with the no-context description appended;
            // format(null) never formats a string, so this inner call cannot throw these
            // exceptions again.
            if (c != null) {
                throw new UnknownFormatConversionException(ufce.getLocalizedMessage() + format(null));
            } else throw ufce;
        } catch (FormatFlagsConversionMismatchException ffcme) {
            if (c != null) {
                throw new FormatFlagsConversionMismatchException(ffcme.getLocalizedMessage() + format(null), ffcme.getConversion());
            } else throw ffcme;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof LogItem)) {
            // A non-LogItem argument decides equality itself through its own equals.
            return o.equals(this);
        }
        LogItem log_item = (LogItem) o;
        // Two entries are equal only if args, text, resource id, sequence, timestamp and priority
        // all match; priority counts as matching when both are 0 or when EnumCompare.sameValue
        // accepts the pair.
        return Arrays.equals(args, log_item.args) && ((text == null && text == log_item.text) || (text != null && text.equals(log_item.text)))
                && resourceId == log_item.resourceId &&
                (priority == 0 && log_item.priority == priority || EnumCompare.sameValue(log_item.priority, priority)) && sequence == log_item.sequence && timestamp == log_item.timestamp;
    }

    @Override
    public final String toString() {
        return format(null);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int i;
        dest.writeArray(args);
        dest.writeString(text);
        dest.writeInt(resourceId);
        // Priority 1..5 is written as 2, -2, 1, 3, 4; for example 3 becomes 1. Any other value
        // reaches throw null, which throws a NullPointerException.
        switch (priority) {
            case 1:
                i = 2;
                break;
            case 2:
                i = -2;
                break;
            case 3:
                i = 1;
                break;
            case 4:
                i = 3;
                break;
            case 5:
                i = 4;
                break;
            default:
                throw null;
        }
        dest.writeInt(i);
        // Whatever reads this Parcel must read the values in this same order: args, text,
        // resourceId, priority, sequence, timestamp.
        dest.writeInt(sequence);
        dest.writeLong(timestamp);
    }
}
