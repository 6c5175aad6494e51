/*
 * A mutable holder for one streamed video's details; status starts at 0 and videoLength at "PT0S",
 * an ISO 8601 zero duration.
 */
package com.norvirex.norvirex.livestream.models

class EventData {
    var id: String? = null
    var title: String? = null
    var thumbUri: String? = null
    var videoLength: String = "PT0S"
    var status = 0
    var ingestionAddress: String? = null
    private var mIngestionAddress: String? = null
    var streamName: String? = null
    var streamId: String? = null
    var dateTimeOver: String? = null
    var resolution: String? = null

    /**
     * Built on each read from id; a null id puts the text "null" into the link.
     */
    val watchUri: String
        get() = "http://www.youtube.com/watch?v=$id"
}
