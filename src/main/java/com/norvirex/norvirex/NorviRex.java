/*
 * Acts as the process-wide hub. At startup it sets up services, caches the signed-in user and
 * several settings objects kept as JSON in preferences, and owns two MQTT clients: one for match
 * topics and one for chat. Each topic name is a prefix followed by a match, conversation or user
 * id. Incoming messages, publish results and sign-up timer ticks all reach screens as
 * LocalBroadcastManager intents. initialiseMqtt stores matchId, matchType and mqttType in fields
 * that later callbacks, reconnects and disconnectMqtt read back.
 */
package com.norvirex.norvirex;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Environment;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceManager;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.api.NorviRexClient;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.RequestHeaderInterceptor;
import com.norvirex.norvirex.api.ServiceGenerator;
import com.norvirex.norvirex.chat.ChatActivity;
import com.norvirex.norvirex.database.NorviRexDbOperations;
import com.norvirex.norvirex.model.AppAdsSettings;
import com.norvirex.norvirex.model.AppConfigModel;
import com.norvirex.norvirex.model.CricketStarSettings;
import com.norvirex.norvirex.model.EdgeApiPath;
import com.norvirex.norvirex.model.HelpVideos;
import com.norvirex.norvirex.model.PremiumFeaturesSettings;
import com.norvirex.norvirex.model.ProConfig;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.model.YourAppConfig;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.truecaller.android.sdk.TrueProfile;

