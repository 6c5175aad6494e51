/*
 * Lets a user assign, replace and remove the officials of one match (four umpire slots, two
 * scorers, two commentators, a match referee and a live streamer) and keeps each row's display in
 * step with the server. On start it reads the match from the launching intent, fills every row
 * with a default icon and label, fetches the current officials and spreads them over the rows by
 * service id. Tapping a row opens a picker for a result, and the returned official is either only
 * shown or first saved through setOfficial, whose reply fills the row. Each row's name label
 * carries the assigned official's match official id as its view tag, which the remove links and
 * pickers read back. Network calls go through ApiCallManager under string tags, each behind a
 * progress dialog, and three of those tags are cancelled in onStop.
 */
package com.norvirex.norvirex.matches;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.SetMatchOfficialRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.MatchOfficials;
import com.norvirex.norvirex.search.SearchLiveStreamerActivity;
import com.norvirex.norvirex.tournament.TournamentOfficialsActivityKt;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the selection state for one match. The MatchOfficials fields mirror what each row shows,
 * and the name labels' tags hold the ids the server needs for removal. UI type codes are 1 umpire,
 * 2 scorer, 3 commentator, 4 referee and 7 streamer. The server's service ids differ for umpire
 * slots 3 and 4 and for the referee; getType converts between the two.
 */
public class MatchOfficialSelectionActivity extends MultiLingualBaseActivity {

    /**
     * Each bound row is an included layout with the same child ids (imgPlayer, tvName, tvNumber,
     * tvRemove), so setInitialData looks the children up inside each row rather than through
     * ButterKnife.
     */
    @BindView(R.id.btnDone)
    Button btnDone;
    @BindView(R.id.viewUmpire1)
    View viewUmpire1;
    @BindView(R.id.viewUmpire2)
    View viewUmpire2;
    @BindView(R.id.viewUmpire3)
    View viewUmpire3;
    @BindView(R.id.viewUmpire4)
    View viewUmpire4;
    @BindView(R.id.viewScorer1)
    View viewScorer1;
    @BindView(R.id.viewScorer2)
    View viewScorer2;
    @BindView(R.id.viewCommentator1)
    View viewCommentator1;
    @BindView(R.id.viewCommentator2)
    View viewCommentator2;
    @BindView(R.id.viewMatchReferee)
    View viewMatchReferee;
    @BindView(R.id.viewGroundMan)
    View viewGroundMan;
    @BindView(R.id.viewLiveStreamer)
    View viewLiveStreamer;

    /**
     * Image, name and remove-link views found inside the bound rows by setInitialData. They stay
     * null until that method runs, so nothing may touch them before it.
     */
    public CircleImageView ivUmpire1;
    public CircleImageView ivUmpire2;
    public CircleImageView ivUmpire3;
    public CircleImageView ivUmpire4;
    public CircleImageView ivScorer1;
    public CircleImageView ivScorer2;
    public CircleImageView ivCommentator1;
    public CircleImageView ivCommentator2;
    public CircleImageView ivMatchReferee;
    public CircleImageView ivGroundMan;
    public CircleImageView ivLiveStreamer;

    public TextView tvUmpire1;
    public TextView tvUmpire2;
    public TextView tvUmpire3;
    public TextView tvUmpire4;
    public TextView tvScorer1;
    public TextView tvScorer2;
    public TextView tvCommentator1;
    public TextView tvCommentator2;
    public TextView tvMatchReferee;
    public TextView tvGroundMan;
    public TextView tvLiveStreamer;
    public TextView tvRemoveUmpire1;
    public TextView tvRemoveUmpire2;
    public TextView tvRemoveUmpire3;
    public TextView tvRemoveUmpire4;
    public TextView tvRemoveScorer1;
    public TextView tvRemoveScorer2;
    public TextView tvRemoveLiveStreamer;
    public TextView tvRemoveCommentator1;
    public TextView tvRemoveCommentator2;
    public TextView tvRemoveMatchReferee;
    public TextView tvRemoveGroundMan;
    /**
     * Match and ground ids come from the launching intent and are forwarded to every picker and
     * API call.
     */
    public int matchId;
    public int groundId;
    /**
     * Read from the "extra_from_scource" intent extra and sent only as the "source" parameter of
     * the analytics event logged when the server rejects an official.
     */
    public String source;
    /**
     * Stays 0 unless the intent carries "tournament_id". Any positive value switches the umpire,
     * commentator and streamer pickers to TournamentOfficialsActivityKt.
     */
    public int tournamentId;

    /**
     * Ordinal labels shown above filled slots. Their visibility doubles as a "slot already filled"
     * flag that setMatchOfficials reads while placing fetched umpires, scorers and commentators.
     * The scorer labels also carry the scorer's service id as a tag.
     */
    public TextView tvUmpireNumber1;
    public TextView tvUmpireNumber2;
    public TextView tvUmpireNumber3;
    public TextView tvUmpireNumber4;
    public TextView tvScorerNumber1;
    public TextView tvScorerNumber2;
    public TextView tvCommentatorNumber1;
    public TextView tvCommentatorNumber2;

    /**
     * Set from the "extra_is_live_streaming" intent extra. When true, bindWidgetEventHandler opens
     * the streamer picker at once.
     */
    public boolean isStreamer = false;

    /**
     * The official currently shown in each slot, or null once the slot has been cleared.
     */
    public MatchOfficials umpire1;
    public MatchOfficials umpire2;
    public MatchOfficials umpire3;
    public MatchOfficials umpire4;

    public MatchOfficials scorer1;
    public MatchOfficials scorer2;

    public MatchOfficials commentator1;
    public MatchOfficials commentator2;

    public MatchOfficials matchReferee;
    public MatchOfficials streamer;

    /**
     * Raw list of MatchOfficials from the last successful fetch. It is cleared before each refill,
     * so a refetch replaces the list instead of appending to it.
     */
    public ArrayList matchOfficialses = new ArrayList();

