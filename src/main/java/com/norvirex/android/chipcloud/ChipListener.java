package com.norvirex.android.chipcloud;

/** Hears a chip of a {@link ChipCloud} picked or unpicked (by its index), and a pick past the limit. */
public interface ChipListener {
    void chipSelected(int index);

    void chipDeselected(int index);

    void chipMaximumLimitExceed();
}
