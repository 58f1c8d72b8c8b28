// Stand-in for the Facebook Audience Network SDK, which no reachable registry serves. It shows no
// real ad: a load completes on the main thread's next turn, and a shown ad is used up and
// dismissed on the turn after show().
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialAdListener adListener;
    private boolean loaded;
    private boolean invalidated;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        handler.post(() -> loaded = true);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return invalidated;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        invalidated = true;
        InterstitialAdListener listener = adListener;
        handler.post(() -> listener.onInterstitialDismissed(this));
    }
}
