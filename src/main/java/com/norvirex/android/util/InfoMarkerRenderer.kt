/*
 * Renders the single, unclustered pins of a ClusterManager. DefaultClusterRenderer keeps its own
 * cluster drawing, and this subclass only fills in each pin's MarkerOptions before its marker is
 * made.
 */
package com.norvirex.android.util

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

/**
 * Draws each map pin of a cluster manager with the given icon and the item's title.
 */
class InfoMarkerRenderer<T : ClusterItem>(
    context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<T>?,
    private val iconRes: Int
) : DefaultClusterRenderer<T>(context, map, clusterManager) {

    override fun onBeforeClusterItemRendered(item: T, markerOptions: MarkerOptions) {
        // fromResource is called for each item, so every pin shows the same resource icon, and the
        // item's title becomes the marker's title.
        markerOptions.icon(BitmapDescriptorFactory.fromResource(iconRes)).title(item.title)
    }
}
