package app.effects.ui;

import app.command.Commands;

/**
 * Scale slider for the given command. All behaviour lives in ScaleSliderControl.
 */
public final class PrimaryValueControl extends ScaleSliderControl {
    public PrimaryValueControl(Commands.Command command, T3.l_2 valueSelector) {
        super(command, valueSelector);
    }
}
