package com.norvirex.norvirex.matches;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.team.TeamDetailProfileActivity;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of teams from the server: the user's own teams, the teams they played against, or the
 * teams they follow. Inside the team picker of a new match (TeamSelectionActivity) a tap picks
 * the team and goes on to its playing squad; elsewhere it opens the team's profile.
 */
public class MyTeamsFragment extends Fragment {

    /**
     * True when the host screen manages teams rather than picking one for a match.
     */
    public boolean callerActivity;
    public Team selectedTeam;
    public List<Team> teams = new ArrayList<>();
    public TeamListAdapter adapter;
    public RecyclerView rvTeams;
    public ProgressBar progressBar;
    public TextView tvEmpty;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_teams_select, container, false);
        rvTeams = view.findViewById(R.id.rvTeams);
        progressBar = view.findViewById(R.id.progressBar);
        tvEmpty = view.findViewById(R.id.tvEmpty);
        rvTeams.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new TeamListAdapter(teams);
        rvTeams.setAdapter(adapter);
        rvTeams.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                selectedTeam = teams.get(position);
                adapter.notifyDataSetChanged();
                confirmTeamSelection();
            }
        });
        if (getActivity() != null) {
            callerActivity = getActivity().getIntent().getBooleanExtra("MainActivity", false);
        }
        return view;
    }

    /**
     * Loads the user's teams, or with isOpponent the teams they played against.
     */
    public void setTeamsData(boolean isOpponent) {
        String udid = Utils.udid(getActivity());
        String token = NorviRex.getApp().getAccessToken();
        loadTeams(isOpponent ? NorviRex.apiClient.getMyOpponentTeam(udid, token, null, null, null, null, 50)
                : NorviRex.apiClient.getMyTeam(udid, token, "", null, null, 50));
    }

    /**
     * Loads the teams the user follows.
     */
    public void setFollowingTeamsData() {
        loadTeams(NorviRex.apiClient.getMyFollowingTeam(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), null, null, 50));
    }

    private void loadTeams(retrofit2.Call call) {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        ApiCallManager.enqueue("my_teams", call, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse response) {
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                teams.clear();
                if (error != null) {
                    adapter.notifyDataSetChanged();
                    showEmpty(error.getMessage());
                    return;
                }
                try {
                    JSONArray array = response.getJsonArray();
                    // The team already chosen for the other side is left out.
                    int otherTeamId = getActivity().getIntent().getIntExtra("teamId", 0);
                    for (int i = 0; array != null && i < array.length(); i++) {
                        Team team = new Team(array.getJSONObject(i));
                        if (team.getPk_teamID() != otherTeamId) {
                            teams.add(team);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                adapter.setNewData(teams);
                if (teams.isEmpty()) {
                    showEmpty(getString(R.string.no_team_found));
                } else {
                    tvEmpty.setVisibility(View.GONE);
                }
            }
        });
    }

    private void showEmpty(String message) {
        tvEmpty.setText(message);
        tvEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Goes on with the chosen team: its playing squad when picking teams for a match, its profile
     * otherwise. Without a choice the picker closes.
     */
    public void confirmTeamSelection() {
        if (getActivity() == null) {
            return;
        }
        if (selectedTeam == null) {
            getActivity().finish();
            return;
        }
        if (!callerActivity && getActivity() instanceof TeamSelectionActivity) {
            TeamSelectionActivity host = (TeamSelectionActivity) getActivity();
            TeamSelectionActivity.selectedTeam = selectedTeam;
            Intent intent = new Intent(host, PlayingSquadActivityNew.class);
            intent.putExtra("selected_team_name", selectedTeam);
            intent.putExtra("from_search", false);
            intent.putExtra("tournament_id", host.tournamentId);
            host.playingSquadResult.launch(intent);
        } else {
            Intent intent = new Intent(getActivity(), TeamDetailProfileActivity.class);
            intent.putExtra("teamId", String.valueOf(selectedTeam.getPk_teamID()));
            startActivity(intent);
        }
    }

    /**
     * The empty state's "add team" action opens team creation.
     */
    public void addTeamClicked() {
        startActivity(new Intent(getActivity(), MyMatchTeamSelectionActivity.class));
    }

    /**
     * Called by the my-teams pages when another page is shown; the team rows hold no video, so
     * there is nothing to pause.
     */
    public void pauseVideo() {
    }

    @Override
    public void onStop() {
        ApiCallManager.cancelCall("my_teams");
        super.onStop();
    }

    public class TeamListAdapter extends BaseQuickAdapter<Team, BaseViewHolder> {
        public TeamListAdapter(List<Team> data) {
            super(R.layout.raw_my_team_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Team team) {
            helper.setText(R.id.tvTeamName, team.getName());
            helper.setText(R.id.tvCity, team.getCityName());
            helper.setGone(R.id.imgSelected, selectedTeam != null && selectedTeam.getPk_teamID() == team.getPk_teamID());
        }
    }
}
