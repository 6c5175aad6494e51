/*
 * Keeps its own copy of a ball list and shows each ball as one inflated item, with the ball's text
 * and a background colour chosen from its type. addGridButtons replaces the whole list and redraws
 * every item, and the constructor goes through it as well.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.BallTypeText;

import java.util.ArrayList;
import java.util.List;

/**
 * The balls of the current over on the scoring screen, one round button each: runs, extras
 * ("1,wd"), fours, sixes and wickets in their own colours.
 */
public class ScoreCardGridButtonAdapter extends RecyclerView.Adapter<ScoreCardGridButtonAdapter.BallHolder> {

    public Context context;
    public int layoutResId;
    /**
     * Holds a copy built by addGridButtons, never the list the caller passed in, so later changes
     * to the caller's list do not show until addGridButtons is called again.
     */
    public List<BallTypeText> balls = new ArrayList<>();
    public boolean isSmall;

    public ScoreCardGridButtonAdapter(Context context, int layoutResId, List balls, boolean isSmall) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.isSmall = isSmall;
        addGridButtons(balls);
    }

    /**
     * Shows the given balls in place of the current ones.
     */
    public void addGridButtons(List balls) {
        List<BallTypeText> copy = new ArrayList<>();
        // A null list leaves the adapter empty rather than failing.
        if (balls != null) {
            for (Object ball : balls) {
                // Each element must be a BallTypeText, or the cast throws a ClassCastException.
                copy.add((BallTypeText) ball);
            }
        }
        this.balls = copy;
        // Redraws every item, since the whole list may have changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BallHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BallHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BallHolder holder, int position) {
        BallTypeText ball = balls.get(position);
        holder.tvBall.setText(ball.getText());
        int color;
        // A null type becomes the empty string so that the switch cannot throw. It then falls to
        // the default colour.
        String type = ball.getType() == null ? "" : ball.getType();
        switch (type) {
            case "wicket":
                color = R.color.ball_wicket;
                break;
            case "six":
                color = R.color.ball_six;
                break;
            case "four":
                color = R.color.ball_four;
                break;
            case "extra":
                color = R.color.ball_extra;
                break;
            // Any type not listed, and a plain run, gets the run colour; a ball of type "four"
            // gets ball_four.
            default:
                color = R.color.ball_run;
                break;
        }
        holder.tvBall.setBackgroundColor(ContextCompat.getColor(context, color));
    }

    @Override
    public int getItemCount() {
        return balls.size();
    }

    public static class BallHolder extends RecyclerView.ViewHolder {
        TextView tvBall;

        public BallHolder(View itemView) {
            super(itemView);
            // The item layout given as layoutResId must contain a view with id tvBall.
            tvBall = itemView.findViewById(R.id.tvBall);
        }
    }
}
