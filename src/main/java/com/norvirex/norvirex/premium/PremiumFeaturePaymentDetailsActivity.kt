/*
 * Shows payment details: it loads a QR image, asks the API for bank details and fills header texts
 * plus a list of title/value rows. The copy button joins those rows into plain text, while the
 * save and share buttons and the share menu item each pick a view to capture, hide the action
 * icons and call shareView(). shareBitmap() then draws that view to a bitmap and either writes a
 * PNG to app storage or hands it to a share bottom sheet, restoring the icons afterwards.
 * bankDetails is filled by the API callback and read by getCopyText(), so copying before the
 * response arrives gives empty text.
 */
package com.norvirex.norvirex.premium

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Environment
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityPaymentDetailsBinding
import com.norvirex.norvirex.model.TitleValueModel
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import org.json.JSONArray

class PremiumFeaturePaymentDetailsActivity : BaseActivity() {

    private lateinit var binding: ActivityPaymentDetailsBinding
    /**
     * Set by each handler just before shareView(); getShareBitmap() draws whatever view this
     * points to at that moment.
     */
    internal lateinit var shareView: View
    /**
     * Sent as the share sheet's text; the save path ignores it, and the save button leaves the
     * previous value in place.
     */
    private var shareText: String? = null
    /**
     * Chooses the branch in shareBitmap(): true writes a PNG file, false opens the share sheet.
     */
    private var isSave = false
    /**
     * Progress dialog shown while payment details load; the API callback hides it.
     */
    internal var dialog: Dialog? = null
    /**
     * @param savedInstanceState Bundle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityPaymentDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.payment_details)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The layout manager is set here, before the request's callback attaches an adapter to the
        // same RecyclerView.
        initData()
        getPaymentDetails()
        bindWidgetEventHandler()
        Utils.setImageFromUrl(this,"https://media.app.example/android_resources/paytm_qr_code.png",binding.ivQrCode, false, false, -1, false, null, "", "")
    }

    /**
     * Bind widget event handlers
     *
     */
    private fun bindWidgetEventHandler() {
        binding.apply {
            // Any exception is swallowed, so a failed copy shows no bar at all.
            ivCopy.setOnClickListener {
                try {
                    val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager

                    val clip = ClipData.newPlainText("Copied", getCopyText())
                    clipboard.setPrimaryClip(clip)

                    showBottomSuccessBar("", "Copied")
                } catch (ex: Exception) {
                }
            }
            ivSaveScanTag.setOnClickListener {
                shareView = binding.rtlScanTag
                isSave = true
                // Icons are hidden before capture so they are not drawn into the bitmap;
                // shareBitmap() shows them again.
                setShareViewVisibility(false)
                shareView()
            }
            ivShareScanTag.setOnClickListener {
                shareText = getString(R.string.share_paytm_qr)
                shareView = binding.rtlScanTag
                isSave = false
                setShareViewVisibility(false)
                shareView()
            }
            ivShareNEFT.setOnClickListener {
                // Header string, a newline, then the joined bank rows from getCopyText().
                shareText = "${getString(R.string.share_neft_details)}\n ${getCopyText()}"
                shareView = binding.rtlBankDetails
                isSave = false
                setShareViewVisibility(false)
                shareView()
            }
        }
    }

