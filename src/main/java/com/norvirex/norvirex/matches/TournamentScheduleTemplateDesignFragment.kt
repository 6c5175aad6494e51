/*
 * Lets the user pick a schedule banner template for one tournament and builds the pages of matches
 * that the banner dialog shows. onViewCreated reads the arguments and starts two independent
 * requests: one loads the template list into the recycler, the other loads the schedule and filter
 * data into scheduleMatchListApi. Tapping a template resets mainAdapterList and dispatches on
 * selectedTypeId. The handler filters the schedule either directly, when there is a single choice,
 * or through a bottom sheet, and splits the result into pages of maxSize matches before opening
 * the dialog. maxSize stays null until the first layout pass, and paging then falls back to 5.
 */
package com.norvirex.norvirex.matches

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentSquadBannerDesignSelectionBinding
import com.norvirex.norvirex.model.OptionListModel
import com.norvirex.norvirex.model.ScheduleMatchesListModel
import com.norvirex.norvirex.model.TournamentScheduleBannerAdapterModel
import com.norvirex.norvirex.model.TournamentScheduleMatchesData
import com.norvirex.norvirex.model.TournamentScheduleTemplateDataModel
import com.norvirex.norvirex.model.TournamentScheduleTemplateModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.volokh.danylo.visibility_utils.utils.Logger as VisibilityLogger
import org.json.JSONException

class TournamentScheduleTemplateDesignFragment : Fragment() {

    lateinit var binding: FragmentSquadBannerDesignSelectionBinding
    private lateinit var templatesAdapter: TournamentScheduleBannerDesignAdapter
    /**
     * Parsed template response; supplies the recycler items and the share message passed to the
     * dialog.
     */
    var templateConfigData: TournamentScheduleTemplateModel? = null
    /**
     * Parsed schedule response; every filter and banner model reads from it, so taps made before
     * it arrives produce empty pages or the no-group error.
     */
    var scheduleMatchListApi: TournamentScheduleMatchesData? = null
    /**
     * Pages handed to the dialog; null until the first template tap, and replaced on each tap.
     */
    var mainAdapterList: ArrayList<TournamentScheduleBannerAdapterModel>? = null
    var selectedTemplateConfig: TournamentScheduleTemplateDataModel? = null
    private var tournamentId: Int? = null
    /**
     * Comes from the arguments; selects the filter branch and is sent with the template request.
     */
    private var selectedTypeId: Int = 0
    private var selectedBannerName = ""
    /**
     * Matches per banner page, set once from the measured root height.
     */
    var maxSize: Int? = null

