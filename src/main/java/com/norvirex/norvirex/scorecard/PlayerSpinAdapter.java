/*
 * Lists players in a spinner and shows each one's name, both in the closed spinner and in its
 * drop-down rows. Both view methods first let ArrayAdapter build or reuse the row, and then
 * withName writes the player's name over it.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norvirex.norvirex.model.PlayerDataItem;

import java.util.List;

/** A spinner of players, by name (the batters or bowlers of an inning in the analysis tab). */
public class PlayerSpinAdapter extends ArrayAdapter<PlayerDataItem> {

    public PlayerSpinAdapter(@NonNull Context context, int resource, @NonNull List<PlayerDataItem> players) {
        // Passing android.R.id.text1 tells ArrayAdapter which TextView to fill with the item's
        // toString(), so the row layout must contain that id. withName then replaces that text.
        super(context, resource, android.R.id.text1, players);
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

    private View withName(View view, int position) {
        TextView textView = view.findViewById(android.R.id.text1);
        PlayerDataItem player = getItem(position);
        // If the layout has no text1 or the item is null, the row stays as the base adapter drew
        // it.
        if (textView != null && player != null) {
            textView.setText(player.getPlayerName());
        }
        return view;
    }
}
