/*
 * Edits one wicket ball, an OverBall passed in through the intent, and hands the changed ball back
 * to the caller. onCreate reads the extras, setBallData fills every view from the ball and from
 * players loaded from the app database, and then the click and text listeners are attached. Taps
 * on the out type, bowler, fielder or wagon wheel views open child screens, and onActivityResult
 * writes each choice into the ball and, except for the wagon wheel, redraws through setBallData.
 * The ball is the state every handler changes in place: the run field and no-ball checkboxes feed
 * putTypedRuns, and on Done the extra type is rebuilt and the ball is returned together with
 * position and parent position.
 */
package com.norvirex.norvirex.scorecardedit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityEditBallOutBinding
import com.norvirex.norvirex.model.DismissType
import com.norvirex.norvirex.model.OverBall
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerDetail
import com.norvirex.norvirex.scorecard.WagonWheelActivityKt
import com.orhanobut.logger.Logger

class EditBallOutActivity : BaseActivity(), View.OnClickListener {

    lateinit var binding: ActivityEditBallOutBinding

    /**
     * Request codes for startActivityForResult; onActivityResult uses them to tell which child
     * screen answered, so the five values must stay distinct.
     */
    private val RQUEST_SELECT_OUT_TYPE = 1
    private val RQUEST_CHANGE_BOWLER = 2
    private val RQUEST_CHANGE_FIELDER_1 = 3
    private val RQUEST_CHANGE_FIELDER_2 = 4
    private val RQUEST_WAGON_RESULT = 5

    private var position = 0
    private var matchId = 0
    private var parentPosition = 0
    /**
     * Copied from the ball in onCreate and not read again in the code shown.
     */
    private var dismissPlayerId = 0
    /**
     * Null until onCreate reads it from the extras; almost every method dereferences it with !!,
     * so the activity expects the caller to always supply it.
     */
    var ball: OverBall? = null
        private set
    private var bowler: Player? = null
    /**
     * Cached players for the two fielder slots. setBallData only assigns them when the ball holds
     * a positive id, so onActivityResult has to null them itself when the fielders are cleared.
     */
    private var fielder1: Player? = null
    private var fielder2: Player? = null
    private var striker: Player? = null
    private var nonStriker: Player? = null
    private var outType: DismissType? = null
    /**
     * Gates the run field, the no-ball checkboxes and the wagon wheel. The live flag decides
     * whether the two batsman cards are loaded and can be chosen.
     */
    private var isScorer: Boolean = false
    private var isLiveMatch: Boolean = false

    /**
     * Draws a batsman card as unselected: white background, selection marks hidden, elevation 4
     * against 10 when selected. The view must be a CardView, or the cast fails.
     */
    private fun deselectTeamView(v: View) {
        val cardView = (v as CardView)
        cardView.setCardBackgroundColor(
            ContextCompat.getColor(
                this@EditBallOutActivity,
                android.R.color.white
            )
        )
        v.findViewById<View>(R.id.imgSelected).setVisibility(View.GONE)
        v.findViewById<View>(R.id.cvSelectedBackground).setVisibility(View.GONE)
        cardView.setCardElevation(4f)

    }

    /**
     * Counterpart of deselectTeamView. Callers always pair the two, so exactly one batsman card
     * looks selected.
     */
    private fun selectTeamView(v: View) {
        val cardView = v as CardView
        cardView.setCardBackgroundColor(
            ContextCompat.getColor(
                this@EditBallOutActivity,
                R.color.colorAccent
            )
        )
        v.findViewById<View>(R.id.imgSelected).visibility = View.VISIBLE
        v.findViewById<View>(R.id.cvSelectedBackground).visibility = View.VISIBLE
        cardView.cardElevation = 10f
    }

