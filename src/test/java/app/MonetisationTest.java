/*
 * Robolectric tests for the remove-ads purchase, the in-app review schedule, and the interstitial,
 * app-open, house and native ads. They reuse MainScreenTest's per-process reset, row lookup and
 * idle helpers, and after each test they clear purchases set through
 * BillingClient.setTestPurchases and stop the launch. An owned purchase is given as Purchase JSON
 * with productId remove_ads and purchaseState 0, and ad timing is steered by moving AdHelper's
 * static clocks back, for example by 121000 ms to pass the 120 s house-ad gap. Results are read
 * from preference files named after the package name plus a suffix, from the consent manager's
 * active flag and controller, and from activities started for result.
 */
package app;

import static app.MainScreenTest.idle;
import static app.MainScreenTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import ads.AdHelper;
import ads.AdsController;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.galratec.musicplayer.MainActivity;
import consent.ConsentManager;
import consent.ConsentTask;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.galratec.musicplayer.R;
import com.galratec.musicplayer.ads.builtin.BuiltinAdActivity;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The remove-ads purchase, the review prompt and the ads. */
@RunWith(RobolectricTestRunner.class)
public class MonetisationTest {
    /**
     * This is the exact toast text shown when remove-ads is clicked before billing has connected;
     * tests compare it with equality, so it must match word for word.
     */
    static final String NOT_READY = "Google Play connection not ready yet. Please try again.";

    @Before
    public void freshProcess() {
        // The same static resets as in MainScreenTest, so each test here also starts as a fresh
        // process.
        new MainScreenTest().freshProcess();
    }

    @After
    public void unpaid() {
        // Test purchases are held statically, so they would otherwise still be there in the next
        // test's billing queries.
        BillingClient.setTestPurchases(null);
        Start.stop();
    }

    /**
     * Preference files are named after the package name plus a suffix such as ".InAppReview"; mode
     * 0 is MODE_PRIVATE.
     */
    static SharedPreferences prefs(Activity activity, String name) {
        return activity.getSharedPreferences(activity.getPackageName() + name, 0);
    }

    @Test
    public void removeAdsEndsUnpaidUnlessATestSetsThePurchase() throws Exception {
        MainActivity activity = (MainActivity) Start.launch();
        View removeAds = row(activity, R.string.remove_ads);
        removeAds.performClick();
        idle();
        // The flow was launched (no "not ready" toast) and ended with the user not buying.
        assertNotEquals(NOT_READY, ShadowToast.getTextOfLatestToast());
        // With no test purchases set, the flow ends unbought, so the row stays visible and consent
        // stays active.
        assertEquals(View.VISIBLE, removeAds.getVisibility());
        assertTrue(activity.env.consentManager.active.get());

        BillingClient.setTestPurchases(Collections.singletonList(
                new Purchase("{\"productId\":\"remove_ads\",\"purchaseState\":0}", "")));
        removeAds.performClick();
        idle();
        assertEquals(View.GONE, removeAds.getVisibility());
        assertFalse(activity.env.consentManager.active.get());
        // The stored flag is read with a default of true, so the assertion fails unless KEY_ACTIVE
        // was actually written as false.
        assertFalse(prefs(activity, ".AdConsentPreferences").getBoolean("KEY_ACTIVE", true));
    }

    /** Ads switched off, then on again in the same session, come back: consent is asked for again. */
    @Test
    public void adsSwitchedOffThenOnAgainComeBack() throws Exception {
        MainActivity activity = (MainActivity) Start.launch();
        ConsentManager manager = activity.env.consentManager;
        assertNotNull(manager.consentHelper.controller);
        for (boolean active : new boolean[]{false, true}) {
            // The tasks are posted to the manager's own handler, first off and then on, with
            // idle() after each so they run in that order; the third argument is 0 in both.
            manager.handler.post(new ConsentTask(manager, active, 0));
            idle();
        }
        assertNotNull(manager.consentHelper.controller);
    }

