/*
 * Connects one volume option in the VolumeChooser to the volume name it stands for, and records
 * that name when the option becomes checked.
 */
package app.dialog;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

public final class VolumeCheckListener implements CompoundButton.OnCheckedChangeListener{

    public final PlaylistCreation.VolumeChooser dialog;
    public final String volume;

    public VolumeCheckListener(PlaylistCreation.VolumeChooser dialog, String volume){
        this.dialog = dialog;
        this.volume = volume;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PlaylistCreation.VolumeChooser dl = this.dialog;
        Intrinsics.checkNotNullParameter(dl, "this$0");
        String vol = this.volume;
        Intrinsics.checkNotNullParameter(vol, "$vol");
        // Unchecking does not clear selectedVolume, so the last checked option stays chosen until
        // another one is checked; TextConfirmClickListener reads that value on confirm.
        if(isChecked){
            dl.selectedVolume = vol;
        }
    }
}
