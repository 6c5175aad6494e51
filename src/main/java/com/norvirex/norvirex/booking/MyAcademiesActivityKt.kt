/*
 * Lists the signed-in user's own listings of one kind (academies, grounds, shops, live stream
 * providers or other service providers), chosen by the "ecosystemType" extra, and lets the user
 * open, edit, delete or register them. onCreate reads the type and calls initControl, which styles
 * the bottom banner, starts one fetch for that type and installs that type's click listener on the
 * shared RecyclerView. Each fetch shows a progress dialog, parses the response array into the
 * matching list, attaches an adapter built on that list and toggles the empty state. Delete
 * confirmations call a remove endpoint and, on success, drop the row by position and refresh the
 * adapter.
 */
package com.norvirex.norvirex.booking

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ScreenCaptureActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityCoachesBinding
import com.norvirex.norvirex.model.BookCoachModel
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.model.CricketShopsModel
import com.norvirex.norvirex.model.EcoSystemModel
import com.norvirex.norvirex.model.OtherServiceProviderModel
import com.norvirex.norvirex.model.StreamProviderModel
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.orhanobut.logger.Logger

import java.util.Locale

import org.json.JSONArray
import org.json.JSONException

/**
 * Implements ImpressionListener only so it can be handed to OtherServiceProviderAdapter; the
 * callback it receives, onItemView, does nothing here.
 */
class MyAcademiesActivityKt : ScreenCaptureActivity(), ImpressionListener {

    /**
     * One layout serves all five types: the same RecyclerView, empty view and bottom banner are
     * reused and only re-styled per type.
     */
    private lateinit var binding: ActivityCoachesBinding
    /**
     * Only the list matching type is ever filled, because initControl starts a single fetch. Click
     * listeners and delete callbacks index these lists with the row position, so the list order
     * must stay the same as the rows shown.
     */
    private val academyArrayList = java.util.ArrayList<BookCoachModel>()
    private val groundsArrayList = java.util.ArrayList<BookGroundModel>()
    private val shopsArrayList = java.util.ArrayList<CricketShopsModel>()
    private val streamProviderArrayList = java.util.ArrayList<StreamProviderModel>()
    private val otherServiceProviderArrayList = java.util.ArrayList<OtherServiceProviderModel>()

