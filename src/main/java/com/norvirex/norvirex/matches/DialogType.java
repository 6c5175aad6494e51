package com.norvirex.norvirex.matches;

/**
 * The three modes of VerificationDialogFragment, passed by name in its "dialogtype" argument:
 * ask to send a code, enter the code, or why a player is verified.
 */
public enum DialogType {
    SENDVERIFICATIONCODE,
    VERIFYOTP,
    WHYVERIFY
}
