package com.norvirex.norvirex.scorecard;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.EndOverSummary;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.scoring.ScoringOption;
import com.norvirex.norvirex.model.scoring.ScoringSideMenu;
import com.norvirex.norvirex.onMatchEventListener;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener, View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener,
        ChangeMaxOverFragment.OnMaxOverChangeListener, PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks, onMatchEventListener
        , PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {

    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvPowerPlay)
    TextView tvPowerPlay;
    @BindView(R.id.tvStrikerRunAndBall)
    TextView tvStrikerRunAndBall;
    @BindView(R.id.tvNonStrikerRunAndBall)
    TextView tvNonStrikerRunAndBall;
    @BindView(R.id.ivLowBattery)
    ImageView ivLowBattery;
    @BindView(R.id.btnLiveStream)
    ImageButton btnLiveStream;
    @BindView(R.id.btnOne)
    public TextView btnOne;
    @BindView(R.id.btnTwo)
    public TextView btnTwo;
    @BindView(R.id.btnThree)
    public TextView btnThree;
    @BindView(R.id.btnFour)
    public TextView btnFour;
    @BindView(R.id.btnFiveOrSeven)
    public TextView btnFiveOrSeven;
    @BindView(R.id.btnSix)
    public TextView btnSix;
    @BindView(R.id.btnUndo)
    public TextView btnUndo;
    @BindView(R.id.btnWide)
    public TextView btnWide;
    @BindView(R.id.btnNoBall)
    public TextView btnNoBall;
    @BindView(R.id.btnLB)
    public TextView btnLB;
    @BindView(R.id.btnBYE)
    public TextView btnBYE;
    @BindView(R.id.btnZero)
    public TextView btnZero;
    @BindView(R.id.btnOut)
    public TextView btnOut;
    @BindView(R.id.recyclerViewSideMenu)
    RecyclerView recyclerViewSideMenu;
    @BindView(R.id.tvRunStatics)
    TextView tvRunStatics;
    @BindView(R.id.tvStrikerName)
    TextView tvStrikerName;
    @BindView(R.id.tvNonStrikerName)
    TextView tvNonStrikerName;
    @BindView(R.id.tvBowlerName)
    TextView tvBowlerName;
    @BindView(R.id.lnr_botom)
    LinearLayout lnrBotom;
    @BindView(R.id.btnEndOverInning)
    Button btnEndOverInning;
    @BindView(R.id.btnEndOverInning1)
    Button btnEndOverInning1;
    @BindView(R.id.imgBg)
    ImageView imgBg;
    @BindView(R.id.navigationView)
    NavigationView navigationView;
    @BindView(R.id.layFour)
    public LinearLayout layFour;
    @BindView(R.id.laySix)
    public LinearLayout laySix;
    @BindView(R.id.laySigns)
    LinearLayout laySigns;
    @BindView(R.id.layPlayerA)
    public RelativeLayout layPlayerA;
    @BindView(R.id.layPlayerB)
    public RelativeLayout layPlayerB;
    @BindView(R.id.layBowler)
    public RelativeLayout layBowler;
    @BindView(R.id.btnQuickAction)
    TextView btnQuickAction;
    public LinearLayout layFooter;
    public static Match match;
    public static Player bowler;
    public static BallByBallSuperOver currentBallSuperOver = null;
    public String city;

    public static int superOverNumber = 1;
    public static int superOverInnings = 1;

    public boolean isEndMatch;
    public boolean isFinishScreen;
    @BindView(R.id.rbOverWicket)
    RadioButton rbOverWicket;
    @BindView(R.id.rbBetweenWicket)
    RadioButton rbBetweenWicket;
    @BindView(R.id.rbRoundWicket)
    RadioButton rbRoundWicket;
    public String notifyEvent;
    public List powerPlayOvers;
    public String endInningReason;
    public String editChangeData;

    public ScoringSideMenuAdapterKt scoringSideMenuAdapterKt;


    private void getMiniScorecardApi() {
        insertMatchMethAuditLog(this);
        // If the call fails, the error is only logged. If the data is null, nothing happens.
        // Otherwise share_message is passed to shareLiveScore, and a missing key yields an empty
        // string from optString.
        ApiCallManager.enqueue("get_mini_score", NorviRex.apiClient.getMiniScorecard(Utils.udid(this), NorviRex.getApp().getAccessToken(), "" + match.pkMatchId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    return;
                }

                JsonObject jsonObject = (JsonObject) baseResponse.getData();
                if (jsonObject == null) {
                    return;
                }
                Logger.d("jsonObject " + jsonObject.toString());
                try {
                    JSONObject jo = new JSONObject(jsonObject.toString());
                    String liveTitle = jo.optString("share_message");
                    shareLiveScore(liveTitle);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    //Init views and variables
    private void init() {
        insertMatchMethAuditLog(this);

        // The super-over fields are static, so they are reset here for each super-over match.
        // Missing intent extras fall back to innings 1 and super over 1. For other matches the
        // statics keep whatever they last held.
        if (match.isSuperOver == 1) {
            currentBallSuperOver = null;
            superOverInnings = getIntent().getIntExtra("extra_super_over_innings", 1);
            superOverNumber = getIntent().getIntExtra("extra_super_over_number", 1);
        }

        // powerPlayOvers must already exist, because it is cleared rather than created.
        powerPlayOvers.clear();
        tvPowerPlay.setText("");
        tvPowerPlay.setVisibility(View.GONE);

        btnEndOverInning.setVisibility(View.GONE);
        btnEndOverInning1.setVisibility(View.GONE);

        imgBg.setImageResource(R.drawable.scoring_header_bg);

        initialiseInning();

        layFooter = navigationView.findViewById(R.id.layFooter);

        // The side menu is configured here only if its adapter was built earlier.
        if (scoringSideMenuAdapterKt != null) {
            configureMatchSideMenuBasedOnMatchType();
        }

        displayScoreHelp();
        // The city name is looked up by match.fkCityId and kept for later use.
        city = NorviRex.getApp().database.getCityFromId(match.fkCityId);

    }

    private void initWidgetControl() {
        insertMatchMethAuditLog(this);
        // Selection is what lets a single-line TextView with marquee ellipsizing scroll long
        // names.
        tvStrikerName.setSelected(true);
        tvStrikerName.setSingleLine(true);
        tvNonStrikerName.setSelected(true);
        tvNonStrikerName.setSingleLine(true);
        tvTitle.setSelected(true);
        tvTitle.setSingleLine(true);

        btnZero.setOnClickListener(this);
        btnOne.setOnClickListener(this);
        btnTwo.setOnClickListener(this);
        btnThree.setOnClickListener(this);
        btnFour.setOnClickListener(this);
        btnFiveOrSeven.setOnClickListener(this);
        btnSix.setOnClickListener(this);
        laySix.setOnClickListener(this);
        layFour.setOnClickListener(this);
        btnOut.setOnClickListener(this);
        btnUndo.setOnClickListener(this);
        btnWide.setOnClickListener(this);
        btnNoBall.setOnClickListener(this);

        btnBYE.setOnClickListener(this);
        btnLB.setOnClickListener(this);
        btnQuickAction.setOnClickListener(this);
        lnrBotom.setOnClickListener(this);
        tvRunStatics.setOnClickListener(this);
        layPlayerA.setOnClickListener(this);
        layPlayerB.setOnClickListener(this);
        ivLowBattery.setOnClickListener(this);
        rbOverWicket.setOnClickListener(this);
        rbBetweenWicket.setOnClickListener(this);
        rbRoundWicket.setOnClickListener(this);
        tvBowlerName.setOnClickListener(this);
        btnEndOverInning.setOnClickListener(this);
        btnEndOverInning1.setOnClickListener(this);
        btnLiveStream.setOnClickListener(this);

        // Player and bowler areas also get long-click handling, separate from their tap handling.
        layBowler.setOnLongClickListener(this);
        layPlayerA.setOnLongClickListener(this);
        layPlayerB.setOnLongClickListener(this);
        tvBowlerName.setOnLongClickListener(this);

        tvStrikerRunAndBall.setOnClickListener(this);
        tvNonStrikerRunAndBall.setOnClickListener(this);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                laySigns.setVisibility(View.GONE);
                // Closing the help stores a flag so the dismissal persists in app preferences.
                PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("pref_streaming_sign_help", true);
            }
        });

        recyclerViewSideMenu.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                super.onItemChildClick(baseQuickAdapter, view, position);

                // Only taps on the main row of a side-menu item are handled. Other child clicks
                // and simple item clicks do nothing.
                if (view.getId() == R.id.lnrMainMenu) {

                    ScoringSideMenu scoringMenu = (ScoringSideMenu) scoringSideMenuAdapterKt.getData().get(position);

                    if (scoringMenu != null) {
                        insertMatchMethAuditLog(this, position, scoringMenu.getTitle());
                        // Only menus that have options can expand. A tap on a menu with no options
                        // is just logged.
                        if (scoringMenu.getOptions() != null && scoringMenu.getOptions().size() > 0) {
                            View v = baseQuickAdapter.getViewByPosition(recyclerViewSideMenu, position, R.id.recyclerViewSideMenu);
                            // If the row's nested list view isn't available, nothing is resized,
                            // animated or flagged. The menu keeps its previous state.
                            if (v == null) return;
                            Logger.d("sideMenuOptions.isExpand() " + scoringMenu.isExpand());
                            // Rotate the arrow from its current angle by half a turn
                            int startValue = 0;
                            // The expand flag is an int (0 collapsed, anything else expanded). It
                            // is flipped right after the view is resized so the next tap reverses
                            // the action.
                            if (scoringMenu.isExpand() == 0) {
                                Utils.expand(scoringSideMenuAdapterKt.getViewByPosition(recyclerViewSideMenu, position, R.id.recyclerViewSideMenu));

                                ((ScoringSideMenu) scoringSideMenuAdapterKt.getData().get(position)).setExpand(1);
                            } else {
                                Utils.collapse(scoringSideMenuAdapterKt.getViewByPosition(recyclerViewSideMenu, position, R.id.recyclerViewSideMenu));

                                ((ScoringSideMenu) scoringSideMenuAdapterKt.getData().get(position)).setExpand(0);
                                // Collapsing starts the arrow at 180, so it turns 180→360 and ends
                                // looking like 0. Expanding turns 0→180. The arrow stays in step
                                // with the expand flag as long as both are toggled together.
                                startValue = 180;
                            }


                            ObjectAnimator animator = ObjectAnimator.ofFloat(baseQuickAdapter.getViewByPosition(recyclerViewSideMenu, position, R.id.imgExpandCollapse), "rotation", startValue, startValue + 180);
                            animator.setDuration(500);
                            animator.start();
                        }
                    }
                }
            }

            @Override
            public void onSimpleItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {

            }
        });

    }

    /**
     * The view must be a CardView containing imgSelected and cvSelectedBackground. Deselecting
     * also drops elevation from 10 to 4.
     */
    private void deselectTeamView(View view) {
        CardView cvSelectTeam = (CardView) view;
        cvSelectTeam.setCardBackgroundColor(ContextCompat.getColor(this, R.color.grayscale10));

        view.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
        cvSelectTeam.setCardElevation(4.0f);
    }

    /**
     * Mirror of deselectTeamView: accent background, selection marks shown, elevation raised to
     * 10.
     */
    private void selectTeamView(View view) {
        CardView cvSelectTeam = (CardView) view;
        cvSelectTeam.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));

        view.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        cvSelectTeam.setCardElevation(10);
    }

    /**
     * Hides both end over/inning buttons every time, even when the guard below stops the call.
     */
    public final void addAnotherBall() {
        insertMatchMethAuditLog(this);
        btnEndOverInning.setVisibility(View.GONE);
        btnEndOverInning1.setVisibility(View.GONE);

        // Re-entry guard: once isAddAnotherBall is set, later calls only hide the end buttons. The
        // extra ball is set up once until that flag is cleared elsewhere.
        if (isAddAnotherBall) return;
        isAddAnotherBall = true;

        setBallAndOverForAddAnotherBall();

    }

    public final void addAnotherBallMenu() {
        insertMatchMethAuditLog(this);
        try {
            // An analytics failure is caught so the add-another-ball prompt still appears.
            FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_add_another_ball");
        } catch (Exception e) {
            e.printStackTrace();
        }

        View.OnClickListener positiveButtonListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the confirm button (btnAction) adds a ball. Cancel just closes the alert.
                switch (view.getId()) {
                    case R.id.btnAction:
                        addAnotherBall();
                        break;
                }
            }
        };
        Utils.showAlertNew(MatchScoreCardActivity.this, getString(R.string.title_add_another_ball), getString(R.string.alert_msg_confirmed_add_another_ball), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), positiveButtonListener, false);
    }

    public final void addAnotherBallVisibility(boolean visible) {
        insertMatchMethAuditLog(this, visible);
        // Runs only for matches with isFiveSevenBall == 1 and loaded menu options. Every side menu
        // must have an option list, and every option value must name a ScoringSideMenuOptions
        // constant, or valueOf throws IllegalArgumentException.
        if (scoringMenuOptions != null && isFiveSevenBall == 1) {
            for (int menu = 0; menu < scoringMenuOptions.getSideMenu().size(); menu++) {
                ScoringSideMenu sideMenu = scoringMenuOptions.getSideMenu().get(menu);
                for (int j = 0; j < sideMenu.getOptions().size(); j++) {
                    ScoringOption sideMenuOption = sideMenu.getOptions().get(j);

                    if (Utils.ScoringSideMenuOptions.valueOf(sideMenuOption.getValue()) == Utils.ScoringSideMenuOptions.ADD_ANOTHER_BALL) {
                        sideMenuOption.setEnable(visible);
                    }
                }
            }
            if (scoringSideMenuAdapterKt != null) {
                // The whole list is refreshed because the toggled option can sit in any menu
                // group.
                scoringSideMenuAdapterKt.notifyDataSetChanged();
            }

        }

    }

    public final void addForceOverEndVisibility(boolean visible) {
        insertMatchMethAuditLog(this, visible);
        // Same preconditions as addAnotherBallVisibility: five/seven-ball matches only, options
        // loaded, and every option value a valid enum name.
        if (scoringMenuOptions != null && isFiveSevenBall == 1) {
            for (int menu = 0; menu < scoringMenuOptions.getSideMenu().size(); menu++) {
                ScoringSideMenu sideMenu = scoringMenuOptions.getSideMenu().get(menu);
                for (int j = 0; j < sideMenu.getOptions().size(); j++) {
                    ScoringOption sideMenuOption = sideMenu.getOptions().get(j);

                    if (Utils.ScoringSideMenuOptions.valueOf(sideMenuOption.getValue()) == Utils.ScoringSideMenuOptions.FORCE_END_OVER) {
                        sideMenuOption.setEnable(visible);
                    }
                }
            }
            if (scoringSideMenuAdapterKt != null) {
                scoringSideMenuAdapterKt.notifyDataSetChanged();
            }

        }

    }

    public final void addMaidenOver() {
        insertMatchMethAuditLog(this);
        // With no current bowler, no maiden is recorded.
        if (bowler != null) {
            EndOverSummary overSummary = NorviRex.getApp().database.getOverSummaryForMaiden(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(),
                    bowler.getPkPlayerId(), currentBall.getCurrentOver(), battingTeamMatchDetail.getInning());
            if (overSummary != null) {
                int maiden = 0;
                // An over counts here only when its summary shows exactly 6 balls and no
                // extra-type runs. The maiden total is then re-read from the database rather than
                // incremented.
                if (overSummary.getBalls() == 6 && overSummary.getExtraTypeRuns() == 0) {
                    maiden = NorviRex.getApp().database.getBowlerMaidenOver(battingTeamMatchDetail.getFkTeamId(), bowler.getBowlingInfo().getFkMatchId(),
                            bowler.getBowlingInfo().getFkPlayerId(), battingTeamMatchDetail.getInning());

                    bowler.getBowlingInfo().setMaidens(maiden);

                    // This writes the maiden count only to the bowling row whose id and inning
                    // both match. The values are quoted into the where clause, and SQLite treats
                    // == like =.
                    NorviRex.getApp().database.update(NorviRexContract.MatchPlayerBowl.TABLE, bowler.getBowlingInfo().getContentValuesMaidenUpdate(),
                            NorviRexContract.MatchPlayerBowl.C_PK_PLAYERBOWLID + "=='" + bowler.getBowlingInfo().getPkPlayerBowlId() + "' And " + NorviRexContract.MatchPlayerBowl.C_INNING + "=='" + bowler.getBowlingInfo().getInning() + "'", null);
                }
            }

        }

    }

}
