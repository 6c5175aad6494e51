/*
 * Shows a dialog with no title that lists a scorer's quality score breakdown. The arguments carry
 * the name, the score and a JSON array string. onViewCreated reads them, fills the header, then
 * calls setSQSData. setSQSData turns each array element into a ScorerLeaderboardDetails with Gson
 * and hands the list to ScorerSQSDetailsAdapter. The binding exists only between onCreateView and
 * onDestroyView, so every later access uses safe calls.
 */
package com.norvirex.norvirex.booking

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.norvirex.norvirex.databinding.FragmentDialogSqsDetailBinding
import com.norvirex.norvirex.model.ScorerLeaderboardDetails
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException

class ScorerQualityScoreDetailFragment : DialogFragment() {
    companion object

    /**
     * Parsed rows are appended here and never cleared, and this same list is handed to the
     * adapter.
     */
    private var sqsDetails = ArrayList<ScorerLeaderboardDetails>()
    private var name: String = ""
    private var json: String = ""
    private var sqsScore: String = ""
    private var binding: FragmentDialogSqsDetailBinding? = null
    var serviceId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, com.norvirex.norvirex.R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Makes the window background transparent, so only the inflated layout's own background is
        // visible.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentDialogSqsDetailBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments the fields keep their defaults: empty strings and serviceId 0.
        if (arguments != null) {
            serviceId = requireArguments().getInt("ecosystemId")
            sqsScore = requireArguments().getString("extra_sqs_score", "")
            name = requireArguments().getString("extra_scorer_name", "")
            json = requireArguments().getString("json_data", "")
        }

        binding?.tvTitle?.text = name
        binding?.tvSubTitle?.text = getString(com.norvirex.norvirex.R.string.scorer_sqs_score, sqsScore)

        binding?.btnClose?.setOnClickListener {
            dialog?.dismiss()
        }

        setSQSData()
    }

    fun setSQSData() {
        try {
            // An empty or malformed string, or an element that is not an object, throws and is
            // caught. The adapter is then never set and the list shows nothing, even if earlier
            // rows were already added to sqsDetails.
            val jsonArray = JSONArray(json)
            Logger.d("getServicesDetails $jsonArray")

            val gson = Gson()
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                sqsDetails.add(
                    gson.fromJson(
                        jsonObject.toString(),
                        ScorerLeaderboardDetails::class.java
                    )
                )
            }

            if (sqsDetails.isNotEmpty()) {
                val sqsDetailsAdapter =
                    ScorerSQSDetailsAdapter(
                        com.norvirex.norvirex.R.layout.raw_scorer_leaderboard_detail,
                        sqsDetails
                    )
                binding?.recycleView?.adapter = sqsDetailsAdapter
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val fragmentTransaction = manager.beginTransaction()
        fragmentTransaction.add(this, tag)
        // Allowing state loss lets the dialog be added after the host has saved its state without
        // throwing IllegalStateException, but the add is not kept when that state is restored.
        fragmentTransaction.commitAllowingStateLoss()
    }
}
