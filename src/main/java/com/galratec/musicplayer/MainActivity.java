/*
 * Hosts the main player screen. onCreate builds a UiEnv, starts the consent update, binds
 * MainScreen to the root view and registers the env with ProgressDialogHelper; onDestroy undoes
 * that registration and releases the services and queues held by the env. The other callbacks
 * route results to handlers stored in the env's RequestsHandler, and onStart and onStop move
 * services and ad banners between foreground and background. Flags in PickerState, set by
 * ProxyActivity, and the actionDispatched and resultReady flags carry work from onStart and
 * onActivityResult over to onResume. env and rootViewPresenter must be set by onCreate before any
 * other callback, or each access throws.
 */
package com.galratec.musicplayer;

import app.main.ByteSource;
import app.main.DeferredTask;
import app.main.DismissClickListener;
import app.main.IconListAdapter;
import app.main.ImportChoiceListener;
import app.main.MainFragment;
import app.main.MainScreen;
import app.main.PickerState;
import app.main.ProgressDialogHelper;
import app.main.ProgressDialogHelper.ProgressDialogHolder;
import app.main.ProgressDialogHelper.ProgressSession;
import app.main.ToolbarController;
import app.main.UiEnv;
import app.main.UriSelectionAction;

import ads.AdBannerController;

import results.ResultCallback;
import results.ResultHolder;
import results.ResultItem;
import results.ResultItems;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.IntRange;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.inappreview.InAppReviewHelper;

import app.billing.BillingState;
import app.billing.QueryPurchasesTask;
import app.billing.PurchaseLauncher;
import app.billing.RemoveAdsManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import core.RequestsHandler;

import player.ui.EffectsPanel;
import player.ui.PlayerBarController;

import consent.ConsentCallback;
import consent.ConsentManager;

import app.service.connector.BaseServiceConnector;
import app.service.connector.ClientActionTask;

import app.audio.listener.ServiceContext;
import app.audio.listener.ServiceVoidCall;

import app.ui.OverlayView;
import app.dialog.OverlayPresenter;
import app.dialog.PermissionsPresenter;
import app.ui.search.SearchMenuController;

public final class MainActivity extends AppCompatActivity {
    public static final int NONE;
    /**
     * Its resultReady flag is read and cleared in onResume; the same holder is given to the
     * ResultCallback when a built-in ad item is launched.
     */
    public final ResultHolder action = new ResultHolder();
    /**
     * Set in onStart to true only when no import choice dialog was shown; onResume clears it and
     * may then start the review flow.
     */
    public boolean actionDispatched;
    /**
     * Created in onCreate; any later callback that reads it while it is still null throws
     * UninitializedPropertyAccessException.
     */
    public UiEnv env;
    public MainScreen rootViewPresenter;
    /**
     * Created in onCreate and used only in onResume to decide whether to request a review.
     */
    public InAppReviewHelper inAppReview;

    static {
        NONE = 0;
    }

