/*
 * Turns a batting face-off API reply into the face-off card of MatchBattingInsightFragment. It
 * parses the JSON into a TopThreeBatsman kept on the fragment, sets the team radio labels, title
 * and help-video icon, and asks the fragment to fill in the players. One second later it asks the
 * fragment to apply its lock view. Errors are only logged, so the card is left as it was.
 */
package com.norvirex.norvirex.insights

import android.os.Handler
import android.view.View
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.TopThreeBatsman
import com.google.gson.Gson
import com.orhanobut.logger.Logger

class FaceOffPlayersCallback(private val fragment: MatchBattingInsightFragment) : CallbackAdapter() {
    override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        // The reply can arrive after the fragment is detached, so it is dropped rather than
        // touching views that are gone.
        if (!fragment.isAdded) return

        errorResponse?.let { error ->
            Logger.d("getBattingFaceOffPlayers err $error")
            return
        }

        fragment.gson = Gson()

        val jsonObject = baseResponse?.jsonObject
        Logger.d("getBattingFaceOffPlayers $jsonObject")

        fragment.faceOffPlayersData = fragment.gson.fromJson(
            jsonObject.toString(),
            TopThreeBatsman::class.java
        )

        fragment.binding?.apply {
            // The filter icon shows only after the first inning: matchInning 1 gives GONE, and 2
            // gives VISIBLE.
            ivFilterFaceOff.visibility =
                if (fragment.matchScoreModel?.matchInning == 1) View.GONE else View.VISIBLE
            radioFaceOffTeamA.text = fragment.faceOffPlayersData?.matchInfo?.teamAName
            radioFaceOffTeamB.text = fragment.faceOffPlayersData?.matchInfo?.teamBName
            layFaceOff.visibility = View.VISIBLE
            tvFaceOffTitle.text = fragment.faceOffPlayersData?.graphConfig?.name
            fragment.setFaceOffPlayerData()

            ivVideoFaceOff.visibility =
                if (fragment.faceOffPlayersData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE

            Handler().postDelayed({
                // Comparing against this same binding instance skips the lock step if the view was
                // rebuilt during the 1000 ms delay, so stale views are never used.
                if (fragment.isAdded && fragment.binding === this) {
                    fragment.setLockView(viewFaceOffLock, lnrFaceOffData, fragment.faceOffPlayersData?.graphConfig)
                }
            }, 1000)
        }
    }
}
