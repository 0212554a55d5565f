/*
 * Lists the installed apps that getInstalledApplications returns, except this app, as rows the
 * user can tick, and ticks those already in AdConfig.excludedApps. Each tap adds or removes that
 * row's package in a string set stored in the shared preferences under the prefBBVPNSeparateTr
 * key. The packages and labels lists are filled in the same order, so one row position indexes
 * both.
 */
package bbv.avdev.bbvpn;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import config.AdConfig;

/** The installed apps that the VPN keeps outside its tunnel; the user's choice is stored. */
public class AppsSetingsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apps_settings);
        PackageManager pm = getPackageManager();
        List<String> packages = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (ApplicationInfo app : pm.getInstalledApplications(0)) {
            // The app itself is never offered. It is skipped before either list grows, so the two
            // lists stay aligned.
            if (app.packageName.equals(getPackageName())) continue;
            packages.add(app.packageName);
            // The label comes first and the package name goes on a second line, so two apps with
            // the same label can still be told apart.
            labels.add(app.loadLabel(pm) + "\n" + app.packageName);
        }
        ListView list = findViewById(R.id.appsList);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, labels));
        // The first ticks come from the in-memory AdConfig.excludedApps; a tap changes only the
        // stored set.
        for (int i = 0; i < packages.size(); i++) list.setItemChecked(i, AdConfig.excludedApps.contains(packages.get(i)));
        String key = getString(R.string.prefBBVPNSeparateTr);
        list.setOnItemClickListener((parent, view, position, id) -> {
            SharedPreferences prefs = getApplicationContext().getSharedPreferences(AdConfig.prefsName, MODE_PRIVATE);
            // The set that getStringSet returns must not be modified, so a copy is edited and then
            // written back whole.
            Set<String> chosen = new HashSet<>(prefs.getStringSet(key, new HashSet<>()));
            // In multiple-choice mode the list toggles the row before calling this listener, so
            // isItemChecked already gives the new state.
            if (list.isItemChecked(position)) chosen.add(packages.get(position));
            else chosen.remove(packages.get(position));
            prefs.edit().putStringSet(key, chosen).apply();
        });
    }
}
