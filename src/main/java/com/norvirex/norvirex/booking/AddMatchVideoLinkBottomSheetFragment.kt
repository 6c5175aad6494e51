/*
 * Collects a YouTube or Facebook streaming link for one match and sends it to the server.
 * newInstance stores the match in the arguments, onCreate reads it back, and onCreateDialog opens
 * the sheet fully expanded. Tapping Done validates the text, then setMatchSocialMediaStreamingURL
 * posts match_id, url_type and url through ApiCallManager under a tag. onStop cancels that tag. A
 * response shows a success or error bar and dismisses the sheet.
 */
package com.norvirex.norvirex.booking

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.AddMatchVideoLinkBottomSheetDialogBinding
import com.norvirex.norvirex.model.MultipleMatchItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException

class AddMatchVideoLinkBottomSheetFragmentKt : BottomSheetDialogFragment() {

    /**
     * Null when the arguments lack the match, as when the sheet is created without newInstance.
     */
    private var matchItem : MultipleMatchItem? = null
    private  var position : Int = -1

    /**
     * Valid only between onCreateView and onDestroyView; the button handlers and the API callback
     * reach the views through safe calls.
     */
    private var binding: AddMatchVideoLinkBottomSheetDialogBinding? = null

    companion object {
        /**
         * The match is kept in the arguments, so a sheet the system recreates still sends the
         * link for it.
         */
        fun newInstance(matchItem : MultipleMatchItem): AddMatchVideoLinkBottomSheetFragmentKt {
            return AddMatchVideoLinkBottomSheetFragmentKt().apply {
                arguments = Bundle().apply { putSerializable("match_item", matchItem) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        matchItem = arguments?.getSerializable("match_item") as MultipleMatchItem?


        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)


    }  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // The theme used here is the one set by setStyle in onCreate, which has to run before the
    // dialog is created.
    return BottomSheetDialog(requireContext(), theme).apply {
        setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                // Forcing the expanded state on show keeps the whole form visible instead of
                // opening at the collapsed peek height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AddMatchVideoLinkBottomSheetDialogBinding.inflate(inflater, container, false)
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

    override fun onStop() {
        super.onStop()
        // Cancels the pending request by the tag used in enqueue, so a late response does not show
        // bars on or dismiss a stopped sheet.
        ApiCallManager.cancelCall("setMatchSocialMediaStreamingURL")

    }


    private fun bindWidgetEventHandler() {
        binding?.apply {

            btnDone.setOnClickListener {
                // The text must be non-empty and pass Utils.isValidUrl. The same error text is
                // shown whichever platform is selected.
                if(!Utils.isEmptyString(edtYoutubeLink.text.toString()) && Utils.isValidUrl(edtYoutubeLink.text.toString())) {
                    setMatchSocialMediaStreamingURL()
                }else{
                    showBottomErrorBar(activity,getString(R.string.enter_valid_youtube_link))
                }
            }
            // Switching the radio button changes only the icon and the hint. The platform that is
            // sent is read from rbYoutube at submit time.
            rgYoutubeFb.setOnCheckedChangeListener { _, checkedId ->
                if(checkedId == R.id.rbYoutube){
                    edtYoutubeLink.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_youtube_red,0,0,0)
                    edtYoutubeLink.setHint(R.string.youtube_hint_text)
                }else {
                    edtYoutubeLink.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_facebook_blue, 0, 0, 0)
                    edtYoutubeLink.setHint(R.string.facebook_hint_text)
                }
            }
        }
    }

    private fun setMatchSocialMediaStreamingURL() {
        Utils.hideKeyboard(activity, binding?.edtYoutubeLink)
        val jsonObject = JsonObject()
        jsonObject.addProperty("match_id", matchItem?.matchId)
        // If the binding is already gone, the Elvis default makes url_type "youtube".
        jsonObject.addProperty("url_type", if (binding?.rbYoutube?.isChecked ?: true) "youtube" else "facebook")
        jsonObject.addProperty("url", binding?.edtYoutubeLink?.text.toString())
        Logger.d("jsonObject $jsonObject")
        // The request carries the device id from Utils.udid and the stored access token along with
        // the JSON body.
        ApiCallManager.enqueue("setMatchSocialMediaStreamingURL",NorviRex.apiClient.setMatchSocialMediaStreamingURL(Utils.udid(activity), NorviRex.getApp().accessToken,jsonObject), object : CallbackAdapter(){
            override fun onApiResponse(response: ErrorResponse?, baseResponse: BaseResponse?) {
                // A non-null ErrorResponse means failure: show its message, dismiss, and return
                // before the success path runs.
                response?.let {
                    showBottomErrorBar(activity, response.message)
                    Logger.d(" setMatchSocialMediaStreamingURLerr " + response)
                    dialog?.dismiss()
                    return
                }

                val data = baseResponse?.jsonObject
                Logger.d("setMatchSocialMediaStreamingURL" + baseResponse)
                try {
                    // The success text is the "message" field of the response JSON.
                    showBottomSuccessBar(activity, data?.optString("message").toString())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                dialog?.dismiss()
            }
        })
    }

    /**
     * commitAllowingStateLoss lets the sheet be shown even after the host's state is saved, where
     * a normal commit would throw; such a transaction can be lost on restore. Any other exception
     * is only logged.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
