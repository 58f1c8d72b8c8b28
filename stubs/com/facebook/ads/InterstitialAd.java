// Stand-in for the Facebook Audience Network SDK, which no reachable registry serves. It shows no
// real ad: a load completes on the main thread's next turn, a loaded ad expires after an hour and
// then won't show, and a shown ad is used up and dismissed on the turn after show().
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class InterstitialAd implements Ad {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialAdListener adListener;
    private boolean loaded;
    private boolean invalidated;
    private long loadedAt;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The listener gets no callback after a load here, whereas the SDK calls onAdLoaded or
     * onError.
     */
    public void loadAd() {
        handler.post(() -> {
            loaded = true;
            loadedAt = SystemClock.uptimeMillis();
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return invalidated || loaded && SystemClock.uptimeMillis() - loadedAt >= 60 * 60 * 1000;
    }

    /**
     * onInterstitialDisplayed never fires here.
     */
    public void show() {
        if (!loaded || isAdInvalidated()) return;
        loaded = false;
        invalidated = true;
        InterstitialAdListener listener = adListener;
        handler.post(() -> listener.onInterstitialDismissed(this));
    }
}
