/*
 * Presenter that fills the navigation drawer once its view exists. It builds the settings rows
 * with their click actions, wires the file picker and importer helpers, binds a remove-ads row to
 * a purchase launcher and places a native banner in the side bar. The fields set in onViewCreated
 * are the state the row actions and the drawer listener read back through this object.
 * onDestroyView releases the banner and the billing connection created there.
 */
package app.main;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.internal.ads.TaskQueue;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import ads.AdBannerController;
import app.billing.PurchaseLauncher;
import app.billing.RemoveAdsManager;
import core.Presenter;
import app.dialog.OverlayPresenter;
import app.payments.BillingConnection;
import consent.ConsentManager;

/**
 * Builds the side-bar menu and its ad.
 */
public final class MainFragment extends Presenter {

    /**
     * All fields stay null until onViewCreated runs. PickDocumentAction and UriSelectionAction
     * assert that filePicker and importer are non-null, so those actions must not fire earlier.
     */
    public UiEnv env;
    public TaskQueue savedFilesOpener;
    public UriImporter importer;
    public AdBannerController sideBarAd;

    public SafPermissionStore filePicker;
    public PurchaseLauncher adConsent;

    /**
     * The no-argument constructor always throws a NullPointerException, so usable instances come
     * only from the constructor that takes a parent.
     */
    public MainFragment() {
        super(null);
        if (true) {
            throw null;
        }
    }

    public MainFragment(Presenter parent) {
        super(parent);
    }

    /** Fills the side-bar once its view exists. */
    @Override
    public void onViewCreated(View v, Object arg) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(arg, "arg");
        // The argument must be an OverlayPresenter. Its environment becomes env, which every row
        // action below captures.
        OverlayPresenter ms = (OverlayPresenter) arg;

        this.env = ms.environment;
        Activity context = env.activity;
        SettingsListBuilder settings = new SettingsListBuilder(v, env);
        this.savedFilesOpener = new TaskQueue(ms);

        // Picker results come back through ImportPermissionAction and importer results through
        // FileSaveAction. Both show their error toasts on the same activity.
        filePicker = new SafPermissionStore(env, new ImportPermissionAction(env, context));
        importer = new UriImporter(env, new FileSaveAction(env, context));

        // The returned RowHolder is kept so that the purchase launcher can change this row's text
        // and visibility through RowTextBinder.
        SettingsListBuilder.RowHolder adsRow = settings.addItem(R.string.remove_ads, R.drawable.ic_remove_ads, null, new StoreLinkAction(1, this));
        RowTextBinder binder = new RowTextBinder(adsRow);
        Activity activity = env.activity;
        Intrinsics.checkNotNullParameter(activity, "activity");
        ConsentManager consentHelper = env.consentManager;
        Intrinsics.checkNotNullParameter(consentHelper, "adConsentHelper");
        PurchaseLauncher adConsent_ = new PurchaseLauncher(activity, binder, consentHelper);

        // The listener is created here, but it is added to the drawer only at the end, after
        // sideBarAd has been assigned.
        DrawerStateListener drawerListener = new DrawerStateListener(this);
        adConsent = adConsent_;

        settings.addItem(R.string.open, R.drawable.ic_open, null, new PickDocumentAction(this));
        settings.addItem(R.string.import_1, R.drawable.ic_import, null, (new OpenFileAction(1, this)));
        settings.addItem(R.string.saved, R.drawable.ic_saved_files, null, (new OpenSavedFilesAction(this)));

        settings.addSeparator();

        // The section header is inflated from settings_section and added straight to the
        // container, because addItem only builds clickable rows.
        View row_section = settings.inflater.inflate(R.layout.settings_section, settings.container, false);
        Intrinsics.checkNotNull(row_section);

        TextView label = ((TextView) row_section.findViewById(R.id.itemTitle));
        label.setText(R.string.more_apps);
        settings.container.addView(row_section);

        settings.addItem(
                R.string.music_speed_changer,
                R.drawable.ic_promo_speed_changer,
                R.drawable.ic_promo_badge,
                new RateOrShareAction(0, context)
        );

        settings.addItem(
                R.string.noise_app,
                R.drawable.ic_promo_noise,
                R.drawable.ic_promo_badge,
                new OpenNoiseAppAction(context)
        );

        settings.addSeparator();

        settings.addItem(R.string.share, R.drawable.ic_share, null, new ShareAppAction(env));
        settings.addItem(R.string.rate_app, R.drawable.ic_rate, null, new RateOrShareAction(1, env));
        settings.addItem(R.string.about, R.drawable.ic_about, null, new OptionsDialogAction(0, env));
        settings.addSeparator();

        View view = (v.findViewById(R.id.nativeAdViewSideBar));
        Intrinsics.checkNotNullExpressionValue(view, "v.findViewById(R.id.nativeAdViewSideBar)");
        FrameLayout layout = (FrameLayout) view;

        // The banner shares the consent manager with the purchase launcher above.
        sideBarAd = new AdBannerController(consentHelper, layout);
        ToolbarController toolbar_con = env.toolbarController;
        DrawerLayout drawer = toolbar_con.drawer;
        if (drawer.x == null) {
            drawer.x = new ArrayList<>();
        }
        // The listener reaches the banner through this fragment, so a later change to sideBarAd is
        // picked up without registering again.
        drawer.x.add(drawerListener);
    }

    /** Releases the side-bar ad and the billing connection. */
    @Override
    public void onDestroyView() {
        // Each release is null-guarded, so this does nothing for parts that onViewCreated never
        // created.
        AdBannerController bc = sideBarAd;
        if (bc != null) bc.onDestroy();

        PurchaseLauncher adcs = adConsent;
        if (adcs != null)
        {
            RemoveAdsManager purchase_mgr = adcs.purchaseFlow;
            purchase_mgr.getClass();
            // A failing disconnect is printed and swallowed, so billingClient is still set to null
            // below.
            try {
                BillingConnection connector = purchase_mgr.billingClient;
                if (connector != null)
                {
                    connector.disconnect();
                }
            } catch (Throwable tr) {
                tr.printStackTrace();
            }
            purchase_mgr.billingClient = null;
        }
    }
}
