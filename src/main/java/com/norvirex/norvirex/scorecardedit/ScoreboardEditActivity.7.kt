package com.norvirex.norvirex.scorecardedit

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.OnMatchOverClickListner
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityScoreboardEditBinding
import com.norvirex.norvirex.matches.MatchOfficialSelectionActivity
import com.norvirex.norvirex.model.BallStatistics
import org.json.JSONArray

class ScoreboardEditActivityKt : BaseActivity(), View.OnClickListener, OnMatchOverClickListner, InsightsFilter {
    lateinit var binding: ActivityScoreboardEditBinding

    lateinit var lastBall: BallStatistics
    var myId: Int = 0
    var matchInning: Int = 0
    lateinit var changeData: JSONArray
    val RQUEST_MATCH_OFFICIAL: Int
    var listMatchInning = arrayListOf<MatchScoreDetail>()
    var matchId: Int = 0
    var matchInningsSize = 0
    var matchResult: String = ""
    var team1: String = ""
    var team2: String = ""
    var team1Id: Int = 0
    var team2Id: Int = 0
    var isLiveMatch: Boolean = false
    var ballType: String? = null
    var currentInning: Int = 0
    var isSuperOver: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyInsetsForContentWithoutToolbar()
        binding = ActivityScoreboardEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.edit_scorecard)
        // A missing extra falls back to 0, "" or false, so an intent without "extra_is_live" opens
        // the non-live path.
        matchId = intent.extras?.getInt("match_id") ?: 0
        matchInning = intent.extras?.getInt("match_inning") ?: 0
        team1 = intent.extras?.getString("team_A") ?: ""
        team2 = intent.extras?.getString("team_B") ?: ""
        team1Id = intent.extras?.getInt("teamId_A") ?: 0
        team2Id = intent.extras?.getInt("teamId_B") ?: 0
        matchResult = intent.extras?.getString("extra_match_result") ?: ""
        isLiveMatch = intent.extras?.getBoolean("extra_is_live") ?: false
        isSuperOver = intent.extras?.getInt("extra_is_super_over") ?: 0
        binding.recycle1stInn.layoutManager = LinearLayoutManager(this)
        binding.recycle2ndInn.layoutManager = LinearLayoutManager(this)
        binding.recycle3rdInn.layoutManager = LinearLayoutManager(this)
        binding.recycle4thInn.layoutManager = LinearLayoutManager(this)
        // Nested scrolling is off on all four inning lists so they move with the outer scroll
        // rather than scrolling on their own.
        binding.recycle1stInn.isNestedScrollingEnabled = false
        binding.recycle2ndInn.isNestedScrollingEnabled = false
        binding.recycle3rdInn.isNestedScrollingEnabled = false
        binding.recycle4thInn.isNestedScrollingEnabled = false
        binding.lay1stInn.setOnClickListener(this@ScoreboardEditActivityKt)
        binding.ivArrow1st.setOnClickListener(this@ScoreboardEditActivityKt)
        binding.lay2ndInn.setOnClickListener(this@ScoreboardEditActivityKt)
        binding.ivArrow2nd.setOnClickListener(this@ScoreboardEditActivityKt)
        binding.lay3rdInn.setOnClickListener(this@ScoreboardEditActivityKt)
        binding.ivArrow3rd.setOnClickListener(this@ScoreboardEditActivityKt)
        binding.lay4thInn.setOnClickListener(this@ScoreboardEditActivityKt)
        binding.ivArrow4th.setOnClickListener(this@ScoreboardEditActivityKt)
        binding.layMatchInfo.setOnClickListener(this@ScoreboardEditActivityKt)
        binding.ivArrowMatchInfo.setOnClickListener(this@ScoreboardEditActivityKt)
        binding.btnPublish.setOnClickListener(this@ScoreboardEditActivityKt)
        binding.tvAddOfficials.setOnClickListener(this@ScoreboardEditActivityKt)
        binding.tvGroundCity.setOnClickListener(this@ScoreboardEditActivityKt)
        binding.tvBallType.setOnClickListener(this@ScoreboardEditActivityKt)
        binding.tvRoundGroup.setOnClickListener(this@ScoreboardEditActivityKt)
        binding.tvCaptains.setOnClickListener(this@ScoreboardEditActivityKt)
        binding.tvWicketKeepers.setOnClickListener(this@ScoreboardEditActivityKt)
        binding.tvWinBy.text = matchResult
        myId = NorviRex.getApp().currentUser.userId

        if (!isLiveMatch) {
            listMatchInning = intent.extras?.getParcelableArrayList("extra_match_innings") ?: arrayListOf()
            // Sort by inning number so list order matches inning order, whatever order the caller
            // passed them in.
            listMatchInning.sortWith(compareBy { it.inning })
            // With no innings passed, matchInningsSize stays 0 and no score detail is loaded.
            if (listMatchInning.size > 0) {
                matchInningsSize = listMatchInning.size
                getMatchScoreDetail(false)
            }
        } else {
            //live match
            currentInning = intent.extras?.getInt("current_inning") ?: 0
            binding.btnPublish.text = getString(R.string.update_score)

            // In live mode the last ball comes from the local database for this matchId, not from
            // the intent extras.
            lastBall = NorviRex.getApp().database.getLastBall(matchId)
            getMatchScoreDetail(false)
        }

        // A tap on any official row opens the same selection screen for the whole match; the
        // tapped position is ignored.
        binding.recyclerviewMatchOfficials.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                val intent = Intent(this@ScoreboardEditActivityKt, MatchOfficialSelectionActivity::class.java)
                intent.putExtra("match_id", getMatchId())
                intent.putExtra("extra_ground_id", getGroundId())
                intent.putExtra("tournament_id", getTournamentId())
                // The source value tells the selection screen it was opened from scorecard
                // editing.
                intent.putExtra("extra_from_scource", "edit_scorecard")
                startActivityForResult(intent, RQUEST_MATCH_OFFICIAL)

            }
        })

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_bedge_info, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_info -> {
                // The "keyEditScoreHelp" preference is cleared before the ball help is shown.
                val keyEditScoreHelp = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)!!
                keyEditScoreHelp.putBoolean("keyEditScoreHelp", false)
                displayBallHelp()
            }

            android.R.id.home -> {
                // Only live matches hand edits back, as the changeData JSON array serialised into
                // "filter_data_list". With no changes, no result is set, so the caller receives
                // RESULT_CANCELED.
                if (isLiveMatch && changeData.length() > 0) {
                    val returnIntent = Intent()
                    returnIntent.putExtra("filter_data_list", changeData.toString())
                    setResult(RESULT_OK, returnIntent)
                }
                finish()
            }
        }


        // Every item, home included, still reaches the superclass after being handled here.
        return super.onOptionsItemSelected(item)
    }

    fun openGroundBallTypeSlection() {
        val fm: FragmentManager = supportFragmentManager
        // The current ballType goes to the picker and may still be null if none was set.
        val ballTypeSelectionFragment = BallTypeSelectionFragment.newInstance(ballType)
        // Theme 0 keeps the default dialog theme and only drops the title bar.
        ballTypeSelectionFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        ballTypeSelectionFragment.show(fm, "fragment_alert")
    }
}
