/*
 * Composes a new Pro Club post or edits an existing one: a caption with @-mentions plus one or
 * more images, which are then sent to the server. Setup runs from onCreate through initData to
 * doAfterProClubConfigReceived, which fills the editor for an edit, handles shared content or
 * shows the guidelines once. Picked or shared images go through Utils.startCrop, and the
 * UCropMulti result fills selectList, the list that both the image pager and the upload queue use.
 * On submit, the caption is posted first with mentions rewritten to user ids, then each local
 * image is uploaded one at a time. The server's latest jsonObject supplies the feed id used for
 * the uploads and the final details fetch.
 */
package com.norvirex.norvirex.proclub

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.aminography.primedatepicker.utils.gone
import com.norvirex.android.socialview.widget.MentionArrayAdapter
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.ProPrivilegesSources
import com.norvirex.android.util.Utils
import com.norvirex.android.util.getFilePath
import com.norvirex.android.util.getFileUri
import com.norvirex.android.util.isProUser
import com.norvirex.android.util.saveBitmapToFile
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showToastError
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityAddProClubPostBinding
import com.norvirex.norvirex.insights.PayWallGoProBottomSheetFragmentKt
import com.norvirex.norvirex.model.UserMention
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.proclub.model.ProClubConfigModel
import com.norvirex.norvirex.proclub.model.ProClubPostModel
import com.norvirex.imagefileselector.ImageFileSelector
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.imagehelper.LocalMedia
import com.imagehelper.PictureMimeType
import com.orhanobut.logger.Logger
import com.yalantis.ucrop.UCropMulti
import java.io.File
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Needs the intent extras from getStartIntent, or an ACTION_SEND / ACTION_SEND_MULTIPLE intent.
 * When started for a result, it returns the saved post and the list position.
 */
class ActivityAddProClubPostKt : BaseActivity() {
    lateinit var binding: ActivityAddProClubPostBinding
    /**
     * Holds the images to show and upload. ImagePagerAdapter keeps this same list object, so
     * changes here reach the pager after notifyDataSetChanged. During upload, entries are removed
     * from the front as each one finishes.
     */
    private var selectList = ArrayList<LocalMedia>()
    /**
     * Stays null until initAdapter runs, so each use goes through safe calls.
     */
    internal var imagePagerAdapter: ImagePagerAdapter? = null
    /**
     * Read from the "position" extra and sent back unchanged in finishActivityAndSetResult, so the
     * caller can find the post it edited.
     */
    private var position: Int? = null
    var proClubConfigModel: ProClubConfigModel? = null
    var proClubPostModel: ProClubPostModel? = null
    /**
     * Built in initPicker. Its image limit is fixed at that moment, so a config fetched later does
     * not change it.
     */
    private var mImageFileSelector: ImageFileSelector? = null
    /**
     * The progress dialog shown during submit. It is hidden on a caption error and once the upload
     * queue is empty.
     */
    var dialog: Dialog? = null
    /**
     * Bound to the main looper, so the delayed mention search runs on the UI thread and a pending
     * search can be cancelled with removeCallbacks.
     */
    var handler = Handler(Looper.getMainLooper())
    /**
     * Turns true when the trimmed caption ends in '@'. It turns false when a suggestion is picked,
     * and while false no search is scheduled.
     */
    private var isListening = false
    /**
     * The caption text from the last '@' to the end, including the '@'. The runnable strips the
     * '@' before searching.
     */
    var searchTerm = ""
    /**
     * Every suggestion the user picked, plus the tags of the post being edited. getCommentText
     * matches these against the caption to find the real tags.
     */
    val taggedPLayer = arrayListOf<UserMention>()
    lateinit var defaultMentionAdapter: ArrayAdapter<UserMention>
    val taggedUserMapping = HashMap<String, String>()
    /**
     * The body of the most recent successful server reply, first from the caption call and then
     * from each media upload. Its "pro_club_feed_id" links the uploads and the details fetch to
     * the post.
     */
    var jsonObject: JSONObject? = null
    /**
     * The ids of users actually tagged in the caption. getCommentText replaces it with a new
     * array, and it is sent as "tag_user".
     */
    var userIds = JsonArray()
    /**
     * Set only for a single ACTION_SEND share. It hides the delete menu item so shared media
     * cannot be removed.
     */
    private var isFromShare = false

