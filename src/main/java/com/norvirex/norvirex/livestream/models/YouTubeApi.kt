package com.norvirex.norvirex.livestream.models

import android.util.Log
import com.norvirex.android.util.Utils
import com.google.api.services.youtube.YouTube
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

/**
 * YouTube APIs.
 */
object YouTubeApi {
    private const val FUTURE_DATE_OFFSET_MILLIS = 5000

    const val RTMP_URL_KEY = "rtmpUrl"

    const val BROADCAST_URL_KEY = "broadcastId"

    /**
     * Create a list of upcoming youtube events for the given broadcast id.
     * @param youtube
     * @param eventId
     * @return List of event objects.
     */
    @Throws(IOException::class)
    fun getUpcomingEvents(youtube: YouTube, eventId: String?): List<EventData> {
        Logger.i("norviRexRequesting upcoming events.")
        val broadcastResult = youtube.liveBroadcasts()
            .list(listOf("id,snippet,contentDetails")).setId(listOf(eventId)).setMaxResults(5L).execute()
        val eventsBroadcasts = broadcastResult.items
        val events: MutableList<EventData> = ArrayList()
        for (broadcast in eventsBroadcasts) {
            val data = EventData()
            // Status 1 marks entries built from the upcoming lists; live entries use 2.
            data.status = 1
            data.thumbUri = broadcast.snippet.thumbnails.getDefault().url
            data.id = broadcast.id
            data.streamId = broadcast.contentDetails.boundStreamId
            val title = broadcast.snippet.title
            Logger.d(title)
            Logger.d("upcoming title-- $title")
            if (title.contains("|")) {
                // A title of only "|" characters splits into empty segments that are all dropped,
                // leaving data.title unset.
                val parts = title.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (parts.size > 1) {
                    data.title = parts[1].trim { it <= ' ' }
                }
                if (parts.size > 2) {
                    data.dateTimeOver = parts[2].trim { it <= ' ' }
                }
            } else {
                data.title = title
                data.dateTimeOver = ""
            }
            val streamId1 = broadcast.contentDetails.boundStreamId
            data.ingestionAddress = getIngestionAddress(youtube, streamId1)
            val format = getVideoFormat(youtube, streamId1)
            data.resolution = format
            Logger.d("upcoming  format $format")
            events.add(data)
        }
        return events
    }

    /**
     * Create a list of upcoming youtube events.
     * @param youtube
     * @param matchName to match title of broadcast for upcoming live match for now and live for all
     * @return List of event objects.
     */
    @Throws(IOException::class)
    fun getAllUpcomingEvents(youtube: YouTube, matchName: String): List<EventData> {
        Logger.i("norviRexRequesting upcoming events.")
        val broadcastResult = youtube.liveBroadcasts()
            .list(listOf("id,snippet,contentDetails")).setBroadcastStatus("upcoming").setMaxResults(50L).execute()
        val eventsBroadcasts = broadcastResult.items
        val events: MutableList<EventData> = ArrayList()
        for (broadcast in eventsBroadcasts) {
            val data = EventData()
            data.status = 1
            data.thumbUri = broadcast.snippet.thumbnails.getDefault().url
            data.id = broadcast.id
            data.streamId = broadcast.contentDetails.boundStreamId
            val title = broadcast.snippet.title
            if (title.contains("|")) {
                // Titles are read as "prefix | title | dateTime"; for "X | Final | 7pm" the title
                // is "Final" and dateTimeOver is "7pm". Trailing empty segments are dropped, so "X
                // | Final |" gives only a title.
                val parts = title.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (parts.size > 1) {
                    data.title = parts[1].trim { it <= ' ' }
                }
                if (parts.size > 2) {
                    data.dateTimeOver = parts[2].trim { it <= ' ' }
                }
            } else {
                data.title = title
                data.dateTimeOver = ""
            }
            // Only broadcasts whose parsed title occurs inside matchName are kept, and each kept
            // one costs two more liveStreams requests, for the ingestion address and the format.
            if (!Utils.isEmptyString(data.title) && matchName.contains(data.title ?: "".substring(0, data.title?.length ?: -4))) {
                val streamId1 = broadcast.contentDetails.boundStreamId
                data.ingestionAddress = getIngestionAddress(youtube, streamId1)
                val format = getVideoFormat(youtube, streamId1)
                data.resolution=format
                Logger.d("upcoming  All format $format")
                events.add(data)
            }
        }
        return events
    }

