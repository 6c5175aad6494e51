package com.norvirex.norvirex.insights

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.GridSpacingItemDecoration
import com.norvirex.android.util.Utils
import com.norvirex.android.view.WrapContentStaggeredGridLayoutManager
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.databinding.FragmentTournamentInsigtsBinding
import com.norvirex.norvirex.insights.adapter.FaceOffAdapter
import com.norvirex.norvirex.model.ScoreOnGround
import com.norvirex.norvirex.model.TournamentInsights

class TournamentInsightsFragmentKt : Fragment(), InsightsFilter, Tooltip.Callback {
    private var selectedFilterTypesOfWickets: Int? = null

    private var tournamentInsights: TournamentInsights? = null
    private var scoreOnGround: ScoreOnGround? = null

    private var shareContentType: String? = ""
    private var isGroundInsights: Boolean = false

    internal lateinit var shareView: View
    private var isUserPro = false
    private var shareText: String? = ""
    private var tournamentName: String? = ""

    private var binding: FragmentTournamentInsigtsBinding? = null
    private var totalBoundaries: FaceOffAdapter? = null
    private var tfRegular: Typeface? = null

    /**
     * Builds the image: logo on top, a 120 px name strip, the captured card, then an 80 px link
     * strip, on a grayscale90 background. Returns null when image sharing is not allowed or
     * drawing fails.
     */
    private fun getShareBitmap(): Bitmap? {
        if(CommonUtilsKt.isAllowToShareInsightsWithImage()) {
            try {
                // Bitmap.createBitmap throws IllegalArgumentException when shareView has not been
                // laid out (width or height 0). The catch below handles it.
                val bitmap = Bitmap.createBitmap(shareView.width, shareView.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                // A null result makes the !! further down throw. The catch treats it like any
                // other drawing failure.
                val logoDrawable = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)

                shareView.draw(canvas)

                // Link strip, 80 px tall. The text baseline sits at y = 30.
                val bitmap1 = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
                val canvas1 = Canvas(bitmap1)

                val textSize = 40f

                var tf = CommonUtilsKt.getPaint(requireActivity(), R.color.white, textSize, R.font.secondary_regular_400)
                canvas1.drawText(
                    getString(R.string.website_link),
                    (canvas1.width / 2).toFloat(),
                    30f,
                    tf
                )

                val bitmap2 = Bitmap.createBitmap(canvas.width, 120, Bitmap.Config.ARGB_8888)
                val canvas2 = Canvas(bitmap2)
                canvas2.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale80))


                // Matches the on-screen tvLastMatches text size, and falls back to 10f once the
                // binding has been cleared.
                tf = CommonUtilsKt.getPaint(requireActivity(),
                    R.color.white,
                    binding?.tvLastMatches?.textSize ?: 10f, R.font.secondary_medium_500)

                if (!isGroundInsights) {
                    if (tournamentName != null) {
                        canvas2.drawText(
                            tournamentName!!,
                            (canvas1.width / 2).toFloat(),
                            70f,
                            tf
                        )
                    }
                }
                if (!isGroundInsights) {
                    if (tournamentName != null) {
                        canvas2.drawText(
                            tournamentName!!,
                            (canvas1.width / 2).toFloat(),
                            70f,
                            tf
                        )
                    }
                }

                // Total height is logo + card + 120 + 80. For example, a 100 px logo and a 600 px
                // card give 900 px.
                val combinedBitmap = Bitmap.createBitmap(
                    bitmap.width,
                    logoDrawable!!.height + bitmap.height + bitmap2.height + bitmap1.height,
                    Bitmap.Config.ARGB_8888
                )
                val tempCanvas = Canvas(combinedBitmap)
                // Filled first so the gaps between the strips show this color, not transparency.
                tempCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale90))

                tempCanvas.drawBitmap(
                    logoDrawable,
                    (bitmap.width / 2 - logoDrawable.width / 2).toFloat(),
                    10f,
                    null
                )


                // Draw the tournament name strip below the logo
                tempCanvas.drawBitmap(bitmap2, 0f, (logoDrawable.height + 25).toFloat(), null)

                // Draw the captured card below the name strip
                tempCanvas.drawBitmap(
                    bitmap, 0f, (bitmap2.height + logoDrawable.height + 10).toFloat(), null
                )

                // Draw the website link strip at the bottom
                tempCanvas.drawBitmap(
                    bitmap1,
                    0f,
                    (bitmap2.height + logoDrawable.height + bitmap.height + 25).toFloat(),
                    null
                )
                return combinedBitmap
            } catch (e: Exception) {
                e.printStackTrace()
                // Undoes the setShareViewVisibility(false) made before capture, so a failed share
                // does not leave those views hidden.
                setShareViewVisibility(true)
            }
        }
        return null
    }

    private fun initControls() {
        // Guests are never pro. Other users are pro only when isPro == 1.
        isUserPro = if(NorviRex.getApp().isGuestUser){
            false
        }else{
            NorviRex.getApp().currentUser.isPro == 1
        }
        // The title is read only when the launching intent carries it. Otherwise tournamentName
        // keeps its earlier value.
        if(requireActivity().intent?.hasExtra("title") == true) {
            tournamentName = activity?.intent?.getStringExtra("title").toString()
        }
        // Pro state and the title are set even when the view is gone. Only the view setup below is
        // skipped.
        val binding = this.binding ?: return
        // Stays hidden until emptyViewVisibility(false) shows the data.
        binding.lnrInsightData.visibility = View.GONE
        tfRegular =
            ResourcesCompat.getFont(requireActivity(), R.font.secondary_regular_400)

        val squareThumbSize = resources.getDimensionPixelSize(R.dimen.dp_12)

        binding.rvScoreOnGround.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.rvScoreOnGround.isNestedScrollingEnabled = false

        binding.rvTotalBoundaries.layoutManager =
            GridLayoutManager(activity, 2)
        // The span count here must equal the GridLayoutManager's 2 columns, or the spacing is
        // computed per the wrong column.
        binding.rvTotalBoundaries.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                squareThumbSize,
                true,
                0
            )
        )
        binding.rvTotalBoundaries.isNestedScrollingEnabled = false

        binding.rvHighlights.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvHighlights.isNestedScrollingEnabled = false

        binding.rvLastMatches.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.rvLastMatches.isNestedScrollingEnabled = false

        binding.rvSpinVsPace.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.rvSpinVsPace.isNestedScrollingEnabled = false

        binding.rvTypeOfWicketsPaceVsSpin.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        binding.rvStats.layoutManager =
            GridLayoutManager(requireActivity(), 3)
        // The span count must equal the 3 columns set on rvStats.
        binding.rvStats.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                squareThumbSize,
                true,
                0
            )
        )

        binding.rvTeamAnalysis.layoutManager = WrapContentStaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        binding.rvTeamAnalysis.isNestedScrollingEnabled = false
        binding.lnrTeamAnalysis.tag = 1
        // INVISIBLE rather than GONE, so the section keeps its space in the layout.
        binding.lnrTeamAnalysis.visibility = View.INVISIBLE
    }

    /**
     * flag true shows the empty state with the message and a try again button, and hides the data.
     * flag false does the reverse. Nothing happens if the view is destroyed.
     */
    private fun emptyViewVisibility(flag: Boolean, message: String?) {
        val binding = this.binding
        if (binding != null) {
            if (flag.not()) {
                binding.viewEmpty.root.visibility = View.GONE
                binding.lnrInsightData.visibility = View.VISIBLE
            } else {
                binding.viewEmpty.root.visibility = View.VISIBLE
                binding.viewEmpty.ivImage.visibility = View.VISIBLE
                binding.viewEmpty.ivImage.setImageResource(R.drawable.player_stats_blank_state)
                binding.viewEmpty.tvTitle.text = message
                binding.viewEmpty.btnAction.text = getText(R.string.try_again)
                binding.viewEmpty.btnAction.visibility = View.VISIBLE
                binding.viewEmpty.tvDetail.visibility = View.GONE
                binding.lnrInsightData.visibility = View.GONE
            }
        }
    }

    /**
     * null and any unknown code fall back to all. Every !! throws if typesOfWickets or the
     * selected list is missing.
     */
    private fun filterTypeOfWickets() {
        // 0 all
        // 1 lhb
        // 2 rhb
        when(selectedFilterTypesOfWickets) {
            0 -> setTypeOfWicketsData(tournamentInsights!!.typesOfWickets!!.data!!.all!!)
            1 -> setTypeOfWicketsData(tournamentInsights!!.typesOfWickets!!.data!!.lhb!!)
            2 -> setTypeOfWicketsData(tournamentInsights!!.typesOfWickets!!.data!!.rhb!!)
            else -> setTypeOfWicketsData(tournamentInsights!!.typesOfWickets!!.data!!.all!!)
        }
    }

    companion object {
        @JvmStatic
        fun bindWidgetEventHandlerHelpVideo(kt: TournamentInsightsFragmentKt, view: View) {
            // The player opens, and the video event is logged, only when a help video id is
            // present. Seek 0 starts playback from the beginning.
            if (!Utils.isEmptyString(kt.tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)) {
                val intent = Intent(kt.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", kt.tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                kt.startActivity(intent)

                var scoreOnGroundName: String? = null
                // The name comes from the fragment's scoreOnGround field. The event is still sent,
                // with a null name, if that field is unset.
                kt.scoreOnGround?.graphConfig?.name?.let {
                    scoreOnGroundName = it
                }
                kt.setFireBaseCardActionEvent(scoreOnGroundName, "video")
            }

        }

        @JvmStatic
        fun bindWidgetEventHandlerTotalBoundariesInfo(kt: TournamentInsightsFragmentKt, binding: FragmentTournamentInsigtsBinding, view: View) {
            // Throws if totalBoundaries or its graphConfig is missing.
            kt.showToolTip(
                binding.ivInfoTotalBoundaries,
                kt.tournamentInsights!!.totalBoundaries!!.graphConfig!!.helpText,
                0
            )
            var totalBoundarieName: String? = null
            kt.tournamentInsights?.totalBoundaries?.graphConfig?.name?.let {
                totalBoundarieName = it
            }
            kt.setFireBaseCardActionEvent(totalBoundarieName, "info")

        }

        @JvmStatic
        fun bindWidgetEventHandlerTotalBoundariesShare(kt: TournamentInsightsFragmentKt, binding: FragmentTournamentInsigtsBinding, view: View) {
            // Non-pro users get the locked-privilege flow and no share.
            if (kt.isUserPro.not()) {
                kt.onLockedPrivilegeClick()
            }else{
                // Views are hidden before capture. shareView must be assigned before shareView()
                // runs, because getShareBitmap draws it.
                kt.setShareViewVisibility(false)
                kt.shareView = binding.cardTotalBoundaries
                kt.shareText = kt.tournamentInsights!!.totalBoundaries!!.graphConfig!!.shareText

                kt.shareContentType = kt.tournamentInsights!!.totalBoundaries!!.graphConfig!!.name

                kt.addDeepLink()
                kt.shareView()
            }
        }


        @JvmStatic
        fun bindWidgetEventHandlerTotalBoundariesVideo(kt: TournamentInsightsFragmentKt, view: View) {
            // As with the ground video, nothing opens and nothing is logged without a help video
            // id.
            if (!Utils.isEmptyString(kt.tournamentInsights!!.totalBoundaries!!.graphConfig!!.helpVideo)) {
                val intent = Intent(kt.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", kt.tournamentInsights!!.totalBoundaries!!.graphConfig!!.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                kt.startActivity(intent)

                var totalBoundariesName: String? = null
                kt.tournamentInsights?.totalBoundaries?.graphConfig?.name?.let {
                    totalBoundariesName = it
                }
                kt.setFireBaseCardActionEvent(totalBoundariesName, "video")
            }

        }

        @JvmStatic
        fun bindWidgetEventHandlerWinningCountsInfo(kt: TournamentInsightsFragmentKt, binding: FragmentTournamentInsigtsBinding, view: View) {
            // The tooltip shows helpText for the winning-counts card. The event below is logged
            // with a null name when graphConfig has none.
            kt.showToolTip(binding.ivInfoWinningCount, kt.tournamentInsights!!.winningCounts!!.graphConfig!!.helpText, 0)
            var winningCountName: String? = null
            kt.tournamentInsights?.winningCounts?.graphConfig?.name?.let {
                winningCountName = it
            }
            kt.setFireBaseCardActionEvent(winningCountName, "info")

        }

    }
}
