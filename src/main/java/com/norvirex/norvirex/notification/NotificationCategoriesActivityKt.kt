/*
 * Lists the notification categories the server returns for this device and access token, one row
 * each with name and description. onCreate sets up the list and its tap handling, then fetches.
 * The response handler builds a NotificationSettingsAdapter in category mode and attaches it. A
 * tap starts NotificationSettingsActivityKt with the tapped category's "categoryId" and
 * "categoryName" extras.
 */
package com.norvirex.norvirex.notification

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.JsonArray
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityNotificationBinding
import com.norvirex.norvirex.model.NotificationCategory
import org.json.JSONArray

/**
 * The categories of notifications the user can choose from (getNotificationsSettings); a tap
 * opens that category's preferences in NotificationSettingsActivityKt.
 */
class NotificationCategoriesActivityKt : BaseActivity() {

    private lateinit var binding: ActivityNotificationBinding
    private var categoriesAdapter: NotificationSettingsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.notifications_settings_title)
        // Pull-to-refresh is turned off; the list is loaded once, from onCreate.
        binding.swipeLayout.isEnabled = false
        binding.recycleNotification.layoutManager = LinearLayoutManager(this)
        binding.recycleNotification.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The category is read from the adapter's data at the tapped position, so rows
                // exist only after the response has set the adapter.
                val category = adapter.data[position] as NotificationCategory
                val intent = Intent(this@NotificationCategoriesActivityKt, NotificationSettingsActivityKt::class.java)
                intent.putExtra("categoryId", category.categoryId)
                intent.putExtra("categoryName", category.categoryName)
                startActivity(intent)
                Utils.activityChangeAnimationSlide(this@NotificationCategoriesActivityKt, true)
            }
        })
        getCategories()
    }

    private fun getCategories() {
        binding.progressBar.visibility = View.VISIBLE
        // The progress bar stays visible until the callback runs. On success a new adapter
        // replaces any earlier one, so each call shows a fresh list.
        ApiCallManager.enqueue("get-notifications-categories",
            NorviRex.apiClient.getNotificationsSettings(Utils.udid(this), NorviRex.getApp().accessToken),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    // Once the screen is finishing, the response is dropped without touching the
                    // views.
                    if (isFinishing) return
                    binding.progressBar.visibility = View.GONE
                    if (error != null) {
                        showBottomErrorBar(this@NotificationCategoriesActivityKt, error.message)
                        return
                    }
                    val categories = ArrayList<NotificationCategory>()
                    // Missing data, or data that is not a Gson array, gives an empty list. The
                    // array is re-serialised and parsed with org.json because NotificationCategory
                    // is built from a JSONObject.
                    val array = response?.data as? JsonArray ?: JsonArray()
                    val json = JSONArray(array.toString())
                    for (i in 0 until json.length()) {
                        categories.add(NotificationCategory(json.getJSONObject(i)))
                    }
                    // false selects category mode: titles and descriptions come from the category
                    // fields and the switch is gone.
                    categoriesAdapter = NotificationSettingsAdapter(categories, false)
                    binding.recycleNotification.adapter = categoriesAdapter
                }
            })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes the screen with a slide transition instead of the default
        // handling.
        if (item.itemId == android.R.id.home) {
            Utils.finishActivitySlide(this)
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
