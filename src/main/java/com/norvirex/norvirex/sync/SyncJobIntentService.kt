/*
 * Collects one match's scoring rows from the local database into a single JSON payload, posts it
 * to the server, and reports the result to the app through a local broadcast with action
 * "intent_sync_event_broadcast". If the server returns an error, the payload is written to
 * syncRequest.json and zipped under the app's Downloads folder. That zip is uploaded to a signed
 * URL, taken either from the error's helpLink or from the sync-fail endpoint, and the broadcast
 * then carries the error code, the message and whether the upload went through. On success, the
 * ball-statistic and milestone sync states are updated from the response, and a local zip is made
 * without uploading it. When leave_scoring is set, the match audit logs are also zipped under
 * Pictures and uploaded. The shared `service` field must be set before the error-path upload
 * methods run, and the service is stopped from inside the asynchronous callbacks.
 */
package com.norvirex.norvirex.sync

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import androidx.core.app.JobIntentService
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.NorviRexS3Client
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class SyncJobIntentService : JobIntentService() {

    /**
     * Kept as a field because the later callbacks read it after syncScore has returned.
     * getMatchAuditAndShare, the log file names and the sync-fail key all use it.
     */
    var matchId = 0
        private set
    /**
     * Retrofit client for the signed-URL and upload calls. It stays null until the error path or
     * getSignedUrl(Int, File) creates it, and uploadSyncRequest and getSignedUrl(Int, String, …)
     * dereference it with !!.
     */
    var service: NorviRexS3Client? = null
    /**
     * Used only to turn the org.json payload into a Gson JsonObject, which is the type the sync
     * API call takes.
     */
    private val gson = GsonBuilder().create()

    /**
     * onHandleWork returns as soon as the API call is enqueued, and everything after that runs in
     * network callbacks. Work without a "bundle" extra does nothing.
     */
    override fun onHandleWork(intent: Intent) {
        val bundle = intent.getBundleExtra("bundle")
        if (bundle != null) {
            syncScore(bundle)
        }
    }

    /**
     * Builds the payload from the bundle flags plus the database rows, then sends it. The int
     * flags read as 0 when a key is absent, and the boolean flags are sent as 1 or 0.
     */
    fun syncScore(bundle: Bundle) {
        matchId = bundle.getInt("match_id")
        val isUndoUpdate = bundle.getInt("is_undo", 0)
        // The bundle keys are not the payload keys. "extra_is_squade_update" is sent as
        // "is_squad_update", and "is_over_complete" is sent as "is_over_finish".
        val isSquadUpdate = bundle.getInt("extra_is_squade_update", 0)
        val isTeamAPushUpdate = bundle.getInt("teamId_A")
        val isTeamBPushUpdate = bundle.getInt("teamId_B")
        val isMatchEnd = bundle.getInt("is_match_end")
        val currentInningsCount = bundle.getInt("current_inning")
        val isOverFinish = bundle.getInt("is_over_complete")
        val isEditScore = bundle.getInt("is_edit_score")
        val isScorerChanged = bundle.getBoolean("extra_is_change_scorer", false)
        val leaveScoring = bundle.getBoolean("leave_scoring", false)

        val isInningEnd = bundle.getBoolean("is_inning_end", false)

        val filterData = bundle.getString("filter_data_list")
        Logger.e("SyncIntentService= " + matchId)
        Logger.e("SyncIntentService= isMatchEnd" + isMatchEnd)
        val accessToken = bundle.getString("access_token")

        // These copies are captured by the callback and echoed back in the broadcast, so receivers
        // can tell whether the sync came from leaving scoring or from an innings end.
        val isLeave = leaveScoring
        val isEnd = isInningEnd

        val jsonObject = JSONObject()
        try {
            jsonObject.put("match_id", matchId)
            jsonObject.put("teamId_A", isTeamAPushUpdate)
            jsonObject.put("teamId_B", isTeamBPushUpdate)
            jsonObject.put("is_match_end", isMatchEnd)
            jsonObject.put("is_undo", isUndoUpdate)
            jsonObject.put("current_inning", currentInningsCount)
            jsonObject.put("is_over_finish", isOverFinish)
            jsonObject.put("is_edit_score", isEditScore)
            jsonObject.put("is_squad_update", isSquadUpdate)
            jsonObject.put("is_change_scorer", if (isScorerChanged) 1 else 0)
            jsonObject.put("is_leave_scoring", if (leaveScoring) 1 else 0)
            jsonObject.put("is_inning_end", if (isInningEnd) 1 else 0)

            // The change list is added only for score edits that have filter data. filterData must
            // be JSON array text; otherwise the JSONException skips every table put that follows.
            if (isEditScore == 1 && !Utils.isEmptyString(filterData)) {
                jsonObject.put("change", JSONArray(filterData))
            }

            // Each table's rows go under that table's name as the key. The match-level tables are
            // queried by match id only, while the player, ball, partnership, note, over and squad
            // tables are also limited to currentInningsCount.
            val jsonArrayMatch = NorviRex.database.getSyncDataOfMatch(matchId)
            jsonObject.put(NorviRexContract.MatchMaster.TABLE, jsonArrayMatch)

            val jsonArrayMatchDetail = NorviRex.database.getSyncDataOfMatchDetail(matchId)
            jsonObject.put(NorviRexContract.MatchScore.TABLE, jsonArrayMatchDetail)

            val jsonArrayMatchPlayerBat = NorviRex.database.getSyncDataOfMatchPlayerBat(matchId, currentInningsCount)
            jsonObject.put(NorviRexContract.MatchPlayerBat.TABLE, jsonArrayMatchPlayerBat)

            val jsonArrayMatchPlayerBowl = NorviRex.database.getSyncDataOfMatchPlayerBowl(matchId, currentInningsCount)
            jsonObject.put(NorviRexContract.MatchPlayerBowl.TABLE, jsonArrayMatchPlayerBowl)

            val jsonArrayMatchPlayerBBS = NorviRex.database.getSyncDataOfBallStatistics(matchId, currentInningsCount)
            jsonObject.put(NorviRexContract.BallByBallStatistic.TABLE, jsonArrayMatchPlayerBBS)

            val jsonArrayBattingDurations = NorviRex.database.getSyncDataOfBattingDuration(matchId, currentInningsCount)
            jsonObject.put(NorviRexContract.BattingDurations.TABLE, jsonArrayBattingDurations)

            val jsonArrayFOW = NorviRex.database.getSyncDataOfFallOfWicket(matchId, currentInningsCount)
            jsonObject.put(NorviRexContract.FallOfWicket.TABLE, jsonArrayFOW)

            val jsonArrayPartnership = NorviRex.database.getSyncDataOfPartnership(matchId, currentInningsCount)
            jsonObject.put(NorviRexContract.Partnership.TABLE, jsonArrayPartnership)

            val jsonArrayMatchNote = NorviRex.database.getSyncDataOfMatchNotes(matchId, currentInningsCount)
            jsonObject.put(NorviRexContract.MatchNote.TABLE, jsonArrayMatchNote)

            val jsonArrayMatchOverSummary = NorviRex.database.getSyncDataOfOverSummary(matchId, currentInningsCount)
            jsonObject.put(NorviRexContract.MatchOverSummary.TABLE, jsonArrayMatchOverSummary)

            val jsonArrayMatchPlayingSquad = NorviRex.database.getSyncDataOfPlayingSquad(matchId, currentInningsCount)
            jsonObject.put(NorviRexContract.MatchPlayingSquad.TABLE, jsonArrayMatchPlayingSquad)

            val jsonArrayMatchDLS = NorviRex.database.getSyncDataOfMatchDLS(matchId)
            jsonObject.put(NorviRexContract.MatchDLS.TABLE, jsonArrayMatchDLS)

            val jsonArrayBBBextendedCommentary = NorviRex.database.getSyncDataOfBallByBallExtendedCommentary(matchId)
            jsonObject.put(NorviRexContract.BallByBallExtendedCommentary.TABLE, jsonArrayBBBextendedCommentary)

            val jsonArrayBBBSuperOver = NorviRex.database.getSyncDataOfBallByBallSuperOver(matchId)
            jsonObject.put(NorviRexContract.BallByBallSuperOver.TABLE, jsonArrayBBBSuperOver)

            // Unlike the other tables, the milestone key is left out entirely when there are no
            // rows.
            val milestoneJson = NorviRex.database.getSyncDataOfPlayerMilestone(matchId)
            if(milestoneJson.length() > 0)
                jsonObject.put(NorviRexContract.PlayerMilestone.TABLE, milestoneJson)

            Logger.d(jsonObject.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The payload is converted by serialising it to a string and parsing that again with Gson.
        val json = gson.fromJson(jsonObject.toString(), JsonObject::class.java)

        // "sync-data" is the tag passed to ApiCallManager. The adapter hands back either an
        // ErrorResponse or a BaseResponse, and the branch below depends on which one is non-null.
        ApiCallManager.enqueue("sync-data", NorviRex.apiClient.syncScoring(Utils.udid(this),accessToken, json), object : CallbackAdapter() {
            override fun onApiResponse(errResp: ErrorResponse?, success: BaseResponse?) {

                // A single broadcast intent is filled in by whichever path finishes the sync, and
                // possibly by later upload callbacks.
                val intent = Intent()
                intent.action = "intent_sync_event_broadcast"
                intent.putExtra("leave_scoring", isLeave)
                intent.putExtra("is_inning_end", isEnd)

                // Error path: the failed payload is kept by uploading it as a zip.
                if (errResp != null) {
                    Logger.d("SyncIntentService" + errResp.message)

                    //AWS S3
                    val retrofit = Retrofit.Builder()
                        .baseUrl(GlobalConstant.API_BASE_URL)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()

                    // Assigned here so that getSignedUrl(Int, String, …) and uploadSyncRequest,
                    // which use service!!, have a client.
                    service = retrofit.create(NorviRexS3Client::class.java)
                    // A non-empty helpLink is used directly as the upload URL, which skips the
                    // sync-fail lookup.
                    if (!Utils.isEmptyString(errResp.helpLink)) {
                        writeToFile(jsonObject.toString(), applicationContext, errResp.helpLink, intent, errResp)
                    } else {
                        getSignedUrl(matchId, jsonObject.toString(), intent, errResp)
                    }

                    // The audit-log upload starts independently of the payload upload, so two
                    // chains of callbacks may each call stopSelf.
                    if (isLeave) {
                        getMatchAuditAndShare()
                    }
                } else {
                    // Success path. The response fields are read with opt* calls, so missing
                    // fields give 0, empty or null values instead of throwing.
                    Logger.e("SyncIntentService= " + success)
                    try {
                        val responseJson = success?.jsonObject
                        val tblBBSmaxId = responseJson?.optLong("tbl_BBS")
                        val syncId = responseJson?.optString("sync_id")
                        val milestoneIdArray = responseJson?.optJSONArray("milestone_ids")
                        intent.putExtra("extra_sync_id", syncId)
                        // optLong returns 0 when "tbl_BBS" is absent, so the ball-statistic update
                        // runs only when the server returns a positive value.
                        if (tblBBSmaxId != null && tblBBSmaxId > 0) {
                            Logger.d("tblBBSmaxId $tblBBSmaxId")
                            NorviRex.database.updateBallStatisticsSyncStatus(matchId, tblBBSmaxId)
                        }
                        if(milestoneIdArray != null && milestoneIdArray.length() > 0)  {
                            // Turns the returned ids into a comma-separated string; for example,
                            // [4, 9] becomes "4,9".
                            val ids = (0 until milestoneIdArray.length()).joinToString(",") { milestoneIdArray.getInt(it).toString() }
                            NorviRex.getApp().database.updatePlayerMilestonePublishStatus(ids)
                        }

                        // An empty URL means the payload is zipped under Downloads but not
                        // uploaded, and any failure there returns silently without a broadcast.
                        writeToFile(jsonObject.toString(), applicationContext, "", intent, null)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    // The broadcast goes out after the local zip has been attempted, because
                    // writeToFile and zip run synchronously up to the upload call.
                    intent.putExtra("sync_status", true)
                    LocalBroadcastManager.getInstance(this@SyncJobIntentService).sendBroadcast(intent)
                    // When leaving, the audit chain calls stopSelf once it finishes; otherwise the
                    // service stops here.
                    if (isLeave) {
                        getMatchAuditAndShare()
                    } else {
                        stopSelf()
                    }
                }
            }
        })
    }

    /**
     * Joins every audit log entry's toString into one text, one line per entry, and passes it to
     * the log writer. With no logs there is nothing to upload, so the service stops.
     */
    fun getMatchAuditAndShare() {
        val logArrayList = NorviRex.getApp().database.getMatchAuditLogs(matchId)
        if (logArrayList.isNotEmpty()) {
            val builder = StringBuilder()
            for (log in logArrayList) {
                builder.append(log.toString())
                builder.append("\n")
            }

            val data = builder.toString()

            writeToFile(data)
        } else {
            stopSelf()
        }
    }

    /**
     * Writes the audit text to an app-private file whose name comes from R.string.logFile with the
     * match id. It then zips that file under Pictures using R.string.logFileZip, and the zip step
     * starts the upload. Any exception stops the service.
     */
    fun writeToFile(data: String) {
        try {
            val filename = getString(R.string.logFile, matchId.toString())
            val fileOutputStream = OutputStreamWriter(openFileOutput(filename, MODE_PRIVATE))
            fileOutputStream.write(data)
            fileOutputStream.close()

            val filePath = File(filesDir, filename).absolutePath

            val zipFileName = getString(R.string.logFileZip, matchId.toString())
            zip(filePath, zipFileName)
        } catch (e: Exception) {
            e.printStackTrace()
            stopSelf()
        }
    }

    /**
     * Writes the sync payload to the app-private file syncRequest.json and hands it to the
     * Downloads zip step along with the upload URL, intent and error. The same file name is reused
     * on every call, so each write replaces the previous payload.
     */
    fun writeToFile(data: String, context: Context, signedUrl: String?, intent: Intent, errResp: ErrorResponse?) {
        try {
            val outputStreamWriter = OutputStreamWriter(context.openFileOutput("syncRequest.json", Context.MODE_PRIVATE))
            outputStreamWriter.write(data)
            outputStreamWriter.close()

            val filePath = File(context.filesDir, "syncRequest.json").absolutePath
            zip(filePath, "syncRequest.zip", context, signedUrl, intent, errResp)
        } catch (e: Exception) {
            Logger.e("ExceptionFile write failed: $e")
            // Without an upload URL (the success path) the caller broadcasts; with one the sync
            // failed, so sync_status is false.
            if (Utils.isEmptyString(signedUrl)) return
            intent.putExtra("sync_status", false)
            intent.putExtra("extra_sync_file_upload", false)

            if (errResp != null) {
                intent.putExtra("extra_sync_error_code", errResp.code)
                intent.putExtra("extra_sync_error_msg", errResp.message)
            }
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            stopSelf()
        }
    }

    /**
     * Returns a file in Pictures/NorviRexSyncFile under the app's external files directory,
     * creating the folder first. It returns null only when mkdirs fails.
     */
    fun getOutputLogZipFile(zipFileName: String): File? {
        val dir = File("${getExternalFilesDir(Environment.DIRECTORY_PICTURES)}${File.separator}NorviRexSyncFile${File.separator}")

        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                return null
            }
        }

        return File("${dir.path}${File.separator}${zipFileName}")
    }

    /**
     * Same as getOutputLogZipFile, but under the Downloads directory. The sync payload zip is
     * stored here, apart from the audit log zips.
     */
    fun getOutputZipFile(zipFileName: String): File? {
        val dir = File("${getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}${File.separator}NorviRexSyncFile${File.separator}")

        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                return null
            }
        }

        return File("${dir.path}${File.separator}${zipFileName}")
    }

    /**
     * Compresses the single audit log file into the Pictures zip and then requests a signed URL to
     * upload it. Any failure, including a missing output folder, stops the service.
     */
    fun zip(file: String, zipFile: String) {
        val bufferSize = 2048
        val outputFile = getOutputLogZipFile(zipFile)
        if (outputFile != null) {
            val zipFileName = outputFile.absolutePath
            try {
                var origin: BufferedInputStream?
                val dest = FileOutputStream(zipFileName)
                val out = ZipOutputStream(BufferedOutputStream(dest))
                val data = ByteArray(bufferSize)

                Logger.v("Compress", "Adding: $file")

                val fi = FileInputStream(file)
                origin = BufferedInputStream(fi, bufferSize)

                // The entry name is the text after the last "/" in the path; for example,
                // ".../files/syncRequest.json" becomes "syncRequest.json".
                val entry = ZipEntry(file.substring(file.lastIndexOf("/") + 1))
                out.putNextEntry(entry)
                var count: Int

                // Copies the file in blocks of up to 2048 bytes. read returns -1 at end of file,
                // and count holds the number of bytes read on each pass.
                while (origin.read(data, 0, bufferSize).also { count = it } != -1) {
                    out.write(data, 0, count)
                }
                origin.close()
                out.close()

                // This overload uses the match id and the zip file, so the signed URL it fetches
                // leads to uploadLogRequest.
                getSignedUrl(matchId, outputFile)
            } catch (e: Exception) {
                e.printStackTrace()
                stopSelf()
            }
        } else {
            stopSelf()
        }
    }

    /**
     * Same zipping as above, writing syncRequest.zip under Downloads. The upload only happens when
     * signedUrl is non-empty, and then every failure broadcasts the error details before stopping.
     */
    fun zip(file: String, zipFile: String, context: Context, signedUrl: String?, intent: Intent, errResp: ErrorResponse?) {
        val bufferSize = 2048
        val outputFile = getOutputZipFile(zipFile)
        if (outputFile != null) {
            val zipFileName = outputFile.absolutePath
            try {
                var origin: BufferedInputStream?
                val dest = FileOutputStream(zipFileName)
                val out = ZipOutputStream(BufferedOutputStream(dest))
                val data = ByteArray(bufferSize)
                val fi = FileInputStream(file)
                origin = BufferedInputStream(fi, bufferSize)

                val entry = ZipEntry(file.substring(file.lastIndexOf("/") + 1))
                out.putNextEntry(entry)
                var count: Int

                while (origin.read(data, 0, bufferSize).also { count = it } != -1) {
                    out.write(data, 0, count)
                }
                origin.close()
                out.close()
                if (!Utils.isEmptyString(signedUrl))
                    // errResp!! holds here because both callers that pass a non-empty URL are on
                    // the error path with a non-null error.
                    uploadSyncRequest(signedUrl, outputFile, intent, errResp!!)
            } catch (e: Exception) {
                e.printStackTrace()
                if (Utils.isEmptyString(signedUrl)) return
                intent.putExtra("sync_status", false)
                intent.putExtra("extra_sync_file_upload", false)

                if (errResp != null) {
                    intent.putExtra("extra_sync_error_code", errResp.code)
                    intent.putExtra("extra_sync_error_msg", errResp.message)
                }
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                stopSelf()
            }
        } else {
            // The output folder could not be created. This is treated the same as a failed zip.
            if (Utils.isEmptyString(signedUrl)) return
            intent.putExtra("sync_status", false)
            intent.putExtra("extra_sync_file_upload", false)

            if (errResp != null) {
                intent.putExtra("extra_sync_error_code", errResp.code)
                intent.putExtra("extra_sync_error_msg", errResp.message)
            }
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            stopSelf()
        }
    }

    /**
     * Builds its own Retrofit client and asks the sync-fail endpoint for a URL, keyed by the match
     * id. A null body becomes the text "null", which JSONObject rejects with a JSONException, and
     * the service then stops.
     */
    fun getSignedUrl(matchId: Int, outputFile: File) {
        val retrofit = Retrofit.Builder()
            .baseUrl(GlobalConstant.API_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        service = retrofit.create(NorviRexS3Client::class.java)

        val call = service?.getSignedUrl("${GlobalConstant.API_BASE_URL}production/sync-fail?key=$matchId")

        call?.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                try {
                    val resData = JSONObject(response.body().toString())
                    val signedUrl = resData.optString("signed_url")
                    // A reply without "signed_url" ends the log upload with nothing sent.
                    if (!Utils.isEmptyString(signedUrl)) {
                        uploadLogRequest(signedUrl, outputFile)
                    } else {
                        stopSelf()
                    }
                    Logger.d("response body $resData")
                } catch (e: JSONException) {
                    e.printStackTrace()
                    stopSelf()
                }

            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                t.printStackTrace()
                call.cancel()
                stopSelf()
            }
        })
    }

    /**
     * Uploads the zip as the raw request body with the zip content type and the file's byte
     * length. Any HTTP response, whatever its status, is logged as uploaded and stops the service.
     */
    fun uploadLogRequest(url: String, file: File) {
        val requestFile = RequestBody.create("application/zip; charset=utf-8".toMediaTypeOrNull(), file)

        val call = service?.uploadSyncRequest("application/zip; charset=utf-8", file.length(), url, requestFile)
        call?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Logger.d("Log file uploaded")
                stopSelf()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.printStackTrace()
                call.cancel()
                stopSelf()
            }
        })
    }

    /**
     * The sync itself has already failed, so sync_status is always false here.
     * extra_sync_file_upload tells receivers whether the payload reached the signed URL.
     */
    fun uploadSyncRequest(url: String?, file: File, intent: Intent, err: ErrorResponse) {
        val requestFile = RequestBody.create("application/zip; charset=utf-8".toMediaTypeOrNull(), file)

        val call = service!!.uploadSyncRequest("application/zip; charset=utf-8", file.length(), url, requestFile)
        call.enqueue(object : Callback<ResponseBody> {
            // The response status is not checked, so every HTTP response, including non-2xx ones,
            // is reported as a completed upload.
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                intent.putExtra("sync_status", false)
                intent.putExtra("extra_sync_file_upload", true)

                intent.putExtra("extra_sync_error_code", err.code)
                intent.putExtra("extra_sync_error_msg", err.message)

                LocalBroadcastManager.getInstance(this@SyncJobIntentService).sendBroadcast(intent)
                stopSelf()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.printStackTrace()
                call.cancel()
                intent.putExtra("sync_status", false)
                intent.putExtra("extra_sync_file_upload", false)
                intent.putExtra("extra_sync_error_code", err.code)
                intent.putExtra("extra_sync_error_msg", err.message)
                LocalBroadcastManager.getInstance(this@SyncJobIntentService).sendBroadcast(intent)
                stopSelf()
            }
        })
    }


    /**
     * Error-path lookup that uses the service created in onApiResponse. With a URL it writes, zips
     * and uploads the payload; with no URL, unparsable JSON or a network failure, it broadcasts a
     * failed upload together with the server's error code and message.
     */
    fun getSignedUrl(matchId: Int, data: String, intent: Intent, errResp: ErrorResponse) {
        val call = service!!.getSignedUrl("${GlobalConstant.API_BASE_URL}production/sync-fail?key=$matchId")

        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                Logger.d("response ${response.isSuccessful}")
                Logger.d("response code ${response.code()}")
                Logger.d("response msg ${response.message()}")
                try {
                    // A null or non-object body makes JSONObject throw, which leads to the failure
                    // broadcast in the catch block below.
                    val resData = JSONObject(response.body().toString())
                    val signedUrl = resData.optString("signed_url")
                    if (!Utils.isEmptyString(signedUrl)) {
                        writeToFile(data, applicationContext, signedUrl, intent, errResp)
                    } else {
                        intent.putExtra("sync_status", false)
                        intent.putExtra("extra_sync_file_upload", false)

                        intent.putExtra("extra_sync_error_code", errResp.code)
                        intent.putExtra("extra_sync_error_msg", errResp.message)

                        LocalBroadcastManager.getInstance(this@SyncJobIntentService).sendBroadcast(intent)
                        stopSelf()
                    }
                    Logger.d("response body $resData")
                } catch (e: JSONException) {
                    e.printStackTrace()
                    intent.putExtra("sync_status", false)
                    intent.putExtra("extra_sync_file_upload", false)

                    intent.putExtra("extra_sync_error_code", errResp.code)
                    intent.putExtra("extra_sync_error_msg", errResp.message)

                    LocalBroadcastManager.getInstance(this@SyncJobIntentService).sendBroadcast(intent)
                    stopSelf()
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                t.printStackTrace()
                call.cancel()
                intent.putExtra("sync_status", false)
                intent.putExtra("extra_sync_file_upload", false)

                intent.putExtra("extra_sync_error_code", errResp.code)
                intent.putExtra("extra_sync_error_msg", errResp.message)

                LocalBroadcastManager.getInstance(this@SyncJobIntentService).sendBroadcast(intent)
                stopSelf()
            }
        })
    }

    /**
     * JobIntentService requires every enqueue for the same service class to use the same job id;
     * for this class that id is 22.
     */
    companion object {
        @JvmStatic
        fun enqueueWork(context: Context, intent: Intent) {
            JobIntentService.enqueueWork(context, SyncJobIntentService::class.java, 22, intent)
        }
    }
}