    /**
     * Rebuilds the whole screen from the ball. It runs from onCreate and again after each child
     * screen result, so views always show the ball's current ids rather than an earlier state.
     */
    private fun setBallData() {
        binding.tvBall.text = ball!!.getBall()


        // Bowler and batsman names are collected so that Utils.getSpanText can mark them inside
        // the formatted ball detail text.
        val values: ArrayList<String> = ArrayList()
        ball?.getBowlerName()?.let { values.add(it) }
        ball?.getBatsmanName()?.let { values.add(it) }
        binding.tvBallDetail.text = Utils.getSpanText(
            this,
            getString(com.norvirex.norvirex.R.string.ball_detail,
                ball!!.getBowlerName(),
                ball!!.getBatsmanName()
            ), values
        )

        // The dismiss type is looked up by id and then used with !!, so a ball whose dismiss type
        // id is missing or unknown to the database cannot be shown.
        outType =
            ball!!.getDismissTypeId()?.let { NorviRex.getApp().database.getDismissType(it) }
        binding.tvOutType.text = outType!!.getType()
        binding.tvOutTypeName.text = outType!!.getType()
        // The bowler is reloaded by id each time, so a bowler chosen on the change screen shows up
        // here after onActivityResult has stored the new id.
        bowler = ball!!.bowlerPlayerID?.let { NorviRex.getApp().database.getPlayerFromID(it) }
        binding.tvBowlerName.text = bowler?.getName()
        if (bowler?.getPhoto() == null) {
            binding.ivBowler.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            Utils.setImageFromUrl(
                this,
                bowler?.getPhoto(),
                binding.ivBowler,
                true,
                true,
                -1,
                false,
                null,
                "m",
                "user_profile/"
            )
        }


        // A first fielder id of 0 or less means no fielder is set.
        if (ball!!.getDAP1Player() > 0) {
            binding.layFielder.visibility = View.VISIBLE
            fielder1 =
                NorviRex.getApp().database.getPlayerFromID(ball!!.getDAP1Player())
            binding.tvFielder1.text = fielder1?.getName()
            if (fielder1?.getPhoto() == null) {
                binding.ivFielder1.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                Utils.setImageFromUrl(
                    this,
                    fielder1?.getPhoto(),
                    binding.ivFielder1,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "m",
                    "user_profile/"
                )
            }
        } else {
            // Once the ball has been marked as edited, the fielder section keeps whatever
            // visibility onActivityResult gave it, so a newly chosen out type that needs a fielder
            // still shows the empty slot.
            if (!ball!!.isEdit()) {
                binding.layFielder.visibility = View.GONE
            }
        }

        if (ball!!.getDAP2Player() > 0) {
            binding.layFielder2.visibility = View.VISIBLE
            fielder2 =
                NorviRex.getApp().database.getPlayerFromID(ball!!.getDAP2Player())
            binding.tvFielder2.text = fielder2?.getName()
            if (fielder2?.getPhoto() == null) {
                binding.ivFielder2.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                Utils.setImageFromUrl(
                    this,
                    fielder2?.getPhoto(),
                    binding.ivFielder2,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "m",
                    "user_profile/"
                )
            }
        } else {
            // With dismiss type 6 the second fielder slot stays visible even when empty, so a
            // second player can be picked.
            if (ball!!.getDismissTypeId() == 6) {
                binding.layFielder2.visibility = View.VISIBLE
            } else {
                binding.layFielder2.visibility = View.GONE
            }
        }

        // The run entry is only offered for dismiss types 6 and 18.
        if (ball!!.getDismissTypeId() == 6 || ball!!.getDismissTypeId() == 18) {
            binding.layRuns.visibility = View.VISIBLE
            // Extra types 0, 2 and 10 keep their runs in run and every other type in extra run.
            // This read mirrors putTypedRuns; for example, extra type 7 with extra run 3 shows 3.
            if (ball!!.getExtraTypeId() == 0 || ball!!.getExtraTypeId() == 2 || ball!!.getExtraTypeId() == 10) {
                binding.edtRun.setText(ball!!.getRun().toString())
            } else {
                binding.edtRun.setText(ball!!.getExtraRun().toString())
            }
            // The bye choice only appears for a no-ball that carries runs. Ids 7 and 12 check bye,
            // 6 and 11 check leg bye, and any other no-ball id checks from bat, the same pairs
            // getExtraTypeIdForNoBall produces.
            if (isNoBall() && (ball!!.getRun() > 0 || ball!!.getExtraRun() > 0)) {
                binding.layBye.visibility = View.VISIBLE
                when (ball!!.getExtraTypeId()) {
                    7, 12 -> {
                        binding.cbBye.isChecked = true
                    }
                    6, 11 -> {
                        binding.cbLegBye.isChecked = true
                    }
                    else -> binding.cbFromBat.isChecked = true
                }
            } else {
                binding.layBye.visibility = View.GONE
            }

        } else {
            binding.layRuns.visibility = View.GONE
        }


        // For a finished match both batsmen are loaded from the striker and non-striker ids, which
        // must be non-null here. onCreate later compares their ids with the dismissed player to
        // pick the highlighted card.
        if (!isLiveMatch) {
            striker =
                NorviRex.getApp().database.getPlayerFromID(ball!!.getSbPlayerID()!!)
            binding.viewBatsman1.tvPlayerName.text = striker?.getName()
            if (striker?.getPhoto() == null) {
                binding.viewBatsman1.imgPlayer.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                Utils.setImageFromUrl(
                    this,
                    striker?.getPhoto(),
                    binding.viewBatsman1.imgPlayer,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "m",
                    "user_profile/"
                )
            }

            nonStriker =
                NorviRex.getApp().database.getPlayerFromID(ball!!.getNsbPlayerID()!!)
            binding.viewBatsman2.tvPlayerName.text = nonStriker?.getName()
            if (nonStriker?.getPhoto() == null) {
                binding.viewBatsman2.imgPlayer.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                Utils.setImageFromUrl(
                    this,
                    nonStriker?.getPhoto(),
                    binding.viewBatsman2.imgPlayer,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "m",
                    "user_profile/"
                )
            }
        }
    }

