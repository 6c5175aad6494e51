/*
 * Builds a two-button dialog around a number field prefilled from the "match" argument, and reads
 * the ball being bowled from "extra_ball_statistics". Utils.is100BallsMatch is asked once, and its
 * answer picks three things: the title, the prefilled value, and which counter of the current ball
 * sets the limit. The Ok handler parses, checks and dismisses, then reports to the listener that
 * onAttach took from the host activity.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.Match;

/**
 * Changes the match's maximum overs (balls in a 100-ball match) during the first innings. The
 * new value must be a whole number above zero and not below the over being bowled now; it goes to
 * the host through {@link OnMaxOverChangeListener#onMaxOverChanged}.
 */
public class ChangeMaxOverFragment extends DialogFragment {

    public interface OnMaxOverChangeListener {
        void onMaxOverChanged(String maxOver);
    }

    /**
     * Set only when the host activity implements the interface; otherwise Ok closes the dialog
     * without reporting anything.
     */
    public OnMaxOverChangeListener listener;
    public Match match;
    public BallStatistics currentBall;

    public ChangeMaxOverFragment() {
    }

    public static ChangeMaxOverFragment newInstance() {
        return new ChangeMaxOverFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnMaxOverChangeListener) {
            listener = (OnMaxOverChangeListener) context;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        match = args.getParcelable("match");
        currentBall = args.getParcelable("extra_ball_statistics");
        final boolean isBalls = Utils.is100BallsMatch(match);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.raw_dialog_change_max_over, null);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        final EditText edtOvers = view.findViewById(R.id.edtOvers);
        Button btnOk = view.findViewById(R.id.btnOk);
        Button btnCancel = view.findViewById(R.id.btnCancel);
        tvTitle.setText(isBalls ? R.string.change_max_balls : R.string.change_max_overs);
        if (match != null) {
            // The ball count is an int and is turned into text, while overs are already held as a
            // string.
            edtOvers.setText(isBalls ? String.valueOf(match.balls) : match.overs);
        }

        btnOk.setOnClickListener(v -> {
            int value;
            try {
                value = Integer.parseInt(edtOvers.getText().toString().trim());
            } catch (NumberFormatException e) {
                // Empty or non-numeric text becomes 0, which is below the lowest allowed value of
                // 1 and so is rejected by the check below.
                value = 0;
            }
            // The over or ball being bowled now is the lowest limit that keeps the innings valid.
            int lowest = 1;
            if (currentBall != null) {
                // Example: in an overs match with getCurrentOver() at 7, entering 6 shows the
                // error while 7 or more is accepted. A current value of 0 still leaves the limit
                // at 1.
                lowest = Math.max(1, isBalls ? currentBall.getBalls() : currentBall.getCurrentOver());
            }
            if (value < lowest) {
                edtOvers.setError(getString(R.string.error_reduce_over_not_valid));
                return;
            }
            // The dialog closes before the listener runs, so the host handles the new value with
            // this dialog already dismissed.
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onMaxOverChanged(String.valueOf(value));
            }
        });
        btnCancel.setOnClickListener(v -> dismissAllowingStateLoss());

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialogStyle);
        builder.setView(view);
        return builder.create();
    }
}
