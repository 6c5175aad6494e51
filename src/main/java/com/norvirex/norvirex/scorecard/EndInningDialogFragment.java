/*
 * Builds a dialog of four tappable reason cards plus a free-text field that stays hidden until the
 * Other card is picked. Each card stores its text as its tag, and the chosen card's tag becomes
 * the reason; for Other, the typed text is used instead. select keeps one card highlighted and
 * records it in selectedView. onOk validates that choice, dismisses the dialog and reports to the
 * listener that onAttach took from the host activity, while the title, match and batting score
 * come from the arguments.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;

/**
 * Asks why an innings ends before its overs are up: all out, ended or declared, a penalty, or
 * another reason typed in. The reason goes to the host through
 * {@link onInningOrMatchEndListener#onInningEnd}, with 1 as the second argument when the side is
 * all out.
 */
public class EndInningDialogFragment extends DialogFragment {

    public interface onInningOrMatchEndListener {
        void onInningEnd(String reason, int allOutType);
    }

    /**
     * These views are read only after ButterKnife.bind in onCreateDialog and are null before it.
     */
    Button btnOk;
    Button btnCancel;
    TextView tvTitle;
    TextView tvInfoMsg;
    View viewAllOut;
    View viewEndDec;
    View viewPenalty;
    View viewOther;
    TextView tvHint;
    EditText edtReason;
    HorizontalScrollView scrollView;

    public String title;
    public Match match;
    public MatchScore battingTeamMatchDetail;
    /**
     * The view of the chosen reason, or null while none is chosen.
     */
    public View selectedView;
    public onInningOrMatchEndListener listener;

    public EndInningDialogFragment() {
    }

    public static EndInningDialogFragment newInstance(String title) {
        EndInningDialogFragment fragment = new EndInningDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setArguments(Bundle args) {
        // Callers replace the arguments after newInstance, so the title is carried over.
        Bundle merged = getArguments() != null ? new Bundle(getArguments()) : new Bundle();
        // Keys in the new bundle override equal keys already held. For example,
        // newInstance("Stop") followed by a bundle holding only "match" leaves both "title" and
        // "match" set.
        if (args != null) {
            merged.putAll(args);
        }
        super.setArguments(merged);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof onInningOrMatchEndListener) {
            listener = (onInningOrMatchEndListener) context;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        // The title falls back to the end_innings string when the "title" key is absent or null.
        title = args.getString("title", getString(R.string.end_innings));
        match = args.getParcelable("match");
        battingTeamMatchDetail = args.getParcelable("bat_match_detail");

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.raw_dialog_end_inning, null);
        ButterKnife.bind(this, view);
        tvTitle.setText(title);
        // The info line needs the batting side's score to name the team; without it, the layout's
        // own text stays.
        if (battingTeamMatchDetail != null) {
            tvInfoMsg.setText(getString(R.string.end_inning_info, Utils.getTeamName(match, battingTeamMatchDetail)));
        }
        setOption(viewAllOut, R.string.opt_all_out);
        setOption(viewEndDec, R.string.opt_innings_declared);
        setOption(viewPenalty, R.string.opt_innings_penalty);
        setOption(viewOther, R.string.opt_event_other);
        tvHint.setVisibility(View.GONE);
        edtReason.setVisibility(View.GONE);

        btnOk.setOnClickListener(v -> onOk());
        btnCancel.setOnClickListener(v -> dismissAllowingStateLoss());

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialogStyle);
        builder.setView(view);
        return builder.create();
    }

    /**
     * Reuses a row layout that has a name, a role and an image, and hides the last two. The
     * resolved string is kept in the tag, so onOk can read the reason back without knowing which
     * card was chosen.
     */
    private void setOption(View option, int textId) {
        TextView tvName = option.findViewById(R.id.tvPlayerName);
        tvName.setText(textId);
        option.findViewById(R.id.tvPlayerRole).setVisibility(View.GONE);
        option.findViewById(R.id.imgPlayer).setVisibility(View.GONE);
        option.setTag(getString(textId));
    }

    private void onOk() {
        if (selectedView == null) {
            Utils.showToast(getActivity(), getString(R.string.error_select_reason), 1, true);
            return;
        }
        // The tag holds the localized option text, so the reported reason follows the device
        // language.
        String reason = (String) selectedView.getTag();
        if (selectedView == viewOther) {
            // For Other, the typed text replaces the tag; empty or blank input keeps the dialog
            // open with an error on the field.
            reason = edtReason.getText().toString().trim();
            if (Utils.isEmptyString(reason)) {
                edtReason.setError(getString(R.string.error_select_reason));
                return;
            }
        }
        dismissAllowingStateLoss();
        if (listener != null) {
            // Only the all-out card sends 1; every other reason, typed ones included, sends 0.
            listener.onInningEnd(reason, selectedView == viewAllOut ? 1 : 0);
        }
    }

    /**
     * Walks all four cards so that only the given one gets the accent color and the selected
     * marks, and resets the rest to the plain state. A second tap on the same card keeps it
     * chosen.
     */
    private void select(View view) {
        for (View option : new View[]{viewAllOut, viewEndDec, viewPenalty, viewOther}) {
            boolean chosen = option == view;
            ((CardView) option).setCardBackgroundColor(ContextCompat.getColor(getActivity(), chosen ? R.color.colorAccent : R.color.grayscale10));
            option.findViewById(R.id.imgSelected).setVisibility(chosen ? View.VISIBLE : View.GONE);
            option.findViewById(R.id.cvSelectedBackground).setVisibility(chosen ? View.VISIBLE : View.GONE);
        }
        selectedView = view;
        // Switching away from Other hides the field again but keeps any typed text, which is used
        // only if Other is chosen later.
        boolean other = view == viewOther;
        tvHint.setVisibility(other ? View.VISIBLE : View.GONE);
        edtReason.setVisibility(other ? View.VISIBLE : View.GONE);
    }

    /**
     * Butter Knife binds this handler and the next three to the card ids, and each passes the
     * tapped card to select.
     */
    @OnClick(R.id.viewAllOut)
    public void viewAllOut(View view) {
        select(view);
    }

    @OnClick(R.id.viewEndDec)
    public void viewEndDec(View view) {
        select(view);
    }

    @OnClick(R.id.viewPenalty)
    public void viewPenalty(View view) {
        select(view);
    }

    @OnClick(R.id.viewOther)
    public void viewOther(View view) {
        select(view);
    }
}
