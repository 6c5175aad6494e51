/*
 * Shows a tournament's officials of one type in a three-column grid, lets the user add or remove
 * them, and in selection mode returns a picked official to the calling activity. onViewCreated
 * reads the type and tournament from the fragment arguments and the activity intent, fetches the
 * list, then wires the click handlers. Fetched officials fill tournamentOfficials, which
 * setOfficialsData prefixes with an "add new" entry and hands to a new adapter. Adding goes
 * through a search screen whose result either appends the official locally or, when it comes back
 * with from_add false, registers it on the server first. The empty view replaces the grid whenever
 * the list ends up empty or the fetch fails, and onStop cancels the fetch and removal calls by
 * their tags.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.aminography.primedatepicker.utils.gone
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.EcosystemListingActivityKt
import com.norvirex.norvirex.databinding.FragmentReviewsBinding
import com.norvirex.norvirex.model.MatchOfficials
import com.norvirex.norvirex.search.SearchLiveStreamerActivity
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException

class TournamentOfficialsFragmentKt : Fragment() {
    /**
     * Nulled in onDestroyView, so every access goes through ?. and becomes a no-op once the view
     * is gone.
     */
    var binding: FragmentReviewsBinding?=null
    /**
     * Read from the activity intent's "tournament_id" in initData; stays 0 when that extra is
     * absent and is sent as-is in both the fetch and the create request.
     */
    var tournamentId = 0
    /**
     * True when the host activity was opened to pick an official; taps and successful adds then
     * set a result and finish the activity instead of staying on the list.
     */
    var isSelectOfficial = false
    /**
     * Taken from the activity intent's "scorerId" extra and passed to the adapter as a string in
     * setOfficialsData.
     */
    var creatorId = 0
    /**
     * Backing list for the grid; index 0 holds the "add new" placeholder whenever setOfficialsData
     * inserted it, so positions from the adapter index straight into this list.
     */
    val tournamentOfficials: ArrayList<MatchOfficials> = ArrayList()
    internal var tournamentOfficialAdapterKt: TournamentOfficialAdapterKt? = null
    /**
     * Official type from the "official_type" argument; -1 until initData runs, and it picks
     * labels, images, analytics names and the type sent to the server.
     */
    internal var serviceType = -1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentReviewsBinding.inflate(inflater, container, false)
        return binding?.root
    }
    private fun bindWidgetEventHandler() {
        // btnWriteReview stays hidden but is kept as the single click target that the placeholder
        // item and the empty view's action button trigger via callOnClick.
        binding?.btnWriteReview?.visibility = View.GONE
        binding?.btnWriteReview?.setOnClickListener {
            val i = Intent(activity, SearchLiveStreamerActivity::class.java)
            i.putExtra("official_type", serviceType)
            i.putExtra("tournament_id", tournamentId)
            // The association id is forwarded only when the host activity's intent has it, so the
            // search screen gets -1 never by default but simply no extra.
            if (activity != null && requireActivity().intent.hasExtra("association_id")) {
                i.putExtra(
                    "association_id",
                    activity?.intent?.getIntExtra("association_id", -1)
                )
            }
            // The result arrives in onActivityResult under REQ_SEARCH_LIVE_STREAMER.
            startActivityForResult(i, REQ_SEARCH_LIVE_STREAMER)
            Utils.activityChangeAnimationSlide(activity, true)
        }
        binding?.viewEmpty?.btnAction?.setOnClickListener {
            // Opens the search screen first, then logs an analytics event for the type; types 1, 2
            // and 3 have event names, any other type yields an empty name and no event is logged.
            binding?.btnWriteReview?.callOnClick()
            val params = if (serviceType == 1)
                "add_umpire_button_click"
            else if (serviceType == 2)
                "add_scorer_button_click"
            else if (serviceType == 3)
                "add_commentators_button_click"
            else
                ""
            // Logging failures are caught so that a problem in analytics cannot undo the
            // navigation that already started.
            try {
                if (!Utils.isEmptyString(params))
                    FirebaseHelper.getInstance(activity).logEvent(params)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Opens the ecosystem listing screen; this button is hidden in selection mode by
        // emptyViewVisibility.
        binding?.viewEmpty?.btnActionSecondary?.setOnClickListener {
            startActivity(Intent(activity, EcosystemListingActivityKt::class.java))
            Utils.activityChangeAnimationSlide(activity, true)
        }

        binding?.rvReviews?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)
                // Only taps on the row's btnDelete view lead anywhere; other child views fall
                // through the when and do nothing.
                when (view!!.id) {
                    R.id.btnDelete -> deleteTeamConfirmation(adapter!!.data[position] as MatchOfficials,position)

                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The first item is the "add new" placeholder
                if (position == 0)
                    binding?.btnWriteReview?.callOnClick()
               else if (isSelectOfficial) {
                    val i = Intent()
                    i.putExtra("selected_official", adapter.data[position] as MatchOfficials)
                    i.putExtra("from_add", false)
                    i.putExtra("official_type", serviceType)

                    if (activity!!.intent.hasExtra("position"))
                        i.putExtra("position", activity?.intent?.getIntExtra("position", 0))
                    if (activity!!.intent.hasExtra("match_official_id"))
                        i.putExtra(
                            "match_official_id",
                            activity?.intent?.getIntExtra("match_official_id", 0)
                        )

                    activity?.setResult(RESULT_OK, i)
                    activity?.finish()
                    Utils.activityChangeAnimationSlide(activity, false)
                }
            }
        })
    }

    private fun emptyViewVisibility(isVisible: Boolean, msg: String?) {

        // The message strings and requireActivity below need an attached fragment, so late
        // callbacks after detach stop here.
        if (!isAdded) {
            return
        }

        if (isVisible) {
            binding?.viewEmpty?.root?.visibility = View.VISIBLE
            binding?.scrollViewViewEmpty?.visibility = View.VISIBLE
            binding?.viewData?.visibility = View.GONE
            binding?.viewEmpty?.ivImage?.visibility = View.VISIBLE
            binding?.viewEmpty?.btnAction?.visibility = View.VISIBLE
            binding?.viewEmpty?.btnActionSecondary?.visibility =
                if (isSelectOfficial || "0".equals("1", true)) View.GONE else View.VISIBLE
            binding?.viewEmpty?.btnActionSecondary?.setBackgroundResource(R.drawable.ripple_btn_from_gallary_corner)
            binding?.viewEmpty?.btnActionSecondary?.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.grayscale80
                )
            )
            binding?.btnWriteReview?.visibility = View.GONE
            // Labels and the image follow serviceType: 1, 2, 3 and 7 each get their own text and
            // picture, anything else a generic "add"/"Find" fallback.
            binding?.viewEmpty?.btnAction?.text =
                if (serviceType == 1) getString(R.string.title_add_umpire) else if (serviceType == 2) getString(
                    R.string.add_scorer
                ) else if (serviceType == 3) getString(R.string.title_add_commentator) else if (serviceType == 7) getString(
                    R.string.add_live_streamer
                ) else getString(R.string.btn_title_add)

            binding?.viewEmpty?.btnActionSecondary?.text =
                if (serviceType == 1) getString(R.string.find_umpire) else if (serviceType == 2) getString(
                    R.string.find_scorer
                ) else if (serviceType == 3) getString(R.string.find_commentator) else if (serviceType == 7) getString(
                    R.string.find_live_streamer
                ) else "Find"

            if (serviceType == 1) {
                binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.ic_umpire_blank_stat)
            } else if (serviceType == 2) {
                binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.rating_blankstate)
            } else if (serviceType == 3) {
                binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.ic_commentator_blank_stat)
            } else if (serviceType == 7) {
                binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.ic_live_streamer_blankstate)
            } else {
                binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.rating_blankstate)
            }
            binding?.viewEmpty?.tvTitle?.text = getString(R.string.its_empty_in_here)

            binding?.viewEmpty?.tvDetail?.text = msg

            // In selection mode an empty list immediately opens the search screen, e.g. picking an
            // umpire for a tournament with none goes straight to search without showing the empty
            // state.
            if (isSelectOfficial)
                binding?.viewEmpty?.btnAction?.callOnClick()
        } else {
            binding?.viewEmpty?.root?.visibility = View.GONE
            binding?.scrollViewViewEmpty?.visibility = View.GONE
            binding?.viewData?.visibility = View.VISIBLE
        }
    }

    private fun initData() {
        binding?.cardWriteReview?.gone()
        // Reads the intent before the first request because getTournamentOfficial uses
        // tournamentId and serviceType, which is why onViewCreated calls this first.
        if (requireActivity().intent.hasExtra("tournament_id"))
            tournamentId = requireActivity().intent.extras!!.getInt("tournament_id")
        if (requireActivity().intent.hasExtra("scorerId"))
            creatorId = requireActivity().intent.extras?.get("scorerId") as Int

        // The type comes from the fragment arguments set by newInstance, not from the activity
        // intent, so several instances in one activity can each show a different type.
        if (arguments != null && arguments!!.containsKey("official_type")) {
            serviceType = requireArguments().getInt("official_type")
        }
        if (requireActivity().intent.hasExtra("extra_select_tournament"))
            isSelectOfficial = requireActivity().intent.getBooleanExtra("extra_select_tournament", false)

        // Three columns in a vertical staggered grid; the "add new" placeholder occupies the first
        // cell.
        val layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        binding?.rvReviews?.layoutManager = layoutManager
        binding?.btnWriteReview?.text =
            if (serviceType == 1) getString(R.string.title_add_umpire) else if (serviceType == 2) getString(
                R.string.add_scorer
            ) else if (serviceType == 3) getString(R.string.title_add_commentator) else getString(
                R.string.btn_title_add
            )
    }

    /**
     * Registers a searched official on the server for this tournament; it returns at once when
     * matchOfficialID is non-zero, and the request uses the fragment's serviceType with
     * tournament_official_id -1.
     */
    private fun setOfficial(tMatchOfficials: MatchOfficials, type: Int, pos: Int, matchOfficialID: Int) {
        if (matchOfficialID != 0)
            return
        val jsonObject = JsonObject()
        jsonObject.addProperty("tournament_id", tournamentId)
        jsonObject.addProperty("type", serviceType)
        jsonObject.addProperty("service_user_id", tMatchOfficials.serviceId)
        jsonObject.addProperty("tournament_official_id", -1)
        val dialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue(
            "create_official", NorviRex.apiClient.setTournamentMatchOfficial(
                Utils.udid(activity), NorviRex.getApp().accessToken, jsonObject
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }

                    // The progress dialog is dismissed only after the isAdded check, before either
                    // the error or success branch runs.
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        Logger.d("err $err")
                        activity?.showBottomErrorBar(err.getMessage())

                        return
                    } else {

                        // Each object in the returned array is appended to the existing list, so
                        // nothing already shown is cleared.
                        val jsonArrayMatchOfficials = response?.jsonArray
                        Logger.d("JSON SET OFFICIAL $jsonArrayMatchOfficials")

                        try {

                            if (jsonArrayMatchOfficials != null && jsonArrayMatchOfficials.length() > 0) {
                                val len = jsonArrayMatchOfficials.length()

                                for (i in 0 until len) {
                                    val matchOfficials = MatchOfficials(jsonArrayMatchOfficials.optJSONObject(i))
                                    tournamentOfficials.add(matchOfficials)

                                }
                            }

                            // The first add on an empty screen has no adapter yet, so
                            // setOfficialsData builds one and inserts the placeholder; later adds
                            // only refresh the existing adapter.
                            if (tournamentOfficialAdapterKt == null)
                                setOfficialsData()
                            else
                                tournamentOfficialAdapterKt?.notifyDataSetChanged()

                        } catch (je: JSONException) {
                            je.printStackTrace()

                        }

                        // In selection mode the official passed in, not the parsed server
                        // response, is returned to the caller, with the same extras as a tap in
                        // the list.
                        if (isSelectOfficial) {
                            val i = Intent()
                            i.putExtra("selected_official", tMatchOfficials)
                            i.putExtra("from_add", false)
                            i.putExtra("official_type", serviceType)

                            if (activity!!.intent.hasExtra("position"))
                                i.putExtra("position", activity?.intent?.getIntExtra("position", 0))
                            if (activity!!.intent.hasExtra("match_official_id"))
                                i.putExtra(
                                    "match_official_id",
                                    activity?.intent?.getIntExtra("match_official_id", 0)
                                )

                            activity?.setResult(RESULT_OK, i)
                            activity?.finish()
                            Utils.activityChangeAnimationSlide(activity, false)
                        }
                    }
                }
            })
    }

    /**
     * Asks for confirmation before removing; the message is formatted with the official's name and
     * only a click on the dialog's btnAction view starts the removal.
     */
    fun deleteTeamConfirmation(tMatchOfficials: MatchOfficials?, pos: Int) {

        val confirmListener = View.OnClickListener { v ->
            when (v.id) {
                R.id.btnAction -> removeOfficial(tMatchOfficials,pos)

            }
        }

        Utils.showAlertNew(activity,
            getString(R.string.remove),
            getString(R.string.remove_city_confirmation, tMatchOfficials?.name),
            "", true, 1, getString(R.string.btn_remove),
            getString(R.string.btn_cancel), confirmListener, false)
    }

    /**
     * Replaces the whole list with the server's officials for tournamentId and serviceType, then
     * rebuilds the grid through setOfficialsData.
     */
    fun getTournamentOfficial() {

        val progressDialog = Utils.showProgress(activity, true)

        ApiCallManager.enqueue(
            "getTournamentOfficials", NorviRex.apiClient.getTournamentOfficials(
                Utils.udid(activity), NorviRex.getApp().accessToken,
                tournamentId, serviceType,Utils.getAppGuideLanguage(activity)), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded)
                        return

                    if (err != null) {
                        Utils.hideProgress(progressDialog)
                        Logger.d("err $err")
                        val msg = err.getMessage()
                        // A failed fetch shows the empty view with the server's message instead of
                        // the grid.
                        emptyViewVisibility(true, msg)
                        return
                    } else {
                        Utils.hideProgress(progressDialog)
                        val matchOfficials = response!!.jsonArray
                        Logger.d("getTournamentOfficials " + response.jsonArray)

                        try {

                            // Clearing first means a repeated fetch replaces the list instead of
                            // appending duplicates.
                            tournamentOfficials.clear()
                            // The response array is re-parsed from its string form; any entry that
                            // is not an object gives optJSONObject null, which is passed to
                            // MatchOfficials as is.
                            val jsonArrayMatchOfficials = JSONArray(matchOfficials.toString())
                            if (jsonArrayMatchOfficials.length() > 0) {
                                val len = jsonArrayMatchOfficials.length()

                                for (i in 0 until len) {
                                    val tMatchOfficials = MatchOfficials(jsonArrayMatchOfficials.optJSONObject(i))
                                    tournamentOfficials.add(tMatchOfficials)
                                }
                            }
                            setOfficialsData()
                        } catch (je: JSONException) {
                            je.printStackTrace()
                        }
                    }
                }
            })
    }
    /**
     * Deletes the official on the server by its tournamentOfficialId, then drops the same index
     * from the local list once the call succeeds.
     */
    fun removeOfficial(tournamentData: MatchOfficials?, positionP: Int) {

        if (tournamentData == null)
            return

        val call = NorviRex.apiClient.removeOfficialFromTournament(
            Utils.udid(activity), NorviRex.getApp().accessToken, tournamentData.tournamentOfficialId
        )

        val dialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("removeOfficialFromTournament", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {


                if (err != null) {
                    Logger.d("err $err")
                    activity?.showBottomErrorBar(err.getMessage())

                    Utils.hideProgress(dialog)
                    return
                }

                Logger.d("removeOfficialFromTournament " + response?.jsonObject)
                if (tournamentOfficialAdapterKt != null) {
                    // The size check skips the local removal when positionP is out of range; e.g.
                    // with [placeholder, A] deleting A at 1 leaves size 1.
                    if(tournamentOfficials.size > positionP) {
                        tournamentOfficials.removeAt(positionP)
                        tournamentOfficialAdapterKt!!.notifyDataSetChanged()
                    }
                }

                // Because the placeholder counts toward the size, the empty view appears here only
                // when no placeholder is in the list.
                if(tournamentOfficials.size==0){
                    val msg = getString(R.string.no_data)
                    emptyViewVisibility(true, msg)
                }

                Utils.hideProgress(dialog)

            }
        })
    }

    /**
     * Builds a fresh adapter over tournamentOfficials each call; e.g. two fetched officials become
     * three entries with "add new" at index 0, while an empty list or a guest with no officials
     * shows the empty view instead.
     */
    fun setOfficialsData() {
        // Leading placeholder item that acts as the add button
        if (!NorviRex.getApp().isGuestUser &&  tournamentOfficials.size > 0) {
            val tMatchOfficials = MatchOfficials()
            tMatchOfficials.name = getString(R.string.add_new)
            tMatchOfficials.profilePhoto = ""

            tournamentOfficials.add(0,tMatchOfficials)

        }


        if(tournamentOfficials.size==0) {
            val msg = getString(R.string.no_data)
            emptyViewVisibility(true, msg)
            return
        }

        emptyViewVisibility(false, "")
        tournamentOfficialAdapterKt = TournamentOfficialAdapterKt(
            R.layout.raw_team_data_grid_activity,
            tournamentOfficials,
            requireActivity(),
            true
        )
        // The adapter receives the creator id and the logged-in user's id as strings.
        tournamentOfficialAdapterKt!!.creatorId = creatorId.toString()
        tournamentOfficialAdapterKt!!.loginUserId = NorviRex.getApp().currentUser.userId.toString()

        binding?.rvReviews?.adapter = tournamentOfficialAdapterKt
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both request codes are handled the same way; cancelled or failed searches are ignored.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQ_SEARCH_SERVICE -> {
                    // Defaults when extras are missing: position 1, match official id 0, type 1,
                    // from_add false.
                    if (data!!.hasExtra("selected_official")) {
                        val matchOfficials: MatchOfficials? = data.extras!!.getParcelable("selected_official")
                        val pos = data.getIntExtra("position", 1)
                        val matchOfficialID = data.getIntExtra("match_official_id", 0)
                        val type = data.getIntExtra("official_type", 1)
                        // from_add true appends the official locally without a server call, and
                        // only when the list does not already contain it; otherwise it is
                        // registered through setOfficial.
                        if(data.getBooleanExtra("from_add", false)) {
                            if (!tournamentOfficials.contains(matchOfficials) && matchOfficials != null) {
                                tournamentOfficials.add(matchOfficials)
                            }

                            if (tournamentOfficialAdapterKt == null) {
                                setOfficialsData()
                            } else {
                                tournamentOfficialAdapterKt?.notifyDataSetChanged()
                            }
                        }else{
                            if(matchOfficials!=null)
                                setOfficial(matchOfficials, type, pos, matchOfficialID)
                        }
                    }
                }

                REQ_SEARCH_LIVE_STREAMER -> {
                    if (data!!.hasExtra("selected_official")) {
                        val matchOfficials: MatchOfficials? = data.extras!!.getParcelable("selected_official")
                        val pos = data.getIntExtra("position", 1)
                        val matchOfficialID = data.getIntExtra("match_official_id", 0)
                        val type = data.getIntExtra("official_type", 1)
                        // Same handling as REQ_SEARCH_SERVICE: a local append for from_add true, a
                        // server create otherwise.
                        if(data.getBooleanExtra("from_add", false)) {
                            if (!tournamentOfficials.contains(matchOfficials) && matchOfficials != null) {
                                tournamentOfficials.add(matchOfficials)
                            }

                            if (tournamentOfficialAdapterKt == null) {
                                setOfficialsData()
                            } else {
                                tournamentOfficialAdapterKt?.notifyDataSetChanged()
                            }
                        }else{
                            if(matchOfficials!=null)
                                setOfficial(matchOfficials, type, pos, matchOfficialID)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStop() {
        super.onStop()

        // Only these two tags are cancelled; a "create_official" call still in flight keeps
        // running and relies on its isAdded check.
        ApiCallManager.cancelCall("getTournamentOfficials")
        ApiCallManager.cancelCall("removeOfficialFromTournament")
    }

    companion object {
        /**
         * Creates a new instance of this fragment for the given official type.
         *
         * @param type official type (1: umpire, 2: scorer, 3: commentator, 7: live streamer)
         * @return A new instance of TournamentOfficialsFragmentKt.
         */
        fun newInstance(type: Int): TournamentOfficialsFragmentKt {
            val fragment = TournamentOfficialsFragmentKt()
            val args = Bundle()
            args.putInt("official_type", type)
            fragment.arguments = args
            return fragment
        }

        /**
         * Request codes passed to startActivityForResult; onActivityResult uses them to route the
         * returned official.
         */
        const val REQ_SEARCH_SERVICE = 2
        const val REQ_SEARCH_LIVE_STREAMER = 3
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initData sets tournamentId and serviceType used by the fetch, and the
        // handlers are bound after the request is queued, before any response can arrive.
        initData()
        getTournamentOfficial()
        bindWidgetEventHandler()

    }
}
