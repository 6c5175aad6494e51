package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.content.ContentValues;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchDLS;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Team;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class DLMethodDialogFragment extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.tvDlsInfoMsg)
    TextView tvDlsInfoMsg;
    @BindView(R.id.tvDlsInfoMsg2)
    TextView tvDlsInfoMsg2;
    @BindView(R.id.tvVjdInfoMsg2)
    TextView tvVjdInfoMsg2;
    @BindView(R.id.viewContinue)
    View viewContinue;
    @BindView(R.id.viewEnd)
    View viewEnd;
    @BindView(R.id.viewTeam1)
    View viewTeam1;
    @BindView(R.id.viewTeam2)
    View viewTeam2;
    @BindView(R.id.layTeams)
    LinearLayout layTeams;
    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.btnCalculateTarget)
    Button btnCalculateTarget;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.layContinueMain)
    LinearLayout layContinueMain;
    @BindView(R.id.layEndMain)
    LinearLayout layEndMain;
    @BindView(R.id.layEndFirst)
    LinearLayout layEndFirst;
    @BindView(R.id.layEndSecond)
    LinearLayout layEndSecond;
    @BindView(R.id.layRunCont)
    LinearLayout layRunCont;
    @BindView(R.id.tvInfoMsgCont)
    TextView tvInfoMsgCont;
    @BindView(R.id.tvInfoMsgEnd)
    TextView tvInfoMsgEnd;
    @BindView(R.id.edtOversCont)
    EditText edtOversCont;
    @BindView(R.id.edtRunsCont)
    EditText edtRunsCont;
    @BindView(R.id.edtOversEnd)
    EditText edtOversEnd;
    @BindView(R.id.edtRunsEnd)
    EditText edtRunsEnd;
    @BindView(R.id.edtOversLost)
    EditText edtOversLost;
    @BindView(R.id.edtRunsWin)
    EditText edtRunsWin;
    @BindView(R.id.cbTie)
    CheckBox cbTie;
    @BindView(R.id.layWinRun)
    LinearLayout layWinRun;
    @BindView(R.id.rgDLSOptions)
    RadioGroup rgDLSOptions;
    @BindView(R.id.rbDLS)
    RadioButton rbDLS;
    @BindView(R.id.rbVJDOther)
    RadioButton rbVJDOther;
    @BindView(R.id.layDLS)
    LinearLayout layDLS;
    @BindView(R.id.layVJD)
    LinearLayout layVJD;
    @BindView(R.id.tvRevisedTarget)
    TextView tvRevisedTarget;

    /**
     * Filled from the argument bundle. The inning, totals and overs played of batMatchDetail feed
     * every calculation, while bowlMatchDetail is given copies of the same revised overs and
     * target and supplies its own id for winner selection.
     */
    public MatchScore batMatchDetail;
    public MatchScore bowlMatchDetail;
    public Match match;

    /**
     * Holds -1 when no winner is chosen, 0 after the tie box is checked, and otherwise the id of
     * the chosen score record. validateCase4 rejects anything below 1 unless the tie box is
     * checked.
     */
    public long wonTeamMatchScoreId;
    /**
     * Static, so newInstance sets it on the class, not on the instance it returns.
     */
    public static String dialogTitle;
    public Team battingTeam;
    public Team bowlingTeam;

    /**
     * These two flags pick the manual branch in onClick. viewContinue and viewEnd set them as a
     * pair, and setDLSTarget sets them again from the overs arithmetic.
     */
    public boolean isContinue = false;
    public boolean isEnd = false;
    /**
     * Passed to updateDLrevisedTarget: 1 for continuing the first innings, 2 for continuing the
     * second, 3 for ending the first innings, and 4 for ending the match in the second.
     */
    public int caseType = 0;
    /**
     * Copied from match in onCreateDialog. It decides the card labels, whether the team cards are
     * filled, and which validator and case number onClick uses.
     */
    public int currentInning;
    /**
     * Checked before isContinue and isEnd in onClick, so while it is true the manual branches are
     * never reached.
     */
    public boolean isDLS;
    /**
     * Server target from the last getRevisedTarget response. optInt leaves it at 0 when the
     * response has no usable target.
     */
    public int revisedTarget = 0;
    /**
     * Raw text of edtOversLost. Both the text watcher and btnCalculateTarget refresh it, and both
     * the request and setDLSTarget read it.
     */
    public String lostOver = "";


    /**
     * -1 means no winning team has been picked yet.
     */
    public DLMethodDialogFragment() {
        wonTeamMatchScoreId = -1;
    }

    /**
     * The caller must attach an arguments bundle with the keys read in onCreateDialog before
     * showing the fragment, because that method reads getArguments without a null check.
     */
    public static DLMethodDialogFragment newInstance(String title) {
        DLMethodDialogFragment frag = new DLMethodDialogFragment();
        dialogTitle = title;
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for a dialog without a title bar, using the app's DialogStyle theme.
        int style = STYLE_NO_TITLE, theme = R.style.DialogStyle;
        setStyle(style, theme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builderInput = new AlertDialog.Builder(getActivity());
        // The layout is inflated with no parent because AlertDialog.Builder attaches it through
        // setView below.
        final View dialogViewInput = getActivity().getLayoutInflater().inflate(R.layout.raw_dl_method_dilog, null);
        // Must come before any view access below. setSelectionCard and the listeners all
        // dereference bound fields.
        ButterKnife.bind(this, dialogViewInput);
        Bundle bundle = getArguments();
        // The keys must match those the caller puts in the arguments. A missing parcelable leaves
        // the field null and the first dereference fails.
        batMatchDetail = bundle.getParcelable("bat_match_detail");
        bowlMatchDetail = bundle.getParcelable("bowl_match_detail");
        match = bundle.getParcelable("match");
        battingTeam = bundle.getParcelable("team_A");
        bowlingTeam = bundle.getParcelable("team_B");

        // Read before setSelectionCard, because that method picks its end label and icon from
        // currentInning.
        currentInning = match.currentInning;

        setSelectionCard();

        // Limits the two manual overs fields to three digits before the point and one after.
        // edtOversLost gets no filter here, so validateCase5 is what checks its form.
        edtOversCont.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3, 1)});
        edtOversEnd.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3, 1)});

        // The team cards are filled only in the second innings, because the winner-selection
        // layout they belong to is shown only when the second innings ends.
        if (currentInning == 2) {
            setTeamsCard();
            tvTitle.setText(Utils.getSubScriptSpan(getString(R.string.title_dl_method, "(Second Innings)"), "(Second Innings)"));
        } else {
            tvTitle.setText(Utils.getSubScriptSpan(getString(R.string.title_dl_method, "(First Innings)"), "(First Innings)"));
        }

        // Tie hides the winning team and winning margin inputs
        cbTie.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Deselecting both team cards keeps the cards in line with the cleared selection,
                // so none looks chosen while hidden.
                if (isChecked) {
                    deselectTeamView(viewTeam2);
                    deselectTeamView(viewTeam1);
                    // 0 marks a tie for updateDLrevisedTarget. Unchecking the box does not restore
                    // an earlier pick, so a team must be chosen again before validateCase4 passes.
                    wonTeamMatchScoreId = 0;
                    edtRunsWin.setText("");
                    layTeams.setVisibility(View.GONE);
                    layWinRun.setVisibility(View.GONE);
                } else {
                    layTeams.setVisibility(View.VISIBLE);
                    layWinRun.setVisibility(View.VISIBLE);
                }
            }
        });

        // btnOk starts hidden. It appears after a tap on viewContinue or viewEnd, when the
        // overs-lost watcher decides no target is needed, or when a target response arrives.
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnCalculateTarget.setOnClickListener(this);
        btnOk.setVisibility(View.GONE);

        // Switching to DLS also hides both manual result layouts, so a half-filled manual form is
        // not left on screen.
        rgDLSOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbDLS) {
                    isDLS = true;
                    layDLS.setVisibility(View.VISIBLE);
                    layVJD.setVisibility(View.GONE);
                    tvVjdInfoMsg2.setVisibility(View.GONE);
                    layEndMain.setVisibility(View.GONE);
                    layContinueMain.setVisibility(View.GONE);
                    // A non-empty stored preference replaces the layout's default text in
                    // tvDlsInfoMsg2.
                    String dlsText = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getString("key_dls_version_info");
                    if (!Utils.isEmptyString(dlsText)) {
                        tvDlsInfoMsg2.setText(dlsText);
                    }

                    // Chooses the message by the inning stored on batMatchDetail, not by
                    // currentInning.
                    if (batMatchDetail.getInning() == 1) {
                        tvDlsInfoMsg.setText(R.string.over_lost_to_msg_inn1);
                    } else {
                        tvDlsInfoMsg.setText(R.string.over_lost_to_msg_inn2);
                    }

                } else if (checkedId == R.id.rbVJDOther) {
                    isDLS = false;
                    layVJD.setVisibility(View.VISIBLE);
                    tvVjdInfoMsg2.setVisibility(View.VISIBLE);
                    layDLS.setVisibility(View.GONE);
                }
            }
        });

        // A match already revised by one method is locked to it: the other radio button is
        // disabled and the matching layout is shown.
        if (match.isDL == 1) {
            rbVJDOther.setEnabled(false);
            // Checking rbDLS here also fires the group listener set above, which in addition sets
            // the innings-specific tvDlsInfoMsg text.
            rbDLS.setChecked(true);
            isDLS = true;
            layDLS.setVisibility(View.VISIBLE);
            layVJD.setVisibility(View.GONE);
            layEndMain.setVisibility(View.GONE);
            layContinueMain.setVisibility(View.GONE);
            String dlsText = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getString("key_dls_version_info");
            if (!Utils.isEmptyString(dlsText)) {
                tvDlsInfoMsg2.setText(dlsText);
            }

        } else if (match.isVJD == 1) {
            rbDLS.setEnabled(false);
            rbVJDOther.setChecked(true);
            isDLS = false;
            layDLS.setVisibility(View.GONE);
            layVJD.setVisibility(View.VISIBLE);
        }

        // Recomputes which button to show on every edit of the overs-lost field, so the dialog
        // offers either a direct OK or a target calculation.
        edtOversLost.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field changes nothing, so the buttons keep their last state.
                if (!Utils.isEmptyString(edtOversLost.getText().toString())) {
                    // setText fires this watcher again. On the second pass the text begins with
                    // "0", so the prefixing happens only once.
                    if (edtOversLost.getText().toString().startsWith(".")) {
                        edtOversLost.setText("0" + edtOversLost.getText());
                        edtOversLost.setSelection(edtOversLost.length());
                    }
                    lostOver = edtOversLost.getText().toString();

                    // The allowed overs are the revised overs when set, otherwise the match overs.
                    // Both sides are converted with Utils.getOverToBalls before comparing.
                    float overToBalls = Utils.isEmptyString(batMatchDetail.getRevisedOvers()) ? Utils.getOverToBalls(match.overs) : Utils.getOverToBalls(batMatchDetail.getRevisedOvers());
                    float revliseOver = (Utils.getOverToBalls(batMatchDetail.getOversPlayed()) + Utils.getOverToBalls(lostOver));

                    // A target is needed in the second innings, or when overs played plus overs
                    // lost use up exactly the allowed overs. For example, 20 allowed, 12.3 played
                    // and 7.3 lost meet exactly, so the first innings ends and Calculate is shown
                    // instead of OK.
                    if(batMatchDetail.getInning() == 2 || overToBalls == revliseOver){
                        btnOk.setVisibility(View.GONE);
                        btnCalculateTarget.setVisibility(View.VISIBLE);
                    }else{
                        btnOk.setVisibility(View.VISIBLE);
                        btnCalculateTarget.setVisibility(View.GONE);
                        tvRevisedTarget.setVisibility(View.GONE);
                    }

                }
            }
        });

        // Users whose country id is not 1 see a different label on the VJD/other option.
        if (NorviRex.getApp().getCurrentUser().getCountryId()!= 1){
            rbVJDOther.setText(getString(R.string.apply_vjd_other_outside_india));
            Logger.d("apply_vjd_other_outside_india ");
        }

        builderInput.setView(dialogViewInput);

        return builderInput.create();
    }

    /**
     * Posts the match id and the overs-lost text to the get_dls_score call. The response callback
     * fills revisedTarget and shows it, and setDLSTarget later stores that value.
     */
    public final void getRevisedTarget() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("match_id", match.pkMatchId);
        jsonObject.addProperty("over_lost", lostOver);

        Logger.d("request " + jsonObject);
        ApiCallManager.enqueue("get_dls_score", NorviRex.apiClient.getRevisedTarget(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), jsonObject), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The callback can arrive after the dialog is gone. isAdded keeps it from touching
                // detached views or calling getString.
                if (isAdded()) {
                    if (errorResponse == null) {
                        JsonObject jsonObject = (JsonObject) baseResponse.getData();
                        if (jsonObject != null) {
                            Logger.d("jsonObject " + jsonObject.toString());
                            JSONObject jsonRespObject = null;
                            try {
                                // The Gson object is turned into text and re-parsed so optInt can
                                // be used. A missing or non-numeric target becomes 0.
                                jsonRespObject = new JSONObject(jsonObject.toString());
                                revisedTarget = jsonRespObject.optInt("target");
                                tvRevisedTarget.setVisibility(View.VISIBLE);
                                if (revisedTarget > 0) {
                                    float overToBalls = Utils.isEmptyString(batMatchDetail.getRevisedOvers()) ? Utils.getOverToBalls(match.overs) : Utils.getOverToBalls(batMatchDetail.getRevisedOvers());
                                    // The overs shown with the target are the allowed overs minus
                                    // the overs lost. With 20 allowed and 5 lost, the text shows
                                    // 15.
                                    float revliseOver = (overToBalls - Utils.getOverToBalls(lostOver));

                                    tvRevisedTarget.setText(getString(R.string.dls_revised_target_is, "" + revisedTarget, Utils.getBallToOver(revliseOver)));
                                } else {
                                    tvRevisedTarget.setText(getString(R.string.dls_revised_target_error));
                                }
                                // OK is shown even when the target is 0, so setDLSTarget can still
                                // be reached with revisedTarget at 0.
                                btnOk.setVisibility(View.VISIBLE);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    } else {
                        // On an API error only a log line is written, so btnOk stays as it was and
                        // no target is shown.
                        Logger.d("err " + errorResponse);
                    }
                }
            }
        });
    }

    /**
     * Selects the continue option. In the first innings only revised overs are asked for. In the
     * second innings a revised target field is shown as well.
     */
    @OnClick({R.id.viewContinue})
    public void viewContinue(View view) {
        isContinue = true;
        btnOk.setVisibility(View.VISIBLE);
        isEnd = false;
        selectTeamView(view);
        deselectTeamView(viewEnd);
        layEndMain.setVisibility(View.GONE);
        layContinueMain.setVisibility(View.VISIBLE);
        // Clears any winner picked earlier, because continuing an innings has no winner.
        wonTeamMatchScoreId = -1;
        if (currentInning == 1) {
            tvInfoMsgCont.setText(getString(R.string.dl_first_inning_continue_msg));
            layRunCont.setVisibility(View.GONE);
        } else {
            tvInfoMsgCont.setText(getString(R.string.dl_second_inning_continue_msg));
            layRunCont.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Selects the end option. The first innings asks for final overs and a target, while the
     * second innings shows the tie box, the team cards and the winning-margin field.
     */
    @OnClick({R.id.viewEnd})
    public void viewEnd(View view) {
        isContinue = false;
        btnOk.setVisibility(View.VISIBLE);
        isEnd = true;
        selectTeamView(view);
        deselectTeamView(viewContinue);
        layEndMain.setVisibility(View.VISIBLE);
        layContinueMain.setVisibility(View.GONE);
        if (currentInning == 1) {
            tvInfoMsgEnd.setText(getString(R.string.dl_first_inning_end_msg));
            layEndSecond.setVisibility(View.GONE);
            layEndFirst.setVisibility(View.VISIBLE);
        } else {
            layEndSecond.setVisibility(View.VISIBLE);
            layEndFirst.setVisibility(View.GONE);
            tvInfoMsgEnd.setText(getString(R.string.title_select_won_team));

        }

    }

    /**
     * viewTeam1 holds the batting team's card, so picking it records batMatchDetail's id as the
     * winner.
     */
    @OnClick({R.id.viewTeam1})
    public void viewTeam1(View view) {
        wonTeamMatchScoreId = batMatchDetail.getPkMatchDetId();
        selectTeamView(view);
        deselectTeamView(viewTeam2);
    }

    /**
     * viewTeam2 holds the bowling team's card, so picking it records bowlMatchDetail's id as the
     * winner.
     */
    @OnClick({R.id.viewTeam2})
    public void viewTeam2(View view) {
        wonTeamMatchScoreId = bowlMatchDetail.getPkMatchDetId();
        selectTeamView(view);
        deselectTeamView(viewTeam1);
    }

    /**
     * Both option cards reuse a layout with imgPlayer and tvPlayerName. Only the end card's text
     * and icon depend on the innings.
     */
    public final void setSelectionCard() {

        ImageView imgContinue = (ImageView) viewContinue.findViewById(R.id.imgPlayer);
        ImageView imgEnd = (ImageView) viewEnd.findViewById(R.id.imgPlayer);
        TextView tvContinue = (TextView) viewContinue.findViewById(R.id.tvPlayerName);
        TextView tvEnd = (TextView) viewEnd.findViewById(R.id.tvPlayerName);

        tvContinue.setText(getString(R.string.opt_continue_inning));
        tvEnd.setText(getString(currentInning == 1 ? R.string.end_innings : R.string.mnu_title_end_match));

        imgContinue.setImageResource(R.drawable.continue_inning);
        imgEnd.setImageResource(currentInning == 1 ? R.drawable.end_inning : R.drawable.stop_match);

    }

    /**
     * Fills the two team cards from battingTeam and bowlingTeam, loading each logo from its URL
     * through Utils.setImageFromUrl.
     */
    public final void setTeamsCard() {

        ImageView imgTeam1 = (ImageView) viewTeam1.findViewById(R.id.imgPlayer);
        ImageView imgTeam2 = (ImageView) viewTeam2.findViewById(R.id.imgPlayer);
        TextView tvTeam1 = (TextView) viewTeam1.findViewById(R.id.tvPlayerName);
        TextView tvTeam2 = (TextView) viewTeam2.findViewById(R.id.tvPlayerName);

        tvTeam1.setText(battingTeam.getName());
        tvTeam2.setText(bowlingTeam.getName());
        Utils.setImageFromUrl(getActivity(), battingTeam.getTeamLogoUrl(), imgTeam1, false, false, -1, false, null, "m", "team_logo/");
        Utils.setImageFromUrl(getActivity(), bowlingTeam.getTeamLogoUrl(), imgTeam2, false, false, -1, false, null, "m", "team_logo/");

    }

    /**
     * The view must be a CardView containing imgSelected and cvSelectedBackground, or the cast or
     * lookup fails. It is used for both the option cards and the team cards.
     */
    private void selectTeamView(View view) {
        CardView cardView = (CardView) view;
        cardView.setCardBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        view.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        cardView.setCardElevation(10);
    }

    /**
     * Undoes selectTeamView: grey background, hidden markers, and elevation back from 10 to 4.
     */
    private void deselectTeamView(View view) {
        CardView cardView = (CardView) view;
        cardView.setCardBackgroundColor(ContextCompat.getColor(getActivity(), R.color.grayscale10));
        view.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
        cardView.setCardElevation(4);
    }

    /**
     * Within btnOk, "break" leaves the dialog open after a failed check, and "return" follows each
     * dismiss. If neither option card was tapped on the manual path, the tap does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnOk:
                MatchScoreCardActivity activity = (MatchScoreCardActivity) getActivity();
                if(isDLS) {
                    // validateCase5 only checks the form of the overs lost. setDLSTarget does the
                    // bound check against the allowed overs.
                    if (validateCase5()) {
                        setDLSTarget();
                    }
                    return;
                }else if (isContinue) {
                    if (currentInning == 1) {
                        if (!validateCase1())
                            break;

                        // The match is marked as revised manually, which locks the radio choice on
                        // the next opening. In the first innings the reduced overs are also kept
                        // as match.overReduce.
                        match.isVJD = 1;
                        match.overReduce = edtOversCont.getText().toString();
                        caseType = 1;
                        batMatchDetail.setRevisedOvers(edtOversCont.getText().toString());
                        bowlMatchDetail.setRevisedOvers(edtOversCont.getText().toString());
                        insertMatchNoteOverReduce();

                    } else {
                        if (!validateCase2())
                            break;

                        match.isVJD = 1;
                        caseType = 2;
                        batMatchDetail.setRevisedOvers(edtOversCont.getText().toString());
                        // parseInt is reached only after validateCase2 has checked that the field
                        // is non-empty and above the current total.
                        batMatchDetail.setRevisedTarget(Integer.parseInt(edtRunsCont.getText().toString()));
                        bowlMatchDetail.setRevisedOvers(edtOversCont.getText().toString());
                        bowlMatchDetail.setRevisedTarget(Integer.parseInt(edtRunsCont.getText().toString()));
                        insertMatchNoteVJDSecond();

                    }
                    // The match and both score records are written before the activity is told, so
                    // the activity sees the same values that were saved.
                    NorviRex.getApp();
                    NorviRex.database.updateMatch(match.pkMatchId, match.getContentValueForDL());
                    NorviRex.getApp();
                    NorviRex.database.updateMatchInfo(batMatchDetail.getPkMatchDetId(), batMatchDetail.getContentValueForDL());
                    NorviRex.getApp();
                    NorviRex.database.updateMatchInfo(bowlMatchDetail.getPkMatchDetId(), bowlMatchDetail.getContentValueForDL());
                    activity.updateDLrevisedTarget(caseType, match, batMatchDetail, bowlMatchDetail, wonTeamMatchScoreId, 0);
                    Utils.hideKeyboard(getActivity(), view);
                    getDialog().dismiss();
                    return;

                } else if (isEnd) {
                    // match.isVJD is set only after the innings checks pass, just before the
                    // match is saved.
                    int run = 0;
                    // Ending the first innings stores the typed overs and target on both records.
                    // The note is written after the database updates.
                    if (currentInning == 1) {
                        if (!validateCase3())
                            break;

                        caseType = 3;
                        match.isVJD = 1;
                        batMatchDetail.setRevisedOvers(edtOversEnd.getText().toString());
                        batMatchDetail.setRevisedTarget(Integer.parseInt(edtRunsEnd.getText().toString()));
                        bowlMatchDetail.setRevisedOvers(edtOversEnd.getText().toString());
                        bowlMatchDetail.setRevisedTarget(Integer.parseInt(edtRunsEnd.getText().toString()));

                        NorviRex.getApp();
                        NorviRex.database.updateMatch(match.pkMatchId, match.getContentValueForDL());
                        NorviRex.getApp();
                        NorviRex.database.updateMatchInfo(batMatchDetail.getPkMatchDetId(), batMatchDetail.getContentValueForDL());
                        NorviRex.getApp();
                        NorviRex.database.updateMatchInfo(bowlMatchDetail.getPkMatchDetId(), bowlMatchDetail.getContentValueForDL());
                        insertMatchNoteVJDFirst();

                    } else {
                        if (!validateCase4())
                            break;

                        if (cbTie.isChecked()) {
                            // A tie is stored as a target one run above the batting total.
                            int tieScore = batMatchDetail.getTotalRun() + 1;
                            caseType = 4;
                            match.isVJD = 1;
                            batMatchDetail.setRevisedOvers(batMatchDetail.getOversPlayed());
                            bowlMatchDetail.setRevisedOvers(batMatchDetail.getOversPlayed());
                            NorviRex.getApp();
                            NorviRex.database.updateMatch(match.pkMatchId, match.getContentValueForDL());
                            // -1 is the margin value passed to the activity for a tie.
                            run = -1;
                            batMatchDetail.setRevisedTarget(tieScore);
                            bowlMatchDetail.setRevisedTarget(tieScore);
                            NorviRex.getApp();
                            NorviRex.database.updateMatchInfo(batMatchDetail.getPkMatchDetId(), batMatchDetail.getContentValueForDL());
                            NorviRex.getApp();
                            NorviRex.database.updateMatchInfo(bowlMatchDetail.getPkMatchDetId(), bowlMatchDetail.getContentValueForDL());

                        } else {
                            // validateCase4 has already required a margin of at least 1 and a
                            // chosen team on this branch.
                            run = Integer.parseInt(edtRunsWin.getText().toString());
                            // Revised target derived from the winning team and the winning margin
                            int targetRun = 0;
                            // For example, with a batting total of 150, a batting-side win by 5
                            // gives a target of 146, and a bowling-side win by 10 gives 161.
                            if (wonTeamMatchScoreId == batMatchDetail.getPkMatchDetId()) {
                                targetRun = batMatchDetail.getTotalRun() + 1 - run;
                            } else if (wonTeamMatchScoreId == bowlMatchDetail.getPkMatchDetId()) {
                                targetRun = batMatchDetail.getTotalRun() + run + 1;
                            }
                            // A margin at least as large as total + 1 for a batting-side win gives
                            // 0 or less. For example, a total of 20 and a margin of 25 give -4, so
                            // the tap is refused and the dialog stays open.
                            if (targetRun <= 0) {
                                String msg = getString(R.string.error_proper_run);
                                Utils.showToast(getActivity(), msg, 1, true);
                                break;
                            }
                            caseType = 4;
                            match.isVJD = 1;
                            // The innings ends where it stands, so the overs already played become
                            // the revised overs of both records.
                            batMatchDetail.setRevisedOvers(batMatchDetail.getOversPlayed());
                            bowlMatchDetail.setRevisedOvers(batMatchDetail.getOversPlayed());
                            NorviRex.getApp();
                            NorviRex.database.updateMatch(match.pkMatchId, match.getContentValueForDL());
                            batMatchDetail.setRevisedTarget(targetRun);
                            bowlMatchDetail.setRevisedTarget(targetRun);
                            NorviRex.getApp();
                            NorviRex.database.updateMatchInfo(batMatchDetail.getPkMatchDetId(), batMatchDetail.getContentValueForDL());
                            NorviRex.getApp();
                            NorviRex.database.updateMatchInfo(bowlMatchDetail.getPkMatchDetId(), bowlMatchDetail.getContentValueForDL());
                        }

                    }
                    Utils.hideKeyboard(getActivity(), view);
                    // run is 0 for the first innings, -1 for a tie, or the typed margin for a win.
                    activity.updateDLrevisedTarget(caseType, match, batMatchDetail, bowlMatchDetail, wonTeamMatchScoreId, run);
                    getDialog().dismiss();
                    return;
                }

                break;

            case R.id.btnCancel:
                Utils.hideKeyboard(getActivity(), btnCancel);
                getDialog().dismiss();
                break;

            case R.id.btnCalculateTarget:
                if(validateCase5()) {
                    // Re-read here so the request uses the current text even if the watcher's last
                    // run changed nothing.
                    lostOver = edtOversLost.getText().toString();
                    getRevisedTarget();
                }

                break;
        }
    }

    /**
     * Finishes the DLS path using lostOver and revisedTarget. The result depends on whether overs
     * played plus overs lost fall short of or reach the allowed overs.
     */
    public final void setDLSTarget() {
        Utils.hideKeyboard(getActivity(), btnOk);
        MatchScoreCardActivity activity = (MatchScoreCardActivity) getActivity();
        // The allowed overs are the revised overs when set, otherwise the match overs, the same
        // rule the watcher and the response callback use.
        float overToBalls = Utils.getOverToBalls(Utils.isEmptyString(batMatchDetail.getRevisedOvers()) ? match.overs : batMatchDetail.getRevisedOvers());
        float revliseOver = (Utils.getOverToBalls(batMatchDetail.getOversPlayed()) + Utils.getOverToBalls(lostOver));

        // For example, with 20 allowed, 14 played and 7 lost, the sum of 21 exceeds 20, so a toast
        // is shown and nothing is saved.
        if (revliseOver > overToBalls) {
            Utils.showToast(getActivity(), getString(R.string.error_over_lost_not_morethen), 1, true);
            return;
        }

        // Both flags are set here from the comparison, so a value left by an earlier tap on
        // viewContinue or viewEnd does not decide the branch below.
        if (revliseOver < overToBalls) {
            isContinue = true;
            isEnd = false;
        } else {
            isContinue = false;
            isEnd = true;
        }

        Logger.d("isContinue " + isContinue + " isEnd " + isEnd);

        // The new innings length is the allowed overs minus the overs lost. Both the continue and
        // the end branches store it on both records.
        String revilsOver = (Utils.getBallToOver(overToBalls - Utils.getOverToBalls(lostOver)));
        if (isContinue) {
            batMatchDetail.setRevisedOvers(revilsOver);
            bowlMatchDetail.setRevisedOvers(revilsOver);
            match.isDL = 1;
            // The first innings needs no target yet, so only the reduced overs go into
            // match.overReduce. The second innings also stores the server target.
            if (currentInning == 1) {
                caseType = 1;
                match.overReduce = revilsOver;
                insertMatchNoteDLSFirst(revilsOver);

            } else {
                caseType = 2;
                batMatchDetail.setRevisedTarget(revisedTarget);
                bowlMatchDetail.setRevisedTarget(revisedTarget);
                insertMatchNoteDLSSecond(revilsOver);
            }
            NorviRex.getApp();
            NorviRex.database.updateMatch(match.pkMatchId, match.getContentValueForDL());
            NorviRex.getApp();
            NorviRex.database.updateMatchInfo(batMatchDetail.getPkMatchDetId(), batMatchDetail.getContentValueForDL());
            NorviRex.getApp();
            NorviRex.database.updateMatchInfo(bowlMatchDetail.getPkMatchDetId(), bowlMatchDetail.getContentValueForDL());

            NorviRex.getApp();
            // Adds a MatchDLS row recording the batting team, inning, runs, wickets, overs played
            // and overs lost at the moment of the revision.
            NorviRex.database.insert(NorviRexContract.MatchDLS.TABLE, new ContentValues[]{new MatchDLS(match.pkMatchId, batMatchDetail.getFkTeamId(), batMatchDetail.getInning(), batMatchDetail.getTotalRun(), batMatchDetail.getTotalWicket(), batMatchDetail.getOversPlayed(), lostOver).getContentValues()});

            activity.updateDLrevisedTarget(caseType, match, batMatchDetail, bowlMatchDetail, wonTeamMatchScoreId, 0);
            getDialog().dismiss();

        } else {
            if (isEnd) {
                match.isDL = 1;
                batMatchDetail.setRevisedOvers(revilsOver);
                bowlMatchDetail.setRevisedOvers(revilsOver);
                batMatchDetail.setRevisedTarget(revisedTarget);
                bowlMatchDetail.setRevisedTarget(revisedTarget);
                NorviRex.getApp();
                NorviRex.database.updateMatch(match.pkMatchId, match.getContentValueForDL());
                NorviRex.getApp();
                NorviRex.database.updateMatchInfo(batMatchDetail.getPkMatchDetId(), batMatchDetail.getContentValueForDL());
                NorviRex.getApp();
                NorviRex.database.updateMatchInfo(bowlMatchDetail.getPkMatchDetId(), bowlMatchDetail.getContentValueForDL());
                NorviRex.getApp();
                NorviRex.database.insert(NorviRexContract.MatchDLS.TABLE, new ContentValues[]{new MatchDLS(match.pkMatchId, batMatchDetail.getFkTeamId(), batMatchDetail.getInning(), batMatchDetail.getTotalRun(), batMatchDetail.getTotalWicket(), batMatchDetail.getOversPlayed(), lostOver).getContentValues()});

                // For the first innings, run stays 0 and caseType is 3. The winner and margin are
                // only derived in the second innings.
                int run = 0;
                if (currentInning == 1) {
                    caseType = 3;
                } else {
                    // This is the end of a DLS second innings, and revisedTarget is the server
                    // value. If the batting total is one run below it, the result is a tie: run
                    // becomes -1.
                    if (revisedTarget == batMatchDetail.getTotalRun() + 1) {
                        // Here, as in the manual tie, -1 signals a tie to the activity.
                        run = -1;
                        caseType = 4;
                    } else {
                        caseType = 4;
                        // If the batting side reaches the target, it wins by total - target + 1;
                        // for example, target 120 and total 130 give 11. Otherwise the bowling
                        // side wins by target - total - 1; target 120 and total 110 give 9.
                        if (batMatchDetail.getTotalRun() >= revisedTarget) {
                            wonTeamMatchScoreId = batMatchDetail.getPkMatchDetId();
                            run = (batMatchDetail.getTotalRun() - revisedTarget + 1);
                        } else {
                            wonTeamMatchScoreId = bowlMatchDetail.getPkMatchDetId();
                            run = ((revisedTarget - batMatchDetail.getTotalRun()) - 1);
                        }
                    }
                }
                Logger.d("wonTeamMatchScoreId " + wonTeamMatchScoreId + " caseType " + caseType + " run " + run);
                // wonTeamMatchScoreId is only set here in the second-innings non-tie case.
                // Otherwise it keeps its earlier value.
                activity.updateDLrevisedTarget(caseType, match, batMatchDetail, bowlMatchDetail, wonTeamMatchScoreId, run);
                getDialog().dismiss();

            }
        }

    }

    /**
     * Each note method packs a few values into JSON and stores it through insertMatchNoteScorer
     * with its own note-type code. This one records the overs played and the DLS-revised overs for
     * the first innings.
     */
    public final void insertMatchNoteDLSFirst(String revilsOver) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("overs", batMatchDetail.getOversPlayed());
            jsonObject.put("revised_over", revilsOver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NorviRex.getApp();
        NorviRex.database.insertMatchNoteScorer(match, batMatchDetail, jsonObject.toString(), 28);

    }

    /**
     * Records the overs played, the server target and the revised overs for a DLS second-innings
     * continuation.
     */
    public final void insertMatchNoteDLSSecond(String revilsOver) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("overs", batMatchDetail.getOversPlayed());
            jsonObject.put("revised_target", revisedTarget);
            jsonObject.put("revised_over", revilsOver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NorviRex.getApp();
        NorviRex.database.insertMatchNoteScorer(match, batMatchDetail, jsonObject.toString(), 27);

    }

    /**
     * Records the typed reduced overs and the overs played when the first innings continues with
     * fewer overs.
     */
    public final void insertMatchNoteOverReduce() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("reduce_over", edtOversCont.getText().toString());
            jsonObject.put("current_over", batMatchDetail.getOversPlayed());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NorviRex.getApp();
        NorviRex.database.insertMatchNoteScorer(match, batMatchDetail, jsonObject.toString(), 15);

    }

    /**
     * Records the overs played and the typed target and overs when the first innings is ended
     * manually.
     */
    public final void insertMatchNoteVJDFirst() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("current_over", batMatchDetail.getOversPlayed());
            jsonObject.put("revise_target", edtRunsEnd.getText().toString());
            jsonObject.put("revise_over", edtOversEnd.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NorviRex.getApp();
        NorviRex.database.insertMatchNoteScorer(match, batMatchDetail, jsonObject.toString(), 16);

    }

    /**
     * Records the overs played and the typed target and overs when the second innings continues
     * manually.
     */
    public final void insertMatchNoteVJDSecond() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("current_over", batMatchDetail.getOversPlayed());
            jsonObject.put("revise_target", edtRunsCont.getText().toString());
            jsonObject.put("revise_over", edtOversCont.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NorviRex.getApp();
        NorviRex.database.insertMatchNoteScorer(match, batMatchDetail, jsonObject.toString(), 17);

    }

    /**
     * Checks a first-innings reduction. The overs must be non-empty, more than the overs already
     * played, at most the match overs, and of a legal over form.
     */
    public final boolean validateCase1() {
        if (Utils.isEmptyString(edtOversCont.getText().toString())) {
            String msg = getString(R.string.error_reduse_over_blank);
            Utils.showToast(getActivity(), msg, 1, true);
            return false;
        } else if (edtOversCont.getText().toString().equals(".")) {
            String msg = getString(R.string.error_reduce_over_not_valid);
            Utils.showToast(getActivity(), msg, 1, true);
            return false;
        } else if (Double.parseDouble(edtOversCont.getText().toString()) <= Double.parseDouble(batMatchDetail.getOversPlayed())) {
            String msg = getString(R.string.error_reduse_over_not_less);
            Utils.showToast(getActivity(), msg, 1, true);
            return false;
        } else if (Double.parseDouble(edtOversCont.getText().toString()) > Double.parseDouble(match.overs)) {
            String msg = getString(R.string.error_reduse_over_not_less);
            Utils.showToast(getActivity(), msg, 1, true);
            return false;
        }

        // The digit after the point must be 0-5, so 12.6 is refused. "12." splits into a single
        // part and is refused as invalid.
        if (edtOversCont.getText().toString().contains(".")) {
            String[] data = edtOversCont.getText().toString().split("\\.");
            if (data.length > 1 && (Integer.parseInt(data[1]) > 5)) {
                String msg = getString(R.string.error_reduce_over_round);
                Utils.showToast(getActivity(), msg, 1, true);
                return false;
            } else if (data.length == 1) {
                String msg = getString(R.string.error_reduce_over_not_valid);
                Utils.showToast(getActivity(), msg, 1, true);
                return false;
            }
        }

        return true;
    }

    /**
     * Checks a second-innings continuation. Both overs and target must be filled, the target must
     * exceed the current total, and the overs must lie above the overs played and not above the
     * match overs.
     */
    public final boolean validateCase2() {
        if (!Utils.isEmptyString(edtOversCont.getText().toString()) && !Utils.isEmptyString(edtRunsCont.getText().toString())) {

            // A target equal to or below the runs already scored is refused. With 150 scored, 150
            // fails and 151 passes.
            if(Integer.parseInt(edtRunsCont.getText().toString()) <= batMatchDetail.getTotalRun()){
                String msg = getString(R.string.error_revised_target_not_less);
                Utils.showToast(getActivity(), msg, 1, true);
                return false;
            }else if (edtOversCont.getText().toString().equals(".")) {
                String msg = getString(R.string.error_reduce_over_not_valid);
                Utils.showToast(getActivity(), msg, 1, true);
                return false;
            }else if (Double.parseDouble(edtOversCont.getText().toString()) <= Double.parseDouble(batMatchDetail.getOversPlayed())) {
                String msg = getString(R.string.error_revised_over_not_less);
                Utils.showToast(getActivity(), msg, 1, true);
                return false;
            } else if (Double.parseDouble(edtOversCont.getText().toString()) > Double.parseDouble(match.overs)) {
                String msg = getString(R.string.error_revised_over_not_more);
                Utils.showToast(getActivity(), msg, 1, true);
                return false;
            }
            if (edtOversCont.getText().toString().contains(".")) {
                String[] data = edtOversCont.getText().toString().split("\\.");
                if (data.length > 1 && (Integer.parseInt(data[1]) > 5)) {
                    String msg = getString(R.string.error_reduce_over_round);
                    Utils.showToast(getActivity(), msg, 1, true);
                    return false;
                } else if (data.length == 1) {
                    String msg = getString(R.string.error_reduce_over_not_valid);
                    Utils.showToast(getActivity(), msg, 1, true);
                    return false;
                }
            }
        } else {
            String msg = getString(R.string.error_reduce_over_or_run_blank);
            Utils.showToast(getActivity(), msg, 1, true);
            return false;
        }
        return true;

    }

    /**
     * Checks a first-innings end. Overs and target must be filled, the overs must not exceed the
     * match overs and must be above 0, the target must be at least 1, and the overs must have a
     * legal form.
     */
    public final boolean validateCase3() {
        if (Utils.isEmptyString(edtOversEnd.getText().toString()) || Utils.isEmptyString(edtRunsEnd.getText().toString())) {
            String msg = getString(R.string.error_reduce_over_or_run_blank);
            Utils.showToast(getActivity(), msg, 1, true);
            return false;
        } else if (edtOversEnd.getText().toString().equals(".")) {
            String msg = getString(R.string.error_reduce_over_not_valid);
            Utils.showToast(getActivity(), msg, 1, true);
            return false;
        } else if (Double.parseDouble(edtOversEnd.getText().toString()) > Double.parseDouble(match.overs)) {
            String msg = getString(R.string.error_reduse_over_not_more);
            Utils.showToast(getActivity(), msg, 1, true);
            return false;
        } else if (Integer.parseInt(edtRunsEnd.getText().toString()) < 1) {
            String msg = getString(R.string.error_reduce_run_not_more);
            Utils.showToast(getActivity(), msg, 1, true);
            return false;
        } else if (Double.parseDouble(edtOversEnd.getText().toString()) <= 0) {
            String msg = getString(R.string.error_reduce_over_not_valid);
            Utils.showToast(getActivity(), msg, 1, true);
            return false;
        } else if (edtOversEnd.getText().toString().contains(".")) {
            String[] data = edtOversEnd.getText().toString().split("\\.");
            if (data.length > 1 && (Integer.parseInt(data[1]) > 5)) {
                String msg = getString(R.string.error_reduce_over_round);
                Utils.showToast(getActivity(), msg, 1, true);
                return false;
            } else if (data.length == 1) {
                String msg = getString(R.string.error_reduce_over_not_valid);
                Utils.showToast(getActivity(), msg, 1, true);
                return false;
            }
        }
        return true;

    }

    /**
     * A tie needs no further input. Otherwise the margin must be at least 1 and a team must be
     * chosen, so a value of -1 or 0 in wonTeamMatchScoreId fails.
     */
    public final boolean validateCase4() {
        if (cbTie.isChecked()) {
            return true;
        }
        if (Utils.isEmptyString(edtRunsWin.getText().toString())) {
            String msg = getString(R.string.error_win_run_blank);
            Utils.showToast(getActivity(), msg, 1, true);
            return false;
        } else if (Integer.parseInt(edtRunsWin.getText().toString()) < 1) {
            String msg = getString(R.string.error_win_run_blank);
            Utils.showToast(getActivity(), msg, 1, true);
            return false;
        } else if (wonTeamMatchScoreId < 1) {
            String msg = getString(R.string.error_win_select_team);
            Utils.showToast(getActivity(), msg, 1, true);
            return false;
        }
        return true;
    }

    /**
     * Checks only that overs lost are present and in the x.0-x.5 form. The upper bound is checked
     * in setDLSTarget.
     */
    public final boolean validateCase5() {
        if (Utils.isEmptyString(edtOversLost.getText().toString())) {
            String msg = getString(R.string.error_over_lost);
            Utils.showToast(getActivity(), msg, 1, true);
            return false;
        }

        if (edtOversLost.getText().toString().contains(".")) {
            String[] data = edtOversLost.getText().toString().split("\\.");
            if (data.length > 1 && (Integer.parseInt(data[1]) > 5)) {
                String msg = getString(R.string.error_reduce_over_round);
                Utils.showToast(getActivity(), msg, 1, true);
                return false;
            } else if (data.length == 1) {
                String msg = getString(R.string.error_reduce_over_not_valid);
                Utils.showToast(getActivity(), msg, 1, true);
                return false;
            }
        }
        return true;
    }


    /**
     * Adds the dialog with commitAllowingStateLoss, so calling this after the host has saved its
     * state does not throw, but the add is then not kept in that saved state.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * Rejects any edit whose resulting text does not fully match the pattern, so the field can
     * never hold more digits than allowed on either side of the point.
     */
    public class DecimalDigitsInputFilter implements InputFilter {

        /**
         * Built once per filter in the constructor and reused for every keystroke.
         */
        public Pattern mPattern;

        public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
            // The pattern is built from the two counts. With (3, 1) it reads
            // "[0-9]{0,3}+((\.[0-9]{0,1})?)||(\.)?", and the empty alternative between the two
            // bars also matches an empty string.
            mPattern = Pattern.compile("[0-9]{0," + digitsBeforeZero + "}+((\\.[0-9]{0," + digitsAfterZero + "})?)||(\\.)?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // The pattern is tested against the text that would result from this edit. Returning
            // "" drops the inserted characters, and returning null keeps them as typed.
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
            // matches() needs the whole text to fit. With 3 and 1, typing 4 after "12.3" gives
            // "12.34", which fails and is dropped, while deleting down to "" or typing a lone "."
            // is kept, which is why the validators check for ".".
            Matcher matcher = mPattern.matcher(result);
            if (!matcher.matches()) {
                return "";
            }

            return null;
        }

    }

}
