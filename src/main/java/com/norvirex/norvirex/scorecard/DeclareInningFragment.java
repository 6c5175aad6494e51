/*
 * Shows an end-innings dialog with two radio options, declare checked by default, plus Ok and
 * Cancel buttons. Both buttons dismiss the dialog first and then call sendResult, which forwards
 * to onDeclareResult when the host is one of the two known activity types.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.matches.TeamPlayerActivity;

/**
 * Asks whether the batting side in a multi-innings match declares its innings (reason 1) or
 * forfeits it (reason 2). The answer goes to the host's onDeclareResult: true with the reason,
 * or false when the scorer cancels.
 */
public class DeclareInningFragment extends DialogFragment {

    /**
     * Set only by newInstance. A fragment the framework recreates through the empty constructor
     * has it null, and onCreateDialog covers that by taking the current activity.
     */
    public Activity host;

    public DeclareInningFragment() {
    }

    public static DeclareInningFragment newInstance(Activity host) {
        DeclareInningFragment fragment = new DeclareInningFragment();
        fragment.host = host;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (host == null) {
            host = getActivity();
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.raw_dialog_declare_inning, null);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        final RadioButton rbDeclare = view.findViewById(R.id.rbDeclare);
        final RadioButton rbForfeit = view.findViewById(R.id.rbForfeit);
        Button btnOk = view.findViewById(R.id.btnOk);
        Button btnCancel = view.findViewById(R.id.btnCancel);
        tvTitle.setText(R.string.end_innings);
        rbDeclare.setText(R.string.opt_innings_declared);
        rbForfeit.setText(R.string.forieted);
        rbDeclare.setChecked(true);

        btnOk.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            // Any state other than forfeit checked sends 1, so declare is the answer even when
            // neither option is checked.
            sendResult(true, rbForfeit.isChecked() ? 2 : 1);
        });
        btnCancel.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            // Cancel reports false with reason 0, so the host also hears when the dialog is
            // closed.
            sendResult(false, 0);
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialogStyle);
        builder.setView(view);
        return builder.create();
    }

    private void sendResult(boolean isDeclare, int reason) {
        // A host of any other type, or a null host, receives no result.
        if (host instanceof MatchScoreCardActivity) {
            ((MatchScoreCardActivity) host).onDeclareResult(isDeclare, reason);
        } else if (host instanceof TeamPlayerActivity) {
            ((TeamPlayerActivity) host).onDeclareResult(isDeclare, reason);
        }
    }
}
