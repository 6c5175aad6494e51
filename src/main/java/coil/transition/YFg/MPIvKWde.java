/*
 * Phantom constant holder: not a library class. The app's code imports it under this third-party
 * package name, but it is in no library and was not in the tree. It holds only the fields its callers
 * use, each with the value that use needs (a key the same code stores and reads under, a key the
 * receiving screen reads, or an empty value where the text is only shown or logged). Static, not
 * final, read at run time, like the app's other holders.
 */
package coil.transition.YFg;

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
