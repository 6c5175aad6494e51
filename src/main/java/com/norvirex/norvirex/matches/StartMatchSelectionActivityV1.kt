/*
 * Lets the user choose between an individual match and a tournament match, and for a tournament
 * match pick a tournament and one of its rounds, before moving on to the match-start,
 * auto-schedule or team-creation screen. onCreate either uses a tournament list passed in the
 * intent or asks the API for the scorer's tournaments, and it calls bindViewWidget to set the
 * content view only once a non-empty list is known; otherwise it redirects. Choosing a tournament
 * loads its rounds and scoring settings into roundList and preferences, and the round grid ends
 * with an "add new round" entry whose roundId is -1. The Next button checks tournamentId and
 * roundId and then starts the next screen, or in the team flow returns the chosen tournament id as
 * the activity result.
 */
package com.norvirex.norvirex.matches

import android.animation.AnimatorSet
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import butterknife.ButterKnife
import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.resolveColorAttr
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomErrorBarWithAction
import com.norvirex.android.view.GravitySnapHelper
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityStartMatchBinding
import com.norvirex.norvirex.model.Round
import com.norvirex.norvirex.model.TournamentModel
import com.norvirex.norvirex.tournament.AddGroupActivityKt
import com.norvirex.norvirex.tournament.AddRoundsActivityKt
import com.norvirex.norvirex.tournament.ScheduleMatchAutoActivity
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Clicks on the Next button and on the two match-type cards arrive through onClick; clicks on list
 * items are handled by touch listeners added to the two RecyclerViews.
 */
