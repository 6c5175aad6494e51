// Stand-in for CreditCardInput (tenbis; not served): a small working replacement with only the
// members this app calls, written from the app's own calls.
package com.tenbis.library.consts;

/** Card networks told apart by the number's first digits. */
public enum CardType {
    VISA, MASTERCARD, AMERICAN_EXPRESS, DISCOVER, UNKNOWN;

    public static CardType of(String number) {
        if (number.startsWith("4")) {
            return VISA;
        }
        if (number.startsWith("34") || number.startsWith("37")) {
            return AMERICAN_EXPRESS;
        }
        if (number.startsWith("6011") || number.startsWith("65")) {
            return DISCOVER;
        }
        if (number.length() >= 2) {
            int two = Integer.parseInt(number.substring(0, 2));
            int four = number.length() >= 4 ? Integer.parseInt(number.substring(0, 4)) : -1;
            if ((two >= 51 && two <= 55) || (four >= 2221 && four <= 2720)) {
                return MASTERCARD;
            }
        }
        return UNKNOWN;
    }
}
