/*
 * Shows FilterModel choices as cards with title and note, styles checked ones differently, keeps a
 * single selection, and exposes first-letter sections for fast scrolling. getSections must run
 * before getPositionForSection, because it builds mSectionPositions alongside the section letters.
 */
package com.norvirex.norvirex.user.adapter;

import android.widget.SectionIndexer;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.FilterModel;

import java.util.ArrayList;
import java.util.List;

public class ChooseLanguageAdapter extends BaseQuickAdapter<FilterModel, BaseViewHolder> implements SectionIndexer {
    public int selectionIndex = 0;
    /**
     * This is the same list passed to super, so the section scan sees the same items as getData.
     */
    public List mDataArray;
    public ArrayList mSectionPositions;
    public int count = 0;

    public ChooseLanguageAdapter(int layoutResId, ArrayList data) {
        super(layoutResId, data);
        mDataArray = data;
    }


    @Override
    public void convert(BaseViewHolder helper, final FilterModel model) {
        helper.setText(R.id.tvTitle, model.getName());
        helper.setText(R.id.tvNote, model.getNote());
        // Checked items get the highlight background with white text; unchecked ones get the plain
        // background with grey text.
        if (model.isCheck()) {
            helper.setBackgroundRes(R.id.lnrMain, R.drawable.border_background_14b393);
            helper.setTextColor(R.id.tvTitle, ContextCompat.getColor(mContext, R.color.white));
            helper.setTextColor(R.id.tvNote, ContextCompat.getColor(mContext, R.color.white));
        } else {
            helper.setBackgroundRes(R.id.lnrMain, R.drawable.border_background_e7e8ea);
            helper.setTextColor(R.id.tvTitle, ContextCompat.getColor(mContext, R.color.grayscale80));
            helper.setTextColor(R.id.tvNote, ContextCompat.getColor(mContext, R.color.grayscale80));
        }
    }

    @Override
    public Object[] getSections() {
        // For example, names "Hindi", "hebrew", "Tamil" give sections H and T with positions 0 and
        // 2. Only the first item for each upper-cased letter is recorded, sections follow list
        // order rather than alphabetical order, and empty names are skipped.
        ArrayList<String> sections = new ArrayList<>(26);
        mSectionPositions = new ArrayList<>(26);
        for (int i = 0, size = mDataArray.size(); i < size; i++) {
            if (((FilterModel) mDataArray.get(i)).getName().length() > 0) {
                String section = String.valueOf(((FilterModel) mDataArray.get(i)).getName().charAt(0)).toUpperCase();
                if (!sections.contains(section)) {
                    sections.add(section);
                    mSectionPositions.add(i);
                }
            }
        }
        return sections.toArray(new String[0]);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // sectionIndex must fall within the list built by the last getSections call; an index
        // outside it throws.
        return (int) mSectionPositions.get(sectionIndex);

    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns 0 for every position.
        return 0;
    }

    public void setSingleCheckItem(int position) {
        // Unchecks every other item so that at most one stays checked. A position outside 0 to
        // size-1 leaves all items unchecked but still becomes selectionIndex.
        for (int i = 0; i < getData().size(); i++) {
            if (i == position) {
                getData().get(i).setCheck(true);
            } else {
                getData().get(i).setCheck(false);
            }
        }
        selectionIndex = position;
        notifyDataSetChanged();
    }


}
