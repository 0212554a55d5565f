/*
 * Shows ServerList.servers and returns the user's pick to the caller as an activity result. The
 * caller passes the subscription state in the isSubscribed extra. Tapping a tier 2 server without
 * a subscription returns RESULT START-SUBSCRIPTION; any other tappable row returns RESULT SERVERS
 * with the server's id.
 */
package bbv.avdev.bbvpn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.ads.ServerList;
import model.Server;

/**
 * The server list. Tier 0 servers are disabled; tier 2 servers are for subscribers, and a
 * non-subscriber who picks one is sent to the subscription screen.
 */
public class ServersActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_servers);
        // A missing extra counts as not subscribed.
        boolean subscribed = getIntent().getBooleanExtra("isSubscribed", false);
        ServerList.populate();
        ListView list = findViewById(R.id.serversList);
        list.setAdapter(new ArrayAdapter<Server>(this, android.R.layout.simple_list_item_1, ServerList.servers) {
            @Override
            public boolean isEnabled(int position) {
                // isEnabled and the row's enabled flag both follow the tier, so tier 0 rows cannot
                // be tapped.
                return getItem(position).tier != 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The cast holds because simple_list_item_1 is a single TextView.
                TextView row = (TextView) super.getView(position, convertView, parent);
                Server server = getItem(position);
                String text = server.name + "\n" + server.country;
                if (server.tier == 2) text += " " + getString(R.string.serverPremium);
                // Latency stays -1 until a server test has run, so an untested server shows no
                // latency. A measured 42.6 ms is rounded and shown as 43.
                if (server.latency >= 0) text += " " + getString(R.string.serverLatency, Math.round(server.latency));
                row.setText(text);
                row.setEnabled(server.tier != 0);
                row.setCompoundDrawablesWithIntrinsicBounds(server.flagIcon, 0, 0, 0);
                row.setCompoundDrawablePadding(30);
                return row;
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes ServerList.servers directly, the same list the adapter shows.
            Server server = ServerList.servers.get(position);
            Intent result = new Intent();
            if (server.tier == 2 && !subscribed) {
                result.putExtra("RESULT", "START-SUBSCRIPTION");
            } else {
                result.putExtra("RESULT", "SERVERS");
                result.putExtra("server_id", server.id);
            }
            // Both branches return RESULT_OK; the caller tells them apart by the RESULT extra.
            setResult(RESULT_OK, result);
            finish();
        });
    }
}
