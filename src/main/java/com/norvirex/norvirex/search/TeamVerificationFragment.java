/*
 * Shows a dialog that lists a team's players. In verify mode it makes the user prove they are one
 * of those players before the team goes back to the host activity. newInstance packs the team,
 * players and mode into arguments, onCreate unpacks them, and onCreateDialog binds the layout and
 * wires up a PlayerSelectionAdapter. The adapter's selection decides which input appears. Tapping
 * verify checks the selected player's input: the last five mobile characters for login type 0, or
 * the full email otherwise. A match sets an OK result carrying the team and finishes the activity,
 * and a mismatch shows a toast.
 */
package com.norvirex.norvirex.search;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.google.android.material.textfield.TextInputLayout;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class TeamVerificationFragment extends DialogFragment implements View.OnClickListener {
    public View rootView;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.recyclePlayers)
    RecyclerView recyclePlayers;
    @BindView(R.id.btnResendCode)
    Button btnResendCode;
    @BindView(R.id.ilCode)
    TextInputLayout ilCode;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.btnVerify)
    Button btnVerify;
    @BindView(R.id.tvSelectedPlayerInfo)
    TextView tvSelectedPlayerInfo;
    @BindView(R.id.layNumber)
    LinearLayout layNumber;
    @BindView(R.id.ilEmail)
    TextInputLayout ilEmail;
    @BindView(R.id.etEmail)
    EditText etEmail;
    public Team team;
    public PlayerSelectionAdapter selectionAdapter;
    public Context mContext;
    /**
     * Replaced by the "player_list" argument in onCreate and handed to the adapter as is; it stays
     * this empty list only when the fragment has no arguments.
     */
    public List players = new ArrayList<>();
    /**
     * True switches the dialog into pick-and-verify mode; false shows just the team name and
     * player list, with the description and verify button hidden.
     */
    public boolean isVerify;

    /**
     * The arguments go under the same three keys that onCreate reads back, so renaming a key here
     * means renaming it there too. Passing them through the arguments bundle lets the framework
     * restore them when it recreates the fragment.
     */
    public static TeamVerificationFragment newInstance(Team team, ArrayList<Player> players, boolean isVerify) {
        TeamVerificationFragment f = new TeamVerificationFragment();
        Bundle b = new Bundle();
        b.putParcelable("Selected Team", team);
        b.putParcelableArrayList("player_list", players);
        b.putBoolean("extra_is_verified", isVerify);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onClick(View view) {
        // Close only dismisses the dialog. Verify needs a selected player, then branches on that
        // player's primary login type, the same test the item click uses to choose which input to
        // reveal, so the field validated matches the one on screen.
        switch (view.getId()) {
            case R.id.ivClose:
                getDialog().dismiss();
                break;
            case R.id.btnVerify:
                //verify and register team
                if (selectionAdapter.selectedPlayer == null) {
                    Utils.showToast(getActivity(), getString(R.string.error_msg_please_select_any_player), Toast.LENGTH_LONG, false);
                    return;
                }
                if (selectionAdapter.selectedPlayer.getPrimaryLoginType() == 0) {
                    // Validate the last digits of the mobile number
                    if (!validateOTPCode()) {
                        return;
                    }

                    verifyTeam(selectionAdapter.selectedPlayer);
                } else {
                    // Validate the full email
                    if (!validateEmailCode()) {
                        return;
                    }
                    verifyByFullEmail(selectionAdapter.selectedPlayer);
                }

                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here because the style has to be in place before onCreateDialog builds the dialog.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogStyle);

        // Without arguments, team stays null and players stays the empty list.
        if (getArguments() != null) {
            team = getArguments().getParcelable("Selected Team");
            players = getArguments().getParcelableArrayList("player_list");
            isVerify = getArguments().getBoolean("extra_is_verified");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.raw_dialog_fragment_add_team_verify, null);

        Logger.d("onCreateDialog ");
        // Binding has to come before the listener and adapter calls below, because the annotated
        // fields are null until ButterKnife fills them from the inflated view.
        ButterKnife.bind(this, v);
        btnResendCode.setOnClickListener(this);
        btnVerify.setOnClickListener(this);
        ivClose.setOnClickListener(this);

        // The adapter holds the current selection; this fragment reads selectedPlayer from it both
        // in the item click below and in onClick.
        selectionAdapter = new PlayerSelectionAdapter(getActivity(), R.layout.raw_verify_team_player, players, isVerify);
        recyclePlayers.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclePlayers.setAdapter(selectionAdapter);
        if (isVerify) {
            recyclePlayers.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Once the adapter has updated its selection, the input panel is shown for a
                    // chosen player or hidden when selectedPlayer comes back null. Login type 0
                    // reveals the code field and its info text, and any other type reveals the
                    // email field instead.
                    selectionAdapter.setSelection(position);
                    if (selectionAdapter.selectedPlayer != null) {
                        layNumber.setVisibility(View.VISIBLE);
                        if (selectionAdapter.selectedPlayer.getPrimaryLoginType() == 0) {
                            ilCode.setVisibility(View.VISIBLE);
                            ilEmail.setVisibility(View.GONE);
                            etCode.requestFocus();
                            etCode.setFocusable(true);
                            tvSelectedPlayerInfo.setText(Utils.getLocaleString(getActivity(), R.string.selected_player_info, selectionAdapter.selectedPlayer.getName()));
                        } else {
                            ilCode.setVisibility(View.GONE);
                            ilEmail.setVisibility(View.VISIBLE);
                            etEmail.requestFocus();
                            etEmail.setFocusable(true);
                            tvSelectedPlayerInfo.setText(Utils.getLocaleString(getActivity(), R.string.selected_player_info_email, selectionAdapter.selectedPlayer.getName()));
                        }
                    } else {
                        layNumber.setVisibility(View.GONE);
                    }

                }
            });

            tvTitle.setText(getString(R.string.play_with_team, team.getName()));
            // The description string is parsed as HTML so that its markup renders styled.
            tvDesc.setText(Html.fromHtml(Utils.getLocaleString(getActivity(), R.string.play_with_team_msg)));
        } else {
            tvTitle.setText(team.getName());
            tvDesc.setVisibility(View.GONE);
            btnVerify.setVisibility(View.GONE);
        }

        rootView = v;
        alertDialogBuilder.setView(v);
        return alertDialogBuilder.create();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Adds the fragment with commitAllowingStateLoss, so showing it after the host has saved its
     * state does not throw. Any other exception is only printed, and the dialog is not shown.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only checks that something non-blank was typed; the real comparison happens in
     * verifyByFullEmail. The keyboard is hidden first, and on failure the hint text becomes the
     * field's error and focus returns to the field.
     */
    private boolean validateEmailCode() {
        Utils.hideKeyboard(getActivity(), etEmail);
        if (etEmail.getText().toString().trim().isEmpty()) {
            ilEmail.setError(getString(R.string.hint_full_email));
            etEmail.requestFocus();
            return false;
        } else {
            ilEmail.setErrorEnabled(false);
        }
        return true;
    }


    /**
     * Same shape as validateEmailCode, applied to the code field: non-blank after trimming passes
     * and clears any earlier error.
     */
    private boolean validateOTPCode() {
        Utils.hideKeyboard(getActivity(), etCode);
        if (etCode.getText().toString().trim().isEmpty()) {
            ilCode.setError(getString(R.string.hint_code_last_5));
            etCode.requestFocus();
            return false;
        } else {
            ilCode.setErrorEnabled(false);
        }
        return true;
    }

    public final void verifyByFullEmail(Player player) {

        if (player.getEmail().equalsIgnoreCase(etEmail.getText().toString().trim())) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("Selected Team", team);
            returnIntent.putExtra("from_search", true);
            getActivity().setResult(Activity.RESULT_OK, returnIntent);
            getDialog().dismiss();
            getActivity().finish();
        } else {
            Utils.showToast(getActivity(), getString(R.string.error_player_verify_by_email), Toast.LENGTH_LONG, false);
        }
    }

    public final void verifyTeam(Player player) {

        // Compares the last five characters of the stored mobile with the entered code; for the
        // mobile "9876543210", the code "43210" passes. Success returns the same OK result as the
        // email path.
        if (player.getMobile().substring(player.getMobile().length() - 5, player.getMobile().length()).equalsIgnoreCase(etCode.getText().toString())) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("Selected Team", team);
            returnIntent.putExtra("from_search", true);
            getActivity().setResult(Activity.RESULT_OK, returnIntent);
            getDialog().dismiss();
            getActivity().finish();
        } else {
            Utils.showToast(getActivity(), getString(R.string.error_player_verify_by_number), Toast.LENGTH_LONG, true);
        }
    }
}
