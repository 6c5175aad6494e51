/*
 * Shows a list of TrialLocationModel items in a spinner, one location name per row. Both the
 * closed spinner view and the dropdown rows are built from the raw_simple_spinner_dropdown_item
 * layout and read the item at the given position from dataList.
 */
package com.norvirex.norvirex.cricketstar.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import androidx.core.content.ContextCompat;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TrialLocationModel;

import java.util.ArrayList;
import java.util.List;

public class PhysicalTrialSpinnerAdapter extends ArrayAdapter<TrialLocationModel> {
    public LayoutInflater flater;
    public List<TrialLocationModel> dataList = new ArrayList<>();
    public Activity context;


    public PhysicalTrialSpinnerAdapter(Activity context, int resourceId, int textviewId, List<TrialLocationModel> list) {
        super(context, resourceId, textviewId, list);
        flater = context.getLayoutInflater();
        // This is the same list object handed to the superclass, so the positions the adapter
        // counts line up with the indices read here.
        this.dataList = list;
        this.context = context;
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TrialLocationModel rowItem = dataList.get(position);

        // A new row is inflated on every call and the passed-in convertView is replaced, not
        // reused. The null parent means no parent layout params are applied.
        convertView = flater.inflate(R.layout.raw_simple_spinner_dropdown_item, null);
        CheckedTextView state_name = convertView.findViewById(android.R.id.text1);
        state_name.setText(rowItem.getLocationName());

        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TrialLocationModel rowItem = dataList.get(position);

        convertView = flater.inflate(R.layout.raw_simple_spinner_dropdown_item, null);
        CheckedTextView state_name = convertView.findViewById(android.R.id.text1);
        state_name.setText(rowItem.getLocationName());
        // Only the closed-spinner view has its background cleared to transparent; dropdown rows
        // keep whatever background the layout sets.
        state_name.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));

        return convertView;
    }
}
