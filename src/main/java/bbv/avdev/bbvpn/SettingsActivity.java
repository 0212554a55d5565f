/*
 * Keeps the UDP or TCP choice in the preference that AdConfig.getProtocol reads, writing it on
 * each change.
 */
package bbv.avdev.bbvpn;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RadioGroup;

import config.AdConfig;

/** The protocol setting: UDP or TCP. */
public class SettingsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        RadioGroup group = findViewById(R.id.protocolGroup);
        // Any stored value other than "udp" checks the TCP button.
        group.check(AdConfig.getProtocol(this).equals("udp") ? R.id.protocolUdp : R.id.protocolTcp);
        group.setOnCheckedChangeListener((g, checkedId) -> getSharedPreferences(AdConfig.prefsName, MODE_PRIVATE).edit()
                .putString(AdConfig.protocolKey, checkedId == R.id.protocolUdp ? "udp" : "tcp").apply());
    }
}
