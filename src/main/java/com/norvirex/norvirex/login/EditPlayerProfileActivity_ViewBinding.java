/*
 * Fills fourteen view fields of EditPlayerProfileActivity from the layout in one pass and nulls
 * the same fields in unbind. Binding with only the activity searches its whole decor view, so the
 * content view must be set first. Each lookup fails at once, naming the field, when the id is
 * absent or the view has another type. unbind may run once: a second call throws, because target
 * is already cleared.
 */
package com.norvirex.norvirex.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.textfield.TextInputLayout;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Binds the views that EditPlayerProfileActivity declares with Butter Knife.
 */
public class EditPlayerProfileActivity_ViewBinding implements Unbinder {
  public EditPlayerProfileActivity target;

  @UiThread
  public EditPlayerProfileActivity_ViewBinding(EditPlayerProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPlayerProfileActivity_ViewBinding(final EditPlayerProfileActivity target, View source) {
    this.target = target;

    // Several fields are bound to ids with other names, for example edtPlayerName to
    // edt_playerName, btnDone to btnAdd and ilName to input_playerName, so renaming an id in the
    // layout means changing it here too.
    target.edtPlayerName = Utils.findRequiredViewAsType(source, R.id.edt_playerName, "field 'edtPlayerName'", EditText.class);
    target.imgVPlayerProfilePicture = Utils.findRequiredViewAsType(source, R.id.imgVPlayerProfilePicture, "field 'imgVPlayerProfilePicture'", CircleImageView.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnDone'", Button.class);
    // rel_player is looked up as a LinearLayout and rel_team as a RelativeLayout, so each must
    // keep that type in the layout.
    target.rel_player = Utils.findRequiredViewAsType(source, R.id.rel_player, "field 'rel_player'", LinearLayout.class);
    target.rel_team = Utils.findRequiredViewAsType(source, R.id.rel_team, "field 'rel_team'", RelativeLayout.class);
    target.ilName = Utils.findRequiredViewAsType(source, R.id.input_playerName, "field 'ilName'", TextInputLayout.class);
    // The expected types are the app's own view classes (Button, EditText, TextView from
    // com.norvirex.android.view), so the layout must use those classes and not the platform ones.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
    target.ilEmail = Utils.findRequiredViewAsType(source, R.id.ilEmail, "field 'ilEmail'", TextInputLayout.class);
    target.ilPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ilPhoneNumber, "field 'ilPhoneNumber'", TextInputLayout.class);
    target.tvWeWillSendSms = Utils.findRequiredViewAsType(source, R.id.tvWeWillSendSms, "field 'tvWeWillSendSms'", TextView.class);
    target.spCountryPicker = Utils.findRequiredViewAsType(source, R.id.spCountryPicker, "field 'spCountryPicker'", AppCompatSpinner.class);
    target.ivCountryCode = Utils.findRequiredViewAsType(source, R.id.ivCountryCode, "field 'ivCountryCode'", ImageView.class);
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tvCountryCode, "field 'tvCountryCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPlayerProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.edtPlayerName = null;
    target.imgVPlayerProfilePicture = null;
    target.btnDone = null;
    target.rel_player = null;
    target.rel_team = null;
    target.ilName = null;
    target.etEmail = null;
    target.etPhoneNumber = null;
    target.ilEmail = null;
    target.ilPhoneNumber = null;
    target.tvWeWillSendSms = null;
    target.spCountryPicker = null;
    target.ivCountryCode = null;
    target.tvCountryCode = null;
  }
}