    /**
     * Becomes true only after a fetch returns without error, so onRestart retries while the first
     * load has not succeeded.
     */
    private boolean officialsLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomTheme();
        Utils.enableWebDebuging();
        setContentView(R.layout.activity_match_official_selection);
        // Binding must come before setInitialData, because that method looks up children inside
        // the bound row views.
        ButterKnife.bind(this);
        setTitle(getString(R.string.title_match_official));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Reads the intent, prepares the rows, starts the fetch and wires the remove links, in
        // that order.
        setInitialData();
    }

    /**
     * Finishing with RESULT_OK tells the caller to refresh. Changes were already sent to the
     * server one by one, so nothing is saved here.
     */
    @OnClick(R.id.btnDone)
    public void btnDone(View view) {
        setResult(RESULT_OK);
        finish();
        Utils.activityChangeAnimationSlide(this, false);
    }

    /**
     * Wires the remove link of each row to removeMatchOfficial with that row's UI type and
     * position. Each handler reads the row's name tag, and a null tag or an id of 0 means the slot
     * is empty, so no request is sent. No handler is set for the groundsman link.
     */
    private void bindWidgetEventHandler() {
        // Umpire slot 1 uses type 1, position 1. The slot is cleared in removeUmpireData only
        // after the server confirms the removal.
        tvRemoveUmpire1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int officialId = 0;
                if (tvUmpire1.getTag() != null)
                    officialId = (int) tvUmpire1.getTag();
                if (officialId != 0)
                    removeMatchOfficial(officialId, null, 1, 1);
            }
        });

        tvRemoveUmpire2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int officialId = 0;
                if (tvUmpire2.getTag() != null)
                    officialId = (int) tvUmpire2.getTag();
                if (officialId != 0)
                    removeMatchOfficial(officialId, null, 1, 2);
            }
        });

        tvRemoveUmpire3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int officialId = 0;
                if (tvUmpire3.getTag() != null)
                    officialId = (int) tvUmpire3.getTag();
                if (officialId != 0)
                    removeMatchOfficial(officialId, null, 1, 3);
            }
        });

        tvRemoveUmpire4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int officialId = 0;
                if (tvUmpire4.getTag() != null)
                    officialId = (int) tvUmpire4.getTag();
                if (officialId != 0)
                    removeMatchOfficial(officialId, null, 1, 4);
            }
        });

        // Scorer rows pass type 2, so a confirmed removal goes to removeScorerData.
        tvRemoveScorer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int officialId = 0;
                if (tvScorer1.getTag() != null)
                    officialId = (int) tvScorer1.getTag();
                if (officialId != 0)
                    removeMatchOfficial(officialId, null, 2, 1);

            }
        });

        tvRemoveScorer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int officialId = 0;
                if (tvScorer2.getTag() != null)
                    officialId = (int) tvScorer2.getTag();
                if (officialId != 0)
                    removeMatchOfficial(officialId, null, 2, 2);
            }
        });

        // Commentator rows pass type 3, which routes a confirmed removal to removeCommentatorData.
        tvRemoveCommentator1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int officialId = 0;
                if (tvCommentator1.getTag() != null)
                    officialId = (int) tvCommentator1.getTag();
                if (officialId != 0)
                    removeMatchOfficial(officialId, null, 3, 1);
            }
        });

        tvRemoveCommentator2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int officialId = 0;
                if (tvCommentator2.getTag() != null)
                    officialId = (int) tvCommentator2.getTag();
                if (officialId != 0)
                    removeMatchOfficial(officialId, null, 3, 2);
            }
        });

        // The referee passes type 4 with position 2. removeRefereeData takes no position, so the 2
        // has no effect on the result.
        tvRemoveMatchReferee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int officialId = 0;
                if (tvMatchReferee.getTag() != null)
                    officialId = (int) tvMatchReferee.getTag();
                if (officialId != 0)
                    removeMatchOfficial(officialId, null, 4, 2);
            }
        });

        // The streamer passes type 7, which routes a confirmed removal to removeLiveStreamerData.
        tvRemoveLiveStreamer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int officialId = 0;
                if (tvLiveStreamer.getTag() != null)
                    officialId = (int) tvLiveStreamer.getTag();
                if (officialId != 0)
                    removeMatchOfficial(officialId, null, 7, 1);
            }
        });

        // Simulates a tap on the streamer row so the picker opens straight away. This runs after
        // getMatchOfficials has only enqueued its call, so the picker can appear before the
        // current officials load.
        if (isStreamer) {
            viewLiveStreamer.callOnClick();
        }
    }

    /**
     * Loads the match's current officials. On error it only logs and leaves officialsLoaded false,
     * so onRestart tries again. On success it rebuilds matchOfficialses and lays the entries out
     * over the rows.
     */
    private void getMatchOfficials() {
        Dialog dialog = Utils.showProgress(this, true);
        // The progress dialog is passed into the callback, and the callback hides it first on both
        // the error and the success path.
        ApiCallManager.enqueue("get_official", NorviRex.apiClient.getMatchOfficial(Utils.udid(this), NorviRex.getApp().getAccessToken(), matchId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);

                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    return;
                }

                // Set before parsing, so a reply that later fails JSON parsing still counts as
                // loaded.
                officialsLoaded = true;
                JsonArray jsonArray = (JsonArray) baseResponse.getData();
                Logger.d("JSON " + jsonArray);
                try {
                    matchOfficialses.clear();
                    // Gson's JsonArray is converted through its text into an org.json array
                    // because the MatchOfficials constructor takes an org.json JSONObject.
                    JSONArray jsonArray1 = new JSONArray(jsonArray.toString());
                    // An empty array skips setMatchOfficials, so the rows keep the default icons
                    // and labels set in setInitialData.
                    if (jsonArray1.length() > 0) {
                        for (int i = 0; i < jsonArray1.length(); i++) {
                            MatchOfficials matchOfficials = new MatchOfficials(jsonArray1.getJSONObject(i));
                            matchOfficialses.add(matchOfficials);
                        }
                        setMatchOfficials();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Places each fetched official by server service id. Service id 1 means umpire slot 1 or 2, 2
     * is a scorer, 3 a commentator, 4 and 5 are umpire slots 3 and 4, 6 the referee and 7 the
     * streamer. Other ids are ignored.
     */
    private void setMatchOfficials() {
        for (int i = 0; i < matchOfficialses.size(); i++) {
            if (((MatchOfficials) matchOfficialses.get(i)).getMatchServiceId() == 1) {

                // Two officials share service id 1 (and likewise ids 2 and 3), so the visible
                // ordinal label tells whether slot 1 is taken. Example: the first umpire with id 1
                // goes to slot 1, setUmpireData makes tvUmpireNumber1 visible, and the next one
                // then goes to slot 2.
                if (tvUmpireNumber1.getVisibility() == View.VISIBLE)
                    setUmpireData(((MatchOfficials) matchOfficialses.get(i)), 2, 0);
                else
                    setUmpireData(((MatchOfficials) matchOfficialses.get(i)), 1, 0);
            } else if (((MatchOfficials) matchOfficialses.get(i)).getMatchServiceId() == 2) {
                if (tvScorerNumber1.getVisibility() == View.VISIBLE)
                    setScorerData(((MatchOfficials) matchOfficialses.get(i)), 2, 0);
                else
                    setScorerData(((MatchOfficials) matchOfficialses.get(i)), 1, 0);
            } else if (((MatchOfficials) matchOfficialses.get(i)).getMatchServiceId() == 3) {
                if (tvCommentatorNumber1.getVisibility() == View.VISIBLE)
                    setCommentatorData(((MatchOfficials) matchOfficialses.get(i)), 2, 0);
                else
                    setCommentatorData(((MatchOfficials) matchOfficialses.get(i)), 1, 0);

            } else if (((MatchOfficials) matchOfficialses.get(i)).getMatchServiceId() == 4) {
                // Service id 4 always fills umpire slot 3, matching getType(1, 3), which returns
                // 4.
                setUmpireData(((MatchOfficials) matchOfficialses.get(i)), 3, 0);

            } else if (((MatchOfficials) matchOfficialses.get(i)).getMatchServiceId() == 5) {
                setUmpireData(((MatchOfficials) matchOfficialses.get(i)), 4, 0);

            } else if (((MatchOfficials) matchOfficialses.get(i)).getMatchServiceId() == 6) {
                // Service id 6 is the referee, the value getType produces for UI type 4.
                setRefereeData(((MatchOfficials) matchOfficialses.get(i)), 1, 0);

            } else if (((MatchOfficials) matchOfficialses.get(i)).getMatchServiceId() == 7) {
                setLiveStreamerData(((MatchOfficials) matchOfficialses.get(i)), 1, 0);
            }
        }
    }

    /**
     * Asks the server whether the current user may set or change the scorer for this match. Only
     * when the reply is not an error does it open the scorer picker with request code 3. On error
     * the server's message appears in the bottom error bar and no picker opens.
     */
    public final void checkUserCanChangeOrSetScorer(int matchOfficialId, int position) {
        Dialog dialog = Utils.showProgress(this, true);
        // An empty slot's id 0 is sent to the server as -1. The intent below still carries the
        // original 0 as match_official_id.
        ApiCallManager.enqueue("check_user_can_set_scorer", NorviRex.apiClient.checkUserCanChangeOrSetScorer(Utils.udid(this), NorviRex.getApp().getAccessToken(), matchId, matchOfficialId == 0 ? -1 : matchOfficialId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    CommonUtilsKt.showBottomErrorBar(MatchOfficialSelectionActivity.this, errorResponse.getMessage());
                    return;
                }

                // The reply body only has to parse as a JSON object. Its fields are logged but not
                // checked before the picker opens.
                try {
                    JSONObject jsonObject = new JSONObject(baseResponse.getData().toString());
                    Logger.d("check_user_can_set_scorer " + jsonObject);

                    Intent intent = new Intent(MatchOfficialSelectionActivity.this, SearchLiveStreamerActivity.class);
                    // Official type 2 and request code 3 send the picker's result to the scorer
                    // branch of onActivityResult.
                    intent.putExtra("official_type", 2);
                    intent.putExtra("position", position);
                    intent.putExtra("match_id", matchId);
                    intent.putExtra("extra_ground_id", groundId);
                    intent.putExtra("match_official_id", matchOfficialId);
                    startActivityForResult(intent, 3);
                    Utils.activityChangeAnimationSlide(MatchOfficialSelectionActivity.this, true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens the umpire picker for slot 1 with request code 2. A tournament match picks from
     * tournament officials, and other matches use the general search. The slot's current id goes
     * along so the picker knows whether a replacement is being made.
     */
    @OnClick(R.id.viewUmpire1)
    public void viewUmpire1(View view) {
        //start select umpire activity and set tag and replace imageview
        Intent intent;
        if (tournamentId > 0) {
            intent = new Intent(this, TournamentOfficialsActivityKt.class);
            intent.putExtra("tournament_id", tournamentId);
            intent.putExtra("extra_select_tournament", true);
        } else {
            intent = new Intent(this, SearchLiveStreamerActivity.class);
        }

        intent.putExtra("official_type", 1);
        intent.putExtra("match_id", matchId);
        intent.putExtra("extra_ground_id", groundId);
        intent.putExtra("position", 1);
        // A tag of null (empty slot) becomes 0 here. It is the same convention the remove handlers
        // check.
        intent.putExtra("match_official_id", tvUmpire1.getTag() != null ? (int) tvUmpire1.getTag() : 0);
        startActivityForResult(intent, 2);
        Utils.activityChangeAnimationSlide(this, true);
    }

    /**
     * Same flow as slot 1, with position 2. The result returns through request code 2 and fills
     * umpire slot 2.
     */
    @OnClick(R.id.viewUmpire2)
    public void viewUmpire2(View view) {
        Intent intent;
        if (tournamentId > 0) {
            intent = new Intent(this, TournamentOfficialsActivityKt.class);
            intent.putExtra("tournament_id", tournamentId);
            intent.putExtra("extra_select_tournament", true);
        } else {
            intent = new Intent(this, SearchLiveStreamerActivity.class);
        }

        intent.putExtra("official_type", 1);
        intent.putExtra("position", 2);
        intent.putExtra("match_official_id", tvUmpire2.getTag() != null ? (int) tvUmpire2.getTag() : 0);
        intent.putExtra("match_id", matchId);
        intent.putExtra("extra_ground_id", groundId);
        startActivityForResult(intent, 2);
        Utils.activityChangeAnimationSlide(this, true);
    }

    /**
     * Position 3 maps to server service id 4 when saved through setOfficial.
     */
    @OnClick(R.id.viewUmpire3)
    public void viewUmpire3(View view) {
        Intent intent;
        if (tournamentId > 0) {
            intent = new Intent(this, TournamentOfficialsActivityKt.class);
            intent.putExtra("tournament_id", tournamentId);
            intent.putExtra("extra_select_tournament", true);
        } else {
            intent = new Intent(this, SearchLiveStreamerActivity.class);
        }

        intent.putExtra("official_type", 1);
        intent.putExtra("position", 3);
        intent.putExtra("match_id", matchId);
        intent.putExtra("extra_ground_id", groundId);
        intent.putExtra("match_official_id", tvUmpire3.getTag() != null ? (int) tvUmpire3.getTag() : 0);
        startActivityForResult(intent, 2);
        Utils.activityChangeAnimationSlide(this, true);
    }

    /**
     * Position 4 maps to server service id 5 when saved through setOfficial.
     */
    @OnClick(R.id.viewUmpire4)
    public void viewUmpire4(View view) {
        Intent intent;
        if (tournamentId > 0) {
            intent = new Intent(this, TournamentOfficialsActivityKt.class);
            intent.putExtra("tournament_id", tournamentId);
            intent.putExtra("extra_select_tournament", true);
        } else {
            intent = new Intent(this, SearchLiveStreamerActivity.class);
        }

        intent.putExtra("official_type", 1);
        intent.putExtra("position", 4);
        intent.putExtra("match_id", matchId);
        intent.putExtra("extra_ground_id", groundId);
        intent.putExtra("match_official_id", tvUmpire4.getTag() != null ? (int) tvUmpire4.getTag() : 0);
        startActivityForResult(intent, 2);
        Utils.activityChangeAnimationSlide(this, true);
    }

    /**
     * Unlike the other rows, scorers go through the server permission check in
     * checkUserCanChangeOrSetScorer before any picker opens, passing slot 1 explicitly.
     */
    @OnClick(R.id.viewScorer1)
    public void viewScorer1(View view) {
        //start select scorer activity and set tag and replace imageview
        int officialId = 0;
        if (tvScorer1.getTag() != null)
            officialId = (int) tvScorer1.getTag();
        int position = 0;
        // The scorer label's tag is the service id set by setScorerData. It is read here but is
        // not what gets passed on.
        if (tvScorerNumber1.getTag() != null)
            position = (int) tvScorerNumber1.getTag();

        checkUserCanChangeOrSetScorer(officialId, 1);
    }

    /**
     * Same as scorer slot 1, for slot 2.
     */
    @OnClick(R.id.viewScorer2)
    public void viewScorer2(View view) {
        int officialId = 0;
        if (tvScorer2.getTag() != null)
            officialId = (int) tvScorer2.getTag();
        int position = 0;
        if (tvScorerNumber2.getTag() != null)
            position = (int) tvScorerNumber2.getTag();

        checkUserCanChangeOrSetScorer(officialId, 2);
    }

    /**
     * Opens the commentator picker for slot 1 with request code 4, which onActivityResult routes
     * to setCommentatorData or setOfficial.
     */
    @OnClick(R.id.viewCommentator1)
    public void viewCommentator1(View view) {
        //start select commentator activity and set tag and replace imageview
        Intent intent;
        if (tournamentId > 0) {
            intent = new Intent(this, TournamentOfficialsActivityKt.class);
            intent.putExtra("tournament_id", tournamentId);
            intent.putExtra("extra_select_tournament", true);
        } else {
            intent = new Intent(this, SearchLiveStreamerActivity.class);
        }

        intent.putExtra("official_type", 3);
        intent.putExtra("position", 1);
        intent.putExtra("match_id", matchId);
        intent.putExtra("extra_ground_id", groundId);
        intent.putExtra("match_official_id", tvCommentator1.getTag() != null ? (int) tvCommentator1.getTag() : 0);
        startActivityForResult(intent, 4);
        Utils.activityChangeAnimationSlide(this, true);
    }

    /**
     * Commentator slot 2, handled the same way as slot 1 with position 2.
     */
    @OnClick(R.id.viewCommentator2)
    public void viewCommentator2(View view) {
        Intent intent;
        if (tournamentId > 0) {
            intent = new Intent(this, TournamentOfficialsActivityKt.class);
            intent.putExtra("tournament_id", tournamentId);
            intent.putExtra("extra_select_tournament", true);
        } else {
            intent = new Intent(this, SearchLiveStreamerActivity.class);
        }

        intent.putExtra("official_type", 3);
        intent.putExtra("position", 2);
        intent.putExtra("match_id", matchId);
        intent.putExtra("extra_ground_id", groundId);
        intent.putExtra("match_official_id", tvCommentator2.getTag() != null ? (int) tvCommentator2.getTag() : 0);
        startActivityForResult(intent, 4);
        Utils.activityChangeAnimationSlide(this, true);
    }

    /**
     * The referee always uses the general search, whatever tournamentId holds. Request code 5
     * brings the result back to the referee branch.
     */
    @OnClick(R.id.viewMatchReferee)
    public void viewMatchReferee(View view) {
        Intent intent = new Intent(this, SearchLiveStreamerActivity.class);
        intent.putExtra("official_type", 4);
        intent.putExtra("position", 1);
        intent.putExtra("match_id", matchId);
        intent.putExtra("extra_ground_id", groundId);
        intent.putExtra("match_official_id", tvMatchReferee.getTag() != null ? (int) tvMatchReferee.getTag() : 0);

        startActivityForResult(intent, 5);
        Utils.activityChangeAnimationSlide(this, true);
    }

    /**
     * The groundsman row is not wired to any picker and only shows an under-development message.
     */
    @OnClick(R.id.viewGroundMan)
    public void viewGroundMan(View view) {
        CommonUtilsKt.showBottomErrorBar(this, getString(R.string.msg_under_development));
    }

    /**
     * Opens the streamer picker with request code 6. No position extra is sent because there is a
     * single streamer slot.
     */
    @OnClick(R.id.viewLiveStreamer)
    public void viewLiveStreamer(View view) {
        //start select live streamer activity and set tag and replace imageview
        Intent intent;
        if (tournamentId > 0) {
            intent = new Intent(this, TournamentOfficialsActivityKt.class);
            intent.putExtra("tournament_id", tournamentId);
            intent.putExtra("extra_select_tournament", true);
        } else {
            intent = new Intent(this, SearchLiveStreamerActivity.class);
        }

        intent.putExtra("official_type", 7);
        intent.putExtra("match_id", matchId);
        intent.putExtra("extra_ground_id", groundId);
        intent.putExtra("match_official_id", tvLiveStreamer.getTag() != null ? (int) tvLiveStreamer.getTag() : 0);
        startActivityForResult(intent, 6);
        Utils.activityChangeAnimationSlide(this, true);
    }

    /**
     * The action-bar home button finishes with RESULT_OK, the same way as btnDone.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            setResult(RESULT_OK);

            finish();
            Utils.activityChangeAnimationSlide(this, false);
        }

        // Reached for every menu item, including home after finish().
        return super.onOptionsItemSelected(item);
    }

    /**
     * Routes a picker result by request code: 2 umpire, 3 scorer, 4 commentator, 5 referee, 6
     * streamer. Cancelled results are ignored, as are results without "selected_official".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //store returned results to according object on the basis of type of service. change image and set tag of textview
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    if (data.hasExtra("selected_official")) {

                        MatchOfficials matchOfficials = data.getExtras().getParcelable("selected_official");
                        int position = data.getIntExtra("position", 1);
                        int officialId = data.getIntExtra("match_official_id", 0);
                        int type = data.getIntExtra("official_type", 1);
                        // When "from_add" is true only the local row is filled. Otherwise
                        // setOfficial posts the choice and fills the row once the server reply
                        // comes back.
                        boolean isAdded = data.getBooleanExtra("from_add", false);
                        if (isAdded) {
                            setUmpireData(matchOfficials, position, officialId);
                        } else {
                            // Type and position come from the returned intent. Example: type 1 at
                            // position 3 is posted as service id 4.
                            setOfficial(matchOfficials, type, position, officialId);
                        }
                    }
                    break;
                case 4:
                    if (data.hasExtra("selected_official")) {

                        MatchOfficials matchOfficials = data.getExtras().getParcelable("selected_official");
                        int position = data.getIntExtra("position", 1);
                        int officialId = data.getIntExtra("match_official_id", 0);
                        int type = data.getIntExtra("official_type", 1);
                        boolean isAdded = data.getBooleanExtra("from_add", false);
                        if (isAdded) {
                            setCommentatorData(matchOfficials, position, officialId);
                        } else {
                            setOfficial(matchOfficials, type, position, officialId);
                        }
                    }
                    break;
                // Scorer results reach here only through checkUserCanChangeOrSetScorer, which used
                // request code 3.
                case 3:
                    if (data.hasExtra("selected_official")) {

                        MatchOfficials matchOfficials = data.getExtras().getParcelable("selected_official");
                        int position = data.getIntExtra("position", 1);
                        int officialId = data.getIntExtra("match_official_id", 0);
                        int type = data.getIntExtra("official_type", 1);
                        boolean isAdded = data.getBooleanExtra("from_add", false);
                        if (isAdded) {
                            setScorerData(matchOfficials, position, officialId);
                        } else {
                            setOfficial(matchOfficials, type, position, officialId);
                        }
                    }
                    break;
                // The referee picker sent official_type 4, so setOfficial posts service id 6.
                case 5:
                    if (data.hasExtra("selected_official")) {

                        MatchOfficials matchOfficials = data.getExtras().getParcelable("selected_official");
                        int position = data.getIntExtra("position", 1);
                        int officialId = data.getIntExtra("match_official_id", 0);
                        int type = data.getIntExtra("official_type", 1);
                        boolean isAdded = data.getBooleanExtra("from_add", false);
                        if (isAdded) {
                            setRefereeData(matchOfficials, position, officialId);
                        } else {
                            setOfficial(matchOfficials, type, position, officialId);
                        }
                    }
                    break;
                // The streamer has no position extra, so type 7 and position 1 are fixed here.
                case 6:
                    if (data.hasExtra("selected_official")) {

                        MatchOfficials matchOfficials = data.getExtras().getParcelable("selected_official");
                        int officialId = data.getIntExtra("match_official_id", 0);
                        boolean isAdded = data.getBooleanExtra("from_add", false);
                        if (isAdded) {
                            setLiveStreamerData(matchOfficials, 1, officialId);
                        } else {
                            setOfficial(matchOfficials, 7, 1, officialId);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Requires the intent to carry extras, since getExtras() is dereferenced directly. A missing
     * match_id or extra_ground_id reads as 0.
     */
    public final void setInitialData() {
        matchId = getIntent().getExtras().getInt("match_id");
        groundId = getIntent().getExtras().getInt("extra_ground_id");
        source = getIntent().getExtras().getString("extra_from_scource");
        // The hasExtra checks keep tournamentId at 0 and isStreamer at false when the caller omits
        // them.
        if (getIntent().hasExtra("tournament_id"))
            tournamentId = getIntent().getIntExtra("tournament_id", 0);
        if (getIntent().hasExtra("extra_is_live_streaming"))
            isStreamer = getIntent().getExtras().getBoolean("extra_is_live_streaming", false);

        // Every row reuses the same child ids, so each lookup is scoped to its own row view.
        ivUmpire1 = viewUmpire1.findViewById(R.id.imgPlayer);
        ivUmpire2 = viewUmpire2.findViewById(R.id.imgPlayer);
        ivUmpire3 = viewUmpire3.findViewById(R.id.imgPlayer);
        ivUmpire4 = viewUmpire4.findViewById(R.id.imgPlayer);

        ivScorer1 = viewScorer1.findViewById(R.id.imgPlayer);
        ivScorer2 = viewScorer2.findViewById(R.id.imgPlayer);

        ivCommentator1 = viewCommentator1.findViewById(R.id.imgPlayer);
        ivCommentator2 = viewCommentator2.findViewById(R.id.imgPlayer);

        ivMatchReferee = viewMatchReferee.findViewById(R.id.imgPlayer);
        ivGroundMan = viewGroundMan.findViewById(R.id.imgPlayer);
        ivLiveStreamer = viewLiveStreamer.findViewById(R.id.imgPlayer);

        tvRemoveUmpire1 = viewUmpire1.findViewById(R.id.tvRemove);
        tvRemoveUmpire2 = viewUmpire2.findViewById(R.id.tvRemove);
        tvRemoveUmpire3 = viewUmpire3.findViewById(R.id.tvRemove);
        tvRemoveUmpire4 = viewUmpire4.findViewById(R.id.tvRemove);

        tvRemoveScorer1 = viewScorer1.findViewById(R.id.tvRemove);
        tvRemoveScorer2 = viewScorer2.findViewById(R.id.tvRemove);

        tvRemoveCommentator1 = viewCommentator1.findViewById(R.id.tvRemove);
        tvRemoveCommentator2 = viewCommentator2.findViewById(R.id.tvRemove);

        tvRemoveMatchReferee = viewMatchReferee.findViewById(R.id.tvRemove);
        tvRemoveGroundMan = viewGroundMan.findViewById(R.id.tvRemove);
        tvRemoveLiveStreamer = viewLiveStreamer.findViewById(R.id.tvRemove);

        // Adds the underline flag to the existing paint flags with a bitwise OR, so other flags on
        // the remove links are kept.
        tvRemoveUmpire1.setPaintFlags(tvRemoveUmpire1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvRemoveUmpire2.setPaintFlags(tvRemoveUmpire2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvRemoveUmpire3.setPaintFlags(tvRemoveUmpire3.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvRemoveUmpire4.setPaintFlags(tvRemoveUmpire4.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        tvRemoveScorer1.setPaintFlags(tvRemoveScorer1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvRemoveScorer2.setPaintFlags(tvRemoveScorer2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        tvRemoveCommentator1.setPaintFlags(tvRemoveCommentator1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvRemoveCommentator2.setPaintFlags(tvRemoveCommentator2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        tvRemoveMatchReferee.setPaintFlags(tvRemoveMatchReferee.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvRemoveGroundMan.setPaintFlags(tvRemoveGroundMan.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvRemoveLiveStreamer.setPaintFlags(tvRemoveLiveStreamer.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        tvUmpire1 = viewUmpire1.findViewById(R.id.tvName);
        tvUmpire2 = viewUmpire2.findViewById(R.id.tvName);
        tvUmpire3 = viewUmpire3.findViewById(R.id.tvName);
        tvUmpire4 = viewUmpire4.findViewById(R.id.tvName);

        tvScorer1 = viewScorer1.findViewById(R.id.tvName);
        tvScorer2 = viewScorer2.findViewById(R.id.tvName);

        tvUmpireNumber1 = viewUmpire1.findViewById(R.id.tvNumber);
        tvUmpireNumber2 = viewUmpire2.findViewById(R.id.tvNumber);
        tvUmpireNumber3 = viewUmpire3.findViewById(R.id.tvNumber);
        tvUmpireNumber4 = viewUmpire4.findViewById(R.id.tvNumber);

        tvScorerNumber1 = viewScorer1.findViewById(R.id.tvNumber);
        tvScorerNumber2 = viewScorer2.findViewById(R.id.tvNumber);

        tvCommentatorNumber1 = viewCommentator1.findViewById(R.id.tvNumber);
        tvCommentatorNumber2 = viewCommentator2.findViewById(R.id.tvNumber);

        tvCommentator1 = viewCommentator1.findViewById(R.id.tvName);
        tvCommentator2 = viewCommentator2.findViewById(R.id.tvName);

        tvMatchReferee = viewMatchReferee.findViewById(R.id.tvName);
        tvGroundMan = viewGroundMan.findViewById(R.id.tvName);
        tvLiveStreamer = viewLiveStreamer.findViewById(R.id.tvName);


        // Default icons and labels for empty slots. The remove*Data methods restore these same
        // values when a slot is cleared.
        ivUmpire1.setImageResource(R.drawable.umpire_icon);
        ivUmpire2.setImageResource(R.drawable.umpire_icon);
        ivUmpire3.setImageResource(R.drawable.umpire_icon);
        ivUmpire4.setImageResource(R.drawable.umpire_icon);

        ivScorer1.setImageResource(R.drawable.scorer_icon);
        ivScorer2.setImageResource(R.drawable.scorer_icon);

        ivCommentator1.setImageResource(R.drawable.commentator_icon);
        ivCommentator2.setImageResource(R.drawable.commentator_icon);

        ivMatchReferee.setImageResource(R.drawable.referee_icon);
        ivGroundMan.setImageResource(R.drawable.groundsman_icon);
        ivLiveStreamer.setImageResource(R.drawable.live_streamers_icon);

        tvUmpire1.setText(getString(R.string.first));
        tvUmpire2.setText(getString(R.string.second));
        tvUmpire3.setText(getString(R.string.third));
        tvUmpire4.setText(getString(R.string.fourth));

        tvScorer1.setText(getString(R.string.first));
        tvScorer2.setText(getString(R.string.second));

        tvCommentator1.setText(getString(R.string.first));
        tvCommentator2.setText(getString(R.string.second));

        tvMatchReferee.setText(getString(R.string.match_referee));
        tvGroundMan.setText(getString(R.string.ground_man));
        tvLiveStreamer.setText(getString(R.string.live_streamers));


        // The fetch is asynchronous, so the handlers below are wired before its reply arrives.
        getMatchOfficials();

        bindWidgetEventHandler();
    }

    /**
     * Shows an umpire in one of four slots and records it in the matching field. The name tag
     * receives the official's match official id, which later drives removal and replacement. The
     * ordinal label becomes visible and turns on the remove link. Positions outside 1 to 4 change
     * nothing.
     */
    public final void setUmpireData(MatchOfficials umpire, int position, int matchOfficialId) {

        switch (position) {
            case 1:
                umpire1 = umpire;
                // Without a profile photo the generic player placeholder is shown instead of the
                // empty-slot umpire icon.
                if (umpire.getProfilePhoto() != null) {
                    Utils.setImageFromUrl(this, umpire.getProfilePhoto(), ivUmpire1, false, false, -1, false, null, "m", "services_media/");
                } else {
                    ivUmpire1.setImageResource(R.drawable.ic_placeholder_player);
                }
                tvUmpire1.setText(umpire.getName());
                tvUmpire1.setTag(umpire.getMatchOfficialId());

                // Making the ordinal label visible is what setMatchOfficials relies on to send the
                // next service id 1 umpire to slot 2.
                tvUmpireNumber1.setText("1st");
                tvUmpireNumber1.setVisibility(View.VISIBLE);
                tvRemoveUmpire1.setVisibility(View.VISIBLE);
                break;
            case 2:
                umpire2 = umpire;

                if (umpire.getProfilePhoto() != null) {
                    Utils.setImageFromUrl(this, umpire.getProfilePhoto(), ivUmpire2, false, false, -1, false, null, "m", "services_media/");
                } else {
                    ivUmpire2.setImageResource(R.drawable.ic_placeholder_player);
                }
                tvUmpire2.setText(umpire.getName());
                tvUmpire2.setTag(umpire.getMatchOfficialId());

                tvUmpireNumber2.setText("2nd");
                tvUmpireNumber2.setVisibility(View.VISIBLE);
                tvRemoveUmpire2.setVisibility(View.VISIBLE);
                break;
            case 3:
                umpire3 = umpire;

                if (umpire.getProfilePhoto() != null) {
                    Utils.setImageFromUrl(this, umpire.getProfilePhoto(), ivUmpire3, false, false, -1, false, null, "m", "services_media/");
                } else {
                    ivUmpire3.setImageResource(R.drawable.ic_placeholder_player);
                }
                tvUmpire3.setText(umpire.getName());
                tvUmpire3.setTag(umpire.getMatchOfficialId());

                tvUmpireNumber3.setText("3rd");
                tvUmpireNumber3.setVisibility(View.VISIBLE);
                tvRemoveUmpire3.setVisibility(View.VISIBLE);
                break;
            case 4:
                umpire4 = umpire;

                if (umpire.getProfilePhoto() != null) {
                    Utils.setImageFromUrl(this, umpire.getProfilePhoto(), ivUmpire4, false, false, -1, false, null, "m", "services_media/");
                } else {
                    ivUmpire4.setImageResource(R.drawable.ic_placeholder_player);
                }
                tvUmpire4.setText(umpire.getName());
                tvUmpire4.setTag(umpire.getMatchOfficialId());

                tvUmpireNumber4.setText("4th");
                tvUmpireNumber4.setVisibility(View.VISIBLE);
                tvRemoveUmpire4.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Same pattern as setUmpireData for the two scorer slots. It also tags the ordinal label with
     * the scorer's service id.
     */
    public final void setScorerData(MatchOfficials scorer, int position, int matchOfficialId) {

        switch (position) {
            case 1:
                scorer1 = scorer;

                if (scorer.getProfilePhoto() != null) {
                    Utils.setImageFromUrl(this, scorer.getProfilePhoto(), ivScorer1, false, false, -1, false, null, "m", "services_media/");
                } else {
                    ivScorer1.setImageResource(R.drawable.ic_placeholder_player);
                }
                tvScorer1.setText(scorer.getName());
                tvScorer1.setTag(scorer.getMatchOfficialId());

                tvScorerNumber1.setTag(scorer.getServiceId());
                tvScorerNumber1.setText("1st");
                tvScorerNumber1.setVisibility(View.VISIBLE);

                tvRemoveScorer1.setVisibility(View.VISIBLE);
                break;
            case 2:
                scorer2 = scorer;

                if (scorer.getProfilePhoto() != null) {
                    Utils.setImageFromUrl(this, scorer.getProfilePhoto(), ivScorer2, false, false, -1, false, null, "m", "services_media/");
                } else {
                    ivScorer2.setImageResource(R.drawable.ic_placeholder_player);
                }
                tvScorer2.setText(scorer.getName());
                tvScorer2.setTag(scorer.getMatchOfficialId());

                tvScorerNumber2.setTag(scorer.getServiceId());
                tvScorerNumber2.setText("2nd");
                tvScorerNumber2.setVisibility(View.VISIBLE);
                tvRemoveScorer2.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Fills one of two commentator slots. The ordinal text comes from string resources, unlike the
     * literal "1st" and "2nd" used by the umpire and scorer rows.
     */
    public final void setCommentatorData(MatchOfficials commentator, int position, int matchOfficialId) {

        switch (position) {
            case 1:
                commentator1 = commentator;

                if (commentator.getProfilePhoto() != null) {
                    Utils.setImageFromUrl(this, commentator.getProfilePhoto(), ivCommentator1, false, false, -1, false, null, "m", "services_media/");
                } else {
                    ivCommentator1.setImageResource(R.drawable.ic_placeholder_player);
                }
                tvCommentator1.setText(commentator.getName());
                tvCommentator1.setTag(commentator.getMatchOfficialId());
                tvCommentatorNumber1.setText(R.string.first);
                tvCommentatorNumber1.setVisibility(View.VISIBLE);
                tvRemoveCommentator1.setVisibility(View.VISIBLE);
                break;
            case 2:
                commentator2 = commentator;

                if (commentator.getProfilePhoto() != null) {
                    Utils.setImageFromUrl(this, commentator.getProfilePhoto(), ivCommentator2, false, false, -1, false, null, "m", "services_media/");
                } else {
                    ivCommentator2.setImageResource(R.drawable.ic_placeholder_player);
                }
                tvCommentator2.setText(commentator.getName());
                tvCommentator2.setTag(commentator.getMatchOfficialId());

                tvCommentatorNumber2.setText(R.string.second);
                tvCommentatorNumber2.setVisibility(View.VISIBLE);
                tvRemoveCommentator2.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Only position 1 fills the referee row. setOfficial passes the picker's position, which is 1
     * for the referee picker.
     */
    public final void setRefereeData(MatchOfficials matchReferee, int position, int matchOfficialId) {

        switch (position) {
            case 1:
                this.matchReferee = matchReferee;

                if (matchReferee.getProfilePhoto() != null) {
                    Utils.setImageFromUrl(this, matchReferee.getProfilePhoto(), ivMatchReferee, false, false, -1, false, null, "m", "services_media/");
                } else {
                    ivMatchReferee.setImageResource(R.drawable.ic_placeholder_player);
                }
                tvMatchReferee.setText(matchReferee.getName());
                tvMatchReferee.setTag(matchReferee.getMatchOfficialId());

                tvRemoveMatchReferee.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Only position 1 fills the streamer row. onActivityResult always passes 1 here.
     */
    public final void setLiveStreamerData(MatchOfficials streamer, int position, int matchOfficialId) {

        switch (position) {
            case 1:
                this.streamer = streamer;
                if (streamer.getProfilePhoto() != null) {
                    Utils.setImageFromUrl(this, streamer.getProfilePhoto(), ivLiveStreamer, false, false, -1, false, null, "m", "services_media/");
                } else {
                    ivLiveStreamer.setImageResource(R.drawable.ic_placeholder_player);
                }
                tvLiveStreamer.setText(streamer.getName());
                tvLiveStreamer.setTag(streamer.getMatchOfficialId());

                tvRemoveLiveStreamer.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Restores an umpire slot to its empty look. Clearing the name tag to null makes its remove
     * link and picker treat the slot as empty. Hiding the ordinal label lets setMatchOfficials
     * treat slot 1 as free on the next fetch.
     */
    public final void removeUmpireData(int position) {
        switch (position) {
            case 1:
                umpire1 = null;
                ivUmpire1.setImageResource(R.drawable.umpire_icon);
                tvUmpire1.setText(getString(R.string.first));
                tvUmpire1.setTag(null);
                tvUmpireNumber1.setVisibility(View.GONE);
                tvRemoveUmpire1.setVisibility(View.GONE);
                break;
            case 2:
                umpire2 = null;

                ivUmpire2.setImageResource(R.drawable.umpire_icon);
                tvUmpire2.setText(getString(R.string.second));
                tvUmpire2.setTag(null);

                tvUmpireNumber2.setVisibility(View.GONE);
                tvRemoveUmpire2.setVisibility(View.GONE);
                break;
            case 3:
                umpire3 = null;

                ivUmpire3.setImageResource(R.drawable.umpire_icon);
                tvUmpire3.setText(getString(R.string.third));
                tvUmpire3.setTag(null);

                tvUmpireNumber3.setVisibility(View.GONE);
                tvRemoveUmpire3.setVisibility(View.GONE);
                break;
            case 4:
                umpire4 = null;

                ivUmpire4.setImageResource(R.drawable.umpire_icon);
                tvUmpire4.setText(getString(R.string.fourth));
                tvUmpire4.setTag(null);

                tvUmpireNumber4.setVisibility(View.GONE);
                tvRemoveUmpire4.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Resets a scorer slot to its empty state, like removeUmpireData. The scorer label's service
     * id tag is not cleared here.
     */
    public final void removeScorerData(int position) {
        switch (position) {
            case 1:
                scorer1 = null;

                ivScorer1.setImageResource(R.drawable.scorer_icon);
                tvScorer1.setText(getString(R.string.first));
                tvScorer1.setTag(null);
                tvScorerNumber1.setVisibility(View.GONE);
                tvRemoveScorer1.setVisibility(View.GONE);
                break;
            case 2:
                scorer2 = null;

                ivScorer2.setImageResource(R.drawable.scorer_icon);
                tvScorer2.setText(getString(R.string.second));
                tvScorer2.setTag(null);
                tvScorerNumber2.setVisibility(View.GONE);
                tvRemoveScorer2.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Resets a commentator slot to its default icon and label and hides its remove link and
     * ordinal label.
     */
    public final void removeCommentatorData(int position) {
        switch (position) {
            case 1:
                commentator1 = null;
                ivCommentator1.setImageResource(R.drawable.commentator_icon);
                tvCommentator1.setText(getString(R.string.first));
                tvCommentator1.setTag(null);

                tvRemoveCommentator1.setVisibility(View.GONE);
                tvCommentatorNumber1.setVisibility(View.GONE);
                break;
            case 2:
                commentator2 = null;

                ivCommentator2.setImageResource(R.drawable.commentator_icon);
                tvCommentator2.setText(getString(R.string.second));
                tvCommentator2.setTag(null);

                tvCommentatorNumber2.setVisibility(View.GONE);
                tvRemoveCommentator2.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * There is a single referee row, so no position is taken.
     */
    public final void removeRefereeData() {

        matchReferee = null;
        ivMatchReferee.setImageResource(R.drawable.referee_icon);
        tvMatchReferee.setText(getString(R.string.match_referee));
        tvMatchReferee.setTag(null);

        tvRemoveMatchReferee.setVisibility(View.GONE);
    }

    /**
     * Clears the single streamer row back to its default icon and label.
     */
    public final void removeLiveStreamerData() {

        streamer = null;
        ivLiveStreamer.setImageResource(R.drawable.live_streamers_icon);
        tvLiveStreamer.setText(getString(R.string.live_streamers));
        tvLiveStreamer.setTag(null);

        tvRemoveLiveStreamer.setVisibility(View.GONE);
    }

    /**
     * Deletes one official from the match on the server. When materOfficialData is given, it then
     * saves that official through setOfficial (with id 0), on success and also on error. Without
     * it, a confirmed removal clears the row chosen by the UI type and position.
     */
    public final void removeMatchOfficial(int matchOfficialId, MatchOfficials materOfficialData, int type, int position) {
        Dialog dialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("remove_official", NorviRex.apiClient.removeMatchOfficial(Utils.udid(this), NorviRex.getApp().getAccessToken(), matchId, matchOfficialId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);

                // On error with no replacement given, the row is left unchanged and nothing is
                // shown to the user beyond the log.
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    if (materOfficialData != null)
                        setOfficial(materOfficialData, type, position, 0);
                    return;
                }

                if (materOfficialData != null)
                    setOfficial(materOfficialData, type, position, 0);
                else {
                    // UI type codes choose the clearing method: 1 umpire, 2 scorer, 3 commentator,
                    // 4 referee, 7 streamer. Any other type leaves the display untouched.
                    if (type == 1)
                        removeUmpireData(position);
                    else if (type == 2)
                        removeScorerData(position);
                    else if (type == 3)
                        removeCommentatorData(position);
                    else if (type == 4)
                        removeRefereeData();
                    else if (type == 7)
                        removeLiveStreamerData();
                }

                // The reply data is cast to a Gson JsonObject only for logging, after the row has
                // already been updated.
                JsonObject jsonArray = (JsonObject) baseResponse.getData();
                Logger.d("JSON REMOVE OFFICIAL " + jsonArray);

            }
        });
    }

    /**
     * Posts one official for this match and slot, then shows it if the server accepts. If the
     * server declines, it logs an analytics event and shows its popup instead. On an error reply,
     * the server message is shown and no row changes.
     */
    public final void setOfficial(MatchOfficials materOfficialData, int type, int position, int matchOfficialId) {
        // Converts the UI type and slot into the server's service id. Example: umpire (1) at
        // position 4 becomes 5, and referee (4) becomes 6.
        int serviceType = getType(type, position);
        SetMatchOfficialRequest request = new SetMatchOfficialRequest(matchId, serviceType, materOfficialData.getServiceId());

        Dialog dialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("create_official", NorviRex.apiClient.setMatchOfficial(Utils.udid(this), NorviRex.getApp().getAccessToken(), request), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);

                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    CommonUtilsKt.showBottomErrorBar(MatchOfficialSelectionActivity.this, errorResponse.getMessage());
                    return;
                }
                try {
                    JSONObject jsonArray = baseResponse.getJsonObject();
                    Logger.d("JSON SET OFFICIAL " + jsonArray);

                    // is_official_added equal to 1 means the assignment was stored. The reply
                    // object itself is parsed as the new MatchOfficials.
                    if (jsonArray.optInt("is_official_added") == 1) {
                        JSONObject jsonObject = new JSONObject(jsonArray.toString());
                        MatchOfficials matchOfficials = new MatchOfficials(jsonObject);
                        // If the reply lacks a service id, the id that was sent in the request is
                        // filled in, keeping the scorer label tag and later saves consistent.
                        if (matchOfficials.getServiceId() == 0)
                            matchOfficials.setServiceId(request.serviceUserId);

                        // Service ids 1, 4 and 5 are all umpires. The original UI position, not
                        // the service id, picks the slot, so a service id 4 umpire lands in slot
                        // 3.
                        if (request.type == 1 || request.type == 4 || request.type == 5) {
                            setUmpireData(matchOfficials, position, 0);
                        } else if (request.type == 2) {
                            setScorerData(matchOfficials, position, 0);
                        } else if (request.type == 3) {
                            setCommentatorData(matchOfficials, position, 0);
                        } else if (request.type == 6) {
                            setRefereeData(matchOfficials, position, 0);
                        } else if (request.type == 7) {
                            setLiveStreamerData(matchOfficials, position, 0);
                        }
                    } else {
                        // A declined assignment carries popup_data describing the reason and the
                        // conflicting service ids.
                        JSONObject popUpData = jsonArray.optJSONObject("popup_data");
                        // The try block means a missing popup_data or service_ids array only
                        // prints a stack trace rather than stopping the popup check below.
                        try {
                            FirebaseHelper instance = FirebaseHelper.getInstance(MatchOfficialSelectionActivity.this);
                            instance.logEvent(popUpData.optString("event_name"), "match_creator_id", String.valueOf(NorviRex.getApp().getCurrentUser().getUserId()), "official_id", popUpData.optJSONArray("service_ids").toString(), "source", source);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The bottom sheet receives the whole reply object. It is made
                        // non-cancelable so it cannot be dismissed by tapping outside or pressing
                        // back.
                        if (popUpData != null) {
                            MatchOfficialValidationBottomSheetFragmentKt matchOfficialAlertPopUp = MatchOfficialValidationBottomSheetFragmentKt.Companion.newInstance(jsonArray);
                            matchOfficialAlertPopUp.setCancelable(false);
                            matchOfficialAlertPopUp.show(getSupportFragmentManager(), matchOfficialAlertPopUp.getTag());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // Maps the official type and slot to the service type sent to the server
    public final int getType(int type, int position) {
        // Umpire slots 1 and 2 share service id 1, while slots 3 and 4 get 4 and 5. The referee
        // (4) becomes 6. Scorer 2, commentator 3 and streamer 7 pass through unchanged, so
        // getType(3, 2) returns 3.
        if (type == 1 && (position == 1 || position == 2))
            return 1;
        else if (type == 1 && position == 3)
            return 4;
        else if (type == 1 && position == 4)
            return 5;
        else if (type == 4)
            return 6;
        else
            return type;
    }

    /**
     * Retries the initial fetch when returning to the screen if no fetch has yet succeeded.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (!officialsLoaded)
            getMatchOfficials();
    }

    /**
     * Cancels the fetch, remove and save calls by tag so their callbacks do not update views after
     * the screen stops.
     */
    @Override
    public void onStop() {
        ApiCallManager.cancelCall("get_official");
        ApiCallManager.cancelCall("remove_official");
        ApiCallManager.cancelCall("create_official");
        super.onStop();

    }
}