    /**
     * Create a list of live youtube events.
     * @param youtube
     * @param matchName
     * @return List of event objects.
     */
    @Throws(IOException::class)
    fun getLiveEvents(youtube: YouTube, matchName: String): List<EventData> {
        Logger.i("norviRexRequesting live events.")
        val broadcastResult = youtube.liveBroadcasts()
            .list(listOf("id,snippet,contentDetails")).setBroadcastStatus("active").setMaxResults(50L).execute()
        val eventsBroadcasts = broadcastResult.items
        val events: MutableList<EventData> = ArrayList(eventsBroadcasts.size)
        for (broadcast in eventsBroadcasts) {
            val data = EventData()
            data.status = 2
            data.thumbUri = broadcast.snippet.thumbnails.getDefault().url
            data.id = broadcast.id
            data.streamId = broadcast.contentDetails.boundStreamId
            val title = broadcast.snippet.title
            Logger.d(title)
            if (title.contains("|")) {
                // Live titles take the first segment instead, so "Final | 7pm" gives "Final".
                // dateTimeOver is left unset when the title has a "|".
                val parts = title.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (parts.isNotEmpty()) {
                    data.title = parts[0].trim { it <= ' ' }
                }
            } else {
                data.title = title
                data.dateTimeOver = ""
            }
            Logger.d("matchName $matchName   event.getTitle  ${data.title}")
            // A live broadcast whose first segment is "NorviRex", in any letter case, is never
            // returned, even if matchName contains it.
            if (!Utils.isEmptyString(data.title) && !data.title.equals("NorviRex",true) && matchName.contains(data.title ?: "".substring(0, data.title?.length ?: -4))) {
                val streamId1 = broadcast.contentDetails.boundStreamId
                data.ingestionAddress = getIngestionAddress(youtube, streamId1)
                val format = getVideoFormat(youtube, streamId1)
                Logger.d("live format $format")
                data.resolution=(format)

                Logger.d("Live id+ ${data.id}")
                events.add(data)
            }
        }
        return events
    }

    @Throws(IOException::class)
    fun getStreamVideoFormat(youtube: YouTube, eventId: String?):String {
        Logger.i("norviRexRequesting upcoming events.")
        val broadcastResult = youtube.liveBroadcasts()
            .list(listOf("id,snippet,contentDetails")).setId(listOf(eventId)).setMaxResults(5L).execute()
        val eventsBroadcasts = broadcastResult.items
        // Stays empty when no broadcast has this id; otherwise the format of the last broadcast
        // listed wins.
        var format:String="";
        for (broadcast in eventsBroadcasts) {
            val title = broadcast.snippet.title
            Logger.d(title)

            val streamId1 = broadcast.contentDetails.boundStreamId
             format = getVideoFormat(youtube, streamId1)
        }
        return format
    }

    /**
     * Delete the YouTube video of an event.
     * @param youtube
     * @param id
     * @throws IOException
     */
    @Throws(IOException::class)
    fun deleteEvent(youtube: YouTube, id: String) {
        Log.i("norviRex", "Requesting delete events $id")

        // Removes the video through the videos endpoint, not through liveBroadcasts.
        youtube.videos().delete(id).execute()
    }

    /**
     * Start a broadcast by transitioning it to the live state.
     * @param youtube
     * @param broadcastId
     * @throws IOException
     */
    @Throws(IOException::class)
    fun startEvent(youtube: YouTube, broadcastId: String?) {
        // Need to wait for stream ingestion information.
        try {
            // Blocks the calling thread for 15 seconds so the bound stream can start ingesting
            // before the transition; an interrupt is only logged and the transition still runs.
            Thread.sleep(15000)
        } catch (e: InterruptedException) {
            Log.e("norviRex", "", e)
        }

        youtube.liveBroadcasts()
            .transition("live", broadcastId, listOf("status"))
            .execute()
    }

    /**
     * End or stop a broadcast.
     * @param youtube
     * @param broadcastId
     * @throws IOException
     */
    @Throws(IOException::class)
    fun endEvent(youtube: YouTube, broadcastId: String?) {
        // Moves the broadcast to the "complete" state; this call does not wait first, unlike
        // startEvent.
        youtube.liveBroadcasts().transition("complete", broadcastId, listOf("status")).execute()
    }

    /**
     * Returns the ingestion address and stream name of the given stream, or an empty string.
     * @param youtube
     * @param streamId
     * @return Ingestion address followed by "/" and the stream name.
     */
    @Throws(IOException::class)
    fun getIngestionAddress(youtube: YouTube, streamId: String?): String {
        val listRequest = youtube.liveStreams().list(listOf("cdn"))
        listRequest.id = listOf(streamId)
        val listResponse = listRequest.execute()
        val liveStreamList = listResponse.items
        // An unknown or unbound stream id yields an empty address rather than an exception.
        return if (liveStreamList.isEmpty()) {
            ""
        } else {
            val liveStreamCdn = liveStreamList[0].cdn
            val editor = liveStreamCdn.ingestionInfo
            editor.ingestionAddress + "/" + editor.streamName
        }
    }

    /**
     * Returns the resolution of the given stream, falling back to the cdn format.
     * @param youtube
     * @param streamId
     * @return Resolution, format or an empty string.
     */
    @Throws(IOException::class)
    fun getVideoFormat(youtube: YouTube, streamId: String?): String {
        val listRequest = youtube.liveStreams().list(listOf("cdn"))
        listRequest.id = listOf(streamId)
        val listResponse = listRequest.execute()
        val liveStreamList = listResponse.items

        return if (liveStreamList.isEmpty()) {
            ""
        } else {

            try{
                // The cdn object is serialised back to JSON text to read "resolution"; optString
                // gives an empty string when that key is absent.
                val streamCdn = JSONObject(liveStreamList[0].cdn.toString())
                 streamCdn.optString("resolution")
            }catch (e:JSONException){
                e.printStackTrace()
                // On a parse failure the cdn format is returned instead of the resolution.
                liveStreamList[0].cdn.format
            }
        }
    }

    fun getVideoContentdetail(youtube: YouTube?, id: String?): String {
        return ""
    }
}
