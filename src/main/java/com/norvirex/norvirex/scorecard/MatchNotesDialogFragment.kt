package com.norvirex.norvirex.scorecard

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.norvirex.android.util.Utils
import com.norvirex.android.view.Button
import com.norvirex.android.view.EditText
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Match
import com.norvirex.norvirex.model.MatchScore
import org.json.JSONObject

/**
 * Lets the scorer write a note on the match at the current over. The note is stored as a match
 * note (type 13, a note to the scorer) with the overs played, and goes to the server with the
 * next sync.
 */
class MatchNotesDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val match: Match? = arguments?.getParcelable("match")
        val battingTeamMatchDetail: MatchScore? = arguments?.getParcelable("bat_match_detail")
        val view = LayoutInflater.from(activity).inflate(R.layout.raw_dialog_match_notes, null)
        view.findViewById<TextView>(R.id.tvTitle).text = arguments?.getString("title") ?: getString(R.string.add_scorer_notes)
        val edtNote = view.findViewById<EditText>(R.id.edtNote)
        view.findViewById<Button>(R.id.btnCancel).setOnClickListener { dismissAllowingStateLoss() }
        view.findViewById<Button>(R.id.btnDone).setOnClickListener {
            val note = edtNote.text.toString().trim()
            if (Utils.isEmptyString(note)) {
                edtNote.error = getString(R.string.error_enter_note)
                return@setOnClickListener
            }
            if (match != null && battingTeamMatchDetail != null) {
                val json = JSONObject()
                json.put("over", battingTeamMatchDetail.oversPlayed)
                json.put("other", note)
                NorviRex.database.insertMatchNoteScorer(match, battingTeamMatchDetail, json.toString(), 13)
            }
            dismissAllowingStateLoss()
        }
        return AlertDialog.Builder(requireActivity(), R.style.CustomAlertDialogStyle).setView(view).create()
    }

    override fun setArguments(args: Bundle?) {
        // The title given to newInstance is kept when the caller replaces the arguments.
        val merged = Bundle(arguments ?: Bundle())
        args?.let { merged.putAll(it) }
        super.setArguments(merged)
    }

    companion object {
        @JvmStatic
        fun newInstance(title: String?): MatchNotesDialogFragment {
            val fragment = MatchNotesDialogFragment()
            val args = Bundle()
            args.putString("title", title)
            fragment.arguments = args
            return fragment
        }
    }
}
