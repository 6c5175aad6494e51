// Stand-in for KontactPicker (not served): a small working replacement with only the members
// this app calls, written from the app's own calls.
package com.deepakkumardk.kontactpickerlib.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A phone contact: its name, one number, and whether the user selected it. */
@Parcelize
class MyContacts(
    var contactId: String? = null,
    var contactName: String? = null,
    var contactNumber: String? = null,
    var isSelected: Boolean = false
) : Parcelable