class StartMatchSelectionActivityV1 : MultiLingualBaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityStartMatchBinding

    private var showcaseViewBuilder: ShowcaseViewBuilder? = null
    /**
     * Set true when the tournament card is chosen or when the intent carries
     * is_from_tournament=true, and set false when the individual card is chosen; Next then
     * requires a tournament, and usually a round, only while it is true.
     */
    var isTournamentMatch = false
        private set
    private var tournamentSelectionAdapter: TournamentSelectionAdapter? = null
    var roundSelectionAdapter: RoundSelectionAdapter? = null
        private set
    /**
     * Zero means no tournament is chosen. It is written by getTournamentRounds and, in the team
     * flow, by onTournamentSelect, and both card handlers reset it to 0.
     */
    var tournamentId = 0
        private set
    /**
     * Zero means no round is chosen. The placeholder's -1 never reaches this field, because a
     * click on that entry opens AddRoundsActivityKt instead of selecting it.
     */
    var roundId = 0

    /**
     * Nullable because getParcelableArrayList returns null when the intent has no such extra;
     * onCreate checks for both null and empty.
     */
    private var tournamentList: ArrayList<TournamentModel>? = ArrayList()
    private var selectedTournament: TournamentModel? = null

    /**
     * Request code for AddRoundsActivityKt; onActivityResult reloads the rounds when that screen
     * returns RESULT_OK.
     */
    val REQUEST_ADD_ROUNDS = 0
    /**
     * Holds the server rounds followed by the placeholder entry, so a size of 1 means the
     * tournament has no real rounds yet; btnNextClickForStartMatch relies on this.
     */
    private val roundList: ArrayList<Round> = ArrayList()
    var isForTeamFlow = false
        private set
    /**
     * Both flags are set only in bindViewWidget from extra_is_auto_schedule: auto when the extra
     * is true, manual when the extra is present but false, and neither when it is absent.
     */
    private var isAutoScheduled = false
    private var isManualScheduled = false
    /**
     * setTournamentAdapter runs each time the tournament card is chosen. This flag makes the item
     * touch listener be added only once, so a tap does not call onTournamentSelect several times.
     */
    private var tournamentTouchListenerAdded = false
    var roundName: String = ""

    /**
     * Handles the add-groups alert shown from onActivityResult; its action button opens
     * AddGroupActivityKt for the current tournamentId.
     */
    var listener = View.OnClickListener {
        if (it.id == R.id.btnAction) {
            val intent = Intent(this, AddGroupActivityKt::class.java)
            intent.putExtra("tournament_id", tournamentId)
            startActivity(intent)
        }
    }

    /**
     * The binding is inflated here but only becomes the content view in bindViewWidget, which runs
     * either right away or after the scorer's tournaments arrive.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStartMatchBinding.inflate(layoutInflater)
        setCustomTheme()

        if (intent.hasExtra("tournaments")) {
            val bundle = intent.extras
            tournamentList = bundle?.getParcelableArrayList("tournaments")
        }

        if (intent.hasExtra("extra_is_for_create_team")) {
            val bundle = intent.extras
            isForTeamFlow = bundle?.getBoolean("extra_is_for_create_team") ?: false
        }
        // With a passed list such as [T(id 12), T(id 30)], the rounds of tournament 12 are
        // requested at once, which also sets tournamentId to 12, before the views are bound.
        if (tournamentList != null && tournamentList!!.isNotEmpty()) {
            getTournamentRounds(tournamentList!![0].tournamentId)
            bindViewWidget()
        } else {
            // With no usable list, setup waits for the API; getScorerTournament either binds the
            // views or leaves for another screen.
            getScorerTournament()
        }
    }

    /**
     * Can run from onCreate or from the getScorerTournament callback. It sets the content view,
     * chooses between the team and match page controls, and sets the title from the intent extras.
     */
    fun bindViewWidget() {

        setContentView(binding.root)
        ButterKnife.bind(this)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Entering from a tournament removes the individual option, so only a tournament match can
        // be set up.
        if (intent.hasExtra("is_from_tournament")) {
            isTournamentMatch = intent.getBooleanExtra("is_from_tournament", false)
            binding.cardIndividual.isEnabled = false
            binding.cardIndividual.visibility = View.GONE
        }

        if (isForTeamFlow) {
            initPagerControlsForTeam()
        } else {
            initPageControls()
        }

        if (isForTeamFlow) {
            title = getString(R.string.create_your_team)
        } else {
            // Picks one of three titles: auto schedule when the extra is true, manual schedule
            // when it is present but false, and start a match when it is absent.
            if (intent.hasExtra("extra_is_auto_schedule")) {
                isAutoScheduled = intent.extras!!.getBoolean("extra_is_auto_schedule", false)
                if (isAutoScheduled) {
                    title = getString(R.string.schedule_match_auto)
                } else {
                    isManualScheduled = true
                    title = getString(R.string.schedule_match_manual)
                }
            } else {
                title = getString(R.string.menu_start_a_match)
            }
        }

        binding.tvNote.visibility = if ("0".equals("0", true) && !isForTeamFlow) View.VISIBLE else View.GONE
    }

    /**
     * Returns the individual card to its unselected look. It differs from deselectTournamentView
     * only in the child ids it hides, imgSelected1 and cvSelectedBackground1.
     */
    private fun deselectIndividualView(cardView: CardView) {
        cardView.setCardBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.grayscale10
            )
        )
        cardView.findViewById<View>(R.id.imgSelected1).visibility = View.GONE
        cardView.findViewById<View>(R.id.cvSelectedBackground1).visibility = View.GONE
        cardView.cardElevation = 4f
    }

    /**
     * Returns the tournament card to its unselected look, using the child ids imgSelected and
     * cvSelectedBackground.
     */
    private fun deselectTournamentView(cardView: CardView) {
        cardView.setCardBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.grayscale10
            )
        )
        cardView.findViewById<View>(R.id.imgSelected).visibility = View.GONE
        cardView.findViewById<View>(R.id.cvSelectedBackground).visibility = View.GONE
        cardView.cardElevation = 4f
    }

    /**
     * Shows the video-help showcase at most once. The key_video_help flag is stored after the
     * showcase is shown, one second after this call, and later calls return early.
     */
    private fun displayVideoHelp(actionView: View?) {
        Logger.d("displayFilterHelp " + PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("key_video_help", false))
        if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("key_video_help", false)) {
            return
        }
        val handler = Handler()
        handler.postDelayed({
            showVideoHelp(actionView)
            PreferenceUtil.getInstance(applicationContext, AppConstants.APP_PREF).putBoolean("key_video_help", true)
        }, 1000)
    }

    /**
     * Team-flow Next. It finishes with RESULT_OK and a tournament_id extra: 0 when the tournament
     * section is hidden (individual card chosen), otherwise the chosen id. It refuses to finish
     * while the section is shown and no tournament is chosen.
     */
    fun btnNextClickForCreateTeam() {
        if (tournamentId == 0) {
            if (binding.relTour.visibility == View.VISIBLE) {
                showBottomErrorBar(this, getString(R.string.error_select_tournament))
                return
            }
        }

        if (binding.relTour.visibility == View.GONE) {
            val mIntent = Intent()
            mIntent.putExtra("tournament_id", 0)
            setResult(RESULT_OK, mIntent)
            finish()
        } else {
            val mIntent = Intent()
            mIntent.putExtra("tournament_id", tournamentId)
            setResult(RESULT_OK, mIntent)
            finish()
        }
    }

    /**
     * Start-match Next. It refuses when a tournament match has no tournament chosen. When real
     * rounds exist (size > 1), a round must be chosen: with [R1, R2, placeholder] and roundId 0 it
     * shows an error. With only the placeholder (size 1), it asks for confirmation before
     * continuing without a round. Otherwise it moves on.
     */
    fun btnNextClickForStartMatch() {
        if (isTournamentMatch && tournamentId == 0) {
            val colorFrom = ContextCompat.getColor(this, R.color.colorPrimary_10)
            val colorTo = ContextCompat.getColor(this, R.color.grayscale10)

            // Flashes the first attached child of the list from the primary tint to gray to point
            // at where a choice is needed; the !! expects at least one child on screen.
            val view = binding.recycleTournament.layoutManager?.getChildAt(0)
            Utils.animateColorView(view!!.findViewById(R.id.layMain), colorFrom, colorTo)
            showBottomErrorBar(this, getString(R.string.error_select_tournament))
            return
        } else if (isTournamentMatch && tournamentId != 0 && roundList.size > 1 && roundId == 0) {
            val colorFrom = ContextCompat.getColor(this, R.color.colorPrimary_10)
            val colorTo = ContextCompat.getColor(this, R.color.grayscale10)

            val view = binding.recycleRound.layoutManager?.getChildAt(0)
            Utils.animateColorView(view!!.findViewById(R.id.rltRoundBg), colorFrom, colorTo)
            showBottomErrorBar(this, getString(R.string.error_select_tournament_round))
            return
        } else {
            if (isTournamentMatch) {
                // Reached only when the tournament has no real rounds. The alert's action button
                // opens AddRoundsActivityKt, and its cancel button continues with roundId still 0.
                if (roundId == 0 && roundList.size == 1) {
                    var listener = View.OnClickListener {
                        if (it.id == R.id.btnAction) {
                            val intent = Intent(this, AddRoundsActivityKt::class.java)
                            intent.putExtra("tournament_id", tournamentId)
                            intent.putExtra("extra_tournament_rounds", java.util.ArrayList<com.norvirex.norvirex.model.Round>())
                            startActivityForResult(intent, REQUEST_ADD_ROUNDS)
                        } else if (it.id == R.id.btnCancel) {
                            if (isAutoScheduled) {
                                val intent = Intent(this, ScheduleMatchAutoActivity::class.java)
                                intent.putExtra("is_tournament_match", isTournamentMatch)
                                intent.putExtra("tournament_id", tournamentId)
                                intent.putExtra("tournament_round_id", roundId)
                                intent.putExtra("extra_tournament_data", selectedTournament)
                                intent.putExtra("extra_tournament_rounds", roundList)
                                // In this path the team count is copied from this activity's own
                                // intent, whereas checkIsRoundHasGroup takes it from the server's
                                // team_count.
                                intent.putExtra("teams", this.intent.extras!!.getInt("teams"))
                                intent.putExtra("extra_tournament_round_name", roundName)

                                startActivity(intent)
                                Utils.activityChangeAnimationSlide(this, true)
                                finish()
                            } else {
                                val intent = Intent(this, StartMatchActivityV1::class.java)
                                intent.putExtra("is_tournament_match", isTournamentMatch)
                                intent.putExtra("tournament_id", tournamentId)
                                intent.putExtra("tournament_round_id", roundId)
                                intent.putExtra("extra_is_schedule", isManualScheduled)
                                startActivity(intent)
                                Utils.activityChangeAnimationSlide(this, true)
                                finish()
                            }
                        }
                    }

                    // One listener handles both of the alert's buttons, which are told apart by
                    // view id above.
                    Utils.showAlertNew(
                        this, getString(R.string.title_activity_add_rounds),
                        getString(R.string.alert_msg_confirmed_not_add_rounds), "",
                        true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), listener, false
                    )
                } else {
                    // Auto scheduling first asks the server about the chosen round, and
                    // checkIsRoundHasGroup starts ScheduleMatchAutoActivity only after a
                    // successful reply.
                    if (isAutoScheduled) {
                        checkIsRoundHasGroup()
                    } else {
                        val intent = Intent(this, StartMatchActivityV1::class.java)
                        intent.putExtra("is_tournament_match", isTournamentMatch)
                        intent.putExtra("tournament_id", tournamentId)
                        intent.putExtra("tournament_round_id", roundId)
                        intent.putExtra("extra_is_schedule", isManualScheduled)

                        startActivity(intent)
                        Utils.activityChangeAnimationSlide(this, true)
                        finish()
                    }
                }
            } else {
                // An individual match passes only is_tournament_match, which is false here.
                val intent = Intent(this, StartMatchActivityV1::class.java)
                intent.putExtra("is_tournament_match", isTournamentMatch)
                startActivity(intent)
                Utils.activityChangeAnimationSlide(this, true)
                finish()
            }
        }
    }

    /**
     * Clears both ids so that a tournament or round chosen earlier cannot reach Next after
     * switching to an individual match.
     */
    private fun hideMyTournaments() {
        isTournamentMatch = false
        tournamentId = 0
        roundId = 0
        binding.ivTournament.setImageResource(R.color.grayscale80)
        binding.ivIndividual.setImageResource(R.color.colorPrimary)
        binding.relTour.visibility = View.GONE
        binding.relRound.visibility = View.GONE
    }

    /**
     * Clears both ids before the tournament list is rebuilt; setTournamentAdapter then selects the
     * first tournament, and because tournamentId is now 0 its rounds are fetched again.
     */
    private fun getMyTournaments() {
        isTournamentMatch = true
        tournamentId = 0
        roundId = 0
        binding.ivTournament.setImageResource(R.color.colorPrimary)
        binding.ivIndividual.setImageResource(R.color.grayscale80)
        binding.relTour.visibility = View.VISIBLE
        setTournamentAdapter()

    }

    /**
     * Waits 300 ms so that a view just made visible has been laid out and its top is known, then
     * animates the scroll view's scrollY to that top over 1000 ms.
     */
    private fun scrollView(view: View) {
        val handler = Handler()
        handler.postDelayed({
            val animatorY = ViewPropertyObjectAnimator.animate(binding.nestedScrollView).scrollY(view.top).get()
            val animatorSet = AnimatorSet()
            animatorSet.play(animatorY)
            animatorSet.duration = 1000
            animatorSet.start()
        }, 300)
    }

    private fun selectIndividualView(cardView: CardView) {
        cardView.setCardBackgroundColor(resolveColorAttr(this@StartMatchSelectionActivityV1, R.attr.colorAccent))
        cardView.findViewById<View>(R.id.imgSelected1).visibility = View.VISIBLE
        cardView.findViewById<View>(R.id.cvSelectedBackground1).visibility = View.VISIBLE
        cardView.cardElevation = 10f
    }

    private fun selectTournamentView(cardView: CardView) {
        cardView.setCardBackgroundColor(resolveColorAttr(this@StartMatchSelectionActivityV1, R.attr.colorAccent))
        cardView.findViewById<View>(R.id.imgSelected).visibility = View.VISIBLE
        cardView.findViewById<View>(R.id.cvSelectedBackground).visibility = View.VISIBLE
        cardView.cardElevation = 10f
    }

    /**
     * Builds a new adapter over the shared roundList after each load, so the highlight of any
     * round chosen before is lost, matching roundId having been reset to 0.
     */
    private fun setRoundAdapter() {
        roundSelectionAdapter = RoundSelectionAdapter(roundList)
        binding.recycleRound.adapter = roundSelectionAdapter
    }

    private fun setTournamentAdapter() {
        tournamentSelectionAdapter = TournamentSelectionAdapter(this, tournamentList)
        binding.recycleTournament.adapter = tournamentSelectionAdapter
        // The adapter is rebuilt on each call, but the touch listener is added only on the first
        // one.
        if (tournamentSelectionAdapter != null && !tournamentTouchListenerAdded) {
            tournamentTouchListenerAdded = true
            binding.recycleTournament.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                    onTournamentSelect(position)
                    scrollView(binding.relRound)
                }
            })
        }

        // isTournamentMatch is true whenever getMyTournaments calls this, so the first tournament
        // is selected automatically and its rounds are loaded.
        if (isTournamentMatch) {
            onTournamentSelect(0)
        }
        scrollView(binding.relTour)
    }

    /**
     * The language link switches the guide language and shows the showcase again by calling
     * itself; a tap on the target view closes it.
     */
    private fun showVideoHelp(actionView: View?) {
        if (actionView == null) return

        val listener = ShowcaseListener { id, view ->
            if (id == R.id.tvShowCaseLanguage) {
                Utils.setAppGuideLanguage(this)
                hideShowCase()
                showVideoHelp(actionView)
            } else if (id == (actionView.id)) {
                hideShowCase()
            }
        }

        // Hides any showcase that is already open, so that only one overlay is shown when this
        // method runs again.
        hideShowCase()

        showcaseViewBuilder = ShowcaseViewBuilder(this, actionView)
        showcaseViewBuilder!!.setShowcaseShape(0).setTitle(Utils.getLocaleString(this, R.string.help_video))
            .setDescription(Utils.getLocaleString(this, R.string.video_help)).setLanguage(Utils.getLocaleString(this, R.string.guide_language))
            .addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
            .setHideOnTargetClick(actionView.id, listener)

        showcaseViewBuilder!!.show()
    }

    /**
     * Does nothing when no showcase has been built yet.
     */
    fun hideShowCase() {
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder!!.hide()
        }
    }

    /**
     * Marks the tapped tournament in the adapter. In the match flow it fetches rounds and scoring
     * settings only when the selected id differs from tournamentId. For example, with tournamentId
     * 0, tapping a tournament with id 15 loads its data and sets tournamentId to 15, and tapping
     * it again makes no request.
     */
    fun onTournamentSelect(position: Int) {
        tournamentSelectionAdapter!!.setTournamentSelect(position)
        if (!isForTeamFlow) {
            binding.relRound.visibility = View.VISIBLE

            if (tournamentSelectionAdapter!!.tournament != null && tournamentId != tournamentSelectionAdapter!!.tournament.tournamentId) {
                selectedTournament = tournamentSelectionAdapter!!.tournament
                getTournamentRounds(tournamentSelectionAdapter!!.tournament.tournamentId)
                getTournamentScoringSettings()
            }
        } else {
            // The team flow needs no rounds, so the id is taken straight from the adapter's
            // selection.
            tournamentId = tournamentSelectionAdapter!!.tournament.tournamentId
        }
    }

    /**
     * Sets the new tournament id and clears roundId before the request is sent, so Next cannot
     * pair a new tournament with an old round while the rounds load.
     */
    private fun getTournamentRounds(tournamentId: Int) {
        this.tournamentId = tournamentId
        roundId = 0

        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "get-tournaments-by-scorer",
            NorviRex.apiClient.getTournamentRound(Utils.udid(this), NorviRex.getApp().accessToken, tournamentId),
            object : CallbackAdapter() {
                override fun onApiResponse(errResponse: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    // Placeholder item that opens the add-round screen
                    val round = Round()
                    // Its roundId of -1 is the value the round click handler in initPageControls
                    // checks to open the add-round screen.
                    round.hasGroup = 0
                    round.roundId = -1
                    round.roundName = getString(R.string.add_new_round)

                    // On an API error the grid shows only the placeholder, along with the
                    // txtCondition note, so rounds can still be added.
                    if (errResponse != null) {
                        Logger.d("err $errResponse")
                        roundList.clear()
                        binding.txtRoundError.visibility = View.GONE
                        binding.recycleRound.visibility = View.VISIBLE
                        binding.txtCondition.visibility = View.VISIBLE
                        roundList.add(round)
                        if (roundList.size > 0) {
                            setRoundAdapter()
                        }
                    } else {
                        binding.txtCondition.visibility = View.GONE
                        try {
                            binding.txtRoundError.visibility = View.GONE
                            binding.recycleRound.visibility = View.VISIBLE
                            // The data is expected to be a JSON array of round objects, each
                            // parsed by Round(JSONObject). If the JSON cannot be parsed, the error
                            // is printed and the adapter is not rebuilt.
                            val strResp = response!!.data.toString()
                            val jsonArray = JSONArray(strResp)
                            Logger.d("jsonArray $jsonArray")
                            roundList.clear()

                            for (i in 0 until jsonArray.length()) {
                                val jsonObject = jsonArray.getJSONObject(i)
                                val roundModel = Round(jsonObject)
                                roundList.add(roundModel)
                            }
                            // The placeholder always comes last, after the server rounds, so it is
                            // the final cell of the grid.
                            roundList.add(round)
                            if (roundList.size > 0) {
                                setRoundAdapter()
                            } else {
                                binding.txtRoundError.visibility = View.VISIBLE
                                binding.recycleRound.visibility = View.GONE
                                binding.txtRoundError.text = getString(R.string.error_no_tournament_round)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }
                }
            })
    }

    /**
     * Has three outcomes. On an API error it goes straight to StartMatchActivityV1. With no
     * tournaments, the team flow goes to MyMatchTeamSelectionActivity and the match flow to
     * StartMatchActivityV1. Otherwise it stores the list and binds the views. In all but the last
     * case this activity finishes.
     */
    fun getScorerTournament() {

        ApiCallManager.enqueue(
            "get-tournaments-by-scorer",
            NorviRex.apiClient.getTournamentByScorer(Utils.udid(this), NorviRex.getApp().accessToken),
            object : CallbackAdapter() {
                override fun onApiResponse(errResponse: ErrorResponse?, response: BaseResponse?) {
                    if (errResponse != null) {
                        Logger.d("err $errResponse")
                        var intent = Intent(this@StartMatchSelectionActivityV1, StartMatchActivityV1::class.java)
                        startActivity(intent)
                        Utils.activityChangeAnimationSlide(this@StartMatchSelectionActivityV1, true)
                        overridePendingTransition(0, 0)
                        finish()
                        return
                    }
                    try {
                        val strResp = response!!.data.toString()
                        val jsonArray = JSONArray(strResp)
                        val list: ArrayList<TournamentModel> = ArrayList()
                        for (i in 0 until jsonArray.length()) {
                            val jsonObject = jsonArray.getJSONObject(i)
                            val tournamentModel = TournamentModel(jsonObject)
                            list.add(tournamentModel)
                        }

                        if (isForTeamFlow) {
                            if (list.size > 0) {
                                tournamentList = list
                                bindViewWidget()
                            } else {
                                val intent = Intent(this@StartMatchSelectionActivityV1, MyMatchTeamSelectionActivity::class.java)
                                startActivity(intent)
                                Utils.activityChangeAnimationSlide(this@StartMatchSelectionActivityV1, true)
                                finish()
                            }
                        } else {
                            if (list.size > 0) {
                                tournamentList = list
                                bindViewWidget()
                            } else {
                                val intent = Intent(this@StartMatchSelectionActivityV1, StartMatchActivityV1::class.java)
                                startActivity(intent)
                                Utils.activityChangeAnimationSlide(this@StartMatchSelectionActivityV1, true)
                                overridePendingTransition(0, 0)
                                finish()
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            })
    }

    /**
     * Sets up the start-match page: click listeners, a vertical tournament list with a start snap,
     * and the rounds in a three-column staggered grid.
     */
    private fun initPageControls() {

        binding.nestedScrollView.isSmoothScrollingEnabled = true
        binding.nestedScrollView.fling(0)

        binding.ivIndividual.setOnClickListener(this)
        binding.ivTournament.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.cardIndividual.setOnClickListener(this)
        binding.cardTournament.setOnClickListener(this)

        val manager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recycleTournament.layoutManager = manager
        // The fling listener is cleared before the snap helper is attached to the list.
        binding.recycleTournament.onFlingListener = null
        val gravitySnapHelper = GravitySnapHelper(Gravity.START, false)
        gravitySnapHelper.attachToRecyclerView(binding.recycleTournament)

        val horizontalLayoutManager = LinearLayoutManager(this@StartMatchSelectionActivityV1, RecyclerView.HORIZONTAL, false)
        binding.recycleRound.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        binding.recycleRound.onFlingListener = null
        // A tap on the placeholder opens AddRoundsActivityKt with an empty round list and
        // REQUEST_ADD_ROUNDS. Any other tap selects that round and records its id and name for
        // Next and auto scheduling.
        binding.recycleRound.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                if (roundSelectionAdapter != null) {
                    if (roundSelectionAdapter!!.data[position].roundId == -1) {
                        val intent = Intent(this@StartMatchSelectionActivityV1, AddRoundsActivityKt::class.java)
                        intent.putExtra("tournament_id", tournamentId)
                        intent.putExtra("extra_tournament_rounds", ArrayList<Round>())
                        startActivityForResult(intent, REQUEST_ADD_ROUNDS)
                    } else {
                        roundSelectionAdapter!!.setRoundSelect(position)
                        roundId = roundSelectionAdapter!!.round.roundId
                        roundName = roundSelectionAdapter!!.round.roundName
                    }
                }
            }
        })
        val gravitySnapHelperForRound = GravitySnapHelper(Gravity.START, false)
        gravitySnapHelperForRound.attachToRecyclerView(binding.recycleRound)


        if ("0".equals("1", true)) {
            binding.cardIndividual.visibility = View.GONE
        }

        // For a tournament entry it clicks the tournament card in code, which loads the
        // tournaments and selects the first. It then hides the type chooser and the tournament
        // list, leaving only the rounds. The hiding must come after the click, because
        // getMyTournaments makes relTour visible.
        if (isTournamentMatch) {
            binding.cardTournament.callOnClick()
            binding.txtTitle.visibility = View.GONE
            binding.lnrTypeOfMatch.visibility = View.GONE
            binding.relTour.visibility = View.GONE
        }
    }

    /**
     * Sets up the team flow. relTour is hidden before the tournament card is clicked in code, so
     * that the visibility check in onClick passes and getMyTournaments runs.
     */
    fun initPagerControlsForTeam() {
        binding.btnNext.setOnClickListener(this)
        binding.relTour.visibility = View.GONE
        binding.cardIndividual.setOnClickListener(this)
        binding.cardTournament.setOnClickListener(this)

        val manager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recycleTournament.layoutManager = manager
        binding.recycleTournament.onFlingListener = null
        binding.cardTournament.callOnClick()
    }

    /**
     * Sends each click to the handler for its view id.
     */
    override fun onClick(view: View) {
        Logger.d("ONCLICK")
        when (view.id) {

            R.id.btn_next -> if (isForTeamFlow) {
                btnNextClickForCreateTeam()
            } else {
                btnNextClickForStartMatch()
            }

            R.id.cardIndividual -> {
                selectIndividualView(binding.cardIndividual)
                deselectTournamentView(binding.cardTournament)
                hideMyTournaments()
            }

            R.id.cardTournament -> {
                // Ignores taps while the tournament list is already visible, so a repeated tap
                // does not reload the tournaments or reset the selection.
                if (binding.relTour.visibility != View.VISIBLE) {
                    selectTournamentView(binding.cardTournament)
                    deselectIndividualView(binding.cardIndividual)
                    getMyTournaments()
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        Utils.finishActivitySlide(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Only the start-match flow gets the video-help item. Its view is looked up in a posted
        // runnable, after the menu has been placed in the toolbar.
        if (!isForTeamFlow && "0".equals("0", ignoreCase = true)) {
            menuInflater.inflate(R.menu.menu_video_help, menu)
            menu.findItem(R.id.action_video_help).isVisible = true

            Handler().post {
                val actionView = findViewById<View>(R.id.action_video_help)!!
                displayVideoHelp(actionView)
            }
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_video_help -> {
                try {
                    val videoIntent = Intent(this@StartMatchSelectionActivityV1, VideoYouTubePlayerActivity::class.java)
                    videoIntent.putExtra(
                        "extra_video_id", if (NorviRex.getApp().helpVideos != null) {
                            NorviRex.getApp().helpVideos.startMatchVideo
                        } else {
                            getString(R.string.help_video_start_match)
                        }
                    )
                    startActivity(videoIntent)
                } catch (anf: ActivityNotFoundException) {
                    anf.printStackTrace()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        // This tag is shared by the requests enqueued in getTournamentRounds, getScorerTournament
        // and checkIsRoundHasGroup. The scoring-settings request uses a different tag and is not
        // named here.
        ApiCallManager.cancelCall("get-tournaments-by-scorer")
        super.onStop()
    }

    /**
     * Called right after getTournamentRounds has set tournamentId to the newly selected
     * tournament, so the captured id is that tournament's. An error reply is only logged, and the
     * stored flag is left as it was.
     */
    private fun getTournamentScoringSettings() {
        val settingsTournamentId = tournamentId
        ApiCallManager.enqueue(
            "get-tournament-scoring-settings",
            NorviRex.apiClient.getTournamentScoringSettings(Utils.udid(this), NorviRex.getApp().accessToken, settingsTournamentId),
            object : CallbackAdapter() {
                override fun onApiResponse(errResponse: ErrorResponse?, response: BaseResponse?) {
                    if (errResponse != null) {
                        Logger.d("err $errResponse")
                    } else {
                        try {
                            val json = response!!.jsonObject
                            Logger.d("get tournament settings $json")
                            // The preference is stored per tournament. For tournament 42 the key
                            // is "pref_key_enable_impact_player_rule_tournament-42", and it is
                            // true only when enable_impact_player_rule is exactly 1. The key uses
                            // the tournament the request was sent for.
                            PreferenceUtil.getInstance(this@StartMatchSelectionActivityV1, AppConstants.APP_PREF)
                                .putBoolean(
                                    "pref_key_enable_impact_player_rule_tournament-" + settingsTournamentId,

                                    json.optInt("enable_impact_player_rule") == 1
                                )
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * Used only for auto-scheduled tournament matches with a round chosen. On success it starts
     * ScheduleMatchAutoActivity with the tournament, the round, the full roundList and the
     * server's team_count, then finishes. On error it shows the server message and stays on this
     * screen.
     */
    private fun checkIsRoundHasGroup() {

        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "get-tournaments-by-scorer",
            NorviRex.apiClient.checkIsRoundHaveGroup(Utils.udid(this), NorviRex.getApp().accessToken, tournamentId, roundId),
            object : CallbackAdapter() {
                override fun onApiResponse(errResponse: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)

                    if (errResponse != null) {
                        Logger.d("err $errResponse")
                        showBottomErrorBarWithAction(this@StartMatchSelectionActivityV1, errResponse.message, getString(R.string.ok))
                    } else {
                        try {
                            binding.txtRoundError.visibility = View.GONE
                            binding.recycleRound.visibility = View.VISIBLE

                            val strResp = response!!.data.toString()
                            // The data is parsed as a single JSON object, and only team_count is
                            // read from it; optInt gives 0 when that field is absent.
                            val jsonObject = JSONObject(strResp)
                            Logger.d("object $jsonObject")

                            val intent = Intent(this@StartMatchSelectionActivityV1, ScheduleMatchAutoActivity::class.java)
                            intent.putExtra("is_tournament_match", isTournamentMatch)
                            intent.putExtra("tournament_id", tournamentId)
                            intent.putExtra("tournament_round_id", roundId)
                            intent.putExtra("extra_tournament_data", selectedTournament)
                            intent.putExtra("extra_tournament_rounds", roundList)
                            intent.putExtra("teams", jsonObject.optInt("team_count"))
                            intent.putExtra("extra_tournament_round_name", roundName)

                            startActivity(intent)
                            Utils.activityChangeAnimationSlide(this@StartMatchSelectionActivityV1, true)
                            finish()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * After rounds are added, this reloads the rounds of the tournament selected in the adapter.
     * If the result carries hasGroups=true, it also offers to add groups, and the listener field
     * opens AddGroupActivityKt when the user accepts.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_ADD_ROUNDS -> {
                    // The !! expects the tournament adapter to exist, which holds because the
                    // add-round screen can only be reached from the round grid or from the Next
                    // alert, both of which follow a tournament selection.
                    selectedTournament = tournamentSelectionAdapter!!.tournament
                    getTournamentRounds(tournamentSelectionAdapter!!.tournament.tournamentId)

                    data?.apply {
                        if (hasExtra("hasGroups")) {
                            if (extras!!.getBoolean("hasGroups", false)) {
                                Utils.showAlertNew(
                                    this@StartMatchSelectionActivityV1, getString(R.string.add_groups), getString(R.string.add_groups_msg), "",
                                    false, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), listener, false
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
