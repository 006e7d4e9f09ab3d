// Stand-in for the Google Mobile Ads SDK, which no registry here serves and which is not rebuilt:
// only the members the app calls. Since no ad is served, onAdLoaded is never called.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
