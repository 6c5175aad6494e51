/*
 * Records the toss for a match (which team won it and whether that team bats or fields) and then
 * starts the match. initData loads both teams and the match, either from the local database by id
 * or from parcelables in the intent extras. It builds two zeroed MatchScore records and replays
 * any toss already stored on the match through the same click handlers. Team and bat/bowl taps
 * write the toss-winner, bat-first and field-first ids into the shared match object and set each
 * score's inning to 1 or 2. Play checks the selections, asks the server to validate match
 * officials, sends the toss, rewrites the local score rows and opens StartInningsActivity; tapping
 * the coin runs a random heads/tails flip with sound.
 */
package com.norvirex.norvirex.matches

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.Rotate3dAnimation
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.request.UpdateTossDetailsRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityTossBinding
import com.norvirex.norvirex.model.Match
import com.norvirex.norvirex.model.MatchScore
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.scorecard.PhotoOrVideoUploadManager
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.rommansabbir.animationx.animationXAttention
import java.util.Random
import org.json.JSONException
import org.json.JSONObject

/**
 * Forwards instance state, activity results and permission results to uploadManager so the image
 * picking started from the camera menu item can complete.
 */
class TossActivity : MultiLingualBaseActivity(), ProgressRequestBody.UploadCallbacks {

    companion object {

    }

    private lateinit var binding: ActivityTossBinding

    /**
     * Created in initPicker only after initData has succeeded; lifecycle forwards use safe calls
     * because it is null until then.
     */
    var uploadManager: PhotoOrVideoUploadManager? = null
    /**
     * Shared mutable state for every handler here; a toss id of 0 means "not chosen yet", and
     * validation and setTossData rely on that.
     */
    var match: Match? = null
    var teamA: Team? = null
    var teamB: Team? = null
    /**
     * Built in initData with zero totals, given its inning by onBatSelect/onBowlSelect, and
     * replaced by the object returned from the database insert in updateToassApi.
     */
    var matchScoreTeamA: MatchScore? = null
    var matchScoreTeamB: MatchScore? = null
    /**
     * At most one player is held; stopPlaying releases it before a new one is created and again in
     * onDestroy.
     */
    var mediaPlayer: MediaPlayer? = null
    private var random: Random? = null
    /**
     * Result of the last flip: 0 is heads, 1 is tails, from Random.nextInt(2).
     */
    private var coinSide = 0
    /**
     * Face the coin shows now; animateCoin uses it to choose the drawable pair, and flipCoin
     * compares it with the new result.
     */
    private var curSide = R.drawable.heads

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        // initData can call finish() when the database lacks a team or the match, so the early
        // return stops initPicker from dereferencing match.
        super.onCreate(savedInstanceState)
        setCustomTheme()

        Utils.enableWebDebuging()
        binding = ActivityTossBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initData()
        if (isFinishing) return
        initPicker()
        bindWidgetEventHandler()

