package com.norvirex.norvirex.booking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.GridLayoutManager
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.imagefileselector.ImageFileSelector
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityServicesImagesBinding
import com.norvirex.norvirex.model.Media
import com.norvirex.norvirex.scorecard.MediaAdapter
import com.orhanobut.logger.Logger
import java.io.File

/**
 * The photos step of listing a business: an academy ("extra_type_ID" 1), a shop (2) or a ground
 * (3), whose id is "extra_academy_id". Each photo picked is uploaded to that listing at once;
 * Done closes the registration with it ("isFinishActivity").
 */
class ServicesImagesActivityKt : BaseActivity() {
    private lateinit var binding: ActivityServicesImagesBinding
    private var listingId = 0
    private var typeId = 1
    private val photos = ArrayList<Media>()
    private lateinit var adapter: MediaAdapter
    private var photoSelector: ImageFileSelector? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityServicesImagesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.add_photos)
        listingId = intent.getIntExtra("extra_academy_id", 0)
        typeId = intent.getIntExtra("extra_type_ID", 1)
        adapter = MediaAdapter(R.layout.raw_media, photos)
        adapter.bucket = when (typeId) {
            2 -> "cricket_shop/"
            3 -> "ground_media/"
            else -> "coaching_center/"
        }
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = adapter
        photoSelector = ImageFileSelector(this).apply {
            setCallback(object : ImageFileSelector.Callback {
                override fun onSuccess(file: String) {
                    if (!Utils.isEmptyString(file)) uploadPhoto(File(file))
                }

                override fun onError() {
                    showBottomErrorBar(getString(R.string.error_select_file))
                }
            })
        }
        binding.btnAddPhoto.setOnClickListener {
            photoSelector?.setOutPutImageSize(1000, 1000)
            photoSelector?.selectImage(this)
        }
        binding.btnDone.setOnClickListener {
            setResult(Activity.RESULT_OK, Intent().putExtra("isFinishActivity", true))
            finish()
        }
    }

    private fun uploadPhoto(file: File) {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("upload_media",
            NorviRex.apiClient.uploadMedia(Utils.udid(this), NorviRex.getApp().accessToken,
                null, null, null, null,
                ProgressRequestBody.createMultipartBodyPart(file, null),
                null,
                if (typeId == 1) listingId else null,
                if (typeId == 3) listingId else null,
                if (typeId == 2) listingId else null,
                null, null, null, null),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        Logger.d("upload_media err $err")
                        showBottomErrorBar(err.message)
                        return
                    }
                    photos.add(Media(0, "IMAGE", file.absolutePath, "", "", ""))
                    adapter.notifyDataSetChanged()
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        photoSelector?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
