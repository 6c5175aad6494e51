/*
 * Shows and edits one match's scoring rules and lets the user link a Bluetooth scoreboard. These
 * rules cover wagon-wheel and shot-selection prompts, wide and no-ball handling, and pair-cricket
 * run adjustments. onCreate inflates the layout, and initControl picks which sections the match
 * type shows, then fills the controls from a JSON string passed in the intent or, failing that,
 * from the server. After that the activity binds to BluetoothService so its status callbacks reach
 * onBluetoothStatusChanged. The stepper fields hold the counter values and are mirrored into their
 * text views after every tap; saving always goes through a confirmation dialog and either returns
 * JSON to the caller (no positive matchId) or posts to the server. The Bluetooth path chains a
 * permission request, an enable request, the device picker and a service start through the
 * registered result launchers.
 */
package com.norvirex.norvirex.scorecard

import android.Manifest
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.MenuItem
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityMatchSettingsBinding
import com.google.gson.JsonObject
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.constants.ScoringStrings
import com.orhanobut.logger.Logger

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements BluetoothStatusCallback so the bound service can push connection text into
 * tvDeviceName.
 */
class MatchSettingsActivityKt : MultiLingualBaseActivity(), BluetoothStatusCallback {
    private lateinit var binding: ActivityMatchSettingsBinding

    /**
     * Request code passed to requestPermissions in checkAndRequestPermissions and matched in
     * onRequestPermissionsResult; both sides must use this same field.
     */
    private val REQUEST_BLUE_TOOTH_CONNECT_PERMISSION = 1
    private var bluetoothAdapter: BluetoothAdapter? = null
    /**
     * Set only once the service connection delivers the binder, so it is null until then and every
     * use goes through a safe call.
     */
    private var bluetoothService: BluetoothService? = null
    /**
     * Recomputed in onRequestPermissionsResult as true only when BLUETOOTH_CONNECT and
     * BLUETOOTH_SCAN are both currently granted.
     */
    private var bluetoothConnectPermissionGranted = false
    /**
     * Copy of the last state reported through onBluetoothStatusChanged.
     */
    private var isBluetoothConnected = false

    // Manages the connection to the Bluetooth service and handles
    // service connection and disconnection events.
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
            // The cast expects BluetoothService to hand back its LocalBinder; registering this
            // activity as the callback is what routes later status changes to
            // onBluetoothStatusChanged.
            override fun onServiceConnected(className: ComponentName, service: IBinder) {
                // The service has connected, so we get the service instance
                val binder = service as BluetoothService.LocalBinder
                bluetoothService = binder.getService()
                bluetoothService?.registerCallback(this@MatchSettingsActivityKt)
                // Also set by bindBluetoothService from bindService's return value;
                // unbindBluetoothService checks it so unbindService runs at most once per bind.
                bound = true
               Logger.d("Bind service from setting")
            }

