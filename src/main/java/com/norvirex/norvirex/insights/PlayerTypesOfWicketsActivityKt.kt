/*
 * Shows a pie chart of a player's wickets split by dismissal type, with a legend built from custom
 * rows and an optional left- or right-handed batter filter. onCreate reads intent extras in
 * initData, styles the chart, and then either draws a wicket list passed in the intent or fetches
 * one through one of four API calls chosen by those extras. The JSON response is parsed with Gson
 * into typeOfWicketGraph; its all list is drawn first, and its LHB or RHB lists replace it when
 * the filter dialog reports a choice through onApplyFilter. setTypeOfWicketsData turns the list
 * into pie entries, setPieChartDataSet binds them, and setCustomLegend copies the chart's computed
 * legend into layout rows. onStop cancels the tagged request, and onStart fetches again if that
 * request was still pending.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TableRow

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment

import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.util.ColorUtils
import com.norvirex.android.util.Utils
import com.norvirex.android.util.setIsAllowToTakeScreenshot
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.ActivityPlayerTypesOfWicketsBinding
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.HighlightsData
import com.norvirex.norvirex.model.OutTypeGraph
import com.norvirex.norvirex.model.PlayerTypeOfWicketGraph
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.MPPointF
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import java.text.DecimalFormat
import java.util.ArrayList

import org.json.JSONException

import retrofit2.Call

/**
 * Implements InsightsFilter so the filter dialog's choice arrives in onApplyFilter.
 */
class PlayerTypesOfWicketsActivityKt : BaseActivity(), InsightsFilter {
    /**
     * Sent to the dialog as its filterType argument and compared case-insensitively with filterKey
     * in onApplyFilter; results carrying any other key are ignored.
     */
    private val FILTER_TYPE_OF_WICKETS = "filterTypesOfWickets"
    internal var dialog: Dialog? = null
    private lateinit var binding: ActivityPlayerTypesOfWicketsBinding
    private var playerId = 0
    private var playerName: String = ""
    /**
     * Inning sent only by the upcoming-insights call; matchInning below is the one sent by the
     * tournament calls.
     */
    private var matchInnigs: Int = 1
    private var matchInning: Int = 0
    private var cardType = ""
    private var teamId: Int = 0
    private var overs: String = ""


    /**
     * Both ids stay null unless the tournament flag is set in initData, and the tournament bowling
     * call dereferences them with !!.
     */
    private var groundId: Int? = null
    private var tournamentId: Int? = null
    private var matchId: Int = 0
    private var filterType: String? = null
    private var isTournamentPlayerWagonWheel = false

    /**
     * A list passed under filter_data_list; when it is non-empty, onCreate draws it and makes no
     * network call, and no menu is inflated.
     */
    private var typeOfWickets: ArrayList<OutTypeGraph>? = null

    private var tfRegular: Typeface? = null
    private var itemFilter: MenuItem? = null
    /**
     * Set true only after a response with a non-empty all list and false on an error; it decides
     * whether the filter item shows when the menu is rebuilt.
     */
    var isShowFilter = false
    private var ballType = "TENNIS"
    private var isUpcomingInsight: Boolean = false

    /**
     * Parsed response; filterTypeOfWickets dereferences it with !!, so filtering relies on a
     * completed fetch.
     */
    internal var typeOfWicketGraph: PlayerTypeOfWicketGraph? = null

    /**
     * Options are in index order 0 all batters, 1 left-handed, 2 right-handed, which matches the
     * branches in filterTypeOfWickets.
     */
    private var typeOfRunsFilterTypes: ArrayList<FilterModel>? = null
    /**
     * Index of the chosen option; 0 means unfiltered and hides the count badge.
     */
    private var selectedFilterTypesOfWickets: Int = 0

    private var txtViewCount: TextView? = null
    /**
     * isLoading is true while a request is outstanding; onStop turns it into reloadOnStart because
     * the call is cancelled there.
     */
    private var isLoading = false
    private var reloadOnStart = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setIsAllowToTakeScreenshot()
        applyInsetsForContentWithoutToolbar()
        binding = ActivityPlayerTypesOfWicketsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        FirebaseHelper.getInstance(this)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Must run before initPieChart, because tfRegular is loaded here and initPieChart applies
        // it to the chart's fonts.
        initData()

