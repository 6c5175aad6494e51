/*
 * Supplies Player items to a spinner, showing each player's name in the same row layout for both
 * the closed spinner and its drop-down list.
 */
package com.norvirex.norvirex.tournament;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;

import java.util.ArrayList;

public class TypeOfRunGraphAdapter extends ArrayAdapter<Player> {

    public ArrayList listOfGraphData = new ArrayList();

    public Context context;
    public LayoutInflater inflter;

    public TypeOfRunGraphAdapter(Context context, int resourceId, ArrayList listOfGraphData) {
        // The list is copied twice: the superclass copy backs getItem, while listOfGraphData
        // decides getCount. Later changes to the caller's list reach neither copy.
        super(context, resourceId, new ArrayList<>(listOfGraphData));

        this.context = context;
        this.listOfGraphData.addAll(listOfGraphData);
        inflter =(LayoutInflater.from(context));
    }
    @Override
    public int getCount() {
        return listOfGraphData.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return rowview(convertView, position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return rowview(convertView, position);
    }
    /**
     * convertView is not reused; each call inflates a new row and puts the player's name into its
     * text1 view.
     */
    public final View rowview( View convertView , int position){


        Player actionPoint = getItem(position);

        View view = inflter.inflate(R.layout.raw_spinner_item_chart, null);
        TextView actionPoints = view.findViewById(android.R.id.text1);
        actionPoints.setText(actionPoint.getPlayerName());


        return view;
    }
}
