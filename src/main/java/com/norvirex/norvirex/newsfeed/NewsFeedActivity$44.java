/*
 * Handles the reply to a player highlights access check. If the activity is finishing, nothing
 * happens. An error is logged and shown in a bottom error bar. Otherwise the reply is mapped to an
 * AiHighlightsPurchase: when payment is required a purchase dialog is shown, else the highlight
 * video player is opened with the purchase data. Both routes pass the source tag app open.
 */
package com.norvirex.norvirex.newsfeed;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.norvirex.HighlightVideoPlayerActivity;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.AiHighlightsPurchase;
import com.norvirex.norvirex.scorecard.AiHighlightsPurchaseDialogFragment;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import org.chromium.support_lib_boundary.util.constants.SharedStrings;
import org.json.JSONException;

class NewsFeedActivity$44 extends CallbackAdapter {
    public final NewsFeedActivity newsFeedActivity;

    public NewsFeedActivity$44(NewsFeedActivity newsFeedActivity) {
        this.newsFeedActivity = newsFeedActivity;
    }

    @Override
    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
        // Stops before any UI work, since a dialog, error bar or new activity would otherwise be
        // shown on an activity that is going away.
        if (this.newsFeedActivity.isFinishing()) {
            return;
        }

        if (errorResponse != null) {
            Logger.d(new StringBuilder().append("err checkPlayerHighlightsAccess ")
                    .append(errorResponse).toString());
            CommonUtilsKt.showBottomErrorBar(this.newsFeedActivity, errorResponse.getMessage());
        } else {
            try {
                // Logs the reply JSON, or the missing-response text when baseResponse is null.
                Logger.d(new StringBuilder().append("checkPlayerHighlightsAccess Response ")
                        .append((baseResponse != null)
                                ? baseResponse.getJsonObject() : SharedStrings.missingResponseText).toString());

                AiHighlightsPurchase aiHighlightsPurchase = new Gson()
                        .fromJson(baseResponse.getJsonObject().toString(), AiHighlightsPurchase.class);
                // Only a value of exactly 1 shows the purchase dialog; 0 or any other number opens
                // the player directly.
                if (aiHighlightsPurchase.isPaymentRequired().intValue() == 1) {
                    FragmentManager supportFragmentManager = this.newsFeedActivity.getSupportFragmentManager();
                    AiHighlightsPurchaseDialogFragment aiHighlightsPurchaseDialogFragment =
                            AiHighlightsPurchaseDialogFragment.Companion.newInstance(aiHighlightsPurchase, "app open");
                    // Style 1 is DialogFragment.STYLE_NO_TITLE and theme 0 keeps the default
                    // theme; setCancelable(true) lets the user cancel the dialog.
                    aiHighlightsPurchaseDialogFragment.setStyle(1, 0);
                    aiHighlightsPurchaseDialogFragment.setCancelable(true);
                    aiHighlightsPurchaseDialogFragment.show(supportFragmentManager, "fragment_alert");
                } else {
                    Intent intent = new Intent(this.newsFeedActivity, HighlightVideoPlayerActivity.class);
                    // The player receives the whole parsed purchase object as an extra, so
                    // AiHighlightsPurchase must be storable in an Intent.
                    intent.putExtra("extra_player_highlight", aiHighlightsPurchase);
                    intent.putExtra("extra_from_scource", "app open");
                    this.newsFeedActivity.startActivity(intent);
                }
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }
    }
}