        initPieChart(binding.chartTypeOfWicket)

        // A passed list is drawn directly, and typeOfWicketGraph stays null in that case.
        if (typeOfWickets != null && typeOfWickets!!.isNotEmpty()) {
            setTypeOfWicketsData(typeOfWickets)
        } else {
            getPlayerTypesOfWicketsData()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Nothing is inflated when the data came in the intent, so that screen has no filter
        // action.
        if (!intent.hasExtra("filter_data_list")) {
            menuInflater.inflate(R.menu.menu_search, menu)

            itemFilter = menu.findItem(R.id.action_filter)
            val menuSearch = menu.findItem(R.id.action_search)
            menuSearch.isVisible = false
            // This runs again after each invalidateOptionsMenu, so the item follows the latest
            // isShowFilter value.
            itemFilter!!.isVisible = isShowFilter

            val actionView = menu.findItem(R.id.action_filter).actionView
            // The action view's count badge; updateFilterCount does nothing until this is
            // assigned.
            txtViewCount = actionView?.findViewById<View>(R.id.txtCount) as TextView

            // Restores the badge after the menu is recreated, which happens after each response
            // and each filter change.
            updateFilterCount(selectedFilterTypesOfWickets)

            actionView?.setOnClickListener {

                // Makes sure the three options exist before they are placed in the dialog's
                // arguments.
                setTypeOfRunsFilterTypes()

                val screenMode = FilterDialogFragmentKt.newInstance()
                screenMode.setStyle(DialogFragment.STYLE_NO_TITLE, 0)

                val args = Bundle()
                args.putString("dialog_title", getString(R.string.type_of_wicket))
                args.putString("filterType", FILTER_TYPE_OF_WICKETS)
                // The dialog receives the options and the current index so it can preselect the
                // active choice.
                args.putParcelableArrayList("filter_data", typeOfRunsFilterTypes as ArrayList<out Parcelable>)
                args.putInt("selectedFilter", selectedFilterTypesOfWickets)
                args.putString("filterExtraNote", getString(R.string.info_msg_for_lhb_rhb))
                screenMode.arguments = args
                screenMode.isCancelable = true
                screenMode.show(supportFragmentManager, "fragment_alert")
            }
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Returns RESULT_OK before the slide-out finish; the call then still falls through
                // to super.
                setResult(RESULT_OK)
                Utils.finishActivitySlide(this)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Fills the list only when it is empty, so later calls reuse the same three FilterModel
     * objects.
     */
    private fun setTypeOfRunsFilterTypes() {
        if (typeOfRunsFilterTypes == null) {
            typeOfRunsFilterTypes = ArrayList()
        }

        if (typeOfRunsFilterTypes != null) {
            if (typeOfRunsFilterTypes!!.size == 0) {
                // All batters starts selected, matching the default index 0.
                typeOfRunsFilterTypes!!.add(FilterModel("All Batter", true))
                typeOfRunsFilterTypes!!.add(FilterModel("Left Handed Batter", false))
                typeOfRunsFilterTypes!!.add(FilterModel("Right Handed Batter", false))
            }
        }
    }

    private fun initData() {
        // Missing extras fall back to 0 or an empty string.
        playerId = intent.extras?.getInt("playerId", 0) ?: 0
        playerName = intent.extras?.getString("playerName", "") ?: ""
        if (intent.hasExtra("teamId")) {
            teamId = intent.extras?.getInt("teamId", 0) ?: 0
        }

        if (intent.hasExtra("cardType")) {
            cardType = intent.extras?.getString("cardType", "") ?: ""
        }

        if (intent.hasExtra("match_overs")) {
            overs = intent.extras?.getString("match_overs", "") ?: ""
        }

        if (intent.hasExtra("filter_data_list")) {
            typeOfWickets = intent.extras?.getParcelableArrayList("filter_data_list")
        }

        // The presence of ball_type switches to upcoming-insights mode; getInt returns 0 for a
        // missing match_inning, so the 1 fallback applies only when extras is null.
        if (intent.hasExtra("ball_type")) {
            ballType = intent.extras?.getString("ball_type") ?: ""
            matchInnigs = intent.extras?.getInt("match_inning") ?: 1
            isUpcomingInsight = true
        }

        title = playerName

        tfRegular = ResourcesCompat.getFont(this, R.font.secondary_regular_400)

        //for tournament wagon wheel
        if (intent.hasExtra("is_tournament_match") && intent.getBooleanExtra(
                "is_tournament_match",
                false
            )
        ) {
            // Tournament mode takes priority over upcoming-insights mode in
            // getPlayerTypesOfWicketsData.
            isTournamentPlayerWagonWheel = true
            tournamentId = intent.extras?.getInt("tournament_id", 0)
            groundId = intent.extras?.getInt("extra_ground_id", 0)
            matchId = intent.extras?.getInt("match_id", 0) ?: 0
            // Read again here with default 0 into the separate tournament inning field.
            matchInning = intent.extras?.getInt("match_inning", 0) ?: 0
            filterType = intent.extras?.getString("filterType", "")
        }
    }

    /**
     * Picks the request by tournament flag first and then by cardType, and falls back to the
     * upcoming-insights or career call; only the career call shows the info text.
     */
    fun getPlayerTypesOfWicketsData() {
        val callTypesOfWicket: Call<JsonObject>?
        if (isTournamentPlayerWagonWheel) {

            // Case-insensitive match against the bowling card type; any other cardType uses the
            // highlights call, which also passes overs.
            if (cardType.equals(HighlightsData.newInstance().TYPE_BOWLING, true)) {
                callTypesOfWicket = NorviRex.apiClient.getTournamentBowlerTypesOfWicketsData(
                    Utils.udid(this),
                    NorviRex.getApp().accessToken,
                    tournamentId!!,
                    groundId!!,
                    playerId,
                    matchId,
                    matchInning,
                    filterType
                )
            } else {
                callTypesOfWicket =
                    NorviRex.apiClient.getTournamentHighlightsTypesOfWicketsData(
                        Utils.udid(this),
                        NorviRex.getApp().accessToken,
                        matchId,
                        playerId,
                        overs,
                        matchInning,
                        cardType
                    )

            }

        } else {
            if (isUpcomingInsight) {
                callTypesOfWicket =
                    NorviRex.apiClient.getUpcomingInsightsBowlerTypesOfWicketsData(
                        Utils.udid(this),
                        NorviRex.getApp().accessToken, playerId, ballType, matchInnigs
                    )
            } else {
                callTypesOfWicket = NorviRex.apiClient.getBowlerTypesOfWicketsData(
                    Utils.udid(this),
                    NorviRex.getApp().accessToken, playerId, teamId
                )

                binding.tvInfo.text = getString(R.string.visual_breakdown_of_the_player_s_career_runs)
                binding.tvInfo.visible()
            }
        }

        // The progress dialog and isLoading are set before enqueueing; the tag given to enqueue is
        // the same one onStop cancels.
        dialog = Utils.showProgress(this, true)
        isLoading = true
        ApiCallManager.enqueue("getPlayerTypesOfWicketsData", callTypesOfWicket, object :
            CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                // Cleared first, so a stop after the response arrives does not schedule a reload.
                isLoading = false
                if (errorResponse != null) {
                    Logger.d("err $errorResponse")
                    showBottomErrorBar(errorResponse.message)
                    Utils.hideProgress(dialog)
                    // Hides the filter for the next menu rebuild; the menu is not invalidated on
                    // this path.
                    isShowFilter = false
                    return
                }
                val jsonObject = baseResponse?.jsonObject
                Logger.d("getPlayerTypesOfWicketsData $jsonObject")
                try {
                    val gson = Gson()
                    typeOfWicketGraph = gson.fromJson(
                        jsonObject.toString(),
                        PlayerTypeOfWicketGraph::class.java
                    )

                    // A missing graph or an empty all list clears the chart and hides the legend,
                    // and leaves isShowFilter unchanged.
                    if (typeOfWicketGraph != null && typeOfWicketGraph!!.all.isNotEmpty()) {

                        isShowFilter = true
                        setTypeOfWicketsData(typeOfWicketGraph!!.all)
                    } else {
                        binding.chartTypeOfWicket.clear()
                        binding.chartTypeOfWicket.clear()
                        binding.chartTypeOfWicketLegend.removeAllViews()
                        binding.chartTypeOfWicketLegend.visibility = View.GONE
                    }
                    // Rebuilds the menu so the filter item reflects isShowFilter.
                    invalidateOptionsMenu()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // Hides the progress dialog after parsing.
                Utils.hideProgress(dialog)

            }

        })
    }

    /**
     * The marker is created and attached again on each call, including each filter change.
     */
    fun setTypeOfWicketsData(typeOfWickets: List<OutTypeGraph>?) {

        val typeOfWicketMarkerView =
            WormMarkerView(this)
        typeOfWicketMarkerView.chartView = binding.chartTypeOfWicket
        binding.chartTypeOfWicket.marker = typeOfWicketMarkerView

        val runsList = ArrayList<PieEntry>()

        if (typeOfWickets != null && typeOfWickets.isNotEmpty()) {
            var totalWickets = 0
            // With counts 3, 0 and 2, the total is 5 and only two slices are added, labelled with
            // the dismissal type and carrying data such as "Caught : 3".
            typeOfWickets.forEach {
                totalWickets = (totalWickets + it.totalWickets).toInt()
                if (it.totalWickets > 0)
                    runsList.add(
                        PieEntry(
                            it.totalWickets.toFloat(),
                            it.dismisstypeType,
                            "${it.dismisstypeType} : ${it.totalWickets}"
                        )
                    )
            }
            binding.lnrTypeOfWicketNote.visibility = View.VISIBLE

            // The leading space separates the number from the label beside it.
            binding.tvTypeOfWicketTotalWickets.text = " $totalWickets"

            // If every count is zero, runsList is empty, so the old chart is cleared and the
            // legend is hidden.
            setPieChartDataSet(binding.chartTypeOfWicket, runsList, binding.chartTypeOfWicketLegend)
        } else {
            binding.lnrTypeOfWicketNote.visibility = View.GONE

            if (!runsList.isNullOrEmpty()) {
                runsList.clear()
            }
        }
    }

    fun setPieChartDataSet(
        chart: PieChart,
        dataSize: ArrayList<PieEntry>,
        llLegend: LinearLayout
    ) {
        // Drops the previous data set before the new one is built, which matters when a filter
        // redraws the same chart.
        if (!chart.isEmpty)
            chart.clear()

        if (dataSize.size > 0) {
            val pieDataSet = PieDataSet(dataSize, "")
            pieDataSet.sliceSpace = 0.0f

            pieDataSet.setDrawIcons(false)

            pieDataSet.iconsOffset = MPPointF(0.0f, 40.0f)
            pieDataSet.selectionShift = 2f

            val colors = ColorUtils.getChartColor(this)

            pieDataSet.setColors(*colors)

            val data = PieData(pieDataSet)
            // Values are percentages because initPieChart turns on percent values; this pattern
            // rounds them to whole numbers, so 3 of 5 wickets shows as 60 with the percent suffix.
            val pFormatter = DecimalFormat("###,###,##0")
            data.setValueFormatter(PercentFormatter(pFormatter))
            data.setValueTextSize(12f)
            data.setValueTextColor(resources.getColor(R.color.grayscale80))
            data.setValueTypeface(tfRegular)
            chart.data = data

            // undo all highlights
            chart.highlightValues(null)

            chart.invalidate()
            // Animates both axes for 1500 ms.
            chart.animateXY(1500, 1500)

            // Assigning chart.data recomputes the chart's legend, so the custom legend must be
            // built after that assignment.
            setCustomLegend(llLegend, chart)
        } else {
            llLegend.removeAllViews()
            llLegend.visibility = View.GONE
        }
    }

    /**
     * Styles the paint the chart uses for its no-data text: 16 dp, grayscale40, regular font.
     */
    fun setNoChartMassage(chart: Chart<*>) {
        val p =
            chart.getPaint(Chart.PAINT_INFO)
        val textSize = dipToPixels(16f)
        p.textSize = textSize
        p.color = resources.getColor(R.color.grayscale40)
        p.typeface = tfRegular
    }

    /**
     * Converts density-independent pixels to pixels, for example 16 dp becomes 32 px on a screen
     * with a density of 2.0.
     */
    fun dipToPixels(dipValue: Float): Float {
        val metrics = resources.displayMetrics
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dipValue,
            metrics
        )
    }