            // Called when the connection to the service is lost, not on a normal unbind; clearing
            // the flag keeps onDestroy from unbinding a dead connection.
            override fun onServiceDisconnected(arg0: ComponentName) {
                // The service has disconnected, so we set the bound flag to false
                bound = false
            }
        }
    private var bound = false

    /**
     * Starts at -1, but initControl replaces it with the "match_id" extra, or 0 when extras are
     * absent; a value of 0 or less makes both submit methods return the settings to the caller
     * instead of calling the server.
     */
    internal var matchId = -1
    /**
     * Total overs of the match; when it is not positive the overs sheet receives 50 as its limit.
     */
    private var matchOver = -1
    /**
     * Stepper values: the minus buttons stop at 0 and the plus buttons have no upper bound. The
     * wide and no-ball defaults of 1 match what resetToDefault restores.
     */
    var wideRuns = 1
    var noBallRuns = 1
    var runGainPerWicket = 0
    var runLoosPerWicket = 5
    /**
     * A value of 0 is rendered as "All" by the minus button; the restore paths only write the
     * label when the value is above 0.
     */
    var penalisedPerWicket = 0
    var matchType = ""

    /**
     * Second step of the scoreboard reset: once the system accepts the disable request, Bluetooth
     * is asked to turn back on through bluetoothOnResult. The lambda reads bluetoothOnResult only
     * when it runs, so declaring that launcher below is fine, and registering launchers in
     * property initializers meets the rule that they exist before the activity starts.
     */
    private val bluetoothOffResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            bluetoothOnResult.launch(enableBtIntent)
        }
    }

    /**
     * Runs after Bluetooth is switched on, from either the connect button or the reset chain. A
     * service that already holds a device address reconnects with reTry; otherwise the adapter is
     * read again and, if enabled, the device picker opens.
     */
    private val bluetoothOnResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            if(bluetoothService != null &&  !Utils.isEmptyString(bluetoothService?.addressedDevice)){
                bluetoothService?.reTry()
            }else {
                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                if (bluetoothAdapter != null && bluetoothAdapter?.isEnabled!!) {
                    val intent = Intent(this@MatchSettingsActivityKt, BluetoothDeviceSelectActivity::class.java)
                    bluetoothDeviceResult.launch(intent)
                }
            }
        }
    }

    /**
     * The picker returns the device under "extra_device_name" and "extra_device_Address" (capital
     * A), and the same keys are forwarded to BluetoothService. The label shows the connecting text
     * until onBluetoothStatusChanged replaces it.
     */
    private val bluetoothDeviceResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            if (result.data != null) {
                Logger.d("Bluetooth result success")

                val deviceName = result.data?.extras?.getString("extra_device_name")
                val deviceAddress = result.data?.extras?.getString("extra_device_Address")
                binding.tvDeviceName.text = getString(R.string.connecting_to, deviceName)
                binding.tvDeviceName.visibility = View.VISIBLE

                val intent = Intent(this, BluetoothService::class.java)
                intent.putExtra("extra_device_name", deviceName)
                intent.putExtra("extra_device_Address", deviceAddress)
                startService(intent)
            }
        }
    }
    /**
     * The binding must exist before initControl touches views, and the service is bound last so
     * the earliest status callback finds the layout ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()

        binding = ActivityMatchSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initControl()
        bindBluetoothService()
    }

    /**
     * Returns true when Bluetooth may be used now; below API 31 (S) no runtime check is made and
     * true comes back at once. On 31+ only the missing permissions are requested, and false means
     * the request dialog is up and the flow resumes in onRequestPermissionsResult. Example:
     * CONNECT granted, SCAN not, so only BLUETOOTH_SCAN is requested and false is returned.
     */
    private fun checkAndRequestPermissions(): Boolean {
        // This function will check the permissions and return a boolean

        // Check if the device API level is 31+.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val connectPermission =
                ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT)
            val scanPermission =
                ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN)

            val permissionsToRequest = mutableListOf<String>()

            if (connectPermission != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.BLUETOOTH_CONNECT)
            }
            if (scanPermission != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.BLUETOOTH_SCAN)
            }

            if (permissionsToRequest.isNotEmpty()) {
                requestPermissions(
                    permissionsToRequest.toTypedArray(),
                    REQUEST_BLUE_TOOTH_CONNECT_PERMISSION
                )
                return false // Not all permissions are granted yet.
            }
        }
        return true // All necessary permissions are granted.
    }

    /**
     * Wires every control, applies section visibility from the extras and match type, then loads
     * settings. Visibility is set before loading because getMatchScoringSettings and the Done
     * handler read btnReset's visibility to recognise the pair-cricket flow.
     */
    private fun initControl() {
        // The home arrow is handled in onOptionsItemSelected, which routes to the save dialog.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // A missing key or missing extras both give 0 here, which the submit methods treat as a
        // match not yet saved.
        matchId = intent.extras?.getInt("match_id") ?: 0
        matchOver = intent.extras?.getInt("match_overs") ?: 0
        title = getString(R.string.title_match_settings)

        // The "match" extra marks the flow that continues to the toss: reset is hidden, the
        // pair-cricket section is shown and Done is relabelled. Later code treats btnReset being
        // GONE as the marker for this flow.
        if(intent.hasExtra("match")){
            binding.btnReset.visibility = View.GONE
            binding.layPairCricket.visibility = View.VISIBLE
            binding.btnDone.setText(R.string.btn_next_toss)
            if(intent.hasExtra("match_type")) {
                matchType = intent.extras?.getString("match_type", "")?:""
            }

        }else{
            if(intent.hasExtra("match_type")) {
                matchType = intent.extras?.getString("match_type", "")?:""
            }
        }



        // Each check repeats the empty-string guard, so an empty type leaves the layout's default
        // visibility. Hiding a section does not change its switches.
        if (!Utils.isEmptyString(matchType) && (Utils.is100BallsMatch(matchType) || Utils.isTestMatch(matchType))) {
            binding.layIgnoreOvers.visibility = View.GONE
            binding.layImpactPlayer.visibility = View.GONE
        }

        // Pair cricket hides the wagon-wheel block here and again in the next check, which also
        // hides impact player.
        if (!Utils.isEmptyString(matchType) && (Utils.isBoxCricket(matchType) || Utils.isPairCricket(matchType))) {
            binding.layWWSettings.visibility = View.GONE
        }

        if (!Utils.isEmptyString(matchType) && Utils.isPairCricket(matchType)) {
            binding.layWWSettings.visibility = View.GONE
            binding.layImpactPlayer.visibility = View.GONE
        }

        // The last-batter rule row exists only for box cricket; every other type, including an
        // empty one, hides it.
        if (!Utils.isEmptyString(matchType) && Utils.isBoxCricket(matchType)) {
            binding.layLastBatterRule.visibility = View.VISIBLE
        }else{
            binding.layLastBatterRule.visibility = View.GONE
        }

        // The impact-player switch is display only; its value comes from the server in
        // getMatchScoringSettings.
        binding.switchImpactPlayer.isEnabled = false
        // Done always asks first. Yes (btnAction) saves through the pair-cricket path when reset
        // is hidden or the type is pair cricket, otherwise through submitMatchSettings; No
        // (btnCancel) finishes with RESULT_OK and saves nothing.
        binding.btnDone.setOnClickListener {

            val listener = View.OnClickListener { v ->
                when(v.id) {
                    R.id.btnAction -> {
                        if (binding.btnReset.visibility == View.GONE || Utils.isPairCricket(matchType)) {
                            submitMatchSettingsPairCricket()
                        } else {
                            submitMatchSettings()
                        }
                    }
                    R.id.btnCancel -> {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }

            // The two dialogs differ only in the message, chosen by the same reset-visibility
            // flag.
            if (binding.btnReset.visibility == View.GONE) {
                Utils.showAlertNew(
                    this,
                    getString(R.string.title_save_changes),
                    getString(R.string.msg_save_changes_pair_cricket),
                    "",
                    true,
                    3,
                    getString(R.string.btn_yes),
                    getString(R.string.btn_no),
                    listener,
                    false)
            } else {
                Utils.showAlertNew(
                    this,
                    getString(R.string.title_save_changes),
                    getString(R.string.msg_save_changes),
                    "",
                    true,
                    3,
                    getString(R.string.btn_yes),
                    getString(R.string.btn_no),
                    listener,
                    false)
            }
        }
        // Only Yes reacts here; resetToDefault then also saves, so confirming closes the screen.
        binding.btnReset.setOnClickListener {

            val listener = View.OnClickListener { v ->
                when(v.id) {
                    R.id.btnAction -> {
                        resetToDefault()
                    }
                }
            }

            Utils.showAlertNew(
                this,
                getString(R.string.title_reset_settings),
                getString(R.string.msg_reset_setting),
                "",
                true,
                3,
                getString(R.string.btn_yes),
                getString(R.string.btn_no),
                listener,
                false)
        }

        // The label is rewritten after every tap because submitMatchSettings sends the label text,
        // not the field, for wide and no-ball runs.
        binding.ivWideBallMinus.setOnClickListener {
            if (wideRuns > 0) {
                wideRuns--
            }
            binding.tvWideBallRuns.text = wideRuns.toString()
        }

        binding.ivWideBallPlus.setOnClickListener {
            wideRuns++
            binding.tvWideBallRuns.text = wideRuns.toString()
        }

        binding.ivNoBallMinus.setOnClickListener {
            if (noBallRuns > 0) {
                noBallRuns--
            }
            binding.tvNoBallRuns.text = noBallRuns.toString()
        }

        binding.ivNoBallPlus.setOnClickListener {
            noBallRuns++
            binding.tvNoBallRuns.text = noBallRuns.toString()
        }


        binding.ivRunGainMinus.setOnClickListener {
            if (runGainPerWicket > 0) {
                runGainPerWicket--
            }
            binding.tvRunGain.text = runGainPerWicket.toString()
        }

        binding.ivRunGainPlus.setOnClickListener {
            runGainPerWicket++
            binding.tvRunGain.text = runGainPerWicket.toString()
        }

        // Runs lost per wicket starts at 5; minus still floors at 0.
        binding.ivRunLoosMinus.setOnClickListener {
            if (runLoosPerWicket > 0) {
                runLoosPerWicket--
            }
            binding.tvRunLoos.text = runLoosPerWicket.toString()
        }

        binding.ivRunLoosPlus.setOnClickListener {
            runLoosPerWicket++
            binding.tvRunLoos.text = runLoosPerWicket.toString()
        }

        // When the count drops to 0 the label reads "All" instead of "0"; plus from 0 shows "1".
        binding.ivPenalisedWicketMinus.setOnClickListener {
            if (penalisedPerWicket > 0) {
                penalisedPerWicket--
            }
            binding.tvPenalisedWicket.text = if (penalisedPerWicket == 0) "All" else penalisedPerWicket.toString()
        }

        binding.ivPenalisedWicketPlus.setOnClickListener {
            penalisedPerWicket++
            binding.tvPenalisedWicket.text = penalisedPerWicket.toString()
        }

        // Opens the overs sheet with the current selection text and the match length, falling back
        // to 50 when matchOver is 0 or less.
        binding.tvSelectedOvers.setOnClickListener {
            val oversSelectionBottomSheetFragment = OversSelectionBottomSheetFragmentKt.newInstance()
            val bundle = Bundle()
            bundle.putString("overs", binding.tvSelectedOvers.text.toString())
            bundle.putInt("match_overs", if (matchOver > 0) matchOver else 50)
            oversSelectionBottomSheetFragment.arguments = bundle
            oversSelectionBottomSheetFragment.show(supportFragmentManager, oversSelectionBottomSheetFragment.tag)
        }

        // If a permission is missing nothing more happens here; onRequestPermissionsResult starts
        // device selection once both are granted. With permissions in place, an enabled adapter
        // goes straight to the picker, and a missing or off adapter triggers an enable request
        // handled by bluetoothOnResult.
        binding.tvConnectToBluetoothBoard.setOnClickListener {
            if(checkAndRequestPermissions()) {
                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                if (bluetoothAdapter != null && bluetoothAdapter?.isEnabled!!) {
                    val intent = Intent(this@MatchSettingsActivityKt, BluetoothDeviceSelectActivity::class.java)
                    bluetoothDeviceResult.launch(intent)
                } else {
                    val turnOn = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    bluetoothOnResult.launch(turnOn)
                }
            }
        }

        // Asks the system to turn Bluetooth off by action string; on acceptance bluetoothOffResult
        // asks to turn it back on, so the board reconnects through bluetoothOnResult. The button
        // is nullable in the binding, so no listener is set when it is null.
        binding.btnResetBle?.setOnClickListener {
            val intent = Intent("android.bluetooth.adapter.action.REQUEST_DISABLE")
            bluetoothOffResult.launch(intent)
        }


        // Settings passed as JSON take priority over the server, in the same shape the submit
        // methods return under this key when matchId is 0 or less. A missing or empty string falls
        // back to getMatchScoringSettings.
        if (intent.hasExtra("extra_match_settings_data")) {
            val data = intent.extras?.getString("extra_match_settings_data")
            if (data != null && data.isNotEmpty()) {
                val setting = JSONObject(data)
                // The JSON holds disable flags, so a switch is on when its flag is 0:
                // {"wagon_wheel_disable_dot_ball":1} turns switchWagonDotBall off.
                binding.switchWagonDotBall.isChecked = setting.optInt("wagon_wheel_disable_dot_ball") == 0
                binding.switchWagon123.isChecked = setting.optInt("wagon_wheel_disable_small_runs") == 0
                binding.switchWideBall.isChecked = setting.optInt("wides_legal_delivery") == 1
                binding.switchNoBall.isChecked = setting.optInt(ScoringStrings.noBallsLegalDeliveryRule) == 1
                // optInt without a fallback yields 0 for an absent key, so JSON lacking
                // "no_balls_runs" sets the counter to 0, not its default of 1.
                noBallRuns = setting.optInt("no_balls_runs")
                binding.tvNoBallRuns.text = noBallRuns.toString()
                wideRuns = setting.optInt("wides_runs")
                binding.tvWideBallRuns.text = wideRuns.toString()
                val selectedOvers = setting.optString("wide_no_balls_ignore_for_these_overs")
                binding.switchShotSelection.isChecked = setting.optInt("disable_shot_selection") == 0
                // The fallback is the switch's current state, so an absent key leaves the switch
                // unchanged: an off switch gives fallback 0, and 0 == 1 keeps it off.
                binding.switchLastBatterRule.isChecked = setting.optInt("enable_last_batter_batting_rule", if (binding.switchLastBatterRule.isChecked) 1 else 0) == 1
                // The pair counters fall back to their current field values, 0, 5 and 0 at start.
                penalisedPerWicket = setting.optInt("penalised_wickets_per_player_pair", penalisedPerWicket)
                runLoosPerWicket = setting.optInt("runs_loos_per_wicket_pair", runLoosPerWicket)
                runGainPerWicket = setting.optInt("runs_gained_per_wicket_pair", runGainPerWicket)
                // A penalised count of 0 leaves the label as the layout set it.
                if (penalisedPerWicket > 0) {
                    binding.tvPenalisedWicket.text = penalisedPerWicket.toString()
                }
                binding.tvRunGain.text = runGainPerWicket.toString()
                binding.tvRunLoos.text = runLoosPerWicket.toString()
                // The start-run field is only overwritten when the key exists, so an absent key
                // keeps any text already typed.
                if (setting.has("innings_score_start_from_pair")) {
                    binding.edtStartInningRun.setText(setting.optString("innings_score_start_from_pair"))
                }
                binding.switchSamePairAllowInSameInning.isChecked = setting.optInt("same_pair_allow_in_same_innings_pair", if (binding.switchSamePairAllowInSameInning.isChecked) 1 else 0) == 1
                binding.switchBonusRunsEnable.isChecked = setting.optInt("enable_bonus_runs", if (binding.switchBonusRunsEnable.isChecked) 1 else 0) == 1
                binding.tvSelectedOvers.text = selectedOvers
                // Restore the selected ignore rules into the checkboxes
                val selectedRules = setting.optString("wide_no_balls_ignore_rules")
                // The stored value is comma-joined names as built by getSelectedRules, with "-"
                // meaning none; for "-" or empty, the checkboxes keep their layout state. Example:
                // "wides_runs,no_balls_runs" checks B and D and clears A and C.
                if (!Utils.isEmptyString(selectedRules) && selectedRules != "-") {
                    val rules = selectedRules.split(",")
                    binding.cbRuleA.isChecked = rules.contains("wides_legal_delivery")
                    binding.cbRuleB.isChecked = rules.contains("wides_runs")
                    binding.cbRuleC.isChecked = rules.contains(ScoringStrings.noBallsLegalDeliveryRule)
                    binding.cbRuleD.isChecked = rules.contains("no_balls_runs")
                }
            } else {
                getMatchScoringSettings()
            }
        } else {
            getMatchScoringSettings()
        }

        // Reads the class-level connection state, so a board connected earlier is shown before
        // this activity's own bind completes.
        if (BluetoothService.isConnected) {
            binding.tvDeviceName.text = getString(R.string.connected_to, BluetoothService.deviceName)
            binding.tvDeviceName.visibility = View.VISIBLE
        }
    }

    /**
     * Handles the server response to saving pair-cricket settings. As an inner class it reads the
     * activity's intent and matchId directly; obj is used only to show the error bar, and the
     * progress dialog is hidden on both paths.
     */
    private inner class SubmitPairCricketCallback(
        var progress: Dialog?,
        val obj: MatchSettingsActivityKt?,
    ) : CallbackAdapter() {
        override fun onApiResponse(errorResp: ErrorResponse?, baseResponse: BaseResponse?) {
            var msg = ""
            if (errorResp != null) {
                msg = errorResp.message ?: ""
                obj?.showBottomErrorBar(msg)
                Logger.d("err $errorResp")
                Utils.hideProgress(progress)
                return
            }
            Utils.hideProgress(progress)

            // The event is logged only after the server accepted the settings.
            FirebaseHelper.getInstance(this@MatchSettingsActivityKt)
                .logEvent("match_settings_saved", "match_id", matchId.toString())

            // In the "match" flow scoring opens with the original extras; otherwise the caller
            // gets RESULT_OK.
            if (intent.hasExtra("match"))
                intent.extras?.let { openPairCricketScoringActivity(matchId, it) }
            else {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    /**
     * bound takes bindService's result, so a failed bind leaves it false and onDestroy skips
     * unbinding. BIND_AUTO_CREATE creates the service if it is not running.
     */
    private fun bindBluetoothService() {
        Intent(this, BluetoothService::class.java).also { intent ->
            bound = bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        }
    }

    /**
     * Called from onDestroy; the flag check keeps a second call from unbinding again.
     */
    private fun unbindBluetoothService() {
        if (bound) {
            unbindService(serviceConnection)
            bound = false
        }
    }

    /**
     * Device selection starts only once both BLUETOOTH_SCAN and BLUETOOTH_CONNECT are granted.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_BLUE_TOOTH_CONNECT_PERMISSION -> {
                // The loop only logs per permission; an empty grantResults, which Android delivers
                // when the request is interrupted, skips it, and the flag below is still
                // recomputed.
                if (grantResults.isNotEmpty()) {
                    for (i in permissions.indices) {
                        if (permissions[i] == Manifest.permission.BLUETOOTH_CONNECT) {
                            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                                Logger.e("bluetoothConnectPermissionGranted")
                            }
                        } else if (permissions[i] == Manifest.permission.BLUETOOTH_SCAN) {
                            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                                Logger.e("msg", "READ granted")
                            }
                        }
                    }
                }
                // The flag is recomputed from the current grants of both permissions.
                bluetoothConnectPermissionGranted =
                    ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
                if (bluetoothConnectPermissionGranted) {
                    startDeviceSelection()
                }
            }
        }
    }

    /**
     * The home arrow goes through onBackPressed and so shows the same save dialog as Done; super
     * is still called and its result returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            else -> {
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Loads settings from the server into the controls, returning at once when matchId is -1. A
     * progress dialog stays up until the response and is hidden on both the error and success
     * paths.
     */
    fun getMatchScoringSettings() {
        if (matchId == -1) {
            return
        }
        val call = NorviRex.apiClient.getMatchScoringSettings(Utils.udid(this), NorviRex.getApp().accessToken, matchId)
        val progress = Utils.showProgress(this, true)
        ApiCallManager.enqueue("get-match-scoring-settings", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResp: ErrorResponse?, baseResponse: BaseResponse?) {
                if (errorResp != null) {
                    val msg = errorResp.message
                    this@MatchSettingsActivityKt.showBottomErrorBar(msg)
                    Logger.d("err $errorResp")
                    Utils.hideProgress(progress)
                    return
                }
                // A null errorResp is taken to mean baseResponse is present.
                val obj = baseResponse!!.jsonObject
                Logger.d("get match settings $obj")
                try {
                    // Same inverted flags as the intent JSON: a flag of 0 turns the switch on.
                    binding.switchWagonDotBall.isChecked = obj.optInt("wagon_wheel_disable_dot_ball") == 0
                    binding.switchWagon123.isChecked = obj.optInt("wagon_wheel_disable_small_runs") == 0
                    binding.switchWagonForAll.isChecked = obj.optInt("wagon_wheel_disable_all_runs") == 0
                    // The all-runs switch is made visible only when it ends up off; when on, it
                    // keeps its layout visibility.
                    if (!binding.switchWagonForAll.isChecked()) {
                        binding.switchWagonForAll.visible()
                    }
                    binding.switchWideBall.isChecked = obj.optInt("wides_legal_delivery") == 1
                    binding.switchNoBall.isChecked = obj.optInt("no_balls_legal_delivery") == 1
                    noBallRuns = obj.optInt("no_balls_runs")
                    binding.tvNoBallRuns.text = noBallRuns.toString()
                    wideRuns = obj.optInt("wides_runs")
                    binding.tvWideBallRuns.text = wideRuns.toString()
                    val selectedOvers = obj.optString("wide_no_balls_ignore_for_these_overs")
                    binding.tvSelectedOvers.text = selectedOvers
                    binding.switchShotSelection.isChecked = obj.optInt("disable_shot_selection") == 0
                    // Impact player shows only with flag 1 and a known type that is not pair,
                    // 100-ball or test. Otherwise the switch is forced off and hidden, and
                    // submitMatchSettings then sends 0.
                    if (obj.optInt("enable_impact_player_rule") == 1 && !Utils.isEmptyString(matchType) && !Utils.isPairCricket(matchType) && !Utils.is100BallsMatch(matchType) && !Utils.isTestMatch(matchType) ) {
                        binding.switchImpactPlayer.isChecked = obj.optInt("enable_impact_player_rule") == 1
                        binding.layImpactPlayer.visibility = View.VISIBLE
                    } else {
                        binding.switchImpactPlayer.isChecked = false
                        binding.layImpactPlayer.visibility = View.GONE
                    }
                    // The last-batter switch is checked only for box cricket with flag 1; every
                    // other case clears it.
                    if (obj.optInt("enable_last_batter_batting_rule") == 1 && !Utils.isEmptyString(matchType) && Utils.isBoxCricket(matchType) ) {
                        binding.switchLastBatterRule.isChecked = obj.optInt("enable_last_batter_batting_rule") == 1
                    } else {
                        binding.switchLastBatterRule.isChecked = false
                    }
                    // Restore the selected ignore rules into the checkboxes
                    val selectedRules = obj.optString("wide_no_balls_ignore_rules")
                    if (!Utils.isEmptyString(selectedRules) && selectedRules != "-") {
                        val rules = selectedRules.split(",")
                        binding.cbRuleA.isChecked = rules.contains("wides_legal_delivery")
                        binding.cbRuleB.isChecked = rules.contains("wides_runs")
                        binding.cbRuleC.isChecked = rules.contains("no_balls_legal_delivery")
                        binding.cbRuleD.isChecked = rules.contains("no_balls_runs")
                    }

                    // Pair fields load for pair matches and for the "match" flow. When reset is
                    // visible (an existing pair match), the pair section is shown here, because
                    // initControl shows it only for the "match" flow.
                    if(Utils.isPairCricket(matchType) || binding.btnReset.visibility == View.GONE) {
                        // Absent keys read as 0 here, unlike the intent JSON path, which falls
                        // back to the current values.
                        penalisedPerWicket = obj.optInt("penalised_wickets_per_player_pair")
                        runLoosPerWicket = obj.optInt("runs_loos_per_wicket_pair")
                        runGainPerWicket = obj.optInt("runs_gained_per_wicket_pair")
                        if (penalisedPerWicket > 0) {
                            binding.tvPenalisedWicket.text = penalisedPerWicket.toString()
                        }
                        binding.tvRunGain.text = runGainPerWicket.toString()
                        binding.tvRunLoos.text = runLoosPerWicket.toString()
                        binding.edtStartInningRun.setText(obj.optString("innings_score_start_from_pair"))
                        binding.switchSamePairAllowInSameInning.isChecked = obj.optInt("same_pair_allow_in_same_innings_pair") == 1
                        binding.switchBonusRunsEnable.isChecked = obj.optInt("enable_bonus_runs") == 1
                        if (binding.btnReset.visibility == View.VISIBLE) {
                            binding.layPairCricket.visibility = View.VISIBLE
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                Utils.hideProgress(progress)

                // highlite particular settings
                if (intent.hasExtra("extra_setting_type")){
                    val settingTYpe = intent.extras?.getString("extra_setting_type")
                    Logger.d("settingType $settingTYpe")
                    when (settingTYpe!!) {
                        "SETTING_WW" -> {
                            highliteView(binding.switchWagonDotBall)
                            highliteView(binding.switchWagon123)
                            highliteView(binding.switchShotSelection)
                        }
                        "SETTING_WD" -> {
                            highliteView(binding.layWDruns)
                        }
                        "SETTING_NB" -> {
                            highliteView(binding.layNBruns)
                        }
                    }
                }
            }
        })
    }

    /**
     * Builds a comma-joined list in fixed A, B, C, D order, returning "-" when nothing is checked.
     * Example: B and D checked gives "wides_runs,no_balls_runs"; the restore code splits this back
     * on commas.
     */
    fun getSelectedRules(): String {
        var rules = ""

        if (binding.cbRuleA.isChecked)
            rules = "wides_legal_delivery"

        if (binding.cbRuleB.isChecked)
            rules = if (rules.isNullOrEmpty())  "wides_runs" else rules + ",wides_runs"

        if (binding.cbRuleC.isChecked)
            rules = if (rules.isNullOrEmpty())  "no_balls_legal_delivery" else rules + ",no_balls_legal_delivery"

        if (binding.cbRuleD.isChecked)
            rules = if (rules.isNullOrEmpty())  "no_balls_runs" else rules + ",no_balls_runs"

        if (rules.isNullOrEmpty())  rules =  "-"

        return rules
    }

    /**
     * Fades the background from colorPrimary_10 to white over 5000 ms. setBackgroundColor replaces
     * any existing background, so the view ends solid white.
     */
    fun highliteView(view: View) {
        // Define the colors for the animation.
        val startColor = ContextCompat.getColor(this, R.color.colorPrimary_10)
        val endColor = ContextCompat.getColor(this, R.color.white)
        // Use an ArgbEvaluator to interpolate between the two colors.
        val evaluator = ArgbEvaluator()
        // Create a ValueAnimator that goes from the startColor to the endColor.
        val colorAnimation = ValueAnimator.ofObject(evaluator, startColor, endColor)
// Set the duration of the animation.
        colorAnimation.setDuration(5000) // This will flash for 5 seconds.
        // Add an update listener to set the background color of the view
// on each frame of the animation.
        colorAnimation.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                view.setBackgroundColor(animation.animatedValue as Int)
            }
        })
        // Start the animation.
        colorAnimation.start()
    }

    /**
     * Sends four analytics events from the current switch states, each in its own try so one
     * failure does not skip the rest. Source is "match_settings" for a saved match (id above 0)
     * and "start_match" otherwise. The wagon events report "on" when the switch is checked, which
     * is when the stored disable flag is 0.
     */
    fun logFirebaseEvent() {
        try {
            FirebaseHelper.getInstance(this).logEvent(
                "wagon_wheel_change",
                "type",
                "dot_balla",
                "value",
                if (binding.switchWagonDotBall.isChecked) "on" else "off",
                "source",
                if (matchId > 0) "match_settings" else "start_match",
                "match_id",
                matchId.toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            FirebaseHelper.getInstance(this).logEvent(
                "wagon_wheel_change",
                "type",
                "small_runs",
                "value",
                if (binding.switchWagon123.isChecked) "on" else "off",
                "source",
                if (matchId > 0) "match_settings" else "start_match",
                "match_id",
                matchId.toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            FirebaseHelper.getInstance(this).logEvent(
                "wagon_wheel_change",
                "type",
                "all",
                "value",
                if (binding.switchWagonForAll.isChecked) "on" else "off",
                "source",
                if (matchId > 0) "match_settings" else "start_match",
                "match_id",
                matchId.toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            FirebaseHelper.getInstance(this).logEvent(
                "shot_selection_change",
                "value",
                if (binding.switchShotSelection.isChecked) "on" else "off",
                "source",
                if (matchId > 0) "match_settings" else "start_match",
                "match_id",
                matchId.toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the request body from the controls. Disable flags are inverted (checked gives 0),
     * legal-delivery and rule flags are direct (checked gives 1), and the run counters go as label
     * strings such as "2". The all-runs flag is included only for a saved match.
     */
    fun submitMatchSettings() {
        val params = JsonObject()
        params.addProperty("wagon_wheel_disable_dot_ball", if (binding.switchWagonDotBall.isChecked) 0 else 1)
        params.addProperty("wagon_wheel_disable_small_runs", if (binding.switchWagon123.isChecked) 0 else 1)
        if (matchId > 0) {
            params.addProperty("wagon_wheel_disable_all_runs", if (binding.switchWagonForAll.isChecked) 0 else 1)
        }
        params.addProperty("wides_legal_delivery", if (binding.switchWideBall.isChecked) 1 else 0)
        params.addProperty("wides_runs", binding.tvWideBallRuns.text.toString())
        params.addProperty("no_balls_legal_delivery", if (binding.switchNoBall.isChecked) 1 else 0)
        params.addProperty("no_balls_runs", binding.tvNoBallRuns.text.toString())
        params.addProperty("wide_no_balls_ignore_for_these_overs", binding.tvSelectedOvers.text.toString())
        params.addProperty("wide_no_balls_ignore_rules", getSelectedRules())
        params.addProperty("disable_shot_selection", if (binding.switchShotSelection.isChecked) 0 else 1)
        params.addProperty("enable_impact_player_rule", if (binding.switchImpactPlayer.isChecked) 1 else 0)
        params.addProperty("enable_last_batter_batting_rule", if (binding.switchLastBatterRule.isChecked) 1 else 0)
        // Analytics fire before the save, so they are logged even if the request later fails.
        logFirebaseEvent()

        // With no saved match, the JSON goes back to the caller under the key initControl reads,
        // and nothing is sent to the server.
        if (matchId <= 0) {
            val intent = Intent()
            intent.putExtra("extra_match_settings_data", params.toString())
            setResult(Activity.RESULT_OK, intent)
            finish()
            return
        }

        Logger.d("match settings request $params")
        val call = NorviRex.apiClient.setMatchScoringSettings(Utils.udid(this), NorviRex.getApp().accessToken, matchId, params)
        val progress = Utils.showProgress(this, true)
        ApiCallManager.enqueue("set-match-scoring-settings", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResp: ErrorResponse?, baseResponse: BaseResponse?) {
                if (errorResp != null) {
                    val msg = errorResp.message
                    this@MatchSettingsActivityKt.showBottomErrorBar(msg)
                    Logger.d("err $errorResp")
                    Utils.hideProgress(progress)
                    return
                }
                // After server success the same values are cached per match under keys ending in
                // "-matchId", e.g. "pref_no_ball_runs-42" for match 42. Disable-style keys store
                // the negated switch, and impact-player and last-batter store false while their
                // section is hidden.
                try {
                    val prefs = PreferenceUtil.getInstance(this@MatchSettingsActivityKt, AppConstants.APP_PREF)
                    prefs.putBoolean("waagon_eneble_small_runs-$matchId", !binding.switchWagon123.isChecked)
                    prefs.putBoolean("waagon_eneble_dot_ball-$matchId", !binding.switchWagonDotBall.isChecked)
                    prefs.putBoolean("pref_disable_wagon_for_all-$matchId", !binding.switchWagonForAll.isChecked)
                    prefs.putBoolean("pref_wide_ball_legal_ball-$matchId", binding.switchWideBall.isChecked)
                    prefs.putBoolean("pref_no_ball_legal_ball-$matchId", binding.switchNoBall.isChecked)
                    // These use the int fields while the request used the labels; the stepper
                    // handlers keep both in step.
                    prefs.putInteger("pref_no_ball_runs-$matchId", noBallRuns)
                    prefs.putInteger("pref_wide_ball_runs-$matchId", wideRuns)
                    prefs.putString("key_wide_no_ball_ingnor_these_overs-$matchId", binding.tvSelectedOvers.text.toString())
                    prefs.putString("key_wide_no_balls_ignore_rules-$matchId", getSelectedRules())
                    prefs.putBoolean("pref_key_desable_shot_selection-$matchId", !binding.switchShotSelection.isChecked)
                    prefs.putBoolean("pref_key_enable_impact_player_rule-$matchId",   if (binding.layImpactPlayer.visibility == View.VISIBLE) binding.switchImpactPlayer.isChecked else false)
                    prefs.putBoolean("pref_key_enable_last_batter_batting_rule-$matchId",   if (binding.layLastBatterRule.visibility == View.VISIBLE) binding.switchLastBatterRule.isChecked else false)

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                Utils.hideProgress(progress)
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }

    /**
     * Sends the same general settings as submitMatchSettings plus the pair-cricket fields, but
     * leaves out the impact-player and last-batter flags and caches nothing in preferences.
     * penalisedPerWicket is sent as a number while the other pair counters go as label text, so an
     * "All" label is never sent.
     */
    fun submitMatchSettingsPairCricket() {
        val params = JsonObject()
        params.addProperty("wagon_wheel_disable_dot_ball", if (binding.switchWagonDotBall.isChecked) 0 else 1)
        params.addProperty("wagon_wheel_disable_small_runs", if (binding.switchWagon123.isChecked) 0 else 1)
        if (matchId > 0) {
            params.addProperty("wagon_wheel_disable_all_runs", if (binding.switchWagonForAll.isChecked) 0 else 1)
        }
        params.addProperty("wides_legal_delivery", if (binding.switchWideBall.isChecked) 1 else 0)
        params.addProperty("wides_runs", binding.tvWideBallRuns.text.toString())
        params.addProperty("no_balls_legal_delivery", if (binding.switchNoBall.isChecked) 1 else 0)
        params.addProperty("no_balls_runs", binding.tvNoBallRuns.text.toString())
        params.addProperty("runs_gained_per_wicket_pair", binding.tvRunGain.text.toString())
        params.addProperty("runs_loos_per_wicket_pair", binding.tvRunLoos.text.toString())
        params.addProperty("penalised_wickets_per_player_pair", penalisedPerWicket)
        params.addProperty("innings_score_start_from_pair", binding.edtStartInningRun.text.toString())
        params.addProperty("same_pair_allow_in_same_innings_pair", if (binding.switchSamePairAllowInSameInning.isChecked) 1 else 0)
        params.addProperty("enable_bonus_runs", if (binding.switchBonusRunsEnable.isChecked) 1 else 0)
        params.addProperty("wide_no_balls_ignore_for_these_overs", binding.tvSelectedOvers.text.toString())
        params.addProperty("wide_no_balls_ignore_rules", getSelectedRules())
        params.addProperty("disable_shot_selection", if (binding.switchShotSelection.isChecked) 0 else 1)
        logFirebaseEvent()

        Logger.d("match settings $params")

        // Same early return as submitMatchSettings for a match not yet saved.
        if (matchId <= 0) {
            val intent = Intent()
            intent.putExtra("extra_match_settings_data", params.toString())
            setResult(Activity.RESULT_OK, intent)
            finish()
            return
        }

        val call = NorviRex.apiClient.setMatchScoringSettings(Utils.udid(this), NorviRex.getApp().accessToken, matchId, params)
        val progress = Utils.showProgress(this, true)
        // SubmitPairCricketCallback handles the reply and may continue to scoring.
        ApiCallManager.enqueue("set-match-scoring-settings", call, SubmitPairCricketCallback(progress, this))
    }

    /**
     * Called by BluetoothService; the message is shown as given, and the reset button appears only
     * while disconnected.
     */
    override fun onBluetoothStatusChanged(isBluetoothConnected: Boolean, msg: String) {
        try {
            this.isBluetoothConnected = isBluetoothConnected
            Logger.d("isBluetoothConnected ${this.isBluetoothConnected}")
            binding.tvDeviceName.text = msg
            binding.tvDeviceName.visibility = View.VISIBLE

            if (!isBluetoothConnected) {
                binding.btnResetBle?.visible()
            } else {
                binding.btnResetBle?.gone()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Resets only the general controls: wagon and shot switches on, legal-delivery switches off,
     * both run counters to 1 and overs cleared. Pair values, rule checkboxes and the impact and
     * last-batter switches keep their state. It then saves at once through submitMatchSettings.
     */
    fun resetToDefault() {
        binding.switchWagonDotBall.isChecked = true
        binding.switchWagon123.isChecked = true
        binding.switchWideBall.isChecked = false
        binding.switchNoBall.isChecked = false
        binding.switchShotSelection.isChecked = true
        wideRuns = 1
        noBallRuns = 1
        binding.tvNoBallRuns.text = noBallRuns.toString()
        binding.tvWideBallRuns.text = wideRuns.toString()
        binding.tvSelectedOvers.text = ""

        submitMatchSettings()
    }

    /**
     * Entry point after permissions are granted; with a missing or disabled adapter nothing
     * happens, unlike the connect button, which asks to enable.
     */
    fun startDeviceSelection() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (bluetoothAdapter != null && bluetoothAdapter?.isEnabled!!) {
            val intent = Intent(this@MatchSettingsActivityKt, BluetoothDeviceSelectActivity::class.java)
            bluetoothDeviceResult.launch(intent)
        }
    }

    /**
     * Settings saved for a match that comes with its scoring extras (a pair-cricket match, whose
     * pairs are set here): scoring opens with those extras and this screen closes.
     */
    private fun openPairCricketScoringActivity(matchId: Int, extras: Bundle) {
        val scoring = Intent(this, MatchScoreCardActivity::class.java)
        scoring.putExtras(extras)
        scoring.putExtra("match_id", matchId)
        startActivity(scoring)
        Utils.activityChangeAnimationSlide(this, true)
        finish()
    }

    /**
     * Writes the chosen overs into tvSelectedOvers, the view both submit methods read and the
     * overs sheet receives as its current selection.
     */
    fun setSelectedOvers(selectedOvers: String) {
        binding.tvSelectedOvers.text = selectedOvers
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Undoes the bind from onCreate; a service also started with startService keeps running after
     * the unbind.
     */
    override fun onDestroy() {
        super.onDestroy()
        unbindBluetoothService()
    }

    /**
     * Back never leaves directly: it taps Done, so the save dialog appears and "No" is the way out
     * without saving.
     */
    override fun onBackPressed() {
        binding.btnDone.callOnClick()
    }
}
