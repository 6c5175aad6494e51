/*
 * Lets the user create a team. onCreateView fills a city autocomplete from the local database and,
 * for signed-in users, fills in their own city. addTeam checks the name and city, sends them with
 * the host's tournament id, then saves the returned team to the local team table. When the host is
 * TeamSelectionActivity, the new team becomes its selected team and the playing squad screen opens
 * through the host's result launcher. The request is tagged "add_team" so that onStop can cancel
 * it.
 */
package com.norvirex.norvirex.matches

import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.AutoCompleteTextView
import com.norvirex.android.view.Button
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.model.Team
import org.json.JSONObject

/**
 * The "add" tab of the match's team picker: creates a new team (name and city) on the server,
 * stores it locally and goes on to its playing squad like a picked team.
 */
class AddTeamFragmentKt : Fragment() {

    private var etTeamName: EditText? = null
    private var acCity: AutoCompleteTextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_add_team_kt, container, false)
        etTeamName = view.findViewById(R.id.etTeamName)
        acCity = view.findViewById(R.id.acCity)
        // The suggestions are city names only; the city id is looked up again from the typed text
        // when the team is added.
        acCity?.setAdapter(ArrayAdapter(requireContext(), R.layout.raw_autocomplete_city_item,
            NorviRex.getApp().database.cities.map { it.cityName }))
        // Only signed-in users get their own city filled in; guests type one.
        if (!NorviRex.getApp().isGuestUser) {
            acCity?.setText(NorviRex.getApp().database.getCityFromId(NorviRex.getApp().currentUser.cityId))
        }
        view.findViewById<Button>(R.id.btnAddTeam).setOnClickListener { addTeam() }
        return view
    }

    /**
     * Starts creating a team with a name the user searched for.
     */
    fun onAddTeamClick(search: String) {
        // Sets the field first, so addTeam reads the search text and runs the same checks as a tap
        // on the button.
        etTeamName?.setText(search)
        addTeam()
    }

    private fun addTeam() {
        val name = etTeamName?.text.toString().trim()
        // A blank name stops here with an error on the field, and no request is sent.
        if (Utils.isEmptyString(name)) {
            etTeamName?.error = getString(R.string.error_please_enter_name)
            return
        }
        // The typed text must match a stored city name. A result of 0 means no match, for example
        // a misspelt or empty entry, and nothing is sent.
        val cityId = NorviRex.getApp().database.getCityIdFromCity(acCity?.text.toString())
        if (cityId == 0) {
            activity?.showBottomErrorBar(getString(R.string.city_no_available))
            return
        }
        val host = activity as? TeamSelectionActivity
        val request = JsonObject()
        request.addProperty("name", name)
        request.addProperty("city_id", cityId)
        // Outside TeamSelectionActivity the team is sent with tournament id 0.
        request.addProperty("tournament_id", host?.tournamentId ?: 0)
        val progress = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("add_team", NorviRex.apiClient.addTeam(Utils.udid(activity), NorviRex.getApp().accessToken, request),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    // Progress is hidden before the isAdded check, so the dialog closes even if
                    // the fragment has gone.
                    Utils.hideProgress(progress)
                    // The fragment may be detached by the time the reply arrives; its activity and
                    // strings are then unusable, so nothing more is done.
                    if (!isAdded) {
                        return
                    }
                    if (error != null) {
                        activity?.showBottomErrorBar(error.message)
                        return
                    }
                    // The reply's data is parsed again as a JSON object to build the team, and its
                    // creator is set to the current user before it is stored.
                    val team = Team(JSONObject(baseResponse!!.data.toString()))
                    team.fk_createdBy = NorviRex.getApp().currentUser.userId
                    NorviRex.getApp().database.insert(NorviRexContract.TeamMaster.TABLE, arrayOf<ContentValues>(team.contentValue))
                    if (host != null) {
                        // The new team is shared through a static field of TeamSelectionActivity
                        // as well as through the intent extra.
                        TeamSelectionActivity.selectedTeam = team
                        val intent = Intent(host, PlayingSquadActivityNew::class.java)
                        intent.putExtra("selected_team_name", team)
                        // from_search is false because the team comes from this form rather than
                        // from the search results.
                        intent.putExtra("from_search", false)
                        intent.putExtra("tournament_id", host.tournamentId)
                        host.playingSquadResult.launch(intent)
                    }
                }
            })
    }

    /**
     * Cancels a pending add when the fragment stops, so a reply does not arrive for a screen that
     * is no longer shown.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("add_team")
        super.onStop()
    }
}
