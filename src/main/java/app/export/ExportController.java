/*
 * Shows the export dialog and starts the chosen export through the saving service.
 * showExportDialog builds the dialog content with ExportDialog.DialogViews. On confirm,
 * SaveClickListener passes an ExportResult to the local ProcessingCallback. In service mode the
 * callback goes straight to enqueueProcessing with a NormalizedSaveRequest. Otherwise it opens the
 * system create-document picker under request code 501. The picked Uri then flows through
 * ActivityResultHandler and UriSelectedAction into enqueueProcessing as a UriSaveRequest.
 * enqueueProcessing packs the format, source Uri and processing options into JSON on an ADD_ITEM
 * intent, starts SavingService and shows a Snackbar.
 */
package app.export;

import app.functional.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util.DensityUtils;
import app.dialog.DialogBuilder;
import kotlin.Unit;
import app.main.UiEnv;
import app.save.NormalizedSaveRequest;
import app.save.ProcessingOptions;
import app.save.RequestSink;
import app.service.connector.CallbackRegistry;
import app.status.StatusConverter;
import app.tasks.SaveStartedCallable;
import audio.engine.MediaTrack;
import media.decode.OutputFormat;
import player.ui.ResolvedTrack;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.Snackbar;
import com.galratec.audio.reverse.music.audio.player.R;
import com.galratec.musicplayer.savingservice.SavingService;

import java.io.File;

import org.json.JSONObject;

import player.ui.MultiClickListener;

/**
 * ExportController — shows the export dialog and starts the chosen export.
 *
 * <p>Usage:
 * <pre>
 *   ExportController controller = new ExportController(
 *       env, sourceFile, true,
 *       anchorView, processingOptions);
 *   controller.showExportDialog();
 * </pre>
 */
public final class ExportController {

    /**
     * Supplies the activity, the activity-result callback registry and the loader used after a
     * save is queued.
     */
    public final UiEnv env;
    /**
     * The MediaTrack taken from the resolved track's entry; its Uri is the export source and its
     * isFromMediaStore flag decides the read-permission step.
     */
    public final MediaTrack sourceFile;
    public final String defaultName;
    public final boolean scopedStorage; // useService && SDK_INT >= 29
    /**
     * Chooses the flow: true sends the request to the service immediately, false first asks the
     * user for a destination document.
     */
    public final boolean useService;
    /**
     * Used both as the Snackbar's parent view and as its anchor.
     */
    public final View anchorView;
    public final ProcessingOptions processingOptions;

    public ExportController(
            UiEnv env,
            ResolvedTrack source,
            boolean forceNormalized,
            View anchorView,
            ProcessingOptions processingOptions
    ) {
        Intrinsics.checkNotNullParameter(env, "env");
        Intrinsics.checkNotNullParameter(anchorView, "anchorForSnack");
        Intrinsics.checkNotNullParameter(processingOptions, "processingOptions");

        this.env = env;
        this.useService = forceNormalized;
        this.anchorView = anchorView;
        this.processingOptions = processingOptions;
        // Example: with forceNormalized true on API 28, useService is true but scopedStorage is
        // false, so the service path runs with the normalize checkbox hidden and unchecked.
        this.scopedStorage = forceNormalized && Build.VERSION.SDK_INT >= 29;
        this.sourceFile = (MediaTrack) source.entry.value;
        String sourceName = source.title;
        // A null title gives a default name of just " (Modified)".
        if (sourceName == null) sourceName = "";
        this.defaultName = sourceName + " (Modified)";
    }

