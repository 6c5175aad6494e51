package com.norvirex.norvirex.newsfeed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.orhanobut.logger.Logger;

import java.lang.reflect.Method;

/**
 * Pages and dialogs of other parts of the app that the home screen shows — the tab pages My
 * Cricket, the ecosystem (bookings), looking-for and market, the Pro Club page of the home tab,
 * and the dialog it opens at start (official badges). The home screen
 * makes and calls them by class name, so it runs while any of them is not in the app: a tab whose
 * page is missing is left out of the bottom menu, and a missing dialog is not shown.
 */
public final class HomeScreens {

    private static final String APP = "com.norvirex.norvirex.";
    public static final String MY_CRICKET = APP + "MyCricketFragmentHome";
    public static final String ECOSYSTEM = APP + "booking.BookingFragmentHome";
    public static final String LOOKING = APP + "lookingfor.LookingForFragmentKt";
    public static final String MARKET = APP + "marketplace.MarketPlaceFragmentKt";
    public static final String OFFICIAL_BADGES = APP + "booking.OfficialBadgesDetailsDialogFragment";

    private HomeScreens() {
    }

    /** The page class of a bottom-menu tab type, or null for the tabs the home screen holds itself. */
    @Nullable
    static String pageOf(String tabType) {
        if ("MY_CRICKET".equalsIgnoreCase(tabType)) return MY_CRICKET;
        if ("ECOSYSTEM".equalsIgnoreCase(tabType)) return ECOSYSTEM;
        if ("LOOKING".equalsIgnoreCase(tabType)) return LOOKING;
        if ("MARKET".equalsIgnoreCase(tabType)) return MARKET;
        return null;
    }

    /** Whether the tab can be shown: its page is the home screen's own, or is in the app. */
    public static boolean isAvailable(Context context, String tabType) {
        String page = pageOf(tabType);
        if (page == null) return true;
        try {
            Class.forName(page, false, context.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** A new page of that class (its no-argument constructor), as the fragment manager would make it. */
    public static Fragment create(FragmentActivity activity, String pageClass) {
        return activity.getSupportFragmentManager().getFragmentFactory().instantiate(activity.getClassLoader(), pageClass);
    }

    /** The companion object (static factory) of a Kotlin class, or null when the class is not in the app. */
    @Nullable
    public static Object companion(String className) {
        try {
            return Class.forName(className).getField("Companion").get(null);
        } catch (ReflectiveOperationException e) {
            Logger.d("not in the app: " + className);
            return null;
        }
    }

    /**
     * Calls a public method of a page by name with these arguments (setCurrentPosition(2),
     * setData(filter), initData("HOME_BOTTOM"), ...). A null page, or one without that method, is
     * skipped; the result, if any, is returned.
     */
    @Nullable
    public static Object call(@Nullable Object page, String method, Object... args) {
        if (page == null) return null;
        for (Method m : page.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterTypes().length == args.length) {
                try {
                    return m.invoke(page, args);
                } catch (ReflectiveOperationException | IllegalArgumentException e) {
                    Logger.d("home tab " + page.getClass().getSimpleName() + "." + method + ": " + e);
                    return null;
                }
            }
        }
        Logger.d("home tab " + page.getClass().getSimpleName() + " has no " + method);
        return null;
    }
}
