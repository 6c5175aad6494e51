/*
 * Connects ProfileActivity's view fields to the views in its layout and disconnects them again.
 * The constructor finds each field's view by id in the source view and assigns it to the target in
 * one pass; unbind clears the same fields and lets go of the target. A field added to
 * ProfileActivity has to be added to both halves, or it is never bound or stays set after unbind.
 */
package com.norvirex.norvirex.login;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.textfield.TextInputLayout;
import com.norvirex.android.util.CircularButton;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Binds the views and click handlers that ProfileActivity declares with Butter Knife.
 */
public class ProfileActivity_ViewBinding implements Unbinder {
  public ProfileActivity target;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // This form searches the activity's window decor view, so the activity's layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    // The target is kept so that unbind can find the fields to clear.
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view is not of the
    // given class, and the quoted field name goes into that message.
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edtMobile, "field 'edtMobile'", EditText.class);
    target.imgVProfilePicture = Utils.findRequiredViewAsType(source, R.id.imgVProfilePicture, "field 'imgVProfilePicture'", CircleImageView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    target.etFullName = Utils.findRequiredViewAsType(source, R.id.etFullName, "field 'etFullName'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.txtAddPhoto = Utils.findRequiredViewAsType(source, R.id.txtAddPhoto, "field 'txtAddPhoto'", TextView.class);
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    // Each of the three role buttons is bound as a CircularButton, with its label bound as a
    // separate TextView.
    target.imgBatting = Utils.findRequiredViewAsType(source, R.id.imgBatting, "field 'imgBatting'", CircularButton.class);
    target.imgBowling = Utils.findRequiredViewAsType(source, R.id.imgBowling, "field 'imgBowling'", CircularButton.class);
    target.imgAllRounder = Utils.findRequiredViewAsType(source, R.id.imgAllRounder, "field 'imgAllRounder'", CircularButton.class);
    target.tvBowling = Utils.findRequiredViewAsType(source, R.id.tvBowling, "field 'tvBowling'", TextView.class);
    target.tvBatting = Utils.findRequiredViewAsType(source, R.id.tvBatting, "field 'tvBatting'", TextView.class);
    target.tvAllRounder = Utils.findRequiredViewAsType(source, R.id.tvAllRounder, "field 'tvAllRounder'", TextView.class);
    target.tvShowPin = Utils.findRequiredViewAsType(source, R.id.tvShowPin, "field 'tvShowPin'", TextView.class);
    target.radioMale = Utils.findRequiredViewAsType(source, R.id.radioMale, "field 'radioMale'", RadioButton.class);
    target.radioFemale = Utils.findRequiredViewAsType(source, R.id.radioFemale, "field 'radioFemale'", RadioButton.class);
    target.radioNotToSay = Utils.findRequiredViewAsType(source, R.id.radioNotToSay, "field 'radioNotToSay'", RadioButton.class);
    target.cbWhatsappUpdate = Utils.findRequiredViewAsType(source, R.id.cbWhatsappUpdate, "field 'cbWhatsappUpdate'", CheckBox.class);
    // From here several ids differ from their field names: atCityTown binds acCityOrTown,
    // ilFullname binds ilayoutfullname, tvLookLikeStar binds txtLoolLikeStar, etReferralCode binds
    // etPromoCode and ivClearReferralCode binds imgReferralCode; a rename on either side must keep
    // each pair in step.
    target.acCityOrTown = Utils.findRequiredViewAsType(source, R.id.atCityTown, "field 'acCityOrTown'", AutoCompleteTextView.class);
    target.imgBlurBackground = Utils.findRequiredViewAsType(source, R.id.imgBlurBackground, "field 'imgBlurBackground'", ImageView.class);
    target.ilayoutfullname = Utils.findRequiredViewAsType(source, R.id.ilFullname, "field 'ilayoutfullname'", TextInputLayout.class);
    target.ilPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ilPhoneNumber, "field 'ilPhoneNumber'", TextInputLayout.class);
    target.tvEmailInfoText = Utils.findRequiredViewAsType(source, R.id.tvEmailInfoText, "field 'tvEmailInfoText'", TextView.class);
    target.txtLoolLikeStar = Utils.findRequiredViewAsType(source, R.id.tvLookLikeStar, "field 'txtLoolLikeStar'", TextView.class);
    target.ilEmail = Utils.findRequiredViewAsType(source, R.id.ilEmail, "field 'ilEmail'", TextInputLayout.class);
    target.ilLocation = Utils.findRequiredViewAsType(source, R.id.ilLocation, "field 'ilLocation'", TextInputLayout.class);
    target.etPromoCode = Utils.findRequiredViewAsType(source, R.id.etReferralCode, "field 'etPromoCode'", EditText.class);
    target.imgReferralCode = Utils.findRequiredViewAsType(source, R.id.ivClearReferralCode, "field 'imgReferralCode'", ImageView.class);
    target.layRaferralCode = Utils.findRequiredViewAsType(source, R.id.layRaferralCode, "field 'layRaferralCode'", LinearLayout.class);
    target.tvApplyNow = Utils.findRequiredViewAsType(source, R.id.tvApplyNow, "field 'tvApplyNow'", TextView.class);
    target.lnrApplyCode = Utils.findRequiredViewAsType(source, R.id.lnrApplyCode, "field 'lnrApplyCode'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference means the binding no longer holds the activity once it is unbound.
    this.target = null;

    // Every field bound in the constructor is cleared here in the same order, so the activity
    // holds none of the layout's views after unbind.
    target.edtMobile = null;
    target.imgVProfilePicture = null;
    target.btnSave = null;
    target.etFullName = null;
    target.etEmail = null;
    target.txtAddPhoto = null;
    target.layoutNoInternet = null;
    target.imgBatting = null;
    target.imgBowling = null;
    target.imgAllRounder = null;
    target.tvBowling = null;
    target.tvBatting = null;
    target.tvAllRounder = null;
    target.tvShowPin = null;
    target.radioMale = null;
    target.radioFemale = null;
    target.radioNotToSay = null;
    target.cbWhatsappUpdate = null;
    target.acCityOrTown = null;
    target.imgBlurBackground = null;
    target.ilayoutfullname = null;
    target.ilPhoneNumber = null;
    target.tvEmailInfoText = null;
    target.txtLoolLikeStar = null;
    target.ilEmail = null;
    target.ilLocation = null;
    target.etPromoCode = null;
    target.imgReferralCode = null;
    target.layRaferralCode = null;
    target.tvApplyNow = null;
    target.lnrApplyCode = null;
  }
}
