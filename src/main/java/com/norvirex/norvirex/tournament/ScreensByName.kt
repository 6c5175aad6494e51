@file:JvmName("ScreensByName")

package com.norvirex.norvirex.tournament

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.norvirex.norvirex.newsfeed.HomeScreens

// Screens and pages of other parts that the tournament, association and club screens host or call,
// reached by their names (as Utils.screenIntent opens screens).

private const val APP_PACKAGE = "com.norvirex.norvirex."

/** Whether [host] is the app's screen or page named [screen] (relative to the app package). */
fun isScreen(host: Any?, screen: String): Boolean = host != null && host.javaClass.name == APP_PACKAGE + screen

/** Calls the public method of that name and argument count on [host]. */
fun callScreen(host: Any, method: String, vararg args: Any?): Any? = HomeScreens.call(host, method, *args)

fun screenField(host: Any, field: String): Any? = host.javaClass.getField(field).get(host)

/** A new page of another part, made by the activity's fragment factory. */
fun pageByName(activity: FragmentActivity, screen: String): Fragment = HomeScreens.create(activity, APP_PACKAGE + screen)
