// Stand-in for CreditCardInput (tenbis; not served): a small working replacement with only the
// members this app calls, written from the app's own calls.
package com.tenbis.library.models;

import com.tenbis.library.consts.CardType;

/** A card whose number, expiry and CVV were all typed validly. */
public class CreditCard {
    private final String cardNumber;
    private final int expiryMonth;
    private final int expiryYear;
    private final String cvv;
    private final CardType cardType;

    public CreditCard(String cardNumber, int expiryMonth, int expiryYear, String cvv, CardType cardType) {
        this.cardNumber = cardNumber;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.cvv = cvv;
        this.cardType = cardType;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public int getExpiryMonth() {
        return expiryMonth;
    }

    public int getExpiryYear() {
        return expiryYear;
    }

    public String getCvv() {
        return cvv;
    }

    public CardType getCardType() {
        return cardType;
    }
}
