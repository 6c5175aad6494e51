// Stand-in for CreditCardInput (tenbis; not served): a small working replacement with only the
// members this app calls, written from the app's own calls.
package com.tenbis.library.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.tenbis.library.consts.CardType;
import com.tenbis.library.listeners.OnCreditCardStateChanged;
import com.tenbis.library.models.CreditCard;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One row with the card number, the expiry (MM/YY) and the CVV. As they are typed it checks
 * them (the number by its Luhn check digit, the expiry against today) and tells its listeners.
 */
public class CompactCreditCardInput extends LinearLayout {
    private final EditText number;
    private final EditText expiry;
    private final EditText cvv;
    private final List<OnCreditCardStateChanged> listeners = new ArrayList<>();
    private CardType lastType;

    public CompactCreditCardInput(Context context) {
        this(context, null);
    }

    public CompactCreditCardInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        number = field(context, "Card number", 2f);
        expiry = field(context, "MM/YY", 1f);
        cvv = field(context, "CVV", 1f);
    }

    private EditText field(Context context, String hint, float weight) {
        EditText field = new EditText(context);
        field.setHint(hint);
        field.setInputType("MM/YY".equals(hint) ? InputType.TYPE_CLASS_DATETIME : InputType.TYPE_CLASS_NUMBER);
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onInputChanged(field);
            }
        });
        addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return field;
    }

    public void addOnCreditCardStateChangedListener(OnCreditCardStateChanged listener) {
        listeners.add(listener);
    }

    /** Drops the listeners when the screen's lifecycle ends, so the card form holds no screen. */
    public void attachLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                listeners.clear();
            }
        });
    }

    public boolean getCardNumberValid() {
        return numberValid();
    }

    public boolean getCardDateValid() {
        return validExpiry() != null;
    }

    public boolean getCardCvvValid() {
        return cvvValid();
    }

    public EditText getCardNumberInput() {
        return number;
    }

    public EditText getCardExpirationDateInput() {
        return expiry;
    }

    public EditText getCardCvvNumberInput() {
        return cvv;
    }

    private String digits(EditText field) {
        return field.getText().toString().replaceAll("[^0-9]", "");
    }

    private static boolean luhn(String n) {
        int sum = 0;
        for (int i = 0; i < n.length(); i++) {
            int d = n.charAt(n.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    private boolean numberValid() {
        String n = digits(number);
        int length = CardType.of(n) == CardType.AMERICAN_EXPRESS ? 15 : 16;
        return n.length() == length && luhn(n);
    }

    /** {year, month} of a valid expiry that is not past, else null. */
    private int[] validExpiry() {
        String e = digits(expiry);
        if (e.length() != 4) {
            return null;
        }
        int month = Integer.parseInt(e.substring(0, 2));
        int year = 2000 + Integer.parseInt(e.substring(2));
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        int thisMonth = now.get(Calendar.MONTH) + 1;
        if (month < 1 || month > 12 || year < thisYear || (year == thisYear && month < thisMonth)) {
            return null;
        }
        return new int[]{year, month};
    }

    private boolean cvvValid() {
        int length = CardType.of(digits(number)) == CardType.AMERICAN_EXPRESS ? 4 : 3;
        return digits(cvv).length() == length;
    }

    private void onInputChanged(EditText field) {
        String n = digits(number);
        if (field == number) {
            CardType type = CardType.of(n);
            if (type != lastType) {
                lastType = type;
                for (OnCreditCardStateChanged l : listeners) {
                    l.onCreditCardTypeFound(type);
                }
            }
            int length = type == CardType.AMERICAN_EXPRESS ? 15 : 16;
            if (n.length() >= length) {
                for (OnCreditCardStateChanged l : listeners) {
                    if (numberValid()) {
                        l.onCreditCardNumberValid(n);
                    } else {
                        l.onInvalidCardTyped();
                    }
                }
            }
        } else if (field == expiry) {
            int[] e = validExpiry();
            if (e != null) {
                for (OnCreditCardStateChanged l : listeners) {
                    l.onCreditCardExpirationDateValid(e[0], e[1]);
                }
            }
        } else if (cvvValid()) {
            for (OnCreditCardStateChanged l : listeners) {
                l.onCreditCardCvvValid(digits(cvv));
            }
        }
        int[] e = validExpiry();
        if (numberValid() && e != null && cvvValid()) {
            CreditCard card = new CreditCard(n, e[1], e[0], digits(cvv), CardType.of(n));
            for (OnCreditCardStateChanged l : listeners) {
                l.onCreditCardValid(card);
            }
        }
    }
}
