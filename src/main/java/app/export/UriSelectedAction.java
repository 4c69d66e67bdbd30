package app.export;

import app.functional.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import android.net.Uri;

import app.save.UriSaveRequest;

/**
 * Receives the destination {@link Uri} chosen in the document picker and
 * hands it to {@link ExportController#enqueueProcessing} as a
 * {@link UriSaveRequest}. A {@code null} Uri is ignored.
 */
public final class UriSelectedAction extends Lambda implements Function1 {
    public final ExportController handler;
    public final ExportDialog.ExportResult result;

    /**
     * @param result  The {@link ExportDialog.ExportResult} captured from the dialog.
     */
    public UriSelectedAction(ExportController handler, ExportDialog.ExportResult result) {
        super(1);
        this.handler = handler;
        this.result = result;
    }

    @Override
    public final Object invoke(Object obj) {
        ExportController thisArg = handler;
        // A null Uri produces no request, though Unit is still returned.
        if (obj != null) {
            UriSaveRequest request = new UriSaveRequest((Uri) obj);
            ExportController.enqueueProcessing(thisArg, result, request);
        }
        return Unit.INSTANCE;
    }
}
