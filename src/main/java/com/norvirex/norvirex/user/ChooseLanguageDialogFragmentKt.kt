/*
 * Shows a two-column grid of languages built from Parcelable items passed in the arguments.
 * Tapping an item previews the cancel, apply and title text in that language. Apply reports the
 * chosen index back through an InsightsFilter callback. onCreate resolves that callback,
 * onViewCreated reads the arguments, fills the grid through setFilter and wires the buttons. All
 * three ways of closing share one stored flag that shows a hint about changing language from the
 * side menu only once. The view binding exists only between onCreateView and onDestroyView.
 */
package com.norvirex.norvirex.user

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.DialogFilterGraphDataBinding
import com.norvirex.norvirex.user.adapter.ChooseLanguageAdapter
import com.orhanobut.logger.Logger
import java.util.Locale

class ChooseLanguageDialogFragmentKt : DialogFragment() {
    private var binding: DialogFilterGraphDataBinding? = null
    /**
     * Replaced in onViewCreated by the "filter_data" list, which may be null; setFilter builds no
     * grid in that case.
     */
    private var filters: ArrayList<Parcelable>? = java.util.ArrayList<Parcelable>()
    private var filterAdapter: ChooseLanguageAdapter? = null
    private var title: String = ""
    private var callback: InsightsFilter? = null
    /**
     * Read from "selectedFilter", where getInt yields 0 if the key is absent. It is applied only
     * when the stored language equals the app guide language.
     */
    private var defaultSelection: Int = 0
    /**
     * Handed back unchanged to onApplyFilter; toString on a missing "filterType" gives the text
     * "null".
     */
    private var filterType: String = ""

    /**
     * Must run after onViewCreated has set binding and filters. It picks the initial check one of
     * two ways. If the stored language string equals the guide language (case-sensitive, since
     * ignoreCase is false), it uses defaultSelection. Otherwise it converts the stored code to an
     * index with Utils.getSelectedLanguageIndex.
     */
    private fun setFilter() {
        if (activity != null && filters != null) {
            binding?.rvFilters?.layoutManager = GridLayoutManager(activity, 2)
            filterAdapter = ChooseLanguageAdapter(R.layout.raw_choose_language, filters!!)
            binding?.rvFilters?.adapter = filterAdapter

            // Use the passed selection while the stored language matches the app guide language
            if (PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getString("pref_key_device_default_language").equals(
                    Utils.getAppGuideLanguage(activity), false)) {
                // A negative value such as -1 leaves no item pre-checked.
                if (defaultSelection >= 0) {
                    filterAdapter?.setSingleCheckItem(defaultSelection)
                }
            } else {
                filterAdapter?.setSingleCheckItem(Utils.getSelectedLanguageIndex(PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getString("pref_key_device_default_language")))
            }

        }

        // These log lines run whether or not the grid was built above.
        Logger.d("current lang ---- " + PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getString("pref_key_device_default_language"))
        Logger.d("current lang ---- " + Locale.getDefault().language + "  " + Utils.getAppGuideLanguage(activity))

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle takes effect only before the dialog is created, and onCreate runs before that
        // happens.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)

        // Tries the target fragment first, then the parent fragment, then the activity. A failed
        // cast is rethrown with a clearer message, so a host that doesn't implement InsightsFilter
        // fails when the dialog is created rather than on apply.
        try {
            callback = if (targetFragment != null)
                targetFragment as InsightsFilter
            else if (parentFragment != null)
                parentFragment as InsightsFilter
            else
                activity as InsightsFilter
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement InsightsFilter")
        }

    }

