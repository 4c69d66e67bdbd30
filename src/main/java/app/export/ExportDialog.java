package app.export;

import app.functional.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.galratec.audio.reverse.music.audio.player.R;

import java.util.ArrayList;

import app.effects.ui.RangeActionClickListener;
import app.ui.widget.MaterialCheckBox2;
import media.decode.OutputFormat;

/**
 * The format selection, normalize toggle, and output-name field are used
 * by {@link ExportController#showExportDialog()}.
 *
 * <p>Supported output formats:
 * <ul>
 *   <li>MP4 / AAC 128 kbps</li>
 *   <li>MP4 / AAC 256 kbps (pre-checked when available)</li>
 *   <li>MP4 / AAC 320 kbps</li>
 *   <li>WAV ({@link #DEFAULT_CONFIG})</li>
 * </ul>
 */
public final class ExportDialog {

    // ── Format catalogue ─────────────────────────────────────────────────────

    /** WAV output configuration, also the fallback when no format is selected. */
    public static final OutputFormat DEFAULT_CONFIG = new OutputFormat(/* container= */ 2, /* bitrate= */ 0);

    /**
     * All offered formats.  Availability is probed lazily via
     * {@link OutputFormat.FormatSupport#isSupported(int)}, once per option.
     */
    public static final FormatOption[] FORMATS = new FormatOption[]{
            new FormatOption("MP4 / AAC 128 Kbps",
                    new OutputFormat(1, 128_000)),
            new FormatOption("MP4 / AAC 256 Kbps",
                    new OutputFormat(1, 256_000)),   // pre-checked when available
            new FormatOption("MP4 / AAC 320 Kbps",
                    new OutputFormat(1, 320_000)),
            new FormatOption("WAV",
                    DEFAULT_CONFIG),
    };

    // ── Value types ───────────────────────────────────────────────────────────

    /**
     * Holds the user's choices from the dialog.
     *
     * @param name      File name without extension.
     * @param config    Selected {@link OutputFormat}.
     * @param normalize Whether the normalize checkbox was checked.
     */
    public static final class ExportResult {
        public final String name;
        public final OutputFormat config;
        public final boolean normalize;

        public ExportResult(String name, OutputFormat config, boolean normalize) {
            this.name = name;
            this.config = config;
            this.normalize = normalize;
        }
    }

    /**
     * One selectable format row inside the radio-button list.
     *
     * @param label   Human-readable label shown in the dialog.
     * @param config  The {@link OutputFormat} backing this option.
     * @param enabled Lazy probe -- {@code true} when
     *                {@link OutputFormat.FormatSupport#isSupported(int)} reports the
     *                container as supported; evaluated on first access.
     */
    public static final class FormatOption {
        public final String label;
        public final OutputFormat config;
        public final Lazy enabled;

        public FormatOption(String label, OutputFormat config) {
            this.label = label;
            this.config = config;
            // The probe runs at most once per option and its value is shared by every dialog,
            // because FORMATS is static.
            this.enabled = LazyKt.lazy(new Function0() {
                @Override
                public Object invoke() {
                    FormatOption fo = FormatOption.this;
                    Boolean result = null;
                    try {
                        result = OutputFormat.FormatSupport.isSupported(
                                fo.config.container);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    // A null result or a thrown probe counts as unsupported, so a failing probe
                    // disables the option instead of crashing the dialog.
                    return result != null && result ? true : false;
                }
            });
        }
    }

    // ── Internal widget holder ────────────────────────────────────────────────

    /**
     * Holds references to the live widgets built for the dialog content view.
     */
    public static final class DialogViews {
        public final FrameLayout layout;
        public final MaterialCheckBox normalizeCheck;
        public final EditText nameField;
        public final ArrayList formatButtons;
        public OutputFormat selectedFormat;

        /**
         * Wires up the dialog content inside {@code layout}:
         * <ol>
         *   <li>Fills the file-name field with {@code defaultName}.</li>
         *   <li>Shows and checks the normalize checkbox only when
         *       {@code initialNormalize} is set.</li>
         *   <li>Adds one button per {@link FormatOption} to the RadioGroup, enabled
         *       when the format is supported, and checks the 256 Kbps option or
         *       else the first supported one.</li>
         *   <li>Attaches a click listener to the clear-filename button background.</li>
         * </ol>
         *
         * @param layout           Container holding the inflated dialog view.
         * @param defaultName      Initial content of the file-name field.
         * @param initialNormalize Whether to show and pre-check the normalize checkbox.
         */
        public DialogViews(FrameLayout layout, String defaultName, boolean initialNormalize) {
            this.layout = layout;

            RadioGroup radioGroup = layout.findViewById(R.id.export_dialog_formats);

            formatButtons = new ArrayList();

            normalizeCheck = layout.findViewById(R.id.export_dialog_normalize);

            nameField = layout.findViewById(R.id.export_dialog_fname);
            nameField.setText(defaultName);

            // The checkbox only appears when normalization applies; when it is hidden it stays
            // unchecked, so its value is always false then.
            if (initialNormalize) {
                normalizeCheck.setChecked(true);
                normalizeCheck.setVisibility(View.VISIBLE);
            } else {
                normalizeCheck.setChecked(false);
                normalizeCheck.setVisibility(View.GONE);
            }

            radioGroup.setOrientation(LinearLayout.VERTICAL);

            // The buttons are added in FORMATS order, so index i in formatButtons always matches
            // FORMATS[i]; the index-based code below depends on this.
            for (FormatOption option : FORMATS) {
                MaterialCheckBox2 rb = new MaterialCheckBox2(radioGroup.getContext(), null);
                rb.setText(option.label);
                rb.setEnabled((Boolean) option.enabled.getValue());
                // Each button is added unchecked so that only the steps below decide the initial
                // selection.
                rb.setChecked(false);
                // The listener is attached before any pre-check, so the setChecked calls below
                // also set selectedFormat.
                rb.setOnCheckedChangeListener(new FormatCheckListener(this, option));
                formatButtons.add(rb);
                radioGroup.addView(rb);
            }

            // Pre-select 256 Kbps when it is available
            if ((Boolean) FORMATS[1].enabled.getValue()) {
                ((MaterialCheckBox2) formatButtons.get(1)).setChecked(true);
            }


            // Fallback: if the 256 Kbps option was not checked and selectedFormat is still null,
            // check the first supported option. Once a button is checked, its listener sets
            // selectedFormat, which stops further checks. If no option is supported, nothing is
            // checked and SaveClickListener falls back to WAV.
            for (int i = 0; i < FORMATS.length; i++) {
                if (selectedFormat == null && (Boolean) FORMATS[i].enabled.getValue()) {
                    ((MaterialCheckBox2) formatButtons.get(i)).setChecked(true);
                }
            }


            // The click area is the background view, while clearBtn is handed to the listener
            // along with this holder.
            View rootView = this.layout;
            AppCompatImageView clearBtn = rootView.findViewById(R.id.clear_filename_button);
            rootView.findViewById(R.id.clear_filename_button_background)
                    .setOnClickListener(
                            new RangeActionClickListener(1, this, clearBtn));
        }
    }
}
