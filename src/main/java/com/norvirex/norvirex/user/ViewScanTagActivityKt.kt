/*
 * Shows a full-screen scan tag card for the current user, a team or a tournament, chosen by the
 * "barcodeScanType" extra, with a QR code built from that entity's id and name. The save and share
 * buttons hide the on-screen controls, pass through a storage permission check, then capture the
 * card view as a bitmap and either write it as a PNG or hand it to a share sheet. saveMode is set
 * before the permission flow starts and is read only when saveOrShareQrCode finally runs, which
 * may be after the permission result arrives. Every exit from that flow makes the controls visible
 * again.
 */
package com.norvirex.norvirex.user

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View

import androidx.core.content.ContextCompat

import com.norvirex.android.view.PullDownLayout
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TournamentModel

import app.core.common.utils.AppUtils
import app.core.common.utils.DialogUtils

import com.norvirex.norvirex.databinding.ActivityViewScanTagBinding

import net.glxn.qrgen.android.QRCode

import java.io.File
import java.io.FileOutputStream

class ViewScanTagActivityKt : BaseActivity() {

    private lateinit var binding: ActivityViewScanTagBinding

    /**
     * Defaults to "player" when no extra is given. Matching in populateScanTag and
     * saveOrShareQrCode ignores case, and a value matching none of the three types leaves the card
     * with its layout contents.
     */
    private var scanType : String = "player"
    /**
     * True writes the captured card to a file and false opens the share sheet. onSaveClick or
     * onShareClick sets it before the permission check, so the later callback knows which action
     * was requested.
     */
    private var saveMode : Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the requested orientation is in place before the content
        // view is created.
        lockOrientation()
        super.onCreate(savedInstanceState)
        binding = ActivityViewScanTagBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must follow setContentView because it writes into the inflated binding views.
        populateScanTag()

        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.ivFullScreenClose.setOnClickListener {
            onCloseClick(it)
        }

        binding.btnScanATag.setOnClickListener {
            onScanATagClick(it)
        }

        binding.ivShareScanTag.setOnClickListener {
            onShareClick(it)
        }

        binding.ivSaveScanTag.setOnClickListener {
            onSaveClick(it)
        }