    /**
     * Called only after the template response is parsed; a missing template list gives an empty
     * recycler.
     */
    private fun setUpRecyclerVIew() {
        val templates = templateConfigData?.bannerTemplates ?: ArrayList()
        templatesAdapter = TournamentScheduleBannerDesignAdapter(
            R.layout.raw_squad_banner_design_selection,
            templates
        )
        binding.rvDesignSelection.layoutManager = GridLayoutManager(requireContext(), 1)
        binding.rvDesignSelection.adapter = templatesAdapter

        // Each tap rebuilds the pages from scratch for the tapped template.
        binding.rvDesignSelection.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                // A fresh list keeps pages from an earlier tap out of the new dialog.
                mainAdapterList = ArrayList()
                selectedTemplateConfig =
                    templatesAdapter.getItem(position) as TournamentScheduleTemplateDataModel?
                manageTypeWiseData()
            }
        })

        // One-shot listener, removed on its first call, so maxSize reflects the first measured
        // height only.
        binding.root.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.root.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                val getWidthrv_total_dp = Utils.pixel2Dp(requireContext(), binding.root.height)
                VisibilityLogger.d("Total Height ", "rv_total --->$getWidthrv_total_dp")
                // Matches per banner page depend on the available height in dp
                val heightDp = getWidthrv_total_dp.toInt()
                // The dp height is truncated to an Int first; for example 449 gives 3, 450 and 550
                // give 4, 551 to 710 give 5, and 711 or more gives 6.
                maxSize = when {
                    heightDp < 450 -> 3
                    heightDp in 450..550 -> 4
                    heightDp in 551..710 -> 5
                    else -> 6
                }
            }
        })
    }

    /**
     * Values other than 1 to 4 do nothing, so no dialog opens.
     */
    fun manageTypeWiseData() {
        when (selectedTypeId) {
            1 -> {
                handleOverallSchedule()
            }

            2 -> {
                handleGroupSelection()
            }

            3 -> {
                handleDateSelection()
            }

            4 -> {
                handleTeamSelection()
            }

            else -> Unit
        }
    }

    /**
     * The whole schedule becomes the pages, titled with the banner name from the arguments.
     */
    fun handleOverallSchedule() {
        addToMainAdapterList(
            selectedBannerName,
            ArrayList(scheduleMatchListApi?.schedule ?: ArrayList())
        )
        openDialog()
    }

    /**
     * An empty group list shows an error bar; several groups go to a bottom sheet keyed by group
     * id; exactly one group is filtered directly.
     */
    fun handleGroupSelection() {
        val groups = scheduleMatchListApi?.filter?.groups ?: ArrayList()
        if (groups.isEmpty()) {
            showBottomErrorBar(requireActivity(), getString(R.string.err_tournament_has_no_group))
            return
        }
        if (groups.size > 1) {
            val optionList: ArrayList<OptionListModel> = groups.mapTo(ArrayList()) {
                OptionListModel(
                    id = it.tournamentGroupId,
                    title = it.tournamentGroupName
                )
            }
            openBottomSheet(optionList, getString(R.string.question_for_group_wise_banner))
        } else {
            // A null group id becomes 0, which then matches only matches whose group id is 0.
            val userSelectTypeId = groups[0].tournamentGroupId ?: 0
            addToMainAdapterList(
                groups[0].tournamentGroupName ?: "",
                ArrayList(filterMatchesByGroup(userSelectTypeId))
            )
            openDialog()
        }
    }

    /**
     * Matches with a null group id are never included.
     */
    fun filterMatchesByGroup(userSelectTypeId: Int): ArrayList<ScheduleMatchesListModel> {
        return ArrayList(scheduleMatchListApi?.schedule?.filter {
            it.tournamentGroupId?.let { id ->
                id == userSelectTypeId
            } ?: false
        } ?: emptyList())
    }

    /**
     * Unlike the group branch, an empty date list returns silently, without an error bar.
     */
    fun handleDateSelection() {
        val dates = scheduleMatchListApi?.filter?.dates ?: ArrayList()
        if (dates.isNotEmpty()) {
            if (dates.size > 1) {
                val optionList = ArrayList<OptionListModel>()
                for ((index, value) in dates.withIndex()) {
                    val formattedTitle = Utils.changeDateformate(value, "yyyy-MM-dd", "dd MMM yyyy, EEE")
                    // The option id is the list index, not the date; the date travels in the title
                    // as "dd MMM yyyy, EEE", which the bottom sheet callback filters by.
                    optionList.add(OptionListModel(index, formattedTitle))
                }
                openBottomSheet(optionList, getString(R.string.question_for_date_wise_banner))
            } else {
                val inputDate = dates[0]
                val title = Utils.changeDateformate(inputDate, "yyyy-MM-dd", "dd MMM yyyy, EEE")
                // Filtering goes by the formatted day string because filterMatchesByDate compares
                // strings in that same pattern.
                val filteredMatches = filterMatchesByDate(title)
                // The banner title uses a longer pattern than the filter key.
                val bannerTitle = Utils.changeDateformate(inputDate, "yyyy-MM-dd", "EEEE, dd MMMM")
                addToMainAdapterList(bannerTitle, filteredMatches)
                openDialog()
            }
        }
    }

    /**
     * Each match's date-time is reformatted to the display pattern and compared as text, so all
     * matches on the same calendar day are kept regardless of time.
     */
    fun filterMatchesByDate(title: String): ArrayList<ScheduleMatchesListModel> {
        return ArrayList(scheduleMatchListApi?.schedule?.filter {
            val formattedDateTime = Utils.changeDateformate(it.matchDateTime, "yyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy, EEE")
            formattedDateTime == title
        } ?: emptyList())
    }

    /**
     * Mirrors the group branch, but an empty team list does nothing.
     */
    fun handleTeamSelection() {
        val teams = scheduleMatchListApi?.filter?.teams ?: ArrayList()
        if (teams.isNotEmpty()) {
            if (teams.size > 1) {
                val optionList = ArrayList<OptionListModel>()
                for (data in teams) {
                    optionList.add(OptionListModel(data.teamId, data.teamName))
                }
                openBottomSheet(optionList, getString(R.string.question_for_team_wise_banner))
            } else {
                // A null team id becomes 0 before filtering.
                val userSelectTypeId = teams[0].teamId ?: 0
                val filteredMatches = filterMatchesByTeam(userSelectTypeId)
                addToMainAdapterList(teams[0].teamName ?: "", filteredMatches)
                openDialog()
            }
        }
    }

    /**
     * A match is kept when the team plays on either side.
     */
    fun filterMatchesByTeam(userSelectTypeId: Int): ArrayList<ScheduleMatchesListModel> {
        return ArrayList(scheduleMatchListApi?.schedule?.filter {
            it.teamAId == userSelectTypeId || it.teamBId == userSelectTypeId
        } ?: emptyList())
    }

    /**
     * Splits matches into pages of maxSize, or 5 before layout. With maxSize 4, three matches give
     * one page, and ten give pages of 4, 4 and 2, all with the same title. An empty list still
     * adds one page with no matches.
     */
    fun addToMainAdapterList(title: String, filteredMatches: ArrayList<ScheduleMatchesListModel>) {
        if (filteredMatches.size < (maxSize ?: 5)) {
            mainAdapterList?.add(createBannerModel(title, filteredMatches))
        } else {
            val chunked = filteredMatches.chunked((maxSize ?: 5))
            for (chunk in chunked) {
                mainAdapterList?.add(createBannerModel(title, ArrayList(chunk)))
            }
        }
    }

    /**
     * Tournament fields fall back to 0 or an empty string when the schedule response is absent.
     */
    fun createBannerModel(title: String, filteredMatches: ArrayList<ScheduleMatchesListModel>): TournamentScheduleBannerAdapterModel {
        return TournamentScheduleBannerAdapterModel(
            title = title,
            tournamentId = scheduleMatchListApi?.tournamentId ?: 0,
            tournamentName = scheduleMatchListApi?.tournamentName ?: "",
            tournamentLogo = scheduleMatchListApi?.tournamentLogo ?: "",
            schedule = filteredMatches
        )
    }

    /**
     * Sends the device id, the access token and tournamentId, or 0 when it is null; an error
     * response is only logged.
     */
    fun getScheduleMatchesData() {
        val dialog = Utils.showProgress(requireActivity(), true)

        val call = NorviRex.apiClient.getScheduleMatchesData(Utils.udid(requireActivity()), NorviRex.getApp().accessToken, tournamentId ?: 0)

        ApiCallManager.enqueue("get-schedule-match-data", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (errorResponse != null) {
                    Logger.d("get-schedule-match-data err $errorResponse")
                } else {
                    // A success is treated as having a non-null JsonObject payload.
                    val data: JsonObject = response!!.data as JsonObject
                    Logger.d("JSON $data")
                    try {
                        scheduleMatchListApi = Gson().fromJson(data, TournamentScheduleMatchesData::class.java)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * The request is keyed by selectedTypeId, so the arguments must be read before this call.
     */
    fun getTournamentTemplateConfig() {
        val dialog = Utils.showProgress(requireActivity(), true)

        val call = NorviRex.apiClient.getTournamentScheduleTemplatesConfig(Utils.udid(requireActivity()), NorviRex.getApp().accessToken, selectedTypeId)

        ApiCallManager.enqueue("get-tournament-schedule-templates", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                // setUpRecyclerVIew touches binding and requireContext, so the callback stops if
                // the fragment was detached or its view destroyed while the request ran.
                if (!isAdded || view == null) return
                if (errorResponse != null) {
                    Logger.d("get-tournament-schedule-templates err $errorResponse")
                } else {
                    val data: JsonObject = response!!.data as JsonObject
                    Logger.d("JSON $data")

                    try {
                        templateConfigData = Gson().fromJson(data, TournamentScheduleTemplateModel::class.java)
                        setUpRecyclerVIew()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * The callback keeps only the options marked selected and appends pages for each of them in
     * list order. It opens the dialog once, after all selections are processed. If nothing is
     * selected, the dialog is not opened.
     */
    fun openBottomSheet(optionList: ArrayList<OptionListModel>, bottomSheetTitle: String) {
        with(
            TournamentBannerSelectionBottomSheetFragment.newInstance(
                optionList,
                bottomSheetTitle,
                selectedTypeId
            ) { result ->
                val selectedOption = arrayListOf<OptionListModel>()

                for (model in result) {
                    if (model.isSelected) {
                        selectedOption.add(model)
                    }
                }
                if (selectedOption.isNotEmpty()) {
                    for (model in selectedOption) {
                        val filteredMatches = when (selectedTypeId) {
                            2 -> filterMatchesByGroup(model.id ?: 0)
                            // For dates the option title already holds the "dd MMM yyyy, EEE" key
                            // built in handleDateSelection.
                            3 -> filterMatchesByDate(model.title ?: "")
                            4 -> filterMatchesByTeam(model.id ?: 0)
                            else -> ArrayList()
                        }
                        // Date titles are converted from the option pattern to the banner pattern;
                        // group and team titles are used as given.
                        val title = if (selectedTypeId == 3) Utils.changeDateformate(model.title
                            ?: "", "dd MMM yyyy, EEE", "EEEE, dd MMMM") else model.title ?: ""
                        addToMainAdapterList(title, filteredMatches)
                    }
                    openDialog()
                }
            }) {
            // Shown on the child manager so the sheet is tied to this fragment.
            show(this@TournamentScheduleTemplateDesignFragment.childFragmentManager, "")
        }
    }

    /**
     * Passes the accumulated pages with the tapped template, the type, the banner name and the
     * share message.
     */
    fun openDialog() {
        TournamentScheduleBannerDialogFragmentKt.newInstance(
            "Tournament Schedule Banner Nudge",
            templateConfigData?.shareMessage ?: "",
            mainAdapterList ?: ArrayList(),
            selectedTypeId,
            selectedBannerName,
            selectedTemplateConfig,
            tournamentId ?: 0
        ).show(childFragmentManager, "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSquadBannerDesignSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().title = getString(R.string.title_select_design)
        // Bundle.getInt returns 0 when the key is missing; tournamentId is null only when there
        // are no arguments.
        tournamentId = arguments?.getInt("tournament_id")
        selectedTypeId = arguments?.getInt("extra_tournament_banner_id") ?: 0
        selectedBannerName = arguments?.getString("extra_tournament_banner_name") ?: ""
        // Both requests start after the arguments are read, because they use selectedTypeId and
        // tournamentId.
        getTournamentTemplateConfig()
        getScheduleMatchesData()
    }
}
