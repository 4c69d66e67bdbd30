/*
 * A ScaleSliderControl that only forwards its command and value selector to the base class.
 */
package app.effects.ui;

import app.command.Commands;

public final class SecondaryValueControl extends ScaleSliderControl {
    public SecondaryValueControl(Commands.Command command, kotlin.jvm.functions.Function1 valueSelector) {
        super(command, valueSelector);
    }
}
