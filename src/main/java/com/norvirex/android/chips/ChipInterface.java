package com.norvirex.android.chips;

/** Something shown as a chip in a {@link ChipsView}: its ids, its label and detail, and its photo (may be null). */
public interface ChipInterface {
    String getId();

    String getSecondaryId();

    String getLabel();

    String getInfo();

    String getAvatarPhoto();
}
