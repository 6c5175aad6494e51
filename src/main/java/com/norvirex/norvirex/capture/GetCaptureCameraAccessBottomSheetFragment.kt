/*
 * Bottom sheet that lets the user accept or decline an access request for a capture camera. The
 * title and camera id travel in the fragment arguments. The title is shown as plain text taken
 * from HTML. Either button sends the same API call with a different flag, and the reply closes the
 * sheet and shows a success or error bar on the activity.
 */
package com.norvirex.norvirex.capture

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.BottomGetCaptureCameraAccessSheetDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.orhanobut.logger.Logger

/** Bottom sheet fragment to show camera access request**/

class GetCaptureCameraAccessBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Both getters read the arguments on every access, so they are null unless the sheet was built
     * through newInstance.
     */
    private val title: String? get() = arguments?.getString("title")
    private val cameraId: String? get() = arguments?.getString("camera_id")

    companion object {
        /**
         * Title and camera id go into the arguments, so a sheet the system recreates keeps them;
         * the sheet must be built through newInstance.
         */
        fun newInstance(title: String?, captureCameraId: String?): GetCaptureCameraAccessBottomSheetFragment {
            val args = GetCaptureCameraAccessBottomSheetFragment()
            args.arguments = Bundle().apply { putString("title", title); putString("camera_id", captureCameraId) }
            return args
        }
    }

    /**
     * Only holds views between onCreateView and onDestroyView. It is cleared there so the fragment
     * does not keep a destroyed view hierarchy.
     */
    var binding: BottomGetCaptureCameraAccessSheetDialogBinding ? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomGetCaptureCameraAccessSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindWidgetEventHandler()
    }

    private fun bindWidgetEventHandler() {
        binding?.apply {
            // Html.fromHtml removes the markup, and toString drops any styling, so the title shows
            // as plain text.
            tvTitle.text = Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY).toString()

            btnAction.setOnClickListener {
                 // A flag of 1 accepts the request. A missing camera id is sent as an empty string
                 // rather than stopping the call.
                 acceptOrRejectAccessRequest(cameraId ?: "",1)
            }

            btnCancel.setOnClickListener {
                 // A flag of 0 declines the request, using the same call as accept.
                 acceptOrRejectAccessRequest(cameraId ?: "",0)
            }
        }
    }

    /**
     * A progress dialog blocks the sheet while the decision is sent. Any result hides the progress
     * and, while the sheet is still added, dismisses it before the outcome bar appears.
     */
    fun acceptOrRejectAccessRequest(cameraId:String,acceptOrReject:Int){
        val dialog = Utils.showProgress(requireActivity(), true)
        // The request carries this device's udid and the app's current access token along with the
        // camera id and the flag.
        val api = NorviRex.apiClient.acceptOrRejectAccessRequestDetails(Utils.udid(requireActivity()), NorviRex.getApp().accessToken,cameraId,acceptOrReject)
        ApiCallManager.enqueue("send_capture_device_request", api, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                // The progress dialog is hidden first. The isAdded check then returns early if the
                // sheet has been detached, because dismiss and requireActivity need an attached
                // fragment.
                if (!isAdded) return
                dismiss()
                if (error != null) {
                    Logger.d("send_capture_device_request_err " + error)
                    requireActivity().showBottomErrorBar( error.message)
                } else {
                    Logger.d("send_capture_device_request_response  " + response?.data)
                    // The success bar shows the "message" field of the response JSON, or an empty
                    // string if the response or that field is missing.
                    requireActivity().showBottomSuccessBar(response?.jsonObject?.optString("message") ?: "")
                }
            }
        })

    }
}
