/*
 * Builds and shows the new-playlist dialog. A layout with a name field and a volume radio group is
 * wrapped in a margin frame, and VolumeChooser fills the group with one check box per external
 * volume. The OK listener is given both the creation action and the chooser. The action takes a
 * PlaylistRequest, inserts a playlist row into MediaStore on the request's volume, and toasts
 * success or failure. volumeLabel turns volume names into display text, both here and in the
 * cross-storage warning.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import app.main.CancelDialogListener;
import app.ui.widget.MaterialCheckBox2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.DialogBuilder;
import app.util.DensityUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class PlaylistCreation {

    /**
     * MediaStore.VOLUME_EXTERNAL_PRIMARY exists only from API 29, so older versions use the plain
     * "external" volume name.
     */
    public static final String defaultVolumeName = Build.VERSION.SDK_INT >= 29
            ? MediaStore.VOLUME_EXTERNAL_PRIMARY
            : "external";


    /**
     * Only an exact match with defaultVolumeName counts as default; for example, on API 29+ the
     * primary volume gives "Default Storage", while a volume named "vol2" gives "External Storage:
     * vol2".
     */
    public static final String volumeLabel(String volumeName) {
        Intrinsics.checkNotNullParameter(volumeName, "volume");
        return Intrinsics.areEqual(volumeName, defaultVolumeName) 
                ? "Default Storage" 
                : "External Storage: " + volumeName;
    }

    public static final void showCreatePlaylistDialog(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // A Kotlin Function1 so it can be handed to the OK listener; it captures the activity and
        // always returns Unit.
        final class CreatePlaylistAction extends Lambda implements Function1 {
            public CreatePlaylistAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object item) {
                PlaylistRequest request = (PlaylistRequest) item;
                Intrinsics.checkNotNullParameter(request, "it");
                
                String playlistName = request.name;
                // A null or empty name does nothing: no insert and no toast.
                if (!TextUtils.isEmpty(playlistName)) {
                    Context context = activity;
                    Intrinsics.checkNotNullParameter(context, "context");
                    String volumeName = request.volume;
                    Intrinsics.checkNotNullParameter(volumeName, "volume");
                    // Stays null unless the insert returned a URI whose last segment parses as a
                    // long; it only chooses which toast is shown.
                    Long playlistId = null;
                    ContentValues values = new ContentValues();
                    values.put("name", playlistName);
                    try {
                        // The insert goes to the playlists table of the requested volume, so the
                        // playlist is created on that storage.
                        Uri playlistUri = context.getContentResolver().insert(
                                MediaStore.Audio.Playlists.getContentUri(volumeName),
                                values);
                        if (playlistUri != null) {
                            String lastSegment = playlistUri.getLastPathSegment();
                            if (lastSegment != null) {
                                // The change notification is sent before the id is parsed, so it
                                // still goes out if parseLong then throws and the error toast is
                                // shown.
                                PlaylistVolumes.notifyPlaylistChanged(context);
                                playlistId = Long.parseLong(lastSegment);
                            }
                        }
                    } catch (Throwable t) {
                        // Any failure, including a security or number-format exception, leaves
                        // playlistId null and leads to the error toast.
                        t.printStackTrace();
                    }
                    Toast toast = Toast.makeText(
                            context,
                            playlistId == null ? R.string.createplaylist_error : R.string.createplaylist_success,
                            Toast.LENGTH_SHORT);
                    toast.show();
                }
                return Unit.INSTANCE;
            }
        }

        CreatePlaylistAction createAction = new CreatePlaylistAction();
        // With a null root, the layout's own root layout params are not applied; the params built
        // below replace them.
        View content = LayoutInflater.from(activity).inflate(R.layout.dlg_newplaylist, null);
        int margin = DensityUtils.dpToPx(activity, 8);
        FrameLayout container = new FrameLayout(activity);
        // Full width and wrap-content height, with an 8 dp margin on every side.
        ViewGroup.MarginLayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, margin, margin, margin);
        content.setLayoutParams(params);
        container.addView(content);
        // Built after the content is added to the container, because it finds the name field and
        // radio group by id inside that container.
        VolumeChooser volumeChooser = new VolumeChooser(container);
        DialogBuilder builder = new DialogBuilder(activity);
        builder.setTitle(R.string.new_playlist_title);
        builder.params.view = container;
        builder.setPositiveButton(R.string.button_ok, new TextConfirmClickListener(createAction, volumeChooser));
        builder.setNegativeButton(R.string.button_cancel, new CancelDialogListener(1));
        Dialog dialog = builder.create();
        // Touches outside the dialog do not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnShowListener(new FocusKeyboardListener(volumeChooser, activity));
        dialog.show();
    }

    /**
     * Owns the dialog's name field and volume check boxes. When more than one external volume is
     * reported, it adds one labelled check box per volume and checks the first. Otherwise it hides
     * the group and fixes selectedVolume to the default.
     */
    public static final class VolumeChooser {
        
        public final FrameLayout layout;
        
        /**
         * Holds one box per volume, in the set's iteration order; index 0 is the one checked at
         * start.
         */
        public final ArrayList<MaterialCheckBox2> volumeButtons;
        
        /**
         * Set directly only when at most one volume is known; with several, it is left to the
         * VolumeCheckListener attached to each box.
         */
        public String selectedVolume;
        
        public final EditText nameInput;

        public VolumeChooser(FrameLayout layoutContainer) {
            this.layout = layoutContainer;
            RadioGroup radioGroup = (RadioGroup) layoutContainer.findViewById(R.id.volumes);
            this.volumeButtons = new ArrayList<>();
            EditText editText = (EditText) layoutContainer.findViewById(R.id.plname);
            this.nameInput = editText;
            // Clears the field so every dialog starts with an empty name.
            editText.setText("");
            Context radioContext = radioGroup.getContext();
            Intrinsics.checkNotNullExpressionValue(radioContext, "radioGroup.context");

            // Stays null before API 29 or if the lookup throws; the singleton fallback below then
            // applies.
            Set<String> externalVolumes = null;
            if (Build.VERSION.SDK_INT >= 29) {
                try {
                    externalVolumes = MediaStore.getExternalVolumeNames(radioContext);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
            // The fallback has size 1, so the picker is hidden and the default volume is used.
            if (externalVolumes == null) {
                externalVolumes = Collections.singleton(
                        Build.VERSION.SDK_INT >= 29 ? MediaStore.VOLUME_EXTERNAL_PRIMARY : "external");
            }
            
            // The volume picker is only shown when there is more than one external volume.
            if (externalVolumes.size() > 1) {
                radioGroup.setVisibility(View.VISIBLE);
                radioGroup.setOrientation(LinearLayout.VERTICAL);
                int buttonIndex = 0;
                for (String volumeName : (Iterable<String>) externalVolumes) {
                    if (buttonIndex < 0) {
                        throw new ArithmeticException("Index overflow has happened.");
                    }
                    MaterialCheckBox2 checkBox = new MaterialCheckBox2(radioGroup.getContext(), null);
                    checkBox.setText(PlaylistCreation.volumeLabel(volumeName));
                    checkBox.setEnabled(true);
                    checkBox.setChecked(false);
                    // Each listener receives this chooser and the box's own volume name.
                    checkBox.setOnCheckedChangeListener(new VolumeCheckListener(this, volumeName));
                    this.volumeButtons.add(checkBox);
                    radioGroup.addView(checkBox);
                    buttonIndex++;
                }
                // A size above 1 guarantees at least two boxes, so index 0 exists; checking it
                // fires that box's listener, which was attached above.
                MaterialCheckBox2 firstButton = this.volumeButtons.get(0);
                firstButton.setChecked(true);
            } else {
                // This also covers an empty volume set from MediaStore, which still falls back to
                // the default volume.
                this.selectedVolume = defaultVolumeName;
                radioGroup.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Name and volume passed to the creation action; the name may be null or empty, which the
     * action treats as nothing to do, but the volume must be non-null.
     */
    public static final class PlaylistRequest {
        public final String name;
        public final String volume;

        public PlaylistRequest(String name, String volume) {
            Intrinsics.checkNotNullParameter(volume, "volume");
            this.name = name;
            this.volume = volume;
        }
    }
}
