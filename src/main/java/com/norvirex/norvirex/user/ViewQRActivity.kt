/*
 * Shows a QR code card for a player, team, tournament, team invite link or ground booking, chosen
 * by the "barcodeScanType" extra, and lets the user share or save that card as an image. onCreate
 * inflates the binding and wires the click handlers, then initData fills the title, subtitle, id,
 * picture and QR bitmap from the current user or from intent extras. Share and save both hide the
 * action buttons, draw the card view into a bitmap, and then either write a PNG to the app's
 * pictures storage or hand the bitmap and a type-specific message to ShareBottomSheetFragment. The
 * buttons are shown again afterwards. The isSave flag, set by the click handler just before the
 * capture, decides which of the two paths shareBitmap takes.
 */
package com.norvirex.norvirex.user

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.view.PullDownLayout
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.databinding.ActivityViewScanTagBinding
import com.norvirex.norvirex.model.SlotPerDayData
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TournamentModel
import com.github.alexzhirkevich.customqrgenerator.QrData
import com.github.alexzhirkevich.customqrgenerator.vector.QrCodeDrawable
import com.github.alexzhirkevich.customqrgenerator.vector.QrVectorOptions
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorBallShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColors
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorFrameShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogo
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoPadding
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorPixelShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorShapes
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

class ViewQRActivityKt : BaseActivity() {
    /**
     * Set by the share and save handlers right before shareView runs, and read by shareBitmap:
     * true writes a file, false opens the share sheet. Request code 102 replays shareBitmap with
     * whatever value it last held.
     */
    var isSave = false
    /**
     * Defaults to "player" when the intent has no "barcodeScanType" extra, and is always compared
     * case-insensitively. An extra that is present but null becomes "", which matches none of the
     * branches in initData.
     */
    var qrType = "player"
    /**
     * Read from the "Selected Team" extra in the team and invite branches, and reused later by
     * shareBitmap for the profile link, the invite text and the analytics team id.
     */
    var team: Team? = null
    /**
     * Only the invite and ground branches assign this, from "barcodeScanURL". The same value is
     * both encoded in the QR image and inserted into the share text.
     */
    var qrCodeUrl: String? = ""
    /**
     * Assigned in onCreate before the handlers are bound and before initData runs. It is public
     * because UserRegistrationDetailsCallback writes directly into its views.
     */
    lateinit var binding: ActivityViewScanTagBinding

    /**
     * Builds vector QR options with the square app logo cut into a circle in the centre (padding
     * .3), grayscale90 dark pixels and eye balls, and rounded pixels, balls and frames. It encodes
     * the string as a URL payload and rasterises the result.
     */
    fun getQrBitmap(data: String, colorId: Int): Bitmap {

        val options = QrVectorOptions.Builder()
            .setLogo(
                QrVectorLogo(
                    drawable = ContextCompat.getDrawable(this, R.drawable.app_logo_square),
                    padding = QrVectorLogoPadding.Natural(.3f),
                    shape = QrVectorLogoShape
                        .Circle
                )
            )
            .setColors(
                QrVectorColors(
                    dark = QrVectorColor.Solid(ContextCompat.getColor(this, R.color.grayscale90)),
                    ball = QrVectorColor.Solid(ContextCompat.getColor(this, R.color.grayscale90))
                )
            )
            .setShapes(
                QrVectorShapes(
                    darkPixel = QrVectorPixelShape
                        .RoundCorners(.5f),
                    ball = QrVectorBallShape
                        .RoundCorners(.25f),
                    frame = QrVectorFrameShape
                        .RoundCorners(.25f)
                )
            )
            .build()

        val drawable = QrCodeDrawable(data = QrData.Url(data), options)

        // The bitmap is always 1024x1024 pixels, whatever the size of the ImageView that later
        // shows it.
        return drawable.toBitmap(1024, 1024)

    }

    private fun bindWidgetEventHandler() {
        binding.ivFullScreenClose.setOnClickListener {
            finish()
        }
        // Passes the current qrType on to BarcodeScannerActivityKt under the same extra key this
        // screen reads.
        binding.btnScanATag.setOnClickListener {
            val intent = Intent(this, BarcodeScannerActivityKt::class.java)
            intent.putExtra("barcodeScanType", qrType)
            startActivity(intent)
            overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out)
        }

