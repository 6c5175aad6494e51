/*
 * Spinner adapter over FilterModel values that labels each row, closed or in the drop-down, with
 * the value's name. Both view methods let ArrayAdapter inflate or reuse the row first and then
 * overwrite its text through withName.
 */
package com.norvirex.norvirex.filter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norvirex.norvirex.model.FilterModel;

import java.util.List;

/** A spinner of filter values (states, cities, years, types) that shows each value's name. */
public class FilterSpinnerAdapter extends ArrayAdapter<FilterModel> {
    /**
     * Id of the TextView within the row layout that withName writes to; the same id is handed to
     * ArrayAdapter.
     */
    private final int textViewResourceId;

    public FilterSpinnerAdapter(@NonNull Context context, int resource, int textViewResourceId, @NonNull List<FilterModel> objects) {
        super(context, resource, textViewResourceId, objects);
        this.textViewResourceId = textViewResourceId;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return withName(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return withName(super.getDropDownView(position, convertView, parent), position);
    }

    /**
     * ArrayAdapter has already put the item's toString() into this TextView; when the id is not
     * found in the row or the item is missing, that text is left as it is.
     */
    private View withName(View view, int position) {
        TextView textView = view.findViewById(textViewResourceId);
        FilterModel item = getItem(position);
        if (textView != null && item != null) {
            textView.setText(item.getName());
        }
        return view;
    }
}
