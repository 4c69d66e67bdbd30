package app.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import dialog.DialogBuilder;
import display.DensityUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * Dialog listener that shows the license details for the library entry at
 * [which]: name, website, description, developers, license name and the
 * license text with its optional note.
 *
 * @param entries The list of library entries to show details for.
 * @param context The activity used for dialog construction and relaunch.
 */
public final class LicenseDetailsListener implements DialogInterface.OnClickListener {
    public final List<LibraryInfo> entries;
    public final Activity context;

    /** Creates a new [LicenseDetailsListener] with the given list of library entries. */
    public LicenseDetailsListener(ArrayList<LibraryInfo> entries, Activity context) {
        this.entries = entries;
        this.context = context;
    }

    /**
     * Handles the click event on a dialog item at the given [which] index.
     *
     * @param dialog The dialog instance.
     * @param which The index of the clicked item in the list.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        List<LibraryInfo> entries = this.entries;
        Intrinsics.checkNotNullParameter(entries, "$entries");
        Activity context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        // Out-of-range indices, including negative button ids, show nothing.
        if (which >= 0 && which < entries.size()) {
            LibraryInfo info = entries.get(which);
            LicenseSource licenseSource = info.license;

            // Find and populate the layout for the inflated dialog.
            View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_license_details, (ViewGroup) null);
            // 8 dp converted to pixels, such as 16 px at a density of 2.0.
            int margin = DensityUtils.dpToPx(context, 8);
            // The wrapper frame lets the margins take effect, since the dialog view itself ignores
            // the layout params of its content.
            final ViewGroup marginsLayout = new FrameLayout(context);
            final ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
            layoutParams.setMargins(margin, margin, margin, margin);
            dialogView.setLayoutParams(layoutParams);
            marginsLayout.addView(dialogView);

            // Populate the layout elements.
            ((TextView) dialogView.findViewById(R.id.licenseName))
                    .setText("Name:\n" + info.name);
            LicenseLoader.bindLabel(dialogView, R.id.licenseWebsite, "Website", info.website);
            LicenseLoader.bindLabel(dialogView, R.id.licenseInfo, "Info", info.description);
            LicenseLoader.bindLabel(dialogView, R.id.licenseDevs, "Developers",
                    info.developers != null ? CollectionsKt.joinToString(info.developers, "\n", "", "", -1, "...", DeveloperFormatter.INSTANCE) : null);
            ((TextView) dialogView.findViewById(R.id.licenseNameNote))
                    .setText("License Name:\n" + licenseSource.getName());

            final String notePrefix;
            // The note, if present, sits above the license text, separated by a blank line.
            if (info.licenseNote != null) {
                notePrefix = info.licenseNote + "\n\n";
            } else {
                notePrefix = "";
            }
            // Loads the text on the UI thread; a read error propagates out of this click.
            final String contentStr = notePrefix + licenseSource.loadText(context);

            ((TextView) dialogView.findViewById(R.id.licenseInfoNote))
                    .setText("License:\n" + contentStr);


            // Open the dialog with the provided details.
            DialogBuilder dialogBuilder = new DialogBuilder(context);
            dialogBuilder.params.view = marginsLayout;
            // Closing the details returns to the licenses list instead of leaving the screen.
            dialogBuilder.setPositiveButton(R.string.ok, new CancelAndRelaunchListener(context));
            dialogBuilder.create().show();
        }
    }
}
