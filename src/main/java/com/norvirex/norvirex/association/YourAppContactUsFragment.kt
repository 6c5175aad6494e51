/*
 * Lists contact entries from the app configuration and lets the user dial, email or open WhatsApp
 * for each one. onViewCreated builds the adapter from the configured list, attaches it and then
 * registers the click listener. The adapter's convert registers the three icons as child-click
 * views. The listener matches the tapped icon's id to an action for the item at the tapped
 * position.
 */
package com.norvirex.norvirex.association

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ShareCompat
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentYourAppContactBinding
import com.norvirex.norvirex.model.YourAppContactUsData

class YourAppContactUsFragment : Fragment() {
    /**
     * Holds the binding only while the view exists, because the fragment can outlive its view;
     * every use goes through a safe call.
     */
    private var binding: FragmentYourAppContactBinding? = null


    /**
     * Readable from outside but assigned only here. It stays null when the configuration has no
     * contact list, so the icon handlers then do nothing.
     */
    var yourAppAdapterKt: YourAppAdapterKt? = null
        private set


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentYourAppContactBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = NorviRex.getApp().yourAppConfig.contactUsData
        // A null list gives a null adapter, so the recycler view gets no adapter and shows no
        // rows.
        yourAppAdapterKt = list?.let { YourAppAdapterKt(R.layout.raw_your_app_contact, it) }
        binding?.recyclerView?.adapter = yourAppAdapterKt

        bindWidgetEventHandler()

    }

    private fun bindWidgetEventHandler() {
        binding?.apply {
            // Child clicks reach this listener only for views registered with addOnClickListener
            // in the adapter's convert.
            recyclerView?.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {

                }

                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    when {
                        view?.id == R.id.ivCall -> {
                            // The dial string is the country code, or empty if it is missing,
                            // followed by the mobile number; for example "+1" and "5550100" give
                            // "+15550100".
                            perforCallAction("${yourAppAdapterKt?.data?.get(position)?.countryCode ?: ""}${yourAppAdapterKt?.data?.get(position)?.mobile}")
                        }

                        view?.id == R.id.ivMail -> {
                            yourAppAdapterKt?.let { adapter ->
                                adapter.data?.get(position)?.email?.let { perforEmailAction(it) }
                            }
                        }

                        view?.id == R.id.ivWhatsApp -> {
                            // WhatsApp gets an empty message and a number built the same way as
                            // for calls, from the country code and whatsappMobile.
                            Utils.startShareWhatsAppStatus(
                                activity,
                                "",
                                "${yourAppAdapterKt?.data?.get(position)?.countryCode ?: ""}${yourAppAdapterKt?.data?.get(position)?.whatsappMobile}"
                            )
                        }
                    }
                }
            })
        }
    }

    fun perforEmailAction(email: String) {
        try {
            // The "message/rfc822" type narrows the chooser to apps that handle email. The subject
            // and body are left empty, and any failure is caught without telling the user.
            ShareCompat.IntentBuilder.from(requireActivity())
                .setType("message/rfc822")
                .addEmailTo(email)
                .setSubject("")
                .setText("")
                .setChooserTitle("Email")
                .startChooser()
        } catch (e: Exception) {

        }
    }

    private fun perforCallAction(number: String?) {
        try {
            // ACTION_DIAL opens the dialer with the number filled in but places no call, so no
            // call permission is needed.
            val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
            callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(callIntent)
        } catch (e: Exception) {
            // Reached when no app handles the dial intent, for example on a device without
            // telephony; the user then sees a long toast.
            e.printStackTrace()
            Utils.showToast(
                activity,
                getString(R.string.error_device_not_supported),
                Toast.LENGTH_LONG,
                true
            )
        }
    }

    class YourAppAdapterKt(layoutResId: Int, data: MutableList<YourAppContactUsData>) :
        BaseQuickAdapter<YourAppContactUsData, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, item: YourAppContactUsData?) {
            helper.setText(R.id.tvPersonName, item?.name)
            helper.setText(R.id.tvDesignation, item?.role)
            // Each flag given to setGone is true only when the matching field has non-blank text,
            // so each optional view follows whether its data exists.
            helper.setGone(R.id.tvDesignation, !item?.role.isNullOrBlank())
            helper.setGone(R.id.ivCall, !item?.mobile.isNullOrBlank())
            helper.setGone(R.id.ivMail, !item?.email.isNullOrBlank())
            helper.setGone(R.id.ivWhatsApp, !item?.whatsappMobile.isNullOrBlank())

            // Registering the icons here makes their taps arrive in the fragment's
            // onItemChildClick with this row's position.
            helper.addOnClickListener(R.id.ivCall)
            helper.addOnClickListener(R.id.ivMail)
            helper.addOnClickListener(R.id.ivWhatsApp)

        }
    }

}
