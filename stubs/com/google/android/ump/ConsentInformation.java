// Stand-in for Google's User Messaging Platform consent information (not served by the registries here).
package com.google.android.ump;

/** Only a field type in the app. */
public interface ConsentInformation {
}
