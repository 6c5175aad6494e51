package com.norvirex.norvirex.insights.player

import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding
import com.norvirex.norvirex.model.BowlingInsightsModel
import com.norvirex.norvirex.model.QueryParam
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONObject

class BowlingInsightsFragment : Fragment(), InsightsFilter, AnalysisFilterPlayer, Tooltip.Callback, View.OnClickListener {

  private var binding: FragmentBowlingInsightsBinding? = null

  internal lateinit var gson: Gson

  private var shotAnalysisData: BowlingInsightsModel? = null
  private var wagonWheelData: BowlingInsightsModel? = null
  private var queryMap = mutableMapOf<String, Any>()
  private var lastWagonWheelApiCallTime = 0L
  private var playerId: Int? = 0
  var isUserPro = true

  val performanceByMatchInndingData = ArrayList<Any>()
  val performanceByMatchInndingDataHeaders = ArrayList<Any>()
  val pitchTypeAnalysisData = ArrayList<Any>()
  val pitchTypeAnalysisDataHeaders = ArrayList<Any>()
  val bowlingSideAnalysisData = ArrayList<Any>()
  val bowlingSideAnalysisDataHeaders = ArrayList<Any>()

  fun getBowlingShotsInsightsData() {
    // A null playerId is sent as -1.
    ApiCallManager.enqueue("getBowlingShotsInsightsData", NorviRex.apiClient.getBowlingShotsInsightsData(Utils.udid(activity), NorviRex.getApp().accessToken, playerId ?: -1, queryMap),
      object : CallbackAdapter() {
        override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
          // If fragment not added, return back without doing anything
          if (isAdded.not()) {
            return
          }

          if (error != null) {
            // If request failed then showing empty view
            Logger.d("getBowlingShotsInsightsData err $error")
            binding?.lnrShotAnalysisData?.visibility = View.GONE
            binding?.ivShareShotAnalysis?.visibility = View.GONE
            binding?.ivInfoShotAnalysis?.visibility = View.GONE
            binding?.emptyViewShotAnalysis?.root?.visibility = View.VISIBLE
          } else {
            // If request succeeds then show data
            gson = Gson()
            val data: JSONObject? = response?.getJsonObject()
            Logger.d("getBowlingShotsInsightsData $data")
            // If the response body is null, data.toString() yields "null" and Gson returns null.
            // shotAnalysisData is then null and the empty-state branch below runs.
            shotAnalysisData = gson.fromJson(data.toString(), BowlingInsightsModel::class.java)
            binding?.let {
              it.tvShotAnalysis.text = shotAnalysisData?.graphConfig?.name
              it.ivVideoShotAnalysis.visibility = if (shotAnalysisData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
              it.ivInfoShotAnalysis.visibility = if (shotAnalysisData?.graphConfig?.helpText.isNullOrBlank()) View.GONE else View.VISIBLE

              // If there is data showing it
              if (shotAnalysisData?.shotRunsGraphData.isNullOrEmpty().not() || shotAnalysisData?.shotOutsGraphData.isNullOrEmpty().not()) {
                it.lnrShotAnalysisData.visibility = View.VISIBLE
                it.ivShareShotAnalysis.visibility = View.VISIBLE
                // Checking selected type
                if (it.radioShotAnalysisRuns.isChecked) {
                  setShotsData(shotAnalysisData?.shotRunsGraphData)
                } else {
                  setShotsData(shotAnalysisData?.shotOutsGraphData)
                }
              } else {
                it.lnrShotAnalysisData.visibility = View.GONE
                it.ivShareShotAnalysis.visibility = View.GONE
                it.ivInfoShotAnalysis.visibility = View.GONE
                it.emptyViewShotAnalysis.root.visibility = View.VISIBLE
              }

              // The lock is applied after either branch above has run, so it is also applied when
              // the empty state is showing.
              if (isUserPro.not()) {
                setLockView(it.lnrShotAnalysisData, it.viewShotAnalysisLock, shotAnalysisData?.graphConfig)
              }
            }
          }
        }
      })
  }

