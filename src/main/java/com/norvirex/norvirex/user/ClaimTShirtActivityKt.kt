/*
 * Runs a form where the user picks a T-shirt size and sleeve type, enters a printed name and
 * number plus a delivery address, previews the shirt and submits a claim. onCreate runs initData,
 * which reads the preview flag and prefills names, then setAdapterForState, which fills the state
 * and city pickers from the local database or starts a metadata sync whose broadcast reruns it,
 * and then binds the widget handlers. In preview mode the screen fetches the already claimed
 * shirt; otherwise it fetches the screen data held in claimTShirtData, which supplies the limits,
 * sizes, images and payment settings. Submit runs validate and then either sends the claim
 * straight away or opens a payment screen whose successful result sends it. stateId, cityId,
 * sizeId and the size adapter's selectedPos are the state shared between the pickers, validate and
 * the request builder.
 */
package com.norvirex.norvirex.user

import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter

import com.ablanco.zoomy.Zoomy
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.getPaint
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MetaDataIntentJobService
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.ActivityClaimYourTShirtsBinding
import com.norvirex.norvirex.insights.MakePaymentAlternatePaymentActivityKt
import com.norvirex.norvirex.insights.ProPrivilegesActivityKt
import com.norvirex.norvirex.model.ClaimTShirtData
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.user.adapter.TShirtSizeAdapterKt
import com.fasterxml.jackson.core.json.constants.GeneralStrings
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import org.json.JSONObject

class ClaimTShirtActivityKt : BaseActivity() {
    lateinit var binding: ActivityClaimYourTShirtsBinding
    /**
     * Set from the picked size when Submit is tapped and sent as size_id; it becomes -1 when the
     * screen data or its size list is missing.
     */
    var sizeId: Int = 0
    /**
     * 0 means no city has been picked; it is filled from the current user in setAdapterForState
     * and from the city picker.
     */
    var cityId: Int = 0
    /**
     * 0 means no state has been picked; a value above 0 lets setAdapterForCityTown load that
     * state's cities.
     */
    var stateId: Int = 0
    /**
     * Formatted into the share message in shareBitmap, so it must be set before shareView runs.
     */
    var linkText: String? = null
    var claimTShirtData: ClaimTShirtData? = null
    /**
     * Read from the "is_preview" extra in initData; when true, onCreate shows the preview layout
     * and loads the claimed shirt instead of the form.
     */
    var isPreview = false
    /**
     * A single receiver for the metadata-sync broadcast; it is created when a sync is first needed
     * and released in onDestroy.
     */
    var receiver: SyncReceiver? = null
    /**
     * A blocking dialog shown while metadata syncs; SyncReceiver dismisses it when the sync
     * broadcast arrives.
     */
    var progressDialog: ProgressDialog? = null
    /**
     * Becomes true after the first sync broadcast, so a state that still has no cities does not
     * trigger another sync.
     */
    private var isMetaDataSynced = false
    /**
     * The request code for the payment screen; onActivityResult submits the claim only for this
     * code.
     */
    val REQUEST_BUY_T_SHIRT = 3
    /**
     * The view drawn into the share image; it must already be laid out, because a zero width or
     * height makes Bitmap.createBitmap throw.
     */
    var shareView: View? = null
    /**
     * When true, back navigation finishes this screen with RESULT_OK instead of returning to the
     * form.
     */
    var isClaimed: Boolean = false
    /**
     * Both default to 10 and are replaced by the user's country settings in initData; maxLength
     * caps the alternate mobile field.
     */
    var minLength = 10
    var maxLength = 10

