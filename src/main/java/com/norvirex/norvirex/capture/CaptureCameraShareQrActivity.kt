/*
 * Shows a QR code that lets another device join a capture camera's Wi-Fi, and lets the user share
 * that code as an image. onCreate reads the device id and CaptureDevice details from the launching
 * intent into the two fields. It then builds the code with generateHotspotQRCode, which reads
 * cameraInfo, so the fields must be set first. Tapping the action button calls shareCaptureQr,
 * which after a short delay captures the QR card through shareBitmap and passes the image and
 * share arguments to ShareBottomSheetFragment.
 */
package com.norvirex.norvirex.capture

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.databinding.ActivityCaptureShareQrBinding
import com.norvirex.norvirex.model.CaptureDevice
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.volokh.danylo.visibility_utils.utils.Logger

class CaptureCameraShareQrActivity : BaseActivity() {
  lateinit var binding: ActivityCaptureShareQrBinding
  /**
   * Null when the intent has no details; the QR text then contains the literal word null for the
   * network name and camera id.
   */
  var cameraInfo: CaptureDevice?=null
  var selectedDeviceId:String?=null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setCustomTheme()
    binding = ActivityCaptureShareQrBinding.inflate(layoutInflater)
    setContentView(binding.root)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    setTitle(getString(R.string.qr_code))

    selectedDeviceId = intent.getStringExtra("selected_device_id")
    cameraInfo = intent.getParcelableExtra("selected_device_details")
    Logger.d("CameraInfo -->>",cameraInfo?.config.toString())

    binding.tvSelectedDeviceId.text = selectedDeviceId ?: "No Device Selected"
    val qrBitmap = generateHotspotQRCode(this)
    binding.ivQrCode.setImageBitmap(qrBitmap)

    binding.btnAction.setOnClickListener {
      shareCaptureQr("Scan Qr code for connect the capture camera", null, binding.cardQr)
    }
  }
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      // Home closes the screen but still falls through to super, whose result is returned.
      android.R.id.home -> this.finish()
    }
    return super.onOptionsItemSelected(item)
  }
  fun generateHotspotQRCode(context: Context): Bitmap? {
    val ssid = cameraInfo?.productDeviceId
    val authType = "WPA" // Authentication type (e.g., WPA, WEP, nopass for open)
    val cameraId = cameraInfo?.captureDeviceId
    val defaultPassword = "12345678"
    // When Utils.isEmptyString reports the configured password as empty, defaultPassword is used
    // instead.
    val password = if(Utils.isEmptyString(cameraInfo?.config?.password)) defaultPassword else cameraInfo?.config?.password

    // Construct the QR code content
    val qrContent = "WIFI:S:$ssid;T:$authType;P:$password;; CameraId:${cameraId}"
    // The content uses the common WIFI:S:…;T:…;P:…;; scheme with the camera id after the closing
    // ;;. Any encoding failure is caught, and the method returns null.
    try {
      val width = 512
      val height = 512
      val bitMatrix: BitMatrix = QRCodeWriter().encode(
        qrContent,
        BarcodeFormat.QR_CODE,
        width,
        height
      )

      // Create a bitmap from the BitMatrix
      val bmpWidth = bitMatrix.width
      // The matrix's own size is used, not 512, so every cell is copied even if the encoder
      // returns a larger matrix.
      val bmpHeight = bitMatrix.height
      // RGB_565 is enough because only opaque black and white pixels are written.
      val bitmap = Bitmap.createBitmap(bmpWidth, bmpHeight, Bitmap.Config.RGB_565)

      for (x in 0 until bmpWidth) {
        for (y in 0 until bmpHeight) {
          // Set cells become black, and unset cells become white.
          bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
        }
      }
      return bitmap
    } catch (e: Exception) {
      e.printStackTrace()
      return null
    }
  }
  fun shareBitmap(layout: ViewGroup): Bitmap ?{
    try {
      val b =
        Bitmap.createBitmap(layout.width, layout.height + 30, Bitmap.Config.ARGB_8888)
      val canvas = Canvas(b)
      layout.draw(canvas)
      layout.visibility = View.VISIBLE
      return b
    }catch (e:java.lang.Exception)
    {
      e.printStackTrace()
      return null
    }
  }
  fun shareCaptureQr(shareMessage: String, description: String?,layout: ViewGroup) {
    // The block runs 50 ms later on this thread's looper, so the card is captured as it looks at
    // that moment, not at the tap.
    Handler().postDelayed({
      // If shareBitmap fails, the fragment receives null instead of an image.
      val mShareDialog = ShareBottomSheetFragment.newInstance(shareBitmap(layout))
      val args = Bundle()
      args.putString("extra_share_type", "image/*")
      args.putString("dialog_title", getString(R.string.alert_title_share_score))
      args.putString("extra_share_text", shareMessage)
      args.putBoolean("extra_is_share", true)
      args.putString("extra_share_content_type", getString(R.string.mnu_title_score_board))
      args.putString("extra_share_content_name", description)
      mShareDialog.arguments = args
      mShareDialog.show(supportFragmentManager, "")

    }, 50)
  }
}
