package com.norvirex.norvirex.insights

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.adapter.StatisticsAdapter
import com.norvirex.norvirex.model.AverageRunsModel
import com.norvirex.norvirex.model.BowlingCompareTypesOfRuns
import com.norvirex.norvirex.model.Extras
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.GraphDataBestBatsman
import com.norvirex.norvirex.model.GraphDataBestBowler
import com.norvirex.norvirex.model.HighestPartnershipModel
import com.norvirex.norvirex.model.LastMatches
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TossCompareModel
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.gson.Gson

// This file is one section of the class CompareTeamFragment. It holds the team
// comparison helpers for the share card and the layout of the statement grids.
// Members used here but declared elsewhere:
//   fun getTitleSpanSize(list: List<TitleValueModel>, manager: GridLayoutManager, i: Int): Int
class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {

    internal var statesPagerAdapter: CommonPagerAdapter? = null
    internal var overAllInsights: Statistics? = null
    internal var statsComparision: Statistics? = null
    internal var tossComparision: TossCompareModel? = null
    internal var faceOff: Statistics? = null
    internal var lastMatches: LastMatches? = null
    internal var topBowler: GraphDataBestBowler? = null
    internal var topBatsman: GraphDataBestBatsman? = null
    internal var statisticsAdapter: StatisticsAdapter? = null
    internal var overAllInsightsAdapter: StatisticsAdapter? = null
    internal var faceOffAdapter: StatisticsAdapter? = null
    internal var tossAdapter: StatisticsAdapter? = null
    internal var highestPartnership: HighestPartnershipModel? = null
    internal var averageRunsScored: AverageRunsModel? = null
    internal var averageRunsGiven: AverageRunsModel? = null
    internal var teamTypesOfRunsScored: BowlingCompareTypesOfRuns? = null
    internal var teamTypesOfRunsGiven: BowlingCompareTypesOfRuns? = null
    internal var extrasGraphData: Extras? = null
    var typesOfRunsScoredAllTeamA: TypeOfRunsGraphModel? = null
    var typesOfRunsScoredAllTeamB: TypeOfRunsGraphModel? = null
    var typesOfRunsGivenAllTeamA: TypeOfRunsGraphModel? = null
    var typesOfRunsGivenAllTeamB: TypeOfRunsGraphModel? = null
    private var typeface: Typeface? = null
    internal var teamA: Team? = null
    internal var teamB: Team? = null
    internal var frgBatList: BattingComparisonFragmentKt? = null
    internal var frgBowlList: BowlingComparisonFragment? = null
    internal var frgFieldlList: FieldingComparisonFragment? = null
    internal var gson: Gson? = null
    internal lateinit var shareView: View
    var isSample = false
    internal var isShareOrSave: Boolean? = null
    val REQ_SEARCH_TEAM: Int
    val FILTER_TYPES_OF_RUNS_SCORED: String
    val FILTER_TYPES_OF_RUNS_GIVEN: String
    var battingShareOption: Boolean? = null
    var bowlingShareOption: Boolean? = null

    fun getShareBitmap(): Bitmap? {
        try {
            // A view that has not been laid out has zero width or height, so createBitmap throws
            // and the catch below returns null.
            val bitmap = Bitmap.createBitmap(shareView.width, shareView.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            val logoBitmap = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)

            // Captures the view as currently drawn, so any icons still showing at this point
            // appear in the image.
            shareView.draw(canvas)

            // Height of the footer strip; its text baseline sits at 30 inside it.
            val lastDrawingY = 80
            val footerBitmap = Bitmap.createBitmap(canvas.width, lastDrawingY, Bitmap.Config.ARGB_8888)
            val footerCanvas = Canvas(footerBitmap)
            val FONT_NAME: String = getString(R.string.font_sourcesans_pro_regular)
            val FONT_SIZE = 40f

            val paint = getPaint(R.color.white, FONT_SIZE, FONT_NAME)
            // The paint centres text horizontally, so passing half the width centres the line.
            footerCanvas.drawText(getString(R.string.website_link), (footerCanvas.width / 2).toFloat(), 30f, paint)

            val lastTitleDrawingY = 120
            val titleBitmap = Bitmap.createBitmap(canvas.width, lastTitleDrawingY, Bitmap.Config.ARGB_8888)
            val titleCanvas = Canvas(titleBitmap)
            titleCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))
            val FONT_NAME_1: String = getString(R.string.font_sourcesans_pro_semibold)
            val FONT_SIZE_1 = requireView().findViewById<TextView>(R.id.tvCurrentForm).getTextSize()
            val paint1 = getPaint(R.color.white, FONT_SIZE_1, FONT_NAME_1)
            // Throws if teamA or teamB is null; the catch below then returns null instead of a
            // card.
            titleCanvas.drawText(teamA!!.name.toString() + " vs " + teamB!!.name.toString(), (footerCanvas.width / 2).toFloat(), 70f, paint1)

            // The output is tall enough for the logo, the title strip (120), the captured view and
            // the footer strip (80), stacked in that order.
            val newBitmapHeight = logoBitmap.height + bitmap.height + footerBitmap.height + titleBitmap.height
            val newBitmap = Bitmap.createBitmap(bitmap.width, newBitmapHeight, Bitmap.Config.ARGB_8888)

