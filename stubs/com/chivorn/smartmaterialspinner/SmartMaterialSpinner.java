// Stand-in for SmartMaterialSpinner (not served): a small working replacement with only the
// members this app calls, written from the app's own calls.
package com.chivorn.smartmaterialspinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.List;

/** A spinner over a list of items given with setItem; each shows as its toString(). */
public class SmartMaterialSpinner<T> extends AppCompatSpinner {
    private List<T> items = new ArrayList<>();

    public SmartMaterialSpinner(Context context) {
        super(context);
    }

    public SmartMaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartMaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public List<T> getItem() {
        return items;
    }

    public void setItem(List<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
        ArrayAdapter<T> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, this.items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
    }

    /** Back to the first item (the stand-in has no hint row to fall back on). */
    public void clearSelection() {
        if (getAdapter() != null && getAdapter().getCount() > 0) {
            setSelection(0);
        }
    }
}
