/*
 * Binds FilterModel rows with a title, a checkbox and an optional info icon, and keeps selection
 * state on the models themselves. setCheckItem toggles one item and caps selections at three when
 * hasThreeCheck is set. setSingleCheckItem makes one item the only checked one, and getCheckedList
 * joins the checked ids into a comma-separated string. The SectionIndexer methods expose the first
 * letters of item names for fast scrolling.
 */
package com.norvirex.norvirex.filter;

import android.app.Activity;
import android.content.Context;
import android.widget.SectionIndexer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.FilterModel;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends BaseQuickAdapter<FilterModel,BaseViewHolder> implements SectionIndexer {
      /**
       * Position last passed to setCheckItem or setSingleCheckItem.
       */
      public int selectionIndex = 0;
      /**
       * The same list given to the base adapter, used to count checks and build sections.
       */
      public List mDataArray;
      /**
       * Start position of each section letter; null until getSections fills it.
       */
      public ArrayList mSectionPositions;
      public boolean hasCheckBox = true;
      public Context context;
      public boolean hasMultiSelection,hasThreeCheck;
      /**
       * Running total of checks made in three-check mode, raised and lowered only by setCheckItem.
       */
      public int count = 0;
      /**
       * When true, each name is read as a timestamp and shown as a weekday, day, month and 12-hour
       * time label.
       */
      public boolean isDate = false;

    public FilterAdapter(Context context, int textViewResourceId, ArrayList objects,boolean hasMultiSelection,boolean hasThreeCheckBox) {
        super(textViewResourceId,objects);
        this.mDataArray = objects;
        this.context = context;
        this.hasMultiSelection = hasMultiSelection;
        this.hasThreeCheck = hasThreeCheckBox;
    }

    @Override
    public void convert(BaseViewHolder helper, FilterModel item) {
        if(isDate) {
            helper.setText(R.id.txt_filter_title, Utils.changeDateformate(item.getName(), "yyyy-MM-dd'T'HH:mm:ss", "EE dd, MMM (hh:mm a)"));
        } else {
            helper.setText(R.id.txt_filter_title, item.getName());
        }

        // In both modes the checkbox mirrors the model's flag, so a rebind after
        // notifyDataSetChanged shows the latest state.
        if (hasMultiSelection) {
                if (item.isCheck()) {
                      helper.setChecked(R.id.txt_filter_check, true);
                } else {
                    helper.setChecked(R.id.txt_filter_check, false);
                }
        } else {
                helper.setChecked(R.id.txt_filter_check, item.isCheck());
        }

        // setGone with true shows the checkbox, and with false hides it.
        if (hasCheckBox) {
            helper.setGone(R.id.txt_filter_check,true);
        } else {
            helper.setGone(R.id.txt_filter_check,false);
        }

        // The info icon shows only when the item has a non-empty note, and its taps go to the
        // adapter's child-click listener.
        helper.setGone(R.id.ivInfo, !Utils.isEmptyString(item.getNote()));
        helper.addOnClickListener(R.id.ivInfo);
    }

    /**
     * In three-check mode this first counts the checked items in mDataArray. It unchecks the
     * chosen item if it is checked, checks it only if both the running count and the recount are
     * below three, and otherwise shows a warning. With three items already checked, tapping a
     * fourth leaves it unchecked and shows the warning. In the other mode the flag simply toggles.
     * In every case the whole list is redrawn.
     */
    public void setCheckItem(int selectIndex){

        if(hasThreeCheck){

            int checkItem = 0;

            for(int i=0;i<mDataArray.size();i++)
            {
                if(((FilterModel)mDataArray.get(i)).isCheck()) {
                    checkItem += 1;
                }
            }

            if(getData().get(selectIndex).isCheck()) {
                getData().get(selectIndex).setCheck(false);
                count--;
            }else if(count<3 && checkItem<3){
                getData().get(selectIndex).setCheck(true);
                count++;
            }else{
                CommonUtilsKt.showBottomWarningBar((Activity)context,"You can Select Any 3 Overs");
            }
        }else{
            if(getData().get(selectIndex).isCheck())
                getData().get(selectIndex).setCheck(false);
            else
                getData().get(selectIndex).setCheck(true);
        }

        selectionIndex = selectIndex;
        notifyDataSetChanged();
    }

    /**
     * Checks only the item at selectIndex and clears all others; an index outside the list leaves
     * every item unchecked.
     */
    public void setSingleCheckItem(int selectIndex){

        for (int i=0;i<getData().size();i++){
            if(i==selectIndex){
                getData().get(i).setCheck(true);
            }else{
                getData().get(i).setCheck(false);
            }
        }
        selectionIndex = selectIndex;
        notifyDataSetChanged();
    }

    /**
     * Appends each checked id followed by a comma, then drops the final comma, so checked ids 4
     * and 9 give "4,9". With nothing checked it returns an empty string.
     */
    public String getCheckedList() {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isCheck()) {
                s.append("" + getData().get(i).getId()).append(",");
            }
        }

        if (s.toString().trim().length() == 0) {
            return "";
        } else {
            s.replace(s.length() - 1, s.length(), "");
            Logger.d("checked list " + s.toString());
            return s.toString();
        }
    }

    /**
     * Reads positions stored by getSections, so getSections must have run first; until then
     * mSectionPositions is null.
     */
    @Override
    public int getPositionForSection(int section) {
        return (int) mSectionPositions.get(section);
    }

    /**
     * Every position is reported as belonging to section 0.
     */
    @Override
    public int getSectionForPosition(int pos) {
        return 0;
    }

    /**
     * Walks the list once, taking the upper-cased first character of each non-empty name and
     * recording where that letter first appears. For example, Apple, avocado, Banana give sections
     * A and B at positions 0 and 2. Letters come out in list order, not sorted order.
     */
    @Override
    public Object[] getSections() {
        List<String> sections = new ArrayList<String>(26);
        mSectionPositions = new ArrayList<Integer>(26);
        for (int i = 0, size = mDataArray.size(); i < size; i++) {
            if(((FilterModel)mDataArray.get(i)).getName().length() > 0) {
                String section = String.valueOf(((FilterModel) mDataArray.get(i)).getName().charAt(0)).toUpperCase();
                if (!sections.contains(section)) {
                    sections.add(section);
                    mSectionPositions.add(i);
                }
            }
        }
        return sections.toArray(new String[0]);
    }
}
