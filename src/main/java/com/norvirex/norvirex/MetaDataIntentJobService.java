package com.norvirex.norvirex;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvirex.android.util.ApiDataChangeManager;

/**
 * The background metadata sync: fills the master tables from the server (MetaDataSync), then
 * tells the screens waiting for them with the local broadcast "intent_action_metadata_sync" (sent
 * whether the sync succeeded or not, so no screen waits for ever). ApiDataChangeManager queues it
 * when the app comes to the foreground; screens missing master data queue it themselves.
 */
public class MetaDataIntentJobService extends JobIntentService {

    public static final String ACTION_METADATA_SYNC = "intent_action_metadata_sync";

    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, MetaDataIntentJobService.class, ApiDataChangeManager.METADATA_JOB_ID, work);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        if (NorviRex.database != null) {
            new MetaDataSync(this, NorviRex.apiClient, NorviRex.database).run();
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_METADATA_SYNC));
    }
}