    companion object {

        /**
         * Sets no arguments. The caller must supply "dialog_title" and "filter_data", or
         * onViewCreated leaves the title and grid empty.
         */
        fun newInstance(): ChooseLanguageDialogFragmentKt {
            val frag = ChooseLanguageDialogFragmentKt()
            return frag
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent window background lets only the inflated layout's own background show
        // around the content.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogFilterGraphDataBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStop() {
        // Cancels any pending requests registered under these two names each time the dialog
        // stops, before the superclass handles onStop.
        ApiCallManager.cancelCall("getUserPaymentDetails")
        ApiCallManager.cancelCall("removeRegisteredDevice")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.progressBar!!.visibility = View.GONE
        if (arguments != null) {
            // Both keys are required for the title, grid and messages. Without them, the click
            // handlers below are still attached.
            if(requireArguments().containsKey("dialog_title") && requireArguments().containsKey("filter_data")) {
                title = requireArguments().getString("dialog_title", "")
                filters = requireArguments().getParcelableArrayList<Parcelable>("filter_data")
                filterType = requireArguments().getString("filterType").toString()
                defaultSelection = requireArguments().getInt("selectedFilter")

                binding?.let {
                    it.tvTitle.text = title

                    setFilter()

                    // The info note is shown only when the key exists and its text is non-empty.
                    if (requireArguments().containsKey("filterExtraNote") && !Utils.isEmptyString(requireArguments().getString("filterExtraNote", ""))) {
                        it.tvInfoMsg.visibility = View.VISIBLE
                        it.tvInfoMsg.text = requireArguments().getString("filterExtraNote", "")
                    } else {
                        it.tvInfoMsg.visibility = View.GONE
                    }

                    // When a step description is present, the button and title text come from the
                    // stored language. This overrides the plain title set just above.
                    if (arguments != null && requireArguments().containsKey("step_popup_desc") && !Utils.isEmptyString(
                            requireArguments().getString("step_popup_desc", ""))) {
                        it.tvDesc.visibility = View.VISIBLE
                        it.tvDesc.text = requireArguments().getString("step_popup_desc", "")
                        it.btnCancel.text =
                            Utils.getLocaleString(activity, PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getString("pref_key_device_default_language"), R.string.btn_cancel)
                        it.btnDone.text =
                            Utils.getLocaleString(activity, PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getString("pref_key_device_default_language"), R.string.apply)
                        it.tvTitle.text =
                            Utils.getLocaleString(activity, PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getString("pref_key_device_default_language"), R.string.change_language)
                    } else {
                        it.tvDesc.visibility = View.GONE
                    }

                }
            }
        }



        // A tap checks that item and relabels cancel, apply and title in the tapped language. For
        // example, tapping position 1 renders all three strings with the code that
        // Utils.getSelectedLanguageCode returns for 1.
        binding?.rvFilters!!.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                filterAdapter!!.setSingleCheckItem(position)
                binding?.btnCancel?.text =
                    Utils.getLocaleString(activity, Utils.getSelectedLanguageCode(position), R.string.btn_cancel)
                binding?.btnDone?.text =
                    Utils.getLocaleString(activity, Utils.getSelectedLanguageCode(position), R.string.apply)
                binding?.tvTitle?.text =
                    Utils.getLocaleString(activity, Utils.getSelectedLanguageCode(position), R.string.change_language)
            }

        })

        binding?.btnCancel?.setOnClickListener {
            // The flag defaults to true and is set false after the first display. Whichever of
            // cancel, close or apply is pressed first shows the hint, and later dismissals skip
            // it.
            if (PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getBoolean("pref_key_is_show_change_lang_message", true)) {
                activity?.let {
                    showBottomSuccessBar(
                        it,
                        getString(R.string.change_language_from_side_menu_help)
                    )
                }
                PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putBoolean("pref_key_is_show_change_lang_message", false)
            }
            // An analytics failure is caught and printed, so the dismiss below still happens.
            try {
                FirebaseHelper.getInstance(activity).logEvent("cancel_change_language")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            dialog!!.dismiss()
        }

        // Does the same as cancel: one-time hint, the same "cancel_change_language" event, then
        // dismiss.
        binding?.btnClose?.setOnClickListener {
            if (PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getBoolean("pref_key_is_show_change_lang_message", true)) {
                activity?.let {
                    showBottomSuccessBar(
                        it,
                        getString(R.string.change_language_from_side_menu_help)
                    )
                }
                PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putBoolean("pref_key_is_show_change_lang_message", false)
            }
            try {
                FirebaseHelper.getInstance(activity).logEvent("cancel_change_language")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            dialog!!.dismiss()
        }

        binding?.btnDone?.setOnClickListener {
            if (callback != null && filterAdapter != null) {
                // The callback runs only when the chosen language differs from the current guide
                // language. A null selectionIndex is compared as 0 but passed to onApplyFilter as
                // null.
                if (Utils.getAppGuideLanguage(activity) != Utils.getSelectedLanguageCode(filterAdapter?.selectionIndex ?: 0)) {
                    callback?.onApplyFilter(filterAdapter?.selectionIndex, filterType)
                }
            }

            if (PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getBoolean("pref_key_is_show_change_lang_message", true)) {
                // Apply shows the hint as a toast rather than a bottom bar, but it consumes the
                // same one-time flag.
                Utils.showToast(activity, (getString(R.string.change_language_from_side_menu_help)), 2, true)
                PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putBoolean("pref_key_is_show_change_lang_message", false)
            }

            dialog!!.dismiss()
        }

    }

    /**
     * Adds the dialog with commitAllowingStateLoss, so showing it after the host's state is saved
     * doesn't throw. Any exception is printed, so a failed show doesn't crash the caller.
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
}
