package org.apache.commons.io.filefilter.YKY;

/**
 * These fields are static and not final, so each can be reassigned on its own at runtime.
 */
public class RCizhFFO {
    public static String CJXhFRvl = "BaseAdView.loadAd";
    public static String wRNImXNGTq = "<set-?>";
    public static String ASQCCrUTbiuful = "eventType";
    public static String RZKFjJiQ = "Interstitial/Reward Video banner ad get activity context from show(Activity activity).";
    public static String hiqGDYdl = "overrides.txt";
    public static String NHAkXzXCHLde = "NLCLASSIFIER_CLIENT_LIBRARY_CLOSE";
    public static String EgxiwhjdoCR = "0";
    public static String LLSJJkIzFXXRK = "https://accounts.google.com/o/oauth2/revoke?token=";
    public static String krNqwqMxlTpZSTD = "adapter";
    public static String EugdfNNrgFV = "error";
    public static String FtCwbsxVgONSux = "";
    public static String EImsGxItkBUg = "mhm1";
    public static String cBphOlpXmddcpm = "UTC";
    public static String NSkLeKeV = "opponents";
    /**
     * The value starts with a single quote and ends with a space, so it closes a quoted value and
     * leads straight into the next text.
     */
    public static String bOjPDoNmpiqvVLB = "' And ";
    public static String SITKgorGmgAM = "glEnableVertexAttribArray";
    public static String dSJnWLQtEhITO = "accessTokenAppId";
    public static String vfcYcGu = "Ad shown fullscreen content.";
    public static String BaMokEiMytbdKiR = "type";
    public static String nSJOVwrufHvgmsK = "In appLinkOrDeepLinkHandled";
    public static String euSNMoFG = "ConnectionlessLifecycleHelper";
    public static String qICPYwQNF = "lastVisitTs";
    public static String avTBdNVXrfAwdv = "Unexpected format: ";
    public static String Lpwjoz = "name";
    public static String jVoTFFMRn = "block";
    public static String ZuyrxMpi = "sam_l";
    public static String taMAAbws = "Unity Ads failed to initialize due to internal error";
    public static String cdOjxPVIInDnp = "appId";
    public static String OSYAvZ = "[)>\u001e06\u001d";
    public static String IYJfnzJcOgTEuot = "popular_banks";
    public static String LYPP = "al_onExternalRedirectEvent";
    public static String YAIVaHPoYhrcH = "KEY_MEDIA_MUTED";
    public static String xEUqPH = "keys";
    public static String lxCCLAC = "android.intent.action.INSERT";
    public static String wdAhgPgDHRnctm = "extra_is_official";
    public static String DUN = "displayAlign";
    public static String bNGP = "PROLEPTIC_MONTH";
    /**
     * This field and the next both hold "options"; they are separate fields, so reassigning one
     * leaves the other unchanged.
     */
    public static String ECkFEwiQM = "options";
    public static String pXMynvpMrHUU = "options";
    public static String VPKFvMAW = "channelCount.aCaps";
    public static String SxwEKCxX = "App open failed to display with error: ";
    public static String TNjnQDicGU = "https://sports-app.example/tournament/";
    public static String lErA = "from cache";
    public static String koWRRGgzVKpgQ = "fromJson(...)";
    public static String VpXKfVTjS = "icon";
}
