/*
 * Activity whose onCreate only defers to BaseActivity, with request codes and lists for players
 * and videos declared as fields, and a createVideo method with an empty body.
 */
package com.norvirex.norvirex.videoanalysis

import android.os.Bundle
import com.norvirex.norvirex.BaseActivity

class VideoAnalysisActivity : BaseActivity() {

    private val REQUEST_STORAGE_PERMISSION = 1
    private val RQ_SELECT_TEAMS: Int = 1
    private val RQ_START_VIDEO: Int = 2

    private var selectedPlayers: ArrayList<Any> = arrayListOf()
    private var videoDataset: ArrayList<Any> = arrayListOf()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun createVideo(videoName: String) {

    }
}
