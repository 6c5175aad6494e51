/*
 * Downloads a file from a URL through Android's DownloadManager into a per-tournament folder under
 * public Downloads and reports percentage progress through a StateFlow. downloadVideo creates that
 * folder, builds and enqueues the request, registers a completion receiver, then starts a
 * coroutine on the IO dispatcher that queries the stored download ID once a second. Polling stops
 * once the queried row reports success or failure, or once the ID is no longer found. A later
 * downloadVideo call replaces downloadID, localPath and the polling job.
 */
package com.norvirex.android.util

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import com.orhanobut.logger.Logger
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class VideoDownloader(private val context: Context){
    /**
     * Holds the ID returned by enqueue, which both the poller and the receiver match against; it
     * stays 0 until the first enqueue.
     */
    private var downloadID: Long = 0L
    private var progressJob: Job? = null
    private val downloadManager =
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    /**
     * Holds a percentage from 0 to 100 and keeps the last emitted value until a newer one arrives.
     */
    private val _downloadProgress = MutableStateFlow(0)
    val downloadProgress: StateFlow<Int> get() = _downloadProgress
    private var localPath: String? = null

    private val onDownloadComplete = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A broadcast without the extra yields -1, which cannot equal a real enqueue ID.
            val id = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            Logger.d("id $id   downloadID $downloadID")
            // The receiver unregisters itself only for a matching ID, so broadcasts for other
            // downloads leave it registered.
            if (id == downloadID) {
                Logger.d("Download Completed")
                context?.unregisterReceiver(this)
            }
        }
    }

    private suspend fun checkDownloadStatus() {
        val query = DownloadManager.Query().setFilterById(downloadID)
        val cursor: Cursor = downloadManager.query(query)

        // Returns false when the ID is unknown to DownloadManager; nothing is emitted and polling
        // stops.
        if (cursor.moveToFirst()) {

            val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
            val bytesDownloaded = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
            val bytesTotal = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))

            Logger.d("status $status  bytesTotal $bytesTotal  bytesDownloaded $bytesDownloaded")
            if(status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    _downloadProgress.emit(100)
                }
                // Cancelling does not end this call, because the emits here do not suspend. The
                // loop stops at its next delay, so the byte-based progress below is still emitted
                // once.
                progressJob?.cancel()  // Cancel progress job on success/failure
            }

            // The total size column holds -1 while the size is unknown, so this guard skips
            // progress until it is known.
            if (bytesTotal > 0) {
                // Multiplying by 100L first widens to Long so the product cannot overflow Int. For
                // example, 3,500,000 of 7,000,000 bytes gives 350,000,000 / 7,000,000 = 50.
                val progress = (bytesDownloaded * 100L / bytesTotal).toInt()
                _downloadProgress.emit(progress)
            }
        } else {
            progressJob?.cancel()
        }
        cursor.close()
    }

    // Launch a coroutine to periodically check download status
    private fun startProgressTracking() {
        // Cancelling any earlier job leaves a single loop querying the current downloadID.
        progressJob?.cancel()
        progressJob = CoroutineScope(Dispatchers.IO).launch {
            // Continue checking download status until it is completed or failed
            while (isActive) {
                checkDownloadStatus()
                delay(1000)  // Check every second
            }
        }
    }

    fun downloadVideo(url: String, fileName: String, tournamentId: Int) {
        val uri = Uri.parse(url)
        val request = DownloadManager.Request(uri)
            .setTitle("Downloading $fileName")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)


        val downloadsDir : File = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // The path is relative to Downloads. For tournamentId 7, files land in
        // Downloads/Norvirex/highlights/video/7.
        val subfolderPath = "Norvirex/highlights/video/$tournamentId"
        val subfolder = File(downloadsDir, subfolderPath)

        if (!subfolder.exists()) {
            val created = subfolder.mkdirs()
            if (created) {
                println("Folder created: ${subfolder.absolutePath}")
            } else {
                println("Failed to create folder: ${subfolder.absolutePath}")
            }
        } else {
            println("Folder already exists: ${subfolder.absolutePath}")
        }

        // This is the absolute form of the same destination that is passed to the request.
        localPath = "${subfolder.absolutePath}/$fileName"

        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "$subfolderPath/$fileName")
        // The ID must be assigned before the receiver is registered and polling starts, because
        // both read it.
        downloadID = downloadManager.enqueue(request)
        Logger.d("downloadID $downloadID")
        // Register receiver for download complete
        context.registerReceiver(onDownloadComplete, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            Context.RECEIVER_EXPORTED)

        startProgressTracking()
    }

    fun getLocalPath(): String? = localPath

    /**
     * Only the stored path changes; the enqueued download and its destination stay as they are.
     */
    fun setLocalPath(path: String?) {
        localPath = path
    }
}
