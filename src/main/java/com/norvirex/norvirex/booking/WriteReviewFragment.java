/*
 * Shows a dialog for rating and reviewing an ecosystem entry, writing a reply, or editing an
 * existing rating, set up from its arguments bundle in onCreateDialog. The OK button runs
 * validate, then either updateRating in edit mode or giveRatingCall otherwise. Each of these shows
 * a progress dialog and enqueues a tagged API call, and onStop cancels both tags. On success the
 * dialog closes and the ReviewListener resolved in onCreate hears of a reply or a review, chosen
 * by isReply. The isReply and isEdit flags are set during dialog creation and read later by the
 * click and callback paths.
 */
package com.norvirex.norvirex.booking;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.flashbar.Flashbar;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ReviewListener;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.GiveRating;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.RatingReviewModel;
import com.google.android.datatransport.runtime.scheduling.constants.SharedKeys;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import org.json.JSONObject;

public class WriteReviewFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Static, so one value is shared by every instance of the fragment.
     */
    public static String dialogTitle;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.ratingBar)
    AppCompatRatingBar ratingBar;
    @BindView(R.id.edtReviewMessage)
    EditText edtReviewMessage;
    @BindView(R.id.tvNote)
    TextView tvNote;
    public int width;
    public int ecosystemId;
    public int ratingId;
    public String ecosystemType = "";
    public ReviewListener reviewListener;
    @BindView(R.id.tvMatchNote)
    TextView tvMatchNote;
    @BindView(R.id.tvReviewTitle)
    TextView tvReviewTitle;
    /**
     * Turned on only by the "is_tournament_edit" argument; it routes OK to updateRating instead of
     * giveRatingCall.
     */
    public boolean isEdit = false;
    public RatingReviewModel ratingReviewModel;
    public boolean isReply = false;

    /**
     * Sets no arguments, yet onCreateDialog reads every value from getArguments(), so callers must
     * attach a bundle before showing the dialog.
     */
    public static WriteReviewFragment newInstance(String dialogTile) {
        WriteReviewFragment frag = new WriteReviewFragment();
        WriteReviewFragment.dialogTitle = dialogTile;
        return frag;
    }

    private void giveRatingCall() {
        final Dialog dialog = Utils.showProgress(getActivity(), true);
        GiveRating giveRating = new GiveRating(ratingBar.getRating(), ecosystemType, ecosystemId, ratingId, edtReviewMessage.getText().toString().trim(), -1);
        Logger.d("request " + giveRating.toString());

        // The "giveRate" tag is what onStop cancels, so a request still pending when the fragment
        // stops gets no callback.
        ApiCallManager.enqueue("giveRate", NorviRex.apiClient.giveRate(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), giveRating), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                // The response can arrive after the fragment is detached; all UI work is skipped
                // in that case.
                if (isAdded()) {
                    Utils.hideProgress(dialog);
                    if (err != null) {
                        Logger.d("err " + err);

                        // On error the dialog closes first and the message is shown on the
                        // activity's snackbar instead.
                        dismiss();
                        Utils.showSnackBar(getActivity(), Flashbar.Gravity.BOTTOM, 5000L, "", err.getMessage(), 1, true, "", null, "", null);
                        return;
                    }

                    Logger.d("giveRate " + baseResponse);

                    try {

                        if (getDialog() != null)
                            getDialog().dismiss();


                        // A null data value or one that is not a JsonObject throws here, is caught
                        // below, and the listener is then not notified.
                        JsonObject responseObj = (JsonObject) baseResponse.getData();

                        JSONObject mainDataObject = new JSONObject(responseObj.toString());
                        if (reviewListener != null) {
                            if (isReply)
                                reviewListener.onSuccessfulReply();
                            else
                                reviewListener.onSuccessfulReview();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void updateRating() {
        final Dialog dialog = Utils.showProgress(getActivity(), true);
        JsonObject request = new JsonObject();
        request.addProperty("rating", ratingBar.getRating());
        // Unlike giveRatingCall, the comment is sent untrimmed, and ratingId and ecosystemType go
        // as separate call arguments.
        request.addProperty("comment", edtReviewMessage.getText().toString());
        ApiCallManager.enqueue("updateRating", NorviRex.apiClient.updateRating(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), ratingId, ecosystemType, request), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);
                if (err != null) {
                    Logger.d("err " + err);
                    // On error the dialog stays open with only a toast, so the user can retry the
                    // edit.
                    Utils.showToast(getActivity(), err.getMessage(), 1, true);
                    return;
                }

                Logger.d("updateRating " + baseResponse);

                try {
                    if (getDialog() != null)
                        getDialog().dismiss();
                    JsonObject responseObj = (JsonObject) baseResponse.getData();
                    JSONObject mainDataObject = new JSONObject(responseObj.toString());
                    if (reviewListener != null) {
                        if (isReply)
                            reviewListener.onSuccessfulReply();
                        else
                            reviewListener.onSuccessfulReview();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private boolean validate() {

        if (isReply && !Utils.isEmpty(edtReviewMessage)) {
            Utils.showToast(getActivity(), "Please write comment", 1, true);
            return false;
        }

        // Only new reviews and edits need a rating above zero; replies hide the rating bar and
        // skip this check.
        if (!isReply && ratingBar.getRating() <= 0) {
            Utils.showToast(getActivity(), "Please give rating", 1, true);
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden before any button is handled.
        if (getActivity() != null)
            Utils.hideKeyboard(getActivity(), edtReviewMessage);
        switch (view.getId()) {
            case R.id.btnCancel:
                getDialog().dismiss();
                break;
            case R.id.btnOk:
                if (validate()) {
                    if (isEdit)
                        updateRating();
                    else
                        giveRatingCall();
                }
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
        try {

            // The listener is taken from the target fragment, then the parent fragment, then the
            // activity; a host that does not implement ReviewListener makes the dialog fail on
            // creation.
            if (getTargetFragment() != null) {
                reviewListener = (ReviewListener) getTargetFragment();
            } else if (getParentFragment() != null) {
                reviewListener = (ReviewListener) getParentFragment();
            } else {
                reviewListener = (ReviewListener) getActivity();
            }

        } catch (ClassCastException e) {
            throw new ClassCastException("Calling Fragment must implement InsightsFilter");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();

        View rootView = inflater.inflate(R.layout.raw_rate_review, null);
        ButterKnife.bind(this, rootView);

        Bundle args = getArguments();

        // Requires arguments: a fragment shown without a bundle throws a NullPointerException
        // here.
        ecosystemId = args.getInt("ecosystemId", 0);
        ecosystemType = args.getString("ecosystemType", "");

        tvTitle.setText(args.getString("dialog_title"));
        tvReviewTitle.setText(args.getString("categoryName"));
        // Without the key, isReply keeps its default of false.
        if(args.containsKey(SharedKeys.isReplyKey)) {
            isReply = args.getBoolean(SharedKeys.isReplyKey, false);
        }

        // Without the key, ratingId stays at its field default of 0.
        if(args.containsKey("ratingId")) {
            ratingId = args.getInt("ratingId",-1);
        }
        // The match note shows only for these four types, compared case-insensitively; "umpire"
        // shows it, while "PLAYER" hides it.
        if (ecosystemType.toUpperCase().equalsIgnoreCase("UMPIRE") ||
                ecosystemType.toUpperCase().equalsIgnoreCase("SCORER") ||
                ecosystemType.toUpperCase().equalsIgnoreCase("COMMENTATOR") ||
                ecosystemType.toUpperCase().equalsIgnoreCase("GROUND")) {
            tvMatchNote.setVisibility(View.VISIBLE);
        } else {
            tvMatchNote.setVisibility(View.GONE);
        }

        // Comes after the type check, so reply mode hides the match note even for the four types
        // above.
        if (isReply) {
            tvMatchNote.setVisibility(View.GONE);
            tvReviewTitle.setVisibility(View.GONE);
            ratingBar.setVisibility(View.GONE);
            tvNote.setVisibility(View.GONE);
            edtReviewMessage.setHint(R.string.write_your_reply);
            btnOk.setText(R.string.btn_submit_reply);
        }

        // If the parcelable is missing, the exception is caught and the fields stay empty, but
        // isEdit remains true.
        boolean isTournamentEdit = args.getBoolean("is_tournament_edit", false);
        if (isTournamentEdit) {
            tvMatchNote.setVisibility(View.GONE);
            isEdit = true;
            try {
                ratingReviewModel = args.getParcelable("extra_popup_data");
                // The rating is truncated to whole stars, so a stored 3.5 shows as 3.
                ratingBar.setRating(ratingReviewModel.getRating().intValue());
                edtReviewMessage.setText(ratingReviewModel.getComment());
                edtReviewMessage.setSelection(edtReviewMessage.getText().length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        width = getActivity().getResources().getDisplayMetrics().widthPixels;
        // 30% of the screen width in pixels; for example, 1080 becomes 324.
        width = 30 * width / 100;
        builder.setView(rootView);

        // Keep the rating at one star or more
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

                if (ratingBar.getRating() < 1) {
                    ratingBar.setRating(1);
                }
            }
        });

        return builder.create();
    }


    @Override
    public void onStop() {
        // Cancels both tagged requests so that no callback arrives once the dialog is no longer
        // visible.
        ApiCallManager.cancelCall("giveRate");
        ApiCallManager.cancelCall("updateRating");
        super.onStop();
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(this, tag);
        // Allowing state loss lets the dialog show after the host has saved its state, without an
        // exception; the dialog may then be missing after the host is restored.
        ft.commitAllowingStateLoss();
    }
}