    companion object {
        /**
         * The extra keys set here are the ones initData reads back. The post extra is added only
         * for an edit, so its absence means a new post.
         */
        fun getStartIntent(
            context: Context,
            position: Int,
            proClubConfigModel: ProClubConfigModel?,
            proClubPostModel: ProClubPostModel?
        ): Intent {
            val intent = Intent(context, ActivityAddProClubPostKt::class.java)
            intent.putExtra("pro_club_config", proClubConfigModel)
            intent.putExtra("position", position)
            if (proClubPostModel != null) {
                intent.putExtra("pro_club_post_data", proClubPostModel)
            }
            return intent
        }

        /**
         * Builds an ACTION_SEND intent that handleIncomingShare will route by its MIME type. A
         * null bitmap or empty text just leaves out that extra.
         */
        fun getShareImageWithTextWithinAppIntent(
            context: Context,
            mimeType: String?,
            bitmap: Bitmap?,
            text: String?
        ): Intent {
            val intent = Intent(context, ActivityAddProClubPostKt::class.java)
            intent.action = Intent.ACTION_SEND
            intent.type = mimeType
            // Writes the bitmap to a file and sends its URI as EXTRA_STREAM. The read-grant flag
            // added below lets the receiver open it.
            val image = bitmap?.saveBitmapToFile(context)
            val imgUri = image?.getFileUri()
            if (imgUri != null)
                intent.putExtra(Intent.EXTRA_STREAM, imgUri)
            if (!text.isNullOrEmpty())
                intent.putExtra(Intent.EXTRA_TEXT, text)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityAddProClubPostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Guests are sent to the splash screen with a deep link and this screen closes. The return
        // skips all setup, so no views are wired up for them.
        if (NorviRex.getApp().isGuestUser) {
            val intent = Intent(this, SplashActivity::class.java)
            intent.data = Uri.parse("https://home-screen.example/pro-club/")
            startActivity(intent)
            finish()
            return
        }

        // initData must run first, because initPicker reads proClubConfigModel.postImageCount.
        // When the config comes in the intent, the picker gets the real limit; when it has to be
        // fetched, the picker falls back to 2.
        initData()
        initPicker()
        bindWidgetEventHandler()
    }

    private fun bindWidgetEventHandler() {
        // Updates the character counter and runs the @-mention search. A search runs only after an
        // '@' has been typed and then at least two more characters.
        binding.edtCaption.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                if (s.toString().trim().isEmpty())
                    binding.tvLimit.text = ("0/${proClubConfigModel?.postCharacterCount}")
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Works on the trimmed caption. For example, "hi @ab" gives the search term "@ab": its
            // length 3 is over 2 and it is one word, so a search for "ab" is set for one second
            // later. "@ab cd ef" splits into three words, so no search is made.
            override fun afterTextChanged(s: Editable) {
                binding.tvLimit.text = buildString {
                    append("${binding.edtCaption.text?.length}").append("/").append(proClubConfigModel?.postCharacterCount)
                }
                if (binding.edtCaption.text.toString().trim().isEmpty()) {
                    binding.tvLimit.setText("0/${proClubConfigModel?.postCharacterCount}")
                }
                if (binding.edtCaption.text.toString().trim().isEmpty()) {
                    binding.tvLimit.setText(R.string.char_count_pro_club)
                    return
                }
                // A trimmed caption that ends in '@' starts listening and returns before any
                // search, since there is no query yet.
                if (binding.edtCaption.text.toString().trim()[binding.edtCaption.text.toString().trim().length - 1] == '@') {
                    isListening = true
                    return
                }
                if (isListening) {
                    if (binding.edtCaption.text.toString().trim().contains("@")) {
                        //here we got search term
                        searchTerm = binding.edtCaption.text.toString().trim()
                            .substring(
                                binding.edtCaption.text.toString().trim().lastIndexOf("@"),
                                binding.edtCaption.text.toString().trim().length
                            )

                        Logger.d("Search word $searchTerm")
                        // The length check counts the '@', so at least two typed characters are
                        // needed.
                        if (searchTerm.length > 2) {
                            val words = searchTerm.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                            // Fewer than three space-separated words lets a two-word display name
                            // still be searched.
                            if (words.size < 3) {
                                Logger.d("Do Search")
                                // Debounce: each keystroke cancels the pending search and
                                // schedules a new one, so only a one-second pause sends a request.
                                handler.removeCallbacks(runnable)
                                handler.postDelayed(runnable, 1000)
                            }
                        }
                    }

                }

            }
        })
        binding.edtCaption.setMentionTextChangedListener { _, data -> Logger.d("mention" + data) }
        // Picking a suggestion records the user and stops listening until another '@' ends the
        // caption. The same user picked twice is stored twice.
        binding.edtCaption.setOnItemClickListener { parent, _, pos, _ ->
            try {
                val mention = parent.getItemAtPosition(pos) as UserMention
                Logger.d("here ---= " + mention.displayName)
                isListening = false
                taggedPLayer.add(parent.getItemAtPosition(pos) as UserMention)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.viewPagerImages.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // Tapping anywhere in the main content moves focus to the caption and opens the keyboard.
        binding.mainContent.setOnClickListener {
            binding.edtCaption.requestFocus()
            Utils.openKeyBoard(binding.edtCaption, this)
        }
        // validate shows its own error or paywall, so a false result just drops the tap.
        binding.btnAddPost.setOnClickListener {
            if (validate())
                addProClubFeedContent()
        }

        // Only pro users can open the image picker; others get the paywall sheet.
        binding.imgGallery.setOnClickListener {
            if (isProUser()) {
                mImageFileSelector?.selectImage(this)
            } else {
                openBecomeProNudge(ProPrivilegesSources.ADD_POST_PRO_CLUB.source)
            }
        }

    }

    /**
     * Declared as a property, so handler.removeCallbacks always gets the same instance that was
     * posted.
     */
    val runnable: Runnable = Runnable {
        searchPlayer(searchTerm.replace("@", ""))
    }

    /**
     * Reads the extras set by getStartIntent. Without a config in the intent it is fetched, and
     * doAfterProClubConfigReceived runs when the fetch returns; otherwise it runs right away.
     */
    private fun initData() {
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.share_like_a_pro)

        if (intent.hasExtra("pro_club_config"))
            proClubConfigModel =
                intent.extras?.get("pro_club_config") as ProClubConfigModel?
        if (intent.hasExtra("pro_club_post_data"))
            proClubPostModel =
                intent.extras?.get("pro_club_post_data") as ProClubPostModel?
        if (intent.hasExtra("position"))
            position = intent.extras?.getInt("position")

        if (proClubConfigModel == null) {
            getProClubFeedConfig()
        } else {
            doAfterProClubConfigReceived()
        }

        // The caption widget shows suggestions from this adapter, which searchPlayer clears and
        // fills.
        defaultMentionAdapter = MentionArrayAdapter(this)
        binding.edtCaption.setMentionAdapter(defaultMentionAdapter)
    }

