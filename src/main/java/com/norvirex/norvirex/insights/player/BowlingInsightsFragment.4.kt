package com.norvirex.norvirex.insights.player

import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding
import com.norvirex.norvirex.insights.CurrentFormType
import com.norvirex.norvirex.insights.CurrentFormViewAllActivity
import com.norvirex.norvirex.model.BowlingInsightsModel
import com.norvirex.norvirex.model.GraphConfig
import com.orhanobut.logger.Logger

class BowlingInsightsFragment : Fragment(), InsightsFilter, AnalysisFilterPlayer,
    Tooltip.Callback, View.OnClickListener {
    private var _binding: FragmentBowlingInsightsBinding? = null
    /**
     * Throws if read while _binding is null, so it must only be used while the view exists.
     */
    private val binding get() = _binding!!

    private var tooltip: Tooltip? = null
    private var shareText: String? = null
    private var shareContentType: String? = null
    private var shareView: View? = null
    private var isShareOrSave: Boolean? = false
    var playerId: Int? = 0
    private var queryMap = mutableMapOf<String, String>()
    private var shotTypeAnalysisAdapter = CustomBarChartAdapter()
    private var shotTypeMoreAnalysisAdapter = CustomHorizontalBarChartAdapter()
    private var shotAnalysisData: BowlingInsightsModel? = null
    private var performanceByMatchInningsGraphConfig: GraphConfig? = null

    private fun bindWidgetViewController() {
        binding.apply {
            tvCurrentFormViewAll.setOnClickListener {
                val intent = Intent(activity, CurrentFormViewAllActivity::class.java)
                // This cast assumes the host is PlayerInsightsActivity and throws
                // ClassCastException otherwise. The event helpers below check the type before
                // casting.
                intent.putExtra("activity_title", (activity as PlayerInsightsActivity).playerInsights?.name)
                intent.putExtra("extra_type", CurrentFormType.BOWLING_INSIGHTS)
                intent.putExtra("extra_filter_count", (activity as PlayerInsightsActivity).filterCount)
                intent.putExtra("Conntent Id", playerId)
                // Copies the current filter parameters into a Bundle so the view-all screen
                // applies the same filters as this one.
                intent.putExtra("extra_query_params", Bundle().apply {
                    for ((key, value) in queryMap) {
                        putString(key, value)
                    }
                })
                startActivity(intent)
            }

            // Runs once each time scrolling stops. The checks are ordered top to bottom, and only
            // the first card title that passes isVisible fires a load event, so one stop logs at
            // most one card.
            nestedScrollView.setScrollStateListener { isScrolling ->
                if (!isScrolling) {
                    Logger.d("event----  stop scrolling")
                    //Check view is visible
                    if (isVisible(tvCurrentForm)) {
                        insightsCardLoadEvent(tvCurrentForm)
                    } else if (isVisible(tvBowlingPosition)) {
                        insightsCardLoadEvent(tvBowlingPosition)
                    } else if (isVisible(tvTypesOfWickets)) {
                        insightsCardLoadEvent(tvTypesOfWickets)
                    } else if (isVisible(tvShotAnalysis)) {
                        insightsCardLoadEvent(tvShotAnalysis)
                    } else if (isVisible(tvPerformanceByMatchInning)) {
                        insightsCardLoadEvent(tvPerformanceByMatchInning)
                    } else if (isVisible(tvPitchTypeAnalysis)) {
                        insightsCardLoadEvent(tvPitchTypeAnalysis)
                    } else if (isVisible(tvBowlingSideAnalysis)) {
                        insightsCardLoadEvent(tvBowlingSideAnalysis)
                    } else if (isVisible(tvPositionWiseWickets)) {
                        insightsCardLoadEvent(tvPositionWiseWickets)
                    } else if (isVisible(tvWicketsInInnings)) {
                        insightsCardLoadEvent(tvWicketsInInnings)
                    } else if (isVisible(tvTypeOfRuns)) {
                        insightsCardLoadEvent(tvTypeOfRuns)
                    } else if (isVisible(tvWagonWheel)) {
                        insightsCardLoadEvent(tvWagonWheel)
                    } else if (isVisible(tvExtras)) {
                        insightsCardLoadEvent(tvExtras)
                    } else if (isVisible(tvStatsYearByYear)) {
                        insightsCardLoadEvent(tvStatsYearByYear)
                    } else if (isVisible(tvStats)) {
                        insightsCardLoadEvent(tvStats)
                    }
                }
            }

            ivVideoPitchTypeAnalysis.setOnClickListener {
                // The video opens only when a help video id is present, and the action event is
                // logged only in that case.
                if (!Utils.isEmptyString(performanceByMatchInningsGraphConfig?.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", performanceByMatchInningsGraphConfig?.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    insightsCardActionEvent(tvPitchTypeAnalysis, "video")
                }
            }

            ivSharePitchTypeAnalysis.setOnClickListener {
                // Sharing is refused while the lock overlay covers the card. The purchase dialog
                // opens instead and nothing is captured.
                if (viewPitchTypeAnalysisLock.root.visibility == View.VISIBLE) {
                    onLockedPrivilegeClick()
                    return@setOnClickListener
                }
                isShareOrSave = false
                // Hides the share header and divider before the card is set as the view to
                // capture.
                setShareViewVisibility(false)
                setShareView(cardPitchTypeAnalysis)
                shareText = performanceByMatchInningsGraphConfig?.shareText
                shareContentType = performanceByMatchInningsGraphConfig?.name
                this@BowlingInsightsFragment.shareView()
            }

            ivInfoBowlingSideAnalysis.setOnClickListener {
                // A missing help text falls back to an empty string, which showToolTip treats as
                // nothing to show.
                showToolTip(ivInfoBowlingSideAnalysis, performanceByMatchInningsGraphConfig?.helpText ?: "", 0L)
                insightsCardActionEvent(tvBowlingSideAnalysis, "info")
            }

            ivVideoBowlingSideAnalysis.setOnClickListener {
                if (!Utils.isEmptyString(performanceByMatchInningsGraphConfig?.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", performanceByMatchInningsGraphConfig?.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    insightsCardActionEvent(tvBowlingSideAnalysis, "video")
                }
            }

            ivShareBowlingSideAnalysis.setOnClickListener {
                if (viewBowlingSideAnalysisLock.root.visibility == View.VISIBLE) {
                    onLockedPrivilegeClick()
                    return@setOnClickListener
                }
                isShareOrSave = false
                setShareViewVisibility(false)
                setShareView(cardBowlingSideAnalysis)
                shareText = performanceByMatchInningsGraphConfig?.shareText
                shareContentType = performanceByMatchInningsGraphConfig?.name
                this@BowlingInsightsFragment.shareView()
            }

            // Toggles between the year by year graph and the table view
            ivSwitchViewStatsYearByYear.setOnClickListener {
                // The table being visible is the state that decides the direction of the toggle.
                // The animation view is shown and hidden together with the table.
                if (hsvStatsYearByYear.visibility == View.VISIBLE) {
                    lnrStatsYearByYearGraph.visibility = View.VISIBLE
                    hsvStatsYearByYear.visibility = View.GONE
                    animationViewStatsYearByYear.visibility = View.GONE
                    ivSwitchViewStatsYearByYear.setImageResource(R.drawable.ic_list_view)
                } else {
                    lnrStatsYearByYearGraph.visibility = View.GONE
                    hsvStatsYearByYear.visibility = View.VISIBLE
                    animationViewStatsYearByYear.visibility = View.VISIBLE
                    ivSwitchViewStatsYearByYear.setImageResource(R.drawable.ic_insights_gray)
                }
            }

            ivInfoShotAnalysis.setOnClickListener {
                showToolTip(ivInfoShotAnalysis, shotAnalysisData?.graphConfig?.helpText, 0L)
                insightsCardActionEvent(tvShotAnalysis, "info")
            }

            ivVideoShotAnalysis.setOnClickListener {
                if (!Utils.isEmptyString(shotAnalysisData?.graphConfig?.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", shotAnalysisData?.graphConfig?.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    insightsCardActionEvent(tvShotAnalysis, "video")
                }
            }

            ivShareShotAnalysis.setOnClickListener {
                if (viewShotAnalysisLock.root.visibility == View.VISIBLE) {
                    onLockedPrivilegeClick()
                    return@setOnClickListener
                }
                isShareOrSave = false
                setShareViewVisibility(false)
                setShareView(cardShotAnalysis)
                shareText = shotAnalysisData?.graphConfig?.shareText
                shareContentType = shotAnalysisData?.graphConfig?.name
                this@BowlingInsightsFragment.shareView()
            }

            // Only the outs and runs buttons change the data. Any other checked id is ignored.
            radioShotAnalysis.setOnCheckedChangeListener { radioGroup, _ ->
                when (radioGroup.checkedRadioButtonId) {
                    R.id.radioShotAnalysisOuts -> setShotsData(shotAnalysisData?.shotOutsGraphData)
                    R.id.radioShotAnalysisRuns -> setShotsData(shotAnalysisData?.shotRunsGraphData)
                }
            }

            tvShowMore.setOnClickListener {
                // The button's own label holds the expanded or collapsed state, so both strings
                // must stay distinct.
                if (tvShowMore.text.equals(getString(R.string.show_more))) {
                    tvShowMore.text = getString(R.string.show_less)
                    Utils.expand(rvShotAnalysisMore)
                } else {
                    tvShowMore.text = getString(R.string.show_more)
                    Utils.collapse(rvShotAnalysisMore)
                    scrollView(cardShotAnalysis, 700L)
                }
            }
        }
    }

    private fun onLockedPrivilegeClick() {
        // Nothing is shown if the fragment is no longer attached to an activity.
        activity?.let {
            PurchasePrivilegeDialog(it, AnalysisPrivileges.PLAYER_INSIGHTS, {
            }, {}, {
            }).show()
        }
    }

    private fun setShareViewVisibility(isSharable: Boolean) {
        binding.shareView.tvHeader.visibility = if (isSharable) View.VISIBLE else View.GONE
        binding.shareView.viewLine.visibility = if (isSharable) View.VISIBLE else View.GONE
    }


    private fun scrollView(view: View, timer: Long) {
        // The offset is read from view.top when the runnable fires, not when it is posted, so the
        // target reflects the layout after the 700 ms used by the Show Less handler.
        binding.nestedScrollView.postDelayed({
            binding.nestedScrollView.smoothScrollTo(0, view.top)
        }, timer)
    }

    private fun shareView() {
        var sharableText = shareText
        // Only the current-form share text carries a {{filter}} placeholder. It is replaced with
        // the first space-separated word of the visible filter label, so "Last 10 matches" gives
        // "Last". When the label is hidden, the placeholder is removed.
        if (sharableText == getString(R.string.share_current_form)) {
            if (binding.shareView.tvAnalysisFilter.visibility == View.VISIBLE) {
                val tvText = binding.shareView.tvAnalysisFilter.text.split(" ")
                sharableText = sharableText?.replace("{{filter}}", tvText[0])
            } else {
                sharableText = sharableText?.replace("{{filter}}", "")
            }
        }
        Share.shareView(
            requireActivity() as BaseActivity,
            sharableText,
            shareContentType,
            shareView,
            isShareOrSave == true,
            "Bowling Insights"
        )
    }


    fun insightsCardLoadEvent(view: TextView) {
        // Events are forwarded only when hosted by PlayerInsightsActivity. With any other host
        // they are dropped.
        if (requireActivity() is PlayerInsightsActivity) {
            val parentActivity = requireActivity() as PlayerInsightsActivity
            parentActivity.insightsCardLoadEvent(view)
        }
    }

    fun insightsCardActionEvent(view: TextView, event: String) {
        if (requireActivity() is PlayerInsightsActivity) {
            val parentActivity = requireActivity() as PlayerInsightsActivity
            parentActivity.insightsCardActionEvent(view, event)
        }
    }

    fun isVisible(view: View?): Boolean {
        val rect = Rect()

        view?.getHitRect(rect)
        return binding.nestedScrollView.getLocalVisibleRect(rect)
    }

    fun showToolTip(view: View, proTipMessage: String?, dismissTime: Long) {
        // A null or empty message shows nothing and leaves any current tooltip in place. Otherwise
        // the previous tooltip is dismissed first, so at most one stays on screen.
        if (!TextUtils.isEmpty(proTipMessage)) {
            if (tooltip != null) {
                tooltip?.dismiss()
            }
            tooltip = Tooltip.Builder(ContextCompat.getColor(requireActivity(), R.color.gray_68))
                .anchor(
                    view,
                    0,
                    0,
                    false
                )
                .activateDelay(
                    0
                )
                .deactivateDelay(0)
                .arrow(true)
                .closePolicy(
                    ClosePolicy.TOUCH_ANYWHERE_NO_CONSUME,
                    dismissTime
                )
                .text(
                    ResourcesCompat.getFont(
                        requireActivity(),
                        R.font.lato_bold
                    ) as Typeface, proTipMessage?.htmlToString(), ContextCompat.getColor(
                        requireActivity(),
                        R.color.white
                    )
                ).fadeDuration(0).showDuration(0).overlay(true).create()
            tooltip?.show(view, Tooltip.Gravity.BOTTOM, true)
        }
    }

    override fun onTooltipClosed(view: View, anchoredToView: Boolean, fromUser: Boolean) {

    }

    override fun onClick(view: View) {

    }

    internal fun setShareView(shareView: View) {
        this.shareView = shareView
    }

    /**
     * Every call first resets the card to its default state: the main list and radio group are
     * shown and the overflow list is hidden, so switching between outs and runs collapses any
     * expanded extras.
     */
    fun setShotsData(data: List<*>?) {
        binding.rvShotAnalysis.visibility = View.VISIBLE
        binding.radioShotAnalysis.visibility = View.VISIBLE
        binding.rvShotAnalysisMore.visibility = View.GONE
        binding.tvShowMore.visibility = View.VISIBLE

        if (data.isNullOrEmpty()) {
            binding.rvShotAnalysis.visibility = View.GONE
            binding.viewShotAnalysisLock.textNoData.visibility = View.VISIBLE
            binding.lnrShotAnalysis.visibility = View.VISIBLE
            binding.cardShotAnalysis.visibility = View.VISIBLE
        } else {
            binding.viewShotAnalysisLock.textNoData.visibility = View.GONE
            binding.cardShotAnalysis.visibility = View.VISIBLE

            // maxVal is taken over the whole list before it is split, so the top-four chart and
            // the overflow list share one scale. Each element must be a ScoringRunsModel or a
            // Float; anything else makes the cast throw ClassCastException.
            val subList = data.toMutableList()
            val maxVal = subList.map {
                when (it) {
                    is ScoringRunsModel -> it.percentage.toFloat()
                    else -> it as Float
                }
            }.max()

            // Only the first four entries go to the main chart; entries from index 4 onward go to
            // the "more" adapter. For example, 7 entries give 4 in the main chart and 3 behind
            // Show More.
            if (subList.size > 4) {
                val data = subList.subList(4, subList.size)
                subList.removeAll(data.toSet())

                shotTypeMoreAnalysisAdapter.setList(
                    data, 0, maxVal
                )

                binding.tvShowMore.visibility = View.VISIBLE
            } else {
                binding.tvShowMore.visibility = View.GONE
            }

            if (data.isEmpty()) {
                binding.lnrShotAnalysis.visibility = View.GONE
                binding.cardShotAnalysis.visibility = View.GONE
            } else {
                shotTypeAnalysisAdapter.setList(
                    subList, 0, maxVal
                )
            }
        }
    }
}