    fun initPieChart(chart: PieChart) {
        // The built-in legend is configured but then disabled, because setCustomLegend draws its
        // own rows from the legend's colors and labels.
        chart.description.isEnabled = false

        chart.isDrawHoleEnabled = false
        chart.rotationAngle = 0f

        // enable rotation of the chart by touch
        chart.isRotationEnabled = true
        chart.isHighlightPerTapEnabled = true


        // Slices show each type's share of the total rather than raw counts, so the count appears
        // only in the marker data and the total label.
        chart.setUsePercentValues(true)

        val l = chart.legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        l.orientation = Legend.LegendOrientation.HORIZONTAL
        l.setDrawInside(false)
        l.textColor = resources.getColor(R.color.white)
        l.typeface = tfRegular
        l.textSize = 14f
        l.isEnabled = false

        chart.setEntryLabelColor(resources.getColor(R.color.grayscale80))
        chart.setEntryLabelTypeface(tfRegular)
        chart.setEntryLabelTextSize(12f)
        // This later assignment wins over the earlier one, so rotation by touch ends up off.
        chart.isRotationEnabled = false

        chart.setDrawEntryLabels(false)

        chart.tag = 1
        setNoChartMassage(chart)
    }

    override fun onStart() {
        super.onStart()
        // Refetches once after a stop cancelled an unfinished request.
        if (reloadOnStart) {
            reloadOnStart = false
            getPlayerTypesOfWicketsData()
        }
    }

