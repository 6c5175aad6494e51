package com.norvirex.norvirex.insights.ground

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.AdapterView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.isProUser
import com.norvirex.android.util.onScrollStateChanged
import com.norvirex.android.view.InsightsCardHeaderView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentGroundInsightsBinding
import com.norvirex.norvirex.insights.FilterDialogFragmentKt
import com.norvirex.norvirex.insights.adapter.ScoreOnGroundAdapter
import com.norvirex.norvirex.insights.model.GroundBoundariesModel
import com.norvirex.norvirex.insights.model.GroundInsightsModel
import com.norvirex.norvirex.insights.model.GroundLastMatchesModel
import com.norvirex.norvirex.insights.model.GroundSpinVsPaceModel
import com.norvirex.norvirex.insights.model.GroundTypesOfWicketModel
import com.norvirex.norvirex.insights.model.GroundWinningRatioModel
import com.norvirex.norvirex.insights.model.TeamExtraGivenModel
import com.norvirex.norvirex.model.Highlights
import com.norvirex.norvirex.model.ScoreOnGround
import com.norvirex.norvirex.model.ScoreOnGroundData
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import java.util.Locale

/**
 * Ground insights screen: a scrollable stack of insight cards, each with a header offering info,
 * video and share actions. The types-of-wicket card also has a pro-only filter.
 */
class GroundInsightsFragment : Fragment(), Tooltip.Callback, InsightsFilter {

    private var binding: FragmentGroundInsightsBinding? = null

    private var teamExtraGivenModel: TeamExtraGivenModel? = null

    private var groundBoundariesModel: GroundBoundariesModel? = null
    private var groundInsightsData: GroundInsightsModel? = null
    private var groundLastMatchesModel: GroundLastMatchesModel? = null
    private var groundSpinVsPaceModel: GroundSpinVsPaceModel? = null
    private var groundTypesOfWicketModel: GroundTypesOfWicketModel? = null
    private var groundWinningRatioModel: GroundWinningRatioModel? = null
    private var scoreOnGround: ScoreOnGround? = null
    private var scoreOnGroundAdapter: ScoreOnGroundAdapter? = null

    /**
     * This state feeds the types-of-wicket filter dialog: the option list, the filter type key,
     * and the currently selected option.
     */
    private var typeOfRunsFilterTypes: ArrayList<Parcelable>? = null
    private lateinit var FILTER_TYPE_OF_WICKETS: String
    private var selectedFilterTypesOfWickets: Int? = null

    private var highlights: Highlights? = null

    @SuppressLint("ClickableViewAccessibility")
    private fun bindWidgetHandler() {
        // With no binding, none of these handlers are attached.
        binding?.let { mBinding ->
            mBinding.nestedScrollView.viewTreeObserver.addOnScrollChangedListener {
                checkAllVisibleCardsManually()
            }

            // Once scrolling stops, report the first card whose title is on screen
            mBinding.nestedScrollView.onScrollStateChanged { isScrolling ->
                if (!isScrolling) {
                    // The order of this list sets priority. The first card, in this order, with
                    // any part of its title on screen is the one reported.
                    listOf(
                        mBinding.includeGroundInsights.headerView.titleView(),
                        mBinding.includeCurrentForm.headerView.titleView(),
                        mBinding.includeWinningRatio.headerView.titleView(),
                        mBinding.includeBoundaries.headerView.titleView(),
                        mBinding.includeTypesOfWicket.headerView.titleView(),
                        mBinding.includeSpinVsPace.headerView.titleView(),
                        mBinding.includeScores.headerView.titleView(),
                        mBinding.includeHighlights.headerView.titleView(),
                        mBinding.includeExtras.headerView.titleView()
                    ).firstOrNull { isViewAnyPortionVisible(it) }
                        ?.let { insightsCardLoadEvent(it) }
                }
            }


            mBinding.includeCurrentForm.recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {

                }
            })

