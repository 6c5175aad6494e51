/*
 * Tests the result line of EndMatchDialogFragment once the side batting second has finished.
 * Before each test, eleven Tigers users and their team 2 playing-squad rows are stored. Each test
 * then hosts the dialog in a plain FragmentActivity, passes the match and both scores as
 * arguments, idles the main looper and reads tvResult. Lions always post 150 for 6 in 20 overs;
 * only the Tigers' runs and wickets change.
 */
package com.norvirex.norvirex.scoring;

import android.app.Dialog;
import android.content.ContentValues;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.scorecard.EndMatchDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;

/**
 * The result the end-of-match dialog works out when the side batting last stops: passing the
 * target wins by the wickets in hand (squad of eleven less one, less the wickets lost), falling
 * short loses by the run difference, equal scores tie.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchResultTest {

    /**
     * One match id is shared by the squad rows and both score parcels.
     */
    private static final int MATCH = 71;
    private Match match;

    @Before
    public void twoTeamsOfEleven() {
        match = new Match();
        match.pkMatchId = MATCH;
        match.fkATeamID = 1;
        match.fkBTeamID = 2;
        match.teamAName = "Lions";
        match.teamBName = "Tigers";
        // First innings done and the second current, so Tigers are the side batting last.
        match.inning = 1;
        match.currentInning = 2;
        match.overs = "20";
        // All eleven squad rows go in one insert call. The squad size is what the wickets in hand
        // are counted from.
        ContentValues[] squad = new ContentValues[11];
        for (int i = 0; i < 11; i++) {
            ContentValues user = new ContentValues();
            // Tigers players get user ids 200 to 210.
            user.put(NorviRexContract.UserMaster.C_PK_USERID, 200 + i);
            user.put(NorviRexContract.UserMaster.C_NAME, "Tiger " + i);
            NorviRex.database.insert(NorviRexContract.UserMaster.TABLE, user);
            squad[i] = new ContentValues();
            squad[i].put(NorviRexContract.MatchPlayingSquad.C_FK_MATCHID, MATCH);
            squad[i].put(NorviRexContract.MatchPlayingSquad.C_FK_TEAMID, 2);
            squad[i].put(NorviRexContract.MatchPlayingSquad.C_FK_PLAYERID, 200 + i);
            squad[i].put(NorviRexContract.MatchPlayingSquad.C_ISSUBSTITUTE, 0);
            squad[i].put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_PLAYEROUT, 0);
            squad[i].put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_SUBSTITUTE, 0);
        }
        NorviRex.database.insert(NorviRexContract.MatchPlayingSquad.TABLE, squad);
    }

    /**
     * Builds a score parcel for the dialog with a row id, team, runs, wickets and overs played.
     */
    private static MatchScore score(long id, int teamId, int runs, int wickets, String overs) {
        MatchScore score = new MatchScore();
        score.setPkMatchDetId(id);
        score.setFkMatchId(MATCH);
        score.setFkTeamId(teamId);
        score.setTotalRun(runs);
        score.setTotalWicket(wickets);
        score.setOversPlayed(overs);
        return score;
    }

    /** The result line of the dialog shown when Tigers (batting last) stop at runs/wickets. */
    private String resultAfterChase(int runs, int wickets) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The app theme is applied to the host before the dialog inflates its views.
        host.setTheme(R.style.AppTheme);
        EndMatchDialogFragment dialog = EndMatchDialogFragment.newInstance();
        Bundle args = new Bundle();
        args.putParcelable("match", match);
        // Lions' 150 is the total to pass, so Tigers need 151.
        args.putParcelable("bowl_match_detail", score(1, 1, 150, 6, "20.0"));
        args.putParcelable("bat_match_detail", score(2, 2, runs, wickets, "18.2"));
        args.putBoolean("No", true);
        dialog.setArguments(args);
        dialog.show(host.getSupportFragmentManager(), "end_match");
        // Runs the queued main-thread work so the dialog exists and its result text is set before
        // it is read.
        ShadowLooper.idleMainLooper();
        Dialog shown = dialog.getDialog();
        return ((TextView) shown.findViewById(R.id.tvResult)).getText().toString();
    }

    @Test
    public void passingTheTargetWinsByTheWicketsInHand() {
        // 151 passes 150; wickets in hand are 11 − 1 − 3 = 7.
        assertEquals("Tigers won by 7 wickets", resultAfterChase(151, 3));
    }

    @Test
    public void fallingShortLosesByTheRunDifference() {
        // 150 − 138 = 12 runs short, with Tigers all out.
        assertEquals("Lions won by 12 runs", resultAfterChase(138, 10));
    }

    @Test
    public void equalScoresTie() {
        // 150 equals 150, so it is a tie whatever the wickets lost (8 here).
        assertEquals("Match tied", resultAfterChase(150, 8));
    }
}