    override fun onStop() {
        super.onStop()
        if (isLoading) {
            reloadOnStart = true
            // Hides the dialog because the pending call is cancelled on the next line and will not
            // hide it.
            Utils.hideProgress(dialog)
        }
        // Cancels by tag on every stop, even when nothing is in flight.
        ApiCallManager.cancelCall("getPlayerTypesOfWicketsData")
    }

    /**
     * Inflates one row per slice, in the same order as the chart's colors, so each swatch matches
     * its slice.
     */
    fun setCustomLegend(llLegend: LinearLayout, chart: PieChart) {
        llLegend.removeAllViews()
        val legend = chart.legend

        llLegend.visibility = View.VISIBLE

        val colors = legend.colors
        val labels = legend.labels
        // the last legend entry is the data set label, which is not shown
        val count = legend.colors.size - 1
        for (i in 0 until count) {
            val row = layoutInflater.inflate(
                R.layout.table_row_legend,
                llLegend, false
            ) as TableRow
            llLegend.addView(row)
            // The row layout must keep the color swatch as child 0 and the label as child 1 for
            // these casts to work.
            val colorRow = row.getChildAt(0) as LinearLayout
            val textRow = row.getChildAt(1) as TextView
            colorRow.setBackgroundColor(colors[i])
            textRow.text = labels[i]
            textRow.isSelected = true
        }
    }