            mBinding.includeHighlights.recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {

                }
            })

            mBinding.includeScores.recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    // Only the scorecard button inside a score row opens the scoreboard. Taps on
                    // other child views are ignored.
                    if (view?.id == R.id.tvMatchScoreCard){
                        startActivity(
                            ScoreBoardActivity.getStartIntent(
                                requireActivity(),
                                (scoreOnGroundAdapter?.data?.get(position) as ScoreOnGroundData).matchId,
                                null
                            )
                        )
                    }
                }

                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {

                }
            })

            // --- START: Insight graph header card click handlers

            data class SectionConfig<T : Any>(
                val headerView: InsightsCardHeaderView,
                val cardView: CardView,
                val configProvider: () -> T?
            )

            // Each provider is a lambda read at click time, not at setup. Info, video and share
            // therefore see models loaded after these listeners were bound, and return null while
            // a model is still absent. The ground-insights card and the current-form card both
            // read groundLastMatchesModel.
            listOf(
                SectionConfig(
                    mBinding.includeGroundInsights.headerView,
                    mBinding.includeGroundInsights.cardView
                ) { groundLastMatchesModel?.graphConfig },
                SectionConfig(
                    mBinding.includeCurrentForm.headerView,
                    mBinding.includeCurrentForm.cardRecyclerView
                ) { groundLastMatchesModel?.graphConfig },
                SectionConfig(
                    mBinding.includeWinningRatio.headerView,
                    mBinding.includeWinningRatio.cardPieChart
                ) { groundWinningRatioModel?.graphConfig },
                SectionConfig(
                    mBinding.includeBoundaries.headerView,
                    mBinding.includeBoundaries.cardRecyclerView
                ) { groundBoundariesModel?.graphConfig },
                SectionConfig(
                    mBinding.includeTypesOfWicket.headerView,
                    mBinding.includeTypesOfWicket.cardPieChart
                ) { groundTypesOfWicketModel?.graphConfig },
                SectionConfig(
                    mBinding.includeSpinVsPace.headerView,
                    mBinding.includeSpinVsPace.cardRecyclerView
                ) { groundSpinVsPaceModel?.graphConfig },
                SectionConfig(
                    mBinding.includeScores.headerView,
                    mBinding.includeScores.cardRecyclerView
                ) { scoreOnGround?.graphConfig },
                SectionConfig(
                    mBinding.includeHighlights.headerView,
                    mBinding.includeHighlights.cardRecyclerView
                ) { highlights?.graphConfig },
                SectionConfig(
                    mBinding.includeExtras.headerView,
                    mBinding.includeExtras.cardPieChart
                ) { teamExtraGivenModel?.graphConfig },
            ).forEach { section ->
                setupInfoClickListener(section.headerView) {
                    // This is null while the section's model is not loaded yet.
                    section.configProvider()?.helpText
                }
                setupVideoClickListener(section.headerView) {
                    section.configProvider()?.helpVideo
                }

                setupShareClickListener(
                    headerView = section.headerView,
                    cardView = section.cardView,
                    getGraphConfig = { section.configProvider() }
                )

            }

            mBinding.includeTypesOfWicket.headerView.filterView().setOnClickListener {
                // Non-pro users get the locked-privilege prompt and no dialog is opened.
                if (!isProUser()) {
                    onLockedPrivilegeClick()
                } else {
                    // This rebuilds the filter list first so that the bundle below carries the
                    // current options.
                    setTypeOfRunsFilterTypes()
                    val newFragment = FilterDialogFragmentKt.newInstance()
                    newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                    val fBundle = Bundle()
                    fBundle.putString("dialog_title", getString(R.string.type_of_wicket))
                    // FILTER_TYPE_OF_WICKETS is lateinit, so reading it before assignment throws
                    // UninitializedPropertyAccessException.
                    fBundle.putString("filterType", FILTER_TYPE_OF_WICKETS)
                    fBundle.putParcelableArrayList("filter_data", typeOfRunsFilterTypes as ArrayList<out Parcelable>)
                    // The !! requires the selected wicket filter to be set before the pro filter
                    // button is tapped. Otherwise the click throws NullPointerException.
                    fBundle.putInt("selectedFilter", selectedFilterTypesOfWickets!!)
                    fBundle.putString("filterExtraNote", getString(R.string.info_msg_for_lhb_rhb))
                    newFragment.arguments = fBundle
                    newFragment.isCancelable = true
                    newFragment.show(childFragmentManager, "fragment_alert")

                    //track filter dialog open event
                    insightsCardActionEvent(mBinding.includeTypesOfWicket.headerView.titleView(), "filter")
                }
            }

            mBinding.includeGroundInsights.imgGroundInsightsLocation.setOnClickListener {
                try {
                    // Locale.ENGLISH keeps '.' as the decimal mark whatever the device locale, so
                    // the geo URI stays parseable. %f gives six decimals, e.g. 23.0225 becomes
                    // "23.022500", for both the map centre and the query pin. z=17 is the zoom
                    // level. The ground name is appended to the pattern as the pin label.
                    val uri = String.format(
                        Locale.ENGLISH,
                        "geo:%f,%f?z=17&q=%f,%f(" + groundInsightsData?.graphData?.groundName + ")",
                        groundInsightsData?.graphData?.groundLatitude,
                        groundInsightsData?.graphData?.groundLongitude,
                        groundInsightsData?.graphData?.groundLatitude,
                        groundInsightsData?.graphData?.groundLongitude
                    )

                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(uri)
                    )
                    // This pins the intent to the Google Maps activity. If that app is missing,
                    // startActivity throws ActivityNotFoundException, the catch below swallows it,
                    // and the tap does nothing.
                    intent.setClassName(
                        "com.google.android.apps.maps",
                        "com.google.android.maps.MapsActivity"
                    );
                    startActivity(intent);
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            mBinding.includeGroundInsights.spinnerBallType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Changing either spinner reloads the overall ground stats. Spinner also calls
                    // onItemSelected for its initial selection after layout, so this fires once
                    // without user input.
                    getGroundOverAllStats()

                }
                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }

            mBinding.includeGroundInsights.spinnerMatchOvers.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    getGroundOverAllStats()

                }
                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }


        }
    }
}
