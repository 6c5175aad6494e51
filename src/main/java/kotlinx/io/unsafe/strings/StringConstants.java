package kotlinx.io.unsafe.strings;

/** Texts of the view binding errors. */
public class StringConstants {

    /** Prefix of the message when a binding's view is missing (the view's name follows). */
    public static String errorPrefix = "Missing view: ";
}
