package com.norvirex.norvirex.team

import android.content.ClipData
import android.content.ClipboardManager
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.Utils
import com.norvirex.android.view.PullDownLayout
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.databinding.ActivityCricPayUpiQrBinding
import com.norvirex.norvirex.model.ExpenseModel
import com.google.zxing.EncodeHintType
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import net.glxn.qrgen.android.QRCode

class ViewCricPayUpiQRActivityKt : BaseActivity() {
    lateinit var binding: ActivityCricPayUpiQrBinding
    var expenseModel: ExpenseModel? = null
    var isSave = false
    /**
     * Set once in initData; setShareViewVisibility(true) restores the share button to this value
     * instead of VISIBLE, so hiding and showing the controls never reveals sharing to a non-payer.
     */
    private var shareQrVisibility = View.GONE
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate. On API 26 exactly the orientation is left unspecified; every
        // other version is locked to portrait.
        setOrientation()
        super.onCreate(savedInstanceState)
        // The binding must exist before initData and bindWidgetEventHandler, because both touch
        // its views.
        binding = ActivityCricPayUpiQrBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        bindWidgetEventHandler()

    }

    fun setOrientation() {
        try {
            requestedOrientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun bindWidgetEventHandler() {
        binding.ivFullScreenClose.setOnClickListener {
            finish()
        }

        binding.btnShareQr.setOnClickListener {
            // isSave is the only thing shareBitmap reads to choose between sharing (false) and
            // saving to a file (true).
            isSave = false
            setShareViewVisibility(false)
            shareView()
        }

        binding.btnDownload.setOnClickListener {
            isSave = true
            setShareViewVisibility(false)
            shareView()
        }

        binding.tvCopy.setOnClickListener{
            try {
                var clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                // Copies whatever tvCopy currently shows. Any exception is swallowed, so on
                // failure the user sees no message.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("Copied", binding.tvCopy.text.toString()))
                CommonUtilsKt.showBottomSuccessBar(this, "", "Copied")
            }catch (e:Exception){
            }
        }
        // Only a completed pull acts, and it closes the screen the same way the close icon does;
        // start, progress and cancel are ignored.
        binding.haulerView.setCallback(object : PullDownLayout.Callback {
            override fun onPull(progress: Float) {

            }

            override fun onPullStart() {

            }

            override fun onPullCancel() {

            }

            override fun onPullComplete() {
                finish()
            }

        })
    }

    /**
     * Saves to <external files dir>/Pictures/<package>/qr-code/. The file name comes from tvName,
     * with spaces turned to hyphens and lower-cased, plus the current milliseconds. For example,
     * "Team Lunch" gives qr-code-team-lunch-1700000000000.png, so an existing file is only deleted
     * when the name repeats within the same millisecond.
     */
    private fun shareBitmap() {
        try {
            if (isSave) {


                val directoryPath = "${getPackageName()}${File.separator}qr-code"
                val directory =
                    File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() + File.separator + directoryPath + File.separator)
                directory.mkdirs()

                val filePath =
                    File(
                        directory,
                        "qr-code-${binding.tvName.text.toString().replace(" ", "-").lowercase(Locale.ROOT)}-${System.currentTimeMillis()}.png"
                    )
                if (filePath.exists()) {
                    filePath.delete()
                }
                val fileOutputStream = FileOutputStream(filePath)
                // When composing fails, getShareBitmap returns null after showing the controls
                // again itself, so this early return still leaves the screen usable.
                val bitmap = getShareBitmap() ?: return

                // PNG is lossless, so Android ignores the quality value 60 for this format.
                bitmap.compress(Bitmap.CompressFormat.PNG, 60, fileOutputStream)
                fileOutputStream.flush()
                fileOutputStream.close()
                filePath.setReadable(true, false)
                Utils.scanMountedMedia(
                    this@ViewCricPayUpiQRActivityKt,
                    filePath
                )
                CommonUtilsKt.showBottomSuccessBar(this@ViewCricPayUpiQRActivityKt,"",getString(R.string.qr_code_saved_successfully))

            } else {
                // The share sheet gets the composed image through newInstance and its options
                // through the Bundle assigned below.
                val shareFragment =
                    ShareBottomSheetFragment.newInstance(getShareBitmap())
                val args = Bundle()
                args.putString("extra_share_type", "image/*")
                args.putString("dialog_title", "Share via")
                args.putBoolean("extra_is_share", true)
                args.putString("extra_share_content_type", "CRIC_PAY_QR")
                args.putString("extra_share_content_name", "")
                shareFragment.arguments = args
                shareFragment.show(
                    supportFragmentManager,
                    shareFragment.tag
                )
            }
            // Shows the controls again after either path; the catch block below does the same when
            // something throws.
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)

        }
    }

    /**
     * The close, download and copy controls switch between VISIBLE and GONE, while the share
     * button goes back to the visibility chosen in initData.
     */
    private fun setShareViewVisibility(isVisible: Boolean) {
        binding.ivFullScreenClose.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.btnShareQr.visibility = if (isVisible) shareQrVisibility else View.GONE
        binding.btnDownload.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.tvCopy.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun shareView() {
        shareBitmap()
    }

    /**
     * Stacks three pieces on a white bitmap as wide as lnrScanView: the logo centred 10px from the
     * top, the rendered layout 10px below the logo, and an 80px text footer 10px below that. For a
     * 1000px-wide view, 1200px tall, with a 300x100 logo, the logo goes at x=350, y=10, the layout
     * at y=120 and the footer at y=1330. It returns null on any exception.
     */
    private fun getShareBitmap(): Bitmap? {
        try {
            // lnrScanView must already be laid out; a width or height of 0 makes createBitmap
            // throw, which the catch turns into a null result.
            val bitmap: Bitmap = Bitmap.createBitmap(
                /* width = */ binding.lnrScanView.width,
                /* height = */ binding.lnrScanView.height,
                /* config = */ Bitmap.Config.ARGB_8888
            )
            var canvas = Canvas(bitmap)
            val imgOne: Bitmap = BitmapFactory.decodeResource(
                /* res = */ getResources(),
                /* id = */ R.drawable.norvirex_logo
            )

            // render layout to custom canvas
            binding.lnrScanView.draw(canvas)

            // The footer strip starts transparent. The text is centred because textAlign is CENTER
            // and is drawn at x = width / 2, with its baseline 30px from the top of the strip.
            val imgThree: Bitmap = Bitmap.createBitmap(
                canvas.width,
                80,
                Bitmap.Config.ARGB_8888
            )
            canvas = Canvas(imgThree)
            var font =
                ResourcesCompat.getFont(this, R.font.secondary_regular_400)

            var paint = Paint().apply {
                color = ContextCompat.getColor(
                    this@ViewCricPayUpiQRActivityKt,
                    R.color.grayscale80
                ) // Text Color
                textAlign = Paint.Align.CENTER
                typeface = font
                textSize = 40f // Text Size
            }
            canvas.drawText(
                /* text = */ getString(R.string.website_link),
                /* x = */
                (canvas.width / 2).toFloat(),
                /* y = */
                30f,
                /* paint = */ paint
            )
            val finalBitmap: Bitmap = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height + imgOne.height + imgThree.height,
                Bitmap.Config.ARGB_8888
            )
            canvas = Canvas(finalBitmap)
            // The white fill shows through every transparent area of the captured layout and the
            // footer in the saved or shared image.
            canvas.drawColor(
                ContextCompat.getColor(
                    this@ViewCricPayUpiQRActivityKt,
                    R.color.white
                )
            )
            canvas.drawBitmap(
                /* bitmap = */ imgOne,
                /* left = */ (
                        (bitmap.width / 2 - imgOne.width / 2)).toFloat(),
                /* top = */ 10F,
                /* paint = */ null
            )
            canvas.drawBitmap(
                /* bitmap = */ bitmap,
                /* left = */ 0f,
                /* top = */ (imgOne.height + 20).toFloat(),
                /* paint = */ null
            )
            canvas.drawBitmap(
                /* bitmap = */ imgThree,
                /* left = */ 0f,
                /* top = */ (imgOne.height + bitmap.height + 30).toFloat(),
                /* paint = */ null
            )

            return finalBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
        return null
    }

    private fun initData() {
        if (intent.hasExtra("expenseData")) {
            // Without the "expenseData" extra, expenseModel stays null. The name and UPI fields
            // are then set to null, no share button is offered, and the QR code still encodes a
            // link built from null fields.
            expenseModel = intent?.extras?.get("expenseData") as ExpenseModel?
        }

        binding.tvName.text = expenseModel?.paidByUsers
        binding.tvUPI.text = expenseModel?.payerUpiId
        // The QR code is a 350dp square converted to pixels, and MARGIN 0 removes the blank
        // quiet-zone border around it.
        val qrBitmap =
            QRCode.from(getPaymentLink().toString())
                .withSize(
                    Utils.convertDp2Pixels(this, 350),
                    Utils.convertDp2Pixels(this, 350)
                ).withHint(
                    EncodeHintType.MARGIN,
                    0
                ).bitmap()

        qrBitmap?.let {
            binding.ivQrCode.setImageBitmap(qrBitmap)
        }
        // Sharing is offered only to the payer while the expense is not settled
        val visibility = if (expenseModel != null && NorviRex.getApp().currentUser?.userId!! == expenseModel?.paidByUsersIds?.toInt() && expenseModel?.isSettleUp == 0)
            View.VISIBLE else View.GONE
        shareQrVisibility = visibility
        binding.btnShareQr.visibility = visibility
    }

    fun getPaymentLink(): Uri {
        return Uri.Builder().scheme("upi")
            .authority("pay")
            .appendQueryParameter("pa", expenseModel?.payerUpiId)
            .appendQueryParameter("pn", expenseModel?.paidByUsers)
            .appendQueryParameter("tn", expenseModel?.expenseTitle)
            .appendQueryParameter("am", expenseModel?.amountPayable.toString()).build()
    }
}
