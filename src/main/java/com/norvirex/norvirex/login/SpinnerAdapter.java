package com.norvirex.norvirex.login;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.norvirex.norvirex.R;

/**
 * The country names of the player editor's country picker, one plain text row each.
 */
public class SpinnerAdapter extends ArrayAdapter<String> {

    public SpinnerAdapter(Context context, String[] names) {
        super(context, R.layout.raw_autocomplete_city_item, names);
    }
}