            val newBitmapCanvas = Canvas(newBitmap)
            newBitmapCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
            val logoTop = 10f
            // Centres the logo horizontally, 10 px from the top.
            newBitmapCanvas.drawBitmap(logoBitmap, ((bitmap.width / 2) - (logoBitmap.width / 2)).toFloat(), logoTop, null)
            newBitmapCanvas.drawBitmap(titleBitmap, 0f, (logoBitmap.height + 25).toFloat(), null)
            // The captured view goes below the logo and title strip, with every strip spanning the
            // full width.
            newBitmapCanvas.drawBitmap(bitmap, 0f, (titleBitmap.height + logoBitmap.height + 10).toFloat(), null)
            newBitmapCanvas.drawBitmap(footerBitmap, 0f, (titleBitmap.height + logoBitmap.height + bitmap.height + 25).toFloat(), null)

            return newBitmap
        } catch (Ex: Exception) {
            Ex.printStackTrace()

            // On any failure the icons are made visible again and no bitmap is returned.
            setIconsVisibility(true)
        }
        return null
    }

    /**
     * Takes a color resource id, not a color int, and loads the typeface from assets on every
     * call. Text is centred on the x passed to drawText.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val typeface = Typeface.createFromAsset(requireActivity().assets, typefaceName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(requireActivity(), color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = typeface
        paint.textSize = fontSize
        return paint
    }

    /**
     * Shows or hides the info, share and filter icons of every card together. Throws if the
     * fragment's view has not been created.
     */
    fun setIconsVisibility(show: Boolean) {
        requireView().findViewById<SquaredImageView>(R.id.ivInfoStats).visibility = if (show) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivShareStats).visibility = if (show) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivInfoCurrentForm).visibility = if (show) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivShareCurrentForm).visibility = if (show) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivInfoToss).visibility = if (show) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivShareToss).visibility = if (show) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivInfoAvgRunScored).visibility = if (show) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivShareAvgRunScored).visibility = if (show) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivInfoAvgRunGiven).visibility = if (show) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivShareAvgRunGiven).visibility = if (show) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivInfoTypesOfRunsScored).visibility = if (show) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivShareTypesOfRunsScored).visibility = if (show) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivFilterTypesOfRunsScored).visibility = if (show) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivInfoTypesOfRunsGiven).visibility = if (show) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivShareTypesOfRunsGiven).visibility = if (show) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivFilterTypesOfRunsGiven).visibility = if (show) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivInfoExtras).visibility = if (show) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivShareExtras).visibility = if (show) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivInfoTopBatsman).visibility = if (show) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivShareTopBatsman).visibility = if (show) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivInfoTopBowler).visibility = if (show) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivShareTopBowler).visibility = if (show) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivInfoOverAllInsights).visibility = if (show) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivShareOverAllInsights).visibility = if (show) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivInfoHighestPartnership).visibility = if (show) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivShareHighestPartnership).visibility = if (show) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivInfoFaceOff).visibility = if (show) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivShareFaceOff).visibility = if (show) View.VISIBLE else View.GONE

    }


    /**
     * Returns true once, the first time a view tagged 1 is fully visible, then sets its tag to 0
     * so later calls return false. A null view or an untagged view gives false.
     */
    fun markVisibleOnce(view: View?): Boolean {
        if (view == null) {
            return false
        }
        val hitRect = Rect()
        // The rect filled here is overwritten by getLocalVisibleRect on the next line, which keeps
        // the view's visible part.
        requireView().findViewById<NestedScrollView>(R.id.nestedScrollView).getHitRect(hitRect)
        val visible = view.getLocalVisibleRect(hitRect);
        var hasTag = view.tag != null
        if (visible && hasTag) {
            // A tag that is not an Int throws ClassCastException.
            hasTag = view.tag as Int == 1
            // Equal heights mean no part of the view is clipped.
            if (hasTag && hitRect.height() >= view.height) {
                view.tag = 0
                return true
            }
        }
        return false
    }

    /**
     * rvGrid and cardTitle must be non-null; a null or empty list hides both the card title and
     * the grid.
     */
    fun setupStatementGrid(
        list: List<TitleValueModel>?,
        rvGrid: RecyclerView?,
        cardTitle: View?,
        lastInningCount: Int
    ) {
        rvGrid!!.layoutManager = GridLayoutManager(requireActivity(), 2)
        // Lets the grid scroll with the outer scroll view rather than by itself.
        rvGrid.isNestedScrollingEnabled = false

        if (list != null && list.isNotEmpty()) {
            val adapter = StatementAdapter(requireActivity(), list)
            adapter.lastInningCount = lastInningCount
            // Lets title rows take a span size other than a single cell in the two-column grid.
            adapter.setSpanSizeLookup { gridLayoutManager, position ->
                getTitleSpanSize(list, gridLayoutManager, position)
            }
            rvGrid.adapter = adapter
            cardTitle!!.visibility = View.VISIBLE
            rvGrid.visibility = View.VISIBLE
        } else {
            cardTitle!!.visibility = View.GONE
            rvGrid.visibility = View.GONE
        }
    }

    /**
     * Entry 0 of the color list is team A and entry 1 is team B; both names require teamA and
     * teamB to be set.
     */
    fun bindTeamNamesAndColors(
        tvTeamA: TextView?,
        tvTeamB: TextView?,
        ivTeamColorA: SquaredImageView?,
        ivTeamColorB: SquaredImageView?,
        headToHead: GraphConfig
    ) {
        tvTeamA?.text = teamA!!.name
        tvTeamB?.text = teamB!!.name

        // The fallback applies only when the color list or the entry is null. A list shorter than
        // two throws, and so does a string parseColor cannot read.
        ivTeamColorA?.setBackgroundColor(
            Color.parseColor(
                headToHead.color?.get(0) ?: "#AD2112"
            )
        )
        ivTeamColorB?.setBackgroundColor(
            Color.parseColor(
                headToHead.color?.get(1) ?: "#AD2112"
            )
        )
    }
}
