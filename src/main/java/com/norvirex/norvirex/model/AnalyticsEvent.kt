/*
 * Represents one analytics event setting: its name, Int flags for three tracking services, an
 * active flag, and created and modified dates. It is filled either by Gson from the annotated keys
 * or from a database row through the Cursor constructor. getContentValue turns it back into
 * ContentValues keyed by the same NorviRexContract.AnalyticsEvent columns, so a row that is read
 * and rewritten keeps the same column set. The flags are private and are reached through is/set
 * accessor pairs.
 */
package com.norvirex.norvirex.model

import android.content.ContentValues
import android.database.Cursor
import com.norvirex.norvirex.database.NorviRexContract
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AnalyticsEvent
{
    @Expose
    @SerializedName("event")
    var eventName: String? = ""

    @Expose
    @SerializedName("is_tracking_in_firebase")
    private var isTrackingInFirebase: Int? = 0

    @Expose
    @SerializedName("is_tracking_in_snapyr")
    private var isTrackingInSnapyr: Int? = 0

    @Expose
    @SerializedName("is_tracking_in_smart_look")
    private var isTrackingInSmartLook: Int? = 0

    @Expose
    @SerializedName("is_active")
    private var isActive: Int? = 0

    // These two dates have no @Expose or @SerializedName, so a Gson instance that honours @Expose
    // leaves them out of JSON. They are set from the Cursor and written back by getContentValue.
    var createdDate: String? = ""
    var modifiedDate: String? = ""

    // Looks up each column by name rather than by position, so the cursor must already sit on a
    // row whose projection includes all seven columns.
    constructor(cursor: Cursor){
        eventName = cursor.getString(cursor.getColumnIndex(NorviRexContract.AnalyticsEvent.C_EVENT_NAME))
        isTrackingInFirebase = cursor.getInt(cursor.getColumnIndex(NorviRexContract.AnalyticsEvent.C_IS_TRACKING_IN_FIREBASE))
        isTrackingInSnapyr = cursor.getInt(cursor.getColumnIndex(NorviRexContract.AnalyticsEvent.C_IS_TRACKING_IN_SNAPYR))
        isTrackingInSmartLook = cursor.getInt(cursor.getColumnIndex(NorviRexContract.AnalyticsEvent.C_IS_TRACKING_IN_SMART_LOOK))
        createdDate = cursor.getString(cursor.getColumnIndex(NorviRexContract.AnalyticsEvent.C_CREATEDDATE))
        modifiedDate = cursor.getString(cursor.getColumnIndex(NorviRexContract.AnalyticsEvent.C_MODIFIEDDATE))
        isActive = cursor.getInt(cursor.getColumnIndex(NorviRexContract.AnalyticsEvent.C_ISACTIVE))
    }

    // Puts all seven columns, null values included, so an update that uses these values sets every
    // column, not just the changed ones.
    fun getContentValue(): ContentValues {

        val values = ContentValues()

        values.put(NorviRexContract.AnalyticsEvent.C_EVENT_NAME, eventName)
        values.put(NorviRexContract.AnalyticsEvent.C_IS_TRACKING_IN_FIREBASE, isTrackingInFirebase)
        values.put(NorviRexContract.AnalyticsEvent.C_IS_TRACKING_IN_SNAPYR, isTrackingInSnapyr)
        values.put(NorviRexContract.AnalyticsEvent.C_IS_TRACKING_IN_SMART_LOOK, isTrackingInSmartLook)
        values.put(NorviRexContract.AnalyticsEvent.C_CREATEDDATE, createdDate)
        values.put(NorviRexContract.AnalyticsEvent.C_MODIFIEDDATE, modifiedDate)
        values.put(NorviRexContract.AnalyticsEvent.C_ISACTIVE, isActive)

        return values
    }

    // The accessors return and accept the raw nullable Int as stored, with no conversion to
    // Boolean.
    fun isActive(): Int? {
        return isActive
    }

    fun isTrackingInFirebase(): Int? {
        return isTrackingInFirebase
    }

    fun isTrackingInSmartLook(): Int? {
        return isTrackingInSmartLook
    }

    fun isTrackingInSnapyr(): Int? {
        return isTrackingInSnapyr
    }

    fun setActive(active: Int?) {
        isActive = active
    }

    fun setTrackingInFirebase(trackingInFirebase: Int?) {
        isTrackingInFirebase = trackingInFirebase
    }

    fun setTrackingInSmartLook(trackingInSmartLook: Int?) {
        isTrackingInSmartLook = trackingInSmartLook
    }

    fun setTrackingInSnapyr(trackingInSnapyr: Int?) {
        isTrackingInSnapyr = trackingInSnapyr
    }
}
