/*
 * Fetches a list of gallery image URLs for a tournament, a live stream provider or a team, and
 * shows them as a two-column grid for logos or as a vertical list otherwise. onCreate builds the
 * view and reads the two intent extras in initControl, then loads the gallery; pull-to-refresh
 * repeats the load with the same type. Tapping an item passes it to the adapter and reveals the
 * Done button, whose click downloads the selected image through DownloadImage. When the handler
 * gets the save message, it returns the downloaded file path as the activity result and closes the
 * screen.
 */
package com.norvirex.norvirex.tournament

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.DownloadImage
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentMyMatchBinding
import com.norvirex.norvirex.model.GalleryModelKt
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException
import retrofit2.Call

class SelectTournamentGalleryKt : MultiLingualBaseActivity(), SwipeRefreshLayout.OnRefreshListener {
    lateinit var binding: FragmentMyMatchBinding
    /**
     * Holds the progress dialog of the latest load, so the callback can hide it on both the error
     * path and the success path.
     */
    internal var dialog: Dialog? = null
    var type: String = ""
    var galleryFor: String = ""
    internal var galleryAdapterKt: TournamentGalleryAdapterKt? = null
    /**
     * The handler treats a message as a finished save only when its what equals this value.
     */
    var REQUEST_SAVE_IMAGE = 0
    val REQUEST_STORAGE_PERMISSION = 1
    internal lateinit var download: DownloadImage
    /**
     * Cleared and refilled on each load, and handed to every new adapter, so saveImage can index
     * it with the adapter's selectedPos.
     */
    internal var galleryList: ArrayList<GalleryModelKt> = ArrayList()

    /**
     * Showing the empty view hides the list and the add/search button and sets the message text;
     * hiding it brings the list back.
     */
    private fun emptyViewVisibility(isVisible: Boolean, message: String) {
        if (isVisible) {
            binding.layoutTeamData.visibility = View.GONE
            binding.layoutEmptyView.visibility = View.VISIBLE
            binding.btnAddOrSearch.visibility = View.GONE
            binding.tvMsgEmpty.text = message
            binding.btnAddOrSearch.text = getString(R.string.title_activity_add_rounds)
        } else {
            binding.layoutTeamData.visibility = View.VISIBLE
            binding.layoutEmptyView.visibility = View.GONE
        }
    }

    private fun initControl() {
        // type picks grid or list here and is passed unchanged to every load, while galleryFor
        // picks which endpoint getTournamentGallery calls.
        type = intent.extras?.get("galleryType") as String
        galleryFor = intent.extras!!["galleryFor"] as String

        binding.btnDone.visibility = View.GONE
        binding.swipeLayout.setOnRefreshListener(this)
        // Configure the refreshing colors
        binding.swipeLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent)