import info.mqtt.android.service.MqttAndroidClient;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONException;
import org.json.JSONObject;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class NorviRex extends Application {

    /**
     * The constructor sets this, and onCreate sets it again. getApp builds an instance only when
     * nothing has set it yet.
     */
    public static NorviRex mInstance;
    /** The same instance under the name the Kotlin code reads (NorviRex.app). */
    public static NorviRex app;
    /**
     * Cache for the signed-in user. Null means either no one is signed in or the user has not been
     * read yet; getCurrentUser resolves which.
     */
    public User currentUser;
    /**
     * Rebuilt on every onCreate, with a header interceptor bound to this instance.
     */
    public static NorviRexClient apiClient;
    public static NorviRexDbOperations database;
    public AppAdsSettings appAdsSettings;
    public HelpVideos helpVideos;
    public YourAppConfig yourAppConfig;
    public PremiumFeaturesSettings premiumFeaturesSetting;
    public CricketStarSettings cricketStarSettings;
    //Constant for mqtt topic type
    public final String topicPinScore = "pinscore-";
    public final String topicNotification = "matchnotification-";
    public final String topicMiniScoreCard = "miniscorecard-";
    public final String topicScoreBoard = "scorecard-";
    public final String topicViewerCount = "viewercount-";
    public final String topicMatchInsights = "matchinsights-";
    public final String topicMatchEvent = "matchevent-";
    public final String topicLastSyncAndroid = "lastsync_android-";
    public final String scoringrequest = "scoringrequest-";
    /**
     * Most prefixes get matchId appended. topicChCommand and topicChCamCommand are used as
     * complete topic names with nothing added.
     */
    public final String topicChCommand = "topicChCommand-";
    public final String topicChCamCommand = "topicChCamCommand-";

    /**
     * Two separate clients: mqttAndroidClient for match topics and mqttAndroidClientChat for chat.
     * When its initialise method runs while it is not connected, each client is replaced rather
     * than reused.
     */
    public MqttAndroidClient mqttAndroidClient, mqttAndroidClientChat;

    /**
     * serverUri is used by initialiseMqtt. serverUriChat is used by initialiseMqttChat and in the
     * chat failure log.
     */
    public String serverUri = GlobalConstant.MQTT_URL;
    public String serverUriChat = GlobalConstant.MQTT_URL_CHAT;
    /**
     * The id of the most recent match client. It is rebuilt on every initialiseMqtt call that gets
     * past the connected check.
     */
    public String clientId;

    /**
     * The match the match client is bound to. It defaults to 0 until initialiseMqtt stores a
     * value.
     */
    public int matchId;

    //scorer notification of match
    public String topicMatchScorerAlert = "matchScorerAlert-";
    public String topicMatchScorerNotification = "scorernotification-";

    //Chat
    public String topicChatConversation = "playerChat-";
    public String topicChatList = "conversationList-";

    /**
     * Each client id is the prefix, a random number from 0 to 100 (nextInt(101)) and the current
     * time in milliseconds, joined by dashes, for example cha-42-<millis>.
     */
    public String clientIdPrefix = "cha";
    public String clientIdPrefixChat = "chat-a";

    /**
     * onCreate puts an empty list under key 0 of this raw map.
     */
    public Map map = new HashMap();

    /**
     * The constructor publishes the instance at once, so static access works before onCreate runs.
     */
    public NorviRex() {
        mInstance = this;
        app = this;
    }

    public static class ConnectedThread extends Thread {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        //disable user sound default
        setVideoMute(true);

        // This call sits outside the try block, so a failure inside that block does not leave
        // apiClient unset.
        apiClient = ServiceGenerator.createService(NorviRexClient.class, new RequestHeaderInterceptor(this));

        map.put(0, new ArrayList<>());

        // A failure at any step here skips the rest of the block. For example, a database error
        // leaves Firebase, AppEventsLogger, the Logger adapter and PreferenceManager
        // uninitialised, yet startup continues with the video player setup.
        try {
            database = new NorviRexDbOperations(getApplicationContext());
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            mInstance = this;
            app = this;

            FirebaseApp.initializeApp(this);

            AppEventsLogger.activateApp(this);
            // This adapter reports every priority as not loggable, so Logger output, including
            // every addToHistory line, is not printed through it.
            Logger.addLogAdapter(new AndroidLogAdapter() {
                @Override
                public boolean isLoggable(int priority, String tag) {
                    return false;
                }
            });

            PreferenceManager.INSTANCE.init(this);

        } catch (Exception e) {
            e.printStackTrace();
        }


        //install exoplayer for video player Integrated packge library
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                .setPlayerFactory(ExoMediaPlayerFactory.create())
                .build());

        //application lifecycle observer
        AppLifecycleListener appLifecycleListener = new AppLifecycleListener(this);
        // The observer is registered on the process lifecycle, so it sees the whole app move
        // between foreground and background, not single screens.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appLifecycleListener);

        //load edgeApiPath data from prefs
        setEdgeApiPathData();
        // The screens read the association app's settings straight from yourAppConfig.
        getYourAppConfig();
    }

    /**
     * The constructor already sets mInstance, so the fallback branch runs only when no NorviRex
     * has been constructed yet. It then builds one and calls onCreate on it directly.
     */
    public static NorviRex getApp() {
        if (mInstance == null) {
            mInstance = new NorviRex();
            app = mInstance;
            mInstance.onCreate();
        }
        return mInstance;

    }

    public User getCurrentUser() {

        // Only the first call after a start or a logout reads preferences. Later calls return the
        // cached user.
        if (currentUser == null) {
            String userData = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("current_user");
            Logger.d("Raw user data from preference: '%s'", userData);
            // A stored value that is empty or only whitespace means no one is signed in. null is
            // returned and nothing is cached, so the next call reads preferences again.
            if (userData.trim().length() == 0) {
                return null;
            }
            // loginUser caches the parsed user and also writes the same JSON back, along with the
            // mobile number, so reading a stored user also refreshes pref_key_my_number.
            loginUser(new Gson().fromJson(userData, JsonObject.class));
        }
        return currentUser;
    }

    /**
     * Clears only the user held in memory. The stored current_user JSON remains, so the next
     * getCurrentUser call loads the same user again.
     */
    public void logoutUser() {
        this.currentUser = null;
    }

    /**
     * Clears the cached user and everything that PreferenceManager holds.
     */
    public void logoutCurrentUser() {
        this.currentUser = null;
        PreferenceManager.INSTANCE.clear();
    }

    /**
     * Returns null for a guest. isGuestUser has already loaded the user into the cache, so the
     * second getCurrentUser call returns it without reading preferences.
     */
    public String getAccessToken() {
        if (isGuestUser()) {
            return null;
        }

        User user = getCurrentUser();
        String token = user.getAccessToken();

        return token;
    }

    public boolean isGuestUser() {
        return getCurrentUser() == null;
    }

    /**
     * Creates the database here if onCreate did not. If construction throws again, the error is
     * printed and null is returned.
     */
    public NorviRexDbOperations getDatabase() {
        if (database == null) {
            try {
                database = new NorviRexDbOperations(getApplicationContext());
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return database;
    }

    /**
     * The raw JSON is written before User.fromJson runs, so it is stored even if parsing throws.
     * After parsing, the user's mobile number is saved under pref_key_my_number.
     */
    public void loginUser(JsonObject jsonData) {
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putString("current_user", jsonData.toString());
        this.currentUser = User.fromJson(jsonData);
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putString("pref_key_my_number", currentUser.getMobile());


    }

    /**
     * The local trueProfile below hides the field; storeTrueProfile is what sets the field. A
     * parse failure is swallowed and leaves the field null, so the method returns null.
     */
    public TrueProfile getTrueProfile() {
        if (trueProfile == null) {
            String trueData = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("true_profile");
            Logger.d("Raw user data from preference: '%s'", trueData);
            if (trueData.trim().length() == 0) {
                return null;
            } else {
                try {
                    Gson gson = new Gson();
                    TrueProfile trueProfile = gson.fromJson(trueData, TrueProfile.class);
                    storeTrueProfile(trueProfile);
                } catch (Exception e) {
                }
            }
        }

        return trueProfile;
    }

    /**
     * Removes the stored copy so that getTrueProfile cannot load it again.
     */
    public void clearTrueProfile() {
        this.trueProfile = null;
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).removePreference("true_profile");
    }

    /**
     * Each store method serialises with Gson, writes the JSON, then updates the cache. Each
     * matching getter calls its store method after a successful parse, so reading a value also
     * rewrites the same key.
     */
    public void storeTrueProfile(TrueProfile trueProfile) {
        Gson gson = new Gson();
        String jsonString = gson.toJson(trueProfile);
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putString("true_profile", jsonString);
        this.trueProfile = trueProfile;
    }

    public void storeAppAdsSetting(AppAdsSettings appAdsSettings) {
        Gson gson = new Gson();
        String jsonString = gson.toJson(appAdsSettings);
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putString("app_ads_settings", jsonString);
        this.appAdsSettings = appAdsSettings;
    }

    /**
     * This never returns null. Empty data, a parse failure or a null parse result all produce a
     * new AppAdsSettings. That default is not cached, so every such call reads preferences again.
     */
    public AppAdsSettings getAppAdsSetting() {
        if (appAdsSettings == null) {
            String adsSetting = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("app_ads_settings");
            Logger.d("Raw user data from preference: '%s'", adsSetting);
            if (adsSetting.trim().isEmpty()) {
                return new AppAdsSettings();
            } else {
                try {
                    Gson gson = new Gson();
                    AppAdsSettings appAdsSettingsTmp = gson.fromJson(adsSetting, AppAdsSettings.class);
                    storeAppAdsSetting(appAdsSettingsTmp);
                } catch (Exception e) {
                }
            }
        }

        return appAdsSettings != null ? appAdsSettings : new AppAdsSettings();
    }

    public void storeHelpVideoSetting(HelpVideos helpVideos) {
        Gson gson = new Gson();
        String jsonString = gson.toJson(helpVideos);
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putString("key_help_videos", jsonString);
        this.helpVideos = helpVideos;
    }

    /**
     * Returns null both when nothing is stored and when the stored JSON fails to parse, so callers
     * must handle null.
     */
    public HelpVideos getHelpVideos() {
        if (helpVideos == null) {
            String helpVideoJson = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("key_help_videos");
            Logger.d("Raw user data from preference: '%s'", helpVideoJson);
            if (helpVideoJson.trim().length() == 0) {
                return null;
            } else {
                try {
                    Gson gson = new Gson();
                    HelpVideos videos = gson.fromJson(helpVideoJson, HelpVideos.class);
                    storeHelpVideoSetting(videos);
                } catch (Exception e) {
                }
            }
        }

        return helpVideos;
    }

    /**
     * Follows the same rules as getHelpVideos: it returns null when the data is empty or fails to
     * parse.
     */
    public PremiumFeaturesSettings getPremiumFeaturesSetting() {
        if (premiumFeaturesSetting == null) {
            String json = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("premium_feature_settings");
            Logger.d("Raw user data from preference: '%s'", json);
            if (json.trim().length() == 0) {
                return null;
            } else {
                try {
                    Gson gson = new Gson();
                    PremiumFeaturesSettings obj = gson.fromJson(json, PremiumFeaturesSettings.class);
                    storePremiumSetting(obj);
                } catch (Exception e) {
                }
            }
        }
        return premiumFeaturesSetting;
    }

    public void storePremiumSetting(PremiumFeaturesSettings premiumFeaturesSetting) {
        Gson gson = new Gson();
        String jsonString = gson.toJson(premiumFeaturesSetting);
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putString("premium_feature_settings", jsonString);
        this.premiumFeaturesSetting = premiumFeaturesSetting;
    }

    /**
     * This never returns null. Empty data or a failed parse gives a new default AppConfigModel,
     * which is not cached.
     */
    public AppConfigModel getAppConfig() {
        if (appConfigModel == null) {
            String data = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("app_config");
            Logger.d("Raw user data from preference: '%s'", data);
            if (data.trim().isEmpty()) {
                return new AppConfigModel();
            } else {
                try {
                    Gson gson = new Gson();
                    AppConfigModel appConfigModelTemp = gson.fromJson(data, AppConfigModel.class);
                    storeAppConfig(appConfigModelTemp);
                } catch (Exception e) {
                }
            }
        }

        return appConfigModel != null ? appConfigModel : new AppConfigModel();
    }

    public void storeAppConfig(AppConfigModel appConfig) {
        Gson gson = new Gson();
        String jsonString = gson.toJson(appConfig);
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putString("app_config", jsonString);
        this.appConfigModel = appConfig;
    }

    /**
     * Follows the same fallback rules as getAppConfig, using the go_pro_config key.
     */
    public ProConfig getBecomeProConfig() {
        if (proConfig == null) {
            String data = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("go_pro_config");
            Logger.d("Raw user data from preference: '%s'", data);
            if (data.trim().isEmpty()) {
                return new ProConfig();
            } else {
                try {
                    Gson gson = new Gson();
                    ProConfig appConfigModelTemp = gson.fromJson(data, ProConfig.class);
                    storeBecomeProConfig(appConfigModelTemp);
                } catch (Exception e) {
                }
            }
        }

        return proConfig != null ? proConfig : new ProConfig();
    }

    public void storeBecomeProConfig(ProConfig proConfig) {
        Gson gson = new Gson();
        String jsonString = gson.toJson(proConfig);
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putString("go_pro_config", jsonString);
        this.proConfig = proConfig;
    }

    /**
     * Empty data gives (and keeps) a default object. Unlike the other config getters, a parse
     * failure here returns null.
     */
    public YourAppConfig getYourAppConfig() {
        if (yourAppConfig == null) {
            String data = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("your_app_settings");
            if (data.trim().isEmpty()) {
                // The default is cached, so after an empty read later calls skip preferences. It
                // is not written back to storage.
                yourAppConfig = new YourAppConfig();
            } else {
                try {
                    Gson gson = new Gson();
                    YourAppConfig yourAppConfigTemp = gson.fromJson(data, YourAppConfig.class);
                    storeYourAppConfig(yourAppConfigTemp);
                } catch (Exception e) {
                }
            }
        }

        return yourAppConfig;
    }

    public void storeYourAppConfig(YourAppConfig yourAppConfig) {
        Gson gson = new Gson();
        String jsonString = gson.toJson(yourAppConfig);
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putString("your_app_settings", jsonString);
        this.yourAppConfig = yourAppConfig;
    }

    /**
     * Decides which topics the match client subscribes after connecting. MARKETPLACE has no
     * branch, so it connects without subscribing to anything.
     */
    public enum MqttType {
        MATCH,
        MARKETPLACE,
        SCORING_REQUEST,
        CH_CAM
    }

    /**
     * Set by initialiseMqtt. subscribeToTopic reads this field to decide whether to send CH_CAM
     * status broadcasts.
     */
    public MqttType mqttType = MqttType.MATCH;
    /**
     * onCreate sets this to true, so video starts muted.
     */
    public boolean isVideoMute = false;

    /**
     * While the match client is connected, this returns at once and does not store the new
     * matchId, matchType or mqttType, so switching to another match needs disconnectMqtt first.
     * Otherwise it closes any old client, builds a new one with a fresh client id and connects
     * asynchronously. Subscriptions happen in the callbacks.
     */
    public void initialiseMqtt(MqttType mqttType, int matchId, boolean isWidget, int matchType) {
        try {
            // Any exception from this check is printed and handled as if the client were
            // connected: the method returns without connecting.
            if (mqttAndroidClient != null && mqttAndroidClient.isConnected()) {
                return;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        // These are stored before connecting because the callbacks below read matchId and
        // matchType from the fields when they run. mqttType and isWidget stay fixed to the
        // arguments of this call.
        this.matchId = matchId;
        this.matchType = matchType;
        this.mqttType = mqttType;
        clientId = clientIdPrefix + "-" + new Random().nextInt(101) + "-" + System.currentTimeMillis();
        Logger.d("clientId " + clientId + " URL " + serverUri);
        // The old client is closed before it is replaced. A failure while closing is printed and
        // does not stop the new connection.
        if (mqttAndroidClient != null) {
            try {
                mqttAndroidClient.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        mqttAndroidClient = new MqttAndroidClient(getApplicationContext(), serverUri, clientId);
        mqttAndroidClient.setCallback(new MqttCallbackExtended() {
            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                addToHistory("connectComplete");
                // A reconnect subscribes the same topics as the first connect below, so change
                // both branch sets together. CH_CAM is the one difference: only the first connect
                // also broadcasts MQTT Connected.
                if (reconnect) {
                    if (mqttType.equals(MqttType.MATCH)) {
                        addToHistory(getString(R.string.reconnect_to) + serverURI);

                        Logger.d("isWidget " + isWidget);

                        // Topics are chosen by matchType. For example, matchType 1 with matchId 57
                        // subscribes matchevent-57 and matchinsights-57. Type -1, the field
                        // default, picks the widget's pin score and notification topics when
                        // isWidget is true, and the full scorecard set otherwise. Any other value
                        // subscribes nothing.
                        if (NorviRex.this.matchType == 0) {
                            subscribeToTopic(topicMatchEvent + NorviRex.this.matchId);
                            subscribeToTopic(topicMiniScoreCard + NorviRex.this.matchId);
                            subscribeToTopic(topicViewerCount + NorviRex.this.matchId);
                            subscribeToTopic(topicLastSyncAndroid + NorviRex.this.matchId);
                        } else if (NorviRex.this.matchType == -1) {
                            if (!isWidget) {
                                subscribeToTopic(topicMiniScoreCard + NorviRex.this.matchId);
                                subscribeToTopic(topicScoreBoard + NorviRex.this.matchId);
                                subscribeToTopic(topicViewerCount + NorviRex.this.matchId);
                                subscribeToTopic(topicLastSyncAndroid + NorviRex.this.matchId);
                            } else {
                                subscribeToTopic(topicPinScore + NorviRex.this.matchId);
                                subscribeToTopic(topicNotification + NorviRex.this.matchId);
                            }
                        } else if (NorviRex.this.matchType == 2) {
                            subscribeToTopic(topicMatchEvent + NorviRex.this.matchId);
                        } else if (NorviRex.this.matchType == 1) {
                            subscribeToTopic(topicMatchEvent + NorviRex.this.matchId);
                            subscribeToTopic(topicMatchInsights + NorviRex.this.matchId);
                        } else if (NorviRex.this.matchType == 3) {
                            subscribeToTopic(topicMatchScorerAlert + NorviRex.this.matchId);
                            subscribeToTopic(topicMatchScorerNotification + NorviRex.this.matchId);
                        }
                    } else if (mqttType.equals(MqttType.SCORING_REQUEST)) {
                        subscribeToTopic(scoringrequest + NorviRex.this.matchId);
                    } else if (mqttType.equals(MqttType.CH_CAM)) {
                        // The CH_CAM topic has no id added to it.
                        subscribeToTopic(topicChCamCommand);
                    }

                } else {
                    addToHistory(getString(R.string.connect_to) + serverURI);
                }
            }

            @Override
            public void connectionLost(Throwable cause) {
                addToHistory(getString(R.string.connection_lost));
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                // Every arriving message, whatever its topic, goes to screens in the same kind of
                // broadcast. Receivers tell messages apart by extra_topic.
                addToHistory(getString(R.string.message_arrived) + "Message: " + topic + " : " + new String(message.getPayload()));
                sendBroadcastToActivity(topic, new String(message.getPayload()));
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {

            }
        });

        // With automatic reconnect, the client calls connectComplete with reconnect set to true
        // after a drop. setCleanSession(false) asks the broker to keep the session for this client
        // id.
        MqttConnectOptions mqttConnectOptions = new MqttConnectOptions();
        mqttConnectOptions.setAutomaticReconnect(true);
        mqttConnectOptions.setCleanSession(false);

        try {
            // connect returns immediately. The topics chosen below are subscribed only after the
            // connection succeeds.
            mqttAndroidClient.connect(mqttConnectOptions, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    addToHistory(" connect onSuccess");
                    if (mqttType.equals(MqttType.MATCH)) {

                        Logger.d("isWidget " + isWidget);
                        if (NorviRex.this.matchType == 0) {
                            subscribeToTopic(topicMatchEvent + NorviRex.this.matchId);
                            subscribeToTopic(topicMiniScoreCard + NorviRex.this.matchId);
                            subscribeToTopic(topicViewerCount + NorviRex.this.matchId);
                            subscribeToTopic(topicLastSyncAndroid + NorviRex.this.matchId);
                        } else if (NorviRex.this.matchType == -1) {
                            if (!isWidget) {
                                subscribeToTopic(topicMiniScoreCard + NorviRex.this.matchId);
                                subscribeToTopic(topicScoreBoard + NorviRex.this.matchId);
                                subscribeToTopic(topicViewerCount + NorviRex.this.matchId);
                                subscribeToTopic(topicLastSyncAndroid + NorviRex.this.matchId);
                            } else {
                                subscribeToTopic(topicPinScore + NorviRex.this.matchId);
                                subscribeToTopic(topicNotification + NorviRex.this.matchId);
                            }
                        } else if (NorviRex.this.matchType == 2) {
                            subscribeToTopic(topicMatchEvent + NorviRex.this.matchId);
                        } else if (NorviRex.this.matchType == 1) {
                            subscribeToTopic(topicMatchEvent + NorviRex.this.matchId);
                            subscribeToTopic(topicMatchInsights + NorviRex.this.matchId);
                        } else if (NorviRex.this.matchType == 3) {
                            subscribeToTopic(topicMatchScorerAlert + NorviRex.this.matchId);
                            subscribeToTopic(topicMatchScorerNotification + NorviRex.this.matchId);
                        }
                    } else if (mqttType.equals(MqttType.SCORING_REQUEST)) {
                        subscribeToTopic(scoringrequest + NorviRex.this.matchId);
                    } else if (mqttType.equals(MqttType.CH_CAM)) {
                        // The status broadcast goes out before the subscribe request, so screens
                        // learn that the connection is up even if subscribing fails later.
                        sendMQTTStatus("MQTT Connected");
                        subscribeToTopic(topicChCamCommand);
                    }
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Logger.d(exception.getMessage());
                    exception.printStackTrace();
                    addToHistory(getString(R.string.failed_to_connect) + serverUri);
                    // Only CH_CAM screens receive the failure as a broadcast. For other types it
                    // is only logged.
                    if (mqttType.equals(MqttType.CH_CAM)) {
                        sendMQTTStatus(getString(R.string.failed_to_connect) + serverUri);
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Checks the match client only, not the chat client. publishMatchVideo uses it as a guard.
     */
    public boolean isMqttConnected() {
        return mqttAndroidClient != null && mqttAndroidClient.isConnected();
    }

    /**
     * Drops the widget's score topics (pin score and notification); the connection stays.
     */
    public void unSubscribeNotificationScore() {
        // Uses the current matchId field, so it must run while that field still holds the match
        // whose topics were subscribed.
        unSubscribeToTopic(topicPinScore + matchId);
        unSubscribeToTopic(topicNotification + matchId);
    }

    /**
     * Connects the chat client to serverUriChat. In the chat window it follows one conversation,
     * elsewhere the user's conversation list; messages reach screens like match ones.
     */
    public void initialiseMqttChat(boolean isChatWindow, long conversationId, long userId) {
        // As with the match client, a connected chat client makes this call do nothing. Following
        // a different conversation or user needs disconnectMqttChat first.
        if (mqttAndroidClientChat != null && mqttAndroidClientChat.isConnected()) {
            return;
        }
        if (mqttAndroidClientChat != null) {
            try {
                mqttAndroidClientChat.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Chat ids use the chat-a prefix, for example chat-a-7-<millis>.
        String chatClientId = clientIdPrefixChat + "-" + new Random().nextInt(101) + "-" + System.currentTimeMillis();
        mqttAndroidClientChat = new MqttAndroidClient(getApplicationContext(), serverUriChat, chatClientId);
        // The callback and the connect listener each get their own copy of the mode and ids. Both
        // are filled before setCallback and connect, so no event can arrive while norviRex is
        // unset.
        ChatMqttCallback callback = new ChatMqttCallback();
        callback.norviRex = this;
        callback.isChatWindow = isChatWindow;
        callback.conversationId = conversationId;
        callback.userId = userId;
        mqttAndroidClientChat.setCallback(callback);

        ChatConnectListener connectListener = new ChatConnectListener();
        connectListener.norviRex = this;
        connectListener.isChatWindow = isChatWindow;
        connectListener.conversationId = conversationId;
        connectListener.userId = userId;
        MqttConnectOptions options = new MqttConnectOptions();
        options.setAutomaticReconnect(true);
        options.setCleanSession(false);
        // Unlike initialiseMqtt, this call does not catch an exception from connect, so it reaches
        // the caller.
        mqttAndroidClientChat.connect(options, null, connectListener);
    }

    /**
     * Publishes a chat message on the conversation's topic; screens hear the outcome through
     * notifyPublished.
     */
    public void publishChatMessage(long conversationId, String msg) {
        // Without a chat client the failure is broadcast at once, so screens get a result even
        // when no client exists.
        if (mqttAndroidClientChat == null) {
            notifyPublished(false);
            return;
        }
        ChatPublishListener listener = new ChatPublishListener();
        listener.norviRex = this;
        listener.conversationId = conversationId;
        // The text is sent as UTF-8 bytes on playerChat-<conversationId>. The listener broadcasts
        // the outcome later.
        mqttAndroidClientChat.publish(topicChatConversation + conversationId, new MqttMessage(msg.getBytes(StandardCharsets.UTF_8)), null, listener);
    }

    /**
     * Does nothing when there is no client. On either outcome the listener closes the client and
     * clears the field, so the next initialiseMqttChat starts a new one.
     */
    public void disconnectMqttChat() {
        if (mqttAndroidClientChat == null) {
            return;
        }
        ChatDisconnectListener listener = new ChatDisconnectListener();
        listener.norviRex = this;
        mqttAndroidClientChat.disconnect().setActionCallback(listener);
    }

    /**
     * Publishes on the current match's video topic with the match client.
     */
    public void publishMatchVideo(String msg) {
        // Returns silently when the match client is not connected. Nothing is logged or broadcast,
        // and the message is dropped.
        if (!isMqttConnected()) {
            return;
        }
        MatchVideoPublishListener listener = new MatchVideoPublishListener();
        listener.norviRex = this;
        // The topic is matchvideo- followed by the current matchId, for example matchvideo-57.
        mqttAndroidClient.publish(topicMatchVideo + matchId, new MqttMessage(msg.getBytes(StandardCharsets.UTF_8)), null, listener);
    }

    /**
     * Send MQTT status using local broadcast.
     */
    public final void sendMQTTStatus(String msg) {

        // Wraps the text as {"command": msg, "msg": "Action on App level"} and delivers it as if
        // it arrived on the CH_CAM topic. CH_CAM screens therefore read connection status and real
        // commands from the same broadcast.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("command", msg);
            jsonObject.put("msg", "Action on App level");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sendBroadcastToActivity(topicChCamCommand, jsonObject.toString());
    }

    /**
     * Publishes on topicChCommand when the match client is connected. Otherwise it starts a
     * connection using the stored type, match and match type, with isWidget false. The message
     * itself is not queued or sent again.
     */
    public void publishChCamMsg(String msg) {
        try {

            Logger.d("CHVA:  " + msg);
            addToHistory(msg);
            MqttMessage message;
            try {
                byte[] encodedPayloadSrc = msg.getBytes("UTF-8");
                message = new MqttMessage(encodedPayloadSrc);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                message = null;
            } catch (Exception e) {
                e.printStackTrace();
                message = null;
            }

            if (mqttAndroidClient != null && mqttAndroidClient.isConnected() && message != null) {
                mqttAndroidClient.publish(topicChCommand, message, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        addToHistory(getString(R.string.published) + topicChCommand);
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        addToHistory(getString(R.string.publish_fail) + topicChCamCommand);
                        exception.printStackTrace();
                    }
                });
            } else {
                //initialise mqtt
                initialiseMqtt(mqttType, matchId, false, matchType);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Subscribes with QoS 0 (at most once). With no client it only logs and returns. It reads the
     * mqttType field, so CH_CAM status broadcasts follow the type stored by the last
     * initialiseMqtt.
     */
    public void subscribeToTopic(final String topic) {
        try {
            if (mqttAndroidClient == null) {
                Logger.d(" subscribe return");
                return;
            }
            mqttAndroidClient.subscribe(topic, 0, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    addToHistory(getString(R.string.subscribed) + topic);
                    if (mqttType.equals(MqttType.CH_CAM)) {
                        sendMQTTStatus(getString(R.string.subscribed));
                    }
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    addToHistory(getString(R.string.subscribed_fail) + topic);
                    if (mqttType.equals(MqttType.CH_CAM)) {
                        sendMQTTStatus(getString(R.string.subscribed_fail));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * There is no null check. If the client is missing, the call throws inside the try and the
     * exception is printed.
     */
    public void unSubscribeToTopic(final String topic) {
        try {
            mqttAndroidClient.unsubscribe(topic, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    addToHistory(getString(R.string.unsubscribed) + topic);
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    addToHistory(getString(R.string.unsubscribed_fail) + topic);
                    if (exception != null) {
                        exception.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only writes to Logger with a fixed prefix; it stores nothing.
     */
    public final void addToHistory(String mainText) {
        Logger.d("MQTT LOG: " + mainText);
    }

    /**
     * Unsubscribes the six scorecard and event topics for the current matchId, then disconnects;
     * the unsubscribe requests are sent but not awaited. Pin score, notification and scorer topics
     * are not in this list. Both outcomes close the client. When isConnectAgain is true, both then
     * reconnect with the stored mqttType, matchId and matchType, with isWidget false.
     */
    public void disconnectMqtt(final boolean isConnectAgain) {

        try {
            unSubscribeToTopic(topicMiniScoreCard + matchId);
            unSubscribeToTopic(topicScoreBoard + matchId);
            unSubscribeToTopic(topicViewerCount + matchId);
            unSubscribeToTopic(topicMatchInsights + matchId);
            unSubscribeToTopic(topicMatchEvent + matchId);
            unSubscribeToTopic(topicLastSyncAndroid + matchId);
            if (mqttAndroidClient != null) {

                mqttAndroidClient.disconnect().setActionCallback(new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        addToHistory(getString(R.string.successfully_disconnected));
                        if (mqttAndroidClient != null) {
                            mqttAndroidClient.close();
                        }
                        // Once the disconnect has succeeded the client is no longer connected, so
                        // initialiseMqtt gets past its early return and builds a new client.
                        if (isConnectAgain) {
                            initialiseMqtt(mqttType, NorviRex.this.matchId, false, NorviRex.this.matchType);
                        }
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        addToHistory(getString(R.string.disconnected_anyway));
                        if (mqttAndroidClient != null) {
                            mqttAndroidClient.close();
                        }
                        if (isConnectAgain) {
                            initialiseMqtt(mqttType, NorviRex.this.matchId, false, NorviRex.this.matchType);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * These chat wrappers build playerChat-<conversationId> or conversationList-<userId> (userId 9
     * gives conversationList-9) and act only on the chat client.
     */
    public void subscribeChatConversation(final long conversationId) {
        subscribeToTopicChat(topicChatConversation + conversationId);
    }

    public void unSubscribeChatConversation(final long conversationId) {
        unSubscribeToTopicChat(topicChatConversation + conversationId);
    }


    public void subscribeChatList(final long userId) {
        subscribeToTopicChat(topicChatList + userId);
    }

    public void unSubscribeChatList(final long userId) {
        unSubscribeToTopicChat(topicChatList + userId);
    }


    /**
     * Changes only the URIs used by the next new client. A client that already exists keeps its
     * server.
     */
    public void updateMqttUrl() {
        serverUri = GlobalConstant.MQTT_URL;
        serverUriChat = GlobalConstant.MQTT_URL_CHAT;
    }

    public void setVideoMute(boolean isMute) {
        this.isVideoMute = isMute;
    }

    /**
     * Starts the OTP countdown only if none is running; a second call before it finishes or is
     * cancelled changes nothing. Code +91 reads key_otp_timer_india (default 60 seconds); any
     * other code reads key_otp_timer_outside_india (default 120 seconds).
     */
    public void setTimer(String countryCode) {

        if (cTimer == null) {
            long times;
            if (countryCode.equalsIgnoreCase("+91")) {
                times = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("key_otp_timer_india", 60);

            } else {
                times = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("key_otp_timer_outside_india", 120);
            }
            // Seconds are converted to milliseconds, with one tick per second. For example, 60
            // gives 60000 ms and a broadcast of the remaining time each second, then a final
            // broadcast with isFinishActivity true and 0.
            cTimer = new CountDownTimer(times * 1000, 1000) {
                public void onTick(long millisUntilFinished) {
                    sendBroadcastSingUpFlow(false, millisUntilFinished);
                }

                public void onFinish() {
                    sendBroadcastSingUpFlow(true, 0L);
                    // Clearing cTimer here lets the next setTimer call start a new countdown.
                    cancelTimer();
                }
            }.start();
        }
    }

    /**
     * Cancel existing timer
     */
    public void cancelTimer() {
        if (cTimer != null) {
            cTimer.cancel();
            cTimer = null;
        }
    }

    public CountDownTimer cTimer = null;
    public final long DELAY_INDIA = 60;
    public final long DELAY_OTHER = 120;

    /**
     * Send sign-up timer broadcast.
     */
    public final void sendBroadcastSingUpFlow(boolean isFinishActivity, Long timeStamp) {
        // Receivers listen on intent_filter_timer_data. The boxed Long binds to the Serializable
        // overload of putExtra.
        Intent intent = new Intent("intent_filter_timer_data");
        intent.putExtra("isFinishActivity", isFinishActivity);
        intent.putExtra("extra_time_stamp", timeStamp);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    public boolean isTeamAttendanceNudge = false;

    /**
     * Send MQTT message broadcast.
     */
    public final void sendBroadcastToActivity(String topic, String msg) {
        // This one local broadcast carries every MQTT message from both clients and the CH_CAM
        // status. It reaches only receivers in this process that are registered for
        // intent_filter_mqtt_data.
        Intent intent = new Intent("intent_filter_mqtt_data");
        intent.putExtra("extra_topic", topic);
        intent.putExtra("extra_mqtt_msg", msg);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Works like unSubscribeToTopic but on the chat client. If the chat client is null, the call
     * throws inside the try and the exception is only printed.
     */
    public void unSubscribeToTopicChat(final String topic) {
        try {
            mqttAndroidClientChat.unsubscribe(topic, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    addToHistory(getString(R.string.unsubscribed) + topic);
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    addToHistory(getString(R.string.unsubscribed_fail) + topic);
                    if (exception != null) {
                        exception.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chat subscriptions use QoS 0. Unlike subscribeToTopic, they send no CH_CAM status
     * broadcasts.
     */
    public void subscribeToTopicChat(final String topic) {
        try {
            if (mqttAndroidClientChat == null) {
                Logger.d(" subscribe return");
                return;
            }
            mqttAndroidClientChat.subscribe(topic, 0, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    addToHistory(getString(R.string.subscribed) + topic);
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    addToHistory(getString(R.string.subscribed_fail) + topic);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Screens read the publish result as the boolean extra_status on
     * intent_filter_mqtt_publish_notify.
     */
    public final void notifyPublished(boolean isPublished) {
        Intent intent = new Intent("intent_filter_mqtt_publish_notify");
        intent.putExtra("extra_status", isPublished);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * The default of -1 selects the scorecard or widget topic set in initialiseMqtt until a call
     * stores another type.
     */
    public int matchType = -1;

    public TrueProfile trueProfile;
    public AppConfigModel appConfigModel;
    public ProConfig proConfig;

    /**
     * String concatenation turns a null directory into the text "null" instead of returning null.
     */
    public String getFilePathForAndroid11() {
        return "" + getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    public ChatActivity chatActivity;
    public int unreadChatCount = -1;

    //match video topic
    public String topicMatchVideo = "matchvideo-";

    public EdgeApiPath getEdgeApiPathData() {
        return edgeApiPathData;
    }

    public void setEdgeApiPathData(EdgeApiPath edgeApiPathData) {
        this.edgeApiPathData = edgeApiPathData;
    }

    /**
     * Loads the cached edge API paths at startup. An empty stored value leaves edgeApiPathData
     * unchanged. Malformed JSON makes Gson throw, and that exception is not caught here.
     */
    public final void setEdgeApiPathData() {
        String edgeApiPath = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("key_edge_api_path_data");
        if (!Utils.isEmptyString(edgeApiPath))
            edgeApiPathData = new Gson().fromJson(edgeApiPath, EdgeApiPath.class);
    }

    public EdgeApiPath edgeApiPathData;

    @Override
    public void attachBaseContext(Context base) {
        // MultiDex.install has to run here, before any classes from secondary dex files load. If
        // it fails, the error is printed and startup continues.
        super.attachBaseContext(base);
        //手动绑定开启分包
        try {
            MultiDex.install(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean userDataCollectionFetched = false;

    public boolean userSharingDetailInDMWarning = true;
    public boolean userReceiveMessageWarning = true;
    public boolean userInitiatedWarning = true;
}
