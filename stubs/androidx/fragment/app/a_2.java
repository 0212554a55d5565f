// Stand-in for AndroidX Fragment's back-stack transaction (not served by the registries here), on Android's own classes.
package androidx.fragment.app;

import android.app.Fragment;
import android.app.FragmentTransaction;

/** o: whether reordering is allowed. */
public final class a_2 {
    private final FragmentTransaction transaction;
    public boolean o;

    public a_2(H manager) {
        this.transaction = manager.manager.beginTransaction();
    }

    /** Operation 1 adds the fragment. */
    public void e(int containerViewId, Fragment fragment, String tag, int operation) {
        if (operation != 1) throw new IllegalArgumentException("Unsupported operation " + operation);
        transaction.setReorderingAllowed(o);
        transaction.add(containerViewId, fragment, tag);
    }

    /** Commits, allowing state loss or not. */
    public int d(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
