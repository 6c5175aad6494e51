/*
 * Shows a preview of scorecard edits before they are published. A JSON array passed in the intent
 * becomes a list of title and detail rows. Every inning stored locally for the match is embedded
 * as a `ScorecardFragment` in one of four fixed containers. Back and the up button close the
 * screen without setting a result. Publish closes it with `RESULT_OK`, which is the only way the
 * caller learns that the edits were confirmed.
 */
package com.norvirex.norvirex.scorecardedit

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem

import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager

import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityPreviewScoreboardBinding
import com.norvirex.norvirex.login.StatesAdapter
import com.norvirex.norvirex.model.MatchScore
import com.norvirex.norvirex.model.StatesModel

import java.util.ArrayList

import org.json.JSONArray

class PreviewScoreboardActivity : BaseActivity() {
    lateinit var binding: ActivityPreviewScoreboardBinding
    /**
     * Stays 0 when the intent has no "match_id" extra. It is passed on to every inning fragment.
     */
    var matchId = 0
    val listChange = ArrayList<StatesModel>()
    lateinit var changeData: JSONArray
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyInsetsForContentWithoutToolbar()
        binding = ActivityPreviewScoreboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_preview_scorecard)
        matchId = intent.extras?.getInt("match_id") ?: 0
        changeData =
            JSONArray(intent.extras?.getString("filter_data_list"))
        // Each object becomes one row. A missing "title" or "detail" key yields an empty string
        // through `optString` rather than an exception.
        for (i in 0 until changeData.length()) {
            val statesModel = StatesModel()
            statesModel.title = changeData.getJSONObject(i).optString("title")
            statesModel.value = changeData.getJSONObject(i).optString("detail")
            listChange.add(statesModel)
        }

        binding.recycleChanges.layoutManager = LinearLayoutManager(this)
        binding.recycleChanges.isNestedScrollingEnabled = false
        val adapter = StatesAdapter(
            this,
            R.layout.raw_post_match_edit_change, listChange
        )
        binding.recycleChanges.adapter = adapter
        // Each stored score record is cast to `MatchScore`, and its inning number decides which
        // container receives that inning's scorecard.
        val innings = NorviRex.getApp().database.getScoreDataOfMatchDetail(matchId)
        for (i in 0 until innings.size) {
            val inning = innings[i] as MatchScore
            setInningData(inning.inning)
        }

        binding.btnBack.setOnClickListener {
            finish()
        }
        binding.btnPublish.setOnClickListener {
            // The caller only gets `RESULT_OK` here. Every other exit leaves the default canceled
            // result.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * The up arrow closes the screen the same way the Back button does. The event is still passed
     * to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        //Call up button listener
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds a fresh `ScorecardFragment` whose arguments carry the inning number and the match id.
     * Innings 1 to 4 map to their own containers. Any other number returns before the commit, so
     * nothing is shown for it. Because `replace` is used, calling this twice for the same inning
     * swaps in a new fragment rather than stacking a second one.
     */
    fun setInningData(forWhichInning: Int) {
        val playerSelectionBottomSheetFragment  = ScorecardFragment()

        var ft: FragmentTransaction
        ft = supportFragmentManager.beginTransaction()

        val mapInningDetail = Bundle()
        mapInningDetail.putInt("extra_match_innings", forWhichInning)
        mapInningDetail.putInt("match_id", matchId)
        playerSelectionBottomSheetFragment.arguments = mapInningDetail
        when (forWhichInning) {
            1 -> {
                ft.replace(R.id.lay1stInn, playerSelectionBottomSheetFragment)

            }

            2 -> {
                ft.replace(R.id.lay2ndInn, playerSelectionBottomSheetFragment)

            }

            3 -> {
                ft.replace(R.id.lay3rdInn, playerSelectionBottomSheetFragment)

            }

            4 -> {
                ft.replace(R.id.lay4thInn, playerSelectionBottomSheetFragment)

            }

            else -> return
        }
        // Commits synchronously, so the fragment is attached before this method returns. It does
        // not throw if the activity state has already been saved, but that state may then be lost.
        ft.commitNowAllowingStateLoss()
    }


}
