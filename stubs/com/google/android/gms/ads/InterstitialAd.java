// Stand-in for the Google Mobile Ads SDK, which no registry here serves and which is not rebuilt:
// only the members the app calls. It serves no ad: isLoaded stays false and the listener is never
// called.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
