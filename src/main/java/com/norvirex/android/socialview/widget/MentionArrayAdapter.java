package com.norvirex.android.socialview.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.norvirex.android.socialview.autocomplete.Mentionable;

/**
 * The suggestions shown while an @mention is typed: each row the person's name and city. The list
 * is the one the screen fills (from its search), shown as it is; picking a row writes its name.
 */
public class MentionArrayAdapter<T extends Mentionable> extends ArrayAdapter<T> {

    public MentionArrayAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        T item = getItem(position);
        TextView name = view.findViewById(android.R.id.text1);
        TextView city = view.findViewById(android.R.id.text2);
        name.setText(item == null ? "" : item.getUsername());
        CharSequence cityName = item == null ? null : item.getCityName();
        city.setText(cityName);
        city.setVisibility(TextUtils.isEmpty(cityName) ? View.GONE : View.VISIBLE);
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                return new FilterResults();
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The list is counted here, on the main thread, where the screen also changes it.
                results.count = getCount();
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return resultValue instanceof Mentionable ? ((Mentionable) resultValue).getUsername() : super.convertResultToString(resultValue);
            }
        };
    }
}
