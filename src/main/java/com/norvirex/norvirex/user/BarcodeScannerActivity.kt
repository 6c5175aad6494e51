/*
 * Runs a scan screen that shows the live camera scanner fragment and also lets the user pick a
 * gallery image. The picked image is decoded to a bitmap and passed to the barcode processor.
 * Results come back through the BarcodeScannerListener callbacks, where the first usable value
 * that matches a known link pattern is routed to a Utils handler. Intent extras (scan type, team,
 * team id) are read once at creation and passed to those handlers. The image selector's activity
 * result, permission and saved state callbacks are all forwarded to it.
 */
package com.norvirex.norvirex.user

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.norvirex.android.barcodescanner.BarcodeScannerListener
import com.norvirex.android.barcodescanner.BarcodeScanningProcessor
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityMyMatchTeamSelectionBinding
import com.norvirex.norvirex.model.Team
import com.norvirex.imagefileselector.ImageFileSelector
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import com.orhanobut.logger.Logger
import java.io.File
import java.io.IOException

@Suppress("DEPRECATION")
class BarcodeScannerActivityKt : MultiLingualBaseActivity(), BarcodeScannerListener<FirebaseVisionBarcode> {
    private lateinit var binding: ActivityMyMatchTeamSelectionBinding
    private var barcodeScanner: BarcodeScanningProcessor? = null
    private var mImageFileSelector: ImageFileSelector? = null
    private var imagePath: String? = null
    /**
     * Replaced by the "barcodeScanType" extra when one is present.
     */
    private var scanType = "globalScan"
    private var team: Team? = null
    /**
     * Stays 0 when there is no "teamId" extra, and is passed as it is to teamBarcodeFound.
     */
    private var secondTeamId = 0

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyMatchTeamSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.scan_a_code)
        initPageControls()
        // Creates the selector and processor that later gallery picks depend on; selector calls
        // elsewhere are null-guarded in case this has not run.
        initPicker()
    }

    private fun initPageControls() {
        binding.btnCreateTeam.visibility = View.GONE
        val barcodeScannerFragment = BarcodeScannerFragment()
        // The camera fragment reads the same intent extras on its own and handles live scans
        // itself; this activity only handles gallery images.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, barcodeScannerFragment).commit()
        binding.layoutNoInternet.root.visibility = View.GONE

        if (intent.hasExtra("barcodeScanType")) {
            // An extra that is present but holds null becomes "", which matches no special scan
            // type.
            scanType = intent.extras?.getString("barcodeScanType") ?: ""
        }

        if (intent != null && intent.hasExtra("team_name")) {
            team = intent.getParcelableExtra("team_name")
        }
        if (intent != null && intent.hasExtra("teamId")) {
            secondTeamId= intent.getIntExtra("teamId",0)
        }

        if (scanType.equals("addPlayer", ignoreCase = true)) {
            title = getString(R.string.scan_a_player_code)
        }
    }

    private fun initPicker() {
        barcodeScanner = BarcodeScanningProcessor(this)
        mImageFileSelector = ImageFileSelector(this)
        // A non-empty path is stored and decoded at once, while an empty path is reported the same
        // way as a selection error.
        mImageFileSelector!!.setCallback(object : ImageFileSelector.Callback {
            override fun onError() {
                showBottomErrorBar(this@BarcodeScannerActivityKt, getString(R.string.error_select_file))
            }

            override fun onSuccess(path: String) {
                if (!TextUtils.isEmpty(path)) {
                    Logger.e("Retrieved image $path")
                    imagePath = path
                    startDetectInImage()
                } else {
                    showBottomErrorBar(this@BarcodeScannerActivityKt, getString(R.string.error_select_file))
                }
            }
        })
    }

    private fun onBackButton() {
        try {
            // Both back and home report RESULT_OK with an empty Intent; any exception during
            // finishing is only printed.
            setResult(RESULT_OK, Intent())
            finish()
            Utils.hideSoftKeyboard(this@BarcodeScannerActivityKt)
            Utils.finishActivitySlide(this@BarcodeScannerActivityKt)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results are forwarded, so a cancelled pick never reaches the selector
        // and triggers no callback.
        if (resultCode == RESULT_OK) {
            if (null != mImageFileSelector) {
                mImageFileSelector!!.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        Utils.hideSoftKeyboard(this)
        onBackButton()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_scan_tag, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Called when the processor fails, and shows the same "not found" bar as an empty result.
     */
    override fun onFailure(e: Exception) {
        // Task failed with an exception
        Logger.e("Line  detected! ")
        showBottomErrorBar(this, getString(R.string.barcode_not_found))
    }

    fun onGalleryClick() {
        // Limits the selected image's output size to 1000x1000 before the picker opens.
        mImageFileSelector?.setOutPutImageSize(1000, 1000)
        mImageFileSelector?.selectImage(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackButton()
        } else if (item.itemId == R.id.action_gallery) {
            onGalleryClick()
        }
        return super.onOptionsItemSelected(item)
    }

    public override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        mImageFileSelector?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    protected override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        mImageFileSelector?.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mImageFileSelector?.onSaveInstanceState(outState)
    }

    override fun onSuccess(resultBitmap: Bitmap, barcodes: List<FirebaseVisionBarcode>?) {
        // Walks the barcodes in order and skips entries whose raw value is null or empty. It stops
        // at the first value that matches one of the link patterns. If some barcodes exist but
        // none match, nothing is shown. Only the match-resume handler gets true as its last
        // argument.
        if (barcodes?.size!! > 0) {
            val noOfBarcodes = barcodes.size
            for (i in 0 until noOfBarcodes) {
                val barcode = barcodes[i]
                Logger.e("Barcode  detected! ${barcodes[i].rawValue}")
                if (barcode.rawValue == null || Utils.isEmptyString(barcode.rawValue.toString())) {
                    continue
                }
                val url = barcode.rawValue.toString().replace("norvirex.in", "norvirex.com")
                if (url.contains("https://norvirex.com/player-profile/")) {
                    Utils.playerBarcodeFound(this, url, scanType, team, false)
                    return
                } else if (url.contains("https://norvirex.com/team-profile/")) {
                    Utils.teamBarcodeFound(this, url, scanType, secondTeamId, false)
                    return
                } else if (url.contains("https://norvirex.com/tournament/")) {
                    Utils.tournamentBarcodeFound(this, url, scanType, false)
                    return
                } else if (url.contains("https://norvirex.com/ground-booking")) {
                    Utils.bookAGroundBarcodeFound(this, url, scanType, false)
                    return
                } else if (url.contains("https://norvirex.com/match-resume/")) {
                    Utils.resumeMatchScan(this, url, scanType, true)
                    return
                }
            }
        } else {
            showBottomErrorBar(this, getString(R.string.barcode_not_found))
        }
    }

    fun startDetectInImage() {
        try {
            if (imagePath != null) {
                val file = File(imagePath!!)

                //Create Bitmap object out of the image file
                val options = BitmapFactory.Options()
                // decodeFile returns null for an unreadable image, and in that case no detection
                // runs and no error is shown.
                var bitmap = BitmapFactory.decodeFile(file.absolutePath, options)
                if (bitmap != null) {
                    barcodeScanner?.detectInVisionImage(bitmap)
                }
            }
        } catch (e: IOException) {
            Logger.e("Error retrieving saved image")
        }

    }

    companion object {
        const val RQ_STORAGE_PERMISSION = 3
    }
}
