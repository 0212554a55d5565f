// Stand-in for AndroidX AppCompat's AppCompatActivity (not served by the registries here), on Android's own classes.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentController;
import androidx.fragment.app.FragmentHostCallback;

/** mFragments: the fragment controller, whose host holds the fragment manager. */
public class AppCompatActivity extends Activity {
    public final FragmentController mFragments = new FragmentController(new FragmentHostCallback(this));

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
