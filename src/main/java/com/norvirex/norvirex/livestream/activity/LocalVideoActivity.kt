/*
 * Lists the locally saved video files for one match and lets the user delete or share each one.
 * onCreate reads the match id, title and token from the launching intent, sets up the list, then
 * getAndSetLocalVideoData scans a folder under the app's external pictures directory. That scan
 * keeps the paths whose names hold the id and hands videoList to LocalVideosAdapter. Taps on a
 * row's delete or share button open a two-choice alert keyed by the clicked position, and a
 * permission result with REQUEST_CODE_ASK_PERMISSIONS reruns the scan.
 */
package com.norvirex.norvirex.livestream.activity

import android.content.DialogInterface
import android.os.Bundle
import android.os.Environment
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityVideoListingBinding
import com.norvirex.norvirex.livestream.adapter.LocalVideosAdapter
import com.orhanobut.logger.Logger
import java.io.File
import java.util.ArrayList

class LocalVideoActivity : AppCompatActivity() {

    lateinit var binding: ActivityVideoListingBinding
    private var matchId: Int = 0
    private var matchName: String? = null
    /**
     * Holds absolute file paths in scan order; click positions index straight into it, so its
     * order must match the rows the adapter shows.
     */
    val videoList = ArrayList<String>()
    private var adapter: LocalVideosAdapter? = null
    private var mediaStorageDir: File? = null
    private var accessToken: String? = null

    companion object {
        const val REQUEST_CODE_ASK_PERMISSIONS = 6
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoListingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without a "matchId" extra the id is 0, so only names holding the number 0 are listed.
        matchId = intent.getIntExtra("matchId", 0)
        // Both reads assert that extras exist, so launching with no extras at all throws here,
        // while a missing key only gives null.
        matchName = intent.extras!!.getString("title")
        accessToken = intent.extras!!.getString("accessToken")

        title = getString(R.string.local_video_title)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        initWidgetControl()

        getAndSetLocalVideoData()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initWidgetControl() {

        val layoutManager = LinearLayoutManager(this)
        // With both flags set, item 0 sits at the bottom and the last scanned path is drawn at the
        // top; adapter positions are unchanged.
        layoutManager.reverseLayout = true
        layoutManager.stackFromEnd = true
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addOnItemTouchListener(object :
            OnItemClickListener() {
            // Left empty, so tapping a row's body does nothing; only the child buttons below
            // react.
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {

            }

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)
                // Child clicks are routed by the id of the clicked view, and a view matching
                // neither button is ignored.
                if (view != null && view.id == R.id.btnDelete) {
                    Utils.showAlert(
                        this@LocalVideoActivity,
                        getString(R.string.delete_video),
                        getString(R.string.are_you_sure_delete_video_local),
                        getString(R.string.yes),
                        getString(R.string.no),
                        { dialog, i ->

                            when (i) {
                                DialogInterface.BUTTON_NEGATIVE -> {
                                    dialog.dismiss()
                                }

                                DialogInterface.BUTTON_POSITIVE -> {
                                    dialog.dismiss()
                                    // The file on disk goes first, then the list entry, then the
                                    // row notification; removing from the list before notifying
                                    // keeps positions aligned, so a later row, say position 3,
                                    // becomes position 2.
                                    val file = File(videoList[position])
                                    file.delete()
                                    videoList.removeAt(position)
                                    if (adapter != null) {
                                        adapter!!.notifyItemRemoved(position)
                                    }
                                }
                            }
                        },
                        true
                    )
                } else if (view != null && view.id == R.id.btnShare) {
                    Utils.showAlert(
                        this@LocalVideoActivity,
                        getString(R.string.upload_video),
                        getString(R.string.upload_video_msg),
                        getString(R.string.youtube),
                        getString(R.string.facebook),
                        { dialog, i ->

                            when (i) {
                                // The negative choice shares the file at this position through
                                // Facebook, and the positive choice below shares it through
                                // YouTube.
                                DialogInterface.BUTTON_NEGATIVE -> {
                                    dialog.dismiss()
                                    Utils.shareWithFileFacebook(this@LocalVideoActivity, videoList[position])
                                }

                                DialogInterface.BUTTON_POSITIVE -> {
                                    dialog.dismiss()
                                    Utils.shareWithFileYoutube(this@LocalVideoActivity, videoList[position])
                                }
                            }


                        },
                        true
                    )
                }
            }
        })

    }


    fun getAndSetLocalVideoData() {
        // Builds "<external pictures dir>/NorviRexVideo/".
        mediaStorageDir = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() + File.separator + "NorviRexVideo" + File.separator)
        // listFiles gives null when the path is not a readable directory, which the null check
        // below treats as no videos.
        val listFile = mediaStorageDir?.listFiles()
        // When the folder cannot be read, the scan is skipped and an empty list is still bound
        // below.
        if (mediaStorageDir?.canRead()!!){
            if (listFile != null) {
                Logger.d("Files Size: " + listFile.size)
                for (i in listFile.indices) {
                    // A file is kept when its name without extension holds the match id as a whole
                    // number, so matchId 4 keeps "4_a.mp4" but not "14_b.mp4" or "7_41.mp4".
                    if (listFile[i].nameWithoutExtension.split(Regex("\\D+")).contains(matchId.toString())){
                        videoList.add(listFile[i].absolutePath)
                    }
                    Logger.d("FILE NAME " + listFile[i].name)
                }
                Logger.d("videoList " + videoList.size)

            }
        }

        // Each call builds a fresh adapter over videoList and attaches it, replacing any previous
        // one.
        binding.recyclerView.visibility = View.VISIBLE
        adapter = LocalVideosAdapter(this, videoList)
        binding.recyclerView.adapter = adapter

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {

            // The scan reruns for this code whether or not the grant results allow access; only
            // their count is logged.
            REQUEST_CODE_ASK_PERMISSIONS -> {
                Logger.d("grand permissions " + grantResults.size)
                getAndSetLocalVideoData()
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

}
