/*
 * Shows a live cricket score as a custom notification and keeps it updated from MQTT messages
 * while the service runs in the foreground. onStartCommand takes a JSON payload from the "bundle"
 * extra and renders it with bindData. It then connects or subscribes to MQTT for that match, and a
 * local broadcast receiver feeds later messages for the match topic back into bindData. bindData
 * fills a collapsed and an expanded RemoteViews through setCollapseViewData, which also sets the
 * shared matchId field, and createNotification posts both under matchId. onCreate starts the
 * foreground state with a separate minimal notification, and onDestroy unregisters the receiver,
 * tears down the MQTT subscription or connection and cancels the score notification.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MatchInning;
import com.norvirex.norvirex.notification.NotificationActionReceiver;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchScoreNotificationService extends Service {
    /**
     * Created and registered lazily in onStartCommand, so it stays null until the first start
     * command; onDestroy unregisters it.
     */
    public MessageBroadcastReceiver mMessageReceiver;
    /**
     * remoteViews is the collapsed layout and expandedView the big layout; both are rebuilt on
     * every bindData call and then read by createNotification.
     */
    public RemoteViews remoteViews, expandedView;
    /**
     * Written from the payload's "match_id" inside setCollapseViewData and 0 before any payload
     * arrives. It serves as the notification id, the MQTT topic suffix and a PendingIntent request
     * code.
     */
    public int matchId;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                Logger.d(bundle);
                String msgJsonData = bundle.getString("json_data");
                if (!Utils.isEmptyString(msgJsonData)) {
                    bindData(msgJsonData);
                    // With no live connection, MQTT is initialised for this match; otherwise only
                    // the topic is added, e.g. match 42 subscribes to "matchnotification-42".
                    if (!NorviRex.getApp().isMqttConnected()) {
                        NorviRex.getApp().initialiseMqtt(NorviRex.MqttType.MATCH, matchId, true, -1);
                    } else {
                        NorviRex.getApp().subscribeToTopic("matchnotification-" + matchId);
                    }
                }
            }
        }

        // Receiver for MQTT messages broadcast locally, registered once for the service's life
        try {
            if (mMessageReceiver == null) {
                mMessageReceiver = new MessageBroadcastReceiver();
                LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                        new IntentFilter("intent_filter_mqtt_data"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the system kills the service, it restarts it with the last intent, so the same
        // payload is rendered again.
        return Service.START_REDELIVER_INTENT;
    }

    /**
     * Reads "type" as matchStatus: 1 fills the batsmen and bowler rows of the expanded view, and 3
     * fills the result summary. A JSONException is caught and logged, and createNotification is
     * then not reached for that payload.
     */
    public final void bindData(String msgJsonData) {
        try {
            remoteViews = new RemoteViews(getPackageName(), R.layout.raw_match_notification);
            expandedView = new RemoteViews(getPackageName(), R.layout.raw_match_notification);
            Logger.d("FLoting data " + msgJsonData);
            JSONObject jsonObject = new JSONObject(msgJsonData);
            int matchStatus = jsonObject.optInt("type");

            // Only the collapsed view shows the expand icon, because the expanded view is already
            // open.
            remoteViews.setViewVisibility(R.id.ivExpand, View.VISIBLE);
            expandedView.setViewVisibility(R.id.ivExpand, View.GONE);


            // Both views share the same header rows. The first call also sets matchId, so the
            // close intent built below carries the current match id.
            setCollapseViewData(remoteViews, jsonObject);
            setCollapseViewData(expandedView, jsonObject);

            // Close action

            final Intent stopSelf = new Intent(getApplicationContext(), NotificationActionReceiver.class);
            stopSelf.setAction("ACTION_CLOSE");
            stopSelf.putExtra("id", matchId);
            PendingIntent pStopSelf = null;
            // From Android 12 (S) a PendingIntent must declare its mutability. With request code 0
            // and FLAG_UPDATE_CURRENT, each call replaces the extras of the same broadcast
            // PendingIntent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pStopSelf = PendingIntent.getBroadcast(this, 0, stopSelf, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pStopSelf = PendingIntent.getBroadcast(this, 0, stopSelf,
                        PendingIntent.FLAG_UPDATE_CURRENT);
            }

            remoteViews.setOnClickPendingIntent(R.id.ivClose, pStopSelf);
            expandedView.setOnClickPendingIntent(R.id.ivClose, pStopSelf);

            // Batsmen rows appear only while matchStatus is 1 and a "batsmen" object is present;
            // otherwise the whole block is hidden.
            if (jsonObject.optJSONObject("batsmen") != null && matchStatus == 1) {
                expandedView.setViewVisibility(R.id.lnrBatsmenView, View.VISIBLE);
                JSONObject joBatsman = jsonObject.optJSONObject("batsmen");
                JSONObject sb = joBatsman.optJSONObject("sb");
                JSONObject nsb = joBatsman.optJSONObject("nsb");

                // A length above 2 excludes an empty object, whose string form "{}" is exactly 2
                // characters.
                if (sb != null && sb.toString().trim().length() > 2) {
                    expandedView.setViewVisibility(R.id.tvPlayerAName, View.VISIBLE);
                    expandedView.setViewVisibility(R.id.tvPlayerAScore, View.VISIBLE);

                    // A status of "SB" (any case) uses "name" and sets the striker icon. Otherwise
                    // "player_name" is preferred and the icon is set only when "is_out" is 0,
                    // which optInt also returns when the key is missing.
                    if (!Utils.isEmptyString(sb.optString("status")) && sb.optString("status").equalsIgnoreCase("SB")) {
                        expandedView.setTextViewText(R.id.tvPlayerAName, sb.optString("name"));
                        expandedView.setImageViewResource(R.id.ivStrickerPlayerA, (R.drawable.striker));

                    } else {
                        if (sb.has("player_name")) {


                            expandedView.setTextViewText(R.id.tvPlayerAName, sb.optString("player_name"));

                            if (sb.optInt("is_out") == 0) {
                                expandedView.setImageViewResource(R.id.ivStrickerPlayerA, (R.drawable.striker));
                            }
                        } else {
                            expandedView.setTextViewText(R.id.tvPlayerAName, sb.optString("name"));

                        }
                    }
                    // Shown as runs then balls, e.g. runs 34 and balls 20 give "34(20)"; missing
                    // keys give empty strings, so "()".
                    expandedView.setTextViewText(R.id.tvPlayerAScore, sb.optString("runs") + "(" + sb.optString("balls") + ")");

                } else {
                    expandedView.setViewVisibility(R.id.tvPlayerAName, View.GONE);
                    expandedView.setViewVisibility(R.id.tvPlayerAScore, View.GONE);
                }
                // The non-striker slot B follows the same rules as slot A above.
                if (nsb != null && nsb.toString().trim().length() > 2) {
                    expandedView.setViewVisibility(R.id.tvPlayerBName, View.VISIBLE);
                    expandedView.setViewVisibility(R.id.tvPlayerBScore, View.VISIBLE);


                    if (!Utils.isEmptyString(nsb.optString("status")) && nsb.optString("status").equalsIgnoreCase("SB")) {
                        expandedView.setTextViewText(R.id.tvPlayerBName, nsb.optString("name"));
                        expandedView.setImageViewResource(R.id.ivStrickerPlayerB, (R.drawable.striker));

                    } else {
                        if (nsb.has("player_name")) {

                            expandedView.setTextViewText(R.id.tvPlayerBName, nsb.optString("player_name"));

                            if (nsb.optInt("is_out") == 0) {
                                expandedView.setImageViewResource(R.id.ivStrickerPlayerB, (R.drawable.striker));
                            }
                        } else {
                            expandedView.setTextViewText(R.id.tvPlayerBName, nsb.optString("name"));

                        }
                    }
                    expandedView.setTextViewText(R.id.tvPlayerBScore, nsb.optString("runs") + "(" + nsb.optString("balls") + ")");

                } else {
                    expandedView.setViewVisibility(R.id.tvPlayerBName, View.GONE);
                    expandedView.setViewVisibility(R.id.tvPlayerBScore, View.GONE);
                }


            } else {
                expandedView.setViewVisibility(R.id.lnrBatsmenView, View.GONE);
            }
            // Bowler data
            if (jsonObject.optJSONObject("bowlers") != null && jsonObject.optJSONObject("bowlers").optJSONObject("sb") != null && matchStatus == 1) {
                expandedView.setViewVisibility(R.id.lnrBowlerView, View.VISIBLE);
                JSONObject joBowlers = jsonObject.optJSONObject("bowlers");
                JSONObject sb = joBowlers.optJSONObject("sb");
                if (sb.has("player_name")) {
                    expandedView.setTextViewText(R.id.tvBowlerName, sb.optString("player_name"));

                } else {
                    expandedView.setTextViewText(R.id.tvBowlerName, sb.optString("name"));

                }
                // Formatted as overs-maidens-runs-wickets, e.g. "4-0-28-2".
                expandedView.setTextViewText(R.id.tvBowlerOver, sb.optString("overs") + "-" + sb.optString("maidens") + "-" + sb.optString("runs") + "-" + sb.optString("wickets"));

            } else {
                expandedView.setViewVisibility(R.id.lnrBowlerView, View.GONE);
            }
            // For a finished match the trimmed summary is shown, with "match_event" appended in
            // parentheses when non-empty, e.g. "won by 5 runs (Final)". An empty summary hides the
            // line.
            if (matchStatus == 3) {
                JSONObject matchSummaryObject = jsonObject.optJSONObject("match_summary");
                String matchEvent = jsonObject.optString("match_event");
                if (matchSummaryObject != null && !Utils.isEmptyString(matchSummaryObject.optString("summary").trim())) {
                    expandedView.setTextViewText(R.id.tvWinBy, matchSummaryObject.optString("summary").trim() + (Utils.isEmptyString(matchEvent) ? "" : " (" + matchEvent + ")"));
                    expandedView.setViewVisibility(R.id.tvWinBy, View.VISIBLE);
                } else {
                    expandedView.setViewVisibility(R.id.tvWinBy, View.GONE);
                }
            }

            createNotification(matchStatus);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills team names, scores and colours for one RemoteViews and writes matchId as a side
     * effect. Each team's "innings" array becomes a list of MatchInning, so the overs played for
     * the current inning can be appended to the score.
     */
    public final void setCollapseViewData(RemoteViews rViews, JSONObject jsonObject) {
        int currentInning = jsonObject.optInt("current_inning");
        int type = jsonObject.optInt("type");
        String winningTeam = jsonObject.optString("winning_team").trim();
        matchId = jsonObject.optInt("match_id");
        JSONObject joTeamA = jsonObject.optJSONObject("team_a");
        JSONObject joTeamB = jsonObject.optJSONObject("team_b");

        String teamAName = joTeamA.optString("name").trim();
        String teamBName = joTeamB.optString("name").trim();
        String teamASummary = joTeamA.optString("summary").trim();
        String teamBSummary = joTeamB.optString("summary").trim();

        ArrayList<MatchInning> listInningTeamA = new ArrayList<>();
        ArrayList<MatchInning> listInningTeamB = new ArrayList<>();


        JSONArray joArrayInningsA = joTeamA.optJSONArray("innings");
        JSONArray joArrayInningsB = joTeamB.optJSONArray("innings");


        if (joArrayInningsA != null && joArrayInningsA.length() > 0) {

            for (int j = 0; j < joArrayInningsA.length(); j++) {
                JSONObject jsonObject1 = joArrayInningsA.optJSONObject(j);
                MatchInning mi = new MatchInning(jsonObject1, teamAName);
                listInningTeamA.add(mi);
            }
        }
        if (joArrayInningsB != null && joArrayInningsB.length() > 0) {
            for (int j = 0; j < joArrayInningsB.length(); j++) {
                JSONObject jsonObject1 = joArrayInningsB.optJSONObject(j);
                MatchInning mi = new MatchInning(jsonObject1, teamBName);
                listInningTeamB.add(mi);
            }
        }

        rViews.setTextViewText(R.id.tvTeamAName, teamAName);
        rViews.setTextViewText(R.id.tvTeamBName, teamBName);
        rViews.setTextViewText(R.id.tvTeamAScore, teamASummary);
        // In the first inning team B shows "-". Team A's summary gains the overs from its first
        // innings entry unless it reads "Yet to bat", and team A's score turns green.
        if (currentInning == 1) {
            rViews.setTextViewText(R.id.tvTeamBScore, "-");
            if (listInningTeamA.size() > 0 && !teamASummary.equalsIgnoreCase("Yet to bat")) {
                rViews.setTextViewText(R.id.tvTeamAScore, teamASummary + " (" + listInningTeamA.get(0).getOverPlayed() + ")");
            }
            rViews.setTextColor(R.id.tvTeamAScore, ContextCompat.getColor(MatchScoreNotificationService.this, R.color.green_background_color));
        } else {

            // In later innings, each team not marked "Yet to bat" whose innings number equals
            // current_inning gets "<summary> (<overs>)", and its score turns green while the
            // other's turns black. Team B is checked after team A, so B's colours stand if both
            // match.
            rViews.setTextViewText(R.id.tvTeamBScore, teamBSummary);
            if (!teamASummary.equalsIgnoreCase("Yet to bat")) {
                for (int j = 0; j < listInningTeamA.size(); j++) {
                    if (currentInning == listInningTeamA.get(j).getInning()) {
                        rViews.setTextViewText(R.id.tvTeamAScore, teamASummary + " (" + listInningTeamA.get(j).getOverPlayed() + ")");
                        rViews.setTextColor(R.id.tvTeamAScore, ContextCompat.getColor(MatchScoreNotificationService.this, R.color.green_background_color));
                        rViews.setTextColor(R.id.tvTeamBScore, ContextCompat.getColor(MatchScoreNotificationService.this, R.color.black_text));

                    }
                }
            }
            if (!teamBSummary.equalsIgnoreCase("Yet to bat")) {
                for (int j = 0; j < listInningTeamB.size(); j++) {

                    if (currentInning == listInningTeamB.get(j).getInning()) {
                        rViews.setTextViewText(R.id.tvTeamBScore, teamBSummary + " (" + listInningTeamB.get(j).getOverPlayed() + ")");
                        rViews.setTextColor(R.id.tvTeamAScore, ContextCompat.getColor(MatchScoreNotificationService.this, R.color.black_text));
                        rViews.setTextColor(R.id.tvTeamBScore, ContextCompat.getColor(MatchScoreNotificationService.this, R.color.green_background_color));

                    }
                }
            }
        }

        // For a finished match (type 3) the status reads "past" and both scores are black. The
        // winner's name is green when it equals "winning_team" ignoring case; otherwise team B is
        // coloured green, including when "winning_team" is empty.
        if (type == 3) {
            rViews.setTextViewText(R.id.tvMatchStatus, getString(R.string.past));
            rViews.setTextColor(R.id.tvMatchStatus, ContextCompat.getColor(MatchScoreNotificationService.this, R.color.gray_text));
            rViews.setTextColor(R.id.tvTeamAScore, ContextCompat.getColor(MatchScoreNotificationService.this, R.color.black_text));
            rViews.setTextColor(R.id.tvTeamBScore, ContextCompat.getColor(MatchScoreNotificationService.this, R.color.black_text));
            if (teamAName.equalsIgnoreCase(winningTeam)) {
                rViews.setTextColor(R.id.tvTeamAName, ContextCompat.getColor(MatchScoreNotificationService.this, R.color.green_background_color));
                rViews.setTextColor(R.id.tvTeamBName, ContextCompat.getColor(MatchScoreNotificationService.this, R.color.gray_text));
            } else {
                rViews.setTextColor(R.id.tvTeamAName, ContextCompat.getColor(MatchScoreNotificationService.this, R.color.gray_text));
                rViews.setTextColor(R.id.tvTeamBName, ContextCompat.getColor(MatchScoreNotificationService.this, R.color.green_background_color));


            }
        } else {
            // For any other type both team names are grey.
            rViews.setTextColor(R.id.tvTeamAName, ContextCompat.getColor(MatchScoreNotificationService.this, R.color.gray_text));
            rViews.setTextColor(R.id.tvTeamBName, ContextCompat.getColor(MatchScoreNotificationService.this, R.color.gray_text));
        }


    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so this service can only be started, not bound.
        return null;
    }

    /**
     * Inner class so that it can read the enclosing service's current matchId and call bindData.
     */
    public class MessageBroadcastReceiver extends BroadcastReceiver {
        private MessageBroadcastReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.d("BroadcastReceiver data ");
            // Broadcasts without "extra_topic" are ignored.
            if (intent.hasExtra("extra_topic")) {

                String topic = intent.getStringExtra("extra_topic");
                String msg = intent.getStringExtra("extra_mqtt_msg");
                try {
                    // Accepts the current match's topic or the bare prefix "matchnotification-".
                    // The message's "data" object is re-serialised and rendered like a start
                    // payload.
                    if (topic.equalsIgnoreCase("matchnotification-" + matchId) || topic.equalsIgnoreCase("matchnotification-")) {
                        JSONObject jsonObject = new JSONObject(msg);
                        JSONObject joMessage = jsonObject.optJSONObject("data");
                        bindData(joMessage.toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Tapping opens ScoreBoardActivity for matchId. A live match (status 1) sends isLiveMatch true
     * and showHeroes false, and any other status sends the reverse.
     */
    public final void createNotification(int matchStatus) {
        String channelId = getString(R.string.default_notification_channel_id);
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(getApplicationContext(), channelId);

        Intent intent = new Intent(this, ScoreBoardActivity.class);
        // SINGLE_TOP reuses the activity if it is already on top instead of stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (matchStatus == 1) {
            intent.putExtra("isLiveMatch", true);
            intent.putExtra("showHeroes", false);

        } else {
            intent.putExtra("isLiveMatch", false);
            intent.putExtra("showHeroes", true);
        }
        intent.putExtra("fromMatch", true);
        intent.putExtra("match_id", matchId);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        builder.setContentIntent(pendingIntent);
        builder.setTicker(getResources().getString(R.string.score));
        builder.setOngoing(true);

        builder.setSmallIcon(R.drawable.ic_notification);
        // A vibration pattern of {0} holds no vibration segment, so updates do not vibrate.
        builder.setDefaults(Notification.DEFAULT_LIGHTS).setVibrate(new long[]{0L});

        // Dismissing the notification sends the same ACTION_CLOSE broadcast as the close button.
        // Here the request code is matchId rather than 0.
        final Intent stopSelf = new Intent(getApplicationContext(), NotificationActionReceiver.class);
        stopSelf.setAction("ACTION_CLOSE");
        stopSelf.putExtra("id", matchId);
        PendingIntent deleteIntent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            deleteIntent = PendingIntent.getBroadcast(this, matchId, stopSelf, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            deleteIntent = PendingIntent.getBroadcast(this, matchId, stopSelf,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }
        builder.setDeleteIntent(deleteIntent);

        if (matchStatus == 1) {
            builder.setOngoing(true);
        }

        // Create the notification
        Notification notification = builder.build();
        // The custom layouts are placed directly on the built Notification as its collapsed and
        // expanded content.
        notification.contentView = remoteViews;
        notification.bigContentView = expandedView;
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // On Android O and later the channel is registered on every update. Re-creating an
        // existing channel id only updates its name and description, so importance and light
        // settings take effect only the first time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, getString(R.string.norvirex_noti_channel_name), NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("Channel description");
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(false);
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        builder.setColor(getResources().getColor(R.color.colorPrimaryDark));

        // Send the notification
        if (notificationManager != null) {
            // Using matchId as the id replaces the previous score notification for the same match
            // instead of adding a new one.
            notificationManager.notify(matchId, notification);
        }
    }

    @Override
    public void onCreate() {
        // Runs before onStartCommand and calls startForeground, so the service is foreground
        // before any score arrives. Id 103 keeps this placeholder separate from the score
        // notification, which uses matchId.
        super.onCreate();
        try {
            remoteViews = new RemoteViews(getPackageName(), R.layout.raw_match_notification);
        } catch (Exception e) {
            e.printStackTrace();
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Below Android O the channel id is not used, so it stays empty.
        String channelId = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = createNotificationChannel(notificationManager);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        Notification notification = notificationBuilder.setOngoing(true)
                .setSmallIcon(R.mipmap.app_logo)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setCategory(Notification.CATEGORY_SERVICE)
                .build();
        startForeground(103, notification);
    }

    /**
     * Creates the silent channel used by the foreground service notification
     *
     * @return String
     */
    @RequiresApi(Build.VERSION_CODES.O)
    public final String createNotificationChannel(NotificationManager notificationManager) {
        String channelId = "my_service_channelid";
        String channelName = "Pin Notification Service";
        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
        // Importance is lowered to NONE before registration, so the HIGH value passed to the
        // constructor is not what the channel gets.
        channel.setImportance(NotificationManager.IMPORTANCE_NONE);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        notificationManager.createNotificationChannel(channel);
        return channelId;
    }

    @Override
    public void onDestroy() {
        // Cleanup runs in order: unregister the receiver, then release MQTT, then cancel the score
        // notification. A failing unregister is caught so the later steps still run.
        super.onDestroy();
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // If ScoreBoardActivity is running it keeps its MQTT connection, and only the notification
        // subscription is dropped; otherwise the connection is closed.
        if (!Utils.checkIsActivityRunning(this, "ScoreBoardActivity")) {
            NorviRex.getApp().disconnectMqtt(false);
        } else {
            NorviRex.getApp().unSubscribeNotificationScore();
        }
        removeNotification();
    }


    /**
     * remove notification
     */
    public final void removeNotification() {

        // Cancels by matchId, which is 0 if no payload was ever bound.
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(matchId);
        }
    }


}
