/*
 * Wraps AppCompatSpinner so callers can pass a plain list, read and set the selection by index,
 * and receive the picked item itself in the listener.
 */
package com.norvirex.android.spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.List;

/** The app's drop-down picker: a list of items shown by their text, one of them selected. */
public class MaterialSpinner extends AppCompatSpinner {

    /** Told the position and item picked. */
    public interface OnItemSelectedListener {
        void onItemSelected(MaterialSpinner view, int position, long id, Object item);
    }

    public MaterialSpinner(Context context) {
        super(context);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItems(List<?> items) {
        // The items are copied into a new ArrayList, so later changes to the caller's list do not
        // reach the spinner; a null list gives an empty spinner, and each item shows its
        // toString().
        ArrayAdapter<Object> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item,
                new ArrayList<Object>(items == null ? new ArrayList<>() : items));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
    }

    public int getSelectedIndex() {
        // AdapterView.INVALID_POSITION (-1) when nothing is selected.
        return getSelectedItemPosition();
    }

    public void setSelectedIndex(int position) {
        setSelection(position);
    }

    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        // A null listener clears the platform listener; otherwise the picked item is fetched from
        // the adapter at the reported position, and onNothingSelected is not passed on.
        super.setOnItemSelectedListener(listener == null ? null : new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemSelected(MaterialSpinner.this, position, id, parent.getItemAtPosition(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
