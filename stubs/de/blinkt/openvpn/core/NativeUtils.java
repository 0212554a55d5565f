// Stand-in for the OpenVPN library's native helper (its native library is not part of this project).
package de.blinkt.openvpn.core;

public final class NativeUtils {
    private NativeUtils() {
    }

    /** The native API name: here the JVM's architecture. */
    public static String getNativeAPI() {
        return System.getProperty("os.arch");
    }
}
