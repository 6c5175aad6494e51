// Stand-in for CreditCardInput (tenbis; not served): a small working replacement with only the
// members this app calls, written from the app's own calls.
package com.tenbis.library.listeners;

import com.tenbis.library.consts.CardType;
import com.tenbis.library.models.CreditCard;

/** Hears the card input as the user types. */
public interface OnCreditCardStateChanged {
    void onCreditCardValid(CreditCard card);

    void onCreditCardNumberValid(String number);

    void onCreditCardExpirationDateValid(int expirationYear, int expirationMonth);

    void onCreditCardCvvValid(String cvv);

    void onCreditCardTypeFound(CardType cardType);

    void onInvalidCardTyped();
}
