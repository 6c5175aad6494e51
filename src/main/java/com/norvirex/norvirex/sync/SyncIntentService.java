/*
 * Builds a JSON sync payload for one match from the local database and posts it to the scoring API
 * from IntentService's worker thread. The incoming bundle supplies match, team, inning and flag
 * values plus an access token. On an API error, control runs syncScore, then either writeToFile
 * directly or getSignedUrl first, then zip, then uploadSyncRequest. Each step ends the chain with
 * a failure broadcast if it cannot go on. The field service is assigned only in the error branch
 * and must be set before getSignedUrl or uploadSyncRequest run.
 */
package com.norvirex.norvirex.sync;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.NorviRexS3Client;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.database.NorviRexContract$BallByBallExtendedCommentary;
import com.norvirex.norvirex.database.NorviRexContract$BallByBallStatistic;
import com.norvirex.norvirex.database.NorviRexContract$BattingDurations;
import com.norvirex.norvirex.database.NorviRexContract$FallOfWicket;
import com.norvirex.norvirex.database.NorviRexContract$MatchDLS;
import com.norvirex.norvirex.database.NorviRexContract$MatchMaster;
import com.norvirex.norvirex.database.NorviRexContract$MatchNote;
import com.norvirex.norvirex.database.NorviRexContract$MatchOverSummary;
import com.norvirex.norvirex.database.NorviRexContract$MatchPlayerBat;
import com.norvirex.norvirex.database.NorviRexContract$MatchPlayerBowl;
import com.norvirex.norvirex.database.NorviRexContract$MatchPlayingSquad;
import com.norvirex.norvirex.database.NorviRexContract$MatchScore;
import com.norvirex.norvirex.database.NorviRexContract$Partnership;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Sends one scoring sync request built from the local match tables. If the API reports an error,
 * the same request is saved as a zip and uploaded, either to the error's help link or to a signed
 * URL. Every outcome ends with one broadcast of the shared intent; the success path leaves stopping
 * to IntentService, which stops itself per start id.
 */
public class SyncIntentService extends IntentService {

    public SyncIntentService() {

        // IntentService needs a name for its worker thread, and the class name is used.
        super(SyncIntentService.class.getName());
    }
    /**
     * Retrofit client for the signed-URL and upload calls. It stays null until syncScore's
     * callback sees an error response, so the later upload steps depend on that order.
     */
    public NorviRexS3Client service;
    public Gson gson;

    {
        // This instance initializer runs before the constructor body. A default Gson is enough
        // because it only turns the request's JSON text into a JsonObject.
        gson = new GsonBuilder()
                .create();
    }

    @Override
    public void onHandleIntent(Intent intent) {


        Logger.d("SyncIntentService","Service Started!");

        // Intents without this bundle extra are ignored: no request is sent and no broadcast is
        // made.
        Bundle bundle = intent.getBundleExtra("bundle");

        if (bundle != null) {

            syncScore(bundle);

        }
    }