    /**
     * Ignores a null index or a key that belongs to another filter.
     */
    override fun onApplyFilter(filterType: Int?, filterKey: String?) {
        if (filterType != null && FILTER_TYPE_OF_WICKETS.equals(filterKey, true)) {
            selectedFilterTypesOfWickets = filterType
            // Redraws from the cached response with no new request, then refreshes the badge and
            // menu.
            filterTypeOfWickets()
            updateFilterCount(selectedFilterTypesOfWickets)
            invalidateOptionsMenu()
        }
    }

    fun filterTypeOfWickets() {
        // Index 1 draws the LHB list, 2 the RHB list, and 0 or any other value draws all.
        when (selectedFilterTypesOfWickets) {
            0 -> {
                setTypeOfWicketsData(typeOfWicketGraph!!.all)
            }
            1 -> {
                setTypeOfWicketsData(typeOfWicketGraph!!.getLHB())
            }
            2 -> {
                setTypeOfWicketsData(typeOfWicketGraph!!.getRHB())
            }
            else -> {
                setTypeOfWicketsData(typeOfWicketGraph!!.all)
            }
        }
    }

    /**
     * The badge shows "1" for any non-zero choice because there is a single filter group; it is
     * updated on the UI thread.
     */
    fun updateFilterCount(selectedFilter: Int) {
        if (txtViewCount != null) {
            runOnUiThread {
                if (selectedFilter == 0) {
                    txtViewCount!!.visibility = View.GONE
                } else {
                    txtViewCount!!.visibility = View.VISIBLE
                    txtViewCount!!.text = "1"
                }
            }
        }
    }
}