    /**
     * Set once in onCreate and compared as a plain string in every branch. An absent extra or
     * bundle becomes the text "null" through toString on a null String?, which matches no branch,
     * so no list is fetched and no click listener is installed.
     */
    var type = ""
    /**
     * Each adapter stays null until its fetch returns at least one item; the delete callbacks test
     * for null before removing a row, so a delete never touches an adapter that was never
     * attached.
     */
    var academyAdapter: BookCoachAdapter? = null
    var groundAdapter: BookGroundAdapter? = null
    var shopAdapter: CricketShopAdapter? = null
    var streamProviderAdapter: StreamProviderAdapter? = null
    var otherServiceProviderAdapter: OtherServiceProviderAdapter? = null
    /**
     * Holds the most recent progress dialog; every fetch and delete overwrites it, and each
     * response hides whatever dialog the field holds at that moment.
     */
    internal var dialog: Dialog? = null
    /**
     * Filled only for OTHER_SERVICE_PROVIDER from the "ecosystemData" extra. Its typeText narrows
     * the provider fetch, and the whole model is forwarded to the add/update screen on row and
     * edit clicks.
     */
    var presentEcosystemModel: EcoSystemModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied before the binding is inflated so the inflated views pick up its
        // attributes.
        setCustomTheme()
        binding = ActivityCoachesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Requires the applied theme to provide an action bar; the up arrow it shows arrives as
        // android.R.id.home in onOptionsItemSelected.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val bundle = intent.extras
        type = bundle?.getString("ecosystemType").toString()
        initControl()
    }



    /**
     * Runs three switches on type in order: banner styling plus the fetch, the contact button's
     * label and target, then the list layout manager and item click listener. The banner lnrBtm
     * starts visible and layBottom hidden; GROUND and OTHER_SERVICE_PROVIDER hide lnrBtm again in
     * their branches.
     */
    private fun initControl() {
        binding.layBottom.visibility = View.GONE
        binding.lnrBtm.visibility = View.VISIBLE
        when (type) {
            "ACADEMY" -> {
                title = getString(R.string.my_academies)
                // The fetch is only queued here; its result arrives later through the callback, so
                // the rest of initControl runs before any list data exists.
                getMyAcademies()
                binding.lnrBtm.setBackgroundResource(R.color.light_red_academy)
                binding.btnContact.setBackgroundResource(R.drawable.ripple_btn_save_corner)
                binding.txtTourTitle.setTextColor(
                    ContextCompat.getColor(
                        this@MyAcademiesActivityKt,
                        R.color.grayscale80
                    )
                )
                // The title string resource carries HTML markup, so it is parsed into styled text
                // rather than set as a plain string.
                binding.txtTourTitle.text =
                        Html.fromHtml(getString(R.string.get_academy_app_title))
            }
            "GROUND" -> {
                title = getString(R.string.my_grounds)
                getMyGrounds()
                binding.lnrBtm.setBackgroundResource(R.color.colorAccent)
                binding.btnContact.setBackgroundResource(R.drawable.ripple_btn_save_corner)
                binding.btnContact.setTextColor(
                    ContextCompat.getColor(
                        this@MyAcademiesActivityKt,
                        R.color.grayscale90
                    )
                )
                binding.txtTourTitle.setTextColor(
                    ContextCompat.getColor(
                        this@MyAcademiesActivityKt,
                        R.color.grayscale80
                    )
                )
                binding.txtTourTitle.text = Html.fromHtml(getString(R.string.get_booking_app_title))
                // The banner is styled like the academy one and then hidden, so for grounds the
                // contact button is not reachable from it.
                binding.lnrBtm.visibility = View.GONE
            }
            "SHOP" -> {
                title = getString(R.string.my_shops)
                getMyShops()
                binding.txtTourTitle.text = getString(R.string.are_shop_owner)
            }
            "LIVE_STREAM_PROVIDER" -> {
                title = getString(R.string.my_profile)
                getMyLiveStreamProvider()
                binding.txtTourTitle.text = getString(R.string.are_live_steam_provider)
            }
            "OTHER_SERVICE_PROVIDER" -> {
                // The cast to a nullable type accepts a missing extra and leaves the model null,
                // which then sends a null typeText in the fetch; a value of another type would
                // throw ClassCastException.
                presentEcosystemModel =
                    intent?.extras?.get("ecosystemData") as EcoSystemModel?
                title = getString(R.string.my_profile)
                // presentEcosystemModel is assigned before this call because
                // getMyOtherServiceProvider reads its typeText when building the request.
                getMyOtherServiceProvider()
                binding.lnrBtm.visibility = View.GONE
            }
        }
        // Shops and live stream providers register inside this app, so their button reads
        // "register"; every other type shows the app-link label. Both are upper-cased using the
        // device locale.
        if (type == "SHOP" || type == "LIVE_STREAM_PROVIDER") {
            binding.btnContact.text = getString(R.string.register).uppercase(Locale.getDefault())
        } else
            binding.btnContact.text = getString(R.string.get_app_title).uppercase(Locale.getDefault())

        // ACADEMY and GROUND open a Play Store URL with ACTION_VIEW; SHOP and LIVE_STREAM_PROVIDER
        // open the in-app registration screens. Any other type leaves intent unset.
        binding.btnContact.setOnClickListener {
            var intent: Intent? = null
            when (type) {
                "ACADEMY" -> {
                    intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.playstore_academy_app_url))
                    )
                }
                "GROUND" -> {
                    intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.playstore_booking_app_url))
                    )
                }
                "SHOP" -> {
                    intent = Intent(this, RegisterShopActivityKt::class.java)
                }
                "LIVE_STREAM_PROVIDER" -> {
                    intent = Intent(this, AddLiveStreamProviderActivityKt::class.java)
                }
            }
            startActivity(intent)
            // The screen closes after handing off, so this list is only loaded again when the
            // activity is started anew.
            finish()
        }

        // The layout manager is set now, while the adapter is attached only when a fetch succeeds
        // with data.
        binding.rvCoaches.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Installs one touch-based item listener from the BaseQuickAdapter library for the current
        // type. Row clicks and child clicks on ivEdit or ivDelete are dispatched with the row
        // position, which indexes straight into that type's list.
        when (type) {
            "ACADEMY" -> {
                binding.rvCoaches.addOnItemTouchListener(object :
                    OnItemClickListener() {
                    // A row tap opens the academy registration screen with the academy's centerId
                    // and its active and published flags, then closes this list.
                    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                        val intent =
                            Intent(this@MyAcademiesActivityKt, RegisterAcademyActivityKt::class.java)
                        intent.putExtra(
                            "extra_academy_id",
                            academyArrayList[position].centerId
                        )
                        intent.putExtra(
                            "extra_is_active",
                            academyArrayList[position].isActive
                        )
                        intent.putExtra(
                            "extra_is_published",
                            academyArrayList[position].isPublished
                        )
                        startActivity(intent)
                        finish()
                    }

                    // Only the delete and edit icons are handled; delete asks for confirmation
                    // first, edit sends the same three extras as a row tap.
                    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                        super.onItemChildClick(adapter, view, position)

                        if (view?.id == R.id.ivDelete) {
                            val model = academyArrayList[position]
                            deleteAcademyConfirmation(model, position)
                        } else if (view?.id == R.id.ivEdit) {
                            val intent =
                                Intent(this@MyAcademiesActivityKt, RegisterAcademyActivityKt::class.java)
                            intent.putExtra(
                                "extra_academy_id",
                                academyArrayList[position].centerId
                            )
                            intent.putExtra(
                                "extra_is_active",
                                academyArrayList[position].isActive
                            )
                            intent.putExtra(
                                "extra_is_published",
                                academyArrayList[position].isPublished
                            )
                            startActivity(intent)
                            finish()
                        }
                    }
                })
            }
            "GROUND" -> {
                binding.rvCoaches.addOnItemTouchListener(object :
                    OnItemClickListener() {
                    // A ground row opens the detail screen with its id, name and coordinates;
                    // unlike the other types this does not finish, so back returns to the list.
                    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                        val intent =
                            Intent(this@MyAcademiesActivityKt, BookGroundDetailActivity::class.java)
                        intent.putExtra("groundId", groundsArrayList[position].groundId)
                        intent.putExtra("title", groundsArrayList[position].name)
                        intent.putExtra(
                            "key_eco_latitude",
                            groundsArrayList[position].latitude
                        )
                        intent.putExtra(
                            "key_eco_longitude",
                            groundsArrayList[position].longitude
                        )
                        startActivity(intent)
                    }

                    // Child views other than ivDelete and ivEdit fall through the when with no
                    // action.
                    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                        super.onItemChildClick(adapter, view, position)

                        when (view?.id) {
                            R.id.ivDelete -> {
                                val model = groundsArrayList[position]
                                deleteGroundConfirmation(model, position)
                            }
                            R.id.ivEdit -> {
                                val intent =
                                    Intent(this@MyAcademiesActivityKt, RegisterGroundActivityKt::class.java)
                                intent.putExtra(
                                    "extra_ground_id",
                                    groundsArrayList[position].groundId
                                )
                                intent.putExtra(
                                    "extra_is_active",
                                    groundsArrayList[position].isActive
                                )
                                // Grounds expose the published flag as isPublish, while academies
                                // use isPublished; both are sent under "extra_is_published". The
                                // edit screen is opened without finishing this one.
                                intent.putExtra(
                                    "extra_is_published",
                                    groundsArrayList[position].isPublish
                                )
                                startActivity(intent)
                            }
                        }
                    }
                })
            }
            "SHOP" -> {
                binding.rvCoaches.addOnItemTouchListener(object :
                    OnItemClickListener() {
                    // Shop rows and the shop edit icon both open RegisterShopActivityKt with the
                    // shopId and flags, then close this list.
                    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                        val intent =
                            Intent(this@MyAcademiesActivityKt, RegisterShopActivityKt::class.java)
                        intent.putExtra(
                            "extra_shop_id",
                            shopsArrayList[position].shopId
                        )
                        intent.putExtra(
                            "extra_is_active",
                            shopsArrayList[position].isActive
                        )
                        intent.putExtra(
                            "extra_is_published",
                            shopsArrayList[position].isPublish
                        )
                        startActivity(intent)
                        finish()
                    }

                    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                        super.onItemChildClick(adapter, view, position)

                        if (view?.id == R.id.ivDelete) {
                            val model = shopsArrayList[position]
                            deleteShopConfirmation(model, position)
                        } else if (view?.id == R.id.ivEdit) {
                            val intent =
                                Intent(this@MyAcademiesActivityKt, RegisterShopActivityKt::class.java)
                            intent.putExtra(
                                "extra_shop_id",
                                shopsArrayList[position].shopId
                            )
                            intent.putExtra(
                                "extra_is_active",
                                shopsArrayList[position].isActive
                            )
                            intent.putExtra(
                                "extra_is_published",
                                shopsArrayList[position].isPublish
                            )
                            startActivity(intent)
                            finish()
                        }
                    }
                })
            }
            "LIVE_STREAM_PROVIDER" -> {
                binding.rvCoaches.addOnItemTouchListener(object :
                    OnItemClickListener() {
                    // The stream provider id travels under "ecosystemId", not an "extra_..." key
                    // like academies, grounds and shops.
                    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                        val intent =
                            Intent(this@MyAcademiesActivityKt, AddLiveStreamProviderActivityKt::class.java)
                        intent.putExtra(
                            "ecosystemId",
                            streamProviderArrayList[position].liveStreamProviderId
                        )
                        intent.putExtra(
                            "extra_is_active",
                            streamProviderArrayList[position].isActive
                        )
                        intent.putExtra(
                            "extra_is_published",
                            streamProviderArrayList[position].isPublish
                        )
                        startActivity(intent)
                        finish()
                    }

                    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                        super.onItemChildClick(adapter, view, position)

                        if (view?.id == R.id.ivDelete) {
                            val model = streamProviderArrayList[position]
                            deleteLiveStreamConfirmation(model, position)
                        } else if (view?.id == R.id.ivEdit) {
                            val intent = Intent(this@MyAcademiesActivityKt, AddLiveStreamProviderActivityKt::class.java)
                            intent.putExtra(
                                "ecosystemId",
                                streamProviderArrayList[position].liveStreamProviderId
                            )
                            intent.putExtra(
                                "extra_is_active",
                                streamProviderArrayList[position].isActive
                            )
                            intent.putExtra(
                                "extra_is_published",
                                streamProviderArrayList[position].isPublish
                            )
                            startActivity(intent)
                            finish()
                        }
                    }
                })
            }

            "OTHER_SERVICE_PROVIDER" -> {
                binding.rvCoaches.addOnItemTouchListener(object :
                    OnItemClickListener() {
                    // Other providers send only their id and the current ecosystem model; no
                    // active or published flags are passed.
                    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                        val intent =
                            Intent(this@MyAcademiesActivityKt, AddUpdateOtherServiceProviderActivityKt::class.java)
                        intent.putExtra(
                            "ecosystemId",
                            otherServiceProviderArrayList[position].serviceProviderId
                        )
                        intent.putExtra("ecosystemData", presentEcosystemModel)
                        startActivity(intent)
                        finish()
                    }

                    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                        super.onItemChildClick(adapter, view, position)

                        if (view?.id == R.id.ivDelete) {
                            val model = otherServiceProviderArrayList[position]
                            deleteOtherConfirmation(model, position)
                        } else if (view?.id == R.id.ivEdit) {
                            val intent = Intent(this@MyAcademiesActivityKt, AddUpdateOtherServiceProviderActivityKt::class.java)
                            intent.putExtra(
                                "ecosystemId",
                                otherServiceProviderArrayList[position].serviceProviderId
                            )
                            intent.putExtra("ecosystemData", presentEcosystemModel)
                            startActivity(intent)
                            finish()
                        }
                    }
                })
            }
        }
    }

    /**
     * The shared menu has an add item and an add-coach item; the add item is shown only for
     * ACADEMY and GROUND, and the add-coach item is always hidden.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_add_coach, menu)
        val item = menu.findItem(R.id.action_add_ground)
        val itemCoach = menu.findItem(R.id.action_add_coach)
        item.isVisible = type == "ACADEMY" || type == "GROUND"
        itemCoach.isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Only two items are handled; every item, handled or not, still goes to super, whose result is
     * returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_add_ground -> {
                // The add item is visible only for ACADEMY and GROUND, so the else branch is
                // reached for grounds.
                val intent = if (type == "ACADEMY")
                    Intent(this, RegisterAcademyActivityKt::class.java) else Intent(
                    this,
                    RegisterGroundActivityKt::class.java
                )
                startActivity(intent)
                finish()
            }

            android.R.id.home -> {
                // The up arrow closes the screen through the shared slide helper rather than plain
                // finish().
                Utils.finishActivitySlide(this)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // Shows the empty state for the current type; its action button opens the matching register screen.
    private fun emptyViewVisibility(show: Boolean, message: String) {
        // When shown, the generic title is hidden and the image, detail text and action target are
        // picked by type. For OTHER_SERVICE_PROVIDER the action icon is hidden and no target is
        // set.
        if (show) {
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.viewEmpty.tvTitle.visibility = View.GONE
            binding.viewEmpty.ivAction.visibility = View.VISIBLE

            var intent: Intent? = null
            if (type == "ACADEMY") {
                intent = Intent(this, RegisterAcademyActivityKt::class.java)
                binding.viewEmpty.ivImage.setImageResource(R.drawable.ic_cricket_academies_blank_stat)
                binding.viewEmpty.tvDetail.setText(R.string.no_academy_message)
            } else if (type == "GROUND") {
                intent = Intent(this, RegisterGroundActivityKt::class.java)
                binding.viewEmpty.ivImage.setImageResource(R.drawable.ic_cricket_ground_blanck_stat)
                binding.viewEmpty.tvDetail.setText(R.string.no_ground_message)
            } else if (type == "SHOP") {
                intent = Intent(this, RegisterShopActivityKt::class.java)
                binding.viewEmpty.ivImage.setImageResource(R.drawable.ic_cricket_shop_blank_stat)
                binding.viewEmpty.tvDetail.setText(R.string.no_shop_message)
            } else if (type == "LIVE_STREAM_PROVIDER") {
                intent = Intent(this, AddLiveStreamProviderActivityKt::class.java)
                binding.viewEmpty.ivImage.setImageResource(R.drawable.ic_live_stream_providers)
                binding.viewEmpty.tvDetail.setText(R.string.no_live_stream_provider_message)
            } else if (type == "OTHER_SERVICE_PROVIDER") {
                binding.viewEmpty.ivImage.setImageResource(R.drawable.ic_live_stream_providers)
                binding.viewEmpty.tvDetail.setText(R.string.no_other_service_provider_message)
                binding.viewEmpty.ivAction.visibility = View.GONE
            }

            // The listener is set again on every call and captures the intent chosen above; with
            // no intent the click does nothing, otherwise it opens the register screen and closes
            // the list.
            binding.viewEmpty.ivAction.setOnClickListener {
                intent?.let {
                    startActivity(intent)
                    finish()
                }
            }
        } else
            binding.viewEmpty.root.visibility = View.GONE
    }

    /**
     * Requests the user's live stream providers using the device id from Utils.udid and the app's
     * access token. An error response hides the progress dialog and shows the empty state without
     * touching the list.
     */
    fun getMyLiveStreamProvider() {
        val call =
            NorviRex.apiClient.getMyLiveStreamProvider(
                Utils.udid(this@MyAcademiesActivityKt),
                NorviRex.getApp().accessToken
            )
        dialog = Utils.showProgress(this@MyAcademiesActivityKt, true)
        ApiCallManager.enqueue("getMyLiveStreamProvider", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (errorResponse != null) {
                    Logger.d("getMyLiveStreamProvider err $errorResponse")
                    Utils.hideProgress(dialog)
                    emptyViewVisibility(true, "")
                    return
                }
                // Without an error the response is expected to be present and its data a Gson
                // JsonArray; the double bang and cast throw otherwise.
                val data = baseResponse!!.data as JsonArray
                Logger.d("getMyLiveStreamProvider $data")
                try {
                    // The list is cleared before parsing so a repeat fetch replaces the rows
                    // instead of appending to them.
                    streamProviderArrayList.clear()
                    // The Gson array is turned to text and re-parsed with org.json to iterate;
                    // each element is turned back into text and mapped by Gson into a
                    // StreamProviderModel.
                    val jsonArray = JSONArray(data.toString())
                    val gson = Gson()
                    // For an empty array the range is 0..-1, which runs zero times, so the list
                    // stays empty and the empty state is shown below.
                    for (i in 0..jsonArray.length() - 1) {
                        val streamProviderModel = gson.fromJson(jsonArray.optJSONObject(i).toString(),StreamProviderModel::class.java)
                        streamProviderArrayList.add(streamProviderModel)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                if (streamProviderArrayList.isNotEmpty()) {
                    // A new adapter over the same list is built on each non-empty result; no
                    // listener is passed, and isMyProvider is set before the adapter is attached.
                    streamProviderAdapter = StreamProviderAdapter(
                        this@MyAcademiesActivityKt,
                        R.layout.raw_book_umpire,
                        streamProviderArrayList, null
                    )
                    streamProviderAdapter?.isMyProvider = true
                    binding.rvCoaches.adapter = streamProviderAdapter
                    emptyViewVisibility(false, "")
                } else {
                    emptyViewVisibility(true, "")
                }
                // The progress dialog is hidden last, after the list or the empty state is in
                // place.
                Utils.hideProgress(dialog)
            }
        })
    }

    /**
     * Same flow as the stream provider fetch, but each ground is built by BookGroundModel from its
     * JSONObject instead of through Gson.
     */
    fun getMyGrounds() {
        val call = NorviRex.apiClient.getMyGrounds(
            Utils.udid(this@MyAcademiesActivityKt),
            NorviRex.getApp().accessToken
        )
        dialog = Utils.showProgress(this@MyAcademiesActivityKt, true)
        ApiCallManager.enqueue("get_my_grounds", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (errorResponse != null) {
                    Logger.d("err $errorResponse")
                    Utils.hideProgress(dialog)
                    emptyViewVisibility(true, "")
                    return
                }
                val data = baseResponse!!.data as JsonArray
                Logger.d("get_my_grounds $data")
                try {
                    groundsArrayList.clear()
                    val jsonArray = JSONArray(data.toString())
                    for (i in 0..jsonArray.length() - 1) {
                        // getJSONObject throws for an element that is not an object, which ends
                        // parsing early through the catch below; earlier grounds are kept.
                        val groundModel = BookGroundModel(jsonArray.getJSONObject(i))
                        groundsArrayList.add(groundModel)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                if (groundsArrayList.size > 0) {
                    groundAdapter = BookGroundAdapter(
                        this@MyAcademiesActivityKt,
                        R.layout.raw_book_ground,
                        groundsArrayList
                    )
                    // Set after construction and before attaching, so rows render in the owner's
                    // mode from the first layout.
                    groundAdapter?.isMyGround = true
                    binding.rvCoaches.adapter = groundAdapter
                    emptyViewVisibility(false, "")
                } else {
                    emptyViewVisibility(true, "")
                }
                Utils.hideProgress(dialog)
            }
        })
    }

    /**
     * Filters by presentEcosystemModel's typeText, so only providers of the ecosystem this screen
     * was opened for are requested; a null model sends null.
     */
    fun getMyOtherServiceProvider() {
        val call =
            NorviRex.apiClient.getMyOtherServiceProvider(
                Utils.udid(this@MyAcademiesActivityKt),
                NorviRex.getApp().accessToken,
                presentEcosystemModel?.typeText
            )
        dialog = Utils.showProgress(this@MyAcademiesActivityKt, true)
        ApiCallManager.enqueue("getMyOtherServiceProvider", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (errorResponse != null) {
                    Logger.d("getMyOtherServiceProvider err $errorResponse")
                    Utils.hideProgress(dialog)
                    emptyViewVisibility(true, "")
                    return
                }
                val data = baseResponse!!.data as JsonArray
                Logger.d("getMyOtherServiceProvider $data")
                try {
                    otherServiceProviderArrayList.clear()
                    val jsonArray = JSONArray(data.toString())
                    val gson = Gson()
                    for (i in 0..jsonArray.length() - 1) {
                        // optJSONObject is used here, as in the stream provider fetch, while
                        // grounds, academies and shops read elements with getJSONObject.
                        val model = gson.fromJson(jsonArray.optJSONObject(i).toString(),OtherServiceProviderModel::class.java)
                        otherServiceProviderArrayList.add(model)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                if (otherServiceProviderArrayList.size > 0) {
                    // This adapter is given the activity as its ImpressionListener, whose
                    // onItemView callback is empty here.
                    otherServiceProviderAdapter = OtherServiceProviderAdapter(
                        this@MyAcademiesActivityKt,
                        R.layout.raw_book_umpire,
                        otherServiceProviderArrayList, this@MyAcademiesActivityKt
                    )
                    otherServiceProviderAdapter?.isMyProvider = true
                    binding.rvCoaches.adapter = otherServiceProviderAdapter
                    emptyViewVisibility(false, "")
                } else {
                    emptyViewVisibility(true, "")
                }
                Utils.hideProgress(dialog)
            }
        })
    }

    /**
     * Loads the user's academies into academyArrayList, building each BookCoachModel from its
     * JSONObject and showing them with the coaching row layout.
     */
    private fun getMyAcademies() {
        val call = NorviRex.apiClient.getMyAcademies(
            Utils.udid(this@MyAcademiesActivityKt),
            NorviRex.getApp().accessToken
        )
        dialog = Utils.showProgress(this@MyAcademiesActivityKt, true)
        ApiCallManager.enqueue("get_my_academies", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (errorResponse != null) {
                    Logger.d("err $errorResponse")
                    Utils.hideProgress(dialog)
                    // Only this fetch passes the server message on to the empty view; the others
                    // pass an empty string.
                    emptyViewVisibility(true, errorResponse.message)
                    return
                }
                val data = baseResponse!!.data as JsonArray
                Logger.d("getAllCoaches $data")
                try {
                    academyArrayList.clear()
                    val jsonArray = JSONArray(data.toString())
                    for (i in 0..jsonArray.length() - 1) {
                        val jsonObject = jsonArray.getJSONObject(i)
                        val coachModel = BookCoachModel(jsonObject)
                        academyArrayList.add(coachModel)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                if (academyArrayList.size > 0) {
                    academyAdapter = BookCoachAdapter(
                        this@MyAcademiesActivityKt,
                        R.layout.raw_book_coaching,
                        academyArrayList
                    )
                    academyAdapter?.isMyAcademy = true
                    binding.rvCoaches.adapter = academyAdapter
                    emptyViewVisibility(false, "")
                } else {
                    emptyViewVisibility(true, "")
                }
                Utils.hideProgress(dialog)
            }
        })
    }

    /**
     * Loads the user's shops; each element is read as a JSONObject, turned to text and mapped by
     * Gson into a CricketShopsModel.
     */
    fun getMyShops() {
        val call = NorviRex.apiClient.getMyShops(
            Utils.udid(this@MyAcademiesActivityKt),
            NorviRex.getApp().accessToken
        )
        dialog = Utils.showProgress(this@MyAcademiesActivityKt, true)
        ApiCallManager.enqueue("get_my_shops", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (errorResponse != null) {
                    Logger.d("err $errorResponse")
                    Utils.hideProgress(dialog)
                    emptyViewVisibility(true, "")
                    return
                }
                val data = baseResponse!!.data as JsonArray
                Logger.d("get_my_shops $data")
                try {
                    shopsArrayList.clear()
                    val jsonArray = JSONArray(data.toString())
                    val gson = Gson()
                    for (i in 0..jsonArray.length() - 1) {
                        val shopModel =
                            gson.fromJson(
                                jsonArray.getJSONObject(i).toString(),
                                CricketShopsModel::class.java
                            )
                        shopsArrayList.add(shopModel)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                if (shopsArrayList.size > 0) {
                    shopAdapter = CricketShopAdapter(
                        this@MyAcademiesActivityKt,
                        R.layout.raw_cricket_shops,
                        shopsArrayList
                    )
                    // The shop adapter sets its owner flag through a setter call rather than a
                    // Kotlin property like the other adapters.
                    shopAdapter?.setMyShop(true)
                    binding.rvCoaches.adapter = shopAdapter
                    emptyViewVisibility(false, "")
                } else {
                    emptyViewVisibility(true, "")
                }
                Utils.hideProgress(dialog)
            }
        })
    }

    /**
     * Called by OtherServiceProviderAdapter through ImpressionListener; no impression is recorded
     * here.
     */
    override fun onItemView(item: Any) {
    }

    /**
     * No request codes are handled; results go straight to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Shows the shared alert with delete and cancel labels; only a click on the view with id
     * btnAction deletes, any other view id does nothing here.
     */
    fun deleteAcademyConfirmation(coach: BookCoachModel, position: Int) {
        Utils.showAlertNew(this@MyAcademiesActivityKt, getString(R.string.mnu_title_delete), getString(R.string.alert_msg_confirmed_delete_academy), "", true,1, getString(R.string.btn_delete), getString(R.string.btn_cancel), { view ->
            if (view.id == R.id.btnAction) {
                // The academy's centerId is passed with the row position captured when the icon
                // was tapped; that position is used later to remove the row.
                deleteCoach(coach.centerId, position)
            }
        }, false)

    }

    /**
     * Same confirmation pattern for a live stream provider; confirming deletes by
     * liveStreamProviderId.
     */
    fun deleteLiveStreamConfirmation(streamProviderModel : StreamProviderModel, position: Int) {
        Utils.showAlertNew(this@MyAcademiesActivityKt, getString(R.string.mnu_title_delete), getString(R.string.alert_msg_confirmed_delete_stream_provider), "", true,1, getString(R.string.btn_delete), getString(R.string.btn_cancel), { view ->
            if (view.id == R.id.btnAction) {
                deleteStreamProvider(streamProviderModel.liveStreamProviderId, position)
            }
        }, false)
    }

    /**
     * The id is sent as text; a null Int? becomes the text "null" through toString. A failed call
     * shows the server message in a bottom bar and leaves the list unchanged.
     */
    fun deleteOtherServiceProvider(serviceProviderId: Int?, position: Int) {
        val call =  NorviRex.apiClient.removeOtherServiceProvider(Utils.udid(this),NorviRex.getApp().accessToken,serviceProviderId.toString())
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("removeOtherServiceProvider", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (errorResponse != null) {
                    Logger.d("err $errorResponse")
                    showBottomErrorBar(this@MyAcademiesActivityKt, errorResponse.message)
                    Utils.hideProgress(dialog)
                    return
                }

                // The row is removed only if an adapter exists and the position is in range; with
                // three rows, position 2 removes the last row and leaves two, while position 3 is
                // skipped.
                if (otherServiceProviderAdapter != null && otherServiceProviderArrayList.size > position) {
                    otherServiceProviderArrayList.removeAt(position)
                    otherServiceProviderAdapter?.notifyDataSetChanged()
                }

                // When the last row has gone, the empty state for the current type replaces the
                // list.
                if (otherServiceProviderArrayList.size == 0)
                    emptyViewVisibility(true, "")
                Utils.hideProgress(dialog)
            }
        })
    }

    /**
     * Removes a live stream provider on the server and then the row at position from
     * streamProviderArrayList, following the same steps as deleteOtherServiceProvider.
     */
    fun deleteStreamProvider(liveStreamProviderId: Int?, position: Int) {
        val call =  NorviRex.apiClient.removeLiveStreamProvider(Utils.udid(this),NorviRex.getApp().accessToken,liveStreamProviderId.toString())
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("deleteTeamFromTournament", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (errorResponse != null) {
                    Logger.d("err $errorResponse")
                    showBottomErrorBar(this@MyAcademiesActivityKt, errorResponse.message)
                    Utils.hideProgress(dialog)
                    return
                }

                // The bounds check stops removeAt from throwing if the list was reloaded with
                // fewer rows before the response came back.
                if (streamProviderAdapter != null && streamProviderArrayList.size > position) {
                    streamProviderArrayList.removeAt(position)
                    streamProviderAdapter?.notifyDataSetChanged()
                }

                if (streamProviderArrayList.size == 0)
                    emptyViewVisibility(true, "")
                Utils.hideProgress(dialog)
            }
        })
    }

    /**
     * Confirming deletes the provider by its serviceProviderId, passing along the row position
     * captured at tap time.
     */
    fun deleteOtherConfirmation(otherServiceProviderModel : OtherServiceProviderModel, position: Int) {
        Utils.showAlertNew(this@MyAcademiesActivityKt, getString(R.string.mnu_title_delete), getString(R.string.alert_msg_confirmed_delete_other_provider), "", true,1, getString(R.string.btn_delete), getString(R.string.btn_cancel), { view ->
            if (view.id == R.id.btnAction) {
                deleteOtherServiceProvider(otherServiceProviderModel.serviceProviderId, position)
            }
        }, false)

    }

    /**
     * Deletes an academy through removeAcademy using its centerId, then removes that row from
     * academyArrayList and refreshes the academy adapter.
     */
    fun deleteCoach(coachId: Int?, position: Int) {
        val call =  NorviRex.apiClient.removeAcademy(Utils.udid(this@MyAcademiesActivityKt),NorviRex.getApp().accessToken,coachId.toString())
        dialog = Utils.showProgress(this@MyAcademiesActivityKt, true)
        ApiCallManager.enqueue("deleteTeamFromTournament", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (errorResponse != null) {
                    Logger.d("err $errorResponse")
                    showBottomErrorBar(this@MyAcademiesActivityKt, errorResponse.message)
                    Utils.hideProgress(dialog)
                    return
                }

                // The whole adapter is refreshed with notifyDataSetChanged after removeAt, so
                // later positions line up with the shortened list.
                if (academyAdapter != null && academyArrayList.size > position) {
                    academyArrayList.removeAt(position)
                    academyAdapter?.notifyDataSetChanged()
                }

                if (academyArrayList.size == 0)
                    emptyViewVisibility(true, "")
                Utils.hideProgress(dialog)
            }
        })
    }

    /**
     * Confirming deletes the ground by its groundId together with the tapped row position.
     */
    fun deleteGroundConfirmation(coach: BookGroundModel, position: Int) {
        Utils.showAlertNew(this@MyAcademiesActivityKt, getString(R.string.mnu_title_delete), getString(R.string.alert_msg_confirmed_delete_ground), "", true,1, getString(R.string.btn_delete), getString(R.string.btn_cancel), { view ->
            if (view.id == R.id.btnAction) {
                deleteGround(coach.groundId, position)
            }
        }, false)
    }

    /**
     * Deletes a ground through removeGround; on success the row leaves groundsArrayList, and an
     * emptied list brings up the ground empty state.
     */
    fun deleteGround(groundId: Int?, position: Int) {
        val call =  NorviRex.apiClient.removeGround(Utils.udid(this@MyAcademiesActivityKt),NorviRex.getApp().accessToken,groundId.toString())
        dialog = Utils.showProgress(this@MyAcademiesActivityKt, true)
        ApiCallManager.enqueue("deleteTeamFromTournament", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (errorResponse != null) {
                    Logger.d("err $errorResponse")
                    showBottomErrorBar(this@MyAcademiesActivityKt, errorResponse.message)
                    Utils.hideProgress(dialog)
                    return
                }

                if (groundAdapter != null && groundsArrayList.size > position) {
                    groundsArrayList.removeAt(position)
                    groundAdapter?.notifyDataSetChanged()
                }

                if (groundsArrayList.size == 0)
                    emptyViewVisibility(true, "")
                Utils.hideProgress(dialog)
            }
        })
    }

    /**
     * Confirming deletes the shop by its shopId together with the tapped row position.
     */
    fun deleteShopConfirmation(coach: CricketShopsModel, position: Int) {
        Utils.showAlertNew(this@MyAcademiesActivityKt, getString(R.string.mnu_title_delete), getString(R.string.alert_msg_confirmed_delete_shop), "", true,1, getString(R.string.btn_delete), getString(R.string.btn_cancel), { view ->
            if (view.id == R.id.btnAction) {
                deleteShop(coach.shopId, position)
            }
        }, false)
    }

    /**
     * Deletes a shop through removeShop; on failure the server message appears in a bottom bar and
     * the list stays unchanged.
     */
    fun deleteShop(shopId: Int?, position: Int) {
        val call =  NorviRex.apiClient.removeShop(Utils.udid(this@MyAcademiesActivityKt),NorviRex.getApp().accessToken,shopId.toString())
        dialog = Utils.showProgress(this@MyAcademiesActivityKt, true)
        ApiCallManager.enqueue("deleteTeamFromTournament", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (errorResponse != null) {
                    Logger.d("err $errorResponse")
                    showBottomErrorBar(this@MyAcademiesActivityKt, errorResponse.message)
                    Utils.hideProgress(dialog)
                    return
                }

                // Removal needs both a shop adapter and an in-range position; otherwise only the
                // empty check and hiding the progress dialog run.
                if (shopAdapter != null && shopsArrayList.size > position) {
                    shopsArrayList.removeAt(position)
                    shopAdapter?.notifyDataSetChanged()
                }

                if (shopsArrayList.size == 0)
                    emptyViewVisibility(true, "")
                Utils.hideProgress(dialog)
            }
        })
    }
}