    /**
     * Forwards the result first to any callback registered under the request code, then handles
     * the built-in ad screen result, then calls super.
     */
    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        UiEnv uiEnv = this.env;
        ResultItem resultItem = null;
        if (uiEnv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("env");
            throw null;
        }
        // A request code with no registered callback gives null and is skipped.
        RequestsHandler.ActivityResultCallback activityResultCallback = uiEnv.activityResults.resultCallbacks.get(i);
        if (activityResultCallback != null) {
            activityResultCallback.onActivityResult(i2, intent);
        }
        ResultHolder resultHolder = this.action;
        resultHolder.getClass();
        // request code of the built-in ad screen
        if (i == 601) {
            if (i2 == -1) {
                // A missing intent or a missing extra yields -1, which the range check below
                // rejects.
                int intExtra = intent != null ? intent.getIntExtra("com.mawges.BuiltinAdActivity.result.index", -1) : -1;
                ArrayList arrayList = ResultItems.items;
                Intrinsics.checkNotNullParameter(arrayList, "<this>");
                // IntRange(0, size - 1) accepts only valid indices: with 3 items, 0 to 2 pass,
                // while -1 or 3 leave resultItem null. An empty list gives IntRange(0, -1), which
                // contains nothing.
                if (new IntRange(0, arrayList.size() - 1).contains(intExtra)) {
                    resultItem = (ResultItem) arrayList.get(intExtra);
                }
                if (resultItem != null) {
                    // The launched action reports through a callback bound to this activity's
                    // holder, whose resultReady flag onResume reads.
                    ResultCallback resultCallback = new ResultCallback(resultHolder);
                    resultItem.action.launch(resultCallback);
                }
            }
        }
        super.onActivityResult(i, i2, intent);
    }

    /**
     * Handles back in a fixed order and returns at the first match: an open drawer, an expanded
     * player bar, a shown detail view, then an expanded search action view. super runs only when
     * no check consumed the press.
     */
    @Override
    public final void onBackPressed() {
        UiEnv uiEnv = this.env;
        if (uiEnv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("env");
            throw null;
        }
        ToolbarController toolbarController = uiEnv.toolbarController;
        // 8388611 is Gravity.START
        View drawerView = toolbarController.drawer.e(8388611);
        if (drawerView != null ? DrawerLayout.m(drawerView) : false) {
            DrawerLayout drawerLayout = toolbarController.drawer;
            View drawerView2 = drawerLayout.e(8388611);
            if (drawerView2 != null ? DrawerLayout.m(drawerView2) : false) {
                drawerLayout.c();
                return;
            }
            return;
        }
        // helper may be null; then the player bar and search checks are skipped, but the detail
        // check still runs.
        MainScreen mainScreen = toolbarController.helper;
        if (mainScreen != null) {
            PlayerBarController playerBarController = mainScreen.expandedViewPresenter;
            if (playerBarController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("expandedViewPresenter");
                throw null;
            }
            // A bar that is not expandable never consumes back, even when expanded is set.
            if (playerBarController.expandable && playerBarController.expanded) {
                playerBarController.toggleExpanded();
                return;
            }
        }
        if (toolbarController.detailShown) {
            toolbarController.showList();
            return;
        }
        if (mainScreen != null) {
            PermissionsPresenter permissionsPresenter = mainScreen.libraryPresenter;
            if (permissionsPresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("libraryViewPresenter");
                throw null;
            }
            OverlayPresenter overlayPresenter = permissionsPresenter.overlay;
            if (overlayPresenter != null) {
                SearchMenuController searchMenuController = overlayPresenter.searchMenuController;
                if (searchMenuController != null) {
                    Toolbar toolbar = searchMenuController.toolbar;
                    // Only the search item's action view is checked; collapsing it consumes the
                    // press.
                    if (toolbar.getMenu().findItem(R.id.action_search).isActionViewExpanded()) {
                        toolbar.getMenu().findItem(R.id.action_search).collapseActionView();
                        return;
                    }
                }
            }
        }
        super.onBackPressed();
    }

    /**
     * The order matters: the overlay and review helper come first, then env, because both
     * MainScreen binding and the progress-dialog registration read it.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        OverlayView overlayView = new OverlayView(this);
        View findViewById = findViewById(R.id.main_content_container);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.main_content_container)");
        ((FrameLayout) findViewById).addView(overlayView.container, new FrameLayout.LayoutParams(-1, -1));
        this.inAppReview = new InAppReviewHelper(this);
        ConsentManager consentManager = (env = new UiEnv(this)).consentManager;
        consentManager.getClass();
        // Starts loading consent as soon as env exists, reporting back through consentManager.
        consentManager.consentLoader.requestConsentUpdate(this, new ConsentCallback(0, consentManager));
        // MainScreen is created with a null argument and gets its view and env only through onBind
        // below.
        MainScreen mainScreen = new MainScreen(null);
        this.rootViewPresenter = mainScreen;
        View findViewById2 = findViewById(R.id.mainActivityRoot);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.mainActivityRoot)");
        UiEnv uiEnv = this.env;
        if (uiEnv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("env");
            throw null;
        }
        mainScreen.onBind(findViewById2, uiEnv);
        UiEnv uiEnv2 = this.env;
        if (uiEnv2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("env");
            throw null;
        }
        // currentEnv is a single static slot: the previous env is cleared and replaced under the
        // lock, and the dialog is then refreshed outside it.
        synchronized (ProgressDialogHelper.LOCK) {
            ProgressDialogHelper.clearEnvironment(ProgressDialogHelper.currentEnv);
            ProgressDialogHelper.currentEnv = uiEnv2;
        }
        ProgressDialogHelper.updateProgressDialog();
    }

    /**
     * Releases the progress-dialog registration if this env still holds it, destroys the screen,
     * marks env inactive, unbinds the started service connectors and releases both queues.
     */
    @Override
    public final void onDestroy() {
        UiEnv uiEnv = this.env;
        if (uiEnv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("env");
            throw null;
        }
        Object lock = ProgressDialogHelper.LOCK;
        boolean wasCurrent;
        synchronized (lock) {
            // A newer activity's onCreate may already have replaced currentEnv; the identity check
            // keeps this instance from clearing it or cancelling that activity's dialog session.
            wasCurrent = uiEnv == ProgressDialogHelper.currentEnv;
            if (wasCurrent) {
                ProgressDialogHelper.currentEnv = null;
            }
        }
        if (wasCurrent) {
            synchronized (lock) {
                // The active session is cancelled under the lock, and the dialog holder is then
                // dismissed and dropped.
                ProgressSession progressSession = ProgressDialogHelper.activeSession;
                if (progressSession != null) {
                    progressSession.cancel();
                }
            }
            ProgressDialogHolder progressDialogHolder = ProgressDialogHelper.progressDialog;
            if (progressDialogHolder != null) {
                progressDialogHolder.dismissDialog();
                ProgressDialogHelper.progressDialog = null;
            }
        }
        MainScreen mainScreen = this.rootViewPresenter;
        if (mainScreen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootViewPresenter");
            throw null;
        }
        mainScreen.destroy();
        UiEnv uiEnv2 = this.env;
        if (uiEnv2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("env");
            throw null;
        }
        uiEnv2.active.set(false);
        BaseServiceConnector audioServiceManager = uiEnv2.audioServiceManager;
        // Clearing started before unbind means a repeated call sees started as false and does not
        // unbind again.
        if (audioServiceManager.started) {
            audioServiceManager.started = false;
            audioServiceManager.unbind();
        }
        BaseServiceConnector loader = uiEnv2.loader;
        // loader may be null, in which case only the audio connector is unbound.
        if (loader != null && loader.started) {
            loader.started = false;
            loader.unbind();
        }
        uiEnv2.favorQueue.release();
        uiEnv2.contentQueue.release();
        super.onDestroy();
    }

    /**
     * Routes the result to any callback registered under the request code in the env's
     * RequestsHandler, then calls super.
     */
    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        Intrinsics.checkNotNullParameter(strArr, "permissions");
        Intrinsics.checkNotNullParameter(iArr, "grantResults");
        UiEnv uiEnv = this.env;
        if (uiEnv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("env");
            throw null;
        }
        RequestsHandler requestsHandler = uiEnv.activityResults;
        requestsHandler.getClass();
        RequestsHandler.PermissionCallback permissionCallback = requestsHandler.permissionCallbacks.get(i);
        if (permissionCallback != null) {
            permissionCallback.onRequestPermissionsResult(i, strArr, iArr);
        }
        super.onRequestPermissionsResult(i, strArr, iArr);
    }

    @Override
    public final void onResume() {
        super.onResume();
        MainScreen mainScreen = this.rootViewPresenter;
        if (mainScreen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootViewPresenter");
            throw null;
        }
        MainFragment mainFragment = mainScreen.sideBarViewPresenter;
        if (mainFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sideBarViewPresenter");
            throw null;
        }
        PurchaseLauncher purchaseLauncher = mainFragment.adConsent;
        if (purchaseLauncher != null) {
            RemoveAdsManager removeAdsManager = purchaseLauncher.purchaseFlow;
            // With no billing client yet, connect is tried and any failure is only printed; with a
            // connected client, purchases are queried again; a client that exists but is not
            // connected is left alone.
            if (removeAdsManager.billingClient == null) {
                try {
                    removeAdsManager.connect();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            } else if (removeAdsManager.connected) {
                BillingState billingState = removeAdsManager.state;
                QueryPurchasesTask queryPurchasesTask = new QueryPurchasesTask(billingState);
                L0.b_2 client = billingState.billingProvider.currentClient();
                // When the provider has no current client, no query runs.
                if (client != null) {
                    queryPurchasesTask.queryPurchases(client);
                }
            }
        }
        // 3 is AudioManager.STREAM_MUSIC
        setVolumeControlStream(3);
        // ProxyActivity sets this flag for the EXTRA_PRESENT_SAVED action; getAndSet consumes it,
        // so close runs once for each time it is set.
        AtomicBoolean atomicBoolean = PickerState.importInProgress;
        if (atomicBoolean.getAndSet(false)) {
            MainScreen mainScreen2 = this.rootViewPresenter;
            if (mainScreen2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootViewPresenter");
                throw null;
            }
            mainScreen2.close();
        }
        ResultHolder resultHolder = this.action;
        // Reading and clearing together makes one result start the purchase flow only once;
        // clearing actionDispatched first also skips the review step on that resume.
        boolean resultReady = resultHolder.resultReady;
        resultHolder.resultReady = false;
        if (resultReady) {
            this.actionDispatched = false;
            MainScreen mainScreen3 = this.rootViewPresenter;
            if (mainScreen3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootViewPresenter");
                throw null;
            }
            MainFragment mainFragment2 = mainScreen3.sideBarViewPresenter;
            if (mainFragment2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sideBarViewPresenter");
                throw null;
            }
            PurchaseLauncher purchaseLauncher2 = mainFragment2.adConsent;
            if (purchaseLauncher2 != null) {
                purchaseLauncher2.launchPurchaseFlow();
            }
        }
        // True only after an onStart that showed no import dialog and with no ready result in this
        // onResume.
        if (this.actionDispatched) {
            this.actionDispatched = false;
            InAppReviewHelper inAppReviewHelper = this.inAppReview;
            if (inAppReviewHelper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("inAppReview");
                throw null;
            }
            DeferredTask runnable = new DeferredTask(0, this);
            SharedPreferences preferences = inAppReviewHelper.preferences;
            // KEY_NEXT holds the earliest time in epoch milliseconds for a review request; 0 means
            // it was never set.
            long j = preferences.getLong("KEY_NEXT", 0L);
            if (j == 0) {
                // first launch: schedule the review request one day later
                preferences.edit().putLong("KEY_NEXT", System.currentTimeMillis() + 86400000).apply();
            } else if (j < System.currentTimeMillis()) {
                try {
                    inAppReviewHelper.requestReview(runnable);
                    return;
                } catch (Throwable th2) {
                    th2.printStackTrace();
                    return;
                }
            }
            // Reached when KEY_NEXT was unset or still in the future: with a stored time one hour
            // ahead, no review is requested and the task runs now.
            runnable.run();
        }
    }

    /**
     * Starts the consent client action, moves services and ad banners to the foreground, pings the
     * bound player, and offers a pending shared URI; actionDispatched records whether that offer
     * was shown.
     */
    @Override
    public final void onStart() {
        boolean dialogShown = false;
        super.onStart();
        UiEnv uiEnv = this.env;
        if (uiEnv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("env");
            throw null;
        }
        ConsentManager consentManager = uiEnv.consentManager;
        consentManager.getClass();
        // The task runs later on consentManager's handler, not inside onStart.
        consentManager.handler.post(new ClientActionTask(2, consentManager, this));
        UiEnv uiEnv2 = this.env;
        if (uiEnv2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("env");
            throw null;
        }
        // Set true here and false in onStop, together with the foreground state of both
        // connectors.
        uiEnv2.paused.set(true);
        BaseServiceConnector audioServiceManager = uiEnv2.audioServiceManager;
        audioServiceManager.setForeground(true);
        BaseServiceConnector loader = uiEnv2.loader;
        if (loader != null) {
            loader.setForeground(true);
        }
        MainScreen mainScreen = this.rootViewPresenter;
        if (mainScreen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootViewPresenter");
            throw null;
        }
        PlayerBarController playerBarController = mainScreen.expandedViewPresenter;
        if (playerBarController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("expandedViewPresenter");
            throw null;
        }
        ServiceContext serviceContext = playerBarController.player;
        // The call is enqueued only when the player bar has a bound service context.
        if (serviceContext != null) {
            ServiceVoidCall serviceVoidCall = new ServiceVoidCall();
            serviceContext.hub.enqueueCallable(true, serviceVoidCall);
        }
        EffectsPanel effectsPanel = playerBarController.expandedBar;
        if (effectsPanel != null) {
            AdBannerController adBanner = effectsPanel.adBanner;
            // The active checks make start and stop idempotent, so each banner is updated only on
            // a real change.
            if (adBanner != null && !adBanner.active) {
                adBanner.active = true;
                adBanner.scheduleUpdate();
            }
        }
        MainFragment mainFragment = mainScreen.sideBarViewPresenter;
        if (mainFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sideBarViewPresenter");
            throw null;
        }
        AdBannerController sideBanner = mainFragment.sideBarAd;
        if (sideBanner != null && !sideBanner.active) {
            sideBanner.active = true;
            sideBanner.scheduleUpdate();
        }
        // getAndSet(null) consumes the URI stored by ProxyActivity, so the import or open choice
        // appears once for each shared URI.
        Uri pendingUri = PickerState.pendingUri.getAndSet(null);
        if (pendingUri != null) {
            MainScreen mainScreen2 = this.rootViewPresenter;
            if (mainScreen2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootViewPresenter");
                throw null;
            }
            MainFragment mainFragment2 = mainScreen2.sideBarViewPresenter;
            if (mainFragment2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sideBarViewPresenter");
                throw null;
            }
            UiEnv fragmentEnv = mainFragment2.env;
            Intrinsics.checkNotNull(fragmentEnv);
            // Points at MainFragment.launchUriFlow(Uri, boolean); the click listener receives the
            // two choice items, this action and the pending URI.
            UriSelectionAction uriSelectionAction = new UriSelectionAction(2, mainFragment2, MainFragment.class, "launchUriFlow", "launchUriFlow(Landroid/net/Uri;Z)V");
            Activity activity = fragmentEnv.activity;
            String importLabel = activity.getString(R.string.import_1);
            Intrinsics.checkNotNullExpressionValue(importLabel, "context.getString(R.string.import_1)");
            ByteSource importItem = new ByteSource(importLabel, R.drawable.ic_import);
            String openLabel = activity.getString(R.string.open);
            Intrinsics.checkNotNullExpressionValue(openLabel, "context.getString(R.string.open)");
            // Each choice pairs a localized label with its icon, and the adapter lists them in
            // this order.
            ByteSource[] choiceItems = {importItem, new ByteSource(openLabel, R.drawable.ic_open)};
            IconListAdapter iconListAdapter = new IconListAdapter(activity, choiceItems);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
            dialogBuilder.setAdapter(iconListAdapter, new ImportChoiceListener(choiceItems, uriSelectionAction, pendingUri));
            dialogBuilder.setNegativeButton(R.string.cancel, new DismissClickListener(0));
            dialogBuilder.show();
            dialogShown = true;
        }
        // While the choice dialog is up, actionDispatched stays false, so the next onResume does
        // not request a review.
        this.actionDispatched = !dialogShown;
    }

    /**
     * Mirrors onStart: clears paused, moves services to the background and deactivates any banner
     * that is still active.
     */
    @Override
    public final void onStop() {
        super.onStop();
        UiEnv uiEnv = this.env;
        if (uiEnv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("env");
            throw null;
        }
        uiEnv.paused.set(false);
        BaseServiceConnector audioServiceManager = uiEnv.audioServiceManager;
        audioServiceManager.setForeground(false);
        BaseServiceConnector loader = uiEnv.loader;
        if (loader != null) {
            loader.setForeground(false);
        }
        MainScreen mainScreen = this.rootViewPresenter;
        if (mainScreen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootViewPresenter");
            throw null;
        }
        PlayerBarController playerBarController = mainScreen.expandedViewPresenter;
        if (playerBarController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("expandedViewPresenter");
            throw null;
        }
        EffectsPanel effectsPanel = playerBarController.expandedBar;
        if (effectsPanel != null) {
            AdBannerController adBanner = effectsPanel.adBanner;
            if (adBanner != null && adBanner.active) {
                adBanner.active = false;
                adBanner.scheduleUpdate();
            }
        }
        MainFragment mainFragment = mainScreen.sideBarViewPresenter;
        if (mainFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sideBarViewPresenter");
            throw null;
        }
        AdBannerController sideBanner = mainFragment.sideBarAd;
        if (sideBanner != null && sideBanner.active) {
            sideBanner.active = false;
            sideBanner.scheduleUpdate();
        }
    }
}
