package com.norvirex.norvirex.tournament;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.databinding.ActivityMomentsOfMatchBinding;
import com.norvirex.norvirex.model.LeaderBoardModel;

/**
 * Picks a tournament hero from the tournament's leaderboards (batting, bowling, fielding, MVP):
 * the leaderboard lists notice this host and hand the tapped player to setTournamentHero, which
 * returns the player to the caller.
 */
public class TournamentHeroesSelectionActivity extends MultiLingualBaseActivity {

    public LeaderBoardFragment leaderBoardFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMomentsOfMatchBinding binding = ActivityMomentsOfMatchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.set_tournament_heroes));
        leaderBoardFragment = new LeaderBoardFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.layContainer, leaderBoardFragment).commitNow();
        // The leaderboard's pages are made with its view, after onCreate.
        binding.getRoot().post(() -> leaderBoardFragment.setData(true));
    }

    /** The picked player goes back to the caller with the position it was asked for. */
    public void setTournamentHero(LeaderBoardModel player) {
        Intent intent = new Intent();
        intent.putExtra("position", getIntent().getIntExtra("position", -1));
        intent.putExtra("player_id", player.getPlayerId());
        intent.putExtra("player_name", player.getName());
        intent.putExtra("team_name", player.getTeamName());
        intent.putExtra("profile_photo", player.getProfilePhoto());
        setResult(Activity.RESULT_OK, intent);
        Utils.finishActivitySlide(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
