/*
 * Checks when AdUtils shows an interstitial and when it calls the close listener at once, using
 * stub SDKs whose loads and dismissals run only when the main looper is idled. Each test starts
 * from init and then uses idle() to decide whether the loads have finished. The counter picks the
 * network: even counters show Facebook, odd or negative ones show AdMob, and a total below one
 * shows nothing. After a shown ad closes, the tests expect it to be ready again.
 */
package com.caldetec.sampurnachanakyanitiinhindifull.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private int closed;
    /**
     * Counts listener calls; checking it both before and after idle() tells a call made at once
     * apart from one that waits for a dismissal.
     */
    private final AdUtils.OnAdClosedListener listener = () -> closed++;

    @Before
    public void init() {
        AdUtils.init(context);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void beforeLoadsCompleteNothingIsReadyAndEveryCallMovesOnAtOnce() {
        assertFalse(AdUtils.isAdmobReady());
        assertFalse(AdUtils.isFbReady());
        AdUtils.showInterstitialOrMoveOn(context, 0, 1, listener);
        AdUtils.showInterstitialOrMoveOn(context, 1, 1, listener);
        AdUtils.showAdmobInterstitialPost(context, listener);
        AdUtils.showFbInterstitialPost(context, listener);
        // All four calls move on at once because nothing is loaded yet, and the idle() that
        // follows adds no late call.
        assertEquals(4, closed);
        idle();
        assertEquals(4, closed);
        assertTrue(AdUtils.isAdmobReady());
        assertTrue(AdUtils.isFbReady());
    }

    @Test
    public void evenCountersShowFacebookEachTimeAndMoveOnAfterDismissal() {
        idle();
        // Counters 0 and 2: the second pass can show Facebook again only because the first
        // dismissal left it ready, as the last check of each pass confirms.
        for (int counter = 0; counter <= 2; counter += 2) {
            AdUtils.showInterstitialOrMoveOn(context, counter, 1, listener);
            assertFalse(AdUtils.isFbReady());
            assertTrue(AdUtils.isAdmobReady());
            // The shown ad has not closed yet, so closed still counts only the earlier passes: 0
            // on the first pass and 1 on the second.
            assertEquals(counter / 2, closed);
            idle();
            assertEquals(counter / 2 + 1, closed);
            assertTrue(AdUtils.isFbReady());
        }
    }

    @Test
    public void oddCounterShowsAdmob() {
        idle();
        AdUtils.showInterstitialOrMoveOn(context, 1, 1, listener);
        assertFalse(AdUtils.isAdmobReady());
        assertTrue(AdUtils.isFbReady());
        assertEquals(0, closed);
        idle();
        assertEquals(1, closed);
        assertTrue(AdUtils.isAdmobReady());
    }

    @Test
    public void totalCountBelowOneMovesOnWithoutAnAd() {
        idle();
        // A totalCount of 0 with an odd counter calls the listener at once and leaves AdMob ready,
        // so no ad is used.
        AdUtils.showInterstitialOrMoveOn(context, 1, 0, listener);
        assertEquals(1, closed);
        assertTrue(AdUtils.isAdmobReady());
    }

    @Test
    public void negativeCounterPrefersAdmob() {
        idle();
        // In Java, -1 % 2 is -1, neither 0 nor 1, and the test expects AdMob to take that case and
        // leave Facebook untouched.
        AdUtils.showInterstitialOrMoveOn(context, -1, 1, listener);
        assertFalse(AdUtils.isAdmobReady());
        assertTrue(AdUtils.isFbReady());
        idle();
        assertEquals(1, closed);
    }

    @Test
    public void anExpiredFacebookAdIsNotShownAndTheCallersMoveOn() {
        // One hour of looper time runs the posted loads and also ages the Facebook ad to the
        // stub's one-hour limit, so it counts as invalidated.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        AdUtils.showInterstitialOrMoveOn(context, -1, 1, listener);
        AdUtils.showInterstitialOrMoveOn(context, -1, 1, listener);
        AdUtils.showFbInterstitialPost(context, listener);
        // Both counter calls move on at once because the expired ad is not shown, but the listener
        // of showFbInterstitialPost waits for the looper, so closed reaches 3 only after idle().
        assertEquals(2, closed);
        idle();
        assertEquals(3, closed);
    }

    @Test
    public void postShowsCallTheListenerAfterTheCloseAndReload() {
        idle();
        AdUtils.showAdmobInterstitialPost(context, listener);
        AdUtils.showFbInterstitialPost(context, listener);
        // show() uses up both ads, so neither is ready until idle() runs the dismissals and the
        // reloads that follow them.
        assertFalse(AdUtils.isAdmobReady());
        assertFalse(AdUtils.isFbReady());
        assertEquals(0, closed);
        idle();
        assertEquals(2, closed);
        assertTrue(AdUtils.isAdmobReady());
        assertTrue(AdUtils.isFbReady());
    }
}
