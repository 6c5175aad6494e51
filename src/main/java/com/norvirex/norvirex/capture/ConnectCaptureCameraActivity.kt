/*
 * Screen that shows a QR code holding a camera's hotspot credentials, along with setup
 * instructions and a link to a help video. onCreate reads the device id and the CaptureDevice from
 * the intent extras and fills the views. It then builds the QR bitmap from that CaptureDevice, so
 * cameraInfo must be set before generateHotspotQRCode runs. A missing CaptureDevice leaves every
 * derived value null rather than failing.
 */
package com.norvirex.norvirex.capture

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.databinding.ActivityConnectCaptureCameraBinding
import com.norvirex.norvirex.model.CaptureDevice
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.volokh.danylo.visibility_utils.utils.Logger

/** Below Added Activity use for Showing QR COde And Help For camera Setup*/

class ConnectCaptureCameraActivity : BaseActivity() {
    var selectedDeviceId:String? = null
    /**
     * Stays null when the intent has no "selected_device_details" extra. The title then shows the
     * fallback text, and the QR payload contains the text "null" in place of the device values.
     */
    var cameraInfo: CaptureDevice? = null
    lateinit var binding: ActivityConnectCaptureCameraBinding
    /**
     * Passed unchanged as "extra_video_id" to the video player screen when the player view is
     * tapped.
     */
    val VIDEO_PREVIEW_URL = "dk_qhmCbRJ4" // for preview setup helper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()

        binding = ActivityConnectCaptureCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        val title = getString(R.string.contact)
        setTitle(title)
        selectedDeviceId = intent.getStringExtra("selected_device_id")
        cameraInfo = intent.getParcelableExtra("selected_device_details")
        Logger.d("CameraInfo -->>","${cameraInfo?.config}")
        binding.tvSelectedDeviceId.text = cameraInfo?.deviceName ?: "No Device Selected"
        // The bitmap may be null if encoding fails. setImageBitmap(null) then leaves the QR view
        // empty.
        generateHotspotQRCode(this).apply {
            binding.ivQrCode.setImageBitmap(this)
        }
        binding.youTubePlayerView.setOnClickListener {
            val i = Intent(this@ConnectCaptureCameraActivity, VideoYouTubePlayerActivity::class.java)
            i.putExtra("extra_video_id", VIDEO_PREVIEW_URL)
            i.putExtra("video_seek_seconds", 0)
            startActivity(i)
        }
        binding.tvInstructions.text = getString(R.string.setup_instruction,cameraInfo?.productDeviceId)

    }

    /**Added Fun for Create QR COde Base DeviceInfo Data*/
    private fun generateHotspotQRCode(context: Context): Bitmap? {
        // The hotspot SSID is the device's productDeviceId, which also fills the instruction text.
        val ssid =  cameraInfo?.productDeviceId
        var password = cameraInfo?.config?.password
        // An empty or null stored password falls back to a fixed default, so the payload always
        // carries a P: value.
        if(Utils.isEmptyString(password)){
            password ="12345678"
        } else {
            password = cameraInfo?.config?.password
        }
        var encryption:String = "WPA"
        // Builds the usual WIFI: QR payload followed by an extra " CameraId:" part. For example,
        // ssid CAM01 with no stored password gives "WIFI:S:CAM01;T:WPA;P:12345678;; CameraId:"
        // followed by the captureDeviceId.
        val qrData= StringBuilder().append("WIFI:S:").append(ssid).append(";T:").append(encryption)
            .append(";P:").append(password).append(";;").append(" CameraId:").append(cameraInfo?.captureDeviceId).toString()
        try {
            val writer = QRCodeWriter()
            // Encodes to a 512x512 module matrix. Each cell is copied to one pixel, black when set
            // and white otherwise, so RGB_565 is enough. Any encoding exception returns null.
            val bitMatrix = writer.encode(qrData, BarcodeFormat.QR_CODE, 512, 512)
            val width = bitMatrix.width
            val height = bitMatrix.height
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
                }
            }
            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The home arrow closes the screen, and the item is still passed to super.
        if (id == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }
}