    public final void syncScore(final Bundle extras) {

        // Bundle.getInt returns 0 for a missing key, so an absent match_id or is_match_end is sent
        // as 0.
        final int matchId = extras.getInt("match_id");

        final  int teamId_A = extras.getInt("teamId_A");
        final  int teamId_B = extras.getInt("teamId_B");
        final  int is_match_end = extras.getInt("is_match_end");
        final  int current_inning= extras.getInt("current_inning");
        final  int is_over_finish= extras.getInt("is_over_complete");
        final  int is_edit_score= extras.getInt("is_edit_score");
        Logger.e("SyncIntentService","= "+matchId);
        Logger.e("SyncIntentService","= isMatchEnd"+is_match_end);

        // getString returns null if the token key is missing, and that null is passed on to
        // syncScoring.
        final String access_token = extras.getString("access_token");

        // The top-level flags go in first, then one array per table, each keyed by that table's
        // TABLE constant.
        final JSONObject syncReqObj = new JSONObject();

        try {

            syncReqObj.put("match_id", matchId);
            syncReqObj.put("teamId_A", teamId_A);
            syncReqObj.put("teamId_B", teamId_B);
            syncReqObj.put("is_match_end", is_match_end);
            syncReqObj.put("current_inning", current_inning);
            syncReqObj.put("is_over_finish", is_over_finish);
            syncReqObj.put("is_edit_score", is_edit_score);

            // Master, score, DLS and extended commentary rows are read by match id only. The
            // player, ball, wicket, partnership, note, over and squad tables are also filtered by
            // current_inning.
            JSONArray matchDetailsSyncJson = NorviRex.getApp().database.getSyncDataOfMatch(matchId);
            syncReqObj.put(NorviRexContract$MatchMaster.TABLE, matchDetailsSyncJson);

            JSONArray matchScoreSyncJson = NorviRex.getApp().database.getSyncDataOfMatchDetail(matchId);
            syncReqObj.put(NorviRexContract$MatchScore.TABLE, matchScoreSyncJson);

            JSONArray matchPlayerBatSyncJson = NorviRex.getApp().database.getSyncDataOfMatchPlayerBat(matchId, current_inning);
            syncReqObj.put(NorviRexContract$MatchPlayerBat.TABLE, matchPlayerBatSyncJson);

            JSONArray matchPlayerBowlSyncJson = NorviRex.getApp().database.getSyncDataOfMatchPlayerBowl(matchId, current_inning);
            syncReqObj.put(NorviRexContract$MatchPlayerBowl.TABLE, matchPlayerBowlSyncJson);

            JSONArray ballStatisticSyncJson = NorviRex.getApp().database.getSyncDataOfBallStatistics(matchId, current_inning);
            syncReqObj.put(NorviRexContract$BallByBallStatistic.TABLE, ballStatisticSyncJson);

            JSONArray battingDurationSyncJson = NorviRex.getApp().database.getSyncDataOfBattingDuration(matchId, current_inning);
            syncReqObj.put(NorviRexContract$BattingDurations.TABLE, battingDurationSyncJson);

            JSONArray fallOfWicketSyncJson = NorviRex.getApp().database.getSyncDataOfFallOfWicket(matchId, current_inning);
            syncReqObj.put(NorviRexContract$FallOfWicket.TABLE, fallOfWicketSyncJson);

            JSONArray partnershipSyncJson = NorviRex.getApp().database.getSyncDataOfPartnership(matchId, current_inning);
            syncReqObj.put(NorviRexContract$Partnership.TABLE, partnershipSyncJson);

            JSONArray matchNoteSyncJson = NorviRex.getApp().database.getSyncDataOfMatchNotes(matchId,current_inning);
            syncReqObj.put(NorviRexContract$MatchNote.TABLE,matchNoteSyncJson);

            JSONArray matchOverSummarySyncJson = NorviRex.getApp().database.getSyncDataOfOverSummary(matchId,current_inning);
            syncReqObj.put(NorviRexContract$MatchOverSummary.TABLE,matchOverSummarySyncJson);

            JSONArray matchPlayingSquadSyncJson = NorviRex.getApp().database.getSyncDataOfPlayingSquad(matchId,current_inning);
            syncReqObj.put(NorviRexContract$MatchPlayingSquad.TABLE,matchPlayingSquadSyncJson);

            JSONArray dlsDataSyncJson = NorviRex.getApp().database.getSyncDataOfMatchDLS(matchId);
            syncReqObj.put(NorviRexContract$MatchDLS.TABLE,dlsDataSyncJson);

            JSONArray BallByBallExtendedSyncJson = NorviRex.getApp().database.getSyncDataOfBallByBallExtendedCommentary(matchId);
            syncReqObj.put(NorviRexContract$BallByBallExtendedCommentary.TABLE,BallByBallExtendedSyncJson);

            Logger.d(syncReqObj.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A single Intent is shared by every later step. Each step adds its status extras to it
        // before broadcasting, so extras set in the callback reach whichever broadcast ends the
        // chain.
        final Intent intent = new Intent();

        // Converts the org.json object into Gson's JsonObject, the type passed to syncScoring.
        JsonObject result = gson.fromJson(syncReqObj.toString(), JsonObject.class);

        // The call is enqueued, so onHandleIntent returns before the response arrives and the
        // callback runs later.
        NorviRex.apiClient.syncScoring(Utils.udid(this), access_token, result).enqueue(new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The action and the two pass-through booleans are set on every response, error or
                // not. getBoolean yields false when leave_scoring or is_inning_end is absent.
                intent.setAction("intent_sync_event_broadcast");
                intent.putExtra("leave_scoring", extras.getBoolean("leave_scoring"));
                intent.putExtra("is_inning_end", extras.getBoolean("is_inning_end"));

                if (errorResponse!=null) {


                    Logger.d("SyncIntentService",errorResponse.getMessage());
                    // A new Retrofit client on the same base URL is built for each error.
                    // getSignedUrl and uploadSyncRequest both reach it through service.
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(GlobalConstant.API_BASE_URL)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                    service = retrofit.create(NorviRexS3Client.class);

                    // A non-empty help link is used directly as the upload target, skipping the
                    // signed-URL request.
                    if (!Utils.isEmptyString(errorResponse.getHelpLink())) {

                        //have helplink
                        writeToFile(syncReqObj.toString(), getApplicationContext(), errorResponse.getHelpLink(), intent);
                        Logger.d(errorResponse.getHelpLink());

                    } else {

                        // Without a help link, a signed URL keyed by the match id is fetched
                        // first; match 42, for example, puts key=42 in the query.
                        getSignedUrl(matchId, syncReqObj.toString(), intent);
                    }
                }else{

                    Logger.e("SyncIntentService= "+baseResponse);
                    // Only this branch sets sync_status true. It adds no extra_sync_file_upload
                    // and does not call stopSelf.
                    intent.putExtra("sync_status",true);
                    sendBroadcast(intent);

                }
            }
        });
    }