    /**
     * get share bitmap
     * @return bitmap
     */
    private fun getShareBitmap(): Bitmap? {
        try {
            // createBitmap throws if the view's width or height is zero, for example before
            // layout; the catch restores the icons and returns null.
            val bitmap = Bitmap.createBitmap(
                shareView.width, shareView.height, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // The white fill comes first, so transparent parts of the view become white in the
            // image instead of staying transparent.
            canvas.drawColor(ContextCompat.getColor(this, R.color.white))
            shareView.draw(canvas)
            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
            return null
        }
    }

    /**
     * Initiate data
     *
     */
    private fun initData() {
        binding.recyclerNEFT.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * Set share view visibility
     * @param isVisible Boolean
     */
    private fun setShareViewVisibility(isVisible: Boolean) {
        binding.ivCopy.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.ivShareScanTag.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.ivSaveScanTag.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * save bitmap to storage or share it with other apps
     */
    private fun shareBitmap() {
        try {
            if (isSave) {
                val packageName = packageName
                // The files go in the app's external Pictures directory, under the package name
                // and then a qr-code folder.
                val directory: File = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString()+File.separator+"${packageName+File.separator+"qr-code"+File.separator}")

                if (!directory.exists()) {
                    directory.mkdirs()
                }

                // For example, a title of "Payment Details" gives
                // "qr-code-payment-details-<millis>.png". The timestamp keeps repeated saves from
                // reusing a name.
                val fileName:String = "qr-code-${title.toString().replace(" ", "-", false).lowercase()}" + "-" + System.currentTimeMillis() + ".png"
                val filename = File(directory, fileName)
                // Any existing file with the same name is removed before a new stream is opened on
                // it.
                if (filename.exists()) {
                    filename.delete()
                }
                val out = FileOutputStream(filename)

                // With no bitmap the method stops here; getShareBitmap() has already made the
                // icons visible again.
                val bitmap = getShareBitmap() ?: return

                // PNG is lossless, so Android ignores the quality value of 60 for this format.
                bitmap.compress(Bitmap.CompressFormat.PNG, 60, out)
                out.flush()
                out.close()
                // The second argument false makes the file readable by every app, not only its
                // owner.
                filename.setReadable(true, false)
                Utils.scanMountedMedia(this, filename)

                val message = getString(R.string.qr_code_saved_successfully)
                showBottomSuccessBar("", message)
            } else {
                // The bitmap can be null if capture failed, and it is passed to the sheet as it
                // is.
                var shareDialog = ShareBottomSheetFragment.newInstance(getShareBitmap())
                var bundle = Bundle()
                bundle.putString("extra_share_type", "image/*")
                bundle.putString("dialog_title", "Share via")
                bundle.putString("extra_share_text", shareText)
                bundle.putBoolean("extra_is_share", true)
                bundle.putString("extra_share_content_type", "Player Scan Tag")
                bundle.putString("extra_share_content_name", "")
                shareDialog.arguments = bundle
                shareDialog.show(supportFragmentManager, shareDialog.tag)
            }
            // Runs after either branch; the bitmap has already been captured, so the icons can
            // safely reappear even while the share sheet is still opening.
            setShareViewVisibility(true)
        } catch (ex: Exception) {
            ex.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    /**
     * share view
     */
    private fun shareView() {
        shareBitmap()
    }

    private val bankDetails: ArrayList<TitleValueModel> = arrayListOf()

    /**
     * Rows are joined as "title : value" with "\n " between them. For example, (Bank, X) and
     * (IFSC, Y) give "Bank : X\n IFSC : Y", after which every "<br/>" is removed. An empty list
     * gives "".
     */
    fun getCopyText(): String {
        var data = ""
        if (bankDetails.isNotEmpty()) {
            for (i in bankDetails.indices) {
                data = if (data.isNotEmpty()) {
                    data + "\n " + bankDetails[i].title + " : " + bankDetails[i].value
                } else {
                    bankDetails[i].title + " : " + bankDetails[i].value
                }
            }
        }
        return data.replace("<br/>", "")
    }

    /**
     * Get payment details
     *
     */
    fun getPaymentDetails() {
        // The request carries the device id and the stored access token, and the progress dialog
        // is shown before it is queued.
        val powerPromotion = NorviRex.apiClient.getPaymentDetails(
            Utils.udid(this), NorviRex.getApp().accessToken
        )
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "get-power-pramote-data", powerPromotion, object : CallbackAdapter() {
                override fun onApiResponse(
                    error: ErrorResponse?, baseResponse: BaseResponse?
                ) {
                    Utils.hideProgress(dialog)
                    // On error the message is shown and the method returns, leaving the list and
                    // headers unchanged.
                    if (error != null) {
                        Logger.d("err $error")
                        this@PremiumFeaturePaymentDetailsActivity.showBottomErrorBar(error.message)
                        Utils.hideProgress(dialog)
                        return
                    }
                    Logger.d(baseResponse)
                    // A null response with no error only hides the progress dialog.
                    baseResponse?.let {
                        val gson = Gson()
                        val jsonObject = it.jsonObject
                        // optString returns "" for a missing key, so absent headers show as blank
                        // text instead of failing.
                        binding.tvNEFTTitle.text = jsonObject.optString("neft_header_title")
                        binding.tvNEFTDesc.text = jsonObject.optString("neft_header_description")
                        binding.tvPaytmTitle.text = jsonObject.optString("paytm_header_title")

                        val arrayBankDetails: JSONArray? = jsonObject.optJSONArray("neft_body")
                        // Rows are appended to bankDetails without clearing it first, so each
                        // further successful call adds to the rows already there.
                        if (arrayBankDetails != null && arrayBankDetails.length() > 0) {
                            for (i in 0 until arrayBankDetails.length()) {
                                val model =
                                    gson.fromJson(arrayBankDetails.optJSONObject(i).toString(), TitleValueModel::class.java)
                                bankDetails.add(model)
                            }
                            if (bankDetails.isNotEmpty()) {
                                // The adapter is given the same list instance that getCopyText()
                                // reads.
                                val adapter = BankDetailsAdapter(R.layout.raw_payment_details, bankDetails)
                                binding.recyclerNEFT.adapter = adapter
                            }
                        }
                    }
                }
            })
    }

    /**
     * Back always reports RESULT_OK to the calling screen.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_hindi, menu)
        val shareMenuItem = menu.findItem(R.id.action_share)
        val languageItem = menu.findItem(R.id.action_lang)
        // Both items from the inflated menu are hidden here.
        shareMenuItem.isVisible = false
        languageItem.isVisible = false
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The Up arrow behaves like back, setting RESULT_OK and finishing.
            android.R.id.home -> {
                setResult(RESULT_OK)
                finish()
                return true
            }
            R.id.action_share -> {
                shareText = "https://www.app.example/premium-feature-landing"
                shareText = shareText!!.replace(" ", "-")
                // Captures the whole payment layout and shares it with the landing-page link as
                // text.
                shareView = binding.lnrFullPaymentDetails
                isSave = false
                setShareViewVisibility(false)
                shareView()
                return true
            }
           else -> return super.onOptionsItemSelected(item)
        }
    }
}
