package coil.transition.YFg;

/** Shared strings: the match id extra, an analytics event and default texts. */
public class MPIvKWde {

    /** Intent extra key of the match id. */
    public static String ShdErFxKUYOL = "matchId";

    /** Analytics event name of the PIN sign-in. */
    public static String EJoXycFjHdPuS = "pin_login";

    /** Message of the ViewBinding unbind-twice error. */
    public static String nwkBUdHMim = "";

    /** Default of the optional text fields of PlayerOfTheMatch. */
    public static String okGzzfMxy = "";
}
