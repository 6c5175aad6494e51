package com.norvirex.norvirex.team

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.TeamPartnershipLeaderboardData
import org.json.JSONException

/**
 * The partnership tab of a team's leaderboard: the team's best partnerships, with the filters of the
 * team profile applied.
 */
class TeamPartnershipLeaderboardFragmentKt : Fragment() {
    private var recyclerView: RecyclerView? = null
    private var progressBar: ProgressBar? = null
    private var tvEmpty: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_team_partnership_leaderboard, container, false)
        recyclerView = view.findViewById(R.id.recyclerView)
        progressBar = view.findViewById(R.id.progressBar)
        tvEmpty = view.findViewById(R.id.tvEmpty)
        recyclerView?.layoutManager = LinearLayoutManager(requireActivity())
        return view
    }

    fun setFilterType(teamId: Int, queryMap: Map<String, String>?, isUserPartOfTeam: Boolean) {
        progressBar?.visibility = View.VISIBLE
        ApiCallManager.enqueue(
            "get_team_partnerships",
            NorviRex.apiClient.getBestPartnershipsByTeam(
                Utils.udid(activity), NorviRex.getApp().accessToken, teamId.toString(), "partnership", queryMap ?: HashMap()
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) return
                    progressBar?.visibility = View.GONE
                    val list = ArrayList<TeamPartnershipLeaderboardData>()
                    if (err == null) {
                        try {
                            response?.jsonArray?.let {
                                list.addAll(Gson().fromJson<ArrayList<TeamPartnershipLeaderboardData>>(
                                    it.toString(), object : TypeToken<ArrayList<TeamPartnershipLeaderboardData>>() {}.type))
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    recyclerView?.adapter = TeamPartnershipLeaderboardAdapterKt(R.layout.raw_team_partnership_leaderboard, list)
                    tvEmpty?.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                    tvEmpty?.text = err?.message ?: getString(R.string.no_data)
                }
            })
    }
}
