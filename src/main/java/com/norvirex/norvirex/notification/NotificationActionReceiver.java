/*
 * Helpers for acting on a notification button, all driven by the push data map that the messaging
 * service packs under filter_data_list. One sends the accept or reject answer for an in-app
 * scoring request to the API. Others share the pushed item, cancel a notification by id, and open
 * the screen that matches the push type. AsyncTaskRunner reads the data from a received intent,
 * fetches the photo on a background thread, and then shares it on the main thread.
 */
package com.norvirex.norvirex.notification;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.NorviRexClient;
import com.norvirex.norvirex.api.RequestHeaderInterceptor;
import com.norvirex.norvirex.api.ServiceGenerator;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

import org.json.JSONException;

public class NotificationActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    /**
     * Accept or reject scoring in app request
     *
     * @param acceptOrRejectRequest
     * @param isAccept
     * @param context
     */
    public void acceptOrRejectScoringInAppRequest(final int acceptOrRejectRequest, final int isAccept, final Context context) {
        // A new client with a header interceptor is built for each call, and the device id and
        // access token are passed as separate call arguments.
        NorviRexClient apiClient = ServiceGenerator.createService(NorviRexClient.class, new RequestHeaderInterceptor(context));

        JsonObject params = new JsonObject();
        params.addProperty("scoring_inapp_request_id", acceptOrRejectRequest);
        // is_accept is sent as the integer it is given, not as a boolean.
        params.addProperty("is_accept", isAccept);

        Logger.d("acceptOrRejectScoringInAppRequest request -- " + params);

        ApiCallManager.enqueue("acceptOrRejectScoringInAppRequest", apiClient.acceptOrRejectScoringInAppRequest(Utils.udid(context), NorviRex.getApp().getAccessToken(), params), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse response) {
                // Only the outcome is logged: the response JSON on success and the error message
                // on failure. Nothing is shown to the user.
                if (null == errorResponse) {
                    try {
                        Logger.d("acceptOrRejectScoringInAppRequest  " + response.getJsonObject().toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return;
                } else {
                    Logger.d("acceptOrRejectScoringInAppRequest ERROR " + errorResponse.getMessage());
                }
            }
        });
    }

    public final void shareNotification(Context context, Bitmap bitmap, HashMap data) {
        String shareMessage = "";
        // ADMIN_NEWSFEED builds the message from the body plus a share_feed link to the feed id.
        // Other types send the push's share_message as given, which is null when that key is
        // missing.
        if (((String) data.get("type")).equalsIgnoreCase("ADMIN_NEWSFEED")) {
            String url = "https://sports-app.example/cricketfeed/" + (String) data.get("id");
            String body = (String) data.get("body");

            // Spaces in the id become hyphens in the shared link.
            String imageURL = url.replace(" ", "-");
            if (!Utils.isEmptyString(imageURL)) {
                shareMessage = body + "\n" + context.getString(R.string.share_feed, imageURL);
            }
        } else {
            shareMessage = (String) data.get("share_message");
        }

        String shareType = "text/plain";
        // With a bitmap the share is sent as an image together with the text; without one it is
        // sent as plain text.
        if (bitmap != null) {
            shareType = "image/*";
        }

        //share data
        Utils.startShare(context, bitmap, shareType, "Share via", shareMessage, true, "News share", (String) data.get("body"));
    }

    public final void removeNotification(NotificationManager notificationManager, int id, Context context) {
        // A null manager skips both cancelling the notification and closing the shade.
        if (null != notificationManager) {
            // The notification is always cancelled; the shade is closed only below API 31, as from
            // API 31 ACTION_CLOSE_SYSTEM_DIALOGS is restricted for apps.
            notificationManager.cancel(id);
            if (Build.VERSION.SDK_INT < 31) {
                context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
            }
        }
    }

    /**
     * Derives the target the same way sendNotification does for a tap: type, sub_type falling back
     * to eco_type, id, mapping_id and url go to Utils, with the news feed as the fallback.
     */
    public final void openRelatedActivity(HashMap data, Context context) {
        String id = (String) data.get("id");
        boolean isQuiz = false;

        if (((String) data.get("type")).equalsIgnoreCase("ADMIN_NEWSFEED")
                && ((String) data.get("linktext")).equalsIgnoreCase("quiz")) {
            isQuiz = true;
        }

        int mappingId = 0;
        if (data.containsKey("mapping_id")) {
            // A non-numeric mapping_id makes parseInt throw here, and this method does not catch
            // it.
            mappingId = Integer.parseInt((String) data.get("mapping_id"));
        }

        /* check eco type */
        String ecoType = "";
        if (data.containsKey("eco_type")) {
            ecoType = (String) data.get("eco_type");
        }

        /* check sub type */
        String subType = ecoType;
        if (data.containsKey("sub_type")) {
            subType = (String) data.get("sub_type");
        }

        /* check url */
        String url = "";
        if (data.containsKey("url")) {
            url = (String) data.get("url");
        }


        Intent intent = Utils.startNotificationActivity(context, (String) data.get("type"), subType, id, mappingId, true, true, url);
        if (intent == null) {
            intent = new Intent(context, NewsFeedActivity.class);
            intent.putExtra("extra_is_quiz", isQuiz);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // NEW_TASK is needed because the context passed in, such as a receiver's, is not an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * Fetches the push photo off the main thread and shares once the fetch is done. It is built
     * from the received button intent and started with execute().
     */
    public class AsyncTaskRunner extends AsyncTask<String, String, String> {
        public Bitmap bitmap = null;
        public Intent intent;
        public Context context;
        public HashMap data;

        public AsyncTaskRunner(Intent intent, Context context) {
            this.intent = intent;
            this.context = context;
            // getExtras() must be non-null and hold the filter_data_list map put there by
            // getActionIntent, otherwise construction throws.
            data = (HashMap) intent.getExtras().getSerializable("filter_data_list");
        }

        @Override
        public String doInBackground(String... param) {
            // The bitmap stays null when photo is missing or empty, which turns the share into
            // plain text.
            if (!Utils.isEmptyString((String) data.get("photo"))) {
                bitmap = Utils.getBitmapfromUrl((String) data.get("photo"));
            }
            return "";
        }

        @Override
        public void onPostExecute(String result) {
            // This runs on the main thread after doInBackground returns, so the share can start an
            // activity.
            shareNotification(context, bitmap, data);
        }

        @Override
        public void onPreExecute() {
        }
    }
}
