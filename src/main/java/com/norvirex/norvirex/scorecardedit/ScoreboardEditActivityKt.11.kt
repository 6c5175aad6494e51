package com.norvirex.norvirex.scorecardedit

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.AsyncTask
import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.OnMatchOverClickListner
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Player

class ScoreboardEditActivityKt : BaseActivity(), View.OnClickListener, OnMatchOverClickListner,
    InsightsFilter {
    lateinit var oldPlayerList: ArrayList<Player>
    /**
     * This is the request code for results coming back from PreviewScoreboardActivity.
     */
    private val RQUEST_PREVIEW = 0

    var dialog: Dialog? = null
    /**
     * The squad prompt below treats only the value 1 as "squad changed".
     */
    private var isSquadChange = 0

    private var isScorer = false
    private var isLiveMatch = false

    // Builds the scoreboard data in the background, then either returns the change log
    // to a live match or asks about removing unused squad players and opens the preview.
    @SuppressLint("StaticFieldLeak")
    inner class GenerateNewData(private val isPreview: Boolean) :
        AsyncTask<Void, Void, Void>() {
        lateinit var progressDialog: ProgressDialog

        override fun onPreExecute() {
            super.onPreExecute()
            progressDialog = Utils.showProgress(
                this@ScoreboardEditActivityKt,
                getString(R.string.generating_scorecard_data),
                false
            )
        }

        override fun doInBackground(vararg params: Void?): Void? {
            // This runs on the background thread so the scoreboard build does not block the UI
            // while the progress dialog shows.
            ScoreboardGenerateManager(
                matchId,
                matchInningsSize,
                isLiveMatch(),
                matchInning
            ).executeTask()

            return null
        }

        override fun onPostExecute(v: Void?) {
            super.onPostExecute(v)
            Utils.hideProgress(progressDialog)

            // A live match skips analytics and the squad prompt. It hands the change log back to
            // the caller as the result and closes.
            if (isLiveMatch()) {
                val intent = Intent()
                intent.putExtra("filter_data_list", changeData.toString())
                setResult(Activity.RESULT_OK, intent)
                finish()
                return
            }

            // Analytics errors are swallowed so they never block the preview.
            try {
                FirebaseHelper.getInstance(this@ScoreboardEditActivityKt).logEvent(
                    if (isScorer()) {
                        "edit_scorecard"
                    } else {
                        "captain_edit_scorecard"
                    }
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The squad prompt runs only when the squad was changed (flag set to 1) and an old
            // squad exists. oldPlayerList must be initialized before this point, or the lateinit
            // access throws.
            if (oldPlayerList.size > 0 && isSquadChange == 1) {
                // Players from the old squad who have no batting or bowling record in this match
                val removePlayerList = ArrayList<Player>()
                var message = ""
                for (player in oldPlayerList) {
                    if (!NorviRex.database.isPlayerBatBowlRecord(matchId, player.pkPlayerId)) {
                        removePlayerList.add(player)
                        // A name already in the message is not appended again, so duplicate
                        // players are listed once, while removePlayerList still keeps every entry.
                        if (!message.contains(player.name)) {
                            // This builds a comma-separated list, e.g. "A" and then "A, B".
                            message = if (message.isEmpty()) {
                                player.name
                            } else {
                                "$message, ${player.name}"
                            }
                        }
                    }
                }

                // Both buttons open the preview. Cancel keeps the squad as it is, and Remove first
                // deletes each listed player from the match squad.
                val onClickListener = View.OnClickListener {
                    when (it.id) {
                        R.id.btnCancel -> {
                            val intent = Intent(
                                this@ScoreboardEditActivityKt,
                                PreviewScoreboardActivity::class.java
                            )
                            intent.putExtra("match_id", matchId)
                            intent.putExtra("filter_data_list", changeData.toString())
                            this@ScoreboardEditActivityKt.startActivityForResult(
                                intent,
                                RQUEST_PREVIEW
                            )
                        }
                        R.id.btnAction -> {
                            for (player in removePlayerList) {
                                NorviRex.database.removePlayerFromSquad(
                                    matchId,
                                    player.pkPlayerId
                                )
                                // Each removal is logged before changeData is serialized at the
                                // preview launch below, so the preview receives the removals too.
                                addDataToChangeLog(
                                    getString(R.string.match),
                                    getString(R.string.removed_player_in_squad, player.name)
                                )
                            }

                            val intent = Intent(
                                this@ScoreboardEditActivityKt,
                                PreviewScoreboardActivity::class.java
                            )
                            intent.putExtra("match_id", matchId)
                            intent.putExtra("filter_data_list", changeData.toString())
                            this@ScoreboardEditActivityKt.startActivityForResult(
                                intent,
                                RQUEST_PREVIEW
                            )
                        }
                    }
                }

                // The preview is opened from the dialog's buttons, so return here to avoid
                // launching it twice.
                if (removePlayerList.size > 0) {
                    Utils.showAlertNew(
                        this@ScoreboardEditActivityKt,
                        getString(R.string.update_match_squad),
                        getString(R.string.msg_remove_players_from_squad, message),
                        "",
                        true,
                        3,
                        getString(R.string.btn_remove),
                        getString(R.string.btn_cancel),
                        onClickListener,
                        false
                    )
                    return
                } else {
                    val intent = Intent(
                        this@ScoreboardEditActivityKt,
                        PreviewScoreboardActivity::class.java
                    )
                    intent.putExtra("match_id", matchId)
                    intent.putExtra("filter_data_list", changeData.toString())
                    this@ScoreboardEditActivityKt.startActivityForResult(
                        intent,
                        RQUEST_PREVIEW
                    )
                }

            } else {
                val intent = Intent(
                    this@ScoreboardEditActivityKt,
                    PreviewScoreboardActivity::class.java
                )
                intent.putExtra("match_id", matchId)
                intent.putExtra("filter_data_list", changeData.toString())
                this@ScoreboardEditActivityKt.startActivityForResult(
                    intent,
                    RQUEST_PREVIEW
                )
            }
        }
    }
}
