package com.norvirex.norvirex.insights.player

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.getPaint
import com.norvirex.android.util.goneVisible
import com.norvirex.android.util.isAllowToShareInsightsWithImage
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentBattingComparisonBinding
import com.norvirex.norvirex.insights.model.BattingCompareTypesOfRunsV1
import com.norvirex.norvirex.model.BattingComparePlayingStyleGraph
import com.norvirex.norvirex.model.CompareWagonWheelData
import com.norvirex.norvirex.model.CompareWagonWheelDataType
import com.norvirex.norvirex.model.LastMatches
import com.norvirex.norvirex.model.PlayerDataItem
import com.norvirex.norvirex.model.PlayerInsights
import com.norvirex.norvirex.model.Statistics
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONObject

class BattingComparisonFragmentKt : Fragment(), InsightsFilter, Tooltip.Callback {
    var typesOfRunsGraphData: BattingCompareTypesOfRunsV1? = null
    var compareWagonWheelData: CompareWagonWheelData? = null
    var statistics: Statistics? = null
    private var binding: FragmentBattingComparisonBinding? = null
    private var queryMap: Map<Any, String>? = null
    private var isWagonWheelShare = false
    internal lateinit var shareView: View
    var playingStyleGraphData: BattingComparePlayingStyleGraph? = null
    var currentForm: LastMatches? = null
    var playerADetails: PlayerInsights? = null
    var playerBDetails: PlayerDataItem? = null
    private var playerId: Int? = null
    private var wagonWheelDataPlayerA: List<CompareWagonWheelDataType>? = null
    private var wagonWheelDataPlayerB: List<CompareWagonWheelDataType>? = null

    private var infoView: SquaredImageView? = null

