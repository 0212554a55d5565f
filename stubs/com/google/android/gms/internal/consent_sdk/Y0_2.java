// Stand-in for Google Play services' consent information (not served by the registries here).
package com.google.android.gms.internal.consent_sdk;

/** Only a field type in the app. */
public final class Y0_2 {
}