    /**
     * Its selectedPos holds the picked size, where -1 means nothing is picked; validate and Submit
     * read it.
     */
    var tShirtSizeAdapterKt: TShirtSizeAdapterKt? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityClaimYourTShirtsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initData must run first because it sets isPreview, which the branch below reads.
        initData()
        setAdapterForState()
        bindWidgetEventHandler()
        if (isPreview) {
            binding.lnrTShirtDetails.gone()
            binding.lnrTShirtPreview.visible()
            getTshirtClaimedData()
        } else {
            binding.lnrTShirtDetails.visible()
            binding.lnrTShirtPreview.gone()
            getClaimTShirtsData()
        }
    }

    private fun initData() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0f
        title = getString(R.string.btn_claim_your_t_shirt)
        binding.rvSize.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        // The user's country decides the mobile number length, with 1 used when the user or
        // country id is null; if the database has no entry, the defaults of 10 stay.
        val countryId = NorviRex.getApp().currentUser?.countryId ?: 1
        val country = NorviRex.getApp().database.getMobileMaxLengthBaseOnCountry(countryId)
        country?.let {
            maxLength = it.mobileMaxLength
            minLength = it.mobileMinLength
        }

        val name = NorviRex.getApp().currentUser.name
        // Only the first two space-separated words are used, so "Ann Marie Lee" gives "Ann" and
        // "Marie". A one-word or empty name leaves a single space, which validate trims and
        // rejects, so the user has to fill it in.
        binding.edtFirstName.setText(if (!name.isNullOrEmpty()) name.split(" ")[0] else " ")
        val nameParts = if (!name.isNullOrEmpty()) name.split(" ") else listOf()
        binding.edtLastName.setText(if (nameParts.size > 1) nameParts[1] else " ")

        // With maxLength 10, the alternate mobile field accepts at most 10 characters and drops
        // any further input.
        val fArray = arrayOfNulls<InputFilter>(1)
        fArray[0] = InputFilter.LengthFilter(maxLength)
        binding.edtAlternateMobile.filters = fArray
        if (intent.hasExtra("is_preview")) {
            isPreview = intent.extras!!.getBoolean("is_preview", false)
        }
    }

    private fun bindWidgetEventHandler() {
        binding.edtName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The counter shows "length/limit". A missing limit shows the input filter's
                // fallback of 15 (5 for the number).
                binding.tvNameCharacterLimit.text = "${binding.edtName.text!!.length}/${claimTShirtData?.setting?.tshirtnamelimit ?: 15}"
                // The counter turns accent-coloured only when the length exactly equals the limit:
                // with a limit of 12, it is accent at 12 characters and grey at 11. It stays grey
                // while no setting is loaded.
                val setting = claimTShirtData?.setting
                if (setting != null && binding.edtName.text!!.length == setting.tshirtnamelimit) {
                    binding.tvNameCharacterLimit.setTextColor(ContextCompat.getColor(this@ClaimTShirtActivityKt, R.color.colorAccent))
                } else {
                    binding.tvNameCharacterLimit.setTextColor(ContextCompat.getColor(this@ClaimTShirtActivityKt, R.color.grayscale40))
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        binding.edtNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Works like the name counter, but uses tshirtnumberlimit for the number field.
                binding.tvNumberCharacterLimit.text = "${binding.edtNumber.text!!.length}/${claimTShirtData?.setting?.tshirtnumberlimit ?: 5}"
                val setting = claimTShirtData?.setting
                if (setting != null && binding.edtNumber.text!!.length == setting.tshirtnumberlimit) {
                    binding.tvNumberCharacterLimit.setTextColor(ContextCompat.getColor(this@ClaimTShirtActivityKt, R.color.colorAccent))
                } else {
                    binding.tvNumberCharacterLimit.setTextColor(ContextCompat.getColor(this@ClaimTShirtActivityKt, R.color.grayscale40))
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        binding.rvSize.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                super.onItemChildClick(adapter, view, position)
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // setSelection decides the new selectedPos; -1 afterwards hides the chest text,
                // and any other value shows the chest size of the tapped item.
                tShirtSizeAdapterKt?.setSelection(position)
                if ((tShirtSizeAdapterKt?.selectedPos ?: -1) > -1) {
                    binding.tvSelectedSize.visibility = View.VISIBLE
                    binding.tvSelectedSize.text = getString(R.string.measurement_chest, tShirtSizeAdapterKt?.data?.get(position)?.chestSizeText)
                } else {
                    binding.tvSelectedSize.visibility = View.GONE
                }
            }
        })

        binding.btnSubmit.setOnClickListener {
            if (validate(true)) {
                // validate has confirmed that a size is picked, so selectedPos indexes
                // tShirtSizes. When isEnablePaymentFlow is 1, the claim is sent only after
                // onActivityResult sees a successful payment.
                sizeId = claimTShirtData?.tShirtSizes?.get(this.tShirtSizeAdapterKt!!.selectedPos)?.sizeId ?: -1
                if (claimTShirtData?.isEnablePaymentFlow == 1) {
                    buyTShirt()
                } else {
                    addClaimTShirtData()
                }
            }
        }

        binding.btnEdit.setOnClickListener {
            // Returns to the form without clearing it, so the entered values remain for editing.
            title = getString(R.string.btn_claim_your_t_shirt)
            binding.lnrTShirtDetails.visibility = View.VISIBLE
            binding.lnrTShirtPreview.visibility = View.GONE
        }

        binding.btnPreview.setOnClickListener {
            // A null object makes showPreview build the preview from the current form fields.
            if (validate(true)) {
                showPreview(null)
            }
        }

        binding.layoutSuccess.btnPrimaryAction.setOnClickListener {
            // The new and clear-task flags make the privileges screen the only one in the task.
            val intent = Intent(this, ProPrivilegesActivityKt::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            Utils.activityChangeAnimationSlide(this, true)
            finish()
        }

        binding.layoutSuccess.btnSecondaryAction.setOnClickListener {
            // The news feed replaces the whole task, so this screen is discarded along with it.
            val intent = Intent(this, NewsFeedActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            Utils.activityChangeAnimationSlide(this, true)
        }

        binding.tvSizeChart.setOnClickListener {
            val adapter = binding.pagerImages.adapter
            // When the pager has pages, this jumps to the last one: with 4 pages it shows index 3.
            // Otherwise the size chart image from the screen data opens full screen.
            if (adapter != null && adapter.count > 0) {
                val index = adapter.count - 1
                binding.pagerImages.currentItem = index
            } else {
                Utils.showFullImage(this, claimTShirtData?.claimTshirtScreenSizeChartImage)
            }
        }

        binding.layoutSuccess.tvMessage.setOnClickListener {
            try {
                // Opening the dialer fails when the device has no dialer, so the exception is
                // caught and an error bar is shown instead.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.contact_phone_number)))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                showBottomErrorBar(this, getString(R.string.error_device_not_supported))
            }
        }

        binding.layoutSuccess.btnShare.setOnClickListener {
            // The link and the success layout's preview are set before shareView, because
            // shareBitmap and getShareBitmap read them.
            linkText = "https://sportsapp.example/go-pro-landing"
            linkText = "https://sportsapp.example/go-pro-landing".replace(" ", "-")
            shareView = binding.layoutSuccess.lnrShareTShirtPreview
            shareView()
        }

        binding.radioGroupSleeve.setOnCheckedChangeListener { _, _ ->
            setImages()
        }
    }

    private fun shareView() {
        shareBitmap()
    }

    /**
     * The bundle keys tell ShareBottomSheetFragment to share an image together with the message
     * text. Any exception is only printed, so no sheet appears.
     */
    private fun shareBitmap() {
        try {
            val message = getString(R.string.msg_share_tshirt_success, linkText)
            val sif = ShareBottomSheetFragment.newInstance(getShareBitmap())
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", message)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", getString(R.string.t_shirt))
            bundle.putString("extra_share_content_name", getString(R.string.t_shirt))
            sif.arguments = bundle
            sif.show(supportFragmentManager, sif.tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stacks the logo, a snapshot of shareView and an 80px link strip onto a grey canvas. With a
     * 120px logo and a 1080x1200 view, the canvas is 1080x1400, the logo is drawn at x=480 if it
     * is 120 wide and y=10, the view at y=130 and the strip at y=1345. Returns null on any
     * failure.
     */
    private fun getShareBitmap(): Bitmap? {
        try {
            val bitmap = Bitmap.createBitmap(this.shareView?.width ?: 0, this.shareView?.height ?: 0, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val logoBitmap = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
            this.shareView?.draw(canvas)
            val width = canvas.width
            val linkBitmap = Bitmap.createBitmap(width, 80, Bitmap.Config.ARGB_8888)
            val linkCanvas = Canvas(linkBitmap)
            val textPainter = this.getPaint(R.color.black, 40f, R.font.secondary_regular_400)
            // The link text is drawn at half the strip width with its baseline 30px from the
            // strip's top.
            linkCanvas.drawText(getString(R.string.website_link), (linkCanvas.width / 2).toFloat(), 30f, textPainter)

            val newBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height + logoBitmap.height + linkBitmap.height, Bitmap.Config.ARGB_8888)
            val newCanvas = Canvas(newBitmap)
            newCanvas.drawColor(ContextCompat.getColor(this, R.color.grayscale10))
            newCanvas.drawBitmap(logoBitmap, ((bitmap.width / 2) - (logoBitmap.width / 2)).toFloat(), 10f, null)
            newCanvas.drawBitmap(bitmap, 0f, (logoBitmap.height + 10).toFloat(), null)
            newCanvas.drawBitmap(linkBitmap, 0f, (logoBitmap.height + bitmap.height + 25).toFloat(), null)
            return newBitmap
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun focusOnView(view: View) {
        // Posting waits for the pending layout pass; view.top is measured from the view's parent,
        // so the scroll lands on the view when that parent is the scroll content.
        binding.scrollView.post { binding.scrollView.scrollTo(0, view.top) }
    }

    private fun setAdapterForCityTown() {
        val cityList = NorviRex.getApp().database.getCitiesOfState(stateId)
        // No cities stored locally means metadata is missing. A sync is started behind a blocking
        // dialog, and SyncReceiver later reruns setAdapterForState, which repeats this city step.
        // After that sync a state still without cities gets an empty list instead of a new sync.
        if (cityList.size == 0 && !isMetaDataSynced) {
            val mSharedPref = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            mSharedPref.putLong("sync_date_time", 0)
            MetaDataIntentJobService.enqueueWork(this, Intent(this, MetaDataIntentJobService::class.java))
            progressDialog = Utils.showProgress(this, getString(R.string.loadin_meta_data), false)
            // The receiver is registered at most once. onDestroy unregisters it and nulls it so it
            // can be registered again later.
            if (receiver == null) {
                receiver = SyncReceiver()
                val localBroadcastManager = LocalBroadcastManager.getInstance(this)
                localBroadcastManager.registerReceiver(receiver!!, IntentFilter("intent_action_metadata_sync"))
            }
        } else {
            // The city names fill the autocomplete in database order, and the field is prefilled
            // when a city matches the current cityId.
            val size = cityList.size
            val autoCompleteItems = Array(size) { "" }
            for (i in cityList.indices) {
                autoCompleteItems[i] = cityList[i].cityName

                if (cityId == cityList[i].pkCityId) {
                    binding.atCity.setText(cityList[i].cityName)
                }
            }

            val adapter1 = ArrayAdapter(this, R.layout.raw_autocomplete_city_item, autoCompleteItems)
            // Suggestions appear after two typed characters.
            binding.atCity.threshold = 2
            binding.atCity.setAdapter<ArrayAdapter<String>>(adapter1)
            // Maps the picked name back to its id, ignoring case; if two cities share a name, the
            // later one wins. Typed text that is not picked from the list leaves cityId unchanged.
            binding.atCity.setOnItemClickListener { _, _, position, _ ->
                for (city in cityList) {
                    if (adapter1.getItem(position)!!
                            .equals(city.cityName, ignoreCase = true)
                    ) {
                        cityId = city.pkCityId
                    }
                }
            }
        }
    }

    // Reloads the states once the metadata sync has finished
    inner class SyncReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A finishing activity ignores the broadcast, so no dialog or view is touched.
            if (this@ClaimTShirtActivityKt.isFinishing) {
                return
            }
            progressDialog?.dismiss()
            // The flag is set before the reload, so setAdapterForCityTown shows an empty list
            // rather than starting another sync.
            isMetaDataSynced = true
            setAdapterForState()
        }
    }

    /**
     * Fills the preview from one of two sources. In preview mode with server JSON, it hides the
     * action buttons and returns early. Otherwise it uses the form fields, so callers must
     * validate first because the size lookup needs a selectedPos other than -1.
     */
    fun showPreview(obj: JSONObject?) {
        title = getString(R.string.btn_preview)
        binding.lnrTShirtDetails.gone()
        binding.lnrTShirtPreview.visible()

        if (isPreview && obj != null) {
            binding.layActionButtons.gone()
            // optString returns an empty string for a missing key, so absent fields show as blank
            // lines in the address.
            binding.tvSize.text = obj.optString("size")
            binding.tvName.text = obj.optString("tshirt_name")
            binding.tvNumber.text = obj.optString("tshirt_number")
            binding.tvNameInsideImage.text = binding.tvName.text.toString()
            binding.tvNumberInsideImage.text = binding.tvNumber.text.toString()
            binding.layoutSuccess.tvShareNameInsideImage.text = binding.tvName.text.toString()
            binding.layoutSuccess.tvShareNumberInsideImage.text = binding.tvNumber.text.toString()
            binding.tvAddress.text = obj.optString("first_name") + " " +
                    obj.optString("last_name") + "\n" + obj.optString("street_apartment") + "\n" +
                    obj.optString("street_area") + "\n" + obj.optString("landmark") + "\n" +
                    obj.optString("city_name") + " - " + obj.optString("pincode") + "\n" +
                    obj.optString("state_name") + "\n" + obj.optString("alternate_mobile")

            // Either half-sleeve flag being 1 selects the half-sleeve drawables; any other value,
            // including a missing key, selects the full-sleeve ones.
            if (obj.optInt("is_infinity_half_sleeves") == 1 || obj.optInt(GeneralStrings.isAnnumHalfSleevesKey) == 1) {
                binding.ivPreviewImage.setImageResource(R.drawable.preview_t_shirt_back_side_annum)
                binding.layoutSuccess.ivSharePreviewFrontImage.setImageResource(R.drawable.preview_tshirt_front_annum)
                binding.layoutSuccess.ivSharePreviewBackImage.setImageResource(R.drawable.preview_t_shirt_back_side_annum)
            } else {
                binding.ivPreviewImage.setImageResource(R.drawable.preview_full_sleeve_t_shirt_back_side_infinity)
                binding.layoutSuccess.ivSharePreviewFrontImage.setImageResource(R.drawable.preview_full_sleeve_tshirt_front_infinity)
                binding.layoutSuccess.ivSharePreviewBackImage.setImageResource(R.drawable.preview_full_sleeve_t_shirt_back_side_infinity)
            }
            focusOnView(binding.lnrTShirtPreview)
            // Server terms are rendered as HTML when they are not blank; otherwise the built-in
            // terms string is used.
            val terms = obj.optString("claimed_tshirt_terms")
            binding.tvNote.text = Html.fromHtml(if (!terms.isNullOrBlank()) obj.optString("claimed_tshirt_terms")
                else getString(R.string.teams_and_condition_claim_t_shirt))
            return
        }
        binding.tvSize.text = claimTShirtData?.tShirtSizes?.get(this.tShirtSizeAdapterKt!!.selectedPos)?.size

        binding.tvName.text = binding.edtName.text.toString()
        binding.tvNumber.text = binding.edtNumber.text.toString()
        binding.tvNameInsideImage.text = binding.edtName.text.toString()
        binding.tvNumberInsideImage.text = binding.edtNumber.text.toString()

        binding.layoutSuccess.tvShareNameInsideImage.text = binding.edtName.text.toString()
        binding.layoutSuccess.tvShareNumberInsideImage.text = binding.edtNumber.text.toString()

        binding.tvAddress.text = binding.edtFirstName.text.toString() + " " +
                binding.edtLastName.text.toString() + "\n" + binding.edtFlatApartment.text.toString() +
                "\n" + binding.edtAreaOrColony.text.toString() + "\n" + binding.edtLandmark.text.toString() + "\n" +
                binding.atCity.text.toString() + " - " + binding.edtPinCode.text.toString() + "\n" +
                binding.atState.text.toString() + "\n" + binding.edtAlternateMobile.text.toString()

        // Half-sleeve images are chosen when the screen data says full sleeve is 0 or the half
        // radio is checked. With no screen data and no radio checked, the full-sleeve images are
        // shown.
        if ((claimTShirtData != null && claimTShirtData?.isClaimFullSleeveTshirt == 0) || binding.radioHalfSleeve.isChecked) {
            binding.ivPreviewImage.setImageResource(R.drawable.preview_t_shirt_back_side_annum)
            binding.layoutSuccess.ivSharePreviewFrontImage.setImageResource(R.drawable.preview_tshirt_front_annum)
            binding.layoutSuccess.ivSharePreviewBackImage.setImageResource(R.drawable.preview_t_shirt_back_side_annum)
        } else {
            binding.ivPreviewImage.setImageResource(R.drawable.preview_full_sleeve_t_shirt_back_side_infinity)
            binding.layoutSuccess.ivSharePreviewFrontImage.setImageResource(R.drawable.preview_full_sleeve_tshirt_front_infinity)
            binding.layoutSuccess.ivSharePreviewBackImage.setImageResource(R.drawable.preview_full_sleeve_t_shirt_back_side_infinity)
        }
        focusOnView(binding.lnrTShirtPreview)
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which scrolls to and focuses the
     * field and shows its message. With isShowError false, the same checks run silently. The size
     * check is skipped while the adapter is null, and the sleeve check runs only while the sleeve
     * group is visible.
     */
    fun validate(isShowError: Boolean): Boolean {
        Utils.hideSoftKeyboard(this)
        if (tShirtSizeAdapterKt != null && tShirtSizeAdapterKt?.selectedPos == -1) {
            if (isShowError) {
                focusOnView(binding.rvSize)
                showBottomErrorBar(this, "", getString(R.string.select_tshirt_size))
            }
            return false
        } else if (binding.radioGroupSleeve.visibility == View.VISIBLE && !binding.radioHalfSleeve.isChecked && !binding.radioFullSleeve.isChecked) {
            if (isShowError) {
                focusOnView(binding.radioGroupSleeve)
                showBottomErrorBar(this, "", getString(R.string.select_tshirt_sleeve_size))
            }
            return false
        } else if (!Utils.isEmpty(binding.edtName)) {
            if (isShowError) {
                binding.edtName.requestFocus()
                focusOnView(binding.edtName)
                showBottomErrorBar(this, "", getString(R.string.enter_name_on_your_tshirt))
            }
            return false
        } else if (!Utils.isNameValid(binding.edtNumber.text.toString().trim { it <= ' ' })) {
            if (isShowError) {
                binding.edtNumber.requestFocus()
                focusOnView(binding.edtNumber)
                showBottomErrorBar(this, "", getString(R.string.enter_number_on_your_tshirt))
            }
            return false
        } else if (Utils.isEmptyString(binding.edtFirstName.text.toString().trim { it <= ' ' })) {
            if (isShowError) {
                binding.edtFirstName.requestFocus()
                focusOnView(binding.edtFirstName)
                showBottomErrorBar(this, "", getString(R.string.enter_first_name))
            }
            return false
        } else if (Utils.isEmptyString(binding.edtLastName.text.toString().trim { it <= ' ' })) {
            if (isShowError) {
                binding.edtLastName.requestFocus()
                focusOnView(binding.edtLastName)
                showBottomErrorBar(this, "", getString(R.string.enter_last_name))
            }
            return false
        } else if (Utils.isEmptyString(binding.edtFlatApartment.text.toString().trim { it <= ' ' })) {
            if (isShowError) {
                binding.edtFlatApartment.requestFocus()
                focusOnView(binding.edtFlatApartment)
                showBottomErrorBar(this, "", getString(R.string.enter_address))
            }
            return false
        } else if (Utils.isEmptyString(binding.edtAreaOrColony.text.toString().trim { it <= ' ' })) {
            if (isShowError) {
                binding.edtAreaOrColony.requestFocus()
                focusOnView(binding.edtAreaOrColony)
                showBottomErrorBar(this, "", getString(R.string.enter_address))
            }
            return false
        } else if (Utils.isEmptyString(binding.edtLandmark.text.toString().trim { it <= ' ' })) {
            if (isShowError) {
                binding.edtLandmark.requestFocus()
                focusOnView(binding.edtLandmark)
                showBottomErrorBar(this, "", getString(R.string.enter_landmark_name))
            }
            return false
        } else if (Utils.isEmptyString(binding.atState.text.toString().trim { it <= ' ' })) {
            if (isShowError) {
                binding.atState.requestFocus()
                focusOnView(binding.atState)
                showBottomErrorBar(this, "", getString(R.string.select_state))
            }
            return false
        } else if (Utils.isEmptyString(binding.atCity.text.toString().trim { it <= ' ' })) {
            if (isShowError) {
                binding.atCity.requestFocus()
                focusOnView(binding.atCity)
                showBottomErrorBar(this, "", getString(R.string.error_Please_enter_city_town))
            }
            return false
        } else if (Utils.isEmptyString(binding.edtPinCode.text.toString().trim { it <= ' ' })) {
            if (isShowError) {
                binding.edtPinCode.requestFocus()
                focusOnView(binding.edtPinCode)
                showBottomErrorBar(this, "", getString(R.string.enter_pin_code))
            }
            return false
        }
        return true
    }

    fun getClaimTShirtsData() {
        // The dialog and this activity are passed to ClaimTShirtsDataCallback. The tag lets onStop
        // cancel the call.
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "getClaimTShirtsData",
            NorviRex.apiClient.getClaimTShirtsData(
                Utils.udid(this),
                NorviRex.getApp().accessToken
            ),
            ClaimTShirtsDataCallback(dialog, this)
        )
    }

    fun getTshirtClaimedData() {
        // Loads the shirt already claimed for preview mode. This tag is not cancelled in onStop.
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "getTshirtClaimedData",
            NorviRex.apiClient.getTshirtClaimedData(
                Utils.udid(this),
                NorviRex.getApp().accessToken
            ),
            GetTshirtClaimedDataCallback(dialog, this)
        )
    }

    fun addClaimTShirtData() {
        val request = JsonObject()
        // sizeId must already be set by the Submit handler, and stateId and cityId come from the
        // pickers, so 0 is sent when nothing is picked.
        request.addProperty("size_id", sizeId)
        request.addProperty("tshirt_name", binding.edtName.text.toString())
        request.addProperty("tshirt_number", binding.edtNumber.text.toString())
        request.addProperty("first_name", binding.edtFirstName.text.toString())
        request.addProperty("last_name", binding.edtLastName.text.toString())
        request.addProperty("street_apartment", binding.edtFlatApartment.text.toString())
        request.addProperty("street_area", binding.edtAreaOrColony.text.toString())
        request.addProperty("landmark", binding.edtLandmark.text.toString())
        request.addProperty("state_id", stateId)
        request.addProperty("city_id", cityId)
        request.addProperty("pincode", binding.edtPinCode.text.toString())

        // The feature flags default to 0.
        request.addProperty("is_pro_feature", 0)
        request.addProperty("is_pro_infinity_feature", 0)
        request.addProperty("is_pro_infinity_full_tshirt", 0)
        // Gson's addProperty replaces the earlier value, so a visible sleeve group sends 0 for
        // half sleeve and 1 for full sleeve.
        if (binding.radioGroupSleeve.visibility == View.VISIBLE) {
            request.addProperty(
                "is_pro_infinity_full_tshirt",
                if (binding.radioHalfSleeve.isChecked) 0 else 1
            )
        }

        request.addProperty("alternate_mobile", binding.edtAlternateMobile.text.toString())

        Logger.d("request $request")
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "addClaimTShirtData",
            NorviRex.apiClient.addClaimTShirtData(
                Utils.udid(this), NorviRex.getApp().accessToken, request
            ),
            ClaimTShirtActivityKtAddClaimTShirtData2(dialog, this)
        )
    }

    fun setAdapterForState() {
        //set state
        val stateList = NorviRex.getApp().database.allStates
        // Each run resets cityId from the stored user, or to 0 for guests, so a rerun after a sync
        // reselects the saved city.
        cityId = if (!NorviRex.getApp().isGuestUser) NorviRex.getApp().currentUser.cityId else 0

        // No states stored locally means the metadata is missing. This starts the same
        // sync-and-wait path as the city step, and SyncReceiver reruns this method. Unlike the
        // city step, it does not check isMetaDataSynced.
        if (stateList.size == 0) {
            val mSharedPref = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            mSharedPref.putLong("sync_date_time", 0)

            // start metadata sync
            MetaDataIntentJobService.enqueueWork(this, Intent(this, MetaDataIntentJobService::class.java))
            progressDialog = Utils.showProgress(this, getString(R.string.loadin_meta_data), false)
            if (receiver == null) {
                receiver = SyncReceiver()
                val localBroadcastManager = LocalBroadcastManager.getInstance(this)
                localBroadcastManager.registerReceiver(receiver!!, IntentFilter("intent_action_metadata_sync"))
            }
            return
        }

        // The state is derived from the saved city. For example, a user with cityId 57 gets that
        // city's state id, so both pickers are prefilled.
        if (cityId > 0) {
            stateId = NorviRex.getApp().database.getStateIdFromCity(cityId)
        }

        val size = stateList.size
        val autoCompleteItems = Array(size) { "" }
        for (i in stateList.indices) {
            autoCompleteItems[i] = stateList[i].stateName

            if (stateId == stateList[i].pkStateId) {
                binding.atState.setText(stateList[i].stateName)
            }
        }
        if (stateId > 0) {
            setAdapterForCityTown()
        }


        val adapter1 = ArrayAdapter(this, R.layout.raw_autocomplete_city_item, autoCompleteItems)
        binding.atState.threshold = 2
        binding.atState.setAdapter<ArrayAdapter<String>>(adapter1)
        // Picking a state clears the city text and id before its cities load, so an old city
        // cannot be sent with a new state.
        binding.atState.setOnItemClickListener { _, _, position, _ ->
            for (state in stateList) {
                if (adapter1.getItem(position)!!.equals(state.stateName, ignoreCase = true)) {
                    stateId = state.pkStateId
                    cityId = 0
                    binding.atCity.setText("")

                    setAdapterForCityTown()
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow goes through onBackPressed, so it gets the same claimed and
            // preview handling.
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onStop() {
        // Only the screen-data request is cancelled when the screen stops.
        ApiCallManager.cancelCall("getClaimTShirtsData")
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering and nulling the receiver keeps it from outliving the activity.
        if (receiver != null) {
            val localBroadcastManager = LocalBroadcastManager.getInstance(this)
            localBroadcastManager.unregisterReceiver(receiver!!)
            receiver = null
        }
    }

    override fun onBackPressed() {
        // After a claim, the screen finishes with RESULT_OK, and opens the news feed first if it
        // is the last screen in the task. While the form preview is showing, back returns to
        // editing. Otherwise it leaves normally.
        if (isClaimed) {
            if (Utils.isLastActivity(this)) {
                startActivity(Intent(this, NewsFeedActivity::class.java))
            }
            setResult(RESULT_OK)
            finish()
        } else if (binding.lnrTShirtPreview.visibility == View.VISIBLE && !isPreview) {
            binding.btnEdit.callOnClick()
        } else {
            if (Utils.isLastActivity(this)) {
                startActivity(Intent(this, NewsFeedActivity::class.java))
            }
            super.onBackPressed()
        }
    }

    fun buyTShirt() {

        // The analytics call is wrapped so that a logging failure cannot block the purchase.
        try {
            FirebaseHelper.getInstance(this).logEvent("ch_pro_gift_yearly")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The payment screen receives the price and text from the screen data; planId -1 and the
        // event names describe this purchase.
        val paymentRequestDetails = PaymentRequestDetails()
        paymentRequestDetails.title = claimTShirtData?.proTshirtPriceText
        paymentRequestDetails.paymentFor = "BUY_T_SHIRTS"
        paymentRequestDetails.planId = -1
        paymentRequestDetails.price = claimTShirtData?.proTshirtPrice
        paymentRequestDetails.couponCode = ""
        paymentRequestDetails.tagForEvent = "BUT_T_SHIRT"

        paymentRequestDetails.paymentSuccessFullEventName = "t_shirt_purchase_successful"
        paymentRequestDetails.paymentCancelEventName = "t_shirt_cancel_subscription"
        paymentRequestDetails.paymentGatewaySelectionEventName = "t_shirt_payment_gateway"

        val intent = Intent(this, MakePaymentAlternatePaymentActivityKt::class.java)
        intent.putExtra("extra_payment_details", paymentRequestDetails)
        startActivityForResult(intent, REQUEST_BUY_T_SHIRT)
        Utils.activityChangeAnimationSlide(this, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The claim is sent only when the result is OK, the request code matches and the
        // BUY_T_SHIRTS extra is true; any other result leaves the form as it is.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_BUY_T_SHIRT) {
                if (data != null && data.hasExtra("BUY_T_SHIRTS") && data.getBooleanExtra(
                        "BUY_T_SHIRTS",
                        false
                    )
                ) {
                    addClaimTShirtData()
                }
            }
        }
    }

    fun setImages() {
        // The half radio or a screen setting of 0 for full sleeve picks the half-sleeve images.
        // The full radio picks the full-sleeve images. When neither radio is checked, the combined
        // list is used.
        val images: List<String>? =
            if (binding.radioGroupSleeve.checkedRadioButtonId == R.id.radioHalfSleeve || (claimTShirtData != null && claimTShirtData?.isClaimFullSleeveTshirt != null && claimTShirtData?.isClaimFullSleeveTshirt == 0)) {
                claimTShirtData?.claimTShirtScreenImages
            } else {
                if (binding.radioGroupSleeve.checkedRadioButtonId == R.id.radioFullSleeve) {
                    claimTShirtData?.claimFullTShirtScreenImages
                } else {
                    claimTShirtData?.claimFullAndHalfTShirtScreenImages
                }
            }


        // A null or empty list leaves the pager and indicator as they were.
        if (!images.isNullOrEmpty()) {
            val newsChallengesTipsPagerAdapter = TipsPagerAdapter(images)
            binding.pagerImages.adapter = newsChallengesTipsPagerAdapter
            // Keeping every page alive stops image reloads while swiping through the shirt images.
            binding.pagerImages.offscreenPageLimit = images.size
            binding.pagerImages.clipToPadding = false

            binding.indicator.attachToPager(binding.pagerImages)
            binding.indicator.visibility = View.VISIBLE
        }
    }


    /**
     * Shows one zoomable image per URL. tips must be non-null, because getCount dereferences it,
     * and setImages passes only non-empty lists.
     */
    inner class TipsPagerAdapter(var tips: List<String>?) : PagerAdapter() {
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun getCount(): Int {
            return tips!!.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = LayoutInflater.from(this@ClaimTShirtActivityKt)
            val layout = inflater.inflate(R.layout.raw_news_image, container, false)

            val imageView = layout.findViewById<View>(R.id.img_bg) as ImageView
            imageView.scaleType = ImageView.ScaleType.CENTER
            imageView.setBackgroundResource(R.color.grayscale10)
            // An empty URL shows the default drawable instead of loading from the network.
            if (Utils.isEmptyString(tips!![position])) {
                imageView.setImageResource(R.drawable.player_male_default)
            } else {
                Logger.d("image url ${tips!![position]}")
                Utils.setImageFromUrl(
                    this@ClaimTShirtActivityKt, tips!![position], imageView, true, false, -1, false, null, "", ""
                )
            }
            // Zoomy adds pinch zoom to each page image; its empty tap listener does nothing on a
            // tap.
            Zoomy.Builder(this@ClaimTShirtActivityKt).target(imageView).tapListener { }
                .register()
            container.addView(layout)
            return layout
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // instantiateItem returns the inflated layout itself as the key, so identity matches
            // page views, and destroyItem can remove that object directly.
            return view === `object`
        }
    }
}