    /**
     * Files picked in the selector, one or several, are passed to Utils.startCrop as a list of
     * paths. Errors are ignored.
     */
    private fun initPicker() {
        // The selection limit is the config's image count, or 2 when no config was passed in.
        mImageFileSelector = ImageFileSelector(this, proClubConfigModel?.postImageCount ?: 2)
        mImageFileSelector!!.setCallback(object : ImageFileSelector.Callback {
            override fun onSuccess(file: String?) {
                if (!Utils.isEmptyString(file)) {
                    val list = arrayListOf<String>()
                    list.add(file ?: "")
                    Utils.startCrop(this@ActivityAddProClubPostKt, list)

                    Logger.e("mCurrentSelectFile - $file")
                }
            }

            // Each entry is cast to String, so the list handed to cropping holds file paths only.
            override fun onSuccessMultiple(file: ArrayList<*>?) {
                Logger.d("selected files " + file?.size)
                // The selector hands on the picked files' paths.
                Utils.startCrop(this@ActivityAddProClubPostKt, file?.map { it as String? })
            }

            override fun onError() {

            }
        })


    }

    /**
     * Runs on each submit tap. It hides the keyboard, blocks non-pro users with the paywall, and
     * needs either at least one image or a non-empty caption. The error text for an edit differs
     * from the one for a new post.
     */
    private fun validate(): Boolean {
        Utils.hideSoftKeyboard(this@ActivityAddProClubPostKt)
        if (!isProUser()) {
            openBecomeProNudge(ProPrivilegesSources.ADD_POST_PRO_CLUB.source)
            return false
        }
        if (selectList.isEmpty() && binding.edtCaption.text.isNullOrEmpty()) {
            if (proClubPostModel != null)
                showBottomErrorBar(
                    this,
                    getString(R.string.err_msg_pro_club_add_post_caption)
                )
            else
                showBottomErrorBar(
                    this,
                    getString(R.string.err_msg_pro_club_add_post)
                )
            return false
        }
        return true
    }

