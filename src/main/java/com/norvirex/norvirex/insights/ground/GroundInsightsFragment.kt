package com.norvirex.norvirex.insights.ground

import android.graphics.Typeface
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.databinding.FragmentGroundInsightsBinding
import com.norvirex.norvirex.insights.adapter.HighlightsMultiPartAdapter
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
import com.norvirex.norvirex.model.Team
import com.google.gson.Gson
import java.util.ArrayList

class GroundInsightsFragment : Fragment(), Tooltip.Callback, InsightsFilter {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so view code
     * must run only after the binding is set.
     */
    lateinit var binding: FragmentGroundInsightsBinding
    private lateinit var gson: Gson
    private var matchIds: String? = null
    private var matchOvers: String? = null
    private var ballTypes: String? = null
    /**
     * Starts at -1 rather than null, so a null check alone does not show whether a ground id was
     * set; both null and -1 need handling.
     */
    private var groundId: Int? = -1
    private var infoView: SquaredImageView? = null
    /**
     * These three share fields are lateinit as well; reading any of them before assignment throws.
     */
    private lateinit var shareContentType: String
    private lateinit var shareText: String
    private lateinit var shareView: View
    private val FILTER_TYPE_OF_WICKETS = "filterTypesOfWickets"
    private var isShareOrSave: Boolean? = false
    private var selectedFilterTypesOfWickets: Int? = 0
    private var typeOfRunsFilterTypes: ArrayList<Any>? = null
    var highlightsData: List<Any>? = null
    var highlightsMultiPartAdapter: HighlightsMultiPartAdapter? = null
    var highlights: Highlights? = null
    var team: Team? = null
    private var scoreOnGround: ScoreOnGround? = null
    var scoreOnGroundAdapter: ScoreOnGroundAdapter? = null
    private var groundInsightsData: GroundInsightsModel? = null
    var groundWinningRatioModel: GroundWinningRatioModel? = null
    private var groundLastMatchesModel: GroundLastMatchesModel? = null
    var groundTypesOfWicketModel: GroundTypesOfWicketModel? = null
    private var groundSpinVsPaceModel: GroundSpinVsPaceModel? = null
    private var groundBoundariesModel: GroundBoundariesModel? = null
    private var teamExtraGivenModel: TeamExtraGivenModel? = null

    var tfRegular: Typeface? = null
    lateinit var handler: Handler
    private var startTime: Long = 0
    /**
     * Keys may be null; mutableMapOf keeps insertion order. The map lives per fragment instance,
     * so a new instance starts empty.
     */
    private val apiCalledFlags = mutableMapOf<Any?, Any>()
}
