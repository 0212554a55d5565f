package bbv.avdev.bbvpn;

import android.app.Application;
import android.content.Context;

public class App extends Application {
    /** The application context, for code that has no other. */
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
