/*
 * Keeps the Chip it was built for, but onCheckedChanged ignores its arguments and the chip, so a
 * check change delivered here triggers no action.
 */
package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Material 1.4's Chip keeps its group's listener and the user's listener private and
        // calls them itself, so there is nothing to hand the change on to from here.
    }
}
