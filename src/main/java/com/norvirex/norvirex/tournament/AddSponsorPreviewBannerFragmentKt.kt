/*
 * Shows the sponsor banner image as a borderless, untitled dialog. The image is the bitmap held by
 * the hosting AddTournamentSponsorActivityKt. The view binding exists only between onCreateView
 * and onDestroyView, so every use of it goes through safe calls. When the dialog stops, it cancels
 * two tagged API calls. The show override adds the dialog through a transaction that tolerates
 * state loss, so it can still be shown late in the host's lifecycle.
 */
package com.norvirex.norvirex.tournament

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.RawDialogAddSponsorPreviewBinding

class AddSponsorPreviewBannerFragmentKt : DialogFragment() {
    var title = ""
    var filterType = ""
    var callback: AnalysisFilterPlayer? = null
    var binding: RawDialogAddSponsorPreviewBinding? = null

    companion object {
        fun newInstance(): AddSponsorPreviewBannerFragmentKt {
            return AddSponsorPreviewBannerFragmentKt()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
        try {
            // Casting to a nullable type means a missing target fragment gives a null callback. A
            // target that does not implement AnalysisFilterPlayer fails the cast and is rethrown
            // with a clearer message.
            callback = targetFragment as AnalysisFilterPlayer?
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement AnalysisFilter")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The transparent window background stops the default dialog frame from drawing behind the
        // inflated layout.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = RawDialogAddSponsorPreviewBinding.inflate(inflater,container,false)
        return binding?.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the reference to the destroyed view tree, so a later
        // safe-call access does nothing instead of touching stale views.
        binding = null
    }

    override fun onStop() {
        ApiCallManager.cancelCall("getUserPaymentDetails")
        ApiCallManager.cancelCall("removeRegisteredDevice")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only this host activity holds a banner bitmap. Under any other host the image view keeps
        // whatever the layout defines.
        if(activity !is AddTournamentSponsorActivityKt) return

        binding?.let {
            it.ivBanner?.let { view ->
                view.setImageBitmap((activity as AddTournamentSponsorActivityKt).bannerBitmap)
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            // The commit is allowed after the host has saved its state. Any exception is only
            // printed, so the dialog may fail to appear without any error reaching the caller.
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
