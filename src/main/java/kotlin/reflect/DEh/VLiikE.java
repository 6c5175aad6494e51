package kotlin.reflect.DEh;

/**
 * Shared string values. The fields are static but not final, so they are not compile-time
 * constants. Each use reads the field at run time, and assigning one changes the text for every
 * reader.
 */
public class VLiikE {

    public static String AUraN = "/start-match-faq";

    public static String AyIOmMNSSwvE = "eglCreatePbufferSurface failed";

    public static String BPBXFWs = "get(...)";

    public static String CFYqITiL = " Ov";

    public static String CWdkuvWzGrep = "originalImageSize";

    public static String CbPe = "com.facebook.sdk.ACTION_CURRENT_ACCESS_TOKEN_CHANGED";

    public static String DgNFyEkhydZBg = "YUV to RGB acquireLatestImage failure";

    /**
     * Ends in a colon and space so a value can be appended straight after it.
     */
    public static String ECmwjVcjagShi = "Cleaning up state of never attached fragment: ";

    public static String EcSivTaJMT = "uRadius";

    public static String EmifIJ = "connection error";

    public static String EyX = "Super calls with default arguments not supported in this target, function: prepareAudio";

    public static String JlCJsqShtittFlP = "BatteryChrgTracker";

    public static String MDtc = "/sys/devices/system/cpu/";

    public static String NeMKbWkCBESZYdO = "SDK Crashed";

    public static String NgdvMcHerDocci = "InneractiveAdManager:destroy called, but manager is not initialized";

    /**
     * Linux procfs path to the calling process's own stat line. It exists only on Linux-based
     * systems such as Android.
     */
    public static String POpnzv = "/proc/self/stat";

    public static String QvXEox = "text";

    public static String TNKvl = "actionField";

    public static String TddKffEVFjLWL = "Error closing resource";

    /**
     * "HmacSHA1" is the standard JCA algorithm name, as taken by javax.crypto.Mac.getInstance. Any
     * other spelling makes that lookup throw.
     */
    public static String Tsw = "HmacSHA1";

    public static String WLIwmGmijhoaqo = "dimgray";

    public static String WdYKzqHiochlCt = "backoff_multiplier";

    public static String XBPXpRoqoJiVf = ", excepted: ";

    public static String XpxeH = "getString(...)";

    /**
     * Standard MIME type for JSON.
     */
    public static String YNarhJmOKfzmtyP = "application/json";

    public static String YZlCJn = "field 'radioGroup'";

    public static String ZcrtrswQTWtX = "TLS Provider failure";

    public static String ZffsBbrzigJCt = "";

    public static String ZpmXzDGIvdt = "Invalid phone number";

    public static String aCLdQcyaj = "handleOrtbParsing";

    public static String aEELpjLFfJMKTq = "event";

    public static String aMhZG = "Unexpected exception thrown by non-Glide code";

    public static String aazWjEjsFGlp = "ALBUM";

    public static String akhcWRfFGrdgvDR = "is_player_pro";

    public static String ancbwMzScLq = "express_id";

    public static String bmGd = "detectorMode";

    public static String bqn = "languageTag";

    public static String cKmJBdkOSmeBAL = "date";

    public static String cwjrQi = ")";

    /**
     * Same text as xbw, but the fields are separate, so changing one leaves the other unchanged.
     */
    public static String fAe = "<this>";

    public static String fXKUaC = "Padding must be non-negative";

    public static String gRif = " without a cause";

    public static String gpWKCOkrJcMb = "extra_video_id";

    public static String hIwzwFgtwZEMsA = "Failed to load download: ";

    public static String iASDskKIFCLcxfA = "value";

    public static String iTbS = "BuildConfig.APPLICATION_ID.UcropToolbarWidgetColor";

    public static String jTNaLXQbtvB = "FragmentManager";

    public static String jniMQVjiui = "NO_WEBVIEW_CONTROLLER_AVAILABLE";

    public static String lba = ":";

    public static String rIGqDQI = ",";

    public static String rnDhxlnKXqw = "Missing required view with ID: ";

    public static String tYOOBPyiilwKNw = "\n";

    public static String vKStOfcvjmD = "YOUR_GOOGLE_API_KEY";

    public static String wGpbZOA = "ccpa";

    public static String wKrkE = "Selected Player";

    public static String wqmetmYp = "onAdRewardsUnlocked";

    public static String xbw = "<this>";

    public static String yNvs = "density";

    public static String ykkECvdGl = "Starting waterfall for ";
}
