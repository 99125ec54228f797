package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import z4.i_2;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Notify the chip's internal group listener first, then the user's listener
        i_2.a_2<Chip> internalListener = this.chip.y;
        if (internalListener != null) {
            z4.a_2 groupListener = (z4.a_2) internalListener;
            if (isChecked) {
                if (groupListener.a.a(this.chip)) {
                    groupListener.a.d();
                }
            } else if (groupListener.a.e(this.chip, groupListener.a.e)) {
                groupListener.a.d();
            }
        }
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = this.chip.x;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
        }
    }
}
