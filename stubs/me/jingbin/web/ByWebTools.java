// Stand-in for ByWebView (not served): a small working replacement with only the members this
// app calls, written from the app's own calls.
package me.jingbin.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public final class ByWebTools {
    private ByWebTools() {
    }

    /** Opens a non-web link (tel:, mailto:, intent:, app schemes) in the app that handles it. */
    public static boolean handleThirdApp(Activity activity, String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            Intent intent = url.startsWith("intent:") ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException | java.net.URISyntaxException e) {
            return true;
        }
        return true;
    }
}
