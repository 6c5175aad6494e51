/*
 * Shows one Pro Club post as a single-row list. onCreate shows the copy passed in the intent at
 * once, then fetches the current post by id and redraws from it. A failed fetch shows the server's
 * message only when there was nothing to show. Back, from the key or the up arrow, returns the
 * position and the latest model to the caller. onStop cancels the request by its tag, and
 * onRestart sends it again if it had not answered.
 */
package com.norvirex.norvirex.proclub

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.norvirex.android.util.ProClubAdapterItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.proclub.adapter.ProClubAdapterKt
import com.norvirex.norvirex.proclub.model.ProClubPostModel

/**
 * One Pro Club post, as the server has it now (its counts, reactions and last comment). Going back
 * hands the post and its row position to the feed, which redraws that row.
 */
class ActivityProClubPostDetailsKt : BaseActivity() {

    /**
     * From the intent; when null, the id of the passed model is used.
     */
    private var postId: String? = null
    /**
     * Echoed back unchanged in the result so the caller knows which row to redraw.
     */
    private var position = 0
    /**
     * The passed copy at first, replaced by the fetched one; it is what showPost draws and what
     * goes back in the result.
     */
    var proClubPostModel: ProClubPostModel? = null
    private var adapter: ProClubAdapterKt? = null
    /**
     * Set in onCreate before any request is sent, so the callback and onRestart always find them.
     */
    private lateinit var rvPost: RecyclerView
    private lateinit var tvEmpty: TextView
    private lateinit var progressBar: ProgressBar

    companion object {
        fun getStartIntent(
            context: Context,
            postId: String?,
            proClubPostModel: ProClubPostModel?,
            position: Int,
            isScrollComment: Boolean
        ): Intent {
            val intent = Intent(context, ActivityProClubPostDetailsKt::class.java)
            intent.putExtra("pro_club_post_id", postId)
            // The model goes as an extra, so it must be Parcelable or Serializable for this
            // putExtra to apply.
            intent.putExtra("pro_club_post_data", proClubPostModel)
            intent.putExtra("position", position)
            intent.putExtra("is_scroll_comment", isScrollComment)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pro_club_post_details)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.pro_club)
        rvPost = findViewById(R.id.rvPost)
        tvEmpty = findViewById(R.id.tvEmpty)
        progressBar = findViewById(R.id.progressBar)
        rvPost.layoutManager = LinearLayoutManager(this)

        postId = intent.getStringExtra("pro_club_post_id")
        position = intent.getIntExtra("position", 0)
        // A missing extra gives null; an extra of another type would make this cast throw.
        proClubPostModel = intent.extras?.get("pro_club_post_data") as ProClubPostModel?
        showPost()
        // The request runs even when a copy is already shown, so counts and reactions are
        // refreshed.
        getPostDetails()
    }

    /**
     * Each call builds a new adapter over a one-row list, so a refresh replaces the row outright.
     * With no model there is nothing to draw.
     */
    private fun showPost() {
        val post = proClubPostModel ?: return
        val rows = arrayListOf(post)
        // The click callbacks are empty, so taps on the row do nothing on this screen.
        adapter = ProClubAdapterKt(R.layout.raw_pro_club_item, rows, object : ProClubAdapterItemClickListener() {
            override fun onSingleClickEvent(view: View?, position: Int) {
            }

            override fun onDoubleClickEvent(view: View?, position: Int) {
            }

            override fun onPostView(position: Int, proClubPostModel: ProClubPostModel?) {
            }
        })
        adapter?.isShowDoubleTapIntro = false
        rvPost.adapter = adapter
    }

    private fun getPostDetails() {
        // No id from either source means no request, and the progress bar stays hidden.
        val id = postId ?: proClubPostModel?.id ?: return
        progressBar.visibility = View.VISIBLE
        val call = NorviRex.apiClient.getProClubFeedPostDetailsById(Utils.udid(this), NorviRex.getApp().accessToken, id)
        // The tag is the key onStop cancels by.
        ApiCallManager.enqueue("getProClubFeedPostDetailsById", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                // Skips work on views of an activity that is closing.
                if (isFinishing) return
                progressBar.visibility = View.GONE
                if (errorResponse != null) {
                    // A post that is gone (deleted by its writer) shows the server's message.
                    if (proClubPostModel == null) {
                        tvEmpty.text = errorResponse.message
                        tvEmpty.visibility = View.VISIBLE
                    }
                    return
                }
                // A success without an object keeps what is shown.
                val json = baseResponse?.jsonObject ?: return
                // The fetched post replaces the old model, so the result sent back carries the new
                // counts.
                proClubPostModel = Gson().fromJson(json.toString(), ProClubPostModel::class.java)
                tvEmpty.visibility = View.GONE
                showPost()
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Routed through onBackPressed so the up arrow also sets the result.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // The result is set before the activity finishes; the model can be null if none was passed
        // or fetched.
        val result = Intent()
        result.putExtra("position", position)
        result.putExtra("pro_club_post_data", proClubPostModel)
        setResult(Activity.RESULT_OK, result)
        super.onBackPressed()
    }

    override fun onStop() {
        // The tag matches the one used in getPostDetails.
        ApiCallManager.cancelCall("getProClubFeedPostDetailsById")
        super.onStop()
    }

    override fun onRestart() {
        super.onRestart()
        // A progress bar still showing means no answer arrived before onStop, so the request is
        // sent again.
        if (progressBar.visibility == View.VISIBLE) getPostDetails()
    }
}
