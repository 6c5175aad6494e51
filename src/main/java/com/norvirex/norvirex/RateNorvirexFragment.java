/*
 * Shows a rating dialog with scores 1–6 in a six-column grid and 7–10 in a four-column grid;
 * picking a score in one grid clears the selection in the other. The positive button runs validate
 * and then setUserRating, which sends the score and message through ApiCallManager under the
 * "set_rating" tag; onStop cancels that same tag. On an error reply, or on success with a score of
 * 6 or less, the code opens a WhatsApp share, writes the rating preferences and dismisses the
 * dialog. On success with a score above 6 it hides the dialog and shows a rate-us alert instead.
 * The negative button only records the current time, turns the rating flag off and dismisses.
 */
package com.norvirex.norvirex;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class RateNorvirexFragment extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.recycleRatting1)
    RecyclerView recycleRatting1;

    @BindView(R.id.recycleRatting2)
    RecyclerView recycleRatting2;

    @BindView(R.id.btnPositive)
    Button btnOk;
    @BindView(R.id.btnNegative)
    Button btnCancel;

    @BindView(R.id.edtMsg)
    EditText edtMsg;

    /**
     * Each adapter holds its own selected position, starting at -1. Every click in one grid sets
     * the other grid's adapter to -1, so after any click at most one of the two has a selection.
     */
    public RattingOptionsAdapter optionsAdapter1;
    public RattingOptionsAdapter optionsAdapter2;
    public int matchCount;
    /**
     * Static, so every newInstance call overwrites it for all instances, not just the one
     * returned.
     */
    public static String dialogTitle;
    /**
     * The list index is the grid position, so a position maps straight to a score: position 2 in
     * rateData1 is 3, and position 2 in rateData2 is 9.
     */
    public ArrayList rateData1;
    public ArrayList rateData2;

    public static RateNorvirexFragment newInstance(String title) {
        RateNorvirexFragment f = new RateNorvirexFragment();
        dialogTitle = title;
        return f;
    }

    @Override
    public void onStop() {

        // Cancels a request still pending under the tag that setUserRating uses, so a reply does
        // not arrive for a stopped fragment.
        ApiCallManager.cancelCall("set_rating");
        super.onStop();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with no parent because the AlertDialog hosts the view once builder.setView runs
        // below.
        View rowView = inflater.inflate(R.layout.raw_rate_norvirex_fragmant, null);
        // The bound fields stay null until this call, so it must come before the listener setup
        // that follows.
        ButterKnife.bind(this, rowView);

        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        // The column counts match the list sizes, so each grid lays its scores out in a single
        // row.
        GridLayoutManager gridlayout1 = new GridLayoutManager(getActivity(), 6);
        GridLayoutManager gridlayout2 = new GridLayoutManager(getActivity(), 4);
        recycleRatting1.setLayoutManager(gridlayout1);

        recycleRatting2.setLayoutManager(gridlayout2);

        rateData1 = new ArrayList();
        for (int i = 1; i <= 6; i++) {
            rateData1.add(i);
        }
        rateData2 = new ArrayList();

        for (int i = 7; i <= 10; i++) {
            rateData2.add(i);
        }

        optionsAdapter1 = new RattingOptionsAdapter(getActivity(), R.layout.raw_rate_options_buttons, rateData1);
        recycleRatting1.setAdapter(optionsAdapter1);
        recycleRatting1.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {


                // A low score (1–6) needs a written message, so the message box is shown and the
                // positive button's label is changed.
                optionsAdapter1.setSelectedPosition(position);
                // optionsAdapter2 is assigned later in this method, but clicks can only arrive
                // after the dialog is shown, so it is set by then.
                optionsAdapter2.setSelectedPosition(-1);

                edtMsg.setVisibility(View.VISIBLE);
                btnOk.setText(getString(R.string.btn_whatsapp_now));
            }

        });

        optionsAdapter2 = new RattingOptionsAdapter(getActivity(), R.layout.raw_rate_options_buttons, rateData2);
        recycleRatting2.setAdapter(optionsAdapter2);
        recycleRatting2.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // A high score needs no message, so any text typed earlier is cleared;
                // setUserRating then sends "-" in its place.
                edtMsg.setVisibility(View.GONE);
                edtMsg.setText("");

                optionsAdapter2.setSelectedPosition(position);
                optionsAdapter1.setSelectedPosition(-1);

                btnOk.setText(getString(R.string.btn_love_it));
            }

        });


        builder.setView(rowView);
        return builder.create();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Requires an arguments bundle to have been set; if the "match" key is absent, getInt
        // returns 0.
        matchCount = getArguments().getInt("match");
        Logger.d("matchCount " + matchCount);
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Committing while allowing state loss lets show run after the host has saved its state
        // without throwing, but the dialog may then be lost when the host is restored.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btnPositive:

                if (validate()) {
                    setUserRating();
                }

                break;
            case R.id.btnNegative:
                // Stores the current time under the first-launch rating key and turns the rating
                // flag off before dismissing.
                PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putLong(AppConstants.KEY_RATING_DATE_FISRT_LAUNCH, System.currentTimeMillis());
                PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putBoolean(AppConstants.KEY_RATING_ENABLE, false);

                getDialog().dismiss();
                break;
        }
    }

    /**
     * Nothing selected gives a toast and false. A high score gives true with no message check. A
     * low score with a message that is blank after trimming gives a toast and false. Any other
     * case gives true.
     */
    private boolean validate() {
        if (optionsAdapter1.getSelectedPosition() == -1 && optionsAdapter2.getSelectedPosition() == -1) {
            Utils.showToast(getActivity(), getString(R.string.error_select_ratting), 1, true);
            return false;
        } else if (optionsAdapter2.getSelectedPosition() != -1) {
            return true;
        } else if (Utils.isEmptyString(edtMsg.getText().toString().trim())) {
            Utils.showToast(getActivity(), getString(R.string.error_ratting_msg), 1, true);
            return false;
        }

        return true;

    }

    /**
     * Does nothing unless the fragment is attached. "Later" stores the time and disables rating.
     * "Sure" also sets the don't-show flag and calls Utils.rateApp. Both buttons then dismiss the
     * hidden rating dialog if it still exists.
     */
    private void showRateAlert() {
        if (isAdded()) {
            View.OnClickListener rateUsListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.btnNegative:
                            if (isAdded()) {
                                PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putLong(AppConstants.KEY_RATING_DATE_FISRT_LAUNCH, System.currentTimeMillis());
                                PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putBoolean(AppConstants.KEY_RATING_ENABLE, false);
                                if (getDialog() != null) {
                                    getDialog().dismiss();
                                }
                            }
                            break;
                        case R.id.btnPositive:
                            if (isAdded()) {
                                PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putBoolean(AppConstants.KEY_RATING_DONT_SHOW, true);
                                PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putLong(AppConstants.KEY_RATING_DATE_FISRT_LAUNCH, System.currentTimeMillis());
                                PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putBoolean(AppConstants.KEY_RATING_ENABLE, false);

                                Utils.rateApp(getActivity());

                                if (getDialog() != null) {
                                    getDialog().dismiss();
                                }
                            }
                            break;
                    }
                }
            };

            // Uses hide rather than dismiss, so the fragment and its dialog stay alive and the
            // alert's listener can dismiss them later.
            getDialog().hide();

            Utils.ShowRateUsAlertCustom(getActivity(), R.drawable.rate_us_graphic, getString(R.string.rateus_title), getString(R.string.rate_us_msg), getString(R.string.sure),
                    getString(R.string.btn_later), true, rateUsListener);

        }

    }


    /**
     * Relies on validate having passed, so at least one adapter has a selection. If adapter 1 has
     * none, adapter 2's is used: position 1 there gives rateData2.get(1) = 8.
     */
    public final void setUserRating() {
        int ratingCount;
        if (optionsAdapter1.getSelectedPosition() == -1) {
            ratingCount = (int) rateData2.get(optionsAdapter2.getSelectedPosition());

        } else {
            ratingCount = (int) rateData1.get(optionsAdapter1.getSelectedPosition());
        }

        // A final copy, so the anonymous callback below can read the score.
        final int finalRatingCount = ratingCount;

        // An empty message is sent as "-". This emptiness check does not trim, unlike the one in
        // validate.
        ApiCallManager.enqueue("set_rating", NorviRex.apiClient.setUserRattingForApp(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(), String.valueOf(ratingCount),
                Utils.isEmptyString(edtMsg.getText().toString()) ? "-" : edtMsg.getText().toString()), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // The reply can arrive after the fragment has been detached, when getActivity and
                // getString can no longer be used, so nothing runs unless it is still added.
                if (isAdded()) {
                    if (err != null) {
                        Logger.d("err " + err);
                        Utils.showToast(getActivity(), err.getMessage(), 1, true);

                        // Even when the request fails, the rating is still shared to WhatsApp, the
                        // preferences are updated and the dialog is closed, just as on a low-score
                        // success.
                        Utils.startShareWhatsAppStatus(getActivity(), getString(R.string.review_ratting_whatsapp_msg, String.valueOf(finalRatingCount), edtMsg.getText().toString(), "12.9(454)", Utils.getMyCurrentDateTime())
                                , getString(R.string.whatsapp_number, AppConstants.NPS_WHATSAPP_NUMBER));

                        PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putBoolean(AppConstants.KEY_RATING_ENABLE, false);
                        PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putLong(AppConstants.KEY_RATING_DATE_FISRT_LAUNCH, System.currentTimeMillis());
                        if (getDialog() != null) {
                            getDialog().dismiss();
                        }
                    } else {
                        try {

                            // Only scores 7–10 from the second grid exceed 6 and lead to the
                            // rate-us alert; scores 1–6 go to WhatsApp.
                            if (finalRatingCount > 6) {
                                showRateAlert();
                            } else {
                                Utils.startShareWhatsAppStatus(getActivity(), getString(R.string.review_ratting_whatsapp_msg, String.valueOf(finalRatingCount), edtMsg.getText().toString(), "12.9(454)", Utils.getMyCurrentDateTime())
                                        , getString(R.string.whatsapp_number, AppConstants.NPS_WHATSAPP_NUMBER));

                                PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putBoolean(AppConstants.KEY_RATING_ENABLE, false);
                                PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putLong(AppConstants.KEY_RATING_DATE_FISRT_LAUNCH, System.currentTimeMillis());

                                if (getDialog() != null) {
                                    getDialog().dismiss();
                                }
                            }

                        } catch (Exception e) {
                            // If an exception is thrown before the dismiss, the rating dialog
                            // stays open and only the stack trace is printed.
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }
}
