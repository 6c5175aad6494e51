/*
 * Collects contact details for booking one ground slot: contact name, mobile number, an optional
 * team, and a ball type. newInstance packs the slot, date, teams and any earlier request JSON into
 * arguments, and onCreate unpacks them. onViewCreated fills the form and then wires its listeners.
 * Next runs validateFields, then checkMobileIsValidOrNot, which calls the API; when no error comes
 * back, it builds a request JSON object, hands it to whichever of two host activities is showing
 * the sheet, and dismisses. teamId is shared state: picking a team suggestion sets it, and any
 * edit of the team text sets it back to -1.
 */
package com.norvirex.norvirex.groundbooking

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.norvirex.android.util.setVisibleCheckedOnly
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.BookGroundSlotContactDetailsBottomSheetBinding
import com.norvirex.norvirex.model.SlotData
import com.norvirex.norvirex.model.SlotPerDayData
import com.norvirex.norvirex.model.Team
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.rommansabbir.animationx.animationXAttention

import java.util.ArrayList
import java.util.Locale

import org.json.JSONObject

class BookGroundSlotDetailsBottomSheetKt : BottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, which is why every access goes through
     * binding?.
     */
    private var binding: BookGroundSlotContactDetailsBottomSheetBinding? = null
    var slotPerDayData: SlotPerDayData? = null
    var slotData: SlotData? = null
    var requestData: String? = null
    var selectedDate: String? = null
    var myTeams: ArrayList<Team> = ArrayList()
    /**
     * -1 means no team was picked from the suggestions; the value is sent as team_id whether or
     * not a team was picked.
     */
    var teamId: Int = -1
    /**
     * Both limits default to 10 and are used as-is when the country has no length row; initData
     * may replace them, and maxLength also caps typing through an InputFilter.
     */
    private var maxLength: Int = 10
    private var minLength: Int = 10

    companion object {
        /**
         * Values are kept in the arguments, so a sheet the system recreates keeps its slot.
         * requestData, when non-empty, is a JSON object from an earlier pass that prefills the
         * form for editing.
         */
        fun newInstance(
            slotPerDayData: SlotPerDayData?,
            slotData: SlotData?,
            selectedDate: String?,
            myTeams: ArrayList<Team>,
            requestData: String?
        ): BookGroundSlotDetailsBottomSheetKt {
            val frag = BookGroundSlotDetailsBottomSheetKt()
            // These keys must match the ones read back in onCreate, or a recreated sheet loses
            // that value.
            frag.arguments = Bundle().apply {
                putParcelable("slot_per_day_data", slotPerDayData)
                putParcelable("slot_data", slotData)
                putString("selected_date", selectedDate)
                putParcelableArrayList("my_teams", myTeams)
                putString("request_data", requestData)
            }
            return frag
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            slotPerDayData = it.getParcelable("slot_per_day_data")
            slotData = it.getParcelable("slot_data")
            selectedDate = it.getString("selected_date")
            // Falls back to an empty list so the team adapter built in initData always gets a
            // list.
            myTeams = it.getParcelableArrayList("my_teams") ?: ArrayList()
            requestData = it.getString("request_data")
        }

        // The style must be set here, before onCreateDialog runs, because that method builds the
        // dialog with the theme getter.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = BottomSheetDialog(
            requireContext(),
            theme
        )
        // Open the sheet fully expanded
        d.setOnShowListener { dialog ->
            val dialog = dialog as BottomSheetDialog

            // design_bottom_sheet is the container that the material BottomSheetDialog wraps the
            // content in; if it is not found, the sheet keeps its default state.
            val bottomSheet =
                dialog.findViewById<View>(com.norvirex.norvirex.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return d
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            BookGroundSlotContactDetailsBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData runs before the text watcher is attached, so the team name it sets from
        // requestData does not fire the watcher, and the teamId it restores is not reset to -1.
        initData()
        bindWidgetEventHandler()
    }

    private fun bindWidgetEventHandler() {
        binding?.let {
            binding?.atTeamName?.onItemClickListener =
                AdapterView.OnItemClickListener { parent, view, position, id ->
                    val item = parent.getItemAtPosition(position)
                    // Only choosing an entry from the dropdown sets teamId; typing a name that
                    // matches a team does not.
                    if (item is Team) {
                        val city = item as Team
                        Logger.d("here found --- " + city.pk_teamID)
                        teamId = city.pk_teamID
                    }
                }

            it.atTeamName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Any edit drops the chosen team, so the text and teamId cannot disagree.
                    // AutoCompleteTextView replaces the text before it calls the item click
                    // listener, so after a pick this reset runs first and the picked id wins.
                    teamId = -1
                }

                override fun afterTextChanged(s: Editable) {
                }
            })

            // The API is called only when every field passes validation.
            it.btnNext.setOnClickListener {
                if (validateFields()) {
                    checkMobileIsValidOrNot()
                }
            }

            it.btnGoBack.setOnClickListener {
                // The sheet is closed before the analytics event is logged; the try/catch keeps a
                // logging failure from crashing the back action.
                Utils.hideKeyboard(activity, binding?.atTeamName)
                dismiss()

                try {
                    FirebaseHelper.getInstance(activity).logEvent(
                        "slot_booking_contact_details_back",
                        "ground_id", slotPerDayData?.groundId.toString(),
                        "slot_time", slotData?.slotStartTime,
                        "team_id", teamId.toString()
                    )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {

        // Produces text such as a weekday name, then the date as day-month-year, then the slot
        // start time, all separated by bars. selectedDate is parsed as yyyy-MM-dd.
        binding?.let { bookGroundSlotBinding ->

            bookGroundSlotBinding.tvDescription.text =
                "${
                    DateFormat.format(
                        "EEEE | dd-MM-yyyy",
                        Utils.getDateFromString(selectedDate, "yyyy-MM-dd")
                    )
                } | ${slotData?.slotStartTime}"

            // The signed-in user's name and mobile fill the form first; values in requestData
            // further down overwrite them.
            if (NorviRex.getApp().currentUser != null) {
                bookGroundSlotBinding.edtContactName.setText(NorviRex.getApp().currentUser?.name)
                bookGroundSlotBinding.edtContactNumber.setText(NorviRex.getApp().currentUser?.mobile)
            }

            // The team field is hidden, so the team-name check in validateFields never runs; the
            // typed team name and teamId are still sent.
            bookGroundSlotBinding.ilTeamName.visibility = View.GONE

            // ArrayAdapter shows each Team through its toString. With a threshold of 2,
            // suggestions appear only after two characters are typed.
            val adapter = ArrayAdapter(
                requireActivity(),
                R.layout.raw_autocomplete_city_item, myTeams
            )
            bookGroundSlotBinding.atTeamName.threshold = 2
            bookGroundSlotBinding.atTeamName.setAdapter(adapter)

            // Country 1 is used for the length lookup when no user is signed in.
            val countryId =
                if (NorviRex.getApp().currentUser != null)
                    NorviRex.getApp().currentUser.countryId
                else
                    1


            val mobileLengthModel =
                NorviRex.getApp().database.getMobileMaxLengthBaseOnCountry(countryId)
            // With no row for the country, both limits stay at 10.
            if (mobileLengthModel != null) {
                maxLength = mobileLengthModel.mobileMaxLength
                minLength = mobileLengthModel.mobileMinLength
            }

            // This array replaces any filters already on the field. With maxLength 10, an 11th
            // digit cannot be entered.
            val fArray = arrayOfNulls<InputFilter>(1)
            fArray[0] = InputFilter.LengthFilter(maxLength)
            bookGroundSlotBinding.edtContactNumber.filters = fArray

            // Each ball-type option is offered only if the ground's ball type list contains it.
            bookGroundSlotBinding.rbTennis.visibility =
                if (slotPerDayData?.ballTypeList?.contains("TENNIS") == true) View.VISIBLE else View.GONE
            bookGroundSlotBinding.rbLeather.visibility =
                if (slotPerDayData?.ballTypeList?.contains("LEATHER") == true) View.VISIBLE else View.GONE
            bookGroundSlotBinding.rbOther.visibility =
                if (slotPerDayData?.ballTypeList?.contains("OTHER") == true) View.VISIBLE else View.GONE

            // A slot with a fixed ball type preselects that option and shows a note naming it in
            // lower case, for example "tennis".
            if (slotData?.ballType == "TENNIS") {
                bookGroundSlotBinding.rbTennis.isChecked = true
                bookGroundSlotBinding.tvBallTypeNote.text = getString(
                    R.string.book_ground_ball_type_added_notice,
                    "TENNIS".lowercase(Locale.ROOT)
                )
                bookGroundSlotBinding.tvBallTypeNote.visibility = View.VISIBLE
            } else if (slotData?.ballType == "LEATHER") {
                bookGroundSlotBinding.rbLeather.isChecked = true
                bookGroundSlotBinding.tvBallTypeNote.text = getString(
                    R.string.book_ground_ball_type_added_notice,
                    "LEATHER".lowercase(Locale.ROOT)
                )
                bookGroundSlotBinding.tvBallTypeNote.visibility = View.VISIBLE
            } else if (slotData?.ballType == "OTHER") {
                bookGroundSlotBinding.rbOther.isChecked = true
                bookGroundSlotBinding.tvBallTypeNote.text = getString(
                    R.string.book_ground_ball_type_added_notice,
                    "OTHER".lowercase(Locale.ROOT)
                )
                bookGroundSlotBinding.tvBallTypeNote.visibility = View.VISIBLE
            }

            // A non-empty requestData means the sheet is reopened to edit an earlier entry.
            // optString gives an empty string for a missing key, and optInt gives 0 for a missing
            // team_id, so teamId becomes 0 rather than -1.
            if (!requestData.isNullOrEmpty()) {
                val jsonObject = JSONObject(requestData)

                bookGroundSlotBinding.edtContactName.setText(jsonObject.optString("contact_name"))
                bookGroundSlotBinding.edtContactNumber.setText(jsonObject.optString("mobile"))
                bookGroundSlotBinding.atTeamName.setText(jsonObject.optString("team_name"))
                // The primary button uses the change label, marking this pass as an edit.
                bookGroundSlotBinding.btnNext.text = getString(R.string.change)
                teamId = jsonObject.optInt("team_id")
                if (jsonObject.optString("ball_type") == "TENNIS") {
                    bookGroundSlotBinding.rbTennis.isChecked = true
                } else if (jsonObject.optString("ball_type") == "LEATHER") {
                    bookGroundSlotBinding.rbLeather.isChecked = true
                } else if (jsonObject.optString("ball_type") == "OTHER") {
                    bookGroundSlotBinding.rbOther.isChecked = true
                }
            }

            // Runs only when the slot fixes a ball type.
            if (!slotData?.ballType.isNullOrEmpty()) {
                bookGroundSlotBinding.radioGroupBallType.setVisibleCheckedOnly()
            }
        }
    }

    /**
     * Tennis is checked first, then leather, and anything else counts as OTHER. validateFields has
     * already required one option to be checked before this is used in the request.
     */
    private fun getBallType(): String {
        when {
            binding?.rbTennis?.isChecked == true -> {
                return "TENNIS"
            }

            binding?.rbLeather?.isChecked == true -> {
                return "LEATHER"
            }

            else -> return "OTHER"
        }
    }

    /**
     * Clears old errors, then checks the fields in order: team, name, number present, number
     * format, maximum length, minimum length, ball type. The first failure shows its error,
     * focuses that field and returns false, so only one error shows at a time. If binding is null,
     * the method returns true.
     */
    private fun validateFields(): Boolean {

        return  binding?.run {

            binding?.ilTeamName?.error = null
            binding?.ilContactName?.error = null
            binding?.ilContactNumber?.error = null

        // Runs only while the team layout is visible; initData hides it.
        if (binding?.ilTeamName?.visibility == View.VISIBLE){
            if (binding?.atTeamName!!.text.toString().trim { it <= ' ' }.isEmpty()) {
                binding?.ilTeamName?.error = getString(R.string.enter_team_name)
                binding?.atTeamName?.requestFocus()
                return false
            }
        }

        if (binding?.edtContactName?.text.toString().trim { it <= ' ' }.isEmpty()) {
            binding?.ilContactName?.error = getString(R.string.error_please_enter_full_name)
            binding?.edtContactName?.requestFocus()
            return false
        }

        if (binding?.edtContactNumber!!.text.toString().trim { it <= ' ' }.isEmpty()) {
            binding?.ilContactNumber?.error = getString(R.string.error_please_enter_phone_number)
            binding?.edtContactNumber?.requestFocus()
            return false
        }

            if (!Utils.isValidMobileNumber(binding?.edtContactNumber?.text.toString())) {
                binding?.ilContactNumber?.error = getString(R.string.error_please_enter_phone_number)
                binding?.edtContactNumber?.requestFocus()
                return false
            }

            // Both length checks use the trimmed number. With min 10 and max 10, "98765" fails the
            // minimum check and an 11-digit value fails the maximum check.
            if (binding?.edtContactNumber!!.text.toString().trim { it <= ' ' }.length > maxLength.toInt()) {
                binding?.ilContactNumber?.error = getString(R.string.error_please_enter_phone_number)
                binding?.edtContactNumber?.requestFocus()
                return false
            }
            if (binding?.edtContactNumber!!.text.toString().trim { it <= ' ' }.length < minLength.toInt()) {
                binding?.ilContactNumber?.error = getString(R.string.error_please_enter_phone_number)
                binding?.edtContactNumber?.requestFocus()
                return false
            }

            // When no ball type is checked, a toast appears, the ball-type row fades from
            // colorPrimary30 to white, and it shakes for 500 ms.
            if (!binding?.rbTennis?.isChecked!! && !binding?.rbLeather?.isChecked!! && !binding?.rbOther?.isChecked!!) {
                Utils.showToast(
                    requireActivity(),
                    getString(R.string.select_ball_type_msg), 1, true
                )
                val fromClr = ContextCompat.getColor(requireActivity(), R.color.colorPrimary30)
                val toClr = ContextCompat.getColor(requireActivity(), R.color.white)
                Utils.animateColorView(binding?.lnrBallType, fromClr, toClr)
                binding?.lnrBallType?.animationXAttention("ATTENTION_SHAKE", 500L, null)
                return false
            }

            // Reached only when every check passes.
            true
        } ?: true

    }

    /**
     * Logs the next event first, in a try/catch so a logging failure does not block the booking.
     * It then asks the server about the user's country code and the number exactly as typed,
     * without trimming.
     */
    fun checkMobileIsValidOrNot() {

        try {

                FirebaseHelper.getInstance(activity).logEvent(
                    "slot_booking_contact_details_next",
                    "ground_id", slotPerDayData?.groundId.toString(),
                    "slot_time", slotData?.slotStartTime,
                    "team_id", teamId.toString()
                )

        } catch (e: Exception) {
            e.printStackTrace()

        }

        val call = NorviRex.apiClient.checkMobileIsValidOrNot(
            Utils.udid(activity), NorviRex.getApp().accessToken,
            NorviRex.getApp().currentUser.countryCode, binding?.edtContactNumber?.text.toString()
        )

        // The progress dialog opens before the call is queued and closes first thing in the
        // callback, whatever the outcome.
        val progress = Utils.showProgress(activity, true)

        ApiCallManager.enqueue("checkMobileIsValidOrNot", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                Utils.hideProgress(progress)
                // If the sheet was dismissed while the request was in flight, nothing more is
                // done, so no host is updated and there is no second dismiss.
                if (!isAdded) {
                    return
                }
                // On error the message is shown as a toast and the sheet stays open for
                // correction.
                if (err != null) {
                    Logger.d("checkMobileIsValidOrNot err $err")
                    Utils.showToast(activity, err.message, 1, false)
                    return
                }

                Logger.d("checkMobileIsValidOrNot ${baseResponse?.jsonObject}")

                // These keys are the ones initData reads back from requestData, so the string
                // stored by the review activity refills this sheet when it is reopened.
                val requestJsonOrderDetails = JsonObject()
                requestJsonOrderDetails.addProperty("contact_name", binding?.edtContactName?.text.toString())
                requestJsonOrderDetails.addProperty("country_id", NorviRex.getApp().currentUser.countryId)
                requestJsonOrderDetails.addProperty("country_code", NorviRex.getApp().currentUser.countryCode)
                requestJsonOrderDetails.addProperty("mobile", binding?.edtContactNumber?.text.toString())
                requestJsonOrderDetails.addProperty("team_id", teamId)
                requestJsonOrderDetails.addProperty("team_name", binding?.atTeamName?.text.toString())
                requestJsonOrderDetails.addProperty("ball_type", getBallType())
                requestJsonOrderDetails.addProperty("tag", slotData?.slotTag)


                // BookAGroundListActivityKt receives the JsonObject through onReviewBooking.
                // ReviewBookGroundDetailsActivity stores it as a string and refreshes through
                // setData. Any other host gets nothing, but the sheet is still dismissed.
                if (activity is BookAGroundListActivityKt) {
                    (activity as BookAGroundListActivityKt).onReviewBooking(
                        slotPerDayData,
                        slotData,
                        requestJsonOrderDetails
                    )
                } else if (activity is ReviewBookGroundDetailsActivity) {
                    (activity as ReviewBookGroundDetailsActivity).requestData =
                        requestJsonOrderDetails.toString()
                    (activity as ReviewBookGroundDetailsActivity).setData()
                }
                dismiss()

            }
        })
    }

    /**
     * Showing commits with commitAllowingStateLoss, so calling show after the host has saved its
     * state does not throw. If the host's state is later restored, the sheet may not come back.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }
}
