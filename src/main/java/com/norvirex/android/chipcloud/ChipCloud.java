/*
 * Builds a wrapping set of TextView chips inside a ChipGroup and keeps at most one of them picked.
 * The chips list mirrors the child views in the order they were added, so a chip's position is
 * also the index listeners hear. Taps and setSelectedChip both go through onChipTapped, which
 * updates selectedIndex, restyles the affected chips and notifies the listener, reporting the
 * unpick before the pick. The addChips family replaces every chip from a model list and clears the
 * pick without notifying anyone.
 */
package com.norvirex.android.chipcloud;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.chip.ChipGroup;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.PerMatchAndDayRange;
import com.norvirex.norvirex.model.QuizAnswer;
import com.norvirex.norvirex.model.SettlePaymentMethodModel;
import com.norvirex.norvirex.model.TextIdModel;
import com.norvirex.norvirex.model.TitleValueModel;
import com.norvirex.norvirex.model.TrendingModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A wrapping row of choice chips, one picked at a time: tapping a chip picks it (unpicking the one
 * picked before), tapping the picked chip unpicks it, and the {@link ChipListener} hears each
 * change by chip index, which is the index in the list the chips were added from.
 */
public class ChipCloud extends ChipGroup {

    /**
     * Kept parallel to the child views; addAll clears both together so that indices stay aligned.
     */
    private final List<TextView> chips = new ArrayList<>();
    private ChipListener chipListener;
    private int chipBackground = R.drawable.chipcloud_chip_background;
    private int chipSelectedBackground = R.drawable.chipcloud_chip_selected_background;
    private int chipHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * -1 means no chip is picked.
     */
    private int selectedIndex = -1;

    public ChipCloud(Context context) {
        this(context, null);
    }

    public ChipCloud(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp converted to pixels, e.g. 16 px on a screen with density 2.0.
        int spacing = (int) (8 * getResources().getDisplayMetrics().density);
        setChipSpacingHorizontal(spacing);
        setChipSpacingVertical(spacing);
    }

    public void setChipListener(ChipListener chipListener) {
        this.chipListener = chipListener;
    }

    /**
     * Restyles existing chips at once; chips added later get the new background through style().
     */
    public void setChipBackground(int drawableRes) {
        chipBackground = drawableRes;
        refreshChips();
    }

    public void setChipSelectedBackground(int drawableRes) {
        chipSelectedBackground = drawableRes;
        refreshChips();
    }

    /** Height of each chip in pixels; 0 or less lets the chip wrap its text. */
    public void setChipHeight(int chipHeight) {
        // A non-positive height is stored as WRAP_CONTENT, applied to existing chips and used for
        // chips added later.
        this.chipHeight = chipHeight > 0 ? chipHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
        for (TextView chip : chips) {
            chip.getLayoutParams().height = this.chipHeight;
        }
        requestLayout();
    }

    /** Picks the chip at the index as a tap would (a negative index picks none). */
    public void setSelectedChip(int index) {
        // Asking for the chip that is already picked does nothing here, though a tap on it would
        // unpick it. A negative index unpicks the current chip and reports chipDeselected, and an
        // index past the end is ignored.
        if (index >= 0 && index < chips.size() && index != selectedIndex) {
            onChipTapped(index);
        } else if (index < 0 && selectedIndex >= 0) {
            onChipTapped(selectedIndex);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void addChip(CharSequence label) {
        // The index is taken before the chip is added, so the first chip gets 0, and the click
        // lambda keeps that value.
        final int index = chips.size();
        TextView chip = new TextView(getContext());
        int padH = (int) (12 * getResources().getDisplayMetrics().density);
        int padV = (int) (6 * getResources().getDisplayMetrics().density);
        chip.setPadding(padH, padV, padH, padV);
        chip.setGravity(Gravity.CENTER);
        chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        chip.setText(label);
        chip.setOnClickListener(v -> onChipTapped(index));
        chips.add(chip);
        addView(chip, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, chipHeight));
        // style() runs after chips.add because it looks the chip up by its index.
        style(index);
    }

    public void addChips(List<TitleValueModel> items) {
        addAll(items, item -> item.getTitle());
    }

    public void addChipsMatchType(List<TitleValueModel> items) {
        addAll(items, item -> item.getTitle());
    }

    public void addTrendingChips(List<TrendingModel> items) {
        addAll(items, TrendingModel::getTitle);
    }

    public void addChipsTextId(List<TextIdModel> items) {
        addAll(items, TextIdModel::getText);
    }

    public void addRangeChips(List<PerMatchAndDayRange> items) {
        addAll(items, PerMatchAndDayRange::getText);
    }

    public void addChipsAnswers(List<QuizAnswer> items) {
        addAll(items, QuizAnswer::getAnswer);
    }

    public void addSettlePaymentChips(List<SettlePaymentMethodModel> items) {
        addAll(items, SettlePaymentMethodModel::getTitle);
    }

    private interface Label<T> {
        CharSequence of(T item);
    }

    private <T> void addAll(List<T> items, Label<T> label) {
        removeAllViews();
        chips.clear();
        // The pick is reset without calling chipDeselected, so the listener is not told that the
        // old pick is gone.
        selectedIndex = -1;
        if (items == null) {
            return;
        }
        for (T item : items) {
            // A null item becomes an empty chip so that later chips still match their list
            // positions.
            addChip(item == null ? "" : label.of(item));
        }
    }

    private void onChipTapped(int index) {
        // Tapping the picked chip unpicks it and leaves none picked.
        if (index == selectedIndex) {
            selectedIndex = -1;
            style(index);
            if (chipListener != null) {
                chipListener.chipDeselected(index);
            }
            return;
        }
        // selectedIndex changes before any styling so that style() sees the new pick. For example,
        // going from 2 to 5 restyles chip 2 as unpicked and reports chipDeselected(2), then styles
        // chip 5 and reports chipSelected(5).
        int previous = selectedIndex;
        selectedIndex = index;
        if (previous >= 0) {
            style(previous);
            if (chipListener != null) {
                chipListener.chipDeselected(previous);
            }
        }
        style(index);
        if (chipListener != null) {
            chipListener.chipSelected(index);
        }
    }

    private void refreshChips() {
        for (int i = 0; i < chips.size(); i++) {
            style(i);
        }
    }

    private void style(int index) {
        TextView chip = chips.get(index);
        boolean selected = index == selectedIndex;
        chip.setSelected(selected);
        chip.setBackgroundResource(selected ? chipSelectedBackground : chipBackground);
        // The text colour follows the pick, white or grayscale80, and is looked up from the
        // context each time.
        chip.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.white : R.color.grayscale80));
    }
}
