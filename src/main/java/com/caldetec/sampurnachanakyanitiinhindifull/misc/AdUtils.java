/*
 * Keeps one AdMob and one Facebook interstitial in static fields, starts loading both in init, and
 * replaces each with a fresh instance after it is dismissed or found not ready at a show request.
 * showInterstitialOrMoveOn picks a network from the counter and either shows an ad, whose
 * dismissal later calls the listener, or calls the listener at once so the caller can go on. init
 * must run first, since it sets the AdMob unit id that each later AdMob load reads.
 */
package com.caldetec.sampurnachanakyanitiinhindifull.misc;

import android.content.Context;
import android.util.Log;

import com.caldetec.sampurnachanakyanitiinhindifull.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdUtils {

    public static final String FB_BANNER_ID = "YOUR_FB_BANNER_PLACEMENT_ID";
    private static final String FB_INTERSTITIAL_ID = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";

    // filled from resources in init()
    private static String ADMOB_INTERSTITIAL_ID = "";

    /**
     * Replaced by a new object on every AdMob load; each show attaches its listener to whichever
     * object is current.
     */
    private static InterstitialAd admobInterstitial;
    private static com.facebook.ads.InterstitialAd fbInterstitial;

    /**
     * Both loads are only started here; readiness is checked later through isAdmobReady and
     * isFbReady.
     */
    public static void init(Context context) {
        ADMOB_INTERSTITIAL_ID = context.getString(R.string.interstitial_ads);
        loadAdmobInterstitial(context);
        loadFbInterstitial(context);
    }

    /**
     * With counter >= 0 and totalCount >= 1, parity picks the network: counter 3 gives (3+1) % 2
     * == 0, so AdMob; counter 4 gives 5 % 2 == 1, so Facebook. If the chosen ad is not ready, the
     * listener runs at once and only that network is reloaded. A totalCount below 1 skips ads.
     */
    public static void showInterstitialOrMoveOn(Context context, int counter, int totalCount, OnAdClosedListener listener) {
        if (counter > -1) {
            Log.i("mytag", "counter: " + totalCount);
            if (totalCount >= 1) {
                if ((counter + 1) % 2 == 0) {
                    if (admobInterstitial != null && admobInterstitial.isLoaded()) {
                        showAdmobInterstitial(context, listener);
                    } else {
                        listener.onAdClosed();
                        // The caller continues first, and the new load only helps a later request
                        // that picks AdMob.
                        loadAdmobInterstitial(context);
                    }
                } else {
                    // show fb ad if available
                    Log.i("mytag", "show fb ad if available");
                    if (isFbReady()) {
                        Log.i("mytag", "fb ad is available");
                        showFbInterstitial(context, listener);
                    } else {
                        Log.i("mytag", "fb ad is not available");
                        listener.onAdClosed();
                        loadFbInterstitial(context);
                    }
                }
            } else {
                listener.onAdClosed();
            }
        } else {
            // Negative counter: whichever ad is ready is shown, AdMob first, and nothing is
            // reloaded on this path.
            if (admobInterstitial != null && admobInterstitial.isLoaded()) {
                showAdmobInterstitial(context, listener);
            } else if (isFbReady()) {
                showFbInterstitial(context, listener);
            } else {
                listener.onAdClosed();
            }
        }
    }

    private static void loadAdmobInterstitial(Context context) {
        // Creating a new object rather than reloading the old one means the next show sets its
        // listener on this object.
        admobInterstitial = new InterstitialAd(context);
        admobInterstitial.setAdUnitId(ADMOB_INTERSTITIAL_ID);

        AdRequest adRequest = new AdRequest.Builder().build();
        // The load finishes later, and isLoaded stays false until then.
        admobInterstitial.loadAd(adRequest);
    }

    private static void loadFbInterstitial(final Context context) {
        fbInterstitial = new com.facebook.ads.InterstitialAd(context, FB_INTERSTITIAL_ID);
        fbInterstitial.loadAd();
    }

    /**
     * Calls the listener straight away when no Facebook ad is ready. Otherwise it calls the
     * listener after dismissal and then reloads Facebook.
     */
    public static void showFbInterstitialPost(final Context context, final OnAdClosedListener onAdClosedListener) {
        if (isFbReady()) {
            // The listener is attached at show time because the instance may have been replaced
            // since the last show. Only dismissal reaches the caller.
            fbInterstitial.setAdListener(new InterstitialAdListener() {

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    onAdClosedListener.onAdClosed();
                    loadFbInterstitial(context);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            fbInterstitial.show();
        } else {
            onAdClosedListener.onAdClosed();
        }
    }

    /**
     * Does nothing when no Facebook ad is ready, and the listener is then never called, so
     * callers check readiness first.
     */
    private static void showFbInterstitial(final Context context, final OnAdClosedListener onAdClosedListener) {
        if (isFbReady()) {
            fbInterstitial.setAdListener(new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    onAdClosedListener.onAdClosed();
                    loadFbInterstitial(context);
                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            fbInterstitial.show();
        }
    }

    /**
     * Public variant of showAdmobInterstitial that also calls the listener at once when no AdMob
     * ad is loaded, matching showFbInterstitialPost.
     */
    public static void showAdmobInterstitialPost(final Context context, final OnAdClosedListener onAdClosedListener) {
        if (isAdmobReady()) {
            Log.i("mytag", "admob is available");
            admobInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Order after closing: default handling, then the caller's continuation, then
                    // a fresh load for the next show.
                    super.onAdClosed();
                    onAdClosedListener.onAdClosed();
                    loadAdmobInterstitial(context);
                }

            });
            admobInterstitial.show();
        } else {
            Log.i("mytag", "admob not available");
            onAdClosedListener.onAdClosed();
        }
    }

    /**
     * Like showFbInterstitial, this shows nothing and calls no listener when AdMob is not ready,
     * so callers check readiness first.
     */
    private static void showAdmobInterstitial(final Context context, final OnAdClosedListener onAdClosedListener) {
        if (isAdmobReady()) {
            admobInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    onAdClosedListener.onAdClosed();
                    loadAdmobInterstitial(context);
                }

            });
            admobInterstitial.show();
        }
    }

    /**
     * True only once an instance exists and its load has finished.
     */
    public static boolean isAdmobReady() {
        return admobInterstitial != null && admobInterstitial.isLoaded();
    }

    public static boolean isFbReady() {
        // A loaded Facebook ad can still be invalidated, so both flags are checked before a show.
        return fbInterstitial != null && fbInterstitial.isAdLoaded() && !fbInterstitial.isAdInvalidated();
    }

    /**
     * Called when the caller may move on: after an ad is dismissed, or at once when none is shown.
     */
    public interface OnAdClosedListener {
        void onAdClosed();
    }
}
