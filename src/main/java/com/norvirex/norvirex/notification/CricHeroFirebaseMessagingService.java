/*
 * Receives Firebase Cloud Messaging pushes, announces each one inside the app through a local
 * broadcast, and then posts a system notification built from the push. onMessageReceived passes
 * the notification body and the data map to sendNotification. sendNotification derives the title,
 * text, optional image, target screen, channel and tap intent from the data keys, and the type key
 * steers most of these choices. setNotificationActionButtons and getActionIntent add up to two
 * buttons. Each button broadcasts to NotificationActionReceiver with a copy of the data and the
 * notification id. Exceptions are caught and printed, so a push whose data breaks parsing shows no
 * notification instead of crashing the service.
 */
package com.norvirex.norvirex.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import kotlinx.io.unsafe.constants.MixedStrings;

public class CricHeroFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * FCM calls this for every data message, but for notification messages only while the app is
     * in the foreground.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {

        try {
            Logger.d("data " + message.getData());
            message.getData();
            Intent intent = new Intent();
            // In-app listeners registered with LocalBroadcastManager filter on this action name.
            // The broadcast is sent even when the push has no data, in which case it carries no
            // extras.
            intent.setAction("intent_notification_broadcast");

            // The body from the notification payload stays empty for data-only pushes, and
            // sendNotification replaces it with the data's body key whenever data is present.
            String body = "";
            if (message.getNotification() != null) {
                body = message.getNotification().getBody();
            }
            // An empty map prints as {}, so a string longer than 2 characters means at least one
            // entry. The type and id extras can still be null if those keys are missing.
            if (message.getData() != null && message.getData().toString().length() > 2) {
                String type = message.getData().get("type");
                String id = message.getData().get("id");
                intent.putExtra("type", type);
                intent.putExtra("id", id);
            }

            // The broadcast goes out before the notification is built, so listeners still react if
            // building the notification later throws.
            LocalBroadcastManager.getInstance(CricHeroFirebaseMessagingService.this).sendBroadcast(intent);
            sendNotification(body, message.getData());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //method is used for showing the notification.
    public final void sendNotification(String body, Map data) {
        // The title defaults to the app name and the text to the notification body, and both are
        // overwritten from the data map when it is non-empty.
        try {
            String title = getString(R.string.app_name);
            String messageBody = body;
            Logger.d("MESSAGE RECEIVE >> " + messageBody);
            Intent intent;
            boolean isQuiz = false;
            boolean isPoll = false;
            Bitmap bitmap = null;

            NotificationCompat.Style style = null;
            if (data != null && data.toString().length() > 2) {
                Logger.d("DATA >> " + data);
                String id = (String) data.get("id");

                // The type is cast and read on every check below, so a data map without a type key
                // throws here and the outer catch skips the notification entirely.
                boolean isFeed = ((String) data.get("type")).equalsIgnoreCase("NEWS_UPDATE");

                // Feed, quiz, promotional, gamification and pro types load their image from the
                // photo key when it is non-empty.
                if (isFeed || ((String) data.get("type")).equalsIgnoreCase("quiz")
                        || ((String) data.get("type")).equalsIgnoreCase("PROMOTIONAL_MSG")
                        || ((String) data.get("type")).equalsIgnoreCase("GENERAL_MSG")
                        || ((String) data.get("type")).equalsIgnoreCase("GAMIFICATION_MSG")
                        || ((String) data.get("type")).equalsIgnoreCase("PRO_FEATURE")
                        || ((String) data.get("type")).equalsIgnoreCase("ADMIN_NEWSFEED")
                        || ((String) data.get("type")).equalsIgnoreCase("PRO_FOLLOWER_NOTIFY")) {
                    String profileUrl = (String) data.get("photo");
                    if (!Utils.isEmptyString(profileUrl)) {
                        bitmap = Utils.getBitmapfromUrl(profileUrl);
                    }
                } else if (((String) data.get("type")).equalsIgnoreCase("ARRANGE_MATCH")
                        || ((String) data.get("type")).equalsIgnoreCase("GROUND_OWNER_REQUEST")
                        || ((String) data.get("type")).equalsIgnoreCase("GROUND_PENDING_PAYMENT_RECEIVED")
                        || ((String) data.get("type")).equalsIgnoreCase("GROUND_SLOT_CANCEL_OWNER")
                        || ((String) data.get("type")).equalsIgnoreCase("GROUND_SLOT_CANCEL_USER")
                        || ((String) data.get("type")).equalsIgnoreCase(MixedStrings.groundSlotConfirmType)
                        || ((String) data.get("type")).equalsIgnoreCase("GROUND_SLOT_REJECT")
                        || ((String) data.get("type")).equalsIgnoreCase("POST_MATCH_EDIT")) {
                    // no image for these types
                } else {
                    // Any type not listed above loads an image only when a photo key is present,
                    // while the booking and match types in the middle branch never get one.
                    if (data.containsKey("photo")) {
                        String profileUrl = (String) data.get("photo");
                        if (!Utils.isEmptyString(profileUrl)) {
                            bitmap = Utils.getBitmapfromUrl(profileUrl);
                        }
                    }
                }

                // The quiz and poll flags need both ADMIN_NEWSFEED and a matching linktext, and
                // linktext is only read once the type matches because && short-circuits.
                if (((String) data.get("type")).equalsIgnoreCase("ADMIN_NEWSFEED")
                        && ((String) data.get("linktext")).equalsIgnoreCase("quiz")) {
                    isQuiz = true;
                }
                if (((String) data.get("type")).equalsIgnoreCase("ADMIN_NEWSFEED")
                        && ((String) data.get("linktext")).equalsIgnoreCase("poll")) {
                    isPoll = true;
                }

                // Example: with linktext poll and body "Who wins?", the text becomes the
                // poll_title string followed by " Who wins?".
                title = (String) data.get("title");
                messageBody = (String) data.get("body");
                if (isQuiz) {
                    messageBody = getString(R.string.quiz_title) + " " + messageBody;
                } else if (isPoll) {
                    messageBody = getString(R.string.poll_title) + " " + messageBody;
                }

                int mappingId = 0;
                if (data.containsKey("mapping_id")) {
                    // mapping_id arrives as a string, so a non-numeric value makes parseInt throw
                    // and the outer catch drops the notification.
                    mappingId = Integer.parseInt((String) data.get("mapping_id"));
                }

                /* check eco type */
                String ecoType = "";
                if (data.containsKey("eco_type")) {
                    ecoType = (String) data.get("eco_type");
                }

                /* check sub type */
                String subType = ecoType;
                // subType falls back to eco_type when sub_type is absent, and to an empty string
                // when both are absent.
                if (data.containsKey("sub_type")) {
                    subType = (String) data.get("sub_type");
                }

                /* check url */
                String url = "";
                if (data.containsKey("url")) {
                    url = (String) data.get("url");
                }

                String timeStamp = "";
                if (data.containsKey("time")) {
                    timeStamp = (String) data.get("time");
                }

                // A ((time)) placeholder in the body is replaced by the time key, reformatted from
                // yyyy-MM-dd'T'HH:mm:ss to a day, short month and 12-hour clock form. Without a
                // time key the placeholder text stays as is.
                if (!Utils.isEmptyString(timeStamp) && messageBody.contains("((time))")) {
                    String tabTime = Utils.changeDateformate(timeStamp, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, hh:mm a");
                    Logger.d("TIME " + tabTime);
                    messageBody = messageBody.replace("((time))", tabTime);
                }

                // Utils chooses the target activity from the type, sub type, id, mapping id and
                // url. A null result falls back to the news feed below.
                intent = Utils.startNotificationActivity(CricHeroFirebaseMessagingService.this, (String) data.get("type"), subType, id, mappingId, true, true, url);
                if (intent != null) {
                    // The reply and tag types carry the ids of the exact comment or reply, so the
                    // opened screen receives them as extras.
                    if (((String) data.get("type")).equalsIgnoreCase("REPLY_FEED_COMMENT")) {
                        intent.putExtra("extra_post_feed_id", (String) data.get("feedId"));
                        intent.putExtra("extra_reply_id", (String) data.get("replyId"));
                    } else if (((String) data.get("type")).equalsIgnoreCase("REPLY_PRO_CLUB_FEED_COMMENT")
                            || ((String) data.get("type")).equalsIgnoreCase("TAG_USER_IN_PRO_CLUB_FEED_COMMENT")
                            || ((String) data.get("type")).equalsIgnoreCase("TAG_USER_IN_PRO_CLUB_FEED_POST")) {
                        intent.putExtra("extra_comment_id", (String) data.get("commentId"));
                        intent.putExtra("extra_reply_id", (String) data.get("replyId"));
                    }
                }
            } else {
                // A push without data always opens the news feed on tap.
                intent = new Intent(CricHeroFirebaseMessagingService.this, NewsFeedActivity.class);
            }

            // The quiz flag is attached only on this fallback path.
            if (intent == null) {
                intent = new Intent(CricHeroFirebaseMessagingService.this, NewsFeedActivity.class);
                intent.putExtra("extra_is_quiz", isQuiz);
            }

            // set campaign details for track campaign
            if (data.containsKey("campaign_name")) {
                intent.putExtra("extra_campaign_name", (String) data.get("campaign_name"));
                intent.putExtra("extra_campaign_id", (String) data.get("campaign_id"));
                // Analytics logging has its own try block, so a failure there still lets the
                // notification be shown.
                try {
                    FirebaseHelper.getInstance(this)
                            .logEvent((String) data.get("campaign_name"), "campaign_id", (String) data.get("campaign_id"),
                                    "action", "push_receive");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The big text style is used when there is no image but there is some text. Otherwise
            // the big picture style is used, which also covers an empty body with a null bitmap.
            if (bitmap == null && !Utils.isEmptyString(messageBody)) {
                style = new NotificationCompat.BigTextStyle()
                        .bigText(Html.fromHtml(messageBody.trim()));
            } else {
                style = new NotificationCompat.BigPictureStyle().bigPicture(bitmap);
            }

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // nextInt gives 0..98998, so the request code falls in 1000..99998. This keeps
            // PendingIntents for different pushes from matching and replacing each other's extras,
            // though two pushes can still collide.
            int requestID = new Random().nextInt(98999) + 1000;
            Logger.d("sender " + requestID);
            PendingIntent pendingIntent;
            // From API 31 only FLAG_IMMUTABLE is set. Below it, FLAG_ONE_SHOT is added so the
            // intent can be used only once.
            if (Build.VERSION.SDK_INT >= 31) {
                pendingIntent = PendingIntent.getActivity(
                        getApplicationContext(), requestID,
                        intent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(
                        getApplicationContext(), requestID,
                        intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            }

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            String channelId;
            String channelName;
            NotificationCompat.Builder notificationBuilder;
            // The channel is picked from substrings of the type, tested in order. For example,
            // ARRANGE_MATCH and GAMIFICATION_MSG go to matches, REPLY_FEED_COMMENT and
            // ADMIN_NEWSFEED go to feed, and NEWS_UPDATE goes to the default channel.
            String channelType = data != null && data.get("type") != null ? (String) data.get("type") : "";
            if (channelType.contains("MATCH") || channelType.contains("TOURNAMENT") || channelType.contains("GAMIFICATION")) {
                channelId = getString(R.string.notification_channel_matches);
                channelName = getString(R.string.norvirex_noti_channel_matches);
                notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), channelId);
            } else if (channelType.contains("FEED")) {
                channelId = getString(R.string.notification_channel_feed);
                channelName = getString(R.string.norvirex_noti_channel_feed);
                notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), channelId);
            } else if (channelType.contains("CHAT")) {
                channelId = getString(R.string.notification_channel_chat);
                channelName = getString(R.string.norvirex_noti_channel_chat);
                notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), channelId);
            } else {
                channelId = getString(R.string.default_notification_channel_id);
                channelName = getString(R.string.norvirex_noti_channel_name);
                notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), channelId);
            }

            // The user-visible description of the channel.
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("Channel description");
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(false);
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            // Creating a channel that already exists only updates its name and description and
            // keeps the user's settings, so running this on every push leaves user choices intact.
            if (null != notificationManager) {
                notificationManager.createNotificationChannel(channel);
            }

            // A fresh random id in 1000..99998 means each push adds its own notification instead
            // of replacing an earlier one. The same id is passed into the button intents so the
            // receiving side can cancel this notification.
            int number = new Random().nextInt(98999) + 1000;
            Logger.d("NUM " + number);

            // An empty title falls back to the app name, and the content text is rendered from
            // HTML just like the big text style.
            notificationBuilder.setSmallIcon(getNotificationIcon())
                    .setContentTitle(Utils.isEmptyString(title) ? getString(R.string.app_name) : title)
                    .setLargeIcon(bitmap)
                    .setStyle(style != null ? style : null)
                    .setContentText(Utils.isEmptyString(messageBody) ? "" : Html.fromHtml(messageBody.trim()))
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
                    .setVibrate(new long[]{0L})
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

            // Buttons have to be added before build(), because the built Notification does not
            // pick up later changes to the builder.
            setNotificationActionButtons(data, notificationBuilder, number, bitmap);
            notificationBuilder.setColor(getResources().getColor(R.color.colorPrimaryDark));

            Notification notification = notificationBuilder.build();
            if (null != notificationManager) {
                notificationManager.notify(number, notification);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the data into a HashMap because the button intents carry it as a Serializable extra.
     * ARRANGE_MATCH gets at most one button, chosen by arrange_match_status. Every other type gets
     * up to two buttons taken from the push's button text keys.
     */
    public final void setNotificationActionButtons(Map data, NotificationCompat.Builder notificationBuilder, int number, Bitmap bitmap) {
        if (data != null && data.toString().length() > 2) {
            HashMap dataMap = new HashMap();
            ArrayList keyList = new ArrayList(data.keySet());
            for (int i = 0; i < keyList.size(); i++) {
                String key = (String) keyList.get(i);
                String value = (String) data.get(key);

                dataMap.put(key, value);
            }

            if (((String) data.get("type")).equalsIgnoreCase("ARRANGE_MATCH")) {
                if (!Utils.isEmptyString((String) data.get("arrange_match_status"))) {
                    // ACCEPT shows VIEW CHALLENGE and CALL shows CALL CAPTAIN, and both send
                    // ACTION_ONE. Any other status, or an empty one, adds no button.
                    if (((String) data.get("arrange_match_status")).equalsIgnoreCase("ACCEPT")) {
                        //For Accept notification
                        notificationBuilder.addAction(0, "VIEW CHALLENGE",
                                getActionIntent("ACTION_ONE", dataMap, number, bitmap));
                    } else if (((String) data.get("arrange_match_status")).equalsIgnoreCase("CALL")) {
                        notificationBuilder.addAction(0, "CALL CAPTAIN",
                                getActionIntent("ACTION_ONE", dataMap, number, bitmap));
                    }
                }
            } else if (!((String) data.get("type")).equalsIgnoreCase("ADMIN_NEWSFEED")
                    && !((String) data.get("type")).equalsIgnoreCase("MATCH")
                    && !((String) data.get("type")).equalsIgnoreCase("BATSMAN_TOURNAMENT")) {
                // Each button appears only if its text key is present and non-empty. Button 1
                // sends ACTION_ONE and button 2 sends ACTION_TWO.
                if (dataMap.containsKey("button_1_push_text") && !Utils.isEmptyString((String) dataMap.get("button_1_push_text"))) {
                    notificationBuilder.addAction(0, (CharSequence) dataMap.get("button_1_push_text"),
                            getActionIntent("ACTION_ONE", dataMap, number, bitmap));
                }

                if (dataMap.containsKey("button_2_push_text") && !Utils.isEmptyString((String) dataMap.get("button_2_push_text"))) {
                    notificationBuilder.addAction(0, (CharSequence) dataMap.get("button_2_push_text"),
                            getActionIntent("ACTION_TWO", dataMap, number, bitmap));
                }
            } else {
                // ADMIN_NEWSFEED, MATCH and BATSMAN_TOURNAMENT build their buttons from the same
                // two keys in the same way.
                if (dataMap.containsKey("button_1_push_text") && !Utils.isEmptyString((String) dataMap.get("button_1_push_text"))) {
                    notificationBuilder.addAction(0, (CharSequence) dataMap.get("button_1_push_text"),
                            getActionIntent("ACTION_ONE", dataMap, number, bitmap));
                }

                if (dataMap.containsKey("button_2_push_text") && !Utils.isEmptyString((String) dataMap.get("button_2_push_text"))) {
                    notificationBuilder.addAction(0, (CharSequence) dataMap.get("button_2_push_text"),
                            getActionIntent("ACTION_TWO", dataMap, number, bitmap));
                }
            }
        }
    }

    /**
     * The action name tells the two buttons apart, filter_data_list carries the push data, and id
     * carries the notification id that was used with notify.
     */
    public final PendingIntent getActionIntent(String action, HashMap data, int id, Bitmap bitmap) {
        Intent intent = new Intent(getApplicationContext(),
                NotificationActionReceiver.class);
        intent.setAction(action);
        intent.putExtra("filter_data_list", data);
        intent.putExtra("id", id);
        Logger.d("notification id --- send" + id);

        PendingIntent alarmIntent;
        if (Build.VERSION.SDK_INT >= 31) {
            // Each button gets its own random request code in 1000..99998, so two buttons aimed at
            // the same receiver do not resolve to one PendingIntent. The flags follow the same API
            // 31 split as the content intent.
            alarmIntent = PendingIntent.getBroadcast(this, new Random().nextInt(98999) + 1000, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            alarmIntent = PendingIntent.getBroadcast(this, new Random().nextInt(98999) + 1000, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        }

        return alarmIntent;
    }

    /**
     * Provides the small icon for every notification posted here.
     */
    public final int getNotificationIcon() {
        return R.drawable.app_logo;
    }

}
