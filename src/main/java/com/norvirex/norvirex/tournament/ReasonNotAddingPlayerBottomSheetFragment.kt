/*
 * Shows a bottom sheet that lists reasons from reasonForNotAddingPlayer, lets the user pick one
 * and posts the choice to the server. The caller sets reasonForNotAddingPlayer and teamtId before
 * the view is created, because initData reads them in onViewCreated. Tapping a row calls the
 * adapter's onItemClick, which stores selectedIndex and redraws so that only that row expands; the
 * last row also reveals the comment box. The sheet's btnDone checks the selection and the comment,
 * then reportMatchFake sends them, and on success it closes both the sheet and the host activity.
 * Row buttons share text or open a video player, and the contact row opens a share helper or the
 * dialer.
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
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.Utils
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

class ReasonNotAddingPlayerBottomSheetFragmentKt : BottomSheetDialogFragment() {
    private var binding: DeleteReasonBottomSheetDialogBinding? = null
    /**
     * Supplies the header, footer, share text, contact number and the reasons list; initData
     * dereferences reasons with !!, so it must be set before onViewCreated.
     */
    var reasonForNotAddingPlayer: ReasonForNotAddingTeam? = null
    private var reasonAdapter: ReasonAdapterKt? = null

    /**
     * Sent as team_id and put into the help link text; it stays 0 if the caller never sets it.
     */
    var teamtId: Int = 0

    companion object {
        /**
         * Takes no arguments, so data reaches the sheet only through the public properties set
         * after creation.
         */
        fun newInstance(): ReasonNotAddingPlayerBottomSheetFragmentKt {
            return ReasonNotAddingPlayerBottomSheetFragmentKt()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the style before onCreateDialog runs, so the theme passed to BottomSheetDialog
        // there is R.style.BottomSheetDialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Waits until the dialog is shown, when design_bottom_sheet exists, then forces
        // STATE_EXPANDED so the whole list opens at once rather than at the peek height.
        dialog.setOnShowListener { dialog1 ->
            val bottomDialog = dialog1 as BottomSheetDialog
            val bottomSheet =
                bottomDialog.findViewById<View>(com.norvirex.norvirex.R.id.design_bottom_sheet)
            bottomSheet?.let {
                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding lives only from here to onDestroyView; the rest of the code reaches it
        // through binding?. so callbacks that run after the view is gone do nothing.
        binding = DeleteReasonBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStop() {
        super.onStop()

        // Cancels any pending request registered under this tag whenever the sheet stops.
        ApiCallManager.cancelCall("sendScoringInAppRequest")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initData must run first, because it creates reasonAdapter, which the listeners read.
        initData()
        bindWidgetEventHandler()
    }

    /**
     * Bind listeners
     */
    private fun bindWidgetEventHandler() {


        binding?.let {

            // One listener on the RecyclerView handles both child clicks (the views registered
            // with addOnClickListener in convert) and whole-row clicks.
            it.rvFilters.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)

                    // The row's button shares the shareText of the whole reasonForNotAddingPlayer,
                    // not of the tapped row, and then closes the sheet.
                    if (view?.id == R.id.btnDone) {

                        Utils.shareText(activity, reasonForNotAddingPlayer?.shareText)
                        dialog?.dismiss()
                    } else if (view?.id == R.id.ivThumbnail) {

                        // Picks the reason by adapter position; when there is no data, reason is
                        // null and the video id extra is null too.
                        val reason =
                            if (reasonForNotAddingPlayer == null || reasonForNotAddingPlayer!!.reasons == null) null else reasonForNotAddingPlayer?.reasons?.get(
                                position
                            )

                        val intent = Intent(context, VideoYouTubePlayerActivity::class.java)

                        intent.putExtra("extra_video_id", reason?.videoId)

                        intent.putExtra("video_seek_seconds", 0)

                        startActivity(intent)
                        dialog?.dismiss()
                    }


                }

                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>, view: View?, position: Int
                ) {

                    // Selects first, then checks for the last row. With 4 reasons, tapping
                    // position 3 shows etComments; tapping 0 to 2 hides the keyboard, clears the
                    // text and hides the box, so a comment typed for the last option is not sent
                    // with another reason.
                    reasonAdapter?.onItemClick(position)
                    if (position == adapter.data.size - 1) {

                        it.etComments.visibility = View.VISIBLE

                    } else {


                        Utils.hideKeyboard(activity, it.etComments)
                        it.etComments.setText("")
                        it.etComments.visibility = View.GONE

                    }
                }
            })

            binding?.btnCancel?.setOnClickListener {
                dialog?.dismiss()
                activity?.finish()
            }

            // selectedIndex is -1 until a row is tapped, and in that case the user gets the
            // error_select_option toast.
            binding?.btnDone?.setOnClickListener { _ ->

                if (reasonAdapter != null && reasonAdapter?.selectedIndex!! >= 0) {


                    // The last option needs a written comment. Empty text gives
                    // error_write_comment, and fewer than 25 characters gives the limit error: 24
                    // characters are rejected, 25 are accepted. Each branch returns, so only one
                    // report is sent.
                    if (reasonAdapter!!.selectedIndex == (reasonAdapter?.data?.size ?: 0) - 1) {
                        if (it.etComments.visibility == View.VISIBLE && Utils.isEmptyString(
                                it.etComments.text.toString()
                            )
                        ) {
                            Utils.showToast(
                                activity, getString(R.string.error_write_comment), 3, true
                            )
                            return@setOnClickListener
                        } else if (it.etComments.visibility == View.VISIBLE && it.etComments.text.toString().length < 25) {
                            Utils.showToast(
                                activity, getString(R.string.error_write_comment_limit), 3, true
                            )
                            return@setOnClickListener
                        } else {
                            reasonForNotAddingPlayer?.reasons?.get(reasonAdapter!!.selectedIndex)?.let { reason ->
                                reportMatchFake(
                                    reason,

                                    it.etComments.text.toString()

                                )
                            }
                            return@setOnClickListener
                        }

                    }

                    // For any other option the comment box was cleared when it was hidden, so the
                    // text passed here is empty and reportMatchFake falls back to the reason's
                    // title.
                    reasonForNotAddingPlayer?.reasons?.get(reasonAdapter!!.selectedIndex)?.let { reason ->
                        reportMatchFake(
                            reason,

                            it.etComments.text.toString()

                        )
                    }
                } else {
                    Utils.showToast(
                        activity, getString(R.string.error_select_option), 3, true
                    )
                }
            }



            // If Utils.isWhatsappInstall reports true, the help text goes through
            // startShareWhatsAppStatus. That text is team_help_text filled with a team profile
            // path built from teamtId, with spaces replaced by dashes, plus footerContactNo.
            // Otherwise the dialer opens with footerContactNo. An exception on either path shows
            // error_device_not_supported.
            binding?.lnrContact?.setOnClickListener {
                try {




                    if (Utils.isWhatsappInstall(requireActivity())) {

                        Utils.startShareWhatsAppStatus(
                            requireActivity(),
                            getString(
                                R.string.team_help_text,
                                ("https://cricket-app.example/team-profile/" + teamtId + "/team").replace(
                                    " ",
                                    "-"
                                )
                            ),
                            reasonForNotAddingPlayer?.footerContactNo
                        )
                    } else {


                        val intent =
                            Intent(
                                Intent.ACTION_DIAL,
                                Uri.parse("tel:" + reasonForNotAddingPlayer?.footerContactNo)
                            )
                        // Adds the new-task flag to the dial intent before starting it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)


                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    CommonUtilsKt.showBottomErrorBar(
                        activity, getString(R.string.error_device_not_supported)
                    )
                }
            }
        }
    }


    private fun initData() {
        binding?.let {
            // Header and footer texts are copied directly from reasonForNotAddingPlayer; a null
            // value leaves the TextView empty.
            it.tvTitle.text = reasonForNotAddingPlayer?.headerTitle
            it.tvDesc.text = reasonForNotAddingPlayer?.headerDescription
            it.tvContactFooterNote.text = reasonForNotAddingPlayer?.footerTitle
            it.tvContactNumber.text = getString(R.string.whats_app)
            it.tvContactNumber.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_whatsapp_red_14,
                0,
                0,
                0
            )
            it.rvFilters.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            // Each row uses raw_popup_reason_with_video_options, and the reasons list from
            // reasonForNotAddingPlayer is passed in as the adapter's data.
            reasonAdapter = ReasonAdapterKt(
                R.layout.raw_popup_reason_with_video_options,
                reasonForNotAddingPlayer?.reasons!!
            )
            it.rvFilters.adapter = reasonAdapter

        }
    }

    class ReasonAdapterKt(layoutResId: Int, data: MutableList<Reason>) :
        BaseQuickAdapter<Reason, BaseViewHolder>(layoutResId, data) {
        /**
         * -1 means no selection. Only onItemClick changes it, and every bound row compares its
         * layoutPosition with it.
         */
        var selectedIndex: Int = -1
            private set

        override fun convert(helper: BaseViewHolder, item: Reason) {

            helper.setText(R.id.tvName, item.title)
            helper.setText(R.id.btnDone, item.buttonText)
            // setGone shows the view when the flag is true and hides it otherwise. The tick shows
            // only on the selected row, and btnDone shows only when buttonText is non-empty.
            helper.setGone(R.id.ivTick, selectedIndex == helper.layoutPosition)
            helper.addOnClickListener(R.id.btnDone)
            helper.addOnClickListener(R.id.ivThumbnail)
            helper.setGone(R.id.btnDone, !Utils.isEmptyString(item.buttonText))

            // Row views are recycled, so every bind must explicitly expand or collapse layDetail
            // and reset the card background. Otherwise a reused view could keep another row's
            // selected look.
            if (selectedIndex == helper.layoutPosition) {
                selectTeamView(helper, item)
            } else {
                deselectTeamView(helper, item)
            }


            // The thumbnail loads only when videoId is non-empty; its URL is youtube_thumb_url
            // formatted with that id.
            if (!Utils.isEmptyString(item.videoId)) {
                Logger.d(
                    "thumb url " + mContext.getString(
                        R.string.youtube_thumb_url,
                        item.videoId
                    )
                )
                Utils.setImageFromUrl(
                    mContext,
                    mContext.getString(R.string.youtube_thumb_url, item.videoId),
                    helper.getView<ImageView>(R.id.ivThumbnail),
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

        fun deselectTeamView(holder: BaseViewHolder, item: Reason) {
            // Collapses the detail area and restores the plain rounded border.
            Utils.collapse(holder.getView(R.id.layDetail))
            holder.setBackgroundRes(R.id.card_view, R.drawable.border_round_corner_background)
        }

        fun selectTeamView(holder: BaseViewHolder, item: Reason) {
            // Expands the detail area and switches the card to the green border.
            Utils.expand(holder.getView(R.id.layDetail))
            holder.setBackgroundRes(R.id.card_view, R.drawable.round_border_green_trans_bg)
        }

        fun onItemClick(index: Int) {
            selectedIndex = index
            // Rebinds every row, so the row selected before collapses and the new one expands in
            // the same pass.
            notifyDataSetChanged()
        }
    }


    fun reportMatchFake(reason: Reason, comment: String) {

        Logger.d(reason)
        // Shows a progress dialog; the response callback hides it with the builder kept here.
        val builder = Utils.showProgress(activity, true)

        val paramObject = JsonObject()
        paramObject.addProperty("reason_id", reason.value)
        // The reason field carries the user's comment when there is one, or else the reason's
        // title. reason_id always carries reason.value.
        if (Utils.isEmptyString(comment)) {
            paramObject.addProperty("reason", reason.title)
        } else {
            paramObject.addProperty("reason", comment)
        }

        paramObject.addProperty("team_id", teamtId)
        // Enqueues the request under the tag "report_match_fake", along with the device id and the
        // stored access token.
        ApiCallManager.enqueue(
            "report_match_fake", NorviRex.apiClient.reportReasonNotAddingPlayer(
                Utils.udid(
                    activity
                ), NorviRex.getApp().accessToken, paramObject
            ), object : CallbackAdapter() {

                override fun onApiResponse(
                    errResp: ErrorResponse?,
                    jsonResp: BaseResponse?
                ) {
                    // If the fragment is no longer attached when the reply arrives, it returns
                    // before touching the activity or the dialog.
                    if (!isAdded)
                        return

                    Utils.hideProgress(builder)
                    // On an error, shows the server message and closes only the sheet, so the user
                    // stays on the host screen.
                    if (errResp != null) {
                        Logger.d("err $errResp")
                        Utils.showToast(activity, errResp.message, 1, true)
                        dialog?.dismiss()
                    } else {
                        try {

                            Logger.d("Response  ${jsonResp?.data}")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        // On success, closes the sheet and then finishes the host activity.
                        dialog?.dismiss()
                        activity?.finish()

                    }
                }
            })
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            // Commits with state loss allowed, so showing the sheet after the host has saved its
            // state does not throw; any other exception is only printed.
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
