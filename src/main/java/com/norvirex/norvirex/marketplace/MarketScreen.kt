package com.norvirex.norvirex.marketplace

import android.os.Bundle
import com.norvirex.norvirex.MultiLingualBaseActivity

/**
 * A marketplace screen the feed opens: it shows its title.
 */
open class MarketScreen(private val titleRes: Int) : MultiLingualBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(titleRes)
    }
}