        //Set background color of the view
        binding.rvTeams.setBackgroundColor(ContextCompat.getColor(this, R.color.grayscale10))
        // The match ignores case, so "logo" and "LOGO" both give a two-column grid.
        if (type.equals("logo", true))
            binding.rvTeams.layoutManager = GridLayoutManager(this, 2)
        else
            binding.rvTeams.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        binding.rvTeams.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                // Passes the tapped position and item to the adapter; saveImage later reads the
                // adapter's selectedPos to choose what to download.
                galleryAdapterKt!!.onRoundClick(i, galleryAdapterKt!!.data[i] as GalleryModelKt)
                binding.btnDone.visibility = View.VISIBLE
            }
        })

        binding.btnDone.setOnClickListener {
            saveImage()
        }

        // The button has no action on this screen
        binding.btnAddOrSearch.setOnClickListener {
        }
    }


    override fun onRefresh() {
        getTournamentGallery(type)
    }

    fun getTournamentGallery(galleryType: String) {
        val call: Call<JsonObject>
        // "tournament" is matched ignoring case, while "LIVE_STREAM_PROVIDER" must match exactly;
        // any other value loads the team gallery.
        if (galleryFor.equals("tournament", true))
            call = NorviRex.apiClient.getTournamentGallery(Utils.udid(this), NorviRex.getApp().accessToken, galleryType)
        else if (galleryFor == "LIVE_STREAM_PROVIDER")
            call = NorviRex.apiClient.getLiveStreamProviderGallery(Utils.udid(this), NorviRex.getApp().accessToken, galleryType)
        else
            call = NorviRex.apiClient.getTeamGallery(Utils.udid(this), NorviRex.getApp().accessToken, galleryType)


        // The dialog is shown before the request is queued and is hidden on every path of the
        // callback.
        dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue("getTournamentGallery", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                // Stops the pull-to-refresh spinner whether the call succeeded or failed.
                if (binding.swipeLayout.isRefreshing)
                    binding.swipeLayout.isRefreshing = false

                if (error != null) {
                    Logger.d("err " + error)
                    Utils.hideProgress(dialog)

                    // The previous items stay in galleryList, but the empty view covers them and
                    // shows the error message.
                    emptyViewVisibility(true, error.message)
                    return
                }

                val jsonArray = response!!.data as JsonArray
                Logger.d("getTournamentGallery " + jsonArray)
                try {
                    galleryList.clear()
                    val jobject = JSONArray(jsonArray.toString())
                    // Each array element is read as a string, so ["a.png","b.png"] gives two
                    // models; if a JSONException stops the loop, the items added before it stay in
                    // the list.
                    for (i in 0..jobject.length() - 1) {
                        galleryList.add(GalleryModelKt(jobject.get(i) as String))
                    }
                } catch (jsonException: JSONException) {
                    jsonException.printStackTrace()
                }

                // An empty result keeps the old adapter, which is told its list is now empty, and shows the empty view.
                if (galleryList.size > 0) {
                    // Each successful load builds a new adapter: logos use the logo row layout
                    // with image size "s", and anything else uses the banner layout with "l".
                    if (galleryType.equals("logo", true)) {
                        galleryAdapterKt = TournamentGalleryAdapterKt(R.layout.raw_tournamet_gallery_logo, galleryList, this@SelectTournamentGalleryKt, true)
                        galleryAdapterKt!!.imageSize = "s"
                        binding.rvTeams.adapter = galleryAdapterKt
                    }
                    else {
                        galleryAdapterKt = TournamentGalleryAdapterKt(R.layout.raw_tournamet_gallery_banner, galleryList, this@SelectTournamentGalleryKt, true)
                        galleryAdapterKt!!.imageSize = "l"
                        binding.rvTeams.adapter = galleryAdapterKt
                    }

                    emptyViewVisibility(false, "")

                } else {
                    galleryAdapterKt?.notifyDataSetChanged()
                    // Hides Done so that nothing can be saved from an empty list.
                    binding.btnDone.visibility = View.GONE
                    emptyViewVisibility(true, "")
                }
                Utils.hideProgress(dialog)
            }
        })

    }

    /**
     * The theme is set before inflating, and initControl runs before the first load because the
     * load depends on type and galleryFor.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = FragmentMyMatchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = getString(R.string.title_activity_gallery)
        initControl()
        getTournamentGallery(type)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Home closes the screen with a slide transition, and the item is still passed to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            android.R.id.home -> {
                Utils.finishActivitySlide(this)
            }
            else -> {
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun saveImage() {
        // A negative selectedPos means nothing is selected, so the click does nothing.
        if (galleryAdapterKt!!.selectedPos >= 0) {
            // Each save creates a new DownloadImage that reports back to the handler below.
            download = DownloadImage(this, handler)
            download.execute(galleryList[galleryAdapterKt!!.selectedPos].url)
        }
    }

    /**
     * Built while the activity is being constructed, so it handles messages on the thread that
     * created the activity.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when {
                // Messages with any other what value are ignored.
                msg.what == REQUEST_SAVE_IMAGE -> if (download != null) {
                    val resultIntent = Intent()
                    resultIntent.putExtra(AppConstants.KEY_PROFILE_IMAGE_PATH, download.fileOutPath)

                    // The caller gets RESULT_OK with the saved file path stored under
                    // AppConstants.KEY_PROFILE_IMAGE_PATH.
                    setResult(RESULT_OK, resultIntent)
                    Logger.d("getTournamentGallery " + download.fileOutPath)
                    Utils.finishActivitySlide(this@SelectTournamentGalleryKt)
                }
            }
        }
    }

    /**
     * A click on a view with id btnPositive opens TournamentGroupsActivityKt; other ids do
     * nothing.
     */
    val listener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            when (v.id) {
                R.id.btnPositive -> {
                    val intent = Intent(this@SelectTournamentGalleryKt, TournamentGroupsActivityKt::class.java)
                    startActivity(intent)
                }
            }
        }
    }
}
