/*
 * Fills one chip for each ball of an over: it writes the ball's text and picks the text colour
 * from that same text. The row layout must contain a tvBall view.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;

import java.util.List;

/**
 * The balls of the current over as round chips: a wicket red, a four blue, a six purple, anything
 * else grey.
 */
public class RecentOverAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public Context context;

    public RecentOverAdapter(Context context, int layoutResId, List<String> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String ball) {
        helper.setText(R.id.tvBall, ball);
        // A null ball becomes empty and so gets the default colour. Trimming and upper-casing let
        // " w " match the same way as "W".
        String value = ball == null ? "" : ball.trim().toUpperCase();
        int color;
        // Any text containing W counts as a wicket unless it contains WD. "1W" is a wicket, while
        // "WD" and "1WD" get the default colour. Only the exact texts "4" and "6" are boundaries,
        // so "4LB" also gets the default.
        if (value.contains("W") && !value.contains("WD")) {
            color = Color.parseColor("#D0021B");
        } else if (value.equals("4")) {
            color = Color.parseColor("#2A98CD");
        } else if (value.equals("6")) {
            color = Color.parseColor("#7B3FA0");
        } else {
            color = Color.parseColor("#303C44");
        }
        helper.setTextColor(R.id.tvBall, color);
    }
}