    /**
     * Shows the export dialog. If the user confirms a format and name, begins
     * processing.
     */
    public final void showExportDialog() {
        OutputFormat defaultConfig = ExportDialog.DEFAULT_CONFIG;
        Activity activity = env.activity;
        // Invoked by SaveClickListener with the dialog's ExportResult and always returns Unit.
        final class ProcessingCallback extends Lambda implements Function1 {
            ProcessingCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object dialogResultObj) {
                ExportDialog.ExportResult dialogResult =
                        (ExportDialog.ExportResult) dialogResultObj;
                Intrinsics.checkNotNullParameter(dialogResult, "it");
                ExportController controller = ExportController.this;

                if (controller.useService) {
                    // Only this branch forwards the normalize choice; the picker branch builds its
                    // request from the Uri alone.
                    enqueueProcessing(controller, dialogResult, new NormalizedSaveRequest(dialogResult.normalize));
                } else {
                    // This sanitized name is used only for the picker's suggested title;
                    // enqueueProcessing still receives the unfiltered dialogResult.name.
                    String sanitizedName = "";
                    String rawName = dialogResult.name;
                    if (rawName != null) {
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < rawName.length(); i++) {
                            char ch = rawName.charAt(i);
                            // A character is kept only if it is not in the set of path and
                            // reserved characters, so "a/b:c" becomes "abc".
                            if ("|\\/><:".indexOf(ch, 0) <= -1) {
                                sb.append(ch);
                            }
                        }
                        sanitizedName = sb.toString();
                        Intrinsics.checkNotNullExpressionValue(sanitizedName, "filterNotTo(StringBuilder(), predicate).toString()");
                    }
                    UriSelectedAction uriAction =
                            new UriSelectedAction(controller, dialogResult);

                    UiEnv env = controller.env;
                    Intrinsics.checkNotNullParameter(env, "env");
                    Intrinsics.checkNotNullParameter(dialogResult.config, "encoderConfig");

                    ActivityResultHandler resultHandler =
                            new ActivityResultHandler(uriAction);
                    // The handler is registered before the picker starts so the result for request
                    // code 501 finds it; the same code must be used in startActivityForResult
                    // below.
                    env.activityResults.callbacks.append(501, resultHandler);

                    Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
                    intent.addCategory("android.intent.category.OPENABLE");

                    OutputFormat cfg = dialogResult.config;
                    intent.setType(cfg.getMimeType());
                    String extension;
                    int cfgType = cfg.container;
                    // Container 1 maps to m4a and 2 to wav; any other container leaves the
                    // extension empty, giving a title ending in a bare dot.
                    if (cfgType == 1) {
                        extension = "m4a";
                    } else if (cfgType == 2) {
                        extension = "wav";
                    } else {
                        extension = "";
                    }

                    // Example: name "My/Song" with an AAC format suggests "MySong.m4a".
                    intent.putExtra("android.intent.extra.TITLE",
                            sanitizedName + "." + extension);
                    env.activity.startActivityForResult(intent, 501);
                }
                return Unit.INSTANCE;
            }
        }
        Function1 callback = new ProcessingCallback();

        Intrinsics.checkNotNullParameter(activity, "context");
        String str = defaultName;
        Intrinsics.checkNotNullParameter(str, "initialName");
        // The view is inflated without a parent and wrapped in a FrameLayout with 8 dp margins,
        // full width (-1) and wrap-content height (-2), so the margins take effect inside the
        // dialog.
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.app_dialog_export, null);
        int dpToPx = DensityUtils.dpToPx(activity, 8);
        FrameLayout layout = new FrameLayout(activity);
        ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        layoutParams.setMargins(dpToPx, dpToPx, dpToPx, dpToPx);
        dialogView.setLayoutParams(layoutParams);
        layout.addView(dialogView);
        // scopedStorage doubles as the flag that shows and pre-checks the normalize checkbox.
        final ExportDialog.DialogViews dl = new ExportDialog.DialogViews(layout, str, scopedStorage);
        DialogBuilder builder = new DialogBuilder(activity);
        builder.setTitle(R.string.export);
        builder.alert.view = layout;

        // The Export button reads the live widgets in dl at click time, so the last edits to the
        // name and format are what get exported.
        builder.setPositiveButton(R.string.export, new SaveClickListener(callback, dl));
        builder.setNegativeButton(R.string.cancel, new CancelClickListener());

        Dialog dlg = builder.create();
        // Outside taps do not dismiss the dialog; only the buttons or a system cancel close it.
        dlg.setCanceledOnTouchOutside(false);
        dlg.show();
    }

    /**
     * Starts the saving service with a request for the chosen format and
     * processing options, then shows a Snackbar with a "View" action.
     */
    public static final void enqueueProcessing(
            ExportController controller,
            ExportDialog.ExportResult dialogResult,
            RequestSink saveRequest
    ) {
        // A source without a Uri ends here silently: no service call and no Snackbar.
        Uri sourceUri = controller.sourceFile.getUri();
        if (sourceUri == null) {
            return;
        }
        // Files outside the MediaStore that are not the app's own imported copies (file_0 or
        // file_1 under files/imported) first get a TAKE_READ_PERMISSION request to SavingService
        // for the source Uri.
        if (!controller.sourceFile.isFromMediaStore) {
            Context context = controller.env.activity;
            Intrinsics.checkNotNullParameter(context, "context");
            File importedDir = new File(controller.env.activity.getFilesDir(), "imported");
            Intrinsics.checkNotNullExpressionValue(sourceUri.toString(), "uri.toString()");

            if (!Intrinsics.areEqual(sourceUri.toString(),
                    Uri.fromFile(new File(importedDir, "file_0")).toString())) {
                if (!Intrinsics.areEqual(sourceUri.toString(),
                        Uri.fromFile(new File(importedDir, "file_1")).toString())) {
                    Context context2 = controller.env.activity;
                    Intrinsics.checkNotNullParameter(context2, "context");

                    // A failure to start the permission request is only logged, and queuing
                    // continues.
                    try {
                        Intent intent = new Intent("com.galratec.audio.reverse.music.audio.player.TAKE_READ_PERMISSION");
                        intent.setComponent(new ComponentName(context2, SavingService.class));
                        intent.setData(sourceUri);
                        intent.addFlags(1);
                        context2.startService(intent);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            }
        }


        OutputFormat encoderConfig = dialogResult.config;
        Intrinsics.checkNotNullParameter(encoderConfig, "encoderConfig");
        Intrinsics.checkNotNullParameter(controller.processingOptions, "processingOptions");

        // The status type written into the request depends only on the mode, not on the chosen
        // format.
        int type = controller.useService ? 2 : 3;
        Activity context3 = controller.env.activity;
        Intrinsics.checkNotNullParameter(context3, "context");
        String itemName = dialogResult.name;
        Intrinsics.checkNotNullParameter(itemName, "name");
        Intent intent = new Intent("com.galratec.audio.reverse.music.audio.player.ADD_ITEM");
        intent.setComponent(new ComponentName(context3, SavingService.class));

        try {
            // The request prepares the intent first; then fill adds its own keys after the shared
            // ones. Because "type" and "name" are put after fill, JSONObject.put makes them
            // replace any same-named keys that fill wrote.
            saveRequest.prepare(intent);
            JSONObject savingOptions = new JSONObject();
            savingOptions.put("encoder_config_type", encoderConfig.container);
            savingOptions.put("encoder_config_bitrate", encoderConfig.bitDepth);
            savingOptions.put("source_uri", sourceUri.toString());
            savingOptions.put("tempo", controller.processingOptions.tempo);
            savingOptions.put("pitch", controller.processingOptions.pitch);
            savingOptions.put("rate", controller.processingOptions.rate);
            savingOptions.put("engine", controller.processingOptions.engine.name());
            savingOptions.put("engine_params", controller.processingOptions.engineParams.toJson());
            saveRequest.fill(savingOptions);
            savingOptions.put("type", StatusConverter.toStatus(type));
            savingOptions.put("name", itemName);
            intent.putExtra("requestData", savingOptions.toString());

        } catch (Throwable t) {
            t.printStackTrace();
        }

        // The service is started from the activity, whichever request type was built.
        controller.env.activity.startService(intent);
        CallbackRegistry loader = controller.env.getLoader();
        loader.getClass();
        Intrinsics.checkNotNullParameter(loader.handler, "handler");
        loader.enqueueCallable(true, new SaveStartedCallable());
        int[] snackbarAttrs = Snackbar.u;
        View view = controller.anchorView;
        // The message comes from the anchor view's resources and is anchored to the same view so
        // it appears above it.
        Snackbar snackbar = Snackbar.g(view, view.getResources().getText(R.string.initiated_saving));
        snackbar.anchorView = controller.anchorView;

        MultiClickListener multiClickListener = new MultiClickListener(2, controller);

        snackbar.setAction(R.string.view, multiClickListener);
        snackbar.show();
    }

}
