// Stand-in for PictureSelector v2 (LuckSiege; not served): a small working replacement with only
// the members this app calls, written from the app's own calls.
package com.luck.picture.lib.entity

/** The picked media item is the app's own com.imagehelper.LocalMedia, under this name too. */
typealias LocalMedia = com.imagehelper.LocalMedia
