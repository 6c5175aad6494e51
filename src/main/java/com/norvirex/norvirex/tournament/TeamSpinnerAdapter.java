package com.norvirex.norvirex.tournament;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/** The team names a tournament's stats can be filtered by, in a spinner. */
public class TeamSpinnerAdapter extends ArrayAdapter<String> {

    public TeamSpinnerAdapter(Context context, int resource, int textViewResourceId, List<String> teams) {
        super(context, resource, textViewResourceId, teams);
    }
}
