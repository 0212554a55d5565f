/*
 * Each task stores a latency on its server, then decrements a counter that the whole test shares.
 * Only the task whose decrement reaches 0 marks the test done and no longer running, and posts
 * doneTask to the main thread.
 */
package ping;

import java.util.concurrent.atomic.AtomicInteger;

import app.ads.ServerList;
import config.AdConfig;
import model.Server;

/** Measures one server for the server test; the last one to finish posts the done task. */
public final class ServerPingTask implements Runnable {
    public final Server server;
    public final AtomicInteger counter;
    public final Runnable doneTask;
    public final int variant;
    public final boolean flag;

    public ServerPingTask(Server server, AtomicInteger counter, Runnable doneTask, int variant, boolean flag) {
        this.server = server;
        this.counter = counter;
        this.doneTask = doneTask;
        this.variant = variant;
        this.flag = flag;
    }

    @Override
    public void run() {
        // When AdConfig.pingHost is set, it replaces each server's own ip, so every task pings the
        // same host.
        String host = AdConfig.pingHost != null ? AdConfig.pingHost : server.ip;
        server.latency = ServerList.measureLatency(host);
        // decrementAndGet is atomic, so two tasks finishing together cannot both see 0.
        if (counter.decrementAndGet() == 0) {
            AdConfig.serverTestDone = true;
            AdConfig.serverTestRunning = false;
            AdConfig.uiHandler.post(doneTask);
        }
    }
}
