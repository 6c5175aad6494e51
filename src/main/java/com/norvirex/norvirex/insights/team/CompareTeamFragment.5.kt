package com.norvirex.norvirex.insights.team

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.getPaint
import com.norvirex.android.util.isAllowToShareInsightsWithImage
import com.norvirex.android.util.isProUser
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentTeamCompareBinding
import com.norvirex.norvirex.insights.SelectPlayerActivity
import com.norvirex.norvirex.model.HighestPartnershipModel
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.Team
import com.github.mikephil.charting.charts.BarChart
import com.google.gson.Gson
import com.orhanobut.logger.Logger

class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {


    private var teamA: Team? = null
    private var teamB: Team? = null
    private var statsComparision: Statistics? = null
    private var highestPartnership: HighestPartnershipModel? = null
    private var faceOff: Statistics? = null
    private var shareContentType: String? = null
    private var shareText: String? = null

    private lateinit var gson: Gson
    private var tfRegular: Typeface? = null

    internal lateinit var shareView: View
    private var binding: FragmentTeamCompareBinding? = null
    private val REQ_SEARCH_TEAM: Int
    private var isSample = false
    private var isShareOrSave: Boolean? = null

    /**
     * A value of 0 means no filter, so the icon is white. Null or any other value tints it orange.
     */
    private fun checkIsFilterApplied(view: SquaredImageView, integer: Int?) {
        if (integer == 0) {
            view.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.white), PorterDuff.Mode.SRC_IN)
        } else {
            view.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.orange), PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Returns null when image sharing is not allowed or drawing fails. Otherwise it stacks four
     * strips: the logo, a "teamA vs teamB" bar, the captured card, and a website-link strip.
     */
    private fun getShareBitmap(): Bitmap? {
        var b: Bitmap? = null

        if (isAllowToShareInsightsWithImage()) {
            try {
                val bitmap = Bitmap.createBitmap(shareView.width, shareView.height, Bitmap.Config.ARGB_8888)
                val canWatermark = Canvas(bitmap)
                val chLogoBitmap = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)

                shareView.draw(canWatermark)

                val watermarkBitmap = Bitmap.createBitmap(canWatermark.width, 80, Bitmap.Config.ARGB_8888)
                val canWatermark1 = Canvas(watermarkBitmap)
                val paintText = getPaint(requireActivity(), R.color.white, 40f, R.font.secondary_regular_400)
                canWatermark1.drawText(getString(R.string.website_link), (canWatermark1.width / 2).toFloat(), 30.toFloat(), paintText)


                val watermarkTeamName = Bitmap.createBitmap(canWatermark.width, 120, Bitmap.Config.ARGB_8888)
                val canWatermark2 = Canvas(watermarkTeamName)
                canWatermark2.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale80))
                // Falls back to 10f when the binding is gone, so the bar still draws.
                val textSize = binding?.tvCurrentForm?.textSize ?: 10f
                val paintTeamName = getPaint(requireActivity(), R.color.white, textSize, R.font.secondary_medium_500)
                canWatermark2.drawText("${teamA!!.name} vs ${teamB!!.name}", (canWatermark1.width / 2).toFloat(), 70.toFloat(), paintTeamName)

                // The height is the sum of the four strips. For a 60 px logo and an 800 px card,
                // that is 120 + 800 + 60 + 80 = 1060 px.
                b = Bitmap.createBitmap(bitmap.width, watermarkTeamName.height + bitmap.height + chLogoBitmap.height + watermarkBitmap.height, Bitmap.Config.ARGB_8888)
                val canWatermark11 = Canvas(b)

                canWatermark11.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale90))

                // The logo is centred horizontally, 10 px from the top. With a 60 px logo, the
                // name bar starts at y = 85 and the card at y = 190.
                canWatermark11.drawBitmap(chLogoBitmap, (bitmap.width / 2 - chLogoBitmap.width / 2).toFloat(), 10.toFloat(), null)
                canWatermark11.drawBitmap(watermarkTeamName, 0f, (chLogoBitmap.height + 25).toFloat(), null)
                canWatermark11.drawBitmap(bitmap, 0.toFloat(), (watermarkTeamName.height + chLogoBitmap.height + 10).toFloat(), null)
                canWatermark11.drawBitmap(watermarkBitmap, 0.toFloat(), (watermarkTeamName.height + chLogoBitmap.height + bitmap.height + 25).toFloat(), null)

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                setShareViewVisibility(true)
                return null
            }
        }

        return b
    }

    /**
     * Throws if chart is null. The chart starts INVISIBLE with tag 1 and only the left axis
     * enabled, and shows the no-chart message until data arrives.
     */
    private fun initBarChart(chart: BarChart?) {
        chart!!.setDrawGridBackground(false)
        chart.description.isEnabled = false
        chart.setDrawBorders(false)
        chart.setPinchZoom(false)

        chart.setScaleEnabled(false)
        chart.isDoubleTapToZoomEnabled = false

        chart.isHighlightFullBarEnabled = true
        chart.setDrawMarkers(true)
        chart.isHighlightPerTapEnabled = true
        chart.isTouchEnabled = true

        var xAxis = chart.xAxis
        setXAxisProperty(xAxis)
        var leftAxis = chart.axisLeft
        setYAxisProperty(leftAxis)
        chart.axisRight.isEnabled = false


        val l = chart.legend
        l.isEnabled = false

        chart.extraBottomOffset = 5f

        chart.tag = 1
        chart.visibility = View.INVISIBLE
        setNoChartMassage(chart)

    }

    /**
     * isSample only becomes true when the extra is present and true. A missing or false extra
     * keeps the default false.
     */
    private fun initControls() {
        binding?.lnrInsightData?.visibility = View.GONE
        if (requireActivity().intent.hasExtra("isSample")) {
            if (requireActivity().intent.extras!!.getBoolean("isSample", false)) {
                isSample = requireActivity().intent.extras!!.getBoolean("isSample", false)

            }
        }
        gson = Gson()
        tfRegular = ResourcesCompat.getFont(requireActivity(), R.font.secondary_regular_400)
    }

    companion object {

        fun onHighestPartnershipInfoClick(
            fragment: CompareTeamFragment,
            binding: FragmentTeamCompareBinding,
            view: View
        ) {
            // Requires highestPartnership and its graphConfig to be loaded. Tapping info before
            // that throws.
            fragment.showToolTip(binding.ivInfoHighestPartnership, fragment.highestPartnership!!.graphConfig!!.helpText, 0)
            fragment.setFireBaseCardActionEvent(fragment.highestPartnership?.graphConfig?.name, "info")
        }

        fun onHighestPartnershipShareClick(
            fragment: CompareTeamFragment,
            binding: FragmentTeamCompareBinding,
            view: View
        ) {
            // Order matters. Views are hidden before shareView is pointed at the card, so the
            // captured bitmap leaves them out. shareText and shareContentType must be set before
            // addDeepLink and shareView read them.
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)

            fragment.shareView = binding.cardHighestPartnership
            fragment.shareText = fragment.highestPartnership!!.graphConfig!!.helpText
            fragment.shareContentType = fragment.highestPartnership!!.graphConfig!!.name
            fragment.addDeepLink()
            fragment.shareView()

        }

        fun onFaceOffInfoClick(
            fragment: CompareTeamFragment,
            binding: FragmentTeamCompareBinding,
            view: View
        ) {
            fragment.showToolTip(binding.ivInfoFaceOff, fragment.faceOff!!.graphConfig!!.helpText, 0)
            fragment.setFireBaseCardActionEvent(fragment.faceOff?.graphConfig?.name, "info")
        }

        fun onFaceOffShareClick(
            fragment: CompareTeamFragment,
            binding: FragmentTeamCompareBinding,
            view: View
        ) {
            // Same order as the highest-partnership share: hide the views, pick the card, set text
            // and type, then add the deep link and share.
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)

            fragment.shareView = binding.cardFaceOff
            fragment.shareText = fragment.faceOff!!.graphConfig!!.helpText
            fragment.shareContentType = fragment.faceOff!!.graphConfig!!.name
            fragment.addDeepLink()
            fragment.shareView()

        }

        /**
         * The host is cast without a check, so this throws if it is not a TeamInsightsActivity.
         */
        fun onLockedPrivilegeRequested(
            fragment: CompareTeamFragment,
            view: View
        ) {
            (fragment.activity as TeamInsightsActivity).onLockedPrivilegeClick()
        }

        fun onSelectTeamClick(
            fragment: CompareTeamFragment,
            view: View
        ) {
            // Only pro users can pick a team to compare. Others get the locked-privilege prompt,
            // and only if hosted in TeamInsightsActivity.
            if (isProUser()) {
                val intent = Intent(fragment.activity, SelectPlayerActivity::class.java)
                // Passes the current team A id when one is set, and omits it otherwise.
                if (fragment.teamA != null) intent.putExtra("teamId", fragment.teamA!!.pk_teamID)
                intent.putExtra("isSelectTeam", true)
                intent.putExtra("isSample", fragment.isSample)
                intent.putExtra("isComapre", true)
                // The result comes back through REQ_SEARCH_TEAM.
                fragment.startActivityForResult(intent, fragment.REQ_SEARCH_TEAM)
            } else {
                if (fragment.activity is TeamInsightsActivity) {
                    (fragment.activity as TeamInsightsActivity).onLockedPrivilegeClick()

                }
            }
        }

        /**
         * Only cards currently inside the scroll viewport are fetched. Cards further down are
         * fetched on later calls as they scroll into view.
         */
        fun loadVisibleInsights(
            binding: FragmentTeamCompareBinding,
            fragment: CompareTeamFragment
        ) {
            val visibleHitRect = Rect()
            binding.nestedScrollView.getHitRect(visibleHitRect)

            if (fragment.isViewVisible(binding.lnrStats))
                fragment.getTeamStatsComparison()

            if (fragment.isViewVisible(binding.lnrCurrentForm))
                fragment.getTeamCurrentFormComparison()

            if (fragment.isViewVisible(binding.lnrToss))
                fragment.getTossComparison()

            if (fragment.isViewVisible(binding.lnrAvgRunScored))
                fragment.getAvgRunsScoredComparison()

            if (fragment.isViewVisible(binding.lnrAvgRunsGiven))
                fragment.getAvgRunsGivenComparison()

            if (fragment.isViewVisible(binding.lnrTypesOfRunsScored))
                fragment.getTypesOfRunsScoredComparison()

            if (fragment.isViewVisible(binding.lnrTypesOfRunsGiven))
                fragment.getTypesOfRunsGivenComparison()

            if (fragment.isViewVisible(binding.lnrExtras))
                fragment.getTeamExtrasComparison()

            if (fragment.isViewVisible(binding.lnrTopBatsman))
                fragment.getTeamTopBatsmanComparison()

            if (fragment.isViewVisible(binding.lnrTopBowler))
                fragment.getTeamTopBowlerComparison()

            if (fragment.isViewVisible(binding.lnrOverAllInsights))
                fragment.getOverAllInsightsComparison()

            if (fragment.isViewVisible(binding.lnrHighestPartnership))
                fragment.getHighestPartnershipComparison()

        }

        fun onNestedScrollStopped(
            fragment: CompareTeamFragment,
            binding: FragmentTeamCompareBinding,
            isStarted: Boolean
        ) {
            // Fires only when scrolling stops. It logs one load event, for the first visible card
            // in this order, with face-off checked first.
            if (!isStarted) {
                Logger.d("event----  stop scrolling")
                if (fragment.isVisible(binding.tvFaceOff)) {
                    fragment.insightsCardLoadEvent(binding.tvFaceOff)
                } else if (fragment.isVisible(binding.tvStats)) {
                    fragment.insightsCardLoadEvent(binding.tvStats)
                } else if (fragment.isVisible(binding.tvCurrentForm)) {
                    fragment.insightsCardLoadEvent(binding.tvCurrentForm)
                } else if (fragment.isVisible(binding.tvToss)) {
                    fragment.insightsCardLoadEvent(binding.tvToss)
                } else if (fragment.isVisible(binding.tvAvgRunScored)) {
                    fragment.insightsCardLoadEvent(binding.tvAvgRunScored)
                } else if (fragment.isVisible(binding.tvAvgRunGiven)) {
                    fragment.insightsCardLoadEvent(binding.tvAvgRunGiven)
                } else if (fragment.isVisible(binding.tvTypesOfRunsScored)) {
                    fragment.insightsCardLoadEvent(binding.tvTypesOfRunsScored)
                } else if (fragment.isVisible(binding.tvTypesOfRunsGiven)) {
                    fragment.insightsCardLoadEvent(binding.tvTypesOfRunsGiven)
                } else if (fragment.isVisible(binding.tvExtras)) {
                    fragment.insightsCardLoadEvent(binding.tvExtras)
                } else if (fragment.isVisible(binding.tvTopBatsman)) {
                    fragment.insightsCardLoadEvent(binding.tvTopBatsman)
                } else if (fragment.isVisible(binding.tvTopBowler)) {
                    fragment.insightsCardLoadEvent(binding.tvTopBowler)
                } else if (fragment.isVisible(binding.tvHighestPartnership)) {
                    fragment.insightsCardLoadEvent(binding.tvHighestPartnership)
                } else if (fragment.isVisible(binding.tvOverAllInsights)) {
                    fragment.insightsCardLoadEvent(binding.tvOverAllInsights)
                }
            }
        }

        fun onStatsInfoClick(
            fragment: CompareTeamFragment,
            binding: FragmentTeamCompareBinding,
            view: View
        ) {
            // Requires statsComparision and its graphConfig to be loaded before the info icon is
            // tapped.
            fragment.showToolTip(binding.ivInfoStats, fragment.statsComparision!!.graphConfig!!.helpText, 0)
            fragment.setFireBaseCardActionEvent(fragment.statsComparision?.graphConfig?.name, "info")

        }
    }
}