        // Only a completed pull does anything: it finishes the activity just like the close icon.
        // Start, progress and cancel are ignored.
        binding.haulerView.setCallback(object: PullDownLayout.Callback {
            override fun onPullStart() {

            }

            override fun onPullComplete() {
                finish()
            }


            override fun onPull(progress: Float) {

            }

            override fun onPullCancel() {
            }
        })
    }

    private fun populateScanTag(){
        // If the key is present but holds null, orEmpty gives "", which matches no branch below
        // and leaves the card unpopulated.
        if(intent.hasExtra("barcodeScanType")){
            scanType = intent.extras?.getString("barcodeScanType").orEmpty()
        }

        if(scanType.equals("player", true)){
            // The player card always shows the signed-in app user. Unlike team and tournament, it
            // does not read an intent extra, and its message and note texts stay as the layout
            // sets them.
            val user = NorviRex.getApp().getCurrentUser();

            binding.tvScanTagTitle.text = user.getName()

            // Each non-empty part is appended, with ", " only when something comes before it. For
            // example, role "Batsman", an empty batting hand and bowling "Off spin" give "Batsman,
            // Off spin". All three empty give "".
            var roleStr = ""

            if (user.getPlayerRole().isNotEmpty()) {
                roleStr += user.getPlayerRole()
            }
            if (user.getBattingHand().isNotEmpty()) {
                roleStr += if (roleStr.isNotEmpty()) {
                    ", " + user.getBattingHand()
                } else {
                    user.getBattingHand()
                }
            }
            if (user.getBowlingType().isNotEmpty()) {
                roleStr += if (roleStr.isNotEmpty()) {
                    ", " + user.getBowlingType()
                } else {
                    user.getBowlingType()
                }
            }
            binding.tvScanTagMobile.text = roleStr

            // An empty photo URL shows the placeholder. Otherwise the image loads remotely, with
            // "user_profile/" as the folder argument, just as the other branches pass "team_logo/"
            // and "tournament_logo/".
            if (AppUtils.isEmptyString(user.getProfilePhoto())) {
                binding.imgPlayer.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                AppUtils.loadImageFromUrl(
                    this,
                    user.getProfilePhoto(),
                    binding.imgPlayer,
                    false,
                    false,
                    -1,
                    false,
                    null,
                    "m",
                    "user_profile/")
            }

            // The encoded text comes from AppUtils.getQrCodeContent using the scan type, id and
            // name, so the same three inputs give the same code.
            var bitmap = QRCode.from(AppUtils.getQrCodeContent(scanType, user.getUserId(), user.getName())).bitmap()

            // The QR image is set only when a bitmap was produced; otherwise binding.ivQrCode keeps its
            // layout image.
            if(bitmap != null){
                binding.ivQrCode.setImageBitmap(bitmap)
            }
        }else if(scanType.equals("team", true)){
            // Message and note are set before the team extra is checked, so they appear even when
            // no team was passed.
            binding.tvScanTagMessage.text = getString(R.string.view_team_scan_msg)
            binding.tvScanTagNote.text = getString(R.string.scan_team_code_note)

            // The team comes as a serializable or parcelable extra under "Selected Team". When it
            // is missing, title, subtitle, image and QR code keep their layout values.
            val selectedTeam = intent.extras?.get("Selected Team") as Team?

            if(selectedTeam != null){
                binding.tvScanTagTitle.text = selectedTeam.getName()

                binding.tvScanTagMobile.text = selectedTeam.getCityName()

                if (AppUtils.isEmptyString(selectedTeam.getTeamLogoUrl())) {
                    binding.imgPlayer.setImageResource(R.drawable.ic_placeholder_player)
                } else {
                    AppUtils.loadImageFromUrl(
                        this,
                        selectedTeam.getTeamLogoUrl(),
                        binding.imgPlayer,
                        false,
                        false,
                        -1,
                        false,
                        null,
                        "m",
                        "team_logo/")
                }

                var bitmap = QRCode.from(AppUtils.getQrCodeContent(scanType, selectedTeam.getPk_teamID(), selectedTeam.getName())).bitmap()

                if(bitmap != null){
                    binding.ivQrCode.setImageBitmap(bitmap)
                }
            }
        }else if(scanType.equals("tournament", true)){
            binding.tvScanTagMessage.text = getString(R.string.view_tournament_scan_msg)
            binding.tvScanTagNote.text = getString(R.string.scan_tournament_code_note)

            // Same pattern as the team branch, but the tournament is read under the key
            // "extra_tournament_data".
            val selectedTournament = intent.extras?.get("extra_tournament_data") as TournamentModel?

            if(selectedTournament != null){
                binding.tvScanTagTitle.text = selectedTournament.getName()

                binding.tvScanTagMobile.text = selectedTournament.getCityName()

                if (AppUtils.isEmptyString(selectedTournament.getLogo())) {
                    binding.imgPlayer.setImageResource(R.drawable.ic_placeholder_player)
                } else {
                    AppUtils.loadImageFromUrl(
                        this,
                        selectedTournament.getLogo(),
                        binding.imgPlayer,
                        false,
                        false,
                        -1,
                        false,
                        null,
                        "m",
                        "tournament_logo/")
                }

                var bitmap = QRCode.from(AppUtils.getQrCodeContent(scanType, selectedTournament.getTournamentId(), selectedTournament.getName())).bitmap()

                if(bitmap != null){
                    binding.ivQrCode.setImageBitmap(bitmap)
                }
            }
        }
    }

    /**
     * Request code 102 is the one used by onPermissionDialogClick. The permission is checked again
     * instead of reading grantResults. On denial the hidden controls are restored and an error is
     * shown, since no save or share will follow.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if(requestCode == 102){
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                saveOrShareQrCode()
            }else{
                setControlsVisible(true)
                DialogUtils.showErrorMessage(this, getString(R.string.permission_not_granted))
            }
        }
    }

    /**
     * On API 26 exactly, the orientation is left unspecified; on every other level it is locked to
     * portrait. Any exception from setting requestedOrientation is only logged, so onCreate goes
     * on.
     */
    private fun lockOrientation() {
        try {
            requestedOrientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onCloseClick(view: View){
        finish()
    }

    /**
     * The scanner gets the same scan type as this card, taken from the current scanType field, and
     * opens with the app's custom start transition.
     */
    fun onScanATagClick(view: View){
        val intent = Intent(this, BarcodeScannerActivityKt::class.java)
        intent.putExtra("barcodeScanType", getScanType())
        startActivity(intent)
        overridePendingTransition(
            R.anim.activity_start_in,
            R.anim.activity_start_out
        )
    }

    /**
     * Controls are hidden first. They come back at the end of saveOrShareQrCode, on permission
     * denial, on dialog cancel, or when capture fails.
     */
    fun onShareClick(view: View){
        setSaveMode(false)
        setControlsVisible(false)
        ensureStoragePermission()
    }

    fun onSaveClick(view: View){
        setSaveMode(true)
        setControlsVisible(false)
        ensureStoragePermission()
    }

    fun getScanType() : String{
        return scanType
    }

    fun setSaveMode(mode: Boolean){
        saveMode = mode
    }

    /**
     * Draws binding.rtlScanView at its current laid-out size. If the view has zero width or height,
     * createBitmap throws; the catch restores the controls and returns null.
     */
    fun captureScanView() : Bitmap?{
        return try {
            val bitmap = Bitmap.createBitmap(
                binding.rtlScanView.width,
                binding.rtlScanView.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            binding.rtlScanView.draw(canvas)

            bitmap
        }catch (ex: Exception){
            ex.printStackTrace()
            setControlsVisible(true)
            null
        }
    }

    private fun saveOrShareQrCode(){
        try {
            if(saveMode){
                // On API 30 and above the folder sits under the app-specific Pictures directory.
                // Below that it sits under the external storage root. Either way the subpath is
                // the package name plus "qr-code". The result of mkdirs is not checked, so an
                // existing folder causes no problem.
                val dirStoragePath = packageName + File.separator + "qr-code"

                val file: File
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    file = File(
                        "${getExternalFilesDir(Environment.DIRECTORY_PICTURES)}${File.separator}${dirStoragePath}${File.separator}"
                    )
                } else {
                    file = File(
                        "${Environment.getExternalStorageDirectory()}${File.separator}${dirStoragePath}${File.separator}"
                    )
                }
                file.mkdirs()

                // Only spaces are replaced. Other characters in the displayed title pass into the
                // file name unchanged.
                val name = (binding.tvScanTagTitle.text.toString().replace(" ", "-") as String).lowercase()

                // Example: the title "Mumbai Kings" with the time in milliseconds 1700000000000
                // gives "qr-code-mumbai-kings-1700000000000.png". The timestamp keeps names
                // distinct between saves.
                val fileName = "qr-code-${name}-${System.currentTimeMillis()}.png"

                val imageFile = File(file, fileName)

                if (imageFile.exists()) {
                    imageFile.delete()
                }
                // The file is opened before the capture. If capture returns null, the method
                // returns at once, and captureScanView has already restored the controls for that
                // path.
                val outputStream = FileOutputStream(imageFile)

                val scanImage = captureScanView() ?: return

                // PNG is lossless, so Bitmap.compress ignores the quality value of 60.
                scanImage.compress(Bitmap.CompressFormat.PNG, 60, outputStream)

                outputStream.flush()
                outputStream.close()

                // The file is made readable by all users and then passed to AppUtils.scanMediaFile
                // after the stream has been closed. The success message is shown only after both
                // steps.
                imageFile.setReadable(true, false)

                AppUtils.scanMediaFile(this, imageFile)
                DialogUtils.showSuccessMessage(this, "", getString(R.string.qr_code_saved_successfully))
            }else{
                //share qr code image via another app
                val shareFragment = ShareBottomSheetFragment.newInstance(captureScanView())
                val b = Bundle()
                b.putString("extra_share_type", "image/*")
                b.putString("dialog_title", "Share via")
                if (scanType.equals("player", true)) {
                    b.putString(
                        "extra_share_text",
                        getString(R.string.share_player_scan_msg)
                    )
                } else if (scanType.equals("team", true)) {
                    b.putString(
                        "extra_share_text",
                        getString(R.string.share_team_scan_msg)
                    )
                } else if(scanType.equals("tournament", true)) {
                    b.putString(
                        "extra_share_text",
                        getString(R.string.share_tournament_scan_msg)
                    )
                }
                // The content type is always "Player Scan Tag" and the content name is always
                // empty, whatever the scan type. Only the share text changes with the type.
                b.putBoolean("extra_is_share", true)
                b.putString(
                    "extra_share_content_type",
                    "Player Scan Tag"
                )
                b.putString(
                    "extra_share_content_name",
                    ""
                )
                shareFragment.arguments = b
                shareFragment.show(supportFragmentManager, shareFragment.tag)
            }
            // Reached after either branch succeeds. The catch below covers file or share failures:
            // it restores the controls and shows a generic error.
            setControlsVisible(true)
        }catch (ex: Exception){
            ex.printStackTrace()
            setControlsVisible(true)
            DialogUtils.showErrorMessage(this, getString(R.string.something_wrong))
        }
    }

    private fun setControlsVisible(visible: Boolean){
        binding.ivFullScreenClose.visibility = if(visible) View.VISIBLE else View.GONE
        binding.ivShareScanTag.visibility = if(visible) View.VISIBLE else View.GONE
        binding.ivSaveScanTag.visibility = if(visible) View.VISIBLE else View.GONE
        binding.btnScanATag.visibility = if(visible) View.VISIBLE else View.GONE
    }

    /**
     * Callback for the permission alert built in ensureStoragePermission. The action button asks
     * for WRITE_EXTERNAL_STORAGE with code 102, and the answer comes back in
     * onRequestPermissionsResult. Cancel only restores the controls, and no save or share happens.
     * The ids come from the com.norvirex.norvirex.alpha R class, and any other id is ignored.
     */
    fun onPermissionDialogClick(view: View) {
        when (view.id) {
            com.norvirex.norvirex.alpha.R.id.btnAction -> {
                requestPermissions(
                    arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    102
                )
            }

            com.norvirex.norvirex.alpha.R.id.btnCancel -> {
                setControlsVisible(true)
            }
        }
    }

    /**
     * Below API 23 the permission is granted at install time, so saving or sharing runs at once.
     * When the alert is shown instead, saveOrShareQrCode runs only later, from
     * onRequestPermissionsResult.
     */
    private fun ensureStoragePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            saveOrShareQrCode()
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // permission not needed (app-specific storage on API 30+) or already granted
                saveOrShareQrCode()
            } else {
                // permission has not been granted.
                AppUtils.showAlertDialogWithImage(
                    this, R.drawable.files_graphic,
                    getString(R.string.permission_title),
                    getString(R.string.file_permission_msg),
                    getString(R.string.im_ok), getString(R.string.not_now),
                    this::onPermissionDialogClick, false
                )
            }
        }
    }
}
