package com.norvirex.norvirex.insights

import android.animation.AnimatorSet
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.GridSpacingItemDecoration
import com.norvirex.android.util.onScrollStateChanged
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentMatchBattingInsightsBinding
import com.orhanobut.logger.Logger
import java.util.Locale

class MatchBattingInsightFragment : Fragment(),View.OnClickListener,InsightsFilter,
    NestedScrollView.OnScrollChangeListener, Tooltip.Callback {

    private var handler: Handler? = null
    private var matchId: Int = 0
    private var binding: FragmentMatchBattingInsightsBinding? = null

    private var tfRegular: Typeface? = null
    /**
     * A single listener is shared by all lock overlays; each one opens the same unlock flow in the
     * host activity.
     */
    private val onLockClickListener = View.OnClickListener { view -> onLockClicked(this, view) }
    private var filterTypeModel: ArrayList<Parcelable>? = null


    private fun initControls() {
        // matchId is 0 when the launching intent has no "match_id" extra.
        matchId = requireActivity().intent.getIntExtra("match_id", 0)
        tfRegular = ResourcesCompat.getFont(requireActivity(), R.font.secondary_regular_400)
        binding?.recycleTeamA?.let { calculateNoOfColumns(it) }
        binding?.recycleTeamB?.let { calculateNoOfColumns(it) }


        val teamArtunLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        val secondTurnLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        val teamAWktTurnLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        val teamBWktTurnLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        val teamAOverLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        val teamBOverLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        val bestBatsmenLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        val dcLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        binding?.let {
            // The grid and its spacing decoration both use 3 columns and must be changed together.
            // The spacing is dp_12 and includes the outer edges.
            it.recycleViewPhasesOfPlayWon.layoutManager = GridLayoutManager(requireActivity(),3)
            val itemDecoration = resources.getDimensionPixelSize(R.dimen.dp_12)
            it.recycleViewPhasesOfPlayWon.addItemDecoration(GridSpacingItemDecoration(3, itemDecoration, true, 0))

            it.recycleTeamABatsman.layoutManager = teamArtunLayoutManager
            it.recycleTeamBBatsman.layoutManager = secondTurnLayoutManager

            it.recycleTeamABowler.layoutManager = teamAWktTurnLayoutManager
            it.recycleTeamBBowler.layoutManager = teamBWktTurnLayoutManager

            it.recycleTeamAMaidenOver.layoutManager = teamAOverLayoutManager
            it.recycleTeamBMaidenOver.layoutManager = teamBOverLayoutManager

            it.recycleBestBatters.layoutManager = bestBatsmenLayoutManager
            // The list is laid out inside the NestedScrollView, so it scrolls with the page
            // instead of on its own.
            it.recycleBestBatters.isNestedScrollingEnabled = false

            //view click
            it.ivInfoPhasesOfPlay.setOnClickListener(this)

            it.ivInfoRunComparision.setOnClickListener(this)
            it.ivInfoHighestRunOver.setOnClickListener(this)
            it.ivInfoMaidenOver.setOnClickListener(this)
            it.ivInfoBestBatsman.setOnClickListener(this)
            it.ivInfoBestPartnership.setOnClickListener(this)
            it.ivInfoFaceOff.setOnClickListener(this)
            it.ivInfoGameChangingOvers.setOnClickListener(this)


            it.ivSharePhasesOfPlay.setOnClickListener(this)

            it.ivShareRunComparision.setOnClickListener(this)
            it.ivVideoRunComparision.setOnClickListener(this)
            it.ivShareMaidenOver.setOnClickListener(this)
            it.ivShareHighestRunOver.setOnClickListener(this)
            it.ivShareBestBatsman.setOnClickListener(this)
            it.ivShareBestPartnership.setOnClickListener(this)
            it.ivShareFaceOff.setOnClickListener(this)
            it.ivShareGameChangingOvers.setOnClickListener(this)

            it.ivVideoPhasesOfPlay.setOnClickListener(this)
            it.ivVideoRunComparision.setOnClickListener(this)
            it.ivVideoMaidenOver.setOnClickListener(this)
            it.ivVideoHighestRunOver.setOnClickListener(this)
            it.ivVideoBestBatsman.setOnClickListener(this)
            it.ivVideoBestPartnership.setOnClickListener(this)
            it.ivVideoFaceOff.setOnClickListener(this)
            it.ivVideoGameChangingOvers.setOnClickListener(this)

            it.ivFilterPhasesOfPlay.setOnClickListener(this)
            it.ivFilterRunComparision.setOnClickListener(this)
            it.ivFilterHighestRunOver.setOnClickListener(this)
            it.ivFilterFaceOff.setOnClickListener(this)
            it.ivFilterGameChangingOvers.setOnClickListener(this)
            it.ivFilterMaidenOver.setOnClickListener(this)
            it.ivFilterBestBatsman.setOnClickListener(this)
            it.ivFilterBestPartnership.setOnClickListener(this)

            // Every filter icon starts in the state for filter index 0.
            checkIsFilterApplied(it.ivFilterRunComparision, 0)
            checkIsFilterApplied(it.ivFilterHighestRunOver, 0)
            checkIsFilterApplied(it.ivFilterFaceOff, 0)
            checkIsFilterApplied(it.ivFilterGameChangingOvers, 0)
            checkIsFilterApplied(it.ivFilterPhasesOfPlay, 0)
            checkIsFilterApplied(it.ivFilterMaidenOver, 0)
            checkIsFilterApplied(it.ivFilterBestBatsman, 0)
            checkIsFilterApplied(it.ivFilterBestPartnership, 0)

            // The timer and the score request start before the sections are hidden and tagged
            // below.
            startTimer()
            //get current inning score
            getMatchScore()

            // INVISIBLE rather than GONE keeps each section's space in the layout, so the
            // full-height check in isViewVisible can still match before the data has loaded.
            it.layRunComparision.visibility = View.INVISIBLE
            it.layGameChangingOvers.visibility = View.INVISIBLE
            it.layHighestRunOver.visibility =View.INVISIBLE
            it.layMaidenOver.visibility = View.INVISIBLE
            it.layPhasesOfPlay.visibility = View.INVISIBLE
            it.layFaceOff.visibility = View.INVISIBLE
            it.layBestPartnership.visibility = View.INVISIBLE

            // Tag 1 marks a section whose data has not been fetched yet. These tags must be set
            // before the scroll listener below is added, because isViewVisible casts the tag to
            // Int.
            it.layHighestRunOver.tag = 1
            it.layRunComparision.tag =1
            it.layGameChangingOvers.tag =1
            it.layMaidenOver.tag =1
            it.layPhasesOfPlay.tag =1
            it.layFaceOff.tag =1
            it.layBestPartnership.tag =1

            // nested scroll view check card visibilty
            it.nestedScrollView.viewTreeObserver
                .addOnScrollChangedListener { checkVisibleSections(it, this) }

            it.nestedScrollView.onScrollStateChanged { isScrolling ->
                onScrollStopped(this, it, isScrolling)
            }


            it.viewRunComparisionLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            it.viewHighestRunOverLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            it.viewMaidenOverLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            it.viewBestBatsmanLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            it.viewBestPartnershipLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            it.viewGameChangingOversLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            it.viewFaceOffLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            it.viewPhasesOfPlayLock.lnrUnlockPro.setOnClickListener(onLockClickListener)

        }

    }

    private fun insightsCardLoadEvent(textView: TextView) {
        try {
            // Created lazily on the main looper so the delayed logging runs on the UI thread.
            if (handler == null) {
                handler = Handler(Looper.getMainLooper())
            }
            // Clears any pending log so only the card from the latest scroll stop is logged. A
            // card is logged only if it stays on screen for the 5000 ms delay.
            handler?.removeCallbacksAndMessages(null)
            handler?.postDelayed({ logCardView(this, textView) }, 5000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // A section counts once: its tag is reset to 0 when it first becomes fully visible
    private fun isViewVisible(view: View?): Boolean {
        val rect = Rect()
        // Needs a non-null view whose tag is an Int; a null view or a missing tag throws. The
        // section must be fully on screen (visible rect height at least the view's height), not
        // just partly.
        return if (view!!.getLocalVisibleRect(rect) && view.tag as Int == 1 && rect.height() >= view.height) {
            view.tag = 0
            true
        } else {
            false
        }
    }


    private fun openFilterDialog(filterType: String, type: Int) {
        getFilterModelData()
        val createInsightFilterDialog =
            FilterDialogFragmentKt.newInstance()
        createInsightFilterDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        val bundle = Bundle()
        bundle.putString("dialog_title", getString(R.string.select_filter_type))
        bundle.putString("filterType", filterType)
        // filterTypeModel must be non-null after getFilterModelData(); casting null here throws.
        bundle.putParcelableArrayList("filter_data", filterTypeModel as ArrayList<out Parcelable>)
        bundle.putInt("selectedFilter", type)

        createInsightFilterDialog.arguments = bundle
        createInsightFilterDialog.isCancelable = true
        // Target is set so the dialog can reach this fragment when a filter is picked.
        createInsightFilterDialog.setTargetFragment(this, 0)
        createInsightFilterDialog.show(requireActivity().supportFragmentManager, "fragment_alert")
    }

    private fun redirectToSpecificCard(cardName: String?) {
        binding?.let {
            // Locale.ROOT keeps the match independent of the device language. Null or unknown card
            // names scroll nowhere.
            when (cardName?.lowercase(Locale.ROOT)) {
                "top-three-batsmen" -> {
                    scrollView(it.cardBestBatsman, 1000)
                }
                "best-partnership" -> {
                    scrollView(it.cardBestPartnership, 1200)
                }
                "runs-comparison" -> {
                    scrollView(it.cardRunComparision, 500)
                }
                "highest-runs-in-over" -> {
                    scrollView(it.cardHighestRunOver, 600)
                }
            }
        }
    }

    private fun scrollView(view: View, duration: Long) {
        // Waits 800 ms before scrolling, then animates over the given duration. For example,
        // "best-partnership" starts at 800 ms and ends about 2000 ms after the call.
        Handler().postDelayed({ animateScrollToView(this, view, duration) }, 800)
    }

    private fun setFireBaseCardActionEvent(cardName: String, actionType: String) {
        try {
            FirebaseHelper.getInstance(activity)
                .logEvent(
                    "past_match_batting_insights_action",
                    "cardName",
                    cardName,
                    "matchId",
                    "$matchId",
                    "actionType",
                    "$actionType"
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    companion object {
        private fun checkVisibleSections(
            binding: FragmentMatchBattingInsightsBinding,
            fragment: MatchBattingInsightFragment
        ) {
            val scrollBounds = Rect()
            binding.nestedScrollView.getHitRect(scrollBounds)
            // Each section fetches its data once, the first time it is fully visible. One scroll
            // event can start several fetches if several sections fit on screen.
            if (fragment.isViewVisible(binding.layRunComparision)) {
                fragment.getBattingRunComparision()
            }
            if (fragment.isViewVisible(binding.layGameChangingOvers)) {
                fragment.getMatchGameChangingOversData()
            }
            if (fragment.isViewVisible(binding.layFaceOff)) {
                fragment.getBattingFaceOffPlayers()
            }
            if (fragment.isViewVisible(binding.layBestPartnership)) {
                fragment.getBestPartnershipData()
            }

            if (fragment.isViewVisible(binding.layMaidenOver)) {
                fragment.getMaidenOversInInningData()
            }
            if (fragment.isViewVisible(binding.layPhasesOfPlay)) {
                fragment.getPhasesOfMatchesData()
            }
        }

        private fun onScrollStopped(
            fragment: MatchBattingInsightFragment,
            binding: FragmentMatchBattingInsightsBinding,
            isScrolling: Boolean
        ) {
            // Card-view logging is considered only when scrolling stops, not on every scroll step.
            if (!isScrolling) {
                Logger.d("event----  stop scrolling")
                //Check visibility of a view on screen
                when {
                    fragment.isVisible(binding.tvBestBatsmanTitle) -> fragment.insightsCardLoadEvent(
                        binding.tvBestBatsmanTitle
                    )
                    fragment.isVisible(binding.tvPhasesOfPlayTitle) -> fragment.insightsCardLoadEvent(
                        binding.tvPhasesOfPlayTitle
                    )
                    fragment.isVisible(binding.tvGameChangingOversTitle) -> fragment.insightsCardLoadEvent(
                        binding.tvGameChangingOversTitle
                    )
                    fragment.isVisible(binding.tvFaceOffTitle) -> fragment.insightsCardLoadEvent(
                        binding.tvFaceOffTitle
                    )
                    fragment.isVisible(binding.tvRunComparisionTitle) -> fragment.insightsCardLoadEvent(
                        binding.tvRunComparisionTitle
                    )
                    fragment.isVisible(binding.tvMaidenOverTitle) -> fragment.insightsCardLoadEvent(
                        binding.tvMaidenOverTitle
                    )
                    fragment.isVisible(binding.tvBestPartnershipTitle) -> fragment.insightsCardLoadEvent(
                        binding.tvBestPartnershipTitle
                    )

                }
            }
        }

        private fun logCardView(fragment: MatchBattingInsightFragment, textView: TextView) {
            // The delayed callback can run after the fragment is detached. Skipping then avoids
            // using a missing activity.
            if (!fragment.isAdded) {
                return
            }
            // Rechecked after the delay, so a card scrolled away within 5 s is not logged.
            if (fragment.isVisible(textView)) {
                try {
                    FirebaseHelper.getInstance(fragment.activity)
                        .logEvent(
                            "past_match_batting_insights_card_view",
                            "cardName",
                            textView.text.toString(),
                            "matchId",
                            fragment.matchId.toString()
                        )

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        private fun onLockClicked(fragment: MatchBattingInsightFragment, view: View) {
            (fragment.activity as PastMatchInsightActivityKT).onLockedPrivilegeClick()
        }

        private fun animateScrollToView(fragment: MatchBattingInsightFragment, view: View, duration: Long) {
            // Scrolls the NestedScrollView to view.top, which is measured from the view's own
            // parent.
            val anim = ViewPropertyObjectAnimator.animate(fragment.binding?.nestedScrollView)
                .scrollY(view.top)
                .get()
            val animatorSet = AnimatorSet()
            animatorSet.play(anim)
            animatorSet.setDuration(duration)
            animatorSet.start()

        }
    }

}
