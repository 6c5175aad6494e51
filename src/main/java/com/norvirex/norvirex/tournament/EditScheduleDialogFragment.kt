/*
 * A dialog edits one auto-scheduled match's date, time and ground, then passes the chosen values
 * to the hosting ScheduleMatchAutoPreviewActivity through updateMatchInfo. Arguments supply the
 * match preview and the tournament's first and last dates, and setData fills the labels from the
 * preview. Tapping date or time opens DateTimePicker, whose callbacks write the label and rebuild
 * a UTC string from both labels into dateTime. Tapping ground launches a city ground search and
 * stores the returned ground. On submit, any field left untouched falls back to the preview's own
 * value.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.norvirex.android.util.DateTimePicker
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.RawDialogFragmentEditScheduleBinding
import com.norvirex.norvirex.model.AutoScheduleMatchPreview
import com.norvirex.norvirex.model.Ground
import com.norvirex.norvirex.search.CityGroundSearchActivityKt
import com.orhanobut.logger.Logger
import java.util.Date
import java.util.Locale

class EditScheduleDialogFragment : DialogFragment(), DateTimePicker.DateTimePickerListener {
    private val RQ_CODE_GROUND = 1

    private var binding: RawDialogFragmentEditScheduleBinding? = null
    private var dateTimePicker: DateTimePicker? = null
    private var matchPreview: AutoScheduleMatchPreview? = null
    private var tournamentFromDate: String? = null
    private var tournamentToDate: String? = null
    /**
     * Stays empty until a picker callback fires; submit treats blank as unchanged and sends the
     * preview's matchStartTime instead.
     */
    private var dateTime: String = ""
    private var groundName: String = ""
    /**
     * Zero means no ground was picked, so submit uses the preview's groundId.
     */
    private var groundId: Int = 0

    /**
     * Reads the Ground parcelable stored under "extra_ground_id" and copies its name into the
     * label and both ground fields. A result that is not RESULT_OK leaves them as they were.
     */
    var result = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent = result.data!!
            if (data.extras != null) {
                val ground = data.extras!!.getParcelable<Ground>("extra_ground_id")
                binding?.let {
                    it.tvGround?.text = ground!!.groundName
                }
                groundName = ground?.groundName!!
                groundId = ground?.pkGroundId!!
            }
        }
    }

    companion object {
        fun newInstance(): EditScheduleDialogFragment {
            return EditScheduleDialogFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The arguments must be set before the dialog is shown. Binding is already inflated here
        // because onCreateView runs first.
        arguments!!.let {
            matchPreview = it.getParcelable("extra_match_summary")
            tournamentFromDate = it.getString("extra_min_date")
            tournamentToDate = it.getString("extra_max_date")
        }

        dateTimePicker = DateTimePicker(activity)

        // With no preview there is nothing to edit, so the dialog closes itself.
        if (matchPreview != null) {
            setData()
        } else {
            dialog?.dismiss()
        }
        binding?.btnCancel?.setOnClickListener {
            dialog!!.dismiss()
        }

        binding?.btnSubmit?.setOnClickListener {
            if (activity != null && activity is ScheduleMatchAutoPreviewActivity) {
                Logger.d("date blank $dateTime  -- ${dateTime.isBlank()}")
                (activity as ScheduleMatchAutoPreviewActivity).updateMatchInfo(matchPreview!!, if (dateTime.isBlank()) {
                    matchPreview!!.matchStartTime
                } else {
                    dateTime
                }, if (groundName.isBlank()) {
                    matchPreview!!.groundName
                } else {
                    groundName
                }, if (groundId == 0) {
                    matchPreview!!.groundId
                } else {
                    groundId
                })
                dialog!!.dismiss()
            }
        }

        binding?.tvDate?.setOnClickListener {
            dateSelection()
        }

        binding?.tvTime?.setOnClickListener {
            // The locale is English while the picker is open, and the pick callbacks switch it
            // back to the app guide language.
            Utils.changeLocale(Locale.ENGLISH, activity)
            // The "hh:mm a" output matches the time part of the pattern the callbacks use to parse
            // the combined labels. The picker starts at the current time.
            dateTimePicker!!.showTimePicker(this, "hh:mm a", Date().time, true, 0L)
        }

        binding?.tvGround?.setOnClickListener {
            val intent = Intent(activity, CityGroundSearchActivityKt::class.java)
            intent.putExtra("extra_is_city_search", false)
            intent.putExtra("city_id", matchPreview?.cityId)
            result.launch(intent)
        }
    }

    private fun dateSelection() {
        Utils.changeLocale(Locale.ENGLISH, activity)
        // The tournament's start and end bound the selectable dates, and the match's current start
        // time is the initial selection. All three are parsed with the same pattern.
        val minimumDate = Utils.getDateFromString(tournamentFromDate, "yyyy-MM-dd'T'HH:mm:ss").time
        val maximumDate = Utils.getDateFromString(tournamentToDate, "yyyy-MM-dd'T'HH:mm:ss").time
        dateTimePicker!!.showDatePicker(this, "EE dd, MMM yyyy", minimumDate, maximumDate,
            Utils.getDateFromString(matchPreview?.matchStartTime, "yyyy-MM-dd'T'HH:mm:ss").time)
    }

    private fun setData() {
        binding?.apply {
            tvTeamNames.text = matchPreview?.teamAName + " vs " + matchPreview?.teamBName
            // The labels use the same formats the callbacks parse, so changing only one of them
            // still combines with the other's original text.
            tvDate.text = Utils.changeDateformate(matchPreview?.matchStartTime, "yyyy-MM-dd'T'HH:mm:ss", "EE dd, MMM yyyy")
            tvTime.text = Utils.changeDateformate(matchPreview?.matchStartTime, "yyyy-MM-dd'T'HH:mm:ss", "hh:mm a")
            tvGround.text = matchPreview?.groundName
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RawDialogFragmentEditScheduleBinding.inflate(inflater, container, false)
        binding?.root?.setBackgroundResource(R.color.grayscale10)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding once the view is gone, and every later use goes through a null-safe
        // call.
        binding = null
    }

    // Commits allowing state loss so the dialog can still be added after the state is saved
    override fun show(manager: FragmentManager, statusDialogFragmentFilter: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, statusDialogFragmentFilter)
        ft.commitAllowingStateLoss()
    }

    override fun onDateTimePicked(date: String?) {

    }

    override fun onDatePicked(date: String?) {
        Utils.changeLocale(Locale(Utils.getAppGuideLanguage(activity)), activity)
        binding?.tvDate?.text = date
        // Joins the date label and time label with a space and parses them as "EE dd, MMM yyyy
        // hh:mm a". The result is reformatted as a UTC timestamp ending in 'Z'.
        val utcTimeZoneDate = Utils.getUTCTimeZoneDate("${binding?.tvDate?.text} ${binding?.tvTime?.text}", "EE dd, MMM yyyy hh:mm a", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        Logger.d("date time change $utcTimeZoneDate")
        dateTime = utcTimeZoneDate!!
    }

    override fun onTimePicked(time: String?) {
        Utils.changeLocale(Locale(Utils.getAppGuideLanguage(activity)), activity)
        binding?.tvTime?.text = time
        // Mirrors onDatePicked: the new time joins the current date label, so dateTime always
        // reflects both labels as shown.
        val utcTimeZoneDate = Utils.getUTCTimeZoneDate("${binding?.tvDate?.text} ${binding?.tvTime?.text}", "EE dd, MMM yyyy hh:mm a", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        Logger.d("date time change $utcTimeZoneDate")
        dateTime = utcTimeZoneDate!!
    }
}
