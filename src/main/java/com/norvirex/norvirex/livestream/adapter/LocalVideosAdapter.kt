package com.norvirex.norvirex.livestream.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import java.io.File

/**
 * The videos of a match recorded on the phone, one row a file (its path): its name, and share and
 * delete, which the screen handles as child clicks.
 */
class LocalVideosAdapter(context: Context, videos: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.raw_local_video, videos) {

    override fun convert(helper: BaseViewHolder, path: String) {
        helper.setText(R.id.tvVideoName, File(path).name)
        helper.addOnClickListener(R.id.btnShare)
        helper.addOnClickListener(R.id.btnDelete)
    }
}
