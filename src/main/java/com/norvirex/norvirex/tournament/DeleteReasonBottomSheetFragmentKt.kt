/*
 * Shows a bottom sheet where the user picks one reason from a list and may add a comment, then
 * acts on that choice according to contentType. The host sets the public fields before showing the
 * sheet, and initData turns them into the title, description, contact footer and option list. Each
 * tap on an option goes through AdapterKt.onGroundClick, which records selectedGroundIndex. The
 * same tap decides whether the comment box is shown. The Done button checks that index and the
 * comment, then either calls one of the request methods or passes the reason to the host activity.
 * Most request callbacks dismiss the dialog, and the delete, not-creating-match and
 * not-registering paths also finish the host activity with an is_refresh result.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.DeleteReasonBottomSheetDialogBinding
import com.norvirex.norvirex.groundbooking.EditSlotDetailsActivityKt
import com.norvirex.norvirex.groundbooking.ReviewBookGroundDetailsActivity
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import org.json.JSONException

/**
 * Serves several flows with one layout: tournament deletion, chat user reports, match reports,
 * start-match and tournament-registration feedback, ground booking rejection and cancellation, and
 * a survey fallback for any other contentType. contentType chooses the flow.
 */
class DeleteReasonBottomSheetFragmentKt : BottomSheetDialogFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView, so every use goes through a
     * null-safe call and does nothing while the view is gone.
     */
    private var binding: DeleteReasonBottomSheetDialogBinding? = null
    /**
     * title, footerText, contactNumber and description are read once in initData, so they must be
     * set before the view is created; null or empty footer and contact values fall back to string
     * resources.
     */
    var title: String? = ""
    var footerText: String? = ""
    var contactNumber: String? = ""
    var description: String? = ""
    val list: ArrayList<Any> = arrayListOf()
    /**
     * Option list shown by the adapter and indexed by selectedGroundIndex in the Done handler, so
     * its order matters: the last entry is the option that needs a written comment.
     */
    var listData: ArrayList<FilterModel> = arrayListOf()
    /**
     * Created in initData; stays null until the view exists, and the Done handler treats null the
     * same as no selection.
     */
    var adapterKt: AdapterKt? = null
    /**
     * Sent as tournament_id by deleteTournament; reportMatchFake uses it only to label the message
     * as TOURNAMENT when above 0 and INDIVIDUAL otherwise.
     */
    var tournamentId: Int = 0
    /**
     * Compared by exact string in both click handlers; any value not matched by the Done handler,
     * including null or empty, falls through to submitSurveyData.
     */
    var contentType: String? = ""
    /**
     * Sent as match_id when reporting a match; when above 0, tapping the second to last option
     * also opens the comment box for content types outside the four with a fixed rule.
     */
    var matchId: Int = 0
    /**
     * Sent as report_user_id by reportUser.
     */
    var reportUserId: Int = 0
    /**
     * Toast text used when reportMatchFake refuses reason ids 3 and 4 because isReportMatch is
     * false.
     */
    var errorMsg: String? = ""
    /**
     * Must be true for reason ids 3 or 4 to go further in reportMatchFake; otherwise errorMsg is
     * shown and nothing is sent.
     */
    var isReportMatch = false

    companion object {
        /**
         * Takes no arguments; the caller configures the returned instance by assigning its public
         * fields before calling show.
         */
        fun newInstance(): DeleteReasonBottomSheetFragmentKt {
            return DeleteReasonBottomSheetFragmentKt()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the app's bottom sheet style; onCreateDialog passes it on through theme when it
        // builds the BottomSheetDialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    /**
     * Adds the fragment in its own transaction instead of calling the default show. Any exception
     * is printed and swallowed, so a failed show leaves the caller without an error.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            // Committing with state loss lets the sheet be added even after the host has saved its
            // state, which a plain commit would reject with an exception.
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the dialog with the style set in onCreate and uses a show listener because the
     * internal sheet view exists only once the dialog is displayed.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Open the sheet fully expanded
        dialog.setOnShowListener {
            val d = it as BottomSheetDialog
            val bottomSheetInternal =
                d.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheetInternal != null) {
                // Without this the sheet opens at its peek height and long option lists would need
                // an extra drag to reach Done.
                BottomSheetBehavior.from(bottomSheetInternal).state =
                    BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DeleteReasonBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Fallback request for unmatched content types: sends the chosen reason id as type_id and the
     * comment text, which is empty when the box was hidden.
     */
    fun submitSurveyData(reasonId: String?, reason: String) {
        val params = JsonObject()
        params.addProperty("type_id", reasonId)
        params.addProperty("comment", reason)
        val progress = Utils.showProgress(activity, true)
        // The string passed as the first argument is the call's tag for ApiCallManager, separate
        // from the endpoint invoked.
        ApiCallManager.enqueue("submit-survey-data",
            NorviRex.apiClient.submitProSuveyData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                params
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    Utils.hideProgress(progress)
                    if (error is ErrorResponse) {
                        Logger.d("err $error")
                        Utils.showToast(activity, error.message, 1, true)
                        dialog?.dismiss()
                    } else {
                        // Stored only on success, so a failed survey submission leaves this
                        // preference unchanged.
                        PreferenceUtil.getInstance(
                            activity,
                            AppConstants.APP_PREF
                        )
                            .putBoolean("key_pref_buy_pro_cancel", true)
                        // Only logging runs inside this block, and dismissal follows it, so the
                        // dialog closes on success either way.
                        try {
                            val data = baseResponse?.data
                            Logger.d("submit-survey-data Response  $data")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        dialog?.dismiss()
                    }
                }
            })
    }

    /**
     * Reports reportUserId with the reason id and the comment; the progress indicator is hidden
     * before either branch, and both branches show a toast and dismiss.
     */
    fun reportUser(reasonId: String, reason: String) {
        val progress = Utils.showProgress(activity, true)
        val params = JsonObject()
        params.addProperty("reason_id", reasonId)
        params.addProperty("report_user_id", reportUserId)
        params.addProperty("reason", reason)
        Logger.d("report Request $params")
        ApiCallManager.enqueue("reportChatUser",
            NorviRex.apiClient.reportChatUser(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                params
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    Utils.hideProgress(progress)
                    if (error is ErrorResponse) {
                        Logger.d("reportChatUser err $error")
                        Utils.showToast(activity, error.message, 1, true)
                        dialog?.dismiss()
                    } else {
                        try {
                            val data = baseResponse?.data
                            Logger.d("reportChatUser Response  $data")
                            // Shows the server's message field from the response JSON as the
                            // success toast; optString gives an empty string when the field is
                            // missing.
                            Utils.showToast(activity, baseResponse?.jsonObject?.optString("message"), 2, true)
                            dialog?.dismiss()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * Builds a body with tournament_id, isDeleted set to 1 and a nested delete_reason object. For
     * example, reason id 2 with comment X gives delete_reason as {type_id: 2, comment: X} beside
     * the two top-level fields.
     */
    fun deleteTournament(reasonId: String, reason: String) {
        val params = JsonObject()
        params.addProperty("tournament_id", tournamentId)
        params.addProperty("isDeleted", 1)
        val deleteReasonObj = JsonObject()
        deleteReasonObj.addProperty("type_id", reasonId)
        deleteReasonObj.addProperty("comment", reason)
        // add nests the JsonObject as a child object rather than as a string.
        params.add("delete_reason", deleteReasonObj)
        Logger.d("deleteTournament Request $params")
        val apiCall = NorviRex.apiClient.deleteTournament(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            params
        )
        // The progress indicator appears only after the request object has been built, just before
        // it is enqueued.
        val progress = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("deleteTournament", apiCall,
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    // The response can arrive after the sheet is removed; returning here keeps
                    // activity, getString and dialog from being used on a detached fragment.
                    if (!isAdded) {
                        return
                    }
                    if (error is ErrorResponse) {
                        Logger.d("err $error")
                        activity?.let {
                            CommonUtilsKt.showBottomErrorBar(
                                it,
                                error.message
                            )
                        }
                        Utils.hideProgress(progress)
                        dialog?.dismiss()
                    } else {
                        // The host receives RESULT_OK with is_refresh true, so the screen that
                        // opened it can reload after the deletion.
                        val returnIntent = Intent()
                        returnIntent.putExtra("is_refresh", true)
                        activity?.setResult(Activity.RESULT_OK, returnIntent)
                        // Finishes the host activity itself, not just this sheet; the dismiss
                        // below then closes the dialog.
                        Utils.finishActivitySlide(activity)

                        Utils.hideProgress(progress)
                        dialog?.dismiss()
                    }
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must run first because it creates adapterKt, which the click handlers read.
        initData()
        bindWidgetEventHandler()
    }

    /**
     * Wires the option taps, the Cancel and Done buttons and the contact row; all of these run
     * only while binding is set.
     */
    private fun bindWidgetEventHandler() {
        binding?.apply {
            rvFilters.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {

                    // Selection is stored in the adapter before the comment box is updated, so
                    // Done always reads the index of the last tapped row.
                    this@DeleteReasonBottomSheetFragmentKt.adapterKt?.onGroundClick(
                        position,
                        adapter.data[position] as FilterModel
                    )

                    // For these four types only the last option takes a comment. For example, with
                    // 5 options, tapping index 4 shows the box and tapping index 0 to 3 hides it.
                    if (contentType == "tournament" || (contentType == "REPORT_CHAT_USER") || contentType == "BOOK_A_GROUND" || contentType == "CANCEL_GROUND_BOOKING") {
                        if (position == adapter.data.size - 1) {
                            etComments.visibility = View.VISIBLE
                        } else {
                            // Hiding the box also clears it, so a comment typed for the last
                            // option is not sent with a different option.
                            Utils.hideKeyboard(this@DeleteReasonBottomSheetFragmentKt.activity, etComments)
                            etComments.setText("")
                            etComments.visibility = View.GONE
                        }
                    } else {
                        // The second to last option also takes a comment when a match is set
                        if (position == adapter.data.size - 1 || (position == adapter.data.size - 2 && matchId > 0)) {
                            etComments.visibility = View.VISIBLE
                        } else {
                            Utils.hideKeyboard(this@DeleteReasonBottomSheetFragmentKt.activity, etComments)
                            etComments.setText("")
                            etComments.visibility = View.GONE
                        }
                    }
                }
            })

            // Cancel closes the sheet without sending anything.
            btnCancel.setOnClickListener {
                dialog?.dismiss()
            }

            // Validates the selection, then sends or passes on the reason for the current
            // contentType; a failed check shows a toast and leaves the sheet open.
            btnDone.setOnClickListener {
                // selectedGroundIndex starts at -1 and becomes a row position only after a tap, so
                // this catches both a missing adapter and no selection.
                if (adapterKt == null || adapterKt?.selectedGroundIndex!! < 0) {
                    Utils.showToast(activity, getString(R.string.error_select_option), 3, true)
                } else if (contentType == "tournament") {
                    // Only the last option needs a comment; for example, with 4 options, index 3
                    // needs text and index 0 to 2 do not.
                    if (adapterKt?.selectedGroundIndex == adapterKt?.data?.size!! - 1) {
                        if (Utils.isEmptyString(etComments.text.toString())) {
                            Utils.showToast(activity, getString(R.string.error_write_comment), 3, true)
                        } else {
                            // Counts characters of the raw text: 24 characters get the limit toast
                            // and 25 or more go through; whitespace counts.
                            if (etComments.text.toString().length < 25) {
                                Utils.showToast(
                                    activity,
                                    getString(R.string.error_write_comment_limit),
                                    3,
                                    true
                                )
                            } else {
                                // The id comes from listData at the selected index, which is the
                                // same list the adapter displays.
                                deleteTournament(
                                    listData[adapterKt?.selectedGroundIndex!!].id,
                                    etComments.text.toString()
                                )
                            }
                        }
                    } else {
                        // For options other than the last the comment box is hidden and was
                        // cleared on tap, so an empty comment is sent.
                        deleteTournament(
                            listData[adapterKt?.selectedGroundIndex!!].id,
                            etComments.text.toString()
                        )
                    }
                } else if (contentType == "REPORT_CHAT_USER") {
                    // Same rule as the tournament flow, but the reason goes to reportUser.
                    if (adapterKt?.selectedGroundIndex == adapterKt?.data?.size!! - 1) {
                        if (Utils.isEmptyString(etComments.text.toString())) {
                            Utils.showToast(activity, getString(R.string.error_write_comment), 3, true)
                        } else {
                            if (etComments.text.toString().length < 25) {
                                Utils.showToast(
                                    activity,
                                    getString(R.string.error_write_comment_limit),
                                    3,
                                    true
                                )
                            } else {
                                reportUser(
                                    listData[adapterKt?.selectedGroundIndex!!].id,
                                    etComments.text.toString()
                                )
                            }
                        }
                    } else {
                        reportUser(
                            listData[adapterKt?.selectedGroundIndex!!].id,
                            etComments.text.toString()
                        )
                    }
                } else if (contentType == "REPORT_MATCH") {
                    // Match reports require a comment for both of the last two options, whatever
                    // matchId is. For example, with 6 options, index 4 and 5 need at least 25
                    // characters.
                    if (adapterKt?.selectedGroundIndex == adapterKt?.data?.size!! - 1 || adapterKt?.selectedGroundIndex == adapterKt?.data?.size!! - 2) {
                        if (Utils.isEmptyString(etComments.text.toString())) {
                            Utils.showToast(activity, getString(R.string.error_write_comment), 3, true)
                        } else {
                            if (etComments.text.toString().length < 25) {
                                Utils.showToast(
                                    activity,
                                    getString(R.string.error_write_comment_limit),
                                    3,
                                    true
                                )
                            } else {
                                // Passes the option name as well, which reportMatchFake puts into
                                // the message it shares for reason ids 3 and 4.
                                reportMatchFake(
                                    listData[adapterKt?.selectedGroundIndex!!].id,
                                    listData[adapterKt?.selectedGroundIndex!!].name,
                                    etComments.text.toString()
                                )
                            }
                        }
                    } else {
                        reportMatchFake(
                            listData[adapterKt?.selectedGroundIndex!!].id,
                            listData[adapterKt?.selectedGroundIndex!!].name,
                            etComments.text.toString()
                        )
                    }

                } else if (contentType == "START_MATCH") {
                    // No comment check here; the comment is sent as it is, even when empty.
                    setReasonForNotCreatingMatch(
                        listData[adapterKt?.selectedGroundIndex!!].id,
                        listData[adapterKt?.selectedGroundIndex!!].name,
                        etComments.text.toString()
                    )
                } else if (contentType == "REGISTER_TOURNAMENT") {
                    // Sends the reason, then for the first option also opens the home screen
                    // through a deep link. Both happen on the same tap, and a successful request
                    // later finishes the host activity.
                    setReasonForNotRegisteringTournament(listData[adapterKt?.selectedGroundIndex!!].id, etComments.text.toString())
                    // The first reason opens the user's tournaments on the home screen
                    if (adapterKt?.selectedGroundIndex == 0)
                    {
                        val intent = Intent(activity, NewsFeedActivity::class.java)
                        intent.data = Uri.parse("https://app-link.example/my-cricket/my-tournaments")
                        startActivity(intent)
                    }
                } else if (contentType == "BOOK_A_GROUND") {
                    // Ground booking rejection: the last option needs a comment of at least 25
                    // characters, the others go through directly.
                    if (adapterKt?.selectedGroundIndex == adapterKt?.data?.size!! - 1) {
                        if (Utils.isEmptyString(etComments.text.toString())) {
                            Utils.showToast(activity, getString(R.string.error_write_comment), 3, true)
                        } else {
                            if (etComments.text.toString().length < 25) {
                                Utils.showToast(
                                    activity,
                                    getString(R.string.error_write_comment_limit),
                                    3,
                                    true
                                )
                            } else {
                                // Here the last option is always selected, so the typed comment
                                // becomes the reason.
                                val reason =
                                    if (adapterKt?.selectedGroundIndex!! == adapterKt?.data!!.size - 1) etComments.text.toString() else listData[adapterKt?.selectedGroundIndex!!].name
                                // The rejection request is made by the host activity; with any
                                // other host no rejection is sent, but the sheet still closes.
                                if (activity is ReviewBookGroundDetailsActivity) {
                                    // reject ground api call
                                    (activity as ReviewBookGroundDetailsActivity)
                                        .approveRejectAppGroundRequestData(
                                            "REJECT",
                                            reason
                                        )
                                }
                                // Dismisses right after handing off the reason, without waiting
                                // for the host's request to finish.
                                dismiss()
                            }
                        }
                    } else {
                        // Here an option other than the last is selected, so its display name is
                        // the reason. For example, index 1 of 4 sends listData[1].name.
                        val reason =
                            if (adapterKt?.selectedGroundIndex!! == adapterKt?.data!!.size - 1) etComments.text.toString() else listData[adapterKt?.selectedGroundIndex!!].name
                        if (activity is ReviewBookGroundDetailsActivity) {
                            // reject ground api call
                            (activity as ReviewBookGroundDetailsActivity)
                                .approveRejectAppGroundRequestData(
                                    "REJECT",
                                    reason
                                )
                        }
                        dismiss()
                    }
                } else if (contentType == "CANCEL_GROUND_BOOKING") {
                    // Cancellation of a ground booking uses the same comment rule and the same
                    // choice between comment and option name.
                    if (adapterKt?.selectedGroundIndex == adapterKt?.data?.size!! - 1) {
                        if (Utils.isEmptyString(etComments.text.toString())) {
                            Utils.showToast(activity, getString(R.string.error_write_comment), 3, true)
                        } else {
                            if (etComments.text.toString().length < 25) {
                                Utils.showToast(activity, getString(R.string.error_write_comment_limit), 3, true)
                            } else {
                                val reason =
                                    if (adapterKt?.selectedGroundIndex!! == adapterKt?.data!!.size - 1) etComments.text.toString() else listData[adapterKt?.selectedGroundIndex!!].name
                                // Both host types are checked in turn; each receives only the
                                // reason text.
                                if (activity is ReviewBookGroundDetailsActivity) {
                                    (activity as ReviewBookGroundDetailsActivity).onCancelReasonSelect(reason)
                                }
                                // This host gets the reason through cancelBooking instead of
                                // onCancelReasonSelect.
                                if (activity is EditSlotDetailsActivityKt) {
                                    (activity as EditSlotDetailsActivityKt).cancelBooking(reason)
                                }
                                dismiss()
                            }
                        }
                    } else {
                        val reason =
                            if (adapterKt?.selectedGroundIndex!! == adapterKt?.data!!.size - 1) etComments.text.toString() else listData[adapterKt?.selectedGroundIndex!!].name
                        if (activity is ReviewBookGroundDetailsActivity) {
                            (activity as ReviewBookGroundDetailsActivity).onCancelReasonSelect(reason)
                        }
                        if (activity is EditSlotDetailsActivityKt) {
                            (activity as EditSlotDetailsActivityKt).cancelBooking(reason)
                        }
                        dismiss()
                    }
                } else {
                    // Any other contentType submits a survey with the selected id and whatever
                    // comment is present.
                    submitSurveyData(
                        listData[adapterKt?.selectedGroundIndex!!].id, etComments.text.toString()
                    )
                }
            }

            // The dial number is contactNumber, or the string resource when it is empty. A device
            // without a dialer throws when the activity starts, and that is reported in the error
            // bar.
            lnrContact.setOnClickListener {
                try {
                    val callIntent = Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:" + if (!contactNumber.isNullOrEmpty()) contactNumber else getString(R.string.contact_phone_number))
                    )
                    callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(callIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    CommonUtilsKt.showBottomErrorBar(
                        activity,
                        getString(R.string.error_device_not_supported)
                    )
                }
            }
        }
    }

    /**
     * Copies the configuration fields into the views and builds the option list; it must run
     * before any tap, because adapterKt is created here.
     */
    private fun initData() {
        binding?.apply {
            tvTitle.text = this@DeleteReasonBottomSheetFragmentKt.title
            // Uses footerText when it has text, otherwise the string resource.
            tvContactFooterNote.text =
                if (!footerText.isNullOrEmpty()) this@DeleteReasonBottomSheetFragmentKt.footerText else getString(
                    R.string.for_further_assistance
                )
            tvContactNumber.text =
                if (!contactNumber.isNullOrEmpty()) this@DeleteReasonBottomSheetFragmentKt.contactNumber else getString(
                    R.string.contact_phone_number
                )
            // The description is rendered as HTML, so it can carry markup. When empty the view is
            // removed from the layout rather than left blank.
            if (!Utils.isEmptyString(description)) {
                tvDesc.visibility = View.VISIBLE
                tvDesc.text = Html.fromHtml(description)
            } else {
                tvDesc.visibility = View.GONE
            }

            rvFilters.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            // The adapter is given listData itself, so the rows and the Done handler index the
            // same entries.
            adapterKt = AdapterKt(R.layout.raw_popup_options, listData)
            rvFilters.adapter = adapterKt

            // Ground booking flows hide the contact row, so the dial handler cannot be reached
            // there.
            if (contentType == "BOOK_A_GROUND" || contentType == "CANCEL_GROUND_BOOKING") {
                binding?.lnrContact?.visibility = View.GONE
            }
        }
    }


    /**
     * Single-choice option list: selectedGroundIndex marks the highlighted row, and -1 means
     * nothing has been chosen.
     */
    class AdapterKt(layout: Int, data: List<FilterModel>) :
        BaseQuickAdapter<FilterModel, BaseViewHolder>(layout, data) {
        /**
         * Points to the same list passed as data, so the isCheck flags toggled in onGroundClick
         * change the shown items.
         */
        var selectedFilterModels: List<FilterModel> = data
        /**
         * Read by the fragment's Done handler as the chosen position; it is set only by
         * onGroundClick.
         */
        var selectedGroundIndex = -1

        /**
         * Binds each row's name and marks it as selected or not by comparing its layout position
         * with selectedGroundIndex.
         */
        override fun convert(helper: BaseViewHolder, item: FilterModel) {
            helper.setText(R.id.tvName, item.name)
            // The tick's visibility follows whether this row's position equals
            // selectedGroundIndex, so it changes when the selection moves.
            helper.setGone(
                R.id.ivTick,
                selectedGroundIndex == helper.layoutPosition
            )
            if (selectedGroundIndex == helper.layoutPosition) {
                selectTeamView(helper)
            } else {
                deselectTeamView(helper)
            }
        }

        private fun deselectTeamView(helper: BaseViewHolder) {
            helper.setBackgroundRes(R.id.card_view, R.drawable.border_round_corner_background)
        }

        private fun selectTeamView(helper: BaseViewHolder) {
            helper.setBackgroundRes(R.id.card_view, R.drawable.round_border_green_trans_bg)
        }

        /**
         * Moves the selection to position; the item argument is not read, and the model is looked
         * up again by position.
         */
        fun onGroundClick(position: Int, item: FilterModel) {
            // Flips isCheck each time, so tapping the same row twice leaves its flag false while
            // selectedGroundIndex still points to it.
            selectedFilterModels[position].setCheck(!selectedFilterModels[position].isCheck)
            this.selectedGroundIndex = position
            // Rebinds every row, so the old selection loses its highlight and the new one gains
            // it.
            notifyDataSetChanged()
        }
    }

    /**
     * Sends the reason id, the typed comment under reason and the app guide language; on success
     * the host gets RESULT_OK with is_refresh true and is finished.
     */
    fun setReasonForNotCreatingMatch(reasonId: String, reason: String?, comment: String) {
        val params = JsonObject()
        params.addProperty("reason_id", reasonId)
        params.addProperty("reason", comment)
        params.addProperty("language", Utils.getAppGuideLanguage(activity))
        Logger.d("setReasonForNotCreatingMatch Request $params")
        ApiCallManager.enqueue("report_match_fake",
            NorviRex.apiClient.setReasonForNotCreatingMatch(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                params
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    // Stops if the fragment was removed while the call was in flight.
                    if (!isAdded) {
                        return
                    }
                    Utils.hideProgress(dialog)
                    if (error is ErrorResponse) {
                        Logger.d("err $error")
                        Utils.showToast(activity, error.message, 1, true)
                        dialog?.dismiss()
                    } else {
                        try {
                            val data = baseResponse?.data
                            Logger.d("Response  $data")
                            // Shows the server's message field from the response JSON as the
                            // success toast.
                            Utils.showToast(activity, baseResponse?.jsonObject?.optString("message"), 2, true)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        // The same refresh result as deleteTournament, so the host can reload
                        // after the reason is recorded.
                        val returnIntent = Intent()
                        returnIntent.putExtra("is_refresh", true)
                        activity?.setResult(Activity.RESULT_OK, returnIntent)
                        Utils.finishActivitySlide(activity)
                        Utils.hideProgress(dialog)
                        dialog?.dismiss()
                    }
                }
            })
    }

    /**
     * Reports the match and, for reason ids 3 and 4, also tries to share a message over WhatsApp.
     * type is the option's display name and reason is the comment.
     */
    fun reportMatchFake(reasonId: String, type: String?, reason: String) {
        // Ids 3 and 4 are refused unless isReportMatch is true; the toast shows errorMsg and no
        // request is made.
        if (!isReportMatch && (reasonId == "3" || reasonId == "4")) {
            Utils.showToast(activity, errorMsg, 3, true)
            return
        }

        // For a signed-in user choosing id 3 or 4, the share is tried first. If it starts, the
        // sheet closes and the report request is skipped. For example, when the share returns
        // false the code falls through to the API call below.
        if (!NorviRex.getApp().isGuestUser && (reasonId == "3" || reasonId == "4")) {
            val whatsappMessage =
                getString(
                    R.string.report_match_whatsapp_msg,
                    (if (tournamentId > 0) "TOURNAMENT" else "INDIVIDUAL"),
                    NorviRex.getApp().currentUser.name,
                    NorviRex.getApp().currentUser.mobile.toString(),
                    matchId.toString(),
                    type,
                    reason
                )
            val whatsAppStatus =
                Utils.startShareWhatsAppStatus(
                    activity,
                    whatsappMessage,
                    getString(R.string.cric_contact)
                )
            // Only a true result from the share ends the method here; false lets the report go to
            // the server.
            if (whatsAppStatus) {
                dialog?.dismiss()
                return
            }
        }

        Logger.d(reason)
        val progress = Utils.showProgress(activity, true)
        val params = JsonObject()
        // The report carries matchId, the reason id as type_id and the comment.
        params.addProperty("match_id", matchId)
        params.addProperty("type_id", reasonId)
        params.addProperty("comment", reason)
        ApiCallManager.enqueue(
            "report_match_fake",
            NorviRex.apiClient.reportMatchFake(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                params
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    Utils.hideProgress(progress)
                    if (error is ErrorResponse) {
                        Logger.d("err $error")
                        Utils.showToast(activity, error.message, 1, true)
                        dialog?.dismiss()
                    } else {
                        try {
                            val data = baseResponse?.data
                            Logger.d("Response  $data")
                            Utils.showToast(activity, baseResponse?.jsonObject?.optString("message"), 2, true)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        dialog?.dismiss()

                        // After a successful report the same share is tried again for ids 3 and 4;
                        // its result is ignored and the dialog has already been dismissed.
                        if (!NorviRex.getApp().isGuestUser && (reasonId == "3" || reasonId == "4")) {
                            val whatsappMessage =
                                getString(
                                    R.string.report_match_whatsapp_msg,
                                    (if (tournamentId > 0) "TOURNAMENT" else "INDIVIDUAL"),
                                    NorviRex.getApp().currentUser.name,
                                    NorviRex.getApp().currentUser.mobile.toString(),
                                    matchId.toString(),
                                    type,
                                    reason
                                )
                            Utils.startShareWhatsAppStatus(
                                activity,
                                whatsappMessage,
                                getString(R.string.cric_contact)
                            )
                        }
                    }
                }
            })
    }

    /**
     * Sends the reason id, the comment and the app guide language; success finishes the host with
     * the refresh result, and failure shows the error bar and closes the sheet.
     */
    fun setReasonForNotRegisteringTournament(reasonId: String, comment: String) {
        val params = JsonObject()
        params.addProperty("reason_id", reasonId)
        params.addProperty("reason", comment)
        params.addProperty("language", Utils.getAppGuideLanguage(activity))
        Logger.d("setReasonForNotRegisteringTournament Request $params")
        val apiCall =
            NorviRex.apiClient.setReasonForNotRegisteringTournament(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                params
            )
        val progress = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("deleteTournament", apiCall,
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (error is ErrorResponse) {
                        Logger.d("err $error")
                        activity?.let {
                            CommonUtilsKt.showBottomErrorBar(
                                it,
                                error.message
                            )
                        }
                        Utils.hideProgress(progress)
                        dialog?.dismiss()
                    } else {
                        // The host gets RESULT_OK with is_refresh true before it is finished, the
                        // same contract as deleteTournament.
                        val returnIntent = Intent()
                        returnIntent.putExtra("is_refresh", true)
                        activity?.setResult(Activity.RESULT_OK, returnIntent)
                        Utils.finishActivitySlide(activity)
                        Utils.hideProgress(progress)
                        dialog?.dismiss()
                    }
                }
            })
    }

    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("sendScoringInAppRequest")
    }
}
