/*
 * Shows a bottom sheet listing reasons for closing or deleting a looking-for post, lets the user
 * pick one and sends that choice to the server. forReasons builds the reason rows from a config
 * response and sets the title, description, content type and list position before the sheet is
 * shown. onViewCreated runs initData, which creates the adapter, before bindWidgetEventHandler,
 * whose handlers read that adapter's selected index. On success, closePost or deletePost dismisses
 * the sheet, tells the host which list position to drop and logs an analytics event.
 */
package com.norvirex.norvirex.lookingfor

import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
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
import com.norvirex.norvirex.databinding.CloseLookingPostBottomSheetBinding
import com.norvirex.norvirex.lookingfor.model.LookingFor
import com.norvirex.norvirex.model.FilterModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class CloseLookingPostBottomSheetKt : BottomSheetDialogFragment() {
    /**
     * Post to act on; closePost and deletePost return without sending anything when it is null.
     */
    var lookingFor: LookingFor? = null
    private var binding: CloseLookingPostBottomSheetBinding? = null
    private var adapterKt: AdapterKt? = null
    /**
     * Shown as plain text, while description is parsed as HTML and its view is hidden when it is
     * empty.
     */
    var title: String? = ""
    var description: String? = ""
    /**
     * Position of the post in the host's list, handed back to the host after a successful close or
     * delete.
     */
    var deletePosition: Int? = -1
    /**
     * Must be set before the view is created, because initData wraps this same list in the
     * adapter, so onGroundClick flips isCheck on these models.
     */
    var listData: ArrayList<FilterModel> = ArrayList()
    /**
     * "ACTION_CLOSE" or "ACTION_DELETE" picks the button labels, the request and whether the last
     * row opens the comment box; with any other value the layout's own labels stay and a selected
     * row sends nothing.
     */
    var contentType: String? = ""

    private fun bindWidgetEventHandler() {

        // With no adapter, or no row picked yet (index -1), the click falls through to the "select
        // an option" toast.
        binding?.btnPrimary?.setOnClickListener {
            adapterKt?.let {
                if (it.selectedGroundIndex >= 0) {
                    if (contentType == "ACTION_CLOSE") {
                        // Close sends the chosen reason's id as close_reason.
                        closePost(lookingFor, listData[adapterKt!!.selectedGroundIndex].id)
                    } else if (contentType == "ACTION_DELETE") {
                        adapterKt?.let { adt ->
                            // The last option takes a reason typed into the comment box
                            if (adt.selectedGroundIndex == (adt.data?.size ?: 0) - 1) {
                                // An empty comment shows a toast and keeps the sheet open.
                                if (Utils.isEmptyString("${binding?.etComments?.text}")) {
                                    Utils.showToast(
                                        activity,
                                        getString(R.string.error_write_comment),
                                        3,
                                        true
                                    )
                                    return@setOnClickListener
                                }
                                deletePost(lookingFor, "${binding?.etComments?.text}")
                                return@setOnClickListener
                            }
                        }
                        // Any row other than the last sends its reason id.
                        deletePost(lookingFor, listData[adapterKt!!.selectedGroundIndex].id)
                    }
                    return@setOnClickListener
                }
            }
            Utils.showToast(
                activity,
                getString(R.string.error_select_option),
                3,
                true
            )
        }

        binding?.btnSecondary?.setOnClickListener {
            // Closes the sheet without any request.
            dialog?.dismiss()
        }

        binding?.apply {
            // Updates the adapter's selection first, so the primary button reads the row just
            // tapped.
            recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    this@CloseLookingPostBottomSheetKt.adapterKt?.onGroundClick(position, adapter!!.data[position] as FilterModel)
                    if (contentType == "ACTION_DELETE") {
                        // In delete mode the last row reveals the comment box; any other row hides
                        // the keyboard, clears the text and hides the box, so moving away throws
                        // the typed text away.
                        if (position == adapter!!.data.size - 1) {
                            etComments.visibility = View.VISIBLE
                        } else {
                            Utils.hideKeyboard(activity, etComments)
                            etComments.setText("")
                            etComments.visibility = View.GONE
                        }
                    }
                }
            })
        }
    }

    private fun initData() {
        binding?.apply {
            tvTitle.text = title
            if (!Utils.isEmptyString(description)) {
                tvDescription.visibility = View.VISIBLE
                // The one-argument Html.fromHtml is deprecated from API 24 on, hence the
                // suppression.
                @Suppress("DEPRECATION")
                tvDescription.text = Html.fromHtml(description)
            } else {
                tvDescription.visibility = View.GONE
            }

            // The adapter exists only from here on, so initData has to run before
            // bindWidgetEventHandler.
            adapterKt = AdapterKt(R.layout.raw_popup_options, listData)
            recyclerView.adapter = adapterKt

            if (contentType == "ACTION_DELETE") {
                btnSecondary.text = getString(R.string.cancel)
                btnPrimary.text = getString(R.string.delete)
            } else if (contentType == "ACTION_CLOSE") {
                btnPrimary.text = getString(R.string.btn_close)
                btnSecondary.text = getString(R.string.cancel)
            }
        }
    }

    /**
     * Sends {"close_reason": reasonId} with the device id, access token and the post's feedId, and
     * keeps a progress dialog up until the response arrives.
     */
    fun closePost(lookingFor: LookingFor?, reasonId: String?) {
        if (lookingFor == null) return
        val body = JsonObject()
        body.addProperty("close_reason", reasonId)
        val call =
            NorviRex.apiClient.closeLookingForPost(Utils.udid(activity), NorviRex.getApp().accessToken, lookingFor.feedId, body)

        val dialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("closeLookingForPost", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)

                // If the sheet was removed while the call ran, stop after hiding the progress,
                // since activity and parentFragment may be gone.
                if (!isAdded) return

                // On error the message shows in a bottom bar and the sheet stays open, so the user
                // can try again.
                if (errorResponse != null) {
                    Logger.d("closeLookingForPost err $errorResponse")
                    activity?.showBottomErrorBar(errorResponse.message)
                    Utils.hideProgress(dialog)
                    return
                }

                Logger.d("closeLookingForPost $response")
                this@CloseLookingPostBottomSheetKt.dismiss()
                // Under MyLookingForPostListActivityKt, the list fragment drops the row at
                // deletePosition and the activity is flagged to update; under a
                // LookingForFragmentKt parent, that fragment gets the position; any other host
                // gets no notice.
                if (activity is MyLookingForPostListActivityKt) {
                    if (parentFragment != null && parentFragment is MyLookingForPostListFragmentKt) {
                        deletePosition?.let {
                            (parentFragment as MyLookingForPostListFragmentKt).onPostDelete(it)
                        }
                    }
                    (activity as MyLookingForPostListActivityKt).setUpdateRequest(true)
                } else if (parentFragment is LookingForFragmentKt) {
                    (parentFragment as LookingForFragmentKt).onPostCloseOrDelete(deletePosition)
                }
                // Analytics errors are caught and printed, so they cannot disturb a close that has
                // already succeeded.
                try {
                    FirebaseHelper.getInstance(requireActivity()).logEvent("looking_for_close_post")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Same flow as closePost, but sends delete_reason, which holds a reason id or the typed
     * comment.
     */
    fun deletePost(lookingFor: LookingFor?, reasonId: String?) {
        if (lookingFor == null) return
        val body = JsonObject()
        body.addProperty("delete_reason", reasonId)
        val call =
            NorviRex.apiClient.removeLookingForPost(Utils.udid(activity), NorviRex.getApp().accessToken, lookingFor.feedId, body)

        val dialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("removeMarketPlacePost", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (!isAdded) return

                errorResponse?.let {
                    Logger.d("err $it")
                    activity?.showBottomErrorBar(it.message)
                    Utils.hideProgress(dialog)
                    return
                }

                Logger.d("removeMarketPlacePost ${response!!.data}")
                Utils.hideProgress(dialog)

                response.jsonObject
                if (activity is MyLookingForPostListActivityKt) {
                    if (parentFragment != null && parentFragment is MyLookingForPostListFragmentKt) {
                        deletePosition?.let {
                            (parentFragment as MyLookingForPostListFragmentKt).onPostDelete(it)
                        }
                    }
                    (activity as MyLookingForPostListActivityKt).setUpdateRequest(true)
                } else if (parentFragment is LookingForFragmentKt) {
                    (parentFragment as LookingForFragmentKt).onPostCloseOrDelete(deletePosition)
                }
                // Unlike closePost, here the host is told first and the sheet is dismissed
                // afterwards.
                this@CloseLookingPostBottomSheetKt.dismiss()
                try {
                    FirebaseHelper.getInstance(requireActivity()).logEvent("looking_for_delete_post")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    companion object {
        /**
         * Sets only the post; the other fields keep their defaults until a caller such as
         * forReasons sets them.
         */
        fun newInstance(lookingFor: LookingFor?): CloseLookingPostBottomSheetKt {
            return CloseLookingPostBottomSheetKt().apply {
                this.lookingFor = lookingFor
            }
        }

        /**
         * The sheet for one of the looking-for config's reason lists (reasonsKey: "close_reasons"
         * or "delete_reasons"). Each reason starts unchecked; its id and text fall back to "" when
         * a key is absent. The sheet keeps the list position so a confirmed delete or close can
         * remove that row from its host.
         */
        fun forReasons(config: BaseResponse, lookingFor: LookingFor?, reasonsKey: String, title: String, description: String, contentType: String, position: Int): CloseLookingPostBottomSheetKt {
            // A missing key or a null jsonObject leaves reasonArr null, which gives zero rows.
            val reasonArr = config.jsonObject?.optJSONArray(reasonsKey)
            val data = ArrayList<FilterModel>()
            for (i in 0 until (reasonArr?.length() ?: 0)) {
                val model = FilterModel()
                model.id = reasonArr!!.optJSONObject(i).optString("id")
                model.name = reasonArr.optJSONObject(i).optString("text")
                model.isCheck = false
                data.add(model)
            }
            val closePostBottomSheet = newInstance(lookingFor)
            closePostBottomSheet.title = title
            closePostBottomSheet.description = description
            closePostBottomSheet.listData = data
            closePostBottomSheet.contentType = contentType
            closePostBottomSheet.deletePosition = position
            closePostBottomSheet.isCancelable = true
            return closePostBottomSheet
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No title bar, and the app's bottom sheet style, which onCreateDialog reads back through
        // getTheme.
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Once shown, the sheet's container is forced to the expanded state, so the whole reason
        // list is visible without dragging.
        val dialog = BottomSheetDialog(requireContext(), getTheme())
        dialog.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheetInternal = d.findViewById<View>(com.norvirex.norvirex.R.id.design_bottom_sheet)
            bottomSheetInternal?.let {
                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CloseLookingPostBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        bindWidgetEventHandler()
    }

    /**
     * commitAllowingStateLoss lets the sheet be shown even after the host saved its state, at the
     * cost of that transaction possibly not being restored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commitAllowingStateLoss()
    }

    /**
     * Single-choice list: one index marks the highlighted row.
     */
    class AdapterKt(
        res: Int,
        private var selectedGrounds: MutableList<FilterModel>

    ) : BaseQuickAdapter<FilterModel, BaseViewHolder>(res, selectedGrounds) {
        /**
         * Starts at -1 (nothing picked), and only onGroundClick can change it.
         */
        var selectedGroundIndex = -1
            private set

        override fun convert(holder: BaseViewHolder, item: FilterModel?) {
            holder.setText(R.id.tvName, item!!.name)

            // The highlight follows selectedGroundIndex compared to the row's layout position, not
            // the model's isCheck flag.
            if (selectedGroundIndex == holder.layoutPosition) {
                selectTeamView(holder)
                holder.setImageResource(R.id.ivTick, R.drawable.player_selection_active)
            } else {
                deselectTeamView(holder)
                holder.setImageResource(R.id.ivTick, R.drawable.player_selection)
            }
        }

        private fun deselectTeamView(holder: BaseViewHolder) {
            holder.setBackgroundRes(R.id.card_view, R.drawable.border_round_corner_background)
        }

        private fun selectTeamView(holder: BaseViewHolder) {
            holder.setBackgroundRes(R.id.card_view, R.drawable.round_border_green_trans_bg)
        }

        /**
         * Flips isCheck, then makes this row the selected one and redraws every row; tapping the
         * same row twice flips isCheck back, but the row stays highlighted.
         */
        fun onGroundClick(position: Int, team: FilterModel) {
            selectedGrounds[position].isCheck = !selectedGrounds[position].isCheck
            selectedGroundIndex = position
            notifyDataSetChanged()
        }
    }
}
