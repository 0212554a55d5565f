// Stand-in for Google Play services' Play in-app review (not served by the registries here).
package com.google.android.play.core.review;

public final class ReviewInfo {
}
