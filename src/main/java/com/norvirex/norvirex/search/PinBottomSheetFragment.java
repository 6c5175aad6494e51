package com.norvirex.norvirex.search;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;

/**
 * Base of the bottom sheets that take a 4-digit code (verifying a team by a player's OTP when a
 * match starts, setting or resetting the PIN), the sheet form of PinActivity: the digits are typed
 * into one hidden field (R.id.pinHiddenEditText) and the four boxes (pinFirst..pinForthDigitEditText)
 * only show them, as digits or as dots. A sheet whose layout has a single PinView (R.id.edtPinView)
 * instead uses that as the field and has no boxes. The fourth digit calls completePin.
 */
public class PinBottomSheetFragment extends BottomSheetDialogFragment implements TextWatcher {

    public static final int PIN_LENGTH = 4;

    public EditText mPinFirstDigitEditText;
    public EditText mPinSecondDigitEditText;
    public EditText mPinThirdDigitEditText;
    public EditText mPinForthDigitEditText;
    public EditText mPinHiddenEditText;
    private boolean isPinVisible = false;

    /** Finds the code field and boxes in the sheet's view; call it from onViewCreated. */
    public void init(View view) {
        if (view == null) {
            return;
        }
        mPinFirstDigitEditText = view.findViewById(R.id.pinFirstDigitEditText);
        mPinSecondDigitEditText = view.findViewById(R.id.pinSecondDigitEditText);
        mPinThirdDigitEditText = view.findViewById(R.id.pinThirdDigitEditText);
        mPinForthDigitEditText = view.findViewById(R.id.pinForthDigitEditText);
        mPinHiddenEditText = view.findViewById(R.id.pinHiddenEditText);
        if (mPinHiddenEditText == null) {
            mPinHiddenEditText = view.findViewById(R.id.edtPinView);
        }
    }

    /** Typing goes to the code field; a tap on any box opens the keyboard for it. */
    public void setPINListeners() {
        mPinHiddenEditText.addTextChangedListener(this);
        View.OnClickListener focusHidden = v -> {
            mPinHiddenEditText.requestFocus();
            Utils.showKeyboard(getActivity(), mPinHiddenEditText);
        };
        for (EditText box : boxes()) {
            if (box != null) {
                box.setFocusable(false);
                box.setOnClickListener(focusHidden);
            }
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
            if (box != null) {
                box.setInputType(type);
            }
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
            if (boxes[i] != null) {
                boxes[i].setText(i < pin.length() ? String.valueOf(pin.charAt(i)) : "");
            }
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
