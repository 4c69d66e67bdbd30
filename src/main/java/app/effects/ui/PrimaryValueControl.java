/*
 * A ScaleSliderControl that only forwards its command and value selector to the base class.
 */
package app.effects.ui;

import app.command.Commands;

public final class PrimaryValueControl extends ScaleSliderControl {
    public PrimaryValueControl(Commands.Command command, kotlin.jvm.functions.Function1 valueSelector) {
        super(command, valueSelector);
    }
}
