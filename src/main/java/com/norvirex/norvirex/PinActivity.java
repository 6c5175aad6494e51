package com.norvirex.norvirex;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.norvirex.android.util.Utils;

/**
 * Base of the screens that take a 4-digit PIN (SignInWithPinActivity, ProfileActivity). The digits
 * are typed into one hidden field (pinHiddenEditText); the four boxes only show them, as digits or
 * as dots (setVisibility). The fourth digit calls completePin, which subclasses override.
 */
public class PinActivity extends MultiLingualBaseActivity implements TextWatcher {

    public static final int PIN_LENGTH = 4;

    public EditText mPinFirstDigitEditText;
    public EditText mPinSecondDigitEditText;
    public EditText mPinThirdDigitEditText;
    public EditText mPinForthDigitEditText;
    public EditText mPinHiddenEditText;
    private boolean isPinVisible = false;

    /** Finds the PIN boxes of the screen's layout; call it after setContentView. */
    public void init() {
        mPinFirstDigitEditText = findViewById(R.id.pinFirstDigitEditText);
        mPinSecondDigitEditText = findViewById(R.id.pinSecondDigitEditText);
        mPinThirdDigitEditText = findViewById(R.id.pinThirdDigitEditText);
        mPinForthDigitEditText = findViewById(R.id.pinForthDigitEditText);
        mPinHiddenEditText = findViewById(R.id.pinHiddenEditText);
    }

    /** Typing goes to the hidden field; a tap on any box opens the keyboard for it. */
    public void setPINListeners() {
        mPinHiddenEditText.addTextChangedListener(this);
        View.OnClickListener focusHidden = v -> {
            mPinHiddenEditText.requestFocus();
            Utils.showKeyboard(this, mPinHiddenEditText);
        };
        for (EditText box : boxes()) {
            box.setFocusable(false);
            box.setOnClickListener(focusHidden);
        }
    }

    private EditText[] boxes() {
        return new EditText[]{mPinFirstDigitEditText, mPinSecondDigitEditText, mPinThirdDigitEditText, mPinForthDigitEditText};
    }

    /** true shows the digits, false shows dots. */
    public void setVisibility(boolean isVisible) {
        isPinVisible = isVisible;
        int type = isVisible ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        for (EditText box : boxes()) {
            box.setInputType(type);
        }
        showDigits(mPinHiddenEditText.getText());
    }

    public boolean isPinVisible() {
        return isPinVisible;
    }

    public void clearPin() {
        mPinHiddenEditText.setText("");
    }

    /** Called when the fourth digit is typed. */
    public void completePin(String pin) {
    }

    private void showDigits(CharSequence pin) {
        EditText[] boxes = boxes();
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setText(i < pin.length() ? String.valueOf(pin.charAt(i)) : "");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        showDigits(editable);
        if (editable.length() == PIN_LENGTH) {
            completePin(editable.toString());
        }
    }
}
