/*
 * Lets the user pick round-robin and knock-out rounds for one tournament and save the picks to the
 * server. onCreate reads the tournament id and the rounds already chosen from the launching
 * intent, then getAllRounds fetches every available round. The rounds whose roundId matches a
 * chosen round's masterRoundId are pre-selected, and one adapter is built per non-empty kind. The
 * Done button gathers both adapters' selections and posts their ids through addRounds, which
 * returns RESULT_OK with a hasGroups flag and closes the screen. The selectedRounds list is
 * shared: it first holds the intent's rounds, then is overwritten in place with the adapters'
 * picks.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ScreenCaptureActivity
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.AddRoundsToTournamentRequestKt
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityAddRoundsBinding
import com.norvirex.norvirex.model.Round
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as the click listener for the Done button and both section headers, and as the
 * InsightsFilter callback that changes the language and shows the info dialog again.
 */
class AddRoundsActivityKt : ScreenCaptureActivity(), View.OnClickListener, InsightsFilter {

    /**
     * Holds the tutorial overlay currently on screen so that hideShowCase can remove it before a
     * new one is built.
     */
    var showcaseViewBuilder: ShowcaseViewBuilder? = null
    /**
     * Progress dialog shared by getAllRounds and addRounds; each call overwrites it, so
     * hideProgress closes the one shown most recently. setBonusPointStatus keeps its own local
     * dialog instead.
     */
    internal var dialog: Dialog? = null
    lateinit var binding: ActivityAddRoundsBinding
    /**
     * Both adapters stay null until the rounds response holds at least one round of that kind.
     */
    internal var roundRobinAdapter: AddRoundAdapterKt? = null
    internal var roundKnockOutAdapter: AddRoundAdapterKt? = null
    /**
     * Read from the intent in initControl and sent with every server request made here.
     */
    internal var tournamentId: Int = 0
    /**
     * onActivityResult passes RESULT_OK on and finishes only when a result comes back under this
     * request code.
     */
    val REQUEST_ADD_GROUP = 561
    /**
     * Both lists are filled by appending in getAllRounds and are handed to the adapters as their
     * data, so the flag changes made here show in the rows.
     */
    internal val roundsRobin = ArrayList<Round>()
    internal val roundsKnockOut = ArrayList<Round>()
    /**
     * Starts as the intent's already-chosen rounds, which are matched by masterRoundId; onClick
     * and checkHasGroups later clear it and refill it with adapter selections matched by roundId.
     */
    internal var selectedRounds = ArrayList<Round>()

