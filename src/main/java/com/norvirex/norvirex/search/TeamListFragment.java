/*
 * Shows a player's teams as a read-only list in a dialog. newInstance packs the player and team
 * list into the arguments, and onCreate unpacks them. onCreateDialog inflates a layout that also
 * holds code-entry and verify views, hides the verify button and description, and fills the list
 * through a TeamsAdapter. The close icon dismisses the dialog. show adds the fragment through a
 * transaction that tolerates saved state.
 */
package com.norvirex.norvirex.search;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;
import com.google.android.material.textfield.TextInputLayout;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class TeamListFragment extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.btnVerify)
    Button btnVerify;
    @BindView(R.id.ilCode)
    TextInputLayout ilCode;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    public Context mContext;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.recyclePlayers)
    RecyclerView recyclePlayers;
    public View rootView;
    public ArrayList teamData = new ArrayList();
    public TeamsAdapter teamsAdapter;
    public Player player;
    @BindView(R.id.tvNote)
    TextView tvNote;

    /**
     * These keys must match the ones read back in onCreate.
     */
    public static TeamListFragment newInstance(Player selectedPlayer, ArrayList teams) {
        TeamListFragment fragment = new TeamListFragment();
        Bundle args = new Bundle();
        args.putParcelable("Selected Player", selectedPlayer);
        args.putParcelableArrayList("teams", teams);
        fragment.setArguments(args);
        return fragment;
    }

    public TeamListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.DialogStyle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, player stays null and teamData keeps its empty default.
        if (getArguments() != null) {
            player = getArguments().getParcelable("Selected Player");
            teamData = getArguments().getParcelableArrayList("teams");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.raw_dialog_fragment_add_team_verify, null);
        Logger.d("onCreateDialog ");
        // Binding must come before any use of the annotated views below, which are null until
        // then.
        ButterKnife.bind(this, v);
        teamsAdapter = new TeamsAdapter(getActivity(), R.layout.raw_players_teams, teamData);
        recyclePlayers.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclePlayers.setAdapter(teamsAdapter);
        ivClose.setOnClickListener(this);

        // player is used with no null check, so this dialog must be created through newInstance
        // with a player.
        tvTitle.setText(player.getName() + "'s Teams");
        // Hides the verify parts of the layout and shows the note, leaving a plain list.
        tvDesc.setVisibility(View.GONE);
        btnVerify.setVisibility(View.GONE);
        tvNote.setVisibility(View.VISIBLE);
        rootView = v;
        builder.setView(v);
        return builder.create();
    }

    @Override
    public void show(FragmentManager fm, String tag) {
        try {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(this, tag);
            // Allowing state loss lets the dialog be shown after the host saved its state without
            // throwing, but the add may then be lost on restore.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            // Any failure is only printed, so a dialog that fails to show does so silently.
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        // Only ivClose registers this fragment as its click listener.
        switch (v.getId()) {
            case R.id.ivClose:
                getDialog().dismiss();
                break;
        }
    }
}
