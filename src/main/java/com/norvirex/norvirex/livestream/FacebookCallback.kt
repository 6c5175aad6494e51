package com.norvirex.norvirex.livestream

import com.norvirex.norvirex.livestream.models.FacebookPage

/**
 * Hears where a Facebook stream goes: which 0 is the user's own profile, a higher index the
 * managed page chosen (facebookPage).
 */
interface FacebookCallback {
    fun setFacebookPageDetail(which: Int, facebookPage: FacebookPage?)
}