    /**
     * initControl must run before getAllRounds because it sets tournamentId, which the request
     * sends, and it prepares the lists that the response fills.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityAddRoundsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_activity_add_rounds)

        initControl()
        getAllRounds()
    }

    /**
     * The video-help item is forced visible. Its view lookup is posted to the main thread so that
     * it runs after the menu has been built and placed in the toolbar.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_bedge_info, menu)
        menu.findItem(R.id.action_video_help).isVisible = true

        Handler().post {
            val view = findViewById<View>(R.id.action_video_help)!!
            displayVideoHelp(view)
        }

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The help video id comes from the app-wide helpVideos when they are loaded, otherwise from a
     * string resource. The super result is returned for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_video_help -> {
                try {
                    val intent = Intent(this, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", if (NorviRex.getApp().helpVideos != null) NorviRex.getApp().helpVideos.roundGroupVideo else getString(R.string.help_video_round_group))
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
            R.id.action_info -> {
                showInfo()
            }
            android.R.id.home -> {
                Utils.finishActivitySlide(this)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The Done button starts visible only when the intent brought at least one chosen round. Any
     * later row tap makes it visible, and the tap itself is passed to the adapter's onRoundClick
     * with the position and round.
     */
    private fun initControl() {
        tournamentId = intent.extras?.get("tournament_id") as Int
        selectedRounds = intent.extras!!.get("extra_tournament_rounds") as ArrayList<Round>
        if (selectedRounds.size > 0)
            binding.btnDone.visibility = View.VISIBLE
        else
            binding.btnDone.visibility = View.GONE
        // Both lists get the same grey background and a vertical linear layout.
        binding.rvRoundRobin.setBackgroundColor(ContextCompat.getColor(this@AddRoundsActivityKt, R.color.grayscale10))
        binding.rvRoundRobin.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvRoundRobin.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                roundRobinAdapter!!.onRoundClick(position, roundRobinAdapter!!.data[position] as Round)
                binding.btnDone.visibility = View.VISIBLE
            }
        })

        binding.rvKnockOut.setBackgroundColor(ContextCompat.getColor(this@AddRoundsActivityKt, R.color.grayscale10))
        binding.rvKnockOut.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvKnockOut.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                roundKnockOutAdapter!!.onRoundClick(position, roundKnockOutAdapter!!.data[position] as Round)
                binding.btnDone.visibility = View.VISIBLE
            }
        })
        binding.rvRoundRobin.setNestedScrollingEnabled(false)
        binding.rvKnockOut.setNestedScrollingEnabled(false)
        // This activity's onClick handles Done and the two header taps.
        binding.btnDone.setOnClickListener(this)
        binding.tvRoundRobin.setOnClickListener(this)
        binding.tvKnockOut.setOnClickListener(this)
    }

    /**
     * Shows the screen's info alert with a single OK button; onApplyFilter calls it again after a
     * language change.
     */
    private fun showInfo() {
        Utils.showAlertNew(this, R.string.rounds_title.toString(), R.string.add_Rounds_msg.toString(), "", true, 4, getString(R.string.btn_ok), "", null, true)
    }


    /**
     * Shows progress and fetches all rounds for tournamentId. On an error response it shows the
     * message and hides progress, leaving the lists empty and no adapter set.
     */
    fun getAllRounds() {
        val call = NorviRex.apiClient.getAllRounds(Utils.udid(this@AddRoundsActivityKt), NorviRex.getApp().accessToken, tournamentId)
        dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue("getAllRounds", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (errorResponse != null) {
                    Logger.d("err $errorResponse")
                    CommonUtilsKt.showBottomErrorBar(this@AddRoundsActivityKt, errorResponse!!.message)
                    Utils.hideProgress(dialog)
                    return
                }
                // The body is read as one JSON object holding the "roundRobin" and "knockOut"
                // arrays plus the bonus-point texts.
                val mainObject = baseResponse!!.getJsonObject()
                Logger.d("getAllRounds $mainObject")

                try {
                    val roundRobinArray = mainObject.optJSONArray("roundRobin")
                    val knockoutArray = mainObject.optJSONArray("knockOut")

                    // Each array element becomes a Round, appended in server order. getAllRounds
                    // is only called from onCreate, so both lists start empty.
                    val robinRounds = (0 until roundRobinArray.length()).map { Round(roundRobinArray.getJSONObject(it)) }
                    for (round in robinRounds) {
                        roundsRobin.add(round)
                    }
                    val knockOutRounds = (0 until knockoutArray.length()).map { Round(knockoutArray.getJSONObject(it)) }
                    for (round in knockOutRounds) {
                        roundsKnockOut.add(round)
                    }
                    // optString yields an empty string for a missing key, and optInt yields 0, so
                    // the switch is checked only when is_bonus_point_enable is exactly 1.
                    binding.tvBonusHeader.text = mainObject.optString("header")
                    binding.tvBonusTitle.text = mainObject.optString("title")
                    binding.tvBonusDetail.text = mainObject.optString("detail")
                    binding.switchBonusPoint.setText(mainObject.optString("switch_text"))
                    binding.switchBonusPoint.isChecked = mainObject.optInt("is_bonus_point_enable") == 1
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // Every passed-in round is compared by its masterRoundId with every roundId in
                // both lists, and each match is flagged isSelected. For example, masterRoundId 7
                // flags the round-robin round whose roundId is 7. The flagged rounds are then
                // gathered in list order, so two passed rounds with the same masterRoundId still
                // add that round only once.
                var selectedRoundsRR = java.util.ArrayList<Round>()
                var selectedRoundsKO = java.util.ArrayList<Round>()

                if (selectedRounds.size > 0) {
                    for (s in selectedRounds.indices) {
                        var selectedRound = selectedRounds.get(s)
                        for (k in roundsRobin.indices) {
                            if (roundsRobin.get(k).roundId == selectedRound.masterRoundId) {
                                roundsRobin.get(k).isSelected = true
                            }
                        }
                        for (k in roundsKnockOut.indices) {
                            if (roundsKnockOut.get(k).roundId == selectedRound.masterRoundId) {
                                roundsKnockOut.get(k).isSelected = true
                            }
                        }
                    }

                    for (s in roundsRobin.indices) {
                        var roundRobin = roundsRobin[s]
                        if (roundRobin.isSelected)
                            selectedRoundsRR.add(roundRobin)
                    }
                    for (s in roundsKnockOut.indices) {
                        var roundKnockOut = roundsKnockOut[s]
                        if (roundKnockOut.isSelected)
                            selectedRoundsKO.add(roundKnockOut)
                    }
                }

                // An adapter is created only for a non-empty list. Otherwise the RecyclerView
                // keeps no adapter and the field stays null, which the ?.let calls in onClick and
                // checkHasGroups allow for.
                if (roundsRobin.size > 0) {
                    roundRobinAdapter = AddRoundAdapterKt(R.layout.raw_add_rounds, roundsRobin, this@AddRoundsActivityKt, false, true)
                    roundRobinAdapter!!.selectedRounds = selectedRoundsRR
                    binding.rvRoundRobin.setAdapter(roundRobinAdapter)
                }

                if (roundsKnockOut.size > 0) {
                    roundKnockOutAdapter = AddRoundAdapterKt(R.layout.raw_add_rounds, roundsKnockOut, this@AddRoundsActivityKt, false, true)
                    roundKnockOutAdapter!!.selectedRounds = selectedRoundsKO
                    binding.rvKnockOut.setAdapter(roundKnockOutAdapter)
                }

                Utils.hideProgress(dialog)

                // The listener is attached only after isChecked was set from the response, so the
                // initial value sends no request. Each later toggle sends 1 when checked and 0
                // when not.
                binding.switchBonusPoint.setOnCheckedChangeListener { buttonView, isChecked ->
                    setBonusPointStatus(if (isChecked) 1 else 0)
                }
            }
        })

    }

    /**
     * Builds a JSON array of {"round_id": id} objects. Gson compares JsonObject by content, so the
     * contains check drops repeated ids. For example, ids 3, 5, 3 give
     * [{"round_id":3},{"round_id":5}].
     */
    private fun callAddTeamToTournament(list: ArrayList<Round>) {
        val jArray = JsonArray()
        var addedRules = ""
        for (i in list.indices) {
            var obj = JsonObject()
            obj.addProperty("round_id", list[i].roundId)
            if (!jArray.contains(obj)) {
                jArray.add(obj)
                if (i == 0) addedRules = "  ${getString(R.string.bullet_dot,list[i].roundName)}" else addedRules = addedRules + "\n  ${getString(R.string.bullet_dot,list[i].roundName)}"
            }
        }

        addRounds(jArray)
    }

    /**
     * Posts the round ids with tournamentId as a string. An error shows the message and keeps the
     * screen open.
     */
    fun addRounds(jArrayRoundIds:JsonArray){
        Logger.json(jArrayRoundIds.toString())
        val request = AddRoundsToTournamentRequestKt(jArrayRoundIds, tournamentId.toString())

        val call = NorviRex.apiClient.addTournamentRound(Utils.udid(this), NorviRex.getApp().accessToken, request)
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("addTournamentRound", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (errorResponse != null) {
                    Logger.d("err $errorResponse")
                    CommonUtilsKt.showBottomErrorBar(this@AddRoundsActivityKt, errorResponse!!.message)
                    Utils.hideProgress(dialog)
                    return
                }
                val OnAddGroupClick = View.OnClickListener { v ->
                    when (v.id) {
                        R.id.btnPositive -> {
                            val intent = Intent(this@AddRoundsActivityKt, TournamentGroupsActivityKt::class.java)
                            intent.putExtra("tournament_id", tournamentId)
                            startActivity(intent)
                        }
                        R.id.btnNegative -> {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }
                }
                // checkHasGroups rebuilds selectedRounds from the adapters; the result tells the
                // caller whether any saved round has groups, before the screen slides closed.
                val returnIntent = Intent()
                returnIntent.putExtra("hasGroups", checkHasGroups())
                setResult(Activity.RESULT_OK, returnIntent)
                Utils.finishActivitySlide(this@AddRoundsActivityKt)
                Utils.hideProgress(dialog)
            }
        })
    }

    /**
     * Replaces the contents of selectedRounds with both adapters' selections. Each adapter is only
     * created when the server returned at least one round of that kind; a missing one adds none.
     * Returns true as soon as any selected round has hasGroup == 1.
     */
    fun checkHasGroups(): Boolean {
        selectedRounds.clear()
        roundRobinAdapter?.let { selectedRounds.addAll(it.selectedRounds) }
        roundKnockOutAdapter?.let { selectedRounds.addAll(it.selectedRounds) }
        var groupAdded = false
        for (i in selectedRounds.indices) {
            val round = selectedRounds[i]
            if (round.hasGroup == 1) {
                groupAdded = true
                break
            }
        }
        return groupAdded
    }

    /**
     * Done rebuilds selectedRounds from both adapters, round-robin first. An empty selection shows
     * an error bar, otherwise the ids are submitted. A header tap expands its list when the list
     * is GONE and collapses it in any other state, restyling the header to match.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btnDone -> {
                selectedRounds.clear()
                roundRobinAdapter?.let { selectedRounds.addAll(it.selectedRounds) }
                roundKnockOutAdapter?.let { selectedRounds.addAll(it.selectedRounds) }
                if (selectedRounds.size == 0) {
                    CommonUtilsKt.showBottomErrorBar(this@AddRoundsActivityKt, getString(R.string.msg_add_rounds))
                } else
                    callAddTeamToTournament(selectedRounds)
            }
            R.id.tvRoundRobin -> {
                if (binding.rvRoundRobin.getVisibility() == View.GONE) {
                    darkHeader(binding.tvRoundRobin)
                    expand(binding.rvRoundRobin)
                } else {
                    liteHeader(binding.tvRoundRobin)
                    collapse(binding.rvRoundRobin)
                }
            }
            R.id.tvKnockOut -> {
                if (binding.rvKnockOut.getVisibility() == View.GONE) {
                    darkHeader(binding.tvKnockOut)
                    expand(binding.rvKnockOut)
                } else {
                    liteHeader(binding.tvKnockOut)
                    collapse(binding.rvKnockOut)
                }
            }
        }
    }

    /**
     * Show tutorial for screen help
     *
     */
    private fun displayVideoHelp(actionVideoHelpButton: View) {

        // The tutorial appears at most once. The preference flag is checked first, and when it is
        // unset the overlay appears after 1000 ms and the flag is set at that moment.
        Logger.d("displayFilterHelp " + PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("key_video_help", false))
        if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("key_video_help", false))
            return

        val handler = Handler()
        val r = Runnable {
            showVideoHelp(actionVideoHelpButton)
            PreferenceUtil.getInstance(applicationContext, AppConstants.APP_PREF).putBoolean("key_video_help", true)
        }
        handler.postDelayed(r, 1000)
    }

    /**
     * Any earlier overlay is hidden first. Tapping the language link switches the guide language
     * and rebuilds the overlay so that its texts are reloaded; tapping the target button only
     * hides it. A null button shows nothing.
     */
    private fun showVideoHelp(button: View?) {
        if (button != null) {
            val onCLickListener = ShowcaseListener { id, view ->
                if (id == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(this@AddRoundsActivityKt)
                    hideShowCase()
                    showVideoHelp(button)
                } else if (id == button.id) {
                    hideShowCase()
                }
            }
            hideShowCase()
            showcaseViewBuilder = ShowcaseViewBuilder(this, button)
            showcaseViewBuilder!!.setShowcaseShape(0)
                    ?.setTitle(Utils.getLocaleString(this, R.string.help_video))
                    ?.setDescription(Utils.getLocaleString(this, R.string.video_help))
                    ?.setLanguage(Utils.getLocaleString(this, R.string.guide_language))
                    ?.addClickListenerOnView(R.id.tvShowCaseLanguage, onCLickListener)
                    ?.setHideOnTargetClick(button.id, onCLickListener)
            showcaseViewBuilder?.show()
        }
    }

    /**
     * Safe to call when no overlay was ever built.
     */
    fun hideShowCase() {
        if (showcaseViewBuilder != null)
            showcaseViewBuilder?.hide()
    }

    /**
     * Applies the chosen language code, then shows the info alert again in that language.
     */
    override fun onApplyFilter(newLanguageCode: Int?, selectedValue: String?) {
        Utils.setMultiLang(this, newLanguageCode!!)
        showInfo()
    }

    /**
     * Expanded style: white text on dark grey with an up arrow at the end.
     */
    fun darkHeader(title: TextView) {
        title.setTextColor(ContextCompat.getColor(this@AddRoundsActivityKt, R.color.white))
        title.setBackgroundColor(ContextCompat.getColor(this@AddRoundsActivityKt, R.color.grayscale80))
        title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0)
    }

    /**
     * Collapsed style: dark grey text on white with a down arrow at the end.
     */
    fun liteHeader(title: TextView) {
        title.setTextColor(ContextCompat.getColor(this@AddRoundsActivityKt, R.color.grayscale80))
        title.setBackgroundColor(ContextCompat.getColor(this@AddRoundsActivityKt, R.color.white))
        title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_down_gray, 0)
    }

    /**
     * Shrinks the view linearly from its current measured height over 200 ms. For example, with a
     * starting height of 400, the height is 300 at a quarter of the time. On the final frame the
     * view is set GONE instead of being given height 0.
     */
    fun collapse(view: View) {
        val initialHeight = view.measuredHeight
        val a: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                if (interpolatedTime == 1f) {
                    view.visibility = View.GONE
                } else {
                    view.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                    view.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        a.duration = 200
        view.startAnimation(a)
    }

    /**
     * Measures the view at its parent's exact width (or its own width when the parent is not a
     * View) with unspecified height, which gives the full content height. The view then grows from
     * 1 px. For example, with a target of 400 it is 200 at half time. On the final frame it
     * switches to WRAP_CONTENT so that later content changes still resize it.
     */
    fun expand(view: View) {
        view.measure(
            View.MeasureSpec.makeMeasureSpec((view.parent as? View)?.width ?: view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val targetHeight = view.measuredHeight

        view.layoutParams.height = 1
        view.visibility = View.VISIBLE
        val a: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                view.layoutParams.height = if (interpolatedTime == 1f) RecyclerView.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
                view.requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        a.duration = 200
        view.startAnimation(a)
    }


    /**
     * Sends the switch state, 1 to enable and 0 to disable, with its own progress dialog, which is
     * hidden first on any response. On success the "message" field of the data is shown in a
     * success bar; an error only shows the error bar.
     */
    fun setBonusPointStatus(status: Int) {
        val dialog = Utils.showProgress(this, true)
        val call = NorviRex.apiClient.enableDisableBonusPoint(Utils.udid(this), NorviRex.getApp().accessToken, tournamentId, status)
        ApiCallManager.enqueue("enable_bonus_point_option", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (errorResponse != null) {
                    Logger.d("err $errorResponse")
                    CommonUtilsKt.showBottomErrorBar(this@AddRoundsActivityKt, errorResponse!!.message)
                    return
                }

                try {
                    val jMessage = JSONObject(baseResponse!!.data.toString())
                    Logger.d("enable_bonus_point_option $jMessage")
                    val message = jMessage.optString("message")
                    CommonUtilsKt.showBottomSuccessBar(this@AddRoundsActivityKt, "", message)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })

    }

    /**
     * Any other request code or a non-OK result is ignored here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_ADD_GROUP) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
}
