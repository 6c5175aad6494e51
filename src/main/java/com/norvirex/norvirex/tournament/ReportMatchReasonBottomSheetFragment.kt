/*
 * Shows a bottom sheet in which the user picks a report reason from listData. Choosing the last
 * reason while matchId > 0 opens a second panel. A user whose id appears in the report-to list
 * gets "edit scorecard" and "contact support" cards there; everyone else gets a comment box and,
 * when the list is non-empty, a recipient picker. The caller sets the public fields and calls
 * setReportTo before show, because initData reads them once when the view is created. Done
 * validates the choices, and every submit path goes through reportMatchFake, which posts the
 * report under the "report_match_fake" tag and then follows up from the callback.
 */
package com.norvirex.norvirex.tournament

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.CircleImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ReportMatchReasonBottomSheetDialogBinding
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.MatchReportTo
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException

class ReportMatchReasonBottomSheetFragmentKt : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView. All view access goes through binding?., so
     * work that arrives after the view is gone does nothing.
     */
    private var binding: ReportMatchReasonBottomSheetDialogBinding? = null
    var title: String? = ""
    var description: String? = ""
    var footerText: String? = ""
    var contactNumber: String? = ""
    /**
     * Reason options. initData passes this same list instance to AdapterKt, so isCheck toggles
     * there change the caller's FilterModel objects. The last entry is special: with matchId > 0
     * it opens the report panel.
     */
    var listData: ArrayList<FilterModel> = arrayListOf()
    private val list = ArrayList<FilterModel>()
    /**
     * Replaced only in setReportTo. initData builds reportToAdapter on whatever list is here at
     * view creation, so setReportTo must run before the sheet is shown.
     */
    var reportToListData: ArrayList<MatchReportTo> = ArrayList()
        private set
    private var adapterKt: AdapterKt? = null
    var tournamentId: Int = 0
    var contentType: String? = ""
    var matchId: Int = 0
    /**
     * Assigned only in setReportTo. If that call is skipped or isReportMatch is false, it stays 0,
     * and 0 is the user_id sent with every analytics event.
     */
    var currentUserId: Int = 0
        private set
    private var reportToAdapter: ReportToAdapterKt? = null
    /**
     * Shown as a toast when reportMatchFake refuses typeId "3" because isReportMatch is false.
     */
    var errorMsg: String? = ""
    /**
     * Gates both setReportTo parsing and the typeId "3" check in reportMatchFake, so it must be
     * set before either runs.
     */
    var isReportMatch = false
    /**
     * Becomes true when the current user's id matches any report-to entry. It is never set back to
     * false, and it decides which panel the last reason opens.
     */
    var isUserHasEditRights = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.BottomSheetDialog
        )
    }

    /**
     * Expands the sheet as soon as it is shown, so the option list and report panel are not first
     * displayed at peek height. design_bottom_sheet is the Material container that holds the
     * content.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        bottomSheetDialog.setOnShowListener { dialogInterface ->
            val d = dialogInterface as BottomSheetDialog
            val bottomSheet =
                d.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ReportMatchReasonBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Asks ApiCallManager to cancel whatever is still queued under the tag that
        // reportMatchFake enqueues with.
        ApiCallManager.cancelCall("report_match_fake")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must come first: it creates adapterKt and reportToAdapter, which the click
        // handlers dereference.
        initData()
        bindWidgetEventHandler()
    }

    private fun bindWidgetEventHandler() {
        binding?.apply {
            rvFilters.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int,
                ) {
                    // adapter is rvFilters' own adapter, handed in by the listener. This records
                    // the tapped row as the selection and redraws the list.
                    adapterKt?.onGroundClick(position, adapter!!.data[position] as FilterModel)

                    // Example: with four reasons, tapping position 3 opens the panel and logs an
                    // event, while positions 0 to 2 take the else branch. A matchId of 0 never
                    // opens the panel.
                    if (position == adapter!!.data.size - 1 && matchId > 0) {
                        layReportView.visibility = View.VISIBLE
                        try {
                            FirebaseHelper.getInstance(activity)
                                .logEvent(
                                    "reported_match_scoring_mistake", "match_id,",
                                    matchId.toString(), "user_id",
                                    currentUserId.toString()
                                )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Users with edit rights choose one of two cards and see no comment box or
                        // recipient list. Other users get the comment box, plus the recipient list
                        // only when there are recipients.
                        if (isUserHasEditRights) {
                            viewEditScore.root.visibility = View.VISIBLE
                            viewContactCH.root.visibility = View.VISIBLE
                            recycleViewReportTo.visibility = View.GONE
                            etComments.visibility = View.GONE
                            tvTitleReportTo.visibility = View.GONE

                        } else {
                            viewEditScore.root.visibility = View.GONE
                            viewContactCH.root.visibility = View.GONE
                            etComments.visibility =
                                View.VISIBLE
                            // With an empty recipient list, the list and its title keep whatever
                            // visibility they already had.
                            if (reportToListData.size > 0) {
                                recycleViewReportTo.visibility = View.VISIBLE
                                tvTitleReportTo.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        // Clearing the comment means the other reasons submit an empty comment
                        // from Done, even if text was typed while the last reason was selected.
                        Utils.hideKeyboard(activity, etComments)
                        etComments.setText("")
                        layReportView.visibility = View.GONE
                    }
                }
            })

            recycleViewReportTo.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int,
                ) {
                    // Moves the single selection to the tapped recipient, then logs the choice.
                    reportToAdapter?.onItemClick(position)
                    try {
                        FirebaseHelper.getInstance(activity)
                            .logEvent(
                                "scoring_mistake_report_to", "match_id,",
                                matchId.toString(), "user_id",
                                currentUserId.toString()
                            )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })

            btnCancel.setOnClickListener {
                dialog?.dismiss()
            }

            btnDone.setOnClickListener {
                // selectedGroundIndex starts at -1, so Done only shows a toast until a reason has
                // been tapped.
                if (adapterKt != null && adapterKt!!.selectedGroundIndex >= 0) {
                    // Uses the same last-row and matchId > 0 test that opens the panel, so the
                    // extra checks apply only when the panel is showing.
                    if (adapterKt?.selectedGroundIndex == (adapterKt?.data?.size ?: 0) - 1 && matchId > 0) {
                        // Comment rules apply only while the box is visible. An empty comment and
                        // one under 25 characters get different toasts; for example, 24 characters
                        // is rejected and 25 passes. Choosing the edit-scorecard card hides the
                        // box, so these rules are skipped for it.
                        if (etComments.visibility == View.VISIBLE && Utils.isEmptyString(etComments.text.toString())) {
                            Utils.showToast(
                                activity,
                                getString(R.string.error_write_comment_report_match),
                                3,
                                true
                            )
                            return@setOnClickListener

                        } else if (etComments.visibility == View.VISIBLE && etComments.text.toString().length < 25) {
                            Utils.showToast(activity, getString(R.string.error_write_comment_limit), 3, true)
                            return@setOnClickListener
                        }

                        if (isUserHasEditRights) {
                            // The two cards' click handlers keep them mutually exclusive, so this
                            // only catches the case where neither card has been tapped yet.
                            if (!(viewContactCH.cbTick.isChecked || viewEditScore.cbTick.isChecked)) {
                                Utils.showToast(
                                    activity,
                                    getString(R.string.error_please_select_any_option_from_below),
                                    3,
                                    true
                                )
                                return@setOnClickListener
                            }
                            reportWithRights(viewEditScore.cbTick.isChecked, viewContactCH.cbTick.isChecked)
                        } else {
                            // selectedIndex is -1 only until a recipient is chosen, and initData
                            // already chooses index 0 when the list is non-empty.
                            if (reportToListData.size > 0 && reportToAdapter != null && reportToAdapter?.selectedIndex == -1) {
                                Utils.showToast(
                                    activity,
                                    getString(R.string.error_please_select_any_option_from_below),
                                    3,
                                    true
                                )
                                return@setOnClickListener
                            }
                            if (reportToListData.size > 0) {
                                val data = reportToAdapter?.data
                                val item = if (data != null && reportToAdapter!=null) {
                                    // Falls back to index 0 if the selected index cannot be read.
                                    data[reportToAdapter?.selectedIndex ?: 0]
                                } else {
                                    null
                                }
                                reportToRespectiveUser(item)
                            } else {
                                // With no recipients, the report is sent with reported_to -1 and
                                // no item, so the callback shares nothing afterwards.
                                reportMatchFake(
                                    listData[adapterKt!!.selectedGroundIndex].id,
                                    listData[adapterKt!!.selectedGroundIndex].name,
                                    etComments.text.toString(),
                                    -1,
                                    isReportCH = false,
                                    isEditScore = false,
                                    item = null
                                )
                            }
                        }
                    } else {
                        // Any reason other than the last one, or any reason when matchId is 0, is
                        // sent straight away with reported_to -1.
                        reportMatchFake(
                            listData[adapterKt!!.selectedGroundIndex].id,
                            listData[adapterKt!!.selectedGroundIndex].name,
                            etComments.text.toString(),
                            -1,
                            isReportCH = false,
                            isEditScore = false,
                            item = null
                        )
                    }
                } else {
                    Utils.showToast(activity, getString(R.string.error_select_option), 3, true)
                }
            }

            // Opens the dialer prefilled with the contact_phone_number resource. ACTION_DIAL only
            // prefills and does not place the call. If no app can handle it, the exception is
            // caught and an error bar is shown.
            lnrContact.setOnClickListener {
                try {
                    val callIntent =
                        Intent(Intent.ACTION_DIAL, Uri.parse("tel:${getString(R.string.contact_phone_number)}"))
                    callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(callIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    showBottomErrorBar(activity, getString(R.string.error_device_not_supported))
                }
            }

            // Selects the edit card and clears the contact card. Hiding the comment box also
            // exempts Done from the comment-length rules.
            viewEditScore?.root?.setOnClickListener {
                viewEditScore.layRoot?.setBackgroundResource(R.drawable.round_border_green_white_bg)
                viewEditScore.cbTick?.isChecked = true

                viewContactCH.cbTick.isChecked = false
                viewContactCH.layRoot?.setBackgroundResource(R.drawable.border_round_corner_white_background)
                etComments.visibility = View.GONE

                try {
                    FirebaseHelper.getInstance(activity)
                        .logEvent(
                            "scoring_mistake_edit_scorecard", "match_id,",
                            matchId.toString(), "user_id",
                            currentUserId.toString()
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Selects the contact card and clears the edit card. Showing the comment box makes the
            // empty and 25-character checks apply on Done.
            viewContactCH?.root?.setOnClickListener {
                viewContactCH.layRoot?.setBackgroundResource(R.drawable.round_border_green_white_bg)
                viewContactCH.cbTick?.isChecked = true
                viewEditScore.cbTick.isChecked = false
                viewEditScore.layRoot?.setBackgroundResource(R.drawable.border_round_corner_white_background)
                etComments.visibility = View.VISIBLE
                try {
                    FirebaseHelper.getInstance(activity)
                        .logEvent(
                            "scoring_mistake_contact_support", "match_id,",
                            matchId.toString(), "user_id",
                            currentUserId.toString()
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Fills the header texts, falling back to string resources when footerText or contactNumber
     * are null or empty. It then creates both adapters on the current list instances and dresses
     * the two option cards.
     */
    private fun initData() {
        binding?.apply {
            tvTitle.text = title
            tvContactFooterNote.text =
                if (footerText.isNullOrEmpty()) getString(R.string.for_further_assistance) else footerText
            tvContactNumber.text =
                if (contactNumber.isNullOrEmpty()) getString(R.string.contact_phone_number) else contactNumber

            if (!Utils.isEmptyString(description)) {
                tvDesc.visibility = View.VISIBLE
                // description is rendered as HTML, so markup in it is interpreted rather than
                // shown literally.
                tvDesc.text = Html.fromHtml(description)
            } else {
                tvDesc.visibility = View.GONE
            }

            rvFilters.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            adapterKt = AdapterKt(R.layout.raw_popup_options, listData)
            rvFilters.adapter = adapterKt

            reportToAdapter = ReportToAdapterKt(R.layout.raw_verify_team_player, reportToListData)
            recycleViewReportTo.adapter = reportToAdapter
            if (reportToListData.size > 0) {
                // Preselects the first recipient, so a non-empty list always starts with a valid
                // selectedIndex.
                reportToAdapter?.onItemClick(0)
            }
            // The two option cards reuse the recipient row layout. Its divider is hidden and its
            // icon and label are replaced.
            viewEditScore?.ivDivider?.visibility = View.GONE
            viewContactCH?.ivDivider?.visibility = View.GONE

            viewEditScore?.layRoot?.setBackgroundResource(R.drawable.border_round_corner_white_background)
            viewEditScore?.ivPlayer?.setImageResource(R.drawable.ic_edit_circle)
            viewEditScore?.tvPlayerName?.setText(R.string.edit_scorecard)

            viewContactCH?.layRoot?.setBackgroundResource(R.drawable.border_round_corner_white_background)
            viewContactCH?.ivPlayer?.setImageResource(R.drawable.ic_ch_circle)
            viewContactCH?.tvPlayerName?.setText(R.string.contact_norvirex_support)
        }
    }

    /**
     * Single-choice list keyed by selectedGroundIndex. Each click redraws every row with
     * notifyDataSetChanged, and convert highlights only the row at that index.
     */
    class AdapterKt(layoutId: Int, data: List<FilterModel>) :
        BaseQuickAdapter<FilterModel, BaseViewHolder>(layoutId, data) {
        var selectedGroundIndex = -1
        /**
         * Refers to the same list passed in as data, so edits through it change the caller's
         * models.
         */
        var selectedFilterModels: List<FilterModel> = data

        override fun convert(holder: BaseViewHolder, item: FilterModel) {
            holder.setText(R.id.tvName, item.name)
            // Highlighting depends only on the index compared with layoutPosition; isCheck on the
            // model is not read here.
            if (selectedGroundIndex == holder.layoutPosition) {
                selectTeamView(holder)

                holder.setImageResource(R.id.ivTick, R.drawable.player_selection_active)
                holder.setGone(R.id.ivTick, true)
            } else {
                deselectTeamView(holder)
                holder.setGone(R.id.ivTick, false)
                holder.setImageResource(R.id.ivTick, R.drawable.player_selection)
            }
        }

        fun onGroundClick(position: Int, item: FilterModel) {
            // isCheck flips on every tap, while the selection moves to position regardless of that
            // flag.
            selectedFilterModels[position].isCheck = !selectedFilterModels[position].isCheck
            selectedGroundIndex = position
            notifyDataSetChanged()
        }

        private fun selectTeamView(holder: BaseViewHolder) {
            holder.setBackgroundRes(
                R.id.card_view, R.drawable.round_border_green_trans_bg
            )
        }

        private fun deselectTeamView(holder: BaseViewHolder) {
            holder.setBackgroundRes(
                R.id.card_view, R.drawable.border_round_corner_white_background
            )
        }
    }

    /**
     * Single-choice recipient list using the same scheme as AdapterKt, keyed by selectedIndex,
     * with a checkbox and a green border marking the chosen row.
     */
    class ReportToAdapterKt(layoutId: Int, data: List<MatchReportTo>) :
        BaseQuickAdapter<MatchReportTo, BaseViewHolder>(layoutId, data) {
        var selectedIndex = -1
        var selectedFilterModels: List<MatchReportTo> = data

        /**
         * A null item leaves the name and designation texts null and gets the placeholder image.
         */
        override fun convert(holder: BaseViewHolder, item: MatchReportTo?) {
            if (selectedIndex == holder.layoutPosition) {
                selectTeamView(holder)
                holder.setChecked(R.id.cbTick, true)
            } else {
                deselectTeamView(holder)
                holder.setChecked(R.id.cbTick, false)
            }

            holder.setText(R.id.tvPlayerName, item?.userName)
            holder.setText(R.id.tvMobile, item?.designation)
            holder.setGone(R.id.tvMobile, true)
            holder.setGone(R.id.cbTick, true)
            holder.setGone(R.id.ivDivider, false)

            // set user image
            val ivPlayer = holder.getView<CircleImageView>(R.id.ivPlayer)
            // A missing or empty profilePhoto uses the placeholder; otherwise the photo is loaded
            // through Utils.setImageFromUrl.
            if (Utils.isEmptyString(item?.profilePhoto)) {
                ivPlayer.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                Utils.setImageFromUrl(
                    mContext, item?.profilePhoto, ivPlayer, true, true, -1, false, null,
                    "m", "user_profile/"
                )
            }
        }

        fun onItemClick(position: Int) {
            // Same pattern as onGroundClick: the model's isCheck is toggled, but rendering follows
            // selectedIndex.
            selectedFilterModels[position].isCheck = !selectedFilterModels[position].isCheck
            selectedIndex = position
            notifyDataSetChanged()
        }

        private fun selectTeamView(holder: BaseViewHolder) {
            holder.setBackgroundRes(
                R.id.layRoot, R.drawable.round_border_green_white_bg
            )
        }

        private fun deselectTeamView(holder: BaseViewHolder) {
            holder.setBackgroundRes(
                R.id.layRoot, R.drawable.border_round_corner_white_background
            )
        }
    }

    /**
     * Does nothing unless reportTo is non-null and isReportMatch is already true. Otherwise it
     * replaces reportToListData with the parsed array, records the current user id, and marks edit
     * rights at the first entry whose userId matches.
     */
    fun setReportTo(reportTo: JSONArray?) {
        if (reportTo != null && isReportMatch) {
            val myType = object : TypeToken<ArrayList<MatchReportTo?>?>() { }.type
            // Gson maps each JSON object in the array onto MatchReportTo through a TypeToken for
            // the list type.
            reportToListData = Gson().fromJson(reportTo.toString(), myType)
            currentUserId = NorviRex.getApp().currentUser.userId
            if (reportToListData.size > 0) {
                for (i in 0 until reportToListData.size) {
                    val item = reportToListData[i]
                    if (currentUserId == item.userId) {
                        isUserHasEditRights = true
                        break
                    }
                }
            }
        }
    }

    /**
     * Commits with state loss allowed, so showing after the host has saved its state does not
     * throw. Any other exception is printed and the sheet simply is not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The single sender for all paths. isReportCH and isEditScore pick the follow-up, with CH
     * checked first, and item supplies the recipient's message and phone for the third path.
     */
    private fun reportMatchFake(
        typeId: String,
        name: String,
        reportReason: String,
        reportedTo: Int,
        isReportCH: Boolean,
        isEditScore: Boolean,
        item: MatchReportTo?,
    ) {
        // Stops before any request: no progress dialog is shown and no call is made.
        if (!isReportMatch && typeId == "3") {
            Utils.showToast(activity, errorMsg, 3, true)
            return
        }

        Logger.d(reportReason)
        // The progress dialog is hidden inside the callback, after the isAdded check.
        val d = Utils.showProgress(activity, true)
        val body = JsonObject()
        body.addProperty("match_id", matchId)
        body.addProperty("type_id", typeId)
        body.addProperty("comment", reportReason)
        body.addProperty("reported_to", reportedTo)

        // The request carries the device id and the app's access token alongside the JSON body.
        val call = NorviRex.apiClient.reportMatchFake(
            Utils.udid(activity), NorviRex.getApp().accessToken, body
        )

        ApiCallManager.enqueue("report_match_fake", call, object : CallbackAdapter () {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                // Callback work runs only while the fragment is still attached, because getString
                // and activity need a host.
                if (isAdded) {
                    Utils.hideProgress(d)
                    var msg: String? = null
                    // The error and success branches do the same follow-up after dismissing the
                    // sheet. In the contact-support message, the error branch sends country code,
                    // a space and mobile, while the success branch sends mobile alone.
                    if (error != null) {
                        Logger.d("err $error")
                        dialog?.dismiss()

                        if (isReportCH) {
                            // Message fields are TOURNAMENT when tournamentId > 0, otherwise
                            // INDIVIDUAL, followed by the current user's name and phone, the match
                            // id, the reason name and the comment.
                            msg = getString(
                                R.string.report_match_whatsapp_msg,
                                if (tournamentId > 0) "TOURNAMENT" else "INDIVIDUAL",
                                NorviRex.getApp().currentUser.name,
                                NorviRex.getApp().currentUser.countryCode + " " + NorviRex.getApp().currentUser.mobile,
                                matchId.toString(),
                                name,
                                reportReason
                            )
                            // The contact-support message is shared to the number held in the
                            // cric_contact string resource.
                            Utils.startShareWhatsAppStatus(activity, msg, getString(R.string.cric_contact))
                        } else if (isEditScore) {
                            (activity as ScoreBoardActivity).reportMatchToEditScore()
                        } else {
                           // The recipient's reportMessage gets {comment} replaced by the text
                           // typed. It is sent to countryCode and mobile joined with no separator.
                           // A null item shares nothing.
                           item?.let {
                               msg = it.reportMessage?.replace("{comment}", reportReason)
                               Utils.startShareWhatsAppStatus(activity, msg, it.countryCode + it.mobile)
                           }
                        }
                    } else {
                        // Only a JSONException is caught here; anything else thrown by the
                        // follow-up propagates.
                        try {
                            Logger.d("Response  " + response?.data)
                            dialog?.dismiss()
                            if (isReportCH) {
                                msg = getString(
                                    R.string.report_match_whatsapp_msg,
                                    if (tournamentId > 0) "TOURNAMENT" else "INDIVIDUAL",
                                    NorviRex.getApp().currentUser.name,
                                    NorviRex.getApp().currentUser.mobile.toString(), matchId.toString(), name,
                                    reportReason
                                )
                                Utils.startShareWhatsAppStatus(activity, msg, getString(R.string.cric_contact))
                            } else if (isEditScore) {
                                (activity as ScoreBoardActivity).reportMatchToEditScore()
                            } else {
                               item?.let {
                                   msg = it.reportMessage?.replace("{comment}", reportReason)
                                   Utils.startShareWhatsAppStatus(activity, msg, it.countryCode + it.mobile)
                               }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        })
    }

    private fun reportToRespectiveUser(item: MatchReportTo?) {
        // reported_to is the chosen recipient's userId, or 0 when no item was found. The comment
        // is read from the box.
        reportMatchFake(
            listData[adapterKt!!.selectedGroundIndex].id,
            listData[adapterKt!!.selectedGroundIndex].name,
            binding?.etComments?.text.toString(),
            reportedTo = item?.userId ?: 0,
            isReportCH = false,
            isEditScore = false,
            item = item
        )
    }

    private fun reportWithRights(reportWithEditScore: Boolean, reportWithCH: Boolean) {
        // reported_to is the current user's own id. The two flags come from whichever card is
        // ticked, and no recipient item is passed.
        reportMatchFake(
            listData[adapterKt!!.selectedGroundIndex].id,
            listData[adapterKt!!.selectedGroundIndex].name,
            binding?.etComments?.text.toString(),
            NorviRex.getApp().currentUser.userId,
            reportWithCH,
            reportWithEditScore,
            null
        )
    }

    companion object {

        /**
         * Takes no arguments; the caller configures the instance through its public fields and
         * setReportTo before show.
         */
        fun newInstance(): ReportMatchReasonBottomSheetFragmentKt {
            return ReportMatchReasonBottomSheetFragmentKt()
        }
    }
}
