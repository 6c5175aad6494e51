/*
 * Assigns sixteen view fields of EditTeamProfileActivity from a source view and sets each back to
 * null in unbind, so the activity holds no views after unbinding. The single-argument constructor
 * uses the window's decor view as that source, which means the activity's content must be set
 * before binding. Every lookup is required: a missing id or a wrong view type stops binding with
 * an exception that names the field.
 */
package com.norvirex.norvirex.login;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.textfield.TextInputLayout;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Binds the views and click handlers that EditTeamProfileActivity declares with Butter Knife.
 */
public class EditTeamProfileActivity_ViewBinding implements Unbinder {
  public EditTeamProfileActivity target;

  @UiThread
  public EditTeamProfileActivity_ViewBinding(EditTeamProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditTeamProfileActivity_ViewBinding(final EditTeamProfileActivity target, View source) {
    this.target = target;

    target.tvCaptainCountryCode = Utils.findRequiredViewAsType(source, R.id.tvCaptainCountryCode, "field 'tvCaptainCountryCode'", TextView.class);
    target.etCaptainPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etCaptainPhoneNumber, "field 'etCaptainPhoneNumber'", EditText.class);
    // Field names and ids differ in places: edtSearchName reads etSearchName and acCityOrTown
    // reads atCityTown, so a rename in the layout must be mirrored here.
    target.edtSearchName = Utils.findRequiredViewAsType(source, R.id.etSearchName, "field 'edtSearchName'", EditText.class);
    // Typed as AutoCompleteTextView, so atCityTown in the layout must be one, or a subclass of it.
    target.acCityOrTown = Utils.findRequiredViewAsType(source, R.id.atCityTown, "field 'acCityOrTown'", AutoCompleteTextView.class);
    target.etCaptainName = Utils.findRequiredViewAsType(source, R.id.etCaptainName, "field 'etCaptainName'", EditText.class);
    // The check boxes and text views use the app's CheckBox and TextView classes, not the platform
    // ones.
    target.cbAddMySelf = Utils.findRequiredViewAsType(source, R.id.cbAddMySelf, "field 'cbAddMySelf'", CheckBox.class);
    target.cbLetCaptainAddPlayer = Utils.findRequiredViewAsType(source, R.id.cbLetCaptainAddPlayer, "field 'cbLetCaptainAddPlayer'", CheckBox.class);
    // btnDone is the view with id btnAdd, as in the player profile binding.
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnDone'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.imgVTeamProfilePicture = Utils.findRequiredViewAsType(source, R.id.imgVTeamProfilePicture, "field 'imgVTeamProfilePicture'", CircleImageView.class);
    target.tvAddTeamLogoText = Utils.findRequiredViewAsType(source, R.id.tvAddTeamLogoText, "field 'tvAddTeamLogoText'", TextView.class);
    target.tvCircleOverlayButton = Utils.findRequiredViewAsType(source, R.id.tvCircleOverlayButton, "field 'tvCircleOverlayButton'", TextView.class);
    target.ilLocation = Utils.findRequiredViewAsType(source, R.id.ilLocation, "field 'ilLocation'", TextInputLayout.class);
    target.ilName = Utils.findRequiredViewAsType(source, R.id.ilName, "field 'ilName'", TextInputLayout.class);
    target.ilCaptainName = Utils.findRequiredViewAsType(source, R.id.ilCaptainName, "field 'ilCaptainName'", TextInputLayout.class);
    target.ivPickFromContact = Utils.findRequiredViewAsType(source, R.id.ivPickFromContact, "field 'ivPickFromContact'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target and clears it first; a second unbind finds it null and throws instead of
    // clearing twice.
    EditTeamProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCaptainCountryCode = null;
    target.etCaptainPhoneNumber = null;
    target.edtSearchName = null;
    target.acCityOrTown = null;
    target.etCaptainName = null;
    target.cbAddMySelf = null;
    target.cbLetCaptainAddPlayer = null;
    target.btnDone = null;
    target.btnCancel = null;
    target.imgVTeamProfilePicture = null;
    target.tvAddTeamLogoText = null;
    target.tvCircleOverlayButton = null;
    target.ilLocation = null;
    target.ilName = null;
    target.ilCaptainName = null;
    target.ivPickFromContact = null;
  }
}
