// Stand-in for the ad service's interstitial: there is no ad network here, so loadAd leaves the ad
// loaded at once, and show() displays nothing, unloads it and closes it as a user would.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        // Closes loaded or not, unlike the service.
        listener.onAdClosed();
    }
}
