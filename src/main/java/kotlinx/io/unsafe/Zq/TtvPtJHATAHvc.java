package kotlinx.io.unsafe.Zq;

/**
 * Every field is static but not final, so any code can reassign it, and later readers then see the
 * new value rather than the literal written here.
 */
public class TtvPtJHATAHvc {
    public static String AtpCWkcJJEzyFQl = "The publisher supplied is null";
    public static String HreHiCriw = "Check failed.";
    public static String vKctgUj = "MediaCodecUtil";
    public static String oIWJ = "cellular";
    public static String YrjWkMN = "externalAbort";
    public static String VcINYaAeNKKEjji = "GROUND_SLOT_CONFIRM";
    public static String UZt = "id";
    public static String LKBhbtegaKin = "cause";
    public static String gBaCFXxkfLCPAVY = "secp192k1";
    public static String nzutaqyfDQZm = "comment";
    /**
     * This value has two %s placeholders, so String.format needs two arguments; the first is
     * joined directly to "media" with no space between.
     */
    public static String faCYbRL = "%smedia file filtered!: %s";
    public static String rRI = "sink";
    public static String WDVqXyVVBv = "1";
    public static String KQpOwzABbbMBSP = "LOOKING_RELEVANT_POST";
    /**
     * Ends with a space so an ID can be appended directly.
     */
    public static String rlv = "Missing required view with ID: ";
    public static String zIcoaMogTjGC = "aTextureCoord";
    public static String dvdz = "cur_in_fg";
    public static String vgGpmcOGKPMMhEH = "";
    public static String MuFS = "bufferSize";
    public static String pDuLaJNn = "DELETE";
    public static String PPkUyukRxuyz = "field 'layoutForTab'";
    public static String vocwPDUmak = "newBuilder()";
    public static String dpKiipMMEbUUYW = "TournamentTeamFragment";
    public static String JBL = "phone_no";
    public static String aBdHOKrRUw = "Protocol message had invalid UTF-8.";
    public static String OhoeUaZkpwGki = "$this$semantics";
    public static String IzLZnnbSFrG = "SSL_RSA_WITH_NULL_SHA";
    /**
     * The two leading spaces and the unclosed bracket are part of the value; callers append the
     * rest.
     */
    public static String yiPIBhjxyiYSPa = "  Metadata [";
    public static String use = "Requesting diagnostics";
    public static String ZiwPSWdDQY = "$this$DisposableEffect";
    public static String QhE = "gads:gestures:as2percentage";
    public static String YnaUBHitjojgf = "Failed to get app instance id";
    public static String LlkmybDPb = "label_1_value";
    public static String ZZaBIYTFfmeoXK = "app_store";
    public static String rcYuXkF = ", code=";
    public static String RaYBXeuyEhH = " - ";
    public static String QlLJUpnaPBRCSEn = "normal";
    public static String wOnkVZhgaLydNRV = "MediationService";
    public static String WKQj = "ball_type";
    public static String odyqRo = "$childViewRef";
    public static String ltAijNnD = "[";
    public static String YncmEumgreMuyXt = "parcel";
}
