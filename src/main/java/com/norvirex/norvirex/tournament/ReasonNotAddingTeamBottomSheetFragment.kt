/*
 * Shows a bottom sheet that lists the reasons in reasonForNotAddingTeam, lets the user pick one,
 * and sends the choice to the server together with tournamentId. The caller assigns both public
 * fields after newInstance. onViewCreated then fills the header texts and builds ReasonAdapterKt.
 * Row taps store the chosen position in the adapter's selectedIndex, which also drives each row's
 * expanded or collapsed look. The Done button checks that choice and calls reportMatchFake, whose
 * request is enqueued under a tag that onDestroy cancels. A successful report also finishes the
 * host activity.
 */
package com.norvirex.norvirex.tournament

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.DeleteReasonBottomSheetDialogBinding
import com.norvirex.norvirex.model.Reason
import com.norvirex.norvirex.model.ReasonForNotAddingTeam
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException

/**
 * reasonForNotAddingTeam must hold a non-null reasons list before the view is created, because
 * initData passes it to the adapter with !!.
 */
class ReasonNotAddingTeamBottomSheetFragmentKt : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Every handler goes through binding?.let,
     * so it does nothing while no view exists.
     */
    private var binding: DeleteReasonBottomSheetDialogBinding? = null
    var reasonForNotAddingTeam: ReasonForNotAddingTeam? = null
    var tournamentId: Int = 0
    /**
     * Created in initData. Its selectedIndex is the only record of which reason is chosen, and the
     * Done handler reads it.
     */
    private var reasonAdapter: ReasonAdapterKt? = null

    companion object {
        /**
         * Takes no arguments. All data arrives through the public fields that the caller assigns
         * afterwards.
         */
        fun newInstance() = ReasonNotAddingTeamBottomSheetFragmentKt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the app's BottomSheetDialog style. onCreateDialog then reads it back through
        // theme.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    /**
     * When the dialog shows, this finds the design_bottom_sheet container and forces
     * STATE_EXPANDED, so the whole list opens at once. If that view is missing, the sheet keeps
     * its default state.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DeleteReasonBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Cancels any request that reportMatchFake enqueued under the same "report_match_fake" tag.
     */
    override fun onDestroy() {
        super.onDestroy()
        ApiCallManager.cancelCall("report_match_fake")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must run first, because the handlers bound next call methods on the
        // reasonAdapter it creates.
        initData()
        bindWidgetEventHandler()
    }

    private fun initData() {
        binding?.let { dialogBinding ->
            dialogBinding.tvTitle.text = reasonForNotAddingTeam?.headerTitle
            dialogBinding.tvDesc.text = reasonForNotAddingTeam?.headerDescription
            dialogBinding.tvContactFooterNote.text = reasonForNotAddingTeam?.footerTitle
            dialogBinding.tvContactNumber.text = getString(R.string.whats_app)
            // The first argument is the start-side drawable. The zeros leave the top, end and
            // bottom sides without a drawable.
            dialogBinding.tvContactNumber.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_whatsapp_red_14,
                0,
                0,
                0
            )
            dialogBinding.rvFilters.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            reasonAdapter = ReasonAdapterKt(
                R.layout.raw_popup_reason_with_video_options,
                reasonForNotAddingTeam?.reasons!!
            )
            dialogBinding.rvFilters.adapter = reasonAdapter
        }
    }

    private fun bindWidgetEventHandler() {
        binding?.let { dialogBinding ->

            dialogBinding.rvFilters.addOnItemTouchListener(object : OnItemClickListener() {
                // Marks the tapped row as selected. Only the last row opens the comment box. Any
                // other row hides the keyboard and clears the box, so text typed for the last
                // option is not sent with another one. For example, with four reasons, tapping
                // position 3 shows the box, and tapping position 1 empties and hides it again.
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    reasonAdapter?.onItemClick(position)
                    // The last option takes a free-text comment
                    if (position == adapter!!.data.size - 1) {
                        dialogBinding.etComments.visibility = View.VISIBLE
                    } else {
                        Utils.hideKeyboard(activity, dialogBinding.etComments)
                        dialogBinding.etComments.setText("")
                        dialogBinding.etComments.visibility = View.GONE

                    }
                }

                // Handles the child views that convert registers. The in-row btnDone shares
                // shareText, and ivThumbnail opens the player for that row's videoId at second 0.
                // Position indexes reasons directly, because the adapter was built from that same
                // list.
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    if (view?.id == R.id.btnDone) {
                        Utils.shareText(
                            activity,
                            reasonForNotAddingTeam?.shareText
                        )
                        dialog?.dismiss()
                    } else if (view?.id == R.id.ivThumbnail) {
                        val reason = reasonForNotAddingTeam?.reasons?.get(position)
                        val intent = Intent(context, VideoYouTubePlayerActivity::class.java)
                        intent.putExtra("extra_video_id", reason?.videoId)
                        intent.putExtra("video_seek_seconds", 0)
                        startActivity(intent)
                        dialog?.dismiss()
                    }
                }
            })

            // Cancel closes the sheet and also finishes the host activity.
            dialogBinding.btnCancel.setOnClickListener {
                dialog?.dismiss()
                activity?.finish()
            }

            // A selectedIndex of -1 means nothing is chosen, which shows the select-option toast.
            // For the last option, a visible comment box must hold non-empty text of at least 25
            // characters, so a 10-character comment gets the limit toast. Other options submit the
            // box text, which is empty because selecting them cleared it.
            dialogBinding.btnDone.setOnClickListener {
                if (reasonAdapter != null && reasonAdapter?.selectedIndex!! >= 0) {
                    if (reasonAdapter?.selectedIndex!! == (reasonAdapter?.data?.size ?: 0) - 1) {
                        when {
                            dialogBinding.etComments.visibility == View.VISIBLE && Utils.isEmptyString(dialogBinding.etComments.text.toString()) -> {
                                Utils.showToast(
                                    activity,
                                    getString(R.string.error_write_comment),
                                    3,
                                    true
                                )
                            }
                            dialogBinding.etComments.visibility == View.VISIBLE && dialogBinding.etComments.text.toString().length < 25 -> {
                                Utils.showToast(
                                    activity,
                                    getString(R.string.error_write_comment_limit),
                                    3,
                                    true
                                )
                            }
                            else -> {
                                reasonForNotAddingTeam?.reasons?.get(reasonAdapter?.selectedIndex!!)?.let {
                                    reportMatchFake(it, dialogBinding.etComments.text.toString())
                                }
                            }
                        }
                    } else {
                        reasonForNotAddingTeam?.reasons?.get(reasonAdapter?.selectedIndex!!)?.let {
                            reportMatchFake(
                                it,
                                dialogBinding.etComments.text.toString()
                            )
                        }
                    }
                } else {
                    Utils.showToast(
                        activity,
                        getString(R.string.error_select_option),
                        3,
                        true
                    )
                }
            }

            // Opens WhatsApp when installed, otherwise the phone dialer
            dialogBinding.lnrContact.setOnClickListener {
                try {
                    if (Utils.isWhatsappInstall(requireActivity())) {
                        // Formats tournament_help_text with a tournament link built from
                        // tournamentId. Any spaces in that link become hyphens.
                        val link = getString(
                            R.string.tournament_help_text,
                                "https://sports-app.example/tournament/$tournamentId/tournament".replace(" ", "-")
                        )
                        Utils.startShareWhatsAppStatus(requireActivity(), link, reasonForNotAddingTeam?.footerContactNo)
                    } else {
                        // ACTION_DIAL only opens the dialer with footerContactNo filled in. It
                        // does not place the call.
                        val intent = Intent(
                            Intent.ACTION_DIAL,
                            Uri.parse("tel:" + reasonForNotAddingTeam?.footerContactNo)
                        )
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    }
                } catch (ex: Exception) {
                    // Any exception from either branch, such as no app being able to handle the
                    // intent, is logged and shown as an error bar.
                    ex.printStackTrace()
                    showBottomErrorBar(
                        activity,
                        getString(R.string.error_device_not_supported)
                    )
                }
            }
        }
    }

    /**
     * Builds the request body with three fields. reason_id comes from reason.value. reason is the
     * user's comment when non-empty, otherwise the reason's title. tournament_id is the field of
     * that name. The progress dialog is shown before the request is enqueued and is hidden only
     * inside the callback.
     */
    private fun reportMatchFake(reason: Reason, comments: String) {
        Logger.d(reason)
        val progressDialog = Utils.showProgress(activity, true)
        val jsonObject = JsonObject()
        jsonObject.addProperty("reason_id", reason.value)

        if (Utils.isEmptyString(comments)) {
            jsonObject.addProperty("reason", reason.title)
        } else {
            jsonObject.addProperty("reason", comments)
        }

        jsonObject.addProperty("tournament_id", tournamentId)
        // Passes the device id from Utils.udid and the app's access token along with the JSON
        // body. The "report_match_fake" tag ties this call to the cancel in onDestroy.
        ApiCallManager.enqueue("report_match_fake", NorviRex.apiClient.reportReasonNotAddingTeam(Utils.udid(activity), NorviRex.getApp().accessToken, jsonObject),
            object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    // Skips all UI work once the fragment is no longer attached to its activity.
                    if (isAdded) {
                        Utils.hideProgress(progressDialog)
                        // On an error response, the message is toasted and only the sheet is
                        // dismissed, so the host activity stays open. The run branch below treats
                        // a null error as success, then dismisses the sheet and finishes the host
                        // activity.
                        errorResponse?.let {
                            Logger.d("err $it")
                            Utils.showToast(activity, it.message, 1, true)
                            dialog?.dismiss()
                        } ?: run {
                            try {
                                Logger.d("Response  ${baseResponse?.data}")
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            dialog?.dismiss()
                            activity?.finish()
                        }
                    }
                }
            })
    }


    /**
     * Uses commitAllowingStateLoss, so showing the sheet after the host has saved its state does
     * not throw. Any other exception is only printed.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Single-choice adapter in which selectedIndex -1 means no row is chosen. Callers change the
     * selection only through onItemClick.
     */
    class ReasonAdapterKt(layoutResId: Int, data: List<Reason>) :
        BaseQuickAdapter<Reason, BaseViewHolder>(layoutResId, data) {

        var selectedIndex = -1

        /**
         * Compares selectedIndex with the holder's layoutPosition to set the tick, the border and
         * the expanded state. The clicks registered here for btnDone and ivThumbnail reach
         * onItemChildClick.
         */
        override fun convert(holder: BaseViewHolder, item: Reason) {

            holder.setText(R.id.tvName, item.title)
            holder.setText(R.id.btnDone, item.buttonText)
            holder.setGone(R.id.ivTick, selectedIndex == holder.layoutPosition)
            holder.addOnClickListener(R.id.btnDone)
            holder.addOnClickListener(R.id.ivThumbnail)

            // Ties the in-row button's visibility to whether buttonText is empty.
            holder.setGone(R.id.btnDone, !Utils.isEmptyString(item.buttonText))
            if (selectedIndex == holder.layoutPosition) {
                selectTeamView(holder, item)
            } else {
                deselectTeamView(holder, item)
            }

            // The thumbnail URL comes from the youtube_thumb_url string formatted with the
            // videoId. Rows without a videoId skip the image load.
            if (!Utils.isEmptyString(item.videoId)) {
                Logger.d(
                    "thumb url ${mContext.getString(
                        R.string.youtube_thumb_url,
                        item.videoId
                    )}"
                )
                Utils.setImageFromUrl(
                    mContext,
                    mContext.getString(R.string.youtube_thumb_url, item.videoId),
                    holder.getView<ImageView>(R.id.ivThumbnail),
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "",
                    ""
                )
            }
        }

        /**
         * Expands the detail area and applies the green border used for the chosen row.
         */
        private fun selectTeamView(holder: BaseViewHolder, reason: Reason) {
            Utils.expand(holder.getView(R.id.layDetail))
            holder.setBackgroundRes(
                R.id.card_view,
                R.drawable.round_border_green_trans_bg
            )
        }

        /**
         * Collapses the detail area and restores the plain rounded border.
         */
        private fun deselectTeamView(holder: BaseViewHolder, reason: Reason) {
            Utils.collapse(holder.getView(R.id.layDetail))
            holder.setBackgroundRes(
                R.id.card_view,
                R.drawable.border_round_corner_background
            )
        }


        /**
         * Redraws every row, so the previously chosen row collapses while the new one expands.
         * Tapping the already chosen row leaves it selected.
         */
        fun onItemClick(position: Int) {
            selectedIndex = position
            notifyDataSetChanged()
        }


    }

}
