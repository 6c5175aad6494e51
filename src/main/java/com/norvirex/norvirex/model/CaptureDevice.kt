/*
 * Describes one capture device as Gson reads it from JSON and as it is passed between Android
 * components in a Parcel. Every constructor parameter has a default, so Kotlin emits a no-arg
 * constructor, and a reply missing a key leaves that property null, or false for isActive.
 */
package com.norvirex.norvirex.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property, config included, so CameraConfig must be a type
 * Parcelize can write.
 */
@Parcelize
data class CaptureDevice(
        @SerializedName("capture_device_mapping_id")
        @Expose
        var captureDeviceMappingId: Int? = null,

        @SerializedName("device_id")
        @Expose
        var productDeviceId: String? = null,

        @SerializedName("device_name")
        @Expose
        var deviceName: String? = null,

        @SerializedName("capture_device_id")
        @Expose
        var captureDeviceId: String? = null,

        @SerializedName("ground_name")
        @Expose
        var groundName: String? = null,

        @SerializedName("ground_id")
        @Expose
        var groundId: String? = null,

        @SerializedName("zoom_level")
        @Expose
        var zoomLevel: Int? = null,

        @SerializedName("owner_name")
        @Expose
        var ownerName: String? = null,

        @SerializedName("owner_id")
        @Expose
        var ownerId: String? = null,

        @SerializedName("is_active")
        @Expose
        var isActive: Boolean = false,

        @SerializedName("configurations")
        @Expose
        var config: CameraConfig? = null

) : Parcelable