    /**
     * With an extra type other than 2 or 10 (NB and NB-L) set, the typed runs go into the extra
     * run and run is zeroed. Otherwise it is the other way round, so only one of the two fields
     * ever holds the value.
     */
    private fun putTypedRuns(runs: Int) {
        // An extra type of 0 fails the first test and keeps runs in run. Example: extra type 7 and
        // 3 typed gives extra run 3 and run 0; extra type 2 and 3 typed gives run 3 and extra run
        // 0.
        if (ball!!.getExtraTypeId() > 0 && ball!!.getExtraTypeId() != 2 && ball!!.getExtraTypeId() != 10) {
            ball!!.setExtraRun(runs)
            ball!!.setRun(0)
        } else {
            ball!!.setRun(runs)
            ball!!.setExtraRun(0)
        }
    }

    /**
     * The six ids are exactly the values getExtraTypeIdForNoBall can return, so a ball rebuilt on
     * Done is still seen as a no-ball.
     */
    fun isNoBall(): Boolean {
        return ball!!.getExtraTypeId() == 2
                || ball!!.getExtraTypeId() == 6
                || ball!!.getExtraTypeId() == 7
                || ball!!.getExtraTypeId() == 10
                || ball!!.getExtraTypeId() == 11
                || ball!!.getExtraTypeId() == 12
    }

    /**
     * onClick refuses to open the out type selector when the ball's dismiss type is one of these
     * five ids.
     */
    fun isSpecialOutTye(outType: Int): Boolean {
        return outType == 12 ||
                outType == 13 ||
                outType == 15 ||
                outType == 20 ||
                outType == 21
    }


    /**
     * Bye is checked first, then leg bye, and otherwise plain from bat. A ball whose isCountBall
     * is 1 gets the code ending in -L. This must stay paired with getExtraTypeIdForNoBall: NB 2,
     * NB-L 10, NB-LB 6, NB-LB-L 11, NB-B 7, NB-B-L 12.
     */
    private fun getExtraTypeCodeForNoBall(ball: OverBall): String {
        if (binding.cbBye.isChecked) {
            return if (ball.isCountBall() == 1) "NB-B-L" else "NB-B"
        } else if (binding.cbLegBye.isChecked) {
            return if (ball.isCountBall() == 1) "NB-LB-L" else "NB-LB"
        } else {
            return if (ball.isCountBall() == 1) "NB-L" else "NB"
        }
    }

    /**
     * The same checkbox order as the code builder, so the id and the code stored on Done always
     * describe the same case. Example: leg bye checked on a counted ball gives 11.
     */
    private fun getExtraTypeIdForNoBall(ball: OverBall): Int {
        if (binding.cbBye.isChecked) {
            return if (ball.isCountBall() == 1) 12 else 7
        } else if (binding.cbLegBye.isChecked) {
            return if (ball.isCountBall() == 1) 11 else 6
        } else {
            return if (ball.isCountBall() == 1) 10 else 2
        }
    }