    @Test
    public void removeAdsBeforeBillingConnectsSaysNotReady() throws Exception {
        // Only create() runs, not the full launch, so billing has not connected yet when the row
        // is clicked.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        row(activity, R.string.remove_ads).performClick();
        assertEquals(NOT_READY, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reviewIsAskedADayAfterTheFirstRunThenAWeekLaterFollowedByTheAppOpenAd() throws Exception {
        MainActivity activity = (MainActivity) Start.launch();
        SharedPreferences review = prefs(activity, ".InAppReview");
        // The first run schedules the review one day ahead; the 60000 ms tolerance allows for time
        // passing during the test.
        assertEquals(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1), review.getLong("KEY_NEXT", 0), 60000);
        // The day has passed: the next visit asks for the review, which the stand-in completes at once.
        review.edit().putLong("KEY_NEXT", System.currentTimeMillis() - 1).apply();
        // Moving the house-ad clock back 121000 ms lets the house ad start on this visit in place
        // of the app-open ad that is not yet loaded.
        AdHelper.lastBuiltinLaunchTime -= 121000;
        revisit(activity);
        // Once asked, the review is scheduled again seven days ahead.
        assertEquals(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(7), review.getLong("KEY_NEXT", 0), 60000);
        // Then the app-open ad is wanted: not loaded yet, so it loads (the stand-in's placeholder)
        // and the house ad shows in its place.
        assertTrue(((ads.AdsController) activity.env.consentManager.consentHelper.controller).appOpenManager.isAdAvailable());
        assertEquals(BuiltinAdActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /** The user comes back to the activity. */
    static void revisit(Activity activity) {
        // Only start and resume are called, as a return to an activity that is already created;
        // idle() then runs the work they post, such as the review and ad checks.
        new Instrumentation().callActivityOnStart(activity);
        new Instrumentation().callActivityOnResume(activity);
        idle();
    }

    @Test
    public void houseAdActionReturnsItsIndexAndLeadsToThePurchaseFlow() throws Exception {
        MainActivity activity = (MainActivity) Start.launch();
        // The house ad's 120 s gap since start has passed.
        AdHelper.lastBuiltinLaunchTime -= 121000;
        // The house ad is started for result with request code 601, and its result is handed back
        // below as the activity would receive it.
        AdHelper.showBuiltinAd(activity);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(601, started.requestCode);
        BuiltinAdActivity ad = Robolectric.buildActivity(BuiltinAdActivity.class, started.intent).setup().get();
        ad.findViewById(R.id.actionButton).performClick();
        assertTrue(ad.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(ad).getResultCode());
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(ad).getResultIntent());
        // resultReady stays set until the next visit; revisit consumes it and, with the purchase
        // now present, hides the remove-ads row.
        assertTrue(activity.action.resultReady);
        BillingClient.setTestPurchases(Collections.singletonList(
                new Purchase("{\"productId\":\"remove_ads\",\"purchaseState\":0}", "")));
        revisit(activity);
        assertFalse(activity.action.resultReady);
        assertEquals(View.GONE, row(activity, R.string.remove_ads).getVisibility());
    }

    @Test
    public void houseAdCanBeSkippedOnlyAfterItsCountdown() throws Exception {
        MainActivity activity = (MainActivity) Start.launch();
        AdHelper.lastBuiltinLaunchTime -= 121000;
        AdHelper.showBuiltinAd(activity);
        // A second house ad within two minutes is not started.
        AdHelper.showBuiltinAd(activity);
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
        BuiltinAdActivity ad = Robolectric.buildActivity(BuiltinAdActivity.class, started).setup().get();
        View skip = ad.findViewById(R.id.countdownButton);
        // A skip pressed before the countdown ends is ignored; after 2100 ms of main-looper time
        // the same press finishes the ad with RESULT_CANCELED.
        skip.performClick();
        assertFalse(ad.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        skip.performClick();
        assertTrue(ad.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(ad).getResultCode());
    }

    @Test
    public void sideBarShowsANativeAdWhileTheDrawerIsOpen() throws Exception {
        MainActivity activity = (MainActivity) Start.launch();
        ViewGroup adFrame = activity.findViewById(R.id.nativeAdViewSideBar);
        MainScreenTest.navigationIcon(activity).performClick();
        // Two seconds of main-looper time let delayed ad loading and binding run before the frame
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The stand-in's placeholder native ad, bound into its NativeAdView.
        assertTrue(adFrame.getChildAt(0) instanceof NativeAdView);
        assertTrue(adFrame.getChildAt(0).isShown());
    }

    /** Expands the player and collapses it again. */
    static void expandAndCollapse(MainActivity activity) {
        // Two clicks on the same button, each followed by idle(): the first expands the player and
        // the second collapses it.
        for (int i = 0; i < 2; i++) {
            activity.findViewById(R.id.barButtonExpand).performClick();
            idle();
        }
    }

    @Test
    public void expandingThePlayerShowsTheInterstitialAtMostOncePerMinute() throws Exception {
        MainActivity activity = (MainActivity) Start.launch();
        // A toggle that finds no interstitial loaded yet starts a load, so the next one shows it.
        expandAndCollapse(activity);
        long shown = AdHelper.lastAdShownTime;
        assertEquals(System.currentTimeMillis(), shown, 1000);
        // The second pair falls within the same minute, so lastAdShownTime does not change.
        expandAndCollapse(activity);
        assertEquals(shown, AdHelper.lastAdShownTime);
    }

    @Test
    public void anOwnedPurchaseFoundAtStartHidesTheRowAndShowsNoAds() throws Exception {
        // The purchase is set before launch, so the purchase query at start-up finds it.
        BillingClient.setTestPurchases(Collections.singletonList(
                new Purchase("{\"productId\":\"remove_ads\",\"purchaseState\":0}", "")));
        MainActivity activity = (MainActivity) Start.launch();
        idle();
        assertEquals(View.GONE, row(activity, R.string.remove_ads).getVisibility());
        long shown = AdHelper.lastAdShownTime;
        // The house-ad gap has passed too, so only the owned purchase can account for no ad
        // starting.
        AdHelper.lastBuiltinLaunchTime -= 121000;
        expandAndCollapse(activity);
        // Neither the interstitial nor the house ad in its place.
        assertEquals(shown, AdHelper.lastAdShownTime);
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
        MainScreenTest.navigationIcon(activity).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // No native ad is bound into the side-bar frame while the drawer is open.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.nativeAdViewSideBar)).getChildCount());
    }

    @Test
    public void theEffectsPanelShowsANativeAdWhileThePlayerIsExpanded() throws Exception {
        MainActivity activity = (MainActivity) Start.launch();
        // The effects panel's ad container is reached through the presenter chain, since it is
        // checked before the player is expanded.
        ViewGroup adFrame = (ViewGroup) activity.rootViewPresenter.expandedViewPresenter.expandedBar.adBanner.bannerHelper.getContainer();
        activity.findViewById(R.id.barButtonExpand).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(adFrame.getChildAt(0) instanceof NativeAdView);
        assertTrue(adFrame.getChildAt(0).isShown());
    }

    @Test
    public void aLoadedAppOpenAdShowsOnTheNextVisitBeforeTheReviewIsDue() throws Exception {
        MainActivity activity = (MainActivity) Start.launch();
        // A visit that finds no app-open ad loads one (the house ad in its place waits its 120 s).
        revisit(activity);
        AdsController ads = (AdsController) activity.env.consentManager.consentHelper.controller;
        assertTrue(ads.appOpenManager.isAdAvailable());
        // The review is still a day away, so this visit shows the loaded app-open ad:
        // lastAdShownTime is now and no activity is started for result.
        revisit(activity);
        assertEquals(System.currentTimeMillis(), AdHelper.lastAdShownTime, 1000);
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void adsSwitchedOffByAnEarlierPurchaseKeepTheRowHiddenFromTheStart() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // commit() writes the flag synchronously before the activity exists, so create() reads
        // KEY_ACTIVE as false; no purchase query is needed to hide the row.
        app.getSharedPreferences(app.getPackageName() + ".AdConsentPreferences", 0).edit().putBoolean("KEY_ACTIVE", false).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        assertEquals(View.GONE, row(activity, R.string.remove_ads).getVisibility());
    }
}
