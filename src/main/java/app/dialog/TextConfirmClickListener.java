/*
 * Confirm button for the playlist creation dialog. It reads the typed name and the chosen volume
 * from the VolumeChooser and passes both as one PlaylistRequest to the callback.
 */
package app.dialog;

import android.content.DialogInterface;
import android.text.Editable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class TextConfirmClickListener implements DialogInterface.OnClickListener {
    public final Function1<?, ?> callback;
    public final PlaylistCreation.VolumeChooser dialog;

    public TextConfirmClickListener(Function1<?, ?> callback, PlaylistCreation.VolumeChooser dialog){
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        Function1 callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        PlaylistCreation.VolumeChooser dl = this.dialog;
        Intrinsics.checkNotNullParameter(dl, "$dl");
        String string;
        Editable text = dl.nameInput.getText();
        // A missing text becomes an empty name; no check for an empty name is made here.
        if (text == null || (string = text.toString()) == null) string = "";
        String volume = dl.selectedVolume;
        // With no volume checked, the default volume is used, so a name "Road" with nothing chosen
        // gives PlaylistRequest("Road", defaultVolumeName).
        if(volume == null) volume = PlaylistCreation.defaultVolumeName;
        callback.invoke(new PlaylistCreation.PlaylistRequest(string, volume));

    }
}
