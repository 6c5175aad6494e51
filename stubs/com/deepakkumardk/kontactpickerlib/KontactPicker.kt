// Stand-in for KontactPicker (not served): a small working replacement with only the members
// this app calls, written from the app's own calls.
package com.deepakkumardk.kontactpickerlib

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import com.deepakkumardk.kontactpickerlib.model.MyContacts

object KontactPicker {
    /**
     * Reads every phone number of the device's contacts off the main thread (one entry per
     * number, by name), then hands the list to onCompletion on the main thread. Without the
     * contacts permission or provider the list is empty.
     */
    fun getAllKontactsWithUri(context: Context, onCompletion: (List<MyContacts>) -> Unit) {
        val appContext = context.applicationContext
        val main = Handler(Looper.getMainLooper())
        Thread {
            val contacts = ArrayList<MyContacts>()
            try {
                appContext.contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    arrayOf(
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER
                    ),
                    null, null,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
                )?.use { c ->
                    while (c.moveToNext()) {
                        contacts.add(MyContacts(c.getString(0), c.getString(1), c.getString(2)))
                    }
                }
            } catch (e: SecurityException) {
                contacts.clear()
            }
            main.post { onCompletion(contacts) }
        }.start()
    }
}