    /**
     * Only answers with RESULT_OK and a non-null intent are handled; a cancelled child screen
     * leaves the ball as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == RQUEST_SELECT_OUT_TYPE) {
                // A missing id becomes 0 and is stored on the ball as the new dismiss type.
                val outTypeId = data.extras?.getInt("extra_dismiss_type_id") ?: 0
                ball!!.setDismissTypeId(outTypeId)

                // Dismiss types 2, 3, 6 and 10 keep the fielder section. Only 6 keeps a second
                // fielder, so for the other three the second fielder id is cleared.
                if (ball!!.getDismissTypeId() == 2 || ball!!.getDismissTypeId() == 3 || ball!!.getDismissTypeId() == 6 || ball!!.getDismissTypeId() == 10) {
                    binding.layFielder.visibility = View.VISIBLE
                    if (ball!!.getDismissTypeId() != 6) {
                        ball!!.setDAP2Player(0)
                    }
                } else {
                    // Every other dismiss type drops both fielder ids. The cached players are
                    // nulled too, because Done checks them and setBallData would not reset them.
                    ball!!.setDAP1Player(0)
                    ball!!.setDAP2Player(0)
                    fielder1 = null
                    fielder2 = null
                    binding.layFielder.visibility = View.GONE
                }
                setBallData()
            } else if (requestCode == RQUEST_CHANGE_BOWLER) {
                // The player picker answers under the key "Selected Player". If the player is
                // absent the ball stays unchanged, but the screen is still redrawn.
                val player = data.extras?.getParcelable<Player>("Selected Player")
                player?.let {
                    ball!!.setBowlerPlayerID(it.pkPlayerId)
                    ball!!.setBowlerName(it.name)
                }
                setBallData()
            } else if (requestCode == RQUEST_CHANGE_FIELDER_1) {
                val player = data.extras?.getParcelable<Player>("Selected Player")
                player?.let {
                    ball!!.setDAP1Player(it.pkPlayerId)
                }
                setBallData()

            } else if (requestCode == RQUEST_CHANGE_FIELDER_2) {
                val player = data.extras?.getParcelable<Player>("Selected Player")
                player?.let {
                    ball!!.setDAP2Player(it.pkPlayerId)
                }
                setBallData()

            } else if (requestCode == RQUEST_WAGON_RESULT) {
                var wagonPart: Int
                // Bundle.getDouble and getInt return 0 for a missing key, so with extras present
                // and no fielder id the caught player id is set to 0. The angle is dereferenced
                // with !!, so the extras must be present.
                val percentage = data.extras?.getDouble("extra_wagon_percentage")
                val angle = data.extras?.getDouble("extra_wagon_angle")
                val fielderId = data.extras?.getInt("playerId")
                // The wheel is split into 8 slices of 45 degrees
                wagonPart =
                    if (angle!! > 0) {
                        // Example: an angle of 100 gives 100 / 45 = 2.22, truncated to 2, plus 1,
                        // so part 3. An angle of 0 or less gives part 0, and 360 gives 9, which is
                        // capped to 8 below.
                        val slice = (90 / 2)
                        (angle / slice).toInt() + 1
                    } else {
                        0
                    }
                if (wagonPart > 8) {
                    wagonPart = 8
                }
                // The wagon result is only written to the ball; the screen is not redrawn, as no
                // view here shows these values.
                ball!!.setWagonPercentage(percentage?.toInt() ?: 0)
                ball!!.setWagonDegrees(angle.toInt())
                ball!!.setWagonPart(wagonPart)
                fielderId?.let {
                    ball!!.setDcPlayerId(it)
                }
            }
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(view: View) {
        when (view.id) {

            R.id.btnDone -> {
                // While the fielder section is visible, Done is refused until at least one fielder
                // has been picked.
                if (binding.layFielder.visibility == View.VISIBLE && fielder1 == null && fielder2 == null) {
                    showBottomWarningBar(this, getString(R.string.please_select_fielde))
                } else {
                    if (ball!!.getDismissTypeId() == 6 || ball!!.getDismissTypeId() == 18) {
                        // For a no-ball with dismiss type 6 or 18, code and id are rebuilt from
                        // the checkboxes and then the typed runs are split again under the new id.
                        // Example: 2 typed, bye checked, counted ball gives NB-B-L, id 12, extra
                        // run 2 and run 0.
                        if (isNoBall()) {
                            ball!!.setExtraTypeCode(getExtraTypeCodeForNoBall(ball!!))
                            ball!!.setExtraTypeId(getExtraTypeIdForNoBall(ball!!))
                            // The runs follow the rebuilt type: NB and NB-L keep them in run, the
                            // bye and leg bye no-balls in the extra run.
                            binding.edtRun.text.toString().toIntOrNull()?.let { putTypedRuns(it) }
                        }
                    }

                    // The caller gets back the edited ball with the two positions it sent, which
                    // lets it find the entry to replace.
                    val data = Intent()
                    data.putExtra("extra_ball_statistics", ball)
                    data.putExtra("position", position)
                    data.putExtra("extra_parent_position", parentPosition)
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
            }
            R.id.tvChangeOutType -> {
                if (isSpecialOutTye(ball!!.getDismissTypeId() ?: -1)) {
                    showBottomWarningBar(this, getString(R.string.out_type_change_not_apply))
                } else {
                    // Marking the ball as edited changes how setBallData treats an empty first
                    // fielder after the new out type comes back.
                    ball!!.setEdit(true)
                    val intent = Intent(this, SelectOutTypeActivity::class.java)
                    intent.putExtra("out_type", ball!!.getDismissTypeId())
                    intent.putExtra("extra_type_ID", ball!!.getExtraTypeId())
                    intent.putExtra("ball_type", ball!!.getBallType())
                    // The selector receives the total of run and extra run, since only one of the
                    // two holds the runs.
                    intent.putExtra("run", ball!!.getRun() + ball!!.getExtraRun())
                    startActivityForResult(intent, RQUEST_SELECT_OUT_TYPE)
                }
            }

            R.id.cardFielder1 -> {
                // The picker is opened with the current fielder, or an empty PlayerDetail with id
                // 0 when none is set, and is limited to the ball's opposite team id.
                ball!!.setEdit(true)
                var player: PlayerDetail
                if (fielder1 != null) {
                    player = PlayerDetail(fielder1!!.getName(), fielder1!!.getPkPlayerId())
                } else {
                    player = PlayerDetail("", 0)
                }
                val i = Intent(this, ChangesPlayerActivityKt::class.java)
                i.putExtra("extra_player", player)
                i.putExtra("teamId", ball!!.getOppositeTeamId())
                i.putExtra("match_id", matchId)
                i.putExtra("extra_is_bowler_change", false)
                i.putExtra("extra_fielder_change", true)
                i.putExtra("extra_is_edit_ball", true)
                i.putExtra("position", position)
                startActivityForResult(i, RQUEST_CHANGE_FIELDER_1)
            }
            R.id.cardFielder2 -> {
                ball!!.setEdit(true)
                var player: PlayerDetail
                if (fielder2 != null) {
                    player = PlayerDetail(fielder2!!.getName(), fielder2!!.getPkPlayerId())
                } else {
                    player = PlayerDetail("", 0)
                }
                val i = Intent(this, ChangesPlayerActivityKt::class.java)
                i.putExtra("extra_player", player)
                i.putExtra("teamId", ball!!.getOppositeTeamId())
                i.putExtra("match_id", matchId)
                i.putExtra("extra_is_bowler_change", false)
                i.putExtra("extra_fielder_change", true)
                i.putExtra("extra_is_edit_ball", true)
                i.putExtra("position", position)
                startActivityForResult(i, RQUEST_CHANGE_FIELDER_2)
            }
            // Unlike the fielder cards this path uses bowler with !!, so it relies on setBallData
            // having found the bowler.
            R.id.cardBowler -> {
                ball!!.setEdit(true)
                val player =
                    PlayerDetail(bowler!!.getName(), bowler!!.getPkPlayerId())
                val i = Intent(this, ChangesPlayerActivityKt::class.java)
                i.putExtra("extra_player", player)
                i.putExtra("teamId", ball!!.getOppositeTeamId())
                i.putExtra("match_id", matchId)
                i.putExtra("extra_is_bowler_change", true)
                i.putExtra("extra_is_edit_ball", true)
                i.putExtra("position", position)
                startActivityForResult(i, RQUEST_CHANGE_BOWLER)
            }


            R.id.ivWagonWheel -> {
                // Only a scorer may open the wagon wheel; everyone else gets the edit rights
                // error.
                if (isScorer) {
                    var dcPlayer: PlayerDetail
                    // A positive caught player id is sent with its name from the database so the
                    // wheel opens with that fielder chosen; otherwise an empty player with id 0 is
                    // sent.
                    if (ball!!.getDcPlayerId()!! > 0) {
                        dcPlayer = PlayerDetail(NorviRex.getApp().database.getPlayerName(ball!!.getDcPlayerId()!!), ball!!.getDcPlayerId()!!)
                    } else {
                        dcPlayer = PlayerDetail("", 0)
                    }
                    val intent = Intent(this, WagonWheelActivityKt::class.java)
                    intent.putExtra("match_id", matchId)
                    intent.putExtra(
                        "striker",
                        NorviRex.getApp().database.getPlayerFromID(ball!!.getSbPlayerID()!!)
                    )
                    intent.putExtra(
                        "extra_wagon_run",
                        if (ball!!.getExtraRun() > 0) ball!!.getExtraRun().toString() else ball!!.getRun().toString()
                    )
                    intent.putExtra(
                        "wagon_is_boundary",
                        ball!!.isBoundry() != null && ball!!.isBoundry() == 1
                    )
                    intent.putExtra("extra_ball_statistics", ball)
                    intent.putExtra("extra_player", dcPlayer)
                    intent.putExtra("teamId", ball!!.getOppositeTeamId())
                    intent.putExtra("extra_is_bowler_change", false)
                    intent.putExtra("extra_fielder_change", true)
                    intent.putExtra("position", position)
                    startActivityForResult(intent, RQUEST_WAGON_RESULT)
                } else {
                    showBottomErrorBar(this, getString(R.string.error_edit_rights))
                }
            }

            // Picks the striker card as dismissed and writes the striker and non-striker in their
            // loaded order, so this undoes a swap made by tapping the other card.
            R.id.viewBatsman1 -> {
                selectTeamView(binding.viewBatsman1.root)
                deselectTeamView(binding.viewBatsman2.root)
                ball!!.setEdit(true)
                striker?.let { ball?.setDismissPlayerId(it.getPkPlayerId()) }
                if (striker != null && nonStriker != null) {
                    ball?.setSbPlayerID(striker!!.getPkPlayerId())
                    ball?.setNsbPlayerID(nonStriker!!.getPkPlayerId())
                }
            }

            // Picks the non-striker card as dismissed and swaps the two ids on the ball. The
            // cached striker and nonStriker fields are not swapped, so repeated taps never
            // compound. This branch expects striker to be loaded whenever nonStriker is.
            R.id.viewBatsman2 -> {
                ball!!.setEdit(true)
                selectTeamView(binding.viewBatsman2.root)
                deselectTeamView(binding.viewBatsman1.root)
                if (nonStriker != null) {
                    ball?.setDismissPlayerId(nonStriker!!.getPkPlayerId())
                    ball?.setSbPlayerID(nonStriker!!.getPkPlayerId())
                    ball?.setNsbPlayerID(striker!!.getPkPlayerId())
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyInsetsForContentWithoutToolbar()
        binding = ActivityEditBallOutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Missing numeric extras default to 0 and missing flags to false.
        this.matchId = intent.extras?.getInt("match_id") ?: 0
        this.position = intent.extras?.getInt("position") ?: 0
        this.parentPosition = intent.extras?.getInt("extra_parent_position") ?: 0
        this.ball = intent.extras?.getParcelable<OverBall>("extra_ball_statistics")
        this.isScorer = intent.extras?.getBoolean("is_edit_score") ?: false
        this.isLiveMatch = intent.extras?.getBoolean("extra_is_live") ?: false
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_edit_ball)
        dismissPlayerId = ball?.getDismissPlayerId() ?: 0
        // Must come before the batsman highlight below, because striker and nonStriker are only
        // loaded inside setBallData.
        setBallData()
        binding.tvChangeOutType.setOnClickListener(this)
        binding.cardFielder1.setOnClickListener(this)
        binding.cardFielder2.setOnClickListener(this)
        binding.cardBowler.setOnClickListener(this)
        binding.btnDone.setOnClickListener(this)
        binding.ivWagonWheel.setOnClickListener(this)
        binding.viewBatsman1.root.setOnClickListener(this)
        binding.viewBatsman2.root.setOnClickListener(this)
        // The run field and the three no-ball checkboxes are read-only unless the user is the
        // scorer.
        binding.edtRun.isEnabled = isScorer
        binding.cbFromBat.isEnabled = isScorer
        binding.cbBye.isEnabled = isScorer
        binding.cbLegBye.isEnabled = isScorer
        if (!isLiveMatch) {

            Logger.d(
                "ball?.dismissPlayerId ${ball?.getDismissPlayerId()}" +
                        " striker?.pkPlayerId ${striker?.getPkPlayerId()}" +
                        "   nonStriker?.pkPlayerId ${nonStriker?.getPkPlayerId()}"
            )

            binding.layBatsMen.visible()
            // The card whose player id equals the dismissed player id is highlighted; if neither
            // matches, both cards keep their layout state.
            if (ball?.getDismissPlayerId() == striker?.getPkPlayerId()) {
                selectTeamView(binding.viewBatsman1.root)
                deselectTeamView(binding.viewBatsman2.root)
            } else if (ball?.getDismissPlayerId() == nonStriker?.getPkPlayerId()) {
                selectTeamView(binding.viewBatsman2.root)
                deselectTeamView(binding.viewBatsman1.root)
            }
        }

        // Attached after setBallData has filled the run field, so the initial text does not run
        // through this watcher.
        binding.edtRun.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                // Every edit is stored straight on the ball through putTypedRuns, so the ball
                // always holds the last typed value even if Done is never pressed.
                if (!Utils.isEmptyString(binding.edtRun.text.toString())) {
                    val runs =
                        binding.edtRun.text.toString().toInt()

                    putTypedRuns(runs)

                    if (runs != 0) {
                        // The same six no-ball ids as isNoBall decide whether the bye choice is
                        // offered for a non-zero run count.
                        if (ball!!.getExtraTypeId() == 2 || ball!!.getExtraTypeId() == 6 || ball!!.getExtraTypeId() == 7 || ball!!.getExtraTypeId() == 10 || ball!!.getExtraTypeId() == 11 || ball!!.getExtraTypeId() == 12) {
                            binding.layBye.visibility = View.VISIBLE
                        } else {
                            binding.layBye.visibility = View.GONE
                        }

                        // Any count other than 4 or 6 clears the boundary flag. The boundary
                        // checkbox is hidden in every branch of this watcher.
                        if (runs == 4 || runs == 6) {
                            binding.cbIsBoundary.visibility = View.GONE
                        } else {
                            ball!!.setBoundry(0)
                            binding.cbIsBoundary.visibility = View.GONE
                        }
                    } else {
                        // Zero runs clears all three checkboxes, so on Done
                        // getExtraTypeIdForNoBall falls back to 2 or 10.
                        binding.cbIsBoundary.visibility = View.GONE
                        binding.layBye.visibility = View.GONE
                        binding.cbBye.isChecked = false
                        binding.cbLegBye.isChecked = false
                        binding.cbFromBat.isChecked = false
                    }
                } else {
                    binding.cbIsBoundary.visibility = View.GONE
                    binding.layBye.visibility = View.GONE
                    binding.cbBye.isChecked = false
                    binding.cbLegBye.isChecked = false
                    binding.cbFromBat.isChecked = false
                }
            }
        })

        // Sets the starting checkbox from the stored no-ball id for any dismiss type, using the
        // same id pairs as setBallData. Setting a checkbox does not fire the run watcher.
        if (isNoBall() && (ball!!.getRun() > 0 || ball!!.getExtraRun() > 0)) {
            when (ball!!.getExtraTypeId()) {
                7, 12 -> { //BYE
                    binding.cbBye.isChecked = true
                }
                6, 11 -> { //LEG BYE
                    binding.cbLegBye.isChecked = true
                }
                else -> binding.cbFromBat.isChecked = true
            }
        }
    }

}
