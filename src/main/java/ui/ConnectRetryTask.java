/*
 * Holds the step and force flag when posted and passes them back to tryShowAdThenConnect when it
 * runs, so each step picks up where the last one stopped.
 */
package ui;

import bbv.avdev.bbvpn.BBVActivity;

/** The next 500 ms step of BBVActivity.tryShowAdThenConnect. */
public final class ConnectRetryTask implements Runnable {
    public final BBVActivity activity;
    public final boolean force;
    public final int step;

    public ConnectRetryTask(BBVActivity activity, boolean force, int step) {
        this.activity = activity;
        this.force = force;
        this.step = step;
    }

    @Override
    public void run() {
        activity.tryShowAdThenConnect(step, force);
    }
}
