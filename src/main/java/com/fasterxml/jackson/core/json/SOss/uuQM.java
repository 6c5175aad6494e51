package com.fasterxml.jackson.core.json.SOss;

/**
 * Shared string constants. The fields are public static and not final, so any code can reassign
 * them at run time.
 */
public class uuQM {
    public static String ABpy = "requirements";
    public static String AtC = "region";
    public static String BBgunjt = "Must be called on the main application thread";
    public static String CRobf = "Match Id  ";
    public static String CUHB = ", ";
    public static String DGS = "old_match_type";
    public static String FHJGPt = "JSON match Type";
    public static String FMAfmJ = "Rtl";
    public static String FjyfCQQDMWAbUV = "is_annum_half_sleeves";
    /**
     * Empty string, as is qGqNMYOooRu below.
     */
    public static String GoeTCELnRR = "";
    public static String JEoZZfiqRHcMp = "Striker";
    /**
     * Format string with four %f placeholders, so callers must pass four floating-point arguments.
     * The result ends with an unclosed "(".
     */
    public static String JHgvoqxv = "geo:%f,%f?z=17&q=%f,%f(";
    public static String JaCIhs = "name";
    public static String KESvPsjyqi = "<";
    public static String KEm = "Invalid value for DayOfWeek: ";
    public static String Mygy = "ANY_OF";
    public static String NnHzsJ = "\" at index ";
    public static String NuQYudDTaJtk = "SavedStateRegistry was already attached.";
    public static String OAaITJtrq = "item";
    public static String Pzha = "Missing required view with ID: ";
    public static String QKzTBtqSSvKPjd = "<this>";
    public static String Qijqw = "uMVPMatrix";
    public static String VPIaYCyCKlTX = "insets";
    public static String WQf = "am";
    public static String WRQxJVTLNK = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";
    public static String WcDuMJqdNkT = "scope";
    public static String XImNau = "onUserInteraction called. Params:";
    public static String XJXTGDa = "translationY";
    public static String XpnZjvLrKcFweH = "elements";
    public static String ZJzoKOBWYxG = "Updated precached disabled to: ";
    public static String bUazYxWy = "dates";
    public static String cBJ = ", par=";
    /**
     * Same text as CUHB.
     */
    public static String doBrqonTyXsnd = ", ";
    public static String eyNcBydPz = "matrix";
    public static String fdDsEBSVGh = "ACM";
    public static String krlcjhUwTpuUFoR = "bundleID";
    public static String lDNVgE = "V6";
    public static String mvbKitiSxtmGGmq = "Unreacheable";
    /**
     * Leading comma, so this is appended after an existing value.
     */
    public static String odkGThTZd = ",BOWL";
    public static String pXjLhNNQHMXH = "entry";
    public static String qGqNMYOooRu = "";
    public static String qrnboSAthVKA = "VIDEO";
    public static String rAVOAGUBzj = "zzd";
    public static String rej = "AdFillStrategyManager";
    public static String rwMcyVtrkCvF = "restoreSaveState: active (";
    public static String tTRhezBU = "BitmapFactory failed to decode the byte array";
    public static String tcFYZZntyRk = "match";
}
