/*
 * Shows a match's commentary in a child CommentaryDetailFragment, filtered by two spinners: one
 * picks an innings (a team plus an inning number) and one picks a commentary type. The host calls
 * setData with the innings list. setPagerAdapter stores it, setDataInSpinner sorts, dedupes and
 * labels the innings and picks teamId and inning, and setDataWithDelay then passes teamId, inning
 * and the wicket and boundary filters to the child. Both spinner listeners and the delayed
 * runnables read and write these shared fields. onCreateView must run before setData, because it
 * binds the views and sets fragmentManager.
 */
package com.norvirex.norvirex.scorecard;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.CommentaryDetailFragment;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.marketplace.OnCallBackResponse;
import com.norvirex.norvirex.model.MatchInning;
import com.norvirex.norvirex.model.PromotionAdModel;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Desc: This fragment is to show live commentary
 */

public class CommentaryFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    @BindView(R.id.rel_error)
    RelativeLayout relError;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.layNoInternet)
    LinearLayout layNoInternet;
    @BindView(R.id.btnTryAgain)
    Button btnTryAgain;
    /**
     * Read from the host activity's intent extra "match_id", defaulting to 0. It is passed to the
     * child in its argument bundle and in every commentary API call.
     */
    public int matchId;
    /**
     * The raw innings list last given to setPagerAdapter, which is the same list object that
     * setDataInSpinner sorts in place.
     */
    public ArrayList matchInning = new ArrayList<>();
    public int currentInning;
    /**
     * teamId and inning identify the innings currently shown. They are set by setDataInSpinner and
     * by the team spinner listener, and read by replaceFragment and setDataWithDelay.
     */
    public int teamId;
    public int inning;
    public FragmentManager fragmentManager;

    @BindView(R.id.spinnerTeamName)
    Spinner spinnerTeamName;
    @BindView(R.id.spinnerCommentaryType)
    Spinner spinnerCommentaryType;
    /**
     * Created once and kept, by setPagerAdapter or setDataWithDelay, whichever runs first. Null
     * means no child fragment has been placed yet.
     */
    public CommentaryDetailFragment commentaryDetailFragmentFull;
    /**
     * Filter flags for the commentary API: "1" turns the filter on and null turns it off. At most
     * one of the two is set.
     */
    public String wicket;
    public String boundary;
    public int matchInnings;
    /**
     * Set to false each time the team spinner gets a new adapter, so the first selection callback
     * that follows is skipped instead of calling the API.
     */
    public boolean isSetSpinner = false;
    /**
     * Lets the type spinner skip its first onItemSelected callback, which the initial adapter and
     * setSelection(0) cause rather than the user.
     */
    public boolean initSpinListener = true;
    public List commentaryTypeList = new ArrayList<>();
    /**
     * The last commentary type index picked, 0 by default. setPagerAdapter reuses it, so refreshed
     * data keeps the user's filter.
     */
    public int position = 0;

    @BindView(R.id.cardPromotionalBanner)
    CardView cardPromotionalBanner;
    @BindView(R.id.imgMiddleAdBanner)
    AppCompatImageView imgMiddleAdBanner;
    /**
     * Stays null until banner data arrives. The banner click handler does nothing while it is
     * null.
     */
    public PromotionAdModel promotionAdModel;
    /**
     * Fetches promotion data for a placement and parses the JSON object stored under that
     * placement key into promotionAdModel. The banner card is made visible only when the model has
     * non-empty media. isAdded is checked again inside the callback, because the fragment may be
     * detached by the time the response arrives.
     */
    private void getPromotionalBanner(String placementName) {
        if (isAdded()) {
            CommonUtilsKt.getBrandPromotionData(requireActivity(), placementName, new OnCallBackResponse() {
                @Override
                public void doOnSuccess(Object response) {
                    try {
                        if (isAdded()) {
                            JSONObject body = ((BaseResponse) response).getJsonObject();
                            if (body.has(placementName)) {
                                if (body.optJSONObject(placementName) != null) {
                                    Gson gson = new Gson();

                                    promotionAdModel = gson.fromJson(Objects.requireNonNull(body.optJSONObject(placementName)).toString(), PromotionAdModel.class);
                                    if (promotionAdModel != null) if (!Utils.isEmptyString(promotionAdModel.getMedia())) {
                                        cardPromotionalBanner.setVisibility(View.VISIBLE);
                                        Utils.setImageFromUrl(getActivity(), promotionAdModel.getMedia(), imgMiddleAdBanner, true, false, -1, false,
                                                null, "", "");
                                        // When the brand flag is 1, this display path passes 1, 0
                                        // to setBrandPromotionViewAndClick, while the click
                                        // handler passes 0, 1.
                                        if (promotionAdModel.isBrandPromotion() == 1) {
                                            CommonUtilsKt.setBrandPromotionViewAndClick(requireActivity(), promotionAdModel, placementName, 1, 0);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // A malformed payload is rethrown as an unchecked exception, so it is not
                        // absorbed here.
                        throw new RuntimeException(e);
                    }
                }

                @Override
                public void doOnError(Object message) {
                }
            });
        }
    }

    /**
     * Called from onCreateView after view binding, since every line here touches a bound view or
     * the resources.
     */
    private void initComponent() {
        // The child manager keeps the detail fragment inside this fragment's layContainer and
        // scopes its back stack to it.
        fragmentManager = getChildFragmentManager();

        relError.setVisibility(View.GONE);

        // The listener is attached before the adapter, so the adapter's initial selection reaches
        // onItemSelected and is consumed there through initSpinListener.
        spinnerCommentaryType.setOnItemSelectedListener(this);
        // Arrays.asList gives a fixed-size list backed by the resource array. The entry order must
        // match the type indexes 0 to 3 handled in onItemSelected.
        commentaryTypeList = Arrays.asList(getResources().getStringArray(R.array.arrayCommentaryTypes));

        setSpinnerAdapter(spinnerCommentaryType, commentaryTypeList, 0);

        // The placement name "match_commentary" must match the one setData requests, so that
        // clicks and display refer to the same promotion.
        cardPromotionalBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (promotionAdModel != null) {
                    CommonUtilsKt.handlePromotionRedirection(requireActivity(), promotionAdModel, "match_commentary");
                    if (promotionAdModel.isBrandPromotion() == 1) {
                        CommonUtilsKt.setBrandPromotionViewAndClick(requireActivity(), promotionAdModel, "match_commentary", 0, 1);
                    }
                }
            }
        });
    }

    /**
     * Hides the no-internet layout before showing the WebView, so a retry after an offline error
     * clears that layout.
     */
    private void loadUrl(WebView v, String url) {
        layNoInternet.setVisibility(View.GONE);
        v.setVisibility(View.VISIBLE);
        v.loadUrl(url);
    }

    /**
     * Only btnTryAgain is handled. When offline it shows the error bar and the no-internet layout.
     * When online, it takes no further action.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnTryAgain:
                if (!Utils.isNetworkAvailable(getActivity())) {
                    CommonUtilsKt.showBottomErrorBar(getActivity(), getString(R.string.alert_no_internet_found));
                    layNoInternet.setVisibility(View.VISIBLE);
                    return;
                }

                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The views must be bound before initComponent runs, because initComponent dereferences
        // the bound fields.
        View rootView = inflater.inflate(R.layout.fragment_commentary, container, false);
        ButterKnife.bind(this, rootView);
        matchId = getActivity().getIntent().getIntExtra("match_id", 0);
        initComponent();

        return rootView;
    }


    /**
     * Receives callbacks only from the type spinner, because the team spinner gets its own
     * anonymous listener in setDataInSpinner.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if (initSpinListener) {
            initSpinListener = false;
            return;
        }
        switch (adapterView.getId()) {
            case R.id.spinnerTeamName: {
                break;
            }

            case R.id.spinnerCommentaryType: {
                // Index 1 leaves wicket and boundary unchanged, because setDataWithDelay sends
                // type 1 to setOverData, which does not take those filters. For example, picking
                // index 3 sets wicket to null and boundary to "1", and the child receives
                // setData(teamId, inning, null, "1", false).
                position = i;
                /**
                 * 0 -> all commentary
                 * 1 -> over commentary
                 * 2 -> only wickets commentary
                 * 3 -> only fours/six
                 */

                if (i == 0) {
                    wicket = null;
                    boundary = null;
                } else if (i == 2) {
                    wicket = "1";
                    boundary = null;
                } else if (i == 3) {
                    wicket = null;
                    boundary = "1";
                }
                // There is no delay here. If the child does not exist yet, setDataWithDelay
                // creates it first.
                setDataWithDelay(i, false, false);
                break;
            }

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }


    @Override
    public void onStop() {
        // Cancels any pending request under the "get_mini_score_" tag when the fragment leaves the
        // screen.
        ApiCallManager.cancelCall("get_mini_score_");
        super.onStop();
    }

    /**
     * Keeps every navigation inside the same WebView instead of handing it to another app.
     */
    public class myWebClient extends WebViewClient {


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
            // Let the user decide whether to continue despite the certificate error
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            // The dialog is built from getActivity(), so it needs the fragment to be attached when
            // the SSL error arrives.
            builder.setMessage(R.string.notification_error_ssl_cert_invalid);
            builder.setPositiveButton(R.string.btn_continue, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.proceed();
                }
            });
            builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });

            final AlertDialog dialog = builder.create();
            dialog.show();
        }

        /**
         * This overload loads the requested URL straight away, without the connectivity check the
         * string overload makes. Returning true stops the WebView from loading it a second time.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            view.loadUrl(request.getUrl().toString());
            return true;
        }

        /**
         * This overload returns true in every case, so nothing loads when the activity is gone or
         * the device is offline. When offline, the error bar and the no-internet layout are shown
         * instead.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (getActivity() != null) {
                Uri uri = Uri.parse(url);
                if (Utils.isNetworkAvailable(getActivity())) {
                    loadUrl(view, url);
                } else {
                    CommonUtilsKt.showBottomErrorBar(getActivity(), getString(R.string.alert_no_internet_found));
                    layNoInternet.setVisibility(View.VISIBLE);
                }
            }
            return true;
        }
    }


    /**
     * set pager adapter for inning
     */
    public void setData(ArrayList matchInning, int matchInnings, int currentInning, boolean isUpdateIconAnimation, int matchType) {
        // Rebuilds the spinner and the child data first, then requests the banner again on every
        // call.
        setPagerAdapter(matchInning, matchInnings, currentInning, isUpdateIconAnimation, matchType);
        getPromotionalBanner("match_commentary");
    }

    /**
     * Builds the team spinner from the innings list and chooses teamId, inning and the spinner
     * position for currentInning. The labels and matchInningSorted are built in the same order, so
     * a spinner index maps straight to a MatchInning.
     */
    public final void setDataInSpinner(ArrayList inningList, int matchInnings, int currentInning, int matchType) {
        ArrayList spinnerMatchInning = new ArrayList<>();
        List spinnerMatchTeamName = new ArrayList<>();
        ArrayList<MatchInning> matchInningSorted = new ArrayList<MatchInning>();

        // Sorts the caller's list in place by ascending inning number.
        Collections.sort(inningList, new Comparator<MatchInning>() {
            public int compare(MatchInning d1, MatchInning d2) {
                return d1.getInning() - d2.getInning();
            }
        });

        // For matchType 1 the current inning starts at 2 and is raised below to the highest inning
        // present. For example, innings 1, 2, 3 and 4 give currentInning 4.
        if (matchType == 1) {
            currentInning = 2;
        }

        /**
	        Remove same entries
         */
        for (MatchInning matchInning : (ArrayList<MatchInning>) inningList) {
            // Keeps the first entry for each (teamId, inning) pair. Because the list is already
            // sorted, the kept entries stay in inning order.
            boolean isNeedToAdd = true;
            for (MatchInning localInning : matchInningSorted) {
                if (localInning.getTeamId() == matchInning.getTeamId() && localInning.getInning() == matchInning.getInning()) {
                    isNeedToAdd = false;
                    break;
                }
            }
            if (isNeedToAdd) {
                matchInningSorted.add(matchInning);
            }
        }

        for (MatchInning matchInning : matchInningSorted) {
            spinnerMatchTeamName.add(matchInning.getTeamName());
            Logger.d("inning number " + matchInning.getInning() + " team " + matchInning.getTeamName());
            // for match type 1 the current inning is the highest inning present
            if (matchType == 1 && currentInning < matchInning.getInning()) {
                currentInning = matchInning.getInning();
            }
        }

        try {
            // If no entry has currentInning, pos stays 0 and teamId and inning keep their earlier
            // values.
            int pos = 0;
            for (int i = 0; i < matchInningSorted.size(); i++) {
                if (matchInningSorted.get(i).getInning() == currentInning) {
                    teamId = matchInningSorted.get(i).getTeamId();
                    inning = matchInningSorted.get(i).getInning();
                    pos = i;
                    break;
                }
            }
            // A running number for the extra innings, increased after each odd-indexed label so
            // that both teams share the same number.
            int positionInnerSpeicalSo = 1;
            if (matchInningSorted.size() > 0) {
                // The second team is added only once a second entry exists.
                if (matchInnings == 1) {
                    spinnerMatchInning.add(spinnerMatchTeamName.get(0));
                    if (spinnerMatchTeamName.size() > 1) {
                        spinnerMatchInning.add(spinnerMatchTeamName.get(1));
                    }

                } else {
                    if (matchType == 1) {
                        // innings after the first two are labelled " SO " with a running number
                        for (int i = 0; i < spinnerMatchTeamName.size(); i++) {
                            if (i < 2) {
                                spinnerMatchInning.add(spinnerMatchTeamName.get(i));
                            } else {
                                if (i % 2 == 0) {
                                    spinnerMatchInning.add(spinnerMatchTeamName.get(i) + " SO " + positionInnerSpeicalSo);
                                } else {
                                    spinnerMatchInning.add(spinnerMatchTeamName.get(i) + " SO " + positionInnerSpeicalSo);
                                    positionInnerSpeicalSo++;
                                }
                            }
                        }

                    } else {
                        // test
                        spinnerMatchInning.add(spinnerMatchTeamName.get(0) + " 1st innings");
                        // With only one entry, get(1) throws. The catch below absorbs it, and the
                        // team spinner is then not given an adapter.
                        spinnerMatchInning.add(spinnerMatchTeamName.get(1) + " 1st innings");
                        if (spinnerMatchTeamName.size() > 2) {
                            spinnerMatchInning.add(spinnerMatchTeamName.get(2) + " 2nd innings");
                        }
                        if (spinnerMatchTeamName.size() > 3) {
                            spinnerMatchInning.add(spinnerMatchTeamName.get(3) + " 2nd innings");
                        }
                    }
                }
                Logger.d("inning position .. " + pos);
                // The spinner opens on the innings found for currentInning.
                setSpinnerAdapter(spinnerTeamName, spinnerMatchInning, pos);
                // The reset happens after setSelection, so the selection callback that follows
                // reaches the new listener and is skipped there.
                isSetSpinner = false;

                spinnerTeamName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        //call api
                        if (!isSetSpinner) {
                            isSetSpinner = true;
                            return;
                        }

                        // Looks up the innings by the same index as its label, then calls the API
                        // that matches the type spinner's current selection.
                        MatchInning mInning = matchInningSorted.get(i);
                        teamId = mInning.getTeamId();
                        inning = mInning.getInning();
                        Logger.d("onItemSelected team id " + teamId);
                        Logger.d("onItemSelected team bane " + mInning.getTeamName());
                        Logger.d("onItemSelected inning " + inning);
                        if (commentaryDetailFragmentFull != null) {
                            // The wicket and boundary filters are set again here, so they stay in
                            // step with the type spinner even if they were changed elsewhere.
                            if (spinnerCommentaryType.getSelectedItemPosition() == 0) {
                                wicket = null;
                                boundary = null;
                                commentaryDetailFragmentFull.getCommentaryApi(matchId, teamId, inning, wicket, boundary, false);
                            } else if (spinnerCommentaryType.getSelectedItemPosition() == 1) {
                                commentaryDetailFragmentFull.getOverCommentaryApi(matchId, teamId, inning);
                            } else if (spinnerCommentaryType.getSelectedItemPosition() == 2) {
                                wicket = "1";
                                boundary = null;
                                commentaryDetailFragmentFull.getCommentaryApi(matchId, teamId, inning, wicket, boundary, false);
                            } else if (spinnerCommentaryType.getSelectedItemPosition() == 3) {
                                wicket = null;
                                boundary = "1";
                                commentaryDetailFragmentFull.getCommentaryApi(matchId, teamId, inning, wicket, boundary, false);
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                Logger.d("pos selection " + pos);
            }
        } catch (Exception e) {
            // Any exception leaves the spinner as it was and is only printed.
            e.printStackTrace();
        }
    }

    /**
     * Sends the current teamId and inning to the child: type 1 goes to setOverData, and every
     * other type goes to setData with the wicket and boundary filters. With isDelay, the call is
     * posted 1000 ms later on the current thread's looper. The runnable reads the fields when it
     * runs, so changes made during that second are used.
     */
    public final void setDataWithDelay(int commenTaryType, boolean isDelay, boolean isUpdateIconAnimation) {
        // Creates and attaches the child fragment on first use, so the calls below always have a
        // target.
        if (commentaryDetailFragmentFull == null) {
            commentaryDetailFragmentFull = new CommentaryDetailFragment();
            replaceFragment(commentaryDetailFragmentFull);
        }
        if (commenTaryType == 1) {
            if (isDelay) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // set only commentary overs id
                        if (commentaryDetailFragmentFull != null) {
                            commentaryDetailFragmentFull.setOverData(teamId, inning);
                        }
                    }
                }, 1000);
            } else {
                if (commentaryDetailFragmentFull != null) {
                    commentaryDetailFragmentFull.setOverData(teamId, inning);
                }
            }
        } else {
            Logger.d("isDelay " + isDelay);
            if (isDelay) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (commentaryDetailFragmentFull != null) {
                            commentaryDetailFragmentFull.setData(teamId, inning, wicket, boundary, isUpdateIconAnimation);
                        }
                    }
                }, 1000);
            } else {
                if (commentaryDetailFragmentFull != null) {
                    commentaryDetailFragmentFull.setData(teamId, inning, wicket, boundary, isUpdateIconAnimation);
                }
            }
        }
    }

    public final void setPagerAdapter(ArrayList inningList, int matchInnings, int currnetInning, boolean isUpdateIconAnimation, int matchType) {
        Logger.d("setPagerAdapter " + currnetInning);
        Logger.d("setPagerAdapter set spinner" + currnetInning);
        // currentInning, matchInning and matchInnings are stored before setDataInSpinner runs.
        currentInning = currnetInning;
        matchInning = inningList;
        this.matchInnings = matchInnings;
        // Must run before the bundle below is built, because it sets the teamId and inning that
        // the bundle carries.
        setDataInSpinner(inningList, matchInnings, currnetInning, matchType);
        // On the first call the child is created and the data is delayed by 1000 ms. Later calls
        // update the existing child at once.
        if (commentaryDetailFragmentFull == null) {
            commentaryDetailFragmentFull = new CommentaryDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("match_id", matchId);
            bundle.putInt("teamId", teamId);
            bundle.putInt("current_inning", inning);
            commentaryDetailFragmentFull.setArguments(bundle);
            replaceFragment(commentaryDetailFragmentFull);
            setDataWithDelay(position, true, isUpdateIconAnimation);
        } else {
            setDataWithDelay(position, false, isUpdateIconAnimation);
        }

    }

    /**
     * Puts matchId, teamId and inning into the fragment's arguments, replacing any set before, and
     * shows it in layContainer. Each call adds a back stack entry. commitAllowingStateLoss lets
     * this run even after the host has saved its state.
     */
    public final void replaceFragment(Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putInt("match_id", matchId);
        bundle.putInt("teamId", teamId);
        bundle.putInt("current_inning", inning);
        fragment.setArguments(bundle);
        fragmentManager.beginTransaction().replace(R.id.layContainer, fragment).addToBackStack(null).commitAllowingStateLoss();
    }

    /**
     * Does nothing when the list is null or empty, or when the fragment is detached, so the
     * spinner keeps its earlier adapter and visibility. The position must be a valid index into
     * listData.
     */
    public final void setSpinnerAdapter(Spinner spinner, List listData, int position) {
        try {
            if (listData != null && listData.size() > 0 && getActivity() != null) {
                spinner.setVisibility(View.VISIBLE);

                ArrayAdapter<String> adapterBat = new ArrayAdapter<String>(getActivity(), R.layout.raw_spinner_item_chart, listData);
                adapterBat.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item);
                spinner.setAdapter(adapterBat);
                spinner.setSelection(position);
                Logger.d("inning position " + position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshData() {
        // Forwards the refresh only when the child exists and is attached.
        if (commentaryDetailFragmentFull != null && commentaryDetailFragmentFull.isAdded()) {
            commentaryDetailFragmentFull.refreshData();
        }
    }
}
