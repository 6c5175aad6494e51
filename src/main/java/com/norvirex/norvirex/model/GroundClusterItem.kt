package com.norvirex.norvirex.model

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

/**
 * A ground's pin on the ground search map. itemPosition is the ground's row in the list, so a tap
 * on the pin opens the same ground.
 */
class GroundClusterItem(
    latitude: Double,
    longitude: Double,
    private val title: String?,
    private val snippet: String?,
    val itemPosition: Int,
    val ground: Ground?
) : ClusterItem {
    private val position = LatLng(latitude, longitude)

    override fun getPosition(): LatLng = position

    override fun getTitle(): String? = title

    override fun getSnippet(): String? = snippet

    override fun getZIndex(): Float? = null
}
