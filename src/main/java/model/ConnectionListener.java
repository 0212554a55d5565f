package model;

/** Told of each VPN status level that the service reaches. */
public interface ConnectionListener {
    void onStatusChanged(int level);
}
