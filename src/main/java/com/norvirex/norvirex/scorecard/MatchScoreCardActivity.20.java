package com.norvirex.norvirex.scorecard;

import android.view.View;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.onMatchEventListener;

/**
 * Batting and bowling state is held in static fields, so swaps made here are seen by every
 * instance and survive recreation.
 */
public class MatchScoreCardActivity extends LocationBaseV1Activity implements
        OverCompleteFragment.StartNextOverListener, View.OnClickListener,
        EndInningDialogFragment.onInningOrMatchEndListener,
        ChangeMaxOverFragment.OnMaxOverChangeListener, PenaltyRunFragment.OnPenaltyRunAddListener,
        ProgressRequestBody.UploadCallbacks, onMatchEventListener,
        PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener,
        OnSubSideMenuClick {
    public static Team battingTeam;
    public static MatchScore battingTeamMatchDetail;
    public static Team bowlingTeam;
    public static MatchScore bowlingTeamMatchDetail;
    public static Match match;
    public static BallByBallSuperOver currentBallSuperOver = null;
    public Team batTeam;
    public Team bowlTeam;
    public MatchScore batTeamScore;
    public MatchScore bowlTeamScore;

    public final void nextInningPlayerSelection() {
        insertMatchMethAuditLog(this);

        // When match.inning is 1, the sides simply swap, or a super over advances. Otherwise
        // currentInning picks the path.
        if (match.inning == 1) {


            if (match.isSuperOver == 1) {
                // With no super-over ball yet, start inning 1 of super over 1. Otherwise continue
                // the same super over with its next inning.
                if (currentBallSuperOver == null) {
                    startNextInningForSuperOver(1, 1);
                } else {

                    startNextInningForSuperOver(currentBallSuperOver.getInning() + 1, currentBallSuperOver.getSuperOverNumber());
                }
            } else {

                // teams will switch
                MatchScore ms = battingTeamMatchDetail;
                // The score and its team are swapped together so each MatchScore stays paired with
                // its Team.
                battingTeamMatchDetail = bowlingTeamMatchDetail;
                bowlingTeamMatchDetail = ms;


                Team tm = battingTeam;

                battingTeam = bowlingTeam;
                bowlingTeam = tm;

                startNextInning();

            }
        } else if (match.currentInning == 2) {
            //check for trail by
            if (battingTeamMatchDetail.getTrailBy() > 0) {
                // The batting side still trails, so the user decides how the inning changes
                // instead of a new inning being created.
                changeInningDialog();
            } else {
                //copy data to variable
                batTeamScore = bowlingTeamMatchDetail;
                batTeam = bowlingTeam;

                bowlTeamScore = battingTeamMatchDetail;
                bowlTeam = battingTeam;

                createNewInning(bowlTeamScore.getTrailBy(), bowlTeamScore.getLeadBy(), false);
            }
        } else if (match.currentInning == 3) {
            //third inning: create new innings
            //copy data to variable
            batTeamScore = bowlingTeamMatchDetail;
            batTeam = bowlingTeam;

            bowlTeamScore = battingTeamMatchDetail;
            bowlTeam = battingTeam;

            createNewInning(bowlTeamScore.getTrailBy(), bowlTeamScore.getLeadBy(), false);
        } else {
            // teams will switch
            MatchScore ms = battingTeamMatchDetail;
            battingTeamMatchDetail = bowlingTeamMatchDetail;
            bowlingTeamMatchDetail = ms;

            Team tm = battingTeam;
            battingTeam = bowlingTeam;
            bowlingTeam = tm;

            // After the swap, trail is the previous batting total minus the new batting total. For
            // example, 250 and 180 give 70 with lead 0, and 250 and 300 give -50 with lead 50.
            battingTeamMatchDetail.setTrailBy((bowlingTeamMatchDetail.getTotalRun() - battingTeamMatchDetail.getTotalRun()));

            // assign lead by from trail by
            if (battingTeamMatchDetail.getTrailBy() < 0)
                battingTeamMatchDetail.setLeadBy(Math.abs(battingTeamMatchDetail.getTrailBy()));
            else
                battingTeamMatchDetail.setLeadBy(0);

            NorviRex.getApp();
            // The trail and lead are saved before the next inning starts.
            NorviRex.database.updateMatchInfo(battingTeamMatchDetail.getPkMatchDetId(), battingTeamMatchDetail.getContentValueScoreUpdate());
            startNextInning();
        }
    }
}
