/*
 * Shows a dialog where bonus points are entered for two teams and hands them to the host screen.
 * The caller passes a JSON string under the "json_data" argument. onViewCreated parses it, and
 * setData fills the labels and stores the team, match and tournament ids in fields. Watchers on
 * the two bonus fields show base points plus bonus as each team's total. On submit, the stored ids
 * and entered values are packed into a JSON object and passed to submitBonusPointData on the
 * hosting activity.
 */
package com.norvirex.norvirex.scorecard

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.RawDialogFragmentBonusPointBinding
import org.json.JSONArray
import org.json.JSONObject

class BonusPointDialogFragment:DialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment does not keep the view tree
     * after it is destroyed, which is why later code reaches it through safe calls.
     */
    private var binding: RawDialogFragmentBonusPointBinding? = null
    /**
     * Filled by setData and read back when the submit payload is built; each stays 0 when its key
     * is missing, since optInt defaults to 0.
     */
    var teamAId = 0
    var teamBId = 0
    var matchId = 0
    var tournamentId = 0


    companion object {
        fun newInstance(): BonusPointDialogFragment {
            return BonusPointDialogFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RawDialogFragmentBonusPointBinding.inflate(inflater, container, false)
        binding?.root?.setBackgroundResource(R.color.grayscale10)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments must be set before the dialog is shown, or this throws. An empty or missing
        // "json_data" dismisses the dialog instead of filling it.
        val bundle = arguments!!
        val jsonObject = bundle.getString("json_data")
        if (!Utils.isEmptyString(jsonObject)) {

            setData(JSONObject(jsonObject!!))
        } else
            dialog?.dismiss()



        binding?.btnCancel!!.setOnClickListener {
            dialog!!.dismiss()
        }
        binding?.btnSubmit!!.setOnClickListener {

            // Only one of the two fields has to be filled; an empty one is sent as 0.
            if(Utils.isEmptyString("${binding?.etTeamABonusPoint?.text}") && Utils.isEmptyString("${binding?.etTeamBBonusPoint?.text}") ) {
                Utils.showToast(activity, getString(R.string.error_enter_value_for_bonus_point), 1, true)
            } else {

                // With team A's field at 5 and team B's empty, the payload is match_id,
                // tournament_id and bonus_points [{team_id: teamAId, bonus_point: 5}, {team_id:
                // teamBId, bonus_point: 0}].
                dialog!!.dismiss()
                val jsonObject = JSONObject()
                val bonusPointJsonArray = JSONArray()

                jsonObject.put("match_id",matchId)
                jsonObject.put("tournament_id",tournamentId)

                val jsonObjectTeamA = JSONObject()
                jsonObjectTeamA.put("team_id",teamAId)
                jsonObjectTeamA.put("bonus_point",if(Utils.isEmptyString("${binding?.etTeamABonusPoint?.text}")) 0 else "${binding?.etTeamABonusPoint?.text}".toInt())
                bonusPointJsonArray.put(jsonObjectTeamA)

                val jsonObjectTeamB = JSONObject()
                jsonObjectTeamB.put("team_id",teamBId)
                jsonObjectTeamB.put("bonus_point",if(Utils.isEmptyString("${binding?.etTeamBBonusPoint?.text}")) 0 else "${binding?.etTeamBBonusPoint?.text}".toInt())
                bonusPointJsonArray.put(jsonObjectTeamB)

                jsonObject.put("bonus_points",bonusPointJsonArray)

                // Only these two activity types receive the payload; under any other host the
                // dialog closes and the data goes nowhere.
                if(activity is ScoreBoardActivity) {
                    (activity as ScoreBoardActivity).submitBonusPointData(jsonObject)
                } else if(activity is UpcomingMatchInfoActivityKtV1) {
                    (activity as UpcomingMatchInfoActivityKtV1).submitBonusPointData(jsonObject)
                }
            }
        }

        binding?.etTeamABonusPoint?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // The total is rebuilt from the base points label, not from the previous total, so
                // edits never pile up: base 120 with bonus 5 shows 125, and clearing the field
                // shows 120 again.
                if(!Utils.isEmptyString("${binding?.etTeamABonusPoint?.text}")) {
                    binding?.tvTeamATotal?.text = "${"${binding?.tvTeamAPoints?.text}".toInt() + "${binding?.etTeamABonusPoint?.text}".toInt()}"
                } else {
                    binding?.tvTeamATotal?.text = "${binding?.tvTeamAPoints?.text}"
                }
            }
        })

        binding?.etTeamBBonusPoint?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Same recalculation as for team A, run from onTextChanged instead of
                // afterTextChanged; both callbacks see the field's current text.
                if(!Utils.isEmptyString("${binding?.etTeamBBonusPoint?.text}")) {
                    binding?.tvTeamBTotal?.text = "${"${binding?.tvTeamBPoints?.text}".toInt() + "${binding?.etTeamBBonusPoint?.text}".toInt()}"
                } else {
                    binding?.tvTeamBTotal?.text = "${binding?.tvTeamBPoints?.text}"
                }
            }
        })

    }

    private fun setData(jsonObject: JSONObject?) {
        jsonObject?.let {
            binding?.let {
                it.tvTeamAName?.text = jsonObject.optString("team_a_name")
                it.tvTeamBName?.text = jsonObject.optString("team_b_name")
                // Base points are kept as text that the watchers parse back; totals start equal to
                // base points until a bonus is typed.
                it.tvTeamAPoints?.text = "${jsonObject.optInt("team_a_points")}"
                it.tvTeamBPoints?.text = "${jsonObject.optInt("team_b_points")}"

                it.tvTeamATotal?.text = "${jsonObject.optInt("team_a_points")}"
                it.tvTeamBTotal?.text = "${jsonObject.optInt("team_b_points")}"

                it.tvTitle?.text = jsonObject.optString("header_text")
                it.btnSubmit?.text = jsonObject.optString("button_2_text")
                it.btnCancel?.text = jsonObject.optString("button_1_text")
            }

            teamAId = jsonObject.optInt("team_a_id")
            teamBId = jsonObject.optInt("team_b_id")
            matchId = jsonObject.optInt("match_id")
            tournamentId = jsonObject.optInt("tournament_id")

        }
    }

    /**
     * Uses commitAllowingStateLoss, so showing the dialog after the host has saved its state does
     * not throw, though the dialog may not come back when that state is restored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }
}
