package com.norvirex.android.view;

/**
 * Blob downloads in a web page: a blob URL exists only inside the page, so the page is given a
 * script that reads the blob as base64 data and hands it to the app's "Android" JavaScript bridge
 * (getBase64FromBlobData).
 */
public class JavaScriptInterface {

    public static String getBase64StringFromBlobUrl(String blobUrl) {
        if (blobUrl == null || !blobUrl.startsWith("blob")) {
            return "javascript: console.log('It is not a Blob URL');";
        }
        return "javascript: var xhr = new XMLHttpRequest();"
                + "xhr.open('GET', '" + blobUrl + "', true);"
                + "xhr.responseType = 'blob';"
                + "xhr.onload = function(e) {"
                + "  if (this.status == 200) {"
                + "    var reader = new FileReader();"
                + "    reader.readAsDataURL(this.response);"
                + "    reader.onloadend = function() { Android.getBase64FromBlobData(reader.result); }"
                + "  }"
                + "};"
                + "xhr.send();";
    }
}
