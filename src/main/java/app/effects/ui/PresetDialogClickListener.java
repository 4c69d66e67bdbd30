/*
 * Shows a list dialog of the equalizer presets from the state captured when this listener was
 * made. Picking a row goes to PresetSelectListener with the same preset list, so the tapped index
 * lines up with that list; Cancel uses DismissClickListener.
 */
package app.effects.ui;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertController;

import dialog.DialogBuilder;
import app.equalizer.EqualizerEffect;
import app.equalizer.EqualizerStateCommand;
import app.main.DismissClickListener;
import app.main.UiEnv;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PresetDialogClickListener implements android.view.View.OnClickListener {
    public final EqualizerPanel panel;
    public final UiEnv env;
    public final EqualizerStateCommand.EqualizerState state;

    public PresetDialogClickListener(EqualizerPanel panel, UiEnv env, EqualizerStateCommand.EqualizerState state) {
        this.panel = panel;
        this.env = env;
        this.state = state;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        EqualizerPanel panel = this.panel;
        Intrinsics.checkNotNullParameter(panel, "this$0");

        UiEnv env = this.env;
        Intrinsics.checkNotNullParameter(env, "$env");

        EqualizerStateCommand.EqualizerState state = this.state;
        Intrinsics.checkNotNullParameter(state, "$state");

        List presets = state.presets;
        // Names are collected in preset order, so row i of the dialog is preset i. The list's
        // initial capacity equals the preset count.
        ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable)presets, 10));

        for (EqualizerEffect.Preset preset : (Iterable<EqualizerEffect.Preset>)presets) {
            names.add(preset.name);
        }

        String[] presetsAR = (String[])names.toArray(new String[0]);

        Context context = env.activity;
        DialogBuilder builder = new DialogBuilder(context);

        String title = context.getString(R.string.select_preset);
        AlertController.AlertParams ap = builder.params;
        ap.mTitle = title;

        // A String array can be used as CharSequence[] because Java arrays are covariant, and the
        // dialog's items need CharSequence.
        CharSequence[] cs = (CharSequence[]) presetsAR;

        PresetSelectListener listener = new PresetSelectListener(presets, panel);

        ap.mItems = cs;
        ap.mOnClickListener = listener;

        builder.setNegativeButton(R.string.cancel, new DismissClickListener(1));
        // The title, items and their listener all go straight into the builder's AlertParams
        // before the dialog is shown.
        builder.show();
    }
}
