package com.norvirex.norvirex.scorecard

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.getPaint
import com.norvirex.android.util.isAllowToShareInsightsWithImage
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.PlayerHighlightVideosActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentPlayerMatchDetailBinding
import com.norvirex.norvirex.model.BowlingCompareTypesOfRuns
import com.norvirex.norvirex.model.OnOffSide
import com.norvirex.norvirex.model.PlayingStyleInningInsightsGraphData
import com.norvirex.norvirex.model.WagonWheelArea
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class PlayerMatchDetailFragment : Fragment(),
    View.OnClickListener,
    InsightsFilter, Tooltip.Callback {
    private var matchId: Int = 0
    private var inning: Int = 0
    private var playerId: Int = 0
    internal var playingStyleGraphData: PlayingStyleInningInsightsGraphData? = null
    internal var typesOfRunsGraphData: BowlingCompareTypesOfRuns? = null
    private var shareView: View? = null
    private var isBattingTab: Boolean = false
    private var binding: FragmentPlayerMatchDetailBinding? = null
    private var isWagonWheelShare: Boolean = false

    fun getPlayingStyleChartData(){
        val call = NorviRex.apiClient.getPlayingStyleChartData(
            Utils.udid(requireActivity()), NorviRex.getApp().getAccessToken(), matchId, inning, playerId
        )

        ApiCallManager.enqueue("getPlayingStyleChartData", call, object : CallbackAdapter(){
            override fun onApiResponse(jsonObject: ErrorResponse?, baseResponse: BaseResponse?) {
                // The response can arrive after the fragment is detached, and requireActivity() or
                // resources would throw then, so the callback stops early.
                if (!isAdded)
                    return
                if (jsonObject!=null){
                    Logger.d("getPlayingStyleChartData err "+jsonObject)
                    // The wagon wheel request runs only after this one finishes, on both the error
                    // and success paths, so the two charts load one after the other.
                    getPlayerBattingWagonWheelData()
                    return
                }
                try {
                    gson = Gson()
                    Logger.d("getPlayingStyleChartData  "+baseResponse!!.data)
                    playingStyleGraphData = gson.fromJson(baseResponse.jsonObject.toString(), PlayingStyleInningInsightsGraphData::class.java)
                    setStatements(playingStyleGraphData?.statements, binding?.rvPlayingStyleStatement, binding?.rawPlayingStyleDivider, 0)
                    // A null or empty list clears the chart and hides share and filter, so nothing
                    // blank can be shared.
                    if (playingStyleGraphData?.graphData==null||playingStyleGraphData?.graphData!!.isEmpty()){
                        binding?.chartPlayingStyle?.clear()
                        binding?.tvPlayingStyleXAxis?.visibility = View.GONE
                        binding?.tvPlayingStyleYAxis?.visibility = View.GONE
                        binding?.ivSharePlayingStyle?.visibility = View.INVISIBLE
                        binding?.ivFilterPlayingStyle?.visibility = View.INVISIBLE
                    }else{
                        setPlayingStyleData(playingStyleGraphData?.graphData)
                        binding?.tvPlayingStyleXAxis?.visibility = View.VISIBLE
                        binding?.tvPlayingStyleYAxis?.visibility = View.VISIBLE
                        binding?.tvPlayingStyleXAxis?.text = playingStyleGraphData?.graphConfig?.xAxisText
                        binding?.tvPlayingStyleYAxis?.text = playingStyleGraphData?.graphConfig?.yAxisText
                        binding?.ivSharePlayingStyle?.visibility = View.VISIBLE
                        binding?.ivFilterPlayingStyle?.visibility = View.GONE
                    }
                    // This throws if binding is null, but the catch absorbs it and the wagon wheel
                    // request below still runs.
                    setLockView(binding?.layPlayingStyleData!!,binding?.viewPlayingStyleLock!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // This runs even when parsing above failed.
                getPlayerBattingWagonWheelData()

            }
        })
    }

    /**
     * On side is tested before off side, and with neither checked the whole-ground figures are
     * used.
     */
    fun getSelectedArea(area: WagonWheelArea?): OnOffSide? = when {
        binding?.rbOnSide!!.isChecked -> area?.onSide
        (binding?.rbOffSide!!.isChecked) -> area?.offSide
        else -> area?.all
    }

    // 1 for on side, 0 for off side, -1 for all
    fun getSelectedSide(): Int = when {
        binding?.rbOnSide!!.isChecked -> 1
        (binding?.rbOffSide!!.isChecked) -> 0
        else -> -1
    }

    fun getTypesOfRunsChart() {

        val call = NorviRex.apiClient.getTypesOfRunsChart(
            Utils.udid(requireActivity()), NorviRex.getApp().getAccessToken(), matchId, inning, playerId
        )

        ApiCallManager.enqueue("getTypesOfRunsChart", call, object : CallbackAdapter(){
            override fun onApiResponse(jsonObject: ErrorResponse?, baseResponse: BaseResponse?) {
                if (!isAdded)
                    return
                if (jsonObject!=null){
                    Logger.d("err "+jsonObject)
                    binding?.cardTypeOfRuns?.visibility = View.GONE
                    return
                }
                gson = Gson()
                // The cast needs a non-null JsonObject in data, or the callback throws.
                val jsonObject = baseResponse?.data as JsonObject
                Logger.d("getTypesOfRunsChart "+jsonObject)
                typesOfRunsGraphData = gson.fromJson(jsonObject.toString(), BowlingCompareTypesOfRuns::class.java)

                binding?.let {
                    it.tvTypeOfRunsTotalRuns.text = typesOfRunsGraphData?.graphConfig?.name
                    setStatements(typesOfRunsGraphData?.statements, it.rvTypeOfRunsStatement, it.rawTypeOfRunsDivider, 0)
                    // The chart is drawn only when the all-runs data is present, and only then is
                    // the lock view applied.
                    if (typesOfRunsGraphData!!.graphData!=null&&typesOfRunsGraphData!!.graphData?.all!=null){
                        setTypeOfRunsBarData(typesOfRunsGraphData!!.graphData?.all)

                        it.tvTypesOfRunsXAxis.visibility = View.VISIBLE
                        it.tvTypesOfRunsYAxis.visibility = View.VISIBLE
                        it.ivShareTypeOfRuns.visibility = View.VISIBLE
                        it.ivFilterTypeOfRuns.visibility = View.VISIBLE

                        setLockView(it.layTypeOfRunsData, it.viewTypeOfRunsLock)
                    }else{
                        it.chartTypesOfRuns.clear()
                        it.tvTypesOfRunsXAxis.visibility = View.GONE
                        it.tvTypesOfRunsYAxis.visibility = View.INVISIBLE
                        it.ivShareTypeOfRuns.visibility = View.INVISIBLE
                        it.ivFilterTypeOfRuns.visibility = View.INVISIBLE
                        it.lnrTypeOfRunsNote.visibility = View.GONE
                    }
                }

            }
        })

    }

    fun getWagonwheelBitmmap(): Bitmap? {

        // This flag is cleared on every call, whether or not a bitmap is produced.
        isWagonWheelShare = false
        return if (isAllowToShareInsightsWithImage()) {
            try {
                val ivGround = binding?.ivGround
                val llBottomStats = bottomStats
                // Bitmap.createBitmap throws for a zero width or height, so a view that has not
                // been laid out ends in the catch below.
                val mB = Bitmap.createBitmap(shareView!!.width, shareView!!.height, Bitmap.Config.ARGB_8888)
                val c = Canvas(mB)
                shareView!!.draw(Canvas(mB))

                // A null ground view gives size 0 here, which also throws and returns null.
                val b2 = Bitmap.createBitmap(ivGround?.width ?: 0, ivGround?.height ?: 0, Bitmap.Config.ARGB_8888)
                val c2 = Canvas(b2)
                ivGround?.draw(c2)

                val b4 = Bitmap.createBitmap(llBottomStats?.width ?: 0, llBottomStats?.height ?: 0, Bitmap.Config.ARGB_8888)
                val c4 = Canvas(b4)
                llBottomStats?.draw(c4)


                var b1 = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
                // An 80-pixel strip as wide as the share view holds the website text with its
                // baseline at y = 30.
                var bitmapIcon = Bitmap.createBitmap(c.width, 80, Bitmap.Config.ARGB_8888)
                val canvasAttribution = Canvas(bitmapIcon)
                val textTagPaint: Paint = getPaint(requireActivity(), R.color.white, 40f, R.font.secondary_regular_400)
                canvasAttribution.drawText(getString(R.string.website_link), (canvasAttribution.width / 2).toFloat(), 30f, textTagPaint)

                // The height is the sum of the five parts. For example, a 100 logo, 600 share
                // view, 400 ground, 200 stats and 80 strip make 1380.
                val combined = Bitmap.createBitmap(
                    mB.width,
                    (mB.height + b2.height + b4.height + b1.height + bitmapIcon.height),
                    Bitmap.Config.ARGB_8888
                )
                val tempCanvas = Canvas(combined)
                tempCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale90))    //set background color
                // The logo is centred 10 px from the top, and each part below is shifted by the
                // same 10 px.
                tempCanvas.drawBitmap(b1, ((mB.width / 2) - (b1.width / 2)).toFloat(), 10f, null)
                tempCanvas.drawBitmap(mB, 0f, (b1.height + 10).toFloat(), null)
                // The ground image is centred on the share view's width, since it may be narrower.
                tempCanvas.drawBitmap(b2, ((mB.width / 2) - (b2.width / 2)).toFloat(), (b1.height + mB.height + 10).toFloat(), null)

                tempCanvas.drawBitmap(b4, 0f, (b1.height + mB.height + b2.height + 10).toFloat(), null)
                // The strip starts 25 px past the stats, 15 px more than the other offsets.
                tempCanvas.drawBitmap(bitmapIcon, 0f, (b1.height + mB.height + b2.height + b4.height + 25).toFloat(), null)

                combined
            }catch (e:Exception){
                e.printStackTrace()
                // If composing fails, the share view is made visible again and no image is
                // returned.
                setShareViewVisibility(true)
                null
            }
        } else null
    }

    fun gotoHighlightsDetail() {
        val intent = Intent(requireActivity(), PlayerHighlightVideosActivity::class.java)
        // Extras are read back by their exact key strings, so the spellings must stay as they are.
        intent.putExtra("match_id", matchId)
        intent.putExtra("playerId", playerId)
        intent.putExtra("extra_from_watch", false)
        intent.putExtra("extra_from_scource", "highlights_innings_insights")
        intent.putExtra("extra_tyep", if (isBattingTab) "batting" else "bowling")
        startActivity(intent)
    }


}
