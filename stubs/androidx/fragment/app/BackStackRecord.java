// Stand-in for AndroidX Fragment's back-stack transaction (not served by the registries here), on Android's own classes.
package androidx.fragment.app;

import android.app.Fragment;
import android.app.FragmentTransaction;

/** mReorderingAllowed: whether reordering is allowed. */
public final class BackStackRecord {
    private final FragmentTransaction transaction;
    public boolean mReorderingAllowed;

    public BackStackRecord(FragmentManager manager) {
        this.transaction = manager.manager.beginTransaction();
    }

    /** Operation 1 adds the fragment. */
    public void doAddOp(int containerViewId, Fragment fragment, String tag, int operation) {
        if (operation != 1) throw new IllegalArgumentException("Unsupported operation " + operation);
        transaction.setReorderingAllowed(mReorderingAllowed);
        transaction.add(containerViewId, fragment, tag);
    }

    /** Commits, allowing state loss or not. */
    public int commitInternal(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