  fun getBowlingTypesOfWicketsData() {
    ApiCallManager.enqueue("getBowlingTypesOfWicketsData", NorviRex.apiClient.getBowlingTypesOfWicketsData(Utils.udid(activity), NorviRex.getApp().accessToken, playerId ?: -1, queryMap),
      object : CallbackAdapter() {
        override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
          // If fragment not added, return back without doing anything
          if (isAdded.not()) {
            return
          }

          if (error != null) {
            // If request failed then showing empty view
            Logger.d("getBatsmanRunsOverData err $error")
            binding?.lnrWicketTypesData?.visibility = View.GONE
            binding?.ivShareWicketTypes?.visibility = View.GONE
            binding?.ivInfoWicketTypes?.visibility = View.GONE
            binding?.emptyViewWicketTypes?.root?.visibility = View.VISIBLE
          } else {
            // If request succeeds then show data
            gson = Gson()
            val data: JSONObject? = response?.getJsonObject()
            Logger.d("getBatsmanRunsOverData $data")
            // This reuses the wagonWheelData field, so whichever of these responses arrives last
            // is the one held there.
            wagonWheelData = gson.fromJson(data.toString(), BowlingInsightsModel::class.java)
            binding?.let {
              it.tvWicketTypes.text = wagonWheelData?.graphConfig?.name
              it.ivVideoWicketTypes.visibility = if (wagonWheelData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
              it.ivInfoWicketTypes.visibility = if (wagonWheelData?.graphConfig?.helpText.isNullOrBlank()) View.GONE else View.VISIBLE

              // If there is data showing it
              if (wagonWheelData?.wicketTypesData.isNullOrEmpty().not()) {
                it.lnrWicketTypesData.visibility = View.VISIBLE
                it.ivShareWicketTypes.visibility = View.VISIBLE
                it.pieWicketTypes.setData(wagonWheelData?.wicketTypesData)
              } else {
                it.lnrWicketTypesData.visibility = View.GONE
                it.ivShareWicketTypes.visibility = View.GONE
                it.ivInfoWicketTypes.visibility = View.GONE
                it.emptyViewWicketTypes.root.visibility = View.VISIBLE
              }

              if (isUserPro.not()) {
                setLockView(it.lnrWicketTypesData, it.viewWicketTypesLock, wagonWheelData?.graphConfig)
              }
            }
          }
        }
      })
  }

  /**
   * This method is used to get wagon wheel data from server
   */
  fun getBowlingWagonWheelData(ballType: String?, matchInning: String?, matchOver: String?) {
    // If wagon wheel api is called within the last 1500 ms then skip a request
    val timeNow = SystemClock.elapsedRealtime()
    // This throttle drops the call rather than deferring it, so the arguments of a skipped call
    // are lost. elapsedRealtime is used because it counts from boot and does not jump when the
    // wall clock changes. For example, with the last call at 10000 ms, a call at 11200 gives a gap
    // of 1200 and is skipped, while a call at 11600 goes through. The starting value of 0 lets the
    // first call pass.
    if (timeNow - lastWagonWheelApiCallTime < 1500) {
      return
    }

    // The time is recorded before the request is enqueued, so the 1500 ms window runs from when
    // the request starts, not from its response. A failed request still blocks retries for that
    // long.
    lastWagonWheelApiCallTime = SystemClock.elapsedRealtime()

    // Per-call overrides go into a copy, so the shared filter map used by the other requests keeps
    // its values.
    val params = queryMap.toMutableMap()
    if (ballType != null) {
      params[QueryParam.BALL_TYPE.paramName] = ballType
    } else {
      // A null argument removes any same-named key inherited from queryMap, so that filter is not
      // sent at all.
      params.remove(QueryParam.BALL_TYPE.paramName)
    }

    if (matchInning != null) {
      params[QueryParam.MATCH_INNING.paramName] = matchInning
    } else {
      params.remove(QueryParam.MATCH_INNING.paramName)
    }

    if (matchOver != null) {
      params[QueryParam.MATCH_OVER.paramName] = matchOver
    } else {
      params.remove(QueryParam.MATCH_OVER.paramName)
    }

    ApiCallManager.enqueue("getBowlingWagonWheelData", NorviRex.apiClient.getBowlingWagonWheelData(Utils.udid(activity), NorviRex.getApp().accessToken, playerId ?: -1, params),
      object : CallbackAdapter() {
        override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
          // If fragment not added, return back without doing anything
          if (isAdded.not()) {
            return
          }

          if (error != null) {
            // If request failed then showing empty view
            Logger.d("getBowlingWagonWheelData err $error")
            binding?.rawWagonWheel?.let {
              it.layEmptyView.visibility = View.VISIBLE
              // The ground view is cleared two ways, with an empty draw list and with
              // clearWagonData, so no earlier wheel stays drawn after a failed request.
              it.ivGround.setDrawDataAll(mutableListOf())
              it.recycleWagonLegend.visibility = View.GONE
              it.ivGround.clearWagonData()
            }
            // INVISIBLE keeps the share icon's space in the layout, unlike the GONE used for the
            // other sections.
            binding?.ivShareWagonWheel?.visibility = View.INVISIBLE
            binding?.rawWagonWheel?.rtlWagonNote?.visibility = View.GONE
            binding?.rvWagonWheelStatement?.visibility = View.GONE
            binding?.rawWagonWheelDivider?.root?.visibility = View.GONE
          } else {
            // If request succeeds then show data
            gson = Gson()
            val data: JSONObject? = response?.getJsonObject()
            Logger.d("getBowlingWagonWheelData $data")
            wagonWheelData = gson.fromJson(data.toString(), BowlingInsightsModel::class.java)
            binding?.let {
              it.tvWagonWheel.text = wagonWheelData?.graphConfig?.name
              it.ivVideoWagonWheel.visibility = if (wagonWheelData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
              it.ivInfoWagonWheel.visibility = if (wagonWheelData?.graphConfig?.helpText.isNullOrBlank()) View.GONE else View.VISIBLE

              // Showing the wagon wheel
              it.rawWagonWheel.root.visibility = View.VISIBLE

              setWagonWheelPlayerData()

              // The statement count falls back to 0 when statements is null.
              setStatements(wagonWheelData?.statements, it.rvWagonWheelStatement, it.rawWagonWheelDivider, wagonWheelData?.statements?.size ?: 0)

              if (isUserPro.not()) {
                setLockView(it.layWagonWheelData, it.viewWagonWheelLock, wagonWheelData?.graphConfig)
              }
            }
          }
        }
      })
  }

