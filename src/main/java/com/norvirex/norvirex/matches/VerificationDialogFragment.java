/*
 * Drives phone or email verification of a team player as a bottom sheet with three screens, chosen
 * by the "dialogtype" argument: send a code, enter the code, or explain why verification is
 * needed. onCreateView reads the country code, number, name, player and team from the arguments
 * into fields and wires buttons for the chosen screen. sendOtpClick and verifyOtpClick build a
 * JSON body whose keys and values both pass through AESUtils.encrypt, then enqueue the call under
 * a tag that onStop cancels. A successful send replaces this sheet with a new code-entry sheet
 * built from the same arguments. A successful verify dismisses it and asks the hosting
 * TeamProfileActivity to reload the player.
 */
package com.norvirex.norvirex.matches;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norvirex.android.util.AESUtils;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.VerifyOtpRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.login.EditPlayerProfileActivity;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamPlayers;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import retrofit2.Call;

public class VerificationDialogFragment extends BottomSheetDialogFragment {

    public final String TAG = getClass().getSimpleName();

    public Button btnUnderstood;

    public Context mContext;
    /**
     * Holds a DialogType name, matched in onCreateView against each constant's toString.
     */
    public String mdialogType = "";
    public LinearLayout lnrSendOtpView, lnrVerifyOtpView;
    public String userName = "", mobile, countryCode, countryId;
    public Button btnSendVerification, btnWhyVerify, btnChangeNumber, btnDone;
    public TextView tvTitle, tvVerificationMsg, tvMobileNumber;
    public EditText etCode, etEmail;
    public TextInputLayout ilCode, ilEmail;
    public TextView btnHaveOtp;
    /**
     * Read from the "Selected Player" argument. Its primary login type picks the phone path when 0
     * and the email path otherwise, so the send and verify screens need it present.
     */
    public TeamPlayers teamPlayer;
    public Team team;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     */
    public static VerificationDialogFragment newInstance(DialogType param1) {
        // Only the type is stored here. Callers opening the send or verify screen must also add
        // the player, team, country and number keys, while the why screen reads none of them.
        VerificationDialogFragment fragment = new VerificationDialogFragment();
        Bundle args = new Bundle();
        args.putString("dialogtype", param1.toString());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because a dialog fragment's style has to be chosen before its dialog is
        // built.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mdialogType = getArguments().getString("dialogtype");

        // Clears the window's own background so that only the inflated layout's background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCancelable(true);

        countryCode = getArguments().getString("countryCode");
        countryId = getArguments().getString("countryId");
        mobile = getArguments().getString("number");
        userName = getArguments().getString("name");
        // The same "Selected Player" and "team_name" keys are passed on to
        // EditPlayerProfileActivity below.
        teamPlayer = getArguments().getParcelable("Selected Player");
        team = getArguments().getParcelable("team_name");

        View view = inflater.inflate(R.layout.raw_dialog_fragment_verificationcode, container);
        view.setBackgroundResource(R.color.grayscale10);

        // Send screen: shows the send-code panel and hides the code-entry panel of the shared
        // layout.
        if (mdialogType.equals(DialogType.SENDVERIFICATIONCODE.toString())) {
            view = inflater.inflate(R.layout.raw_dialog_fragment_verificationcode, container);
            btnSendVerification = view.findViewById(R.id.btnSendVerification);
            btnChangeNumber = view.findViewById(R.id.btnChangeNumber);
            btnHaveOtp = view.findViewById(R.id.btnHaveOtp);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvVerificationMsg = view.findViewById(R.id.tvMessage);
            tvMobileNumber = view.findViewById(R.id.tvMobileNumber);
            lnrSendOtpView = view.findViewById(R.id.lnrSendOtpView);
            lnrVerifyOtpView = view.findViewById(R.id.lnrVerifyOtpView);
            lnrSendOtpView.setVisibility(View.VISIBLE);
            lnrVerifyOtpView.setVisibility(View.GONE);

            tvVerificationMsg.setText(tvVerificationMsg.getText().toString());

            // Login type 0 shows the country code and number, and any other type shows the
            // player's email with the button relabelled for changing the email.
            if(teamPlayer.getPrimaryLoginType() == 0) {
                tvMobileNumber.setText(countryCode + " " + mobile);
            } else {
                tvMobileNumber.setText(teamPlayer.getEmail());
                tvMobileNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                btnChangeNumber.setText(R.string.change_email);
            }
            tvTitle.setText(R.string.verify_player);

            btnSendVerification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Passing true closes this sheet once the code-entry sheet opens after a
                    // successful send.
                    sendOtpClick(countryCode, mobile, true);
                }
            });

            btnHaveOtp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes straight to code entry without sending a new code, closing this sheet.
                    openVerifyOtpDialog(true);
                }
            });

            btnChangeNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet closes first, and the editor starts with request code 22 only when
                    // the host is TeamProfileActivity; with any other host nothing is launched.
                    dismiss();
                    Intent intent = new Intent(getActivity(), EditPlayerProfileActivity.class);
                    intent.putExtra("Selected Player", teamPlayer);
                    intent.putExtra("team_name", team);
                    if (getActivity() instanceof TeamProfileActivity) {
                        ((TeamProfileActivity) getActivity()).startActivityForResult(intent, 22);
                    }
                }
            });

        } else {

            // Code-entry screen: reuses the same layout with the panels' visibility swapped.
            if (mdialogType.equals(DialogType.VERIFYOTP.toString())) {
                view = inflater.inflate(R.layout.raw_dialog_fragment_verificationcode, container);
                tvTitle = view.findViewById(R.id.tvTitle);
                tvVerificationMsg = view.findViewById(R.id.tvMessage);
                btnWhyVerify = view.findViewById(R.id.btnWhyVerify);
                btnDone = view.findViewById(R.id.btnDone);
                // The resend button is stored in btnSendVerification so that both screens send
                // through sendOtpClick.
                btnSendVerification = view.findViewById(R.id.btnResend);
                ilCode = view.findViewById(R.id.ilCode);
                etCode = view.findViewById(R.id.etCode);
                ilEmail = view.findViewById(R.id.ilEmail);
                etEmail = view.findViewById(R.id.etEmail);

                lnrSendOtpView = view.findViewById(R.id.lnrSendOtpView);
                lnrVerifyOtpView = view.findViewById(R.id.lnrVerifyOtpView);
                lnrSendOtpView.setVisibility(View.GONE);
                lnrVerifyOtpView.setVisibility(View.VISIBLE);

                tvTitle.setText(R.string.enter_otp);

                if(teamPlayer.getPrimaryLoginType() == 0) {
                    // The phone or email string is both the format argument of the message and the
                    // part passed to Utils.getSpanTextSingle.
                    tvVerificationMsg.setText(Utils.getSpanTextSingle(getActivity(), getString(R.string.verify_player_otp_msg, countryCode + " " + mobile), countryCode + " " + mobile));
                } else {
                    tvVerificationMsg.setText(Utils.getSpanTextSingle(getActivity(), getString(R.string.verify_player_otp_msg, teamPlayer.getEmail()), teamPlayer.getEmail()));
                    // For email the code is typed into etEmail, which is the field validate and
                    // verifyOtpClick read on that path.
                    ilCode.setVisibility(View.GONE);
                    ilEmail.setVisibility(View.VISIBLE);
                }

                btnDone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stops here when the visible code field is blank after trimming, leaving
                        // focus on it.
                        if(!validate()) {
                            return;
                        }

                        Utils.hideKeyboard(getActivity(), v);

                        verifyOtpClick(countryCode, mobile);
                    }
                });

                btnSendVerification.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendOtpClick(countryCode, mobile, true);
                    }
                });

                btnWhyVerify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        // This instance carries only the type, which is all the why screen reads.
                        VerificationDialogFragment dialogFragment = VerificationDialogFragment.newInstance(DialogType.WHYVERIFY);
                        dialogFragment.show(getActivity().getSupportFragmentManager(), "Dialog Fragment");

                    }
                });

                etCode.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(android.widget.TextView v, int actionId, KeyEvent event) {
                        // The keyboard's Done action runs the Done button, so it goes through the
                        // same validation and request.
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            btnDone.performClick();
                            return true;
                        }
                        return false;
                    }
                });

                etEmail.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(android.widget.TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            btnDone.performClick();
                            return true;
                        }
                        return false;
                    }
                });
            } else {
                //why verification
                view = inflater.inflate(R.layout.raw_dialog_fragment_why_verify, container);
                btnUnderstood = (Button) view.findViewById(R.id.btnUnderstood);
                btnUnderstood.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        }
        return view;
    }

    @Override
    public void onStop() {
        // Cancels both tags so no request started here can complete after the sheet stops.
        ApiCallManager.cancelCall("resend_otp");
        ApiCallManager.cancelCall("verify_otp");
        super.onStop();
    }

    public final void openVerifyOtpDialog(boolean isCloseDialog) {
        VerificationDialogFragment dialogFragment = VerificationDialogFragment.newInstance(DialogType.VERIFYOTP);
        // Reuses this fragment's argument Bundle with only the type overwritten, so the new sheet
        // gets the same country code, number, name, player and team.
        Bundle arg = getArguments();
        arg.putString("dialogtype", DialogType.VERIFYOTP.toString());
        dialogFragment.setArguments(arg);
        dialogFragment.setCancelable(true);
        dialogFragment.show(getActivity().getSupportFragmentManager(), "Dialog Fragment");

        // Passing false keeps this sheet open under the new one.
        if (isCloseDialog) {
            dismiss();
        }
    }

    public void sendOtpClick(String countryCode, String mobile, boolean isCloseDialog) {
        final ProgressDialog progressDialog = Utils.showProgress(getActivity(), getString(R.string.please_wait), false);
        Call<JsonObject> call;

        // Phone users send mobile, country code and country id, while email users send email in
        // place of mobile.
        if(teamPlayer.getPrimaryLoginType() == 0) {
            JsonObject jsonObject = new JsonObject();
            try {
                jsonObject.addProperty(AESUtils.encrypt("mobile"), AESUtils.encrypt(mobile));
                jsonObject.addProperty(AESUtils.encrypt("country_code"), AESUtils.encrypt(countryCode));
                jsonObject.addProperty(AESUtils.encrypt("country_id"), AESUtils.encrypt(countryId));
            } catch (Exception e) {
            }

            // Both branches include Utils.udid for the activity as the first argument of the call.
            call = NorviRex.apiClient.resendOtpV2(Utils.udid(getActivity()), jsonObject);
        } else {
            JsonObject jsonObject = new JsonObject();
            try {
                jsonObject.addProperty(AESUtils.encrypt("email"), AESUtils.encrypt(teamPlayer.getEmail()));
                jsonObject.addProperty(AESUtils.encrypt("country_code"), AESUtils.encrypt(countryCode));
                jsonObject.addProperty(AESUtils.encrypt("country_id"), AESUtils.encrypt(countryId));
            } catch (Exception e) {
            }

            call = NorviRex.apiClient.resendOtpViaEmailV2(Utils.udid(getActivity()), jsonObject);
        }

        // The "resend_otp" tag is the one onStop cancels.
        ApiCallManager.enqueue("resend_otp",call, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errResponse, BaseResponse baseResponse) {
                // Returns early once the fragment is detached, since getActivity and dismiss need
                // an attached fragment.
                if (!isAdded()) {
                    return;
                }
                Utils.hideProgress(progressDialog);

                if (errResponse != null) {
                    Utils.showToast(getActivity(), errResponse.getMessage(), 1, true);
                    return;
                }

                Logger.d("verify otp response: %s", baseResponse);
                // A successful response is expected to carry a JSON object with a "message"
                // string, which is shown as a toast.
                JsonObject data = (JsonObject) baseResponse.getData();
                String message = data.get("message").getAsString();
                Utils.showToast(getActivity(), message, 2, false);

                // The close flag chosen by the caller is passed on, so the sheet is replaced only
                // when the caller asked for it.
                openVerifyOtpDialog(isCloseDialog);
            }
        });
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Commits with state loss allowed, so showing after the host has saved its state does not
        // throw; both show calls in this class go through here.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * Validate input data
     */
    public boolean validate() {

        // Checks only the field visible for the login type. For example "  " trims to empty, so
        // validation fails and focus moves to that field. A non-empty value clears that field's
        // error state.
        if(teamPlayer.getPrimaryLoginType() == 0) {
            if (etCode.getText().toString().trim().isEmpty()) {
                etCode.requestFocus();
                return false;
            }
            ilCode.setErrorEnabled(false);
        } else {
            if (etEmail.getText().toString().trim().isEmpty()) {
                etEmail.requestFocus();
                return false;
            }
            ilEmail.setErrorEnabled(false);
        }

        return true;
    }

    public void verifyOtpClick(String countryCode, String mobile) {
        Call<JsonObject> call;

        final ProgressDialog progressDialog = Utils.showProgress(getActivity(), getString(R.string.verifying_otp), false);

        // The phone body adds the pseudo id from app preferences and an is_auto_read_sms flag of 0
        // to the country code, mobile and trimmed code.
        if(teamPlayer.getPrimaryLoginType() == 0) {
            VerifyOtpRequest verifyOtpRequest = new VerifyOtpRequest(countryCode,
                    mobile, etCode.getText().toString(),
                    PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getString("key_pseudo_id"));

            JsonObject jsonObject = new JsonObject();
            try {
                jsonObject.addProperty(AESUtils.encrypt("country_code"), AESUtils.encrypt(countryCode));
                jsonObject.addProperty(AESUtils.encrypt("mobile"), AESUtils.encrypt(mobile));
                jsonObject.addProperty(AESUtils.encrypt("otp"), AESUtils.encrypt(etCode.getText().toString().trim()));

                jsonObject.addProperty(AESUtils.encrypt("sudo_id"), AESUtils.encrypt(PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getString("key_pseudo_id")));
                jsonObject.addProperty(AESUtils.encrypt("is_auto_read_sms"), AESUtils.encrypt(String.valueOf(0)));
            } catch (Exception e) {
                e.printStackTrace();
            }

            call = NorviRex.apiClient.verifyOtpV2(Utils.udid(getActivity()), null, jsonObject);
        } else {
            VerifyOtpRequest verifyOtpRequest = new VerifyOtpRequest();
            verifyOtpRequest.setEmailData(countryCode, mobile, teamPlayer.getEmail(), etEmail.getText().toString());

            JsonObject jsonObject = new JsonObject();
            try {
                jsonObject.addProperty(AESUtils.encrypt("country_code"), AESUtils.encrypt(countryCode));
                jsonObject.addProperty(AESUtils.encrypt("mobile"), AESUtils.encrypt(mobile));
                jsonObject.addProperty(AESUtils.encrypt("email"), AESUtils.encrypt(teamPlayer.getEmail()));
                jsonObject.addProperty(AESUtils.encrypt("otp"), AESUtils.encrypt(etEmail.getText().toString().trim()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            call = NorviRex.apiClient.verifyOtpViaEmailV2(Utils.udid(getActivity()), jsonObject);
        }

        // The "verify_otp" tag is the one onStop cancels.
        ApiCallManager.enqueue("verify_otp", call, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errResponse, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }
                Utils.hideProgress(progressDialog);
                if (errResponse != null) {
                    Utils.showToast(getActivity(), errResponse.getMessage(), 1, true);
                    return;
                }

                Logger.d("verify otp response: %s", baseResponse);
                JsonObject data = (JsonObject) baseResponse.getData();
                // After dismissing, the host is cast to TeamProfileActivity, so this sheet must be
                // shown from that activity.
                dismiss();
                ((TeamProfileActivity) getActivity()).getTeamPlayer(team, 0);
            }
        });
    }
}