        // Runs a 500 ms wobble on the coin image two seconds after creation, on the main looper.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.ivCoin.animationXAttention("ATTENTION_WOBBLE", 500L)
        }, 2000)
    }

    private fun initData() {
        // Every child of layoutOptSelection starts disabled.
        for (i in 0 until binding.layoutOptSelection.childCount) {
            binding.layoutOptSelection.getChildAt(i)?.isEnabled = false
        }
        // All loading below happens only when the intent carries extras.
        intent.extras?.let {
            // With FromMatches the screen gets ids and reads records from the database, finishing
            // at once if any of the three is missing; otherwise the objects come as parcelables.
            if (it.getBoolean("FromMatches", false)) {
                teamA = NorviRex.database.getTeams(it.getInt("team1"))
                teamB = NorviRex.database.getTeams(it.getInt("team2"))
                match = NorviRex.database.getMatch(it.getInt("match_id"))
                if (teamA == null || teamB == null || match == null) {
                    finish()
                    return
                }
            } else {
                teamA = it.getParcelable("selected_team_a")
                teamB = it.getParcelable("selected_team_b")
                match = it.getParcelable("match")
            }

            // A team with a logo URL gets it loaded into its image view; without one the fallback
            // drawable is shown.
            teamA!!.let { team ->
                if (team.teamLogoUrl != null) {
                    Utils.setImageFromUrl(
                        this@TossActivity, team.teamLogoUrl, binding.ivTeamA, true, false, -1, false, null,
                        "m", "team_logo/"
                    )
                } else {
                    binding.ivTeamA.setImageResource(R.drawable.about)
                }

                binding.tvSelectedTeamA.text = team.name
            }

            teamB!!.let { team ->
                if (team.teamLogoUrl != null) {
                    Utils.setImageFromUrl(
                        this@TossActivity, team.teamLogoUrl, binding.ivTeamB, true, false, -1, false, null,
                        "m", "team_logo/"
                    )
                } else {
                    binding.ivTeamB.setImageResource(R.drawable.about)
                }

                binding.tvSelectedTeamB.text = team.name
            }

            val height = binding.relChildBat.measuredWidth
            val width = binding.relChildBat.measuredWidth
            binding.relChildBat.measure(height, width)

            // Both scores start at zero with no inning; the inning is set only when bat or bowl is
            // chosen.
            matchScoreTeamA = MatchScore().apply {
                fkMatchId = match!!.pkMatchId
                fkTeamId = teamA!!.pk_teamID
                oversPlayed = "0"
                totalRun = 0
                totalExtra = 0
                totalWicket = 0
                penaltyRun = 0
                trailBy = 0
                leadBy = 0
                isDeclare = 0
                isForfeited = 0
                isFollowOn = 0
            }

            matchScoreTeamB = MatchScore().apply {
                fkMatchId = match!!.pkMatchId
                fkTeamId = teamB!!.pk_teamID
                oversPlayed = "0"
                totalRun = 0
                totalExtra = 0
                totalWicket = 0
                penaltyRun = 0
                trailBy = 0
                leadBy = 0
                isDeclare = 0
                isForfeited = 0
                isFollowOn = 0
            }
            // Must run after both scores exist, because the click handlers it replays call
            // clearSelection, which writes into matchScoreTeamA/B.
            setTossData()
        }
        title = getString(R.string.toss)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // && binds tighter than ||, so this is (match present and inning 2) or a 100-ball match or
        // a pair-cricket match; in those cases the impact-player flag for this match id is stored
        // as false, e.g. key suffix "-42" for match 42.
        if (match != null && match!!.inning == 2 || Utils.is100BallsMatch(match) || Utils.isPairCricket(match)) {
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("pref_key_enable_impact_player_rule-" + match?.pkMatchId, false)
        }
    }

    private fun initPicker() {
        // The upload manager is bound to this match's id, so initData must have set match first.
        uploadManager = PhotoOrVideoUploadManager(this, match!!.pkMatchId, false)
    }

    /**
     * Checks network, toss winner and bat/field choice before starting the match
     */
    private fun isValidate(): Boolean {
        // Checks run in this order and stop at the first failure, which shows a bottom bar:
        // network, then toss winner (0 = none), then bat-first team.
        if (!Utils.isNetworkAvailable(this)) {
            showBottomErrorBar(this, getString(R.string.error_internet))
            return false
        }
        if (match!!.fkTossWonTeamID == 0) {
            showBottomErrorBar(this, getString(R.string.select_team_toss_won))
            return false
        }
        if (match!!.fkBatFirstTeamID == 0) {
            showBottomErrorBar(this, getString(R.string.select_team_fielf_or_bat))
            return false
        }
        return true
    }

    /**
     * Only the toss winner is needed before bat or bowl can be picked, so tapping bat first shows
     * the "select toss winner" error.
     */
    private fun validate(): Boolean {
        if (match!!.fkTossWonTeamID == 0) {
            showBottomErrorBar(this, getString(R.string.select_team_toss_won))
            return false
        }
        return true
    }

    /**
     * Used to bind click listener
     */
    @SuppressLint("SetTextI18n")
    fun bindWidgetEventHandler() {
        // Play leads through validateOfficials, which ends by calling updateToassApi on most
        // paths.
        binding.btnPlay.setOnClickListener {
            if (isValidate()) {
                validateOfficials()
            }
        }
        binding.btnNeedHelp.setOnClickListener {
            Utils.openInAppBrowser(this, GlobalConstant.START_MATCH_FAQ_URL)
        }

        binding.relTeamB.setOnClickListener {
            onTeamBClick()
        }
        binding.relTeamA.setOnClickListener {
            onTeamAClick()
        }
        binding.relChildBat.setOnClickListener {
            onBatSelect()
        }
        binding.relChildBowl.setOnClickListener {
            onBowlSelect()
        }
        // Opens a separate coin-flip screen; the coin on this screen is flipped locally by
        // flipCoin instead.
        binding.fabVirtualToss.setOnClickListener {
            startActivity(Intent(this, CoinFlipActivityKt::class.java))
            Utils.activityChangeAnimationSlide(this, true)
        }
        binding.ivCoin.setOnClickListener {
            flipCoin()
        }
    }

    /**
     * Called on every team tap, so changing the toss winner also drops the earlier bat/bowl
     * choice, its team ids and both innings.
     */
    private fun clearSelection() {
        binding.tvBall.isSelected = false
        binding.relBall.setBackgroundColor(Color.WHITE)
        binding.tvBat.isSelected = false
        binding.relBat.setBackgroundColor(Color.WHITE)

        match!!.apply {
            fkBatFirstTeamID = 0
            fkFieldFirstTeamID = 0
        }
        matchScoreTeamA!!.apply {
            inning = 0
        }
        matchScoreTeamB!!.apply {
            inning = 0
        }
    }

    @SuppressLint("SetTextI18n")
    fun onTeamAClick() {
        clearSelection()
        binding.tvSelectedTeamB.setTextColor(Color.BLACK)
        binding.tvSelectedTeamB.setBackgroundColor(Color.WHITE)
        binding.relTeamB.setBackgroundColor(Color.WHITE)
        binding.relTeamA.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.colorAccent
            )
        )
        // The winner id is what validate and onBatSelect/onBowlSelect compare against.
        match!!.fkTossWonTeamID = teamA!!.pk_teamID
    }

    @SuppressLint("SetTextI18n")
    fun onTeamBClick() {
        clearSelection()
        binding.tvSelectedTeamA.setTextColor(Color.BLACK)
        binding.tvSelectedTeamA.setBackgroundColor(Color.WHITE)
        binding.relTeamA.setBackgroundColor(Color.WHITE)
        binding.relTeamB.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.colorAccent
            )
        )

        match!!.fkTossWonTeamID = teamB!!.pk_teamID
    }

    fun onBatSelect() {
        if (validate()) {
            binding.tvBat.isSelected = true
            binding.tvBall.isSelected = false
            binding.relBall.setBackgroundColor(Color.WHITE)
            binding.relBat.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorAccent
                )
            )

            // Example: team A wins and bats, so A is bat-first with inning 1 and B fields with
            // inning 2.
            if (match!!.fkTossWonTeamID == teamA!!.pk_teamID) {
                match!!.fkBatFirstTeamID = teamA!!.pk_teamID
                match!!.fkFieldFirstTeamID = teamB!!.pk_teamID
                matchScoreTeamA!!.inning = 1
                matchScoreTeamB!!.inning = 2
            } else if (match!!.fkTossWonTeamID == teamB!!.pk_teamID) {
                match!!.fkBatFirstTeamID = teamB!!.pk_teamID
                match!!.fkFieldFirstTeamID = teamA!!.pk_teamID
                matchScoreTeamA!!.inning = 2
                matchScoreTeamB!!.inning = 1
            } else {
                // Reached when the winner id is non-zero but matches neither team's id.
                showBottomErrorBar(this, getString(R.string.msg_select_toss_won_team))
            }
        }
    }

    fun onBowlSelect() {
        if (validate()) {
            binding.tvBall.isSelected = true
            binding.tvBat.isSelected = false
            binding.relBat.setBackgroundColor(Color.WHITE)
            binding.relBall.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorAccent
                )
            )
            // Example: team A wins and bowls, so B bats first with inning 1 and A gets inning 2.
            if (match!!.fkTossWonTeamID == teamA!!.pk_teamID) {
                match!!.fkBatFirstTeamID = teamB!!.pk_teamID
                match!!.fkFieldFirstTeamID = teamA!!.pk_teamID
                matchScoreTeamA!!.inning = 2
                matchScoreTeamB!!.inning = 1
            } else if (match!!.fkTossWonTeamID == teamB!!.pk_teamID) {
                match!!.fkBatFirstTeamID = teamA!!.pk_teamID
                match!!.fkFieldFirstTeamID = teamB!!.pk_teamID
                matchScoreTeamA!!.inning = 1
                matchScoreTeamB!!.inning = 2
            } else {
                showBottomErrorBar(this, getString(R.string.msg_select_toss_won_team))
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_info, menu)
        // Only the camera action is shown; the info action stays hidden on this screen.
        menu.findItem(R.id.action_info).isVisible = false
        menu.findItem(R.id.action_camera).isVisible = true
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up navigation goes through the same leave-confirmation dialog as the back button.
            android.R.id.home -> onBackPress()
            R.id.action_camera -> uploadManager?.selectImage()
        }
        return super.onOptionsItemSelected(item)
    }

    @SuppressLint("SetTextI18n")
    fun setTossData() {
        // Restores a toss already stored on the match, for example when the screen is reopened
        // from the match list.
        if (match != null) {
            if (match!!.fkTossWonTeamID == 0) {
                return
            }
            if (match!!.fkTossWonTeamID == teamA?.pk_teamID) {
                // The team click must come first: it clears earlier choices and sets the winner id
                // that onBatSelect/onBowlSelect need in order to pass validate. Example: winner B
                // and field-first B gives onTeamBClick then onBowlSelect.
                onTeamAClick()
                if (match!!.fkBatFirstTeamID == teamA?.pk_teamID) {
                    onBatSelect()
                } else if (match!!.fkFieldFirstTeamID == teamA?.pk_teamID) {
                    onBowlSelect()
                }
            } else if (match!!.fkTossWonTeamID == teamB?.pk_teamID) {
                onTeamBClick()
                if (match!!.fkBatFirstTeamID == teamB?.pk_teamID) {
                    onBatSelect()
                } else if (match!!.fkFieldFirstTeamID == teamB?.pk_teamID) {
                    onBowlSelect()
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back always asks for confirmation instead of closing directly.
        onBackPress()
    }

    @SuppressLint("SetTextI18n")
    private fun setViewVisible(show: Boolean) {
    }

    override fun onProgressUpdate(percentage: Int) {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    private fun animateCoin(extraSpin :Boolean): Long {
        // Builds a 0 to 180 degree rotation on the coin view, with the drawable pair ordered by
        // the face shown now.
        val rotationAnim: Rotate3dAnimation? = if (curSide == R.drawable.heads) {
            Rotate3dAnimation(binding.ivCoin, R.drawable.tails, R.drawable.heads, 0F, 180F, 0F, 0F, 0F, 0F)
        }else{
            Rotate3dAnimation(binding.ivCoin, R.drawable.heads, R.drawable.tails, 0F, 180F, 0F, 0F, 0F, 0F)
        }

        // With extraSpin, repeatCount 5 gives 6 runs; without it, repeatCount 6 gives 7 runs.
        if(extraSpin){
            rotationAnim!!.repeatCount = 5
        }else{
            rotationAnim!!.repeatCount = 6
        }

        rotationAnim.duration = 110
        rotationAnim.interpolator = LinearInterpolator()
        binding.ivCoin.startAnimation(rotationAnim)

        // Total play time: 110 ms × (5+1) = 660 ms, or 110 × (6+1) = 770 ms; flipCoin uses it to
        // time the result label.
        return rotationAnim.duration * (rotationAnim.repeatCount+1)
    }

    private fun flipCoin() {
        try {
            // Analytics failures are printed and ignored so the flip still happens.
            FirebaseHelper.getInstance(this).logEvent("virtual_coin_flip")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.tvTossResult.text = ""
        setViewVisible(false)
        random = Random()
        // nextInt(2) yields 0 or 1 with equal chance; 0 is treated as heads.
        coinSide = random!!.nextInt(2)
        // Releases any player from an earlier tap before creating a new one, so rapid taps do not
        // keep several players alive.
        stopPlaying()
        mediaPlayer = MediaPlayer.create(this@TossActivity, R.raw.coin_flip)
        mediaPlayer?.start()

        if (coinSide == 0) {
            // extraSpin is true when the coin shows tails and the result is heads. curSide is
            // updated right away, so the next flip compares against this result.
            var delay = animateCoin(curSide == R.drawable.tails)
            curSide = R.drawable.heads
            // The label is set 100 ms after the animation ends, e.g. 660 + 100 = 760 ms.
            Handler().postDelayed({
                binding.tvTossTitle.text = getString(R.string.it_s_head)
                setViewVisible(true)
            }, delay+100)
        } else {
            val delay = animateCoin(curSide == R.drawable.heads)
            curSide = R.drawable.tails
            Handler().postDelayed({
                binding.tvTossTitle.text = getString(R.string.it_s_tail)
                setViewVisible(true)
            }, delay+100)
        }
    }

    private fun stopPlaying() {
       // Nulling the field after release makes repeat calls, such as from onDestroy, do nothing.
       mediaPlayer?.let {
            it.stop()
            it.release()
            mediaPlayer = null
        }
    }

    fun onBackPress() {

        // Only the btnAction button closes the screen with the slide transition; other choices
        // leave it open.
        com.norvirex.android.util.Utils.showAlertNew(
            this,
            getString(R.string.leve_start_match_title),
            getString(R.string.alert_msg_confirmed_leave_start_match),
            "",
            true,
            3,
            getString(R.string.yes_i_am_sure),
            getString(R.string.btn_cancel),
            { v ->
                if (v.id == R.id.btnAction) {
                    this@TossActivity.finish()
                    Utils.finishActivitySlide(this)
                }
            },
            false
        )
    }

    override fun onStop() {
        // Cancels the toss update queued under the same tag in updateToassApi when the screen
        // stops.
        ApiCallManager.cancelCall("update_toss")
        super.onStop()
    }

    override fun onDestroy() {
        stopPlaying()
        super.onDestroy()
    }

    fun updateToassApi() {
        try {
            FirebaseHelper.getInstance(this).logEvent("start_a_match_play_button")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val dialog = Utils.showProgress(this, true)
        // Sends "bat" when the toss winner is also the bat-first team, e.g. winner 7 and bat-first
        // 7 gives "bat", bat-first 9 gives "field".
        val tossWon = if (match!!.fkTossWonTeamID == match!!.fkBatFirstTeamID) "bat" else "field"
        val request = UpdateTossDetailsRequest(match!!.pkMatchId, match!!.fkTossWonTeamID, tossWon)

        Logger.d("TOSS REQUEST $request")

        val call = NorviRex.apiClient.updateTossDetails(Utils.udid(this), NorviRex.getApp().accessToken, request)
        ApiCallManager.enqueue("update_toss", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                Utils.hideProgress(dialog)

                // On error only a bottom bar is shown; nothing is written locally and the user
                // stays here.
                if (error != null) {
                    Logger.d("err $error")
                    showBottomErrorBar(this@TossActivity, error.message)
                    return
                }

                var jsonObject: JSONObject? = null
                var syncBallType = 0
                var enable_edit_score = 0

                var isFiveSevenBallOver = 0
                var isVideoAnalyst = 0
                var isLiveStreamingEnabled = 0
                var autoBallVideoTime = 0

                // optInt returns 0 for missing keys, and a JSON parse failure is logged, so every
                // flag falls back to 0 and the flow still continues.
                try {
                    jsonObject = JSONObject(baseResponse!!.data.toString())
                    syncBallType = jsonObject.optInt("match_score_sync_ball")
                    isFiveSevenBallOver = jsonObject.optInt("is_five_seven_ball_over")
                    isVideoAnalyst = jsonObject.optInt("is_video_analyst")
                    enable_edit_score = jsonObject.optInt("is_live_match_edit_score")
                    isLiveStreamingEnabled = jsonObject.optInt("is_live_streaming_enable")
                    autoBallVideoTime = jsonObject.optInt("auto_ball_video_time")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                Logger.d("jsonObject $jsonObject")
                // Existing score rows for this match are deleted before the two new ones are
                // inserted, so redoing the toss leaves a single pair.
                NorviRex.database.deleteMatchScoreRecord(match!!.pkMatchId)

                // For pair cricket a stored non-zero starting run total for this match becomes
                // both teams' opening total.
                if (Utils.isPairCricket(match)) {
                    val value =
                        PreferenceUtil.getInstance(NorviRex.getApp().applicationContext, AppConstants.APP_PREF)
                            .getInteger("kay_start_inning_run-" + match!!.pkMatchId)
                    if (value != 0) {
                        matchScoreTeamA!!.totalRun = value
                        matchScoreTeamB!!.totalRun = value
                    }
                }

                // The returned records replace the local ones, so the next screen receives what
                // the insert produced.
                matchScoreTeamA = NorviRex.database.insertMatchScore(matchScoreTeamA)
                matchScoreTeamB = NorviRex.database.insertMatchScore(matchScoreTeamB)
                // Saves the match's toss and batting-order fields to the local database.
                NorviRex.database.updateMatch(this@TossActivity.match!!.pkMatchId, this@TossActivity.match!!.contentValueAll)
                val bundle = Bundle()
                bundle.putParcelable("team_A", teamA)
                bundle.putParcelable("team_B", teamB)
                bundle.putParcelable("match", match)
                bundle.putParcelable("bat_match_detail", matchScoreTeamA)
                bundle.putParcelable("bowl_match_detail", matchScoreTeamB)
                bundle.putBoolean("FromStartMatch", true)
                bundle.putInt("match_sync_ball", syncBallType)
                bundle.putInt("extra_five_seven_ball", isFiveSevenBallOver)
                bundle.putInt("is_live_match_edit_score", enable_edit_score)
                bundle.putInt("extra_is_video_analyst", isVideoAnalyst)
                bundle.putInt("extra_is_live_streaming", isLiveStreamingEnabled)
                bundle.putInt("extra_auto_ball_video_time", autoBallVideoTime)

                val intent = Intent(this@TossActivity, StartInningsActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)

                // Finishing removes this screen, so going back from the innings screen does not
                // return to the toss.
                finish()
                Utils.activityChangeAnimationSlide(this@TossActivity, true)
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the upload manager store its own state alongside the activity's.
        uploadManager?.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        uploadManager?.onRestoreInstanceState(savedInstanceState)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Passes picker results to the upload manager, which started the request from the camera
        // action.
        uploadManager?.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Permission results are forwarded so the upload manager can continue a request it made.
        uploadManager?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun validateOfficials() {
        // Asks the server whether the match officials are still valid before the toss is sent.
        val dialog = Utils.showProgress(this, true)
        val jsonObject = JsonObject().apply {
            addProperty("match_id", match?.pkMatchId)
        }
        val call = NorviRex.apiClient.validateMatchOfficials(Utils.udid(this), NorviRex.getApp().accessToken, jsonObject)
       ApiCallManager.enqueue("validate_official", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                // The progress dialog is hidden before any branch, because each branch may open
                // its own dialog or bottom sheet.
                Utils.hideProgress(dialog)

                // A request error, a missing body and is_valid 1 all go straight on to the toss
                // update.
                if (error != null) {
                    Logger.d("validate_official err $error")
                    updateToassApi()
                }else{
                    val jsonObject: JSONObject? = baseResponse?.jsonObject
                    if (jsonObject!=null) {
                        val isValid = jsonObject.optInt("is_valid")

                        if (isValid == 1) {
                            updateToassApi()
                        } else {
                            // When the check fails, the removed service ids are logged to
                            // analytics with the creator's user id. The server-provided title,
                            // description and button text (default "Ok") are then shown, and only
                            // btnAction continues to the toss update.
                            try {
                                FirebaseHelper.getInstance(this@TossActivity).logEvent(
                                    "officials_profile_removed_post_toss",
                                    "match_creator_id",
                                    NorviRex.getApp().currentUser.userId.toString(),
                                    "official_id",
                                    jsonObject.optJSONArray("remove_service_ids").toString()
                                )
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                            Utils.showAlertBottomSheet(
                                this@TossActivity,
                                jsonObject.optString("title"),
                                jsonObject.optString("description"),
                                "",
                                false,
                                3,
                                jsonObject.optString("primary_button_text", "Ok"),
                                "",
                                { v ->
                                    if (v.id == R.id.btnAction) {
                                        updateToassApi()
                                    }
                                },
                                false
                            )
                        }
                    }else{
                        updateToassApi()
                    }

                }
            }
        })
    }
}
