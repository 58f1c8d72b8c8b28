// Stand-in for the AdMob SDK, which no reachable registry serves. It shows no real ad: a load
// completes on the main thread's next turn, and a shown ad closes on the turn after show().
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The request is ignored and no load result reaches the listener, whereas the SDK reports
     * onAdLoaded or onAdFailedToLoad.
     */
    public void loadAd(AdRequest adRequest) {
        handler.post(() -> loaded = true);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        handler.post(adListener::onAdClosed);
    }
}
