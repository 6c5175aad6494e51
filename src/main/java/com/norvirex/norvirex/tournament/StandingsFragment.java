package com.norvirex.norvirex.tournament;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.BlankStatVideoFragment;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.databinding.FragmentStandingsBinding;
import com.norvirex.norvirex.model.Standing;
import com.norvirex.norvirex.model.StandingSection;
import com.google.gson.JsonElement;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The points table of a tournament (its Standings tab), or of the tournament picked in an
 * association's app. Rows come from tournament/get-tournament-standing, one per team, each naming
 * its group; the table shows them group by group, ranked as {@link #rank} orders them. A row's
 * net run rate (or quotient) opens how it was worked out.
 */
public class StandingsFragment extends Fragment {

    public FragmentStandingsBinding binding;
    public PointsTableAdapter adapter;
    public BlankStatVideoFragment blankStatVideoFragment;

    public int tournamentId;
    public boolean isTournamentScorer;
    public int type;
    public int tournamentInning;
    public int isLimitedOverQuotient;
    public boolean isUserPartOfTournament;
    public String source = "";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentStandingsBinding.inflate(inflater, container, false);
        binding.rvStandings.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvStandings.setNestedScrollingEnabled(false);
        binding.layBonus.setVisibility(View.GONE);
        binding.viewLock.getRoot().setVisibility(View.GONE);
        binding.viewProPrivilege.getRoot().setVisibility(View.GONE);
        binding.cardPromotionalBanner.setVisibility(View.GONE);
        binding.tvShowMore.setVisibility(View.GONE);
        binding.layNrrKink.setOnClickListener(v -> showNrrInfo(null));
        binding.btnNRRCalculate.setOnClickListener(v -> openNrrCalculator());
        binding.rvStandings.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                StandingSection section = adapter == null ? null : adapter.getItem(position);
                if (section != null && !section.isHeader && view.getId() == R.id.tvNetRunRate) {
                    showNrrInfo(section.t);
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * The host tells the table who is looking at it: a scorer gets the calculator and the blank
     * state that leads to setting up groups; isLimitedOverQuotient 1 ranks by quotient instead of
     * net run rate.
     */
    public void setIsTournamentScorer(boolean isTournamentScorer, int type, int tournamentInning, int isLimitedOverQuotient, boolean isUserPartOfTournament) {
        this.isTournamentScorer = isTournamentScorer;
        this.type = type;
        this.tournamentInning = tournamentInning;
        this.isLimitedOverQuotient = isLimitedOverQuotient;
        this.isUserPartOfTournament = isUserPartOfTournament;
    }

    /** Loads the table of the tournament the host screen was opened for. */
    public void setData(String source) {
        this.source = source;
        if (getActivity() == null) {
            return;
        }
        tournamentId = getActivity().getIntent().getIntExtra("tournamentId", 0);
        getStandings();
    }

    /** Loads the table of the tournament chosen in an association's app. */
    public void setDataForYourApp(int tournamentId) {
        this.tournamentId = tournamentId;
        getStandings();
    }

    public void getStandings() {
        if (binding == null || !isAdded()) {
            return;
        }
        binding.progressBar.setVisibility(View.VISIBLE);
        ApiCallManager.enqueue("get_tournament_standing", NorviRex.apiClient.getTournamentStandings(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(), tournamentId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded() || binding == null) {
                    return;
                }
                binding.progressBar.setVisibility(View.GONE);
                if (errorResponse != null) {
                    Logger.d("get_tournament_standing err " + errorResponse);
                    setStandings(new ArrayList<>(), errorResponse.getMessage());
                    return;
                }
                try {
                    JsonElement data = baseResponse.getData();
                    JSONArray rows = data != null && data.isJsonArray() ? new JSONArray(data.toString()) : new JSONArray();
                    List<Standing> standings = new ArrayList<>();
                    for (int i = 0; i < rows.length(); i++) {
                        standings.add(Standing.fromJson(rows.getJSONObject(i), isLimitedOverQuotient == 1));
                    }
                    setStandings(rank(standings, isLimitedOverQuotient == 1), null);
                } catch (JSONException e) {
                    e.printStackTrace();
                    setStandings(new ArrayList<>(), null);
                }
            }
        });
    }

    /**
     * The table rows, group by group in the order the groups first appear: a header row names
     * each group (when there is a group name), then its teams by points, most first; equal points
     * are split by net run rate, or by quotient when the tournament uses it, higher first; teams
     * still level keep the server's order. Each team gets its place in the group as its index.
     */
    public static List<StandingSection> rank(List<Standing> standings, boolean byQuotient) {
        Map<String, List<Standing>> groups = new LinkedHashMap<>();
        for (Standing standing : standings) {
            String group = standing.getGroup() == null ? "" : standing.getGroup();
            if (!groups.containsKey(group)) {
                groups.put(group, new ArrayList<>());
            }
            groups.get(group).add(standing);
        }
        List<StandingSection> sections = new ArrayList<>();
        for (Map.Entry<String, List<Standing>> entry : groups.entrySet()) {
            List<Standing> teams = entry.getValue();
            teams.sort((a, b) -> {
                int byPoints = Double.compare(number(b.getPoints()), number(a.getPoints()));
                if (byPoints != 0) {
                    return byPoints;
                }
                return byQuotient ? Double.compare(number(b.getQuotient()), number(a.getQuotient()))
                        : Double.compare(number(b.getNetRr()), number(a.getNetRr()));
            });
            if (!Utils.isEmptyString(entry.getKey())) {
                sections.add(new StandingSection(true, entry.getKey()));
            }
            for (int i = 0; i < teams.size(); i++) {
                teams.get(i).setIndex(i + 1);
                sections.add(new StandingSection(teams.get(i)));
            }
        }
        return sections;
    }

    /** A figure as the table sends it ("+1.250", "-0.4", "" or null); blank counts as nothing. */
    private static double number(String value) {
        if (Utils.isEmptyString(value)) {
            return 0;
        }
        try {
            return Double.parseDouble(value.trim().replace("+", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void setStandings(List<StandingSection> sections, String message) {
        boolean empty = sections.isEmpty();
        binding.rtlData.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.btnNRRCalculate.setVisibility(!empty && isTournamentScorer && isSmartNrr() ? View.VISIBLE : View.GONE);
        binding.layNrrKink.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.tvNrrCalculation.setText(isLimitedOverQuotient == 1 ? R.string.how_quotient_calculated : R.string.how_nrr_calculated);
        if (empty) {
            showEmptyView(message);
            return;
        }
        binding.viewEmpty.getRoot().setVisibility(View.GONE);
        binding.layContainer.setVisibility(View.GONE);
        adapter = new PointsTableAdapter(sections, isLimitedOverQuotient == 1);
        binding.rvStandings.setAdapter(adapter);
    }

    /**
     * A scorer sees the blank state that leads to setting up rounds and groups; everyone else the
     * plain "no points table yet" message.
     */
    private void showEmptyView(String message) {
        if (isTournamentScorer && getActivity() instanceof TournamentMatchesActivity) {
            binding.viewEmpty.getRoot().setVisibility(View.GONE);
            binding.layContainer.setVisibility(View.VISIBLE);
            if (blankStatVideoFragment == null) {
                blankStatVideoFragment = BlankStatVideoFragment.Companion.newInstance("POINTS_TABLE");
                Bundle bundle = new Bundle();
                bundle.putInt("tournament_id", tournamentId);
                blankStatVideoFragment.setArguments(bundle);
                getChildFragmentManager().beginTransaction().add(R.id.layContainer, blankStatVideoFragment, "fragment_empty").commitAllowingStateLoss();
            }
            return;
        }
        binding.layContainer.setVisibility(View.GONE);
        binding.viewEmpty.getRoot().setVisibility(View.VISIBLE);
        binding.viewEmpty.ivImage.setImageResource(R.drawable.points_table_blank_stat);
        binding.viewEmpty.tvTitle.setText(Utils.isEmptyString(message) ? getString(R.string.points_table_blank_stat) : message);
        binding.viewEmpty.tvDetail.setVisibility(View.GONE);
        binding.viewEmpty.btnAction.setVisibility(View.GONE);
        binding.viewEmpty.btnActionSecondary.setVisibility(View.GONE);
    }

    private boolean isSmartNrr() {
        return getActivity() instanceof TournamentMatchesActivity && ((TournamentMatchesActivity) getActivity()).isSmartNrrCalculate == 1;
    }

    private void openNrrCalculator() {
        if (!(getActivity() instanceof TournamentMatchesActivity)) {
            return;
        }
        TournamentMatchesActivity activity = (TournamentMatchesActivity) getActivity();
        if (activity.teamsData == null) {
            com.norvirex.android.util.CommonUtilsKt.showBottomWarningBar(activity, getString(R.string.error_no_teams_in_tounrnament));
            return;
        }
        Intent intent = new Intent(activity, CalculateNRRActivityKt.class);
        intent.putExtra("tournaments", activity.tournamentDetails);
        intent.putExtra("teams", activity.teamsData.toString());
        startActivity(intent);
    }

    /**
     * Shows how a team's net run rate (or quotient) is made up; with no team, the first team that
     * carries the breakdown.
     */
    private void showNrrInfo(Standing standing) {
        if (standing == null && adapter != null) {
            for (StandingSection section : adapter.getData()) {
                if (!section.isHeader && section.t.getMoreInfo() != null) {
                    standing = section.t;
                    break;
                }
            }
        }
        if (standing == null || standing.getMoreInfo() == null || !isAdded()) {
            return;
        }
        NrrCalculateInfoFragent fragment = NrrCalculateInfoFragent.Companion.newInstance();
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_standing_more_info", standing.getMoreInfo());
        bundle.putString("team_name", standing.getTeamName());
        bundle.putBoolean("TournamentInning", isLimitedOverQuotient == 1);
        fragment.setArguments(bundle);
        fragment.show(getChildFragmentManager(), "fragment_nrr_info");
    }

    /** The table as a picture, for the host's share. */
    public Bitmap shareStandingStats() {
        if (binding == null) {
            return null;
        }
        return Utils.getBitmapfromView(binding.rtlData);
    }

    /** Opens the table as a PDF in the browser. */
    public void downloadPdf() {
        if (isAdded()) {
            Utils.openDefaultAppBrowser(getActivity(), getString(R.string.points_table_pdf_url, String.valueOf(tournamentId), "points_table_" + tournamentId + ".pdf"));
        }
    }

    public void pauseBlankStatVideo() {
        if (blankStatVideoFragment != null && blankStatVideoFragment.isAdded()) {
            blankStatVideoFragment.pauseVideo();
        }
    }
}