        binding.ivShareScanTag.setOnClickListener {
            // The buttons are hidden before the capture so they are not drawn into the image;
            // shareBitmap shows them again on every path it finishes.
            isSave = false
            setShareViewVisibility(false)
            shareView()
            // An analytics failure is caught and printed, so it cannot stop the share that has
            // already started.
            try {
                FirebaseHelper.getInstance(this@ViewQRActivityKt).logEvent(
                    "qr_code_activity",
                    "type",
                    "share"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.btnShareQr.setOnClickListener {
            // The text button reuses the share icon's handler, so both go through the same isSave,
            // hide and capture steps.
            binding.ivShareScanTag.callOnClick()
        }
        binding.ivSaveScanTag.setOnClickListener {
            isSave = true
            setShareViewVisibility(false)
            shareView()
            try {
                FirebaseHelper.getInstance(this@ViewQRActivityKt).logEvent(
                    "qr_code_activity",
                    "type",
                    "save"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Only a completed pull acts: dragging the layout fully down closes the screen, and the
        // other pull stages do nothing.
        binding.haulerView.setCallback(object : PullDownLayout.Callback {
            override fun onPullStart() {
            }

            override fun onPull(progress: Float) {
            }

            override fun onPullCancel() {
            }

            override fun onPullComplete() {
                finish()
            }
        })
    }

    /**
     * Draws lnrScanView at its current laid-out size into an ARGB_8888 bitmap. If the view has not
     * been measured yet, its width or height is 0 and Bitmap.createBitmap throws; the catch then
     * shows the buttons again and returns null.
     */
    private fun getShareBitmap(): Bitmap? {
        return try {
            val width = binding.lnrScanView.width
            val height = binding.lnrScanView.height


            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            binding.lnrScanView.draw(canvas)

            bitmap

        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
            null
        }
    }

    private fun initData() {
        if (intent.hasExtra("barcodeScanType")) {
            // With no extra, the "player" default stays; an extra whose value is null gives "".
            qrType = intent.extras?.getString("barcodeScanType") ?: ""
        }
        if (qrType.equals("player", true)) {
            // The player branch reads the signed-in user from the app object instead of from
            // intent extras.
            val user = NorviRex.getApp().currentUser

            binding.tvScanTagTitle.text = user.name

            binding.tvId.text = getString(R.string.id_value, user.getUserId().toString())
            // Joins the non-empty values among role, batting hand and bowling type with ", ". For
            // example, role "Batsman", an empty hand and bowling "Right-arm" give "Batsman,
            // Right-arm".
            var description = ""
            if (user.playerRole.isNotEmpty()) {
                description = user.playerRole
            }
            if (user.battingHand.isNotEmpty()) {
                description = if (description.isNotEmpty()) {
                    description + ", " + user.battingHand
                } else {
                    user.battingHand
                }
            }
            if (user.bowlingType.isNotEmpty()) {
                description = if (description.isNotEmpty()) {
                    description + ", " + user.bowlingType
                } else {
                    user.bowlingType
                }
            }
            binding.tvScanTagMobile.text = description

            if (Utils.isEmptyString(user.profilePhoto)) {
                binding.imgPlayer.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                Utils.setImageFromUrl(
                    this,
                    user.profilePhoto,
                    binding.imgPlayer,
                    false,
                    false,
                    -1,
                    false,
                    null,
                    "m",
                    "user_profile/"
                )
            }
            // The QR content comes from Utils.getQrCodeUrl, built from the type, the user id and
            // the name.
            binding.ivQrCode.setImageBitmap(
                getQrBitmap(
                    Utils.getQrCodeUrl(this.qrType, user.getUserId(), user.getName()),
                    R.color.colorAccent
                )
            )
        } else if (qrType.equals("team", true)) {
            binding.tvScanTagMessage.text = getString(R.string.view_team_scan_msg)
            binding.tvScanTagNote.text = getString(R.string.scan_team_code_note)
            // When this extra is missing, only the message and note change; the title, image and
            // QR keep their layout defaults.
            team = intent.extras?.get("Selected Team") as Team?
            if (team != null) {
                binding.tvScanTagTitle.text = team?.name
                binding.tvScanTagMobile.text = team?.cityName
                binding.tvId.text = getString(R.string.id_value, team?.pk_teamID.toString())
                if (Utils.isEmptyString(team?.teamLogoUrl)) {
                    binding.imgPlayer.setImageResource(R.drawable.ic_placeholder_player)
                } else {
                    Utils.setImageFromUrl(
                        this,
                        team?.teamLogoUrl,
                        binding.imgPlayer,
                        false,
                        false,
                        -1,
                        false,
                        null,
                        "m",
                        "team_logo/"
                    )
                }
                binding.ivQrCode.setImageBitmap(
                    getQrBitmap(
                        Utils.getQrCodeUrl(
                            this.qrType,
                            team!!.pk_teamID,
                            team?.name
                        ), R.color.colorAccent
                    )
                )
            }
        } else if (qrType.equals("tournament", true)) {
            binding.tvScanTagMessage.text = getString(R.string.view_tournament_scan_msg)
            binding.tvScanTagNote.text = getString(R.string.scan_tournament_code_note)
            // Same pattern as the team branch, but using the tournament id, name, city and logo
            // from "extra_tournament_data".
            val tournamentModel =
                intent.extras?.get("extra_tournament_data") as TournamentModel?
            if (tournamentModel != null) {
                binding.tvScanTagTitle.text = tournamentModel.name
                binding.tvScanTagMobile.text = tournamentModel.cityName
                binding.tvId.text = getString(R.string.id_value, tournamentModel.tournamentId.toString())
                if (Utils.isEmptyString(tournamentModel.logo)) {
                    binding.imgPlayer.setImageResource(R.drawable.ic_placeholder_player)
                } else {
                    Utils.setImageFromUrl(
                        this,
                        tournamentModel.logo,
                        binding.imgPlayer,
                        false,
                        false,
                        -1,
                        false,
                        null,
                        "m",
                        "tournament_logo/"
                    )
                }
                binding.ivQrCode.setImageBitmap(
                    getQrBitmap(
                        Utils.getQrCodeUrl(
                            this.qrType,
                            tournamentModel.tournamentId,
                            tournamentModel.name
                        ), R.color.grayscale90
                    )
                )
            }
        } else if (qrType.equals("TEAM_INVITE_LINK", true)) {
            binding.btnShareQr.text = getString(R.string.share_a_code)

            // The note is parsed as HTML, so the caller can pass formatted text.
            binding.tvScanTagMessage.text = Html.fromHtml(intent.extras?.getString("barcodeNote"))
            qrCodeUrl = intent.extras?.getString("barcodeScanURL")
            // The QR is drawn only for a non-empty URL. Unlike the team branch, this branch never
            // sets tvId.
            if (!qrCodeUrl.isNullOrEmpty()) {
                binding.ivQrCode.setImageBitmap(getQrBitmap(qrCodeUrl!!, R.color.colorPrimary))
            }

            team = intent.extras?.get("Selected Team") as Team?
            if (team != null) {
                binding.tvScanTagTitle.text = team?.name
                binding.tvScanTagMobile.text = team?.cityName
                if (Utils.isEmptyString(team?.teamLogoUrl)) {
                    binding.imgPlayer.setImageResource(R.drawable.ic_placeholder_player)
                } else {
                    Utils.setImageFromUrl(
                        this,
                        team?.teamLogoUrl,
                        binding.imgPlayer,
                        false,
                        false,
                        -1,
                        false,
                        null,
                        "m",
                        "team_logo/"
                    )
                }

            }
        } else if (qrType.equals("BOOK_A_GROUND", true)) {
            binding.btnShareQr.text = getString(R.string.share_a_code)

            binding.tvScanTagMessage.text = Html.fromHtml(intent.extras?.getString("barcodeNote"))
            qrCodeUrl = intent.extras?.getString("barcodeScanURL")
            if (!qrCodeUrl.isNullOrEmpty()) {
                binding.ivQrCode.setImageBitmap(getQrBitmap(qrCodeUrl!!, R.color.colorPrimary))
            }

            // Ground data supplies only the title; the subtitle is cleared and a fixed ground
            // image replaces any logo.
            val groundModel =
                intent.extras?.get("extra_all_slot_data") as SlotPerDayData?
            if (groundModel != null) {
                binding.tvScanTagTitle.text = groundModel.name
                binding.tvScanTagMobile.text = ""
                binding.imgPlayer.setImageResource(R.drawable.ic_cricket_ground_blanck_stat)
            }
        }
        // With "extra_is_share" true, the share handler fires automatically after 700 ms. The
        // delay lets the first layout pass finish, so lnrScanView has a size when getShareBitmap
        // draws it.
        if (intent.hasExtra("extra_is_share") && intent.extras!!.getBoolean("extra_is_share")) {
            Handler().postDelayed({
                binding.ivShareScanTag.callOnClick()
            }, 700)
        }
    }


    /**
     * On API 26 exactly, the requested orientation is left unspecified; on every other version it
     * is locked to portrait. Any exception from setting it is caught and printed.
     */
    private fun setOrientation() {
        try {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            } else {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The orientation is set before super.onCreate. The handlers are bound before initData because
     * initData may post a click on ivShareScanTag, which needs its listener already set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setOrientation()
        super.onCreate(savedInstanceState)
        applyInsetsForContentWithoutToolbar()

        binding = ActivityViewScanTagBinding.inflate(layoutInflater)
        setCustomThemeNoActionBar()
        setContentView(binding.root)

        window.navigationBarColor = ContextCompat.getColor(this, R.color.white)
        // Assigning systemUiVisibility replaces all earlier flags with LAYOUT_STABLE alone.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        bindWidgetEventHandler()
        initData()
    }

    /**
     * Hiding uses GONE, so the close, share, save and scan buttons also give up their space while
     * the card is being captured.
     */
    private fun setShareViewVisibility(isShow: Boolean) {
        binding.ivFullScreenClose.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.ivShareScanTag.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.ivSaveScanTag.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.btnScanATag.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun shareBitmap() {
        try {
            if (isSave) {
                // Files go under <external pictures dir>/<packageName>/qr-code/, and mkdirs
                // creates any missing folders.
                val dirName =
                    packageName + File.separator + "qr-code"
                val root =
                    File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() + File.separator + dirName + File.separator)

                root.mkdirs()
                // Spaces become dashes, lowercase uses Locale.ROOT so the result does not depend
                // on device language, and millis make each save unique. For example, "Mumbai
                // Kings" gives "qr-code-mumbai-kings-1700000000000.png".
                val fileName =
                    "qr-code-" + binding.tvScanTagTitle.text.toString().replace(" ", "-", false)
                        .lowercase(
                            Locale.ROOT
                        ) + "-" + System.currentTimeMillis() + ".png"

                val sdImageMainDirectory = File(root, fileName)
                // Any existing file with the same name is deleted before the new one is written.
                if (sdImageMainDirectory.exists()) {
                    sdImageMainDirectory.delete()
                }

                // The file is opened before the capture. If the capture fails, the method returns
                // here, and getShareBitmap has already shown the buttons again.
                val out = FileOutputStream(sdImageMainDirectory)
                val shareBitmap = getShareBitmap() ?: return
                // PNG is lossless, so the quality value 60 does not change the output.
                shareBitmap.compress(Bitmap.CompressFormat.PNG, 60, out)
                out.flush()
                out.close()
                // The file is made world-readable, then media-scanned so it can show up in gallery
                // apps.
                sdImageMainDirectory.setReadable(true, false)
                Utils.scanMountedMedia(this, sdImageMainDirectory)
                showBottomSuccessBar(
                    "",
                    getString(R.string.qr_code_saved_successfully)
                )

            } else {
                // The share path passes the captured bitmap to the sheet and describes the share
                // through bundle keys: MIME type, title, text, and content type and name.
                val fragment = ShareBottomSheetFragment.newInstance(getShareBitmap())
                val bundle = Bundle()
                bundle.putString("extra_share_type", "image/*")
                bundle.putString("dialog_title", "Share via")
                if (qrType.equals("player", true)) {
                    bundle.putString(
                        "extra_share_text",
                        getString(R.string.share_player_scan_msg)
                    )
                } else if (qrType.equals("team", true)) {
                    // The team link uses the id and the name with spaces turned into dashes. For
                    // example, id 42 and "Mumbai Kings" give ".../team-profile/42/Mumbai-Kings".
                    bundle.putString(
                        "extra_share_text",
                        getString(
                            R.string.share_team_scan_msg,
                            "https://app.example/team-profile/${team?.pk_teamID}/${
                                team?.name.toString().replace(" ", "-", false)
                            }"
                        ) + getString(R.string.share_via_app)
                    )
                } else if (qrType.equals("tournament", true)) {
                    bundle.putString(
                        "extra_share_text",
                        getString(R.string.share_tournament_scan_msg)
                    )
                } else if (qrType.equals("BOOK_A_GROUND", true)) {
                    bundle.putString(
                        "extra_share_text",
                        getString(R.string.share_book_ground_qr_msg, qrCodeUrl)
                    )
                } else if (qrType.equals("TEAM_INVITE_LINK", true)) {
                    bundle.putString(
                        "extra_share_text",
                        getString(R.string.invite_in_team_msg, team?.name, qrCodeUrl)
                    )
                    // Logs the team id for invite shares; a failure here is caught and does not
                    // block the sheet.
                    try {
                        FirebaseHelper.getInstance(this@ViewQRActivityKt)
                            .logEvent(
                                "share_invite_player_qr_code",
                                "teamId",
                                team?.pk_teamID.toString()
                            )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                bundle.putBoolean("extra_is_share", true)
                // The content type tags the share with the raw qrType, for example "QR_SHARE_team"
                // or "QR_SHARE_BOOK_A_GROUND".
                bundle.putString(
                    "extra_share_content_type",
                    "QR_SHARE_$qrType"
                )
                bundle.putString("extra_share_content_name", "")

                fragment.arguments = bundle
                fragment.show(supportFragmentManager, fragment.tag)
            }
            // Restores the buttons after either path completes; the catch below restores them when
            // an exception interrupts.
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    private fun shareView() {
        // Only delegates, so share and save both end in shareBitmap.
        shareBitmap()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 102 repeats the pending share or save, using whatever isSave currently
        // holds.
        if (requestCode == 102) {
            shareBitmap()
        }
    }
}