    /**
     * Request code 609 carries the UCropMulti output. The cropped list replaces selectList
     * completely, so any earlier selection, including shared items added before cropping, is
     * dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            resultCode == Activity.RESULT_OK && requestCode == 609 -> {
                val result = UCropMulti.getOutput(data!!) // Get multi crop List
                selectList.clear()
                for (media in result) {
                    val localMedia = LocalMedia()
                    val mimeType =
                        PictureMimeType.createImageType(media.path)
                    localMedia.isCut = true
                    localMedia.path = media.path
                    localMedia.cutPath = media.cutPath
                    // The cropped file path is also stored as compressPath, because the pager and
                    // the upload both read compressPath.
                    localMedia.compressPath = media.cutPath
                    localMedia.pictureType = mimeType
                    localMedia.height = media.imageHeight
                    localMedia.width = media.imageWidth
                    selectList.add(localMedia)
                }

                // The pager is created on the first result and refreshed after that. The page
                // limit equals the image count, so every page stays in memory.
                if (imagePagerAdapter != null) {
                    imagePagerAdapter?.notifyDataSetChanged()
                    binding.viewPagerImages.offscreenPageLimit =
                        imagePagerAdapter?.count ?: 1
                } else {
                    initAdapter()
                }
                invalidateOptionsMenu()
                // The media area shows only when there is at least one image; the menu is rebuilt
                // so the delete item can appear.
                binding.rtlMedia.visibility =
                    if (imagePagerAdapter?.count ?: 0 > 0) View.VISIBLE else View.GONE
                binding.pagerIndicator.visibility =
                    if (imagePagerAdapter?.count ?: 1 <= 0) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Builds one page per entry of the shared selectList. The page view itself is the key object,
     * which is why isViewFromObject compares by identity.
     */
    inner class ImagePagerAdapter(
        val context: Context,
        val mediaArrayList: ArrayList<LocalMedia>
    ) : PagerAdapter() {
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun getCount(): Int {
            return mediaArrayList.size
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        /**
         * POSITION_NONE makes every notifyDataSetChanged destroy and rebuild all pages, so a
         * removed image disappears even though pages are not tracked by position.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        /**
         * Sizes each page from the image's stored pixel size, then loads compressPath. With no
         * path it shows a fixed drawable.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val media: LocalMedia = mediaArrayList[position]

            val view = LayoutInflater.from(context)
                .inflate(R.layout.raw_pager_item_add_post_pro_club, container, false)

            val imageViewMedia: AppCompatImageView = view.findViewById(R.id.imgMedia)
            Logger.d("height --- " + media.height + "  width --- " + media.width)

            val width = media.width
            val height = media.height

            // Images with an unknown (zero) size keep the layout's default size.
            if (height > 0 && width > 0) {
                // Page width is the screen width minus a 34 dp margin; the height cap is 4:3 of
                // that width. If a 1080 px screen gives a 978 px width, the cap is 1304 px.
                val deviceWidth =
                    context.resources.displayMetrics.widthPixels - Utils.convertDp2Pixels(
                        context,
                        34
                    )

                //below is the dynamic imgaes logic
                val deviceHeight =
                    deviceWidth * 4 / 3 // here start by trying to utilize maximum height
                var is_multiple_img = 0
                if (selectList.size > 1) {
                    is_multiple_img = 1
                }
                // Scales the height to keep the aspect ratio. With width 978, an image 1000 wide
                // and 2000 high gives 1956, which is capped at 1304. An image 2000 wide and 1000
                // high gives 489, but with several images it is raised to 978, a square.
                var newHeight = (deviceWidth * height) / width
                if (newHeight > deviceHeight) {
                    newHeight = deviceHeight
                } else if (is_multiple_img == 1 && newHeight < deviceWidth) { //for multi images
                    newHeight = deviceWidth
                }
                imageViewMedia.layoutParams.width = deviceWidth
                imageViewMedia.layoutParams.height = newHeight
            }

            // compressPath is either a local file or, when editing, the media URL of the existing
            // post.
            if (Utils.isEmptyString(media.compressPath))
                imageViewMedia.setImageResource(R.drawable.about)
            else
                Utils.setImageFromUrl(
                    context,
                    media.compressPath,
                    imageViewMedia,
                    true,
                    false,
                    -1,
                    false,
                    null,
                    "",
                    ""
                )
            // The page must be added to the container here, and destroyItem removes it again.
            container.addView(view)
            return view
        }
    }

    /**
     * Also reached from the toolbar's home button through onOptionsItemSelected.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        Utils.hideSoftKeyboard(this)
        Utils.finishActivitySlide(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }

            // The info item shows the guidelines for the current config, which may still be null
            // if the fetch has not returned.
            R.id.action_info -> {
                val communityGuideLinesBottomSheetFragment =
                    CommunityGuideLinesBottomSheetFragmentKt.newInstance(proClubConfigModel)
                communityGuideLinesBottomSheetFragment.show(
                    supportFragmentManager,
                    communityGuideLinesBottomSheetFragment.tag
                )
            }

            // Removes the image on the current pager page, then refreshes the pager, visibility
            // and menu. The item is only shown when selectList is not empty.
            R.id.action_delete -> {
                selectList.removeAt(binding.viewPagerImages.currentItem)
                imagePagerAdapter?.notifyDataSetChanged()
                binding.rtlMedia.visibility =
                    if (imagePagerAdapter?.count ?: 0 > 0) View.VISIBLE else View.GONE
                binding.pagerIndicator.visibility =
                    if (imagePagerAdapter?.count ?: 1 <= 0) View.GONE else View.VISIBLE
                invalidateOptionsMenu()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Rebuilt after each invalidateOptionsMenu. Delete is offered only for a new, non-shared post
     * with images, and crop is always hidden.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_crop_delete, menu)
        menu.findItem(R.id.action_delete).isVisible =
            selectList.size > 0 && proClubPostModel == null && !isFromShare
        menu.findItem(R.id.action_crop).isVisible = false
        menu.findItem(R.id.action_info).isVisible = true
        return true
    }

    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("getMarketPlaceFormData")
        ApiCallManager.cancelCall("removePhotoFromPost")
    }

    /**
     * The tagged call is cancelled before a new one is queued, so only the latest query can fill
     * the suggestions.
     */
    fun searchPlayer(query: String) {
        ApiCallManager.cancelCall("search_player")
        ApiCallManager.enqueue(
            "search_player",
            NorviRex.apiClient.getProClubTagUser(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                query
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    errorResponse: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    if (errorResponse != null) {
                        Logger.d("err " + errorResponse)
                        return
                    }
                    Logger.d("Search player tag response: " + baseResponse)
                    // The response data is expected to be a JSON array of users. It is moved into
                    // org.json form so each element can build a UserMention.
                    var data = baseResponse!!.data
                    data = data as JsonArray
                    Logger.d("JSON " + data)
                    try {
                        val arrUserMention = arrayListOf<UserMention>()
                        val jsonArray = JSONArray(data.toString())
                        // The old suggestions are cleared only after the response arrives, so the
                        // list does not empty while a search is in progress.
                        defaultMentionAdapter.clear()
                        for (i in 0 until jsonArray.length()) {
                            val jo = jsonArray.getJSONObject(i)
                            val userMention = UserMention(jo)
                            arrUserMention.add(userMention)
                            defaultMentionAdapter.add(userMention)
                        }
                        Logger.d("PLayer size " + arrUserMention.size)
                        Logger.d("size --- " + defaultMentionAdapter.count)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }

            })
    }

    /**
     * The pager, its indicator and the media area all follow selectList. Called from the first
     * crop result and when an edit has media.
     */
    fun initAdapter() {
        imagePagerAdapter = ImagePagerAdapter(this, selectList)
        binding.viewPagerImages.adapter = imagePagerAdapter
        binding.viewPagerImages.offscreenPageLimit = imagePagerAdapter?.count ?: 1
        binding.pagerIndicator.attachToPager(binding.viewPagerImages)
        binding.rtlMedia.visibility =
            if (imagePagerAdapter?.count ?: 0 > 0) View.VISIBLE else View.GONE
        binding.pagerIndicator.visibility =
            if (imagePagerAdapter?.count ?: 1 <= 0) View.GONE else View.VISIBLE
    }

    /**
     * Submits the post. A new post with an empty caption skips the caption call and goes straight
     * to the media queue. Otherwise the caption is added or edited first, and the media queue
     * starts on success.
     */
    fun addProClubFeedContent() {
        // The analytics event sits in its own try block, so a logging failure cannot stop the
        // post.
        try {
            FirebaseHelper.getInstance(this)
                .logEvent("pro_club_post_success", "image_count", "${selectList.size}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Utils.hideKeyboard(this, binding.edtCaption)
        // Here jsonObject is still whatever it held before, so the uploads get their feed id from
        // it or an empty string.
        if (binding.edtCaption.text.isNullOrEmpty() && proClubPostModel == null) {
            dialog = Utils.showProgress(this, true)
            checkIsUploadMedia()
            return
        }
        dialog = Utils.showProgress(this, true)

        // An edit sends "pro_club_feed_id" to the edit endpoint; a new post sends no id to the add
        // endpoint.
        val requestBody = JsonObject()
        if (proClubPostModel != null)
            requestBody.addProperty("pro_club_feed_id", proClubPostModel?.id)
        // getCommentText must run before "tag_user" is added, because it rebuilds userIds.
        val commentText = getCommentText(binding.edtCaption.text.toString())
        requestBody.addProperty(
            "description",
            commentText
        )
        requestBody.add("tag_user", userIds)


        Logger.d("request $requestBody")
        ApiCallManager.enqueue(
            "addProClubFeedContent",
            if (proClubPostModel == null)
                NorviRex.apiClient.addProClubFeedContent(
                    Utils.udid(this),
                    NorviRex.getApp().accessToken,
                    requestBody
                )
            else
                NorviRex.apiClient.editProClubFeedContent(
                    Utils.udid(this),
                    NorviRex.getApp().accessToken,
                    requestBody
                ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    errorResponse: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    // On failure the dialog is closed and the server message shown. No media is
                    // uploaded and the screen stays open.
                    if (errorResponse != null) {
                        Logger.d("addProClubFeedContent err " + errorResponse)
                        Utils.hideProgress(dialog)
                        showBottomErrorBar(
                            this@ActivityAddProClubPostKt,
                            errorResponse.getMessage()
                        )
                        return
                    }
                    // The reply is kept so the media uploads and the details fetch can read its
                    // "pro_club_feed_id".
                    jsonObject = baseResponse?.jsonObject
                    Logger.d("addProClubFeedContent response " + jsonObject)
                    // For an edit, the local model is updated to match what was sent, so the
                    // caller gets the new text and tags without fetching again.
                    if (proClubPostModel != null) {
                        proClubPostModel?.description = commentText
                        // Keeps only the picked players whose ids ended up in the caption, so a
                        // user picked and then deleted from the text is dropped.
                        proClubPostModel?.tagUser = ArrayList(taggedPLayer.filter { player ->
                            userIds.any { it.asInt == player.userId }
                        })
                        Logger.d("update post " + commentText)
                        Logger.d("update post " + proClubPostModel?.tagUser)
                    }
                    // Runs after both a new post and an edit; for an edit, removeLocalList empties
                    // the list of existing remote media first.
                    checkIsUploadMedia()
                }

            })
    }

    /**
     * Uploads selectList one item at a time. Each call takes the head, and the upload callback
     * removes it and calls this again. When the list is empty, a new post fetches its details and
     * an edit shows the server message; both then close the screen.
     */
    private fun checkIsUploadMedia() {
        // Remote URLs, which are the existing media of an edit, are removed first, so only local
        // files are ever uploaded.
        removeLocalList()
        if (selectList.isNotEmpty()) {
            val model = selectList[0]
            if (model.compressPath != null) {
                addProClubFeedMediaContent(model.compressPath)
            } else {
                // An entry with no compressPath cannot be uploaded, so it is removed and the next
                // one tried at once.
                selectList.removeAt(0)
                imagePagerAdapter?.notifyDataSetChanged()
                checkIsUploadMedia()
            }
        } else {
            // With no jsonObject, meaning no successful reply at all, only the dialog is closed
            // and the screen stays open.
            Utils.hideProgress(dialog)
            if (jsonObject != null) {
                if (proClubPostModel == null) {
                    getProClubFeedPostDetailsById()
                } else {
                    Utils.showToast(
                        this@ActivityAddProClubPostKt,
                        jsonObject?.optString("message"),
                        2,
                        true
                    )
                    finishActivityAndSetResult()
                }
            }
        }
    }

    /**
     * Uploads one file as multipart, together with the feed id and its pixel size. Success and
     * failure both remove the head of selectList and continue the queue, so a failed image is
     * skipped, not retried.
     */
    fun addProClubFeedMediaContent(path: String?) {
        Logger.d("Profile pic file path: %s", path)
        val file = File(path)
        var height = 0
        var width = 0
        // BitmapFactory.decodeFile returns null for an unreadable file. The resulting exception is
        // caught here, and the size is sent as 0 by 0.
        try {
            val bMap = BitmapFactory.decodeFile(path)
            height = bMap.height
            width = bMap.width
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The file part is built straight from the path.
        val filePart = ProgressRequestBody.createMultipartBodyPart(file, null)
        val api = NorviRex.apiClient.addProClubFeedMediaContent(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            filePart,
            ProgressRequestBody.createMultipartBodyPartString(
                "pro_club_feed_id",
                jsonObject?.optString("pro_club_feed_id") ?: ""
            ),
            ProgressRequestBody.createMultipartBodyPartString(
                "media_height",
                height.toString()
            ),
            ProgressRequestBody.createMultipartBodyPartString("media_width", width.toString())
        )

        // Each reply goes through the same queue step. Removal is checked against size, so an
        // empty list is not touched.
        ApiCallManager.enqueue("upload_media", api, object : CallbackAdapter() {
            override fun onApiResponse(
                errorResponse: ErrorResponse?,
                baseResponse: BaseResponse?
            ) {
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse)
                    if (selectList.size > 0) {
                        selectList.removeAt(0)
                        imagePagerAdapter?.notifyDataSetChanged()
                    }
                    checkIsUploadMedia()
                    return
                }
                Logger.d("JSON " + baseResponse)
                if (selectList.size > 0) {
                    selectList.removeAt(0)
                    imagePagerAdapter?.notifyDataSetChanged()
                }
                // Each successful upload replaces jsonObject, so the next upload and the final
                // details fetch read the feed id from this latest reply.
                jsonObject = baseResponse?.jsonObject
                checkIsUploadMedia()
            }
        })
    }

    fun getCommentText(stringData: String): String {
        var stringData = stringData
        // Newlines become spaces before splitting, so a tag at the start of a line is still found.
        // Punctuation attached to a token stays, so "@PlayerOne!" does not match.
        val words = stringData.replace("\n", " ").split(" ".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()

        val taggedUser: MutableList<String> = ArrayList()

        // Collects the tagged names without the '@'.
        for (word in words) {
            Logger.d("taggedUserMapping $word")
            if (word.startsWith("@")) {
                taggedUser.add(word.replace("@", ""))
            }
        }

        // A new array each call, so earlier submits leave nothing behind.
        userIds = JsonArray()
        taggedUserMapping.clear()

        Logger.d("taggedUserMapping $taggedPLayer")
        Logger.d("taggedUserMapping tag $taggedUser")
        // A picked player counts only if their display name, with its spaces removed, appears as a
        // token.
        for (i in 0 until taggedPLayer.size) {
            val userMention = taggedPLayer[i]
            val userId: Int = userMention.userId
            val fullName: String = userMention.displayName!!
            Logger.d("taggedUserMapping $userId  ${taggedUser.contains(fullName.replace(" ", ""))}")
            // displayName is force-unwrapped, so every picked mention needs a name.
            if (taggedUser.contains(fullName.replace(" ", ""))) {
                Logger.d("taggedUserMapping ${userMention.displayName} ${userMention.userId}")
                // A player picked twice maps to the same key, so the mapping keeps one entry.
                taggedUserMapping["@" + fullName.replace(" ", "")] = "@" + userMention.userId
                userIds.add(userMention.userId)
            }
        }
        Logger.d("taggedUserMapping $taggedUserMapping")
        //final tagged text with userid of people who click on
        for (word in words) {
            if (word.startsWith("@")) {
                Logger.d("words[i] $word")
                val getTaggedText = taggedUserMapping[word]
                if (!Utils.isEmptyString(getTaggedText)) {
                    stringData = stringData.replace(
                        Regex("(?<!\\S)" + Regex.escape(word) + "(?!\\S)"),
                        Regex.escapeReplacement(getTaggedText!!)
                    )
                }
            }
        }

        return stringData
    }


    /**
     * Fetches the config when none came in the intent. The editor is set up even when the fetch
     * fails, using the defaults in doAfterProClubConfigReceived.
     */
    fun getProClubFeedConfig() {
        ApiCallManager.enqueue(
            "getProClubFeedConfig",
            NorviRex.apiClient.getProClubFeedConfig(
                Utils.udid(this),
                NorviRex.getApp().accessToken
            ), object : CallbackAdapter() {
                override fun onApiResponse(
                    errorResponse: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    if (errorResponse != null) {
                        Logger.d("getProClubFeedConfig err " + errorResponse)
                        showBottomErrorBar(
                            this@ActivityAddProClubPostKt,
                            errorResponse.getMessage()
                        )
                        // On error the config stays null, so the 500-character default and a null
                        // hint apply.
                        doAfterProClubConfigReceived()
                        return
                    }
                    try {
                        Logger.d("getProClubFeedConfig $baseResponse")
                        val jsonObject = baseResponse?.jsonObject
                        val gson = Gson()
                        // Replaces the whole config with the parsed reply, and setup continues
                        // with it.
                        proClubConfigModel =
                            gson.fromJson(jsonObject.toString(), ProClubConfigModel::class.java)

                        doAfterProClubConfigReceived()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    fun setDataForEdit() {
        Logger.d("edit ---- ")

        // Each tagged user is also added to taggedPLayer, so a save keeps the tags the post
        // already had.
        if (!proClubPostModel?.tagUser.isNullOrEmpty()) {
            proClubPostModel?.tagUser?.forEach {

                val originalPlayerName = "@" + it.userId
                val converted = "@" + it.displayName?.replace(" ", "")

                // Plain text replacement of "@42" with "@PlayerOne" for a user with id 42 named
                // "Player One".
                proClubPostModel?.description =
                    proClubPostModel?.description?.replace(originalPlayerName, converted)

                taggedPLayer.add(it)
            }
        }
        // The caption is set after the tags are converted, and the counter updates through the
        // text watcher.
        binding.edtCaption.setText(proClubPostModel?.description)
        binding.btnAddPost.text = getString(R.string.btn_update)
        // Existing media are listed by their URL as compressPath. They only show in the pager;
        // removeLocalList takes them out before any upload.
        if (!proClubPostModel?.media.isNullOrEmpty()) {
            for (i in 0 until (proClubPostModel?.media!!.size)) {
                val localMedia = LocalMedia()
                localMedia.compressPath = proClubPostModel?.media?.get(i)?.mediaUrl
                Logger.d("edit ---- " + localMedia.compressPath)
                selectList.add(localMedia)
            }
            initAdapter()
        }
        // The gallery button is hidden, so an edit cannot add images.
        binding.imgGallery.gone()

        binding.edtCaption.requestFocus()
        Utils.openKeyBoard(binding.edtCaption, this@ActivityAddProClubPostKt)
    }

    /**
     * Removes every entry whose compressPath contains "http", which also covers "https". The
     * backward loop keeps unvisited indexes stable while items are removed.
     */
    fun removeLocalList() {
        for (i in selectList.size - 1 downTo 0) {
            if (selectList[i].compressPath?.contains("https") == true ||
                selectList[i].compressPath?.contains("http") == true
            ) {
                // Remove the network URL from the list
                selectList.removeAt(i)
            }
        }
    }

    /**
     * Runs only for a new post, after all uploads, using the feed id from the last reply. The full
     * post is then returned to the caller.
     */
    fun getProClubFeedPostDetailsById() {
        ApiCallManager.enqueue(
            "getProClubFeedPostDetailsById",
            NorviRex.apiClient.getProClubFeedPostDetailsById(
                Utils.udid(this@ActivityAddProClubPostKt),
                NorviRex.getApp().accessToken,
                jsonObject?.optString("pro_club_feed_id")
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    errorResponse: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    // On failure the screen closes with a toast and without a result, so the
                    // caller gets no OK.
                    if (errorResponse != null) {
                        Logger.d("getProClubFeedPostDetailsById err $errorResponse")
                        Utils.showToast(
                            this@ActivityAddProClubPostKt,
                            errorResponse.getMessage(),
                            2,
                            true
                        )
                        Utils.finishActivitySlide(this@ActivityAddProClubPostKt)
                        return
                    }
                    try {
                        Logger.d("getProClubFeedPostDetailsById $baseResponse")
                        val jsonObject = baseResponse?.jsonObject
                        val gson = Gson()
                        // The parsed post becomes the result sent back by
                        // finishActivityAndSetResult.
                        proClubPostModel =
                            gson.fromJson(jsonObject.toString(), ProClubPostModel::class.java)
                        finishActivityAndSetResult()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * When this screen is the last one in its task, as after an outside share, it opens the news
     * feed with a deep link. Otherwise it returns RESULT_OK with the post and position to the
     * screen that opened it.
     */
    fun finishActivityAndSetResult() {
        if (Utils.isLastActivity(this@ActivityAddProClubPostKt)) {
            val intent = Intent(this@ActivityAddProClubPostKt, NewsFeedActivity::class.java)
            intent.data = Uri.parse("https://home-screen.example/pro-club/")
            startActivity(intent)
            Utils.finishActivitySlide(this)
        } else {
            val intent = Intent()
            intent.putExtra("pro_club_post_data", proClubPostModel)
            intent.putExtra("position", position)
            setResult(Activity.RESULT_OK, intent)
            Utils.finishActivitySlide(this)
        }
    }

    fun doAfterProClubConfigReceived() {
        // Applies the character limit from the config, or 500 with no config, and uses the
        // config's watermark text as the hint.
        binding.edtCaption.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(proClubConfigModel?.postCharacterCount ?: 500)
        )
        binding.edtCaption.hint = proClubConfigModel?.watermarkText
        // An edit fills the editor; a new post focuses the caption and opens the keyboard.
        if (proClubPostModel != null) {
            setDataForEdit()
        } else {
            binding.edtCaption.requestFocus()
            Utils.openKeyBoard(binding.edtCaption, this)
        }
        // Shared content is handled only for pro users. The guidelines help runs only from
        // handleIncomingShare, so non-pro users never see it here.
        if (isProUser()) {
            handleIncomingShare(intent)
        } else {
            openBecomeProNudge(ProPrivilegesSources.ADD_POST_PRO_CLUB.source)
        }
    }

    // Shows the community guidelines only once, after a short delay
    fun displayCommunityGuideLineHelp() {
        if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                .getBoolean("keyProClubCommunityGuideLineHelp", false)
        ) {
            return
        }
        try {
            Handler().postDelayed({
                val communityGuideLinesBottomSheetFragment =
                    CommunityGuideLinesBottomSheetFragmentKt.newInstance(proClubConfigModel)
                communityGuideLinesBottomSheetFragment.show(
                    supportFragmentManager,
                    communityGuideLinesBottomSheetFragment.tag
                )
            }, 600)
            // The flag is saved when the sheet is scheduled, not when it is shown, so it counts as
            // seen even if the screen closes within the 600 ms.
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                .putBoolean("keyProClubCommunityGuideLineHelp", true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Routes by action and MIME type. Only a launch that is not a share reaches the else branch
     * and the one-time guidelines help.
     */
    fun handleIncomingShare(intent: Intent) {
        val action = intent.action
        val type = intent.type

        when {
            // Text shares fill only the caption; image shares also send the image to cropping.
            Intent.ACTION_SEND == action && type != null -> {
                // Set flag if this is from share
                isFromShare = true
                when {
                    type.startsWith("text/") -> handleSharedText(intent)
                    type.startsWith("image/") -> handleSharedImageWithText(intent)
                }
            }
            // Multi-shares of images or video go to handleMultipleSharedMedia. This branch does
            // not set isFromShare, so delete stays available.
            Intent.ACTION_SEND_MULTIPLE == action && type != null -> {
                when {
                    type.startsWith("image/") || type.startsWith("video/") ->
                        handleMultipleSharedMedia(intent)
                }
            }
            else -> {
                // The help sheet runs here, so it never covers shared content.
                displayCommunityGuideLineHelp()
            }
        }
    }

    /**
     * Adds the shared image to selectList and sends its path to cropping, then fills the caption
     * from EXTRA_TEXT.
     */
    fun handleSharedImageWithText(intent: Intent) {
        // Handle the share intent with both image and text
        val sharedUri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)

        sharedUri?.let { uri ->
            val localMedia = LocalMedia()
            localMedia.compressPath = uri.getFilePath(this@ActivityAddProClubPostKt)
            localMedia.path = uri.getFilePath(this@ActivityAddProClubPostKt)
            // This entry is temporary: the crop result clears selectList and replaces it with the
            // cropped copy.
            selectList.add(localMedia)

            var list = ArrayList<String>()
            list.add(localMedia.path ?: "")

            if (list.isNotEmpty()) {
                // The list always holds one path, at worst an empty string when the URI gives no
                // file path.
                Utils.startCrop(this@ActivityAddProClubPostKt, list)
            }
            binding.imgGallery.gone()

        }
        // Handle the appended app signature text
        handleSharedText(intent)
    }

    /**
     * Shows the paywall sheet, tagged with the source that triggered it.
     */
    fun openBecomeProNudge(source: String) {
        val bottomSheetFragment = PayWallGoProBottomSheetFragmentKt.newInstance(source)
        bottomSheetFragment.show(
            supportFragmentManager,
            bottomSheetFragment.tag)
    }

    /**
     * A share without EXTRA_TEXT leaves the caption as it is.
     */
    fun handleSharedText(intent: Intent) {
        // Handle text shared from URL or text content
        val sharedText = intent.getStringExtra(Intent.EXTRA_TEXT)
        sharedText?.let { text ->
            // Remove the app signature text if present

            val cleanedText = text.replace("(?i)\\s*via PitchPals App.*".toRegex(RegexOption.DOT_MATCHES_ALL), "")
            // The regex is case-insensitive and DOT_MATCHES_ALL, so a matching app-signature
            // phrase is removed with the whitespace before it and everything after it, across
            // lines.
            binding.edtCaption.setText(cleanedText)
        }
    }

    /**
     * Adds the shared media up to the configured image count, warns when more were shared, sends
     * the kept paths to cropping, and fills the caption from EXTRA_TEXT.
     */
    fun handleMultipleSharedMedia(intent: Intent) {
        val imageUris = intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)

        imageUris?.let { uris ->
            var list = ArrayList<String>()
            for (uri in uris) {
                val localMedia = LocalMedia()
                localMedia.compressPath = uri.getFilePath(this@ActivityAddProClubPostKt)
                localMedia.path = uri.getFilePath(this@ActivityAddProClubPostKt)
                selectList.add(localMedia)
                list.add(localMedia.path ?: "")
                // The count includes entries already in selectList. With no config, the comparison
                // with null never holds, so nothing is cut here.
                if (selectList.size == proClubConfigModel?.postImageCount) {
                    break
                }
            }
            // Example: with a limit of 2 and four shared images, two are kept and the toast names
            // 2 as the maximum; with no config the check uses 2.
            if (uris.size > proClubConfigModel?.postImageCount ?: 2) {
                showToastError(
                    this@ActivityAddProClubPostKt,
                    getString(R.string.picture_message_max_num, "${proClubConfigModel?.postImageCount}")
                )
            }
            if (list.isNotEmpty()) {
                Utils.startCrop(this@ActivityAddProClubPostKt, list)
            }
            binding.imgGallery.gone()
        }
        // Also handle any shared text
        handleSharedText(intent)
    }

}
