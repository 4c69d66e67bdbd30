package app.effects.ui;

import app.command.Commands;

/**
 * Scale slider for the given command. All behaviour lives in ScaleSliderControl.
 */
public final class SecondaryValueControl extends ScaleSliderControl {
    public SecondaryValueControl(Commands.Command command, T3.l_2 valueSelector) {
        super(command, valueSelector);
    }
}