    fun getPlayerCompareBattingWagonWheel() {
        // A missing id on either side is sent as -1.
        ApiCallManager.enqueue(
            "getPlayerCompareBattingWagonWheel",
            NorviRex.apiClient.getPlayerCompareBattingWagonWheel(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                playerBDetails?.playerId ?: -1,
                queryMap
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                    // The response can arrive after the fragment is detached. Without this check,
                    // binding and getString would touch a dead view or context.
                    if (!isAdded) {
                        return
                    }

                    // On error, the whole wagon wheel card is hidden and nothing is parsed.
                    if (err != null) {
                        Logger.d("getPlayerCompareBattingWagonWheel err $err")
                        binding?.includeWagonWheel?.cardWagonWheel?.gone()
                        return
                    }
                    gson = Gson()
                    val jsonElement: JSONObject? = baseResponse?.jsonObject
                    Logger.d("getPlayerCompareBattingWagonWheel $jsonElement")

                    // If baseResponse carries no jsonObject, the template produces the text
                    // "null". Gson then gives null, so both player lists stay null and the card is
                    // hidden.
                    compareWagonWheelData = gson?.fromJson(
                        "$jsonElement",
                        CompareWagonWheelData::class.java
                    )

                    binding?.includeWagonWheel?.let {

                        it.headerView.titleView().text = compareWagonWheelData?.graphConfig?.name
                        goneVisible(
                            it.headerView.infoView(),
                            compareWagonWheelData?.graphConfig?.helpText.isNullOrEmpty()
                        )
                        goneVisible(
                            it.headerView.videoView(),
                            compareWagonWheelData?.graphConfig?.helpVideo.isNullOrEmpty()
                        )
                        it.headerView.filterView().visible()
                        it.headerView.shareView().visible()

                        wagonWheelDataPlayerA = compareWagonWheelData?.playerA
                        wagonWheelDataPlayerB = compareWagonWheelData?.playerB

                        val playerAData = wagonWheelDataPlayerA
                        val playerBData = wagonWheelDataPlayerB

                        // The card shows if either player has at least one entry. It is hidden
                        // only when both lists are null or empty.
                        if (playerAData != null && playerAData.isNotEmpty()) {
                            it.cardWagonWheel.visibility = View.VISIBLE
                        } else if (playerBData != null && playerBData.isNotEmpty()) {
                            it.cardWagonWheel.visibility = View.VISIBLE
                        } else {
                            it.cardWagonWheel.visibility = View.GONE
                        }

                        setWagonWheelPlayerData(
                            it.rawWagonWheelPlayerA,
                            playerAData,
                            it.cardWagonWheelPlayerA
                        )
                        setWagonWheelPlayerData(
                            it.rawWagonWheelPlayerB,
                            playerBData,
                            it.cardWagonWheelPlayerB
                        )

                        // The batting hand is appended in brackets only when it is non-empty. For
                        // example, name "A" with hand "X" gives "A (X)", and with no hand just
                        // "A".
                        it.tvWagonWheelPlayerA.text =
                            "${playerADetails?.name}${if (Utils.isEmptyString(playerADetails?.battingHand)) "" else " (${playerADetails?.battingHand})"}"
                        it.tvWagonWheelPlayerB.text =
                            "${playerBDetails?.playerName}${if (Utils.isEmptyString(playerBDetails?.battingHand)) "" else " (${playerBDetails?.battingHand})"}"

                        setLockView(
                            it.layWagonWheelData,
                            it.viewWagonWheelLock,
                            currentForm?.graphConfig
                        )

                    }
                }
            })

    }

    /**
     * Maps a run type code to its label. Codes without a case, such as 3 or 5, give an empty
     * string.
     */
    fun getRunType(type: Int): String {

        return when (type) {
            1 -> getString(R.string.singles)
            2 -> getString(R.string._2s)
            4 -> getString(R.string.fours_label)
            6 -> getString(R.string.sixes)
            0 -> getString(R.string.zeores)
            7 -> getString(R.string.outs)
            else -> ""
        }
    }

    // Stacks the logo, player A label, the wagon wheel card, player B label,
    // the ground image and the website link into one shareable image.
    fun getWagonWheelShareBitmap(): Bitmap? {

        // The flag is cleared on every call, whether or not a bitmap is produced.
        isWagonWheelShare = false
        if (isAllowToShareInsightsWithImage()) {
            try {

                // shareView must already be laid out. A zero width or height makes createBitmap
                // throw, which ends in the catch and a null result.
                val imgWidthWagonShare = shareView.width
                val imgHeightWagonShare = shareView.height
                val bitmapShare =
                    Bitmap.createBitmap(
                        imgWidthWagonShare,
                        imgHeightWagonShare,
                        Bitmap.Config.ARGB_8888
                    )
                val canvasShare = Canvas(bitmapShare)
                shareView.draw(canvasShare)

                // Only player B's ground view is captured. If binding is gone, the size falls back
                // to 0, createBitmap throws and the catch below returns null.
                val imgWidthWagonGround = binding?.includeWagonWheel?.rawWagonWheelPlayerB?.ivGround?.width ?: 0
                val imgHeightWagonGround = binding?.includeWagonWheel?.rawWagonWheelPlayerB?.ivGround?.height ?: 0
                val bitmapGround =
                    Bitmap.createBitmap(
                        imgWidthWagonGround,
                        imgHeightWagonGround,
                        Bitmap.Config.ARGB_8888
                    )
                val canvasGround = Canvas(bitmapGround)
                binding?.includeWagonWheel?.rawWagonWheelPlayerB?.ivGround?.draw(canvasGround)

                val cheroesLogo: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
                val norviRexLink = getString(R.string.website_link)
                val bitmapCreateLogo = Bitmap.createBitmap(bitmapShare.width, 80, Bitmap.Config.ARGB_8888)
                val canvasLogo = Canvas(bitmapCreateLogo)
                val paint = getPaint(requireActivity(), R.color.white, 40F, R.font.secondary_regular_400)
                // The baseline sits at y 30 inside an 80 px strip.
                canvasLogo.drawText(norviRexLink, (canvasLogo.width / 2).toFloat(), 30f, paint)



                val bitmapCreatePlayerA = Bitmap.createBitmap(bitmapShare.width, 120, Bitmap.Config.ARGB_8888)
                val canvasPlayerA = Canvas(bitmapCreatePlayerA)
                canvasPlayerA.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale80))
                // The label size follows the batting position header title. It falls back to 10F
                // when that view is not available.
                val playerPaint = getPaint(requireActivity(), R.color.white, binding?.includeBattingPosition?.headerView?.titleView()?.textSize
                    ?: 10F, R.font.secondary_medium_500)


                // canvasLogo.width equals bitmapShare.width, so both player labels use the same x
                // as the link text.
                canvasPlayerA.drawText("${binding?.includeWagonWheel?.tvWagonWheelPlayerA?.text}", (canvasLogo.width / 2).toFloat(), 70f, playerPaint)

                val bitmapCreatePlayerB = Bitmap.createBitmap(bitmapShare.width, 120, Bitmap.Config.ARGB_8888)
                val canvasPlayerB = Canvas(bitmapCreatePlayerB)
                canvasPlayerB.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale80))
                canvasPlayerB.drawText("${binding?.includeWagonWheel?.tvWagonWheelPlayerB?.text}", (canvasLogo.width / 2).toFloat(), 70f, playerPaint)

                // Height is the sum of every piece plus 25. With a 100 px logo, a 600 px card and
                // a 400 px ground, it is 600 + 80 + 120 + 120 + 400 + 100 + 25 = 1445 px.
                val bitmapCreate = Bitmap.createBitmap(
                    bitmapShare.width,
                    bitmapShare.height + bitmapCreateLogo.height + bitmapCreatePlayerA.height + bitmapCreatePlayerB.height + bitmapGround.height + cheroesLogo.height + 25,
                    Bitmap.Config.ARGB_8888
                )

                val canvas = Canvas(bitmapCreate)
                canvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale90))

                canvas.drawBitmap(cheroesLogo, (bitmapCreate.width / 2 - cheroesLogo.width / 2).toFloat(), 10f, null)
                // Pieces are stacked top to bottom. Each y offset adds the heights above it plus a
                // fixed gap: 25 before player A, then 10, 5, 10 and 10 between the later pieces.
                canvas.drawBitmap(bitmapCreatePlayerA, 0f, (cheroesLogo.height + 25).toFloat(), null)
                canvas.drawBitmap(bitmapShare, 0f, (cheroesLogo.height + bitmapCreatePlayerA.height + 35).toFloat(), null)
                canvas.drawBitmap(bitmapCreatePlayerB, 0f, (cheroesLogo.height + bitmapCreatePlayerA.height + bitmapShare.height + 40).toFloat(), null)
                canvas.drawBitmap(bitmapGround, 0f, (cheroesLogo.height + bitmapCreatePlayerA.height + bitmapShare.height + bitmapCreatePlayerB.height + 50).toFloat(), null)
                canvas.drawBitmap(bitmapCreateLogo, 0f, (cheroesLogo.height + bitmapCreatePlayerA.height + bitmapShare.height + bitmapCreatePlayerB.height + bitmapGround.height + 60).toFloat(), null)
                return bitmapCreate
            } catch (e: Exception) {
                e.printStackTrace()
                // On any failure, setShareViewVisibility(true) is called and the method falls
                // through to return null.
                setShareViewVisibility(true)
            }
        }
        // Null is returned when image sharing is not allowed or when building the bitmap failed.
        return null
    }

}
