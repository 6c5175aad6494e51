/*
 * Loads the signed-in seller's profile, then a short preview of their posts, and sends every
 * editing path through one request code. getSellerProfile must finish before getMyPosts, because
 * the posts request and the full post list both use the sellerId it stores. Post detail, the
 * category chooser and the full post list all return under REQUEST_POSTS. An OK result there
 * reloads the preview and sets isUpdated, which onBackPressed turns into this screen's own
 * RESULT_OK.
 */
package com.norvirex.norvirex.marketplace

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.norvirex.android.util.Utils
import com.norvirex.android.util.checkMarketCountryEnable
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivitySellerProfileForBuyerBinding
import com.norvirex.norvirex.marketplace.adapter.PostAdapter
import com.norvirex.norvirex.marketplace.model.Post

/**
 * The signed-in user as a seller (the market's "You"): name, photo, city and since when they sell,
 * their latest ads (all of them, to edit, copy or delete, through "View all"), a way to start
 * selling when there is none, and their saved ads from the menu. The result is RESULT_OK when an ad
 * was changed, so the feed reloads.
 */
class SellerProfileActivityKt : MultiLingualBaseActivity() {

    private lateinit var binding: ActivitySellerProfileForBuyerBinding
    /**
     * Zero until the profile arrives, then set from "seller_id" and sent with the posts request
     * and with the full-list launch.
     */
    private var sellerId = 0
    /**
     * Stays true once any child screen has reported a change, so the caller learns of it even
     * after several edits.
     */
    private var isUpdated = false
    /**
     * Shared by every screen launched from here, so onActivityResult treats them all alike.
     */
    private val REQUEST_POSTS = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySellerProfileForBuyerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.market_your_ads)
        binding.rvMyPost.layoutManager = LinearLayoutManager(this)
        binding.rvMyPost.isNestedScrollingEnabled = false
        binding.rvMyPost.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Rows are Posts because getMyPosts builds the adapter from a list of Post, so the
                // cast holds for this list.
                val post = adapter.data[position] as Post
                startActivityForResult(Intent(this@SellerProfileActivityKt, MarketPlacePostDetailActivity::class.java)
                    .putExtra("market_place_id", post.getMarketPlaceId()), REQUEST_POSTS)
                Utils.activityChangeAnimationSlide(this@SellerProfileActivityKt, true)
            }
        })
        binding.tvMyPostSeeAll.setOnClickListener { openPostList("SELLER") }
        binding.btnStartSelling.setOnClickListener {
            // Opening the category chooser is handed to checkMarketCountryEnable as a callback,
            // together with true, rather than started directly.
            checkMarketCountryEnable({
                startActivityForResult(Intent(this, ActivityChooseCategoryKt::class.java), REQUEST_POSTS)
                Utils.activityChangeAnimationSlide(this, true)
            }, true)
        }
        getSellerProfile()
    }

    private fun getSellerProfile() {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getMarketPlaceSellerProfile", NorviRex.apiClient.getMarketPlaceSellerProfile(Utils.udid(this),
            NorviRex.getApp().accessToken), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                // Both callbacks stop if the screen is closing, so no views are touched after
                // finish.
                if (isFinishing) return
                if (err != null) {
                    showBottomErrorBar(err.message)
                    return
                }
                // A response without a JSON object ends here, which leaves the profile views as
                // laid out and loads no posts.
                val seller = response?.jsonObject ?: return
                // org.json's opt methods give 0 or an empty string for a missing key, so absent
                // flags hide their badges and empty texts hide their rows.
                sellerId = seller.optInt("seller_id")
                binding.tvName.text = seller.optString("name")
                Utils.setImageFromUrl(this@SellerProfileActivityKt, seller.optString("profile_photo"), binding.imgPlayer, true, true, -1,
                    false, null, "m", "user_profile/")
                binding.ivProTag.visibility = if (seller.optInt("is_player_pro") == 1) View.VISIBLE else View.GONE
                binding.imgPremiumIcon.visibility = if (seller.optInt("is_premium_seller") == 1) View.VISIBLE else View.GONE
                binding.tvAssociationTag.text = seller.optString("association_tag")
                binding.tvAssociationTag.visibility = if (seller.optString("association_tag").isEmpty()) View.GONE else View.VISIBLE
                binding.tvLocation.text = seller.optString("city_name")
                binding.layoutLocation.visibility = if (seller.optString("city_name").isEmpty()) View.GONE else View.VISIBLE
                binding.tvSinceDate.text = getString(R.string.market_active_since, seller.optString("active_since"))
                binding.layoutActiveSince.visibility = if (seller.optString("active_since").isEmpty()) View.GONE else View.VISIBLE
                // Posts load only now, once sellerId holds the profile's value.
                getMyPosts()
            }
        })
    }

    /** The latest few of the seller's ads; "View all" lists every one. */
    private fun getMyPosts() {
        ApiCallManager.enqueue("getMyAllPost", NorviRex.apiClient.getMyAllPost(Utils.udid(this), NorviRex.getApp().accessToken,
            sellerId, null, null, PREVIEW_SIZE), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (isFinishing) return
                if (err != null) {
                    showBottomErrorBar(err.message)
                    return
                }
                val array = response?.jsonArray
                val posts = ArrayList<Post>()
                // A missing array gives zero rounds and so an empty list. Each element is
                // re-serialised and parsed by Gson into a Post.
                for (i in 0 until (array?.length() ?: 0)) {
                    posts.add(Gson().fromJson(array!!.getJSONObject(i).toString(), Post::class.java))
                }
                // An empty result hides the post section and shows the no-post layout in its
                // place, so exactly one of the two is visible.
                binding.rltMyPost.visibility = if (posts.isEmpty()) View.GONE else View.VISIBLE
                binding.lnrNoPost.visibility = if (posts.isEmpty()) View.VISIBLE else View.GONE
                // A new adapter is set on each load. "SELLER" turns on the draft, inactive and
                // unavailable labels, and false hides each row's menu.
                binding.rvMyPost.adapter = PostAdapter(R.layout.raw_post, posts, "SELLER", false)
            }
        })
    }

    private fun openPostList(listType: String) {
        val intent = Intent(this, ActivityPostListKt::class.java)
        intent.putExtra("extra_list_type", listType)
        intent.putExtra("seller_id", sellerId)
        startActivityForResult(intent, REQUEST_POSTS)
        Utils.activityChangeAnimationSlide(this, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any OK result under the shared code counts as a change, whichever screen sent it.
        if (requestCode == REQUEST_POSTS && resultCode == RESULT_OK) {
            isUpdated = true
            getMyPosts()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_seller_profile, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_saved_posts -> openPostList("SAVED_POST")
            // Up goes through onBackPressed, so it also reports isUpdated.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Instead of the default back handling, this sets RESULT_OK only after a change and then ends
     * through Utils.finishActivitySlide.
     */
    override fun onBackPressed() {
        if (isUpdated) setResult(RESULT_OK)
        Utils.finishActivitySlide(this)
    }

    companion object {
        private const val PREVIEW_SIZE = 3
    }
}