    /**
     * Fetches an upload URL for the saved request, expecting a JSON body with a signed_url string.
     * A missing body, an empty signed_url, an unparsable body or a network failure each broadcast
     * sync_status and extra_sync_file_upload as false and then stop the service. Otherwise the
     * data goes to writeToFile with that URL as its target.
     */
    public final void getSignedUrl(final int matchId, final String data, final Intent intent) {

        Call<JsonObject> call = service.getSignedUrl("https://sync-upload.example/production/sync-fail?key=" + matchId);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Logger.d("response " + response.isSuccessful());
                Logger.d("response code " + response.code());
                Logger.d("response msg " + response.message());

                try {
                    if (response.body() == null) {
                        intent.putExtra("sync_status",false);
                        intent.putExtra("extra_sync_file_upload",false);
                        sendBroadcast(intent);
                        stopSelf();
                        return;
                    }
                    // The Gson JsonObject body is re-parsed with org.json to use optString, which
                    // returns an empty string when signed_url is absent.
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String newsignedUrl = jsonObject.optString("signed_url");
                    if (!Utils.isEmptyString(newsignedUrl)) {

                        //have signed url
                        writeToFile(data, getApplicationContext(), newsignedUrl, intent);

                    } else {
                        intent.putExtra("sync_status",false);
                        intent.putExtra("extra_sync_file_upload",false);
                        sendBroadcast(intent);
                        stopSelf();
                    }

                    Logger.d("response body " + jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    intent.putExtra("sync_status",false);
                    intent.putExtra("extra_sync_file_upload",false);
                    sendBroadcast(intent);
                    stopSelf();
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                t.printStackTrace();
                call.cancel();
                intent.putExtra("sync_status",false);
                intent.putExtra("extra_sync_file_upload",false);
                sendBroadcast(intent);
                stopSelf();
            }
        });

    }

    /**
     * Writes data as syncRequest.json in the app's private files directory; MODE_PRIVATE replaces
     * any earlier content. It then hands the file's absolute path to zip, along with the upload
     * target, which may be a help link or a signed URL. Any exception thrown here, including one
     * escaping zip, ends in a failure broadcast and stopSelf.
     */
    public final void writeToFile(String data, Context context, String helpLink, Intent intent) {
        try {

            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput("syncRequest.json", Context.MODE_PRIVATE));
            outputStreamWriter.write(data);
            outputStreamWriter.close();
            zip(new File(context.getFilesDir(), "syncRequest.json").getAbsolutePath(), "syncRequest.zip", context, helpLink, intent);

        } catch (Exception e) {
            Logger.e("Exception", "File write failed: " + e.toString());
            intent.putExtra("sync_status",false);
            intent.putExtra("extra_sync_file_upload",false);
            sendBroadcast(intent);
            stopSelf();
        }
    }

    /**
     * zipping Sync Request
     *
     * @param sourcePath path of the file to compress
     * @param zipFileName name of the zip file
     */
    public void zip(String sourcePath, String zipFileName, final Context context, final String helpLink, final Intent intent) {
        // A null here means the output directory could not be created. That ends the chain with a
        // failure broadcast before any stream is opened.
        File zipFile = getOutputZipFile(zipFileName);
        if (zipFile == null) {
            intent.putExtra("sync_status",false);
            intent.putExtra("extra_sync_file_upload",false);
            sendBroadcast(intent);
            stopSelf();
            return;
        }

        String zipFilePath = zipFile.getAbsolutePath();
        try {
            FileOutputStream fos = new FileOutputStream(zipFilePath);
            ZipOutputStream zipOut = new ZipOutputStream(new BufferedOutputStream(fos));
            // The file is copied in 2048-byte chunks until read returns -1. A 5000-byte file, for
            // example, is written as 2048, 2048 and 904 bytes.
            byte data[] = new byte[2048];

            Logger.v("Compress", "Adding: " + sourcePath);
            FileInputStream fis = new FileInputStream(sourcePath);
            BufferedInputStream origin = new BufferedInputStream(fis, 2048);

            // The entry is named after the last path segment, so the archive holds
            // syncRequest.json without its directories.
            ZipEntry entry = new ZipEntry(sourcePath.substring(sourcePath.lastIndexOf("/") + 1));
            zipOut.putNextEntry(entry);
            int count;

            while ((count = origin.read(data, 0, 2048)) != -1) {
                zipOut.write(data, 0, count);
            }
            origin.close();
            // Closing zipOut finishes the archive and flushes the buffered stream. This must
            // happen before uploading so that file.length() in uploadSyncRequest counts the whole
            // zip.
            zipOut.close();

            uploadSyncRequest(helpLink, zipFile, intent);

        } catch (Exception e) {
            e.printStackTrace();
            intent.putExtra("sync_status",false);
            intent.putExtra("extra_sync_file_upload",false);
            sendBroadcast(intent);
            stopSelf();
        }
    }

    /**
     * The name is fixed by the caller, so each run overwrites the previous zip in
     * Downloads/NorviRex/syncFile under the app's external files.
     */
    public final File getOutputZipFile(String zipFileFormat) {
        // getExternalFilesDir can return null when external storage is unavailable. That would
        // throw here, and the exception reaches writeToFile's catch.
        File logDir = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), "NorviRex/syncFile");
        if (!logDir.exists()) {
            // mkdirs returns false when the directory chain cannot be made; returning null tells
            // zip to report failure.
            if (!logDir.mkdirs()) {
                return null;
            }
        }
        return new File(logDir.getPath() + File.separator + zipFileFormat);
    }

    /**
     * Uploads the zip to helpLink, passing the content type and byte length explicitly. It uses
     * the service built in syncScore's error branch.
     */
    public void uploadSyncRequest(String helpLink, final File file, final Intent intent) {

        Logger.d("exist  " + file.exists());
        Logger.d("path " + file.getAbsolutePath());
        Logger.d("NAME " + file.getName());

        RequestBody requestFile = RequestBody.create(MediaType.parse("application/zip; charset=utf-8"), file);
        Logger.d("lenth " + file.length());
        service.uploadSyncRequest("application/zip; charset=utf-8", file.length(), helpLink, requestFile).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                Logger.d("response " + response.isSuccessful());
                Logger.d("response code " + response.code());
                Logger.d("response msg " + response.message());
                Logger.d("response body " + response.body());
                // sync_status stays false because the original sync failed. extra_sync_file_upload
                // is set true for any HTTP response here, whatever its status code, since
                // onResponse does not check isSuccessful.
                intent.putExtra("sync_status",false);
                intent.putExtra("extra_sync_file_upload",true);
                sendBroadcast(intent);
                stopSelf();
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                t.printStackTrace();
                call.cancel();
                intent.putExtra("sync_status",false);
                intent.putExtra("extra_sync_file_upload",false);
                sendBroadcast(intent);
                stopSelf();
            }
        });
    }

}
