package coil.transition.constants;

/** Shared strings: the match id extra, an analytics event and default texts. */
public class MatchLoginStrings {

    /** Intent extra key of the match id. */
    public static String matchIdKey = "matchId";

    /** Analytics event name of the PIN sign-in. */
    public static String pinLoginEvent = "pin_login";

    /** Message of the ViewBinding unbind-twice error. */
    public static String bindingsClearedMessage = "";

    /** Default of the optional text fields of PlayerOfTheMatch. */
    public static String playerOfTheMatchDefault = "";
}
