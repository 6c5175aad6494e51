package com.norvirex.norvirex;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norvirex.android.util.ApiDataChangeManager;
import com.norvirex.android.util.PreferenceManager;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.model.ApiDataChangeModel;

import retrofit2.Response;

/**
 * The background metadata sync: fills the master tables from the server (MetaDataSync), then
 * tells the screens waiting for them with the local broadcast "intent_action_metadata_sync" (sent
 * whether the sync succeeded or not, so no screen waits for ever). Work with the action
 * ApiDataChangeManager.ACTION_API_SYNC first refreshes the API sync data (when each piece of
 * server configuration last changed).
 */
public class MetaDataIntentJobService extends JobIntentService {

    public static final String ACTION_METADATA_SYNC = "intent_action_metadata_sync";

    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, MetaDataIntentJobService.class, ApiDataChangeManager.METADATA_JOB_ID, work);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        if (ApiDataChangeManager.ACTION_API_SYNC.equals(intent.getAction())) {
            syncApiDataChange();
        }
        if (NorviRex.database != null) {
            new MetaDataSync(this, NorviRex.apiClient, NorviRex.database).run();
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_METADATA_SYNC));
    }

    private void syncApiDataChange() {
        if (NorviRex.getApp().isGuestUser()) {
            return;
        }
        try {
            Response<JsonObject> response = NorviRex.apiClient.getAPISyncData(Utils.udid(this), NorviRex.getApp().getAccessToken()).execute();
            if (response.isSuccessful() && response.body() != null) {
                BaseResponse base = new BaseResponse(response.body());
                if (base.isSuccess()) {
                    PreferenceManager.INSTANCE.updateApiDataChange(
                            new Gson().fromJson(String.valueOf(base.getData()), ApiDataChangeModel.class));
                }
            }
        } catch (java.io.IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }
}