  /**
   * This method is used to get wicket innings data from server
   */
  fun getBowlingWicketsInningsData() {
    ApiCallManager.enqueue("getBowlingWicketsInningsData", NorviRex.apiClient.getBowlingWicketsInningsData(Utils.udid(activity), NorviRex.getApp().accessToken, playerId ?: -1, queryMap),
      object : CallbackAdapter() {
        override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
          // If fragment not added, return back without doing anything
          if (isAdded.not()) {
            return
          }

          if (error != null) {
            // If request failed then showing empty view
            Logger.d("getBowlingWicketsInningsData err $error")
            binding?.lnrWicketAnalysisData?.visibility = View.GONE
            binding?.ivInfoWantedAnalysis?.visibility = View.GONE
            binding?.ivInfoWantedAnalysis?.visibility = View.GONE
            binding?.emptyViewWicketAnalysis?.root?.visibility = View.VISIBLE
          } else {
            // If request succeeds then show data
            gson = Gson()
            val data: JSONObject? = response?.getJsonObject()
            Logger.d("getBowlingWicketsInningsData $data")
            wagonWheelData = gson.fromJson(data.toString(), BowlingInsightsModel::class.java)
            binding?.let {
              it.tvWicketAnalysis.text = wagonWheelData?.graphConfig?.name
              it.ivVideoWicketAnalysis.visibility = if (wagonWheelData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
              it.ivInfoWicketAnalysis.visibility = if (wagonWheelData?.graphConfig?.helpText.isNullOrBlank()) View.GONE else View.VISIBLE

              // If there is data showing it
              if (wagonWheelData?.notableFacts.isNullOrEmpty().not()) {
                it.lnrWicketAnalysisData.visibility = View.VISIBLE
                it.ivShareWicketTypes.visibility = View.VISIBLE
              } else {
                it.lnrWicketAnalysisData.visibility = View.GONE
                it.ivShareWicketTypes.visibility = View.GONE
                it.ivInfoWicketAnalysis.visibility = View.GONE
                it.emptyViewWicketAnalysis.root.visibility = View.VISIBLE
              }

              if (isUserPro.not()) {
                setLockView(it.lnrWicketTypesData, it.viewWicketTypesLock, wagonWheelData?.graphConfig)
              }
            }
          }
        }
      })
  }

}
