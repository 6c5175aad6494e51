/*
 * Shows a dialog of match scoring settings: a no-ball run count option and three wagon wheel
 * options. Each is loaded from app preferences under a key built from the match id. The boundaries
 * box is forced on and locked whenever the small-runs wagon wheel box is on. A button click either
 * hands the values to StartMatchActivityV1, when there is no positive match id, or writes them
 * back under the same keys. onAttach must set mContext and onCreate must set matchId before
 * onCreateView reads preferences.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.matches.StartMatchActivityV1;

public class MatchSettingsFragment extends DialogFragment {
    /**
     * Captured in onAttach; every preference read and write in this dialog goes through it.
     */
    public Context mContext;
    public CheckBox cbNoBallRunCount;
    /**
     * Stays 0 when no arguments are given, which sends the click handler down the path that hands
     * values to the host activity.
     */
    public int matchId;
    public Button btnDone, btnCancel;
    public CheckBox cbWagonWheel;
    public CheckBox cbWagonWheelDotBall;
    public CheckBox cbWagonWheelBoundaries;

    public void dismissDialog() {
        getDialog().dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
        // getInt returns 0 when "match_id" is absent, so a bundle without it behaves the same as
        // no bundle.
        if (getArguments() != null)
            matchId = getArguments().getInt("match_id");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.raw_dialog_fragment_match_settings, container, false);
        cbNoBallRunCount = rootView.findViewById(R.id.cbNoBallRunCount);
        cbWagonWheel = rootView.findViewById(R.id.cbWagonWheel);
        cbWagonWheelDotBall = rootView.findViewById(R.id.cbWagonWheelDotBall);
        cbWagonWheelBoundaries = rootView.findViewById(R.id.cbWagonWheelBoundaries);

        // The key is the bare match id, e.g. match 42 reads key "42", and it defaults to false.
        // The wagon wheel keys below default to true.
        cbNoBallRunCount.setChecked(PreferenceUtil.getInstance(mContext, AppConstants.APP_PREF)
                .getBoolean(matchId + "", false));
        cbWagonWheel.setChecked(PreferenceUtil.getInstance(mContext, AppConstants.APP_PREF)
                .getBoolean("waagon_eneble_small_runs-" + matchId, true));
        cbWagonWheelDotBall.setChecked(PreferenceUtil.getInstance(mContext, AppConstants.APP_PREF)
                .getBoolean("waagon_eneble_dot_ball-" + matchId, true));

        // Boundaries are always recorded when the wagon wheel is on for small runs
        if (cbWagonWheel.isChecked()) {
            // Locking the box keeps the user from unchecking it while small runs are on.
            cbWagonWheelBoundaries.setChecked(true);
            cbWagonWheelBoundaries.setEnabled(false);
        } else {
            cbWagonWheelBoundaries.setEnabled(true);
            cbWagonWheelBoundaries.setChecked(PreferenceUtil.getInstance(mContext, AppConstants.APP_PREF)
                    .getBoolean("waagon_eneble_boundaries-" + matchId, true));

        }

        // Keeps the lock rule live as the user toggles. Unchecking only re-enables the boundaries
        // box and leaves it checked rather than restoring its saved value.
        cbWagonWheel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    cbWagonWheelBoundaries.setChecked(true);
                    cbWagonWheelBoundaries.setEnabled(false);
                } else {
                    cbWagonWheelBoundaries.setEnabled(true);
                }
            }
        });


        btnDone = rootView.findViewById(R.id.btnDone);

        btnCancel = rootView.findViewById(R.id.btnCancel);
        // Done and Cancel both store every setting shown in the dialog.
        View.OnClickListener storeSettings = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Utils.hideKeyboard(mContext, view);
                // Reasserts the rule at save time, so a stored or handed-off pair never has small
                // runs on and boundaries off.
                if (cbWagonWheel.isChecked()) {
                    cbWagonWheelBoundaries.setChecked(true);
                }
                // A non-positive id means there is no match to key preferences by. If the host is
                // not StartMatchActivityV1, the chosen values are dropped.
                if (matchId <= 0) {
                    if (getActivity() instanceof StartMatchActivityV1) {
                        ((StartMatchActivityV1) getActivity()).setMatchSettingsValue(cbNoBallRunCount.isChecked(), cbWagonWheel.isChecked(),
                                cbWagonWheelDotBall.isChecked(), cbWagonWheelBoundaries.isChecked());
                    }

                } else {
                    // These keys must match the ones read in onCreateView, or the saved values
                    // will not reappear next time the dialog opens.
                    PreferenceUtil.getInstance(mContext, AppConstants.APP_PREF).putBoolean(matchId + "", cbNoBallRunCount.isChecked());
                    PreferenceUtil.getInstance(mContext, AppConstants.APP_PREF).putBoolean("waagon_eneble_small_runs-" + matchId, cbWagonWheel.isChecked());
                    PreferenceUtil.getInstance(mContext, AppConstants.APP_PREF).putBoolean("waagon_eneble_dot_ball-" + matchId, cbWagonWheelDotBall.isChecked());
                    PreferenceUtil.getInstance(mContext, AppConstants.APP_PREF).putBoolean("waagon_eneble_boundaries-" + matchId, cbWagonWheelBoundaries.isChecked());
                }

                // Reachable only when small runs are off and boundaries were left on.
                if (!cbWagonWheel.isChecked() && cbWagonWheelBoundaries.isChecked()) {
                    Utils.showToast(getActivity(), getString(R.string.wagon_wheel_msg_for_boundary), 2, true);
                }

                dismissDialog();
            }
        };
        btnCancel.setOnClickListener(storeSettings);
        btnDone.setOnClickListener(storeSettings);
        return rootView;
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Committing with state loss lets the dialog be shown even after the host has saved its state,
     * at the cost that the transaction may not survive a restore.
     */
    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
