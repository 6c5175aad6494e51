/*
 * Binds AddOrSearchTeamFragment's view fields with Butter Knife. The constructor looks up each id
 * in the given root view and assigns the view to the matching field of the fragment. unbind clears
 * those fields, so the fragment holds no views after its layout is gone. The constructor must run
 * after the layout is inflated, and unbind may run only once per binding.
 */
package com.norvirex.norvirex.matches;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.textfield.TextInputLayout;
import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Binds the views and click handlers that AddOrSearchTeamFragment declares with Butter Knife.
 */
public class AddOrSearchTeamFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; unbind uses that null to detect that it has already been called.
   */
  public AddOrSearchTeamFragment target;

  public AddOrSearchTeamFragment_ViewBinding(final AddOrSearchTeamFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // stated class; the quoted field name goes into that error message.
    target.etSearchName = Utils.findRequiredViewAsType(source, R.id.etSearchName, "field 'etSearchName'", EditText.class);
    // The field name and the id differ here: acCityOrTown is bound to atCityTown, and
    // etSearchTeamName below is bound to edtToolSearch.
    target.acCityOrTown = Utils.findRequiredViewAsType(source, R.id.atCityTown, "field 'acCityOrTown'", AutoCompleteTextView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", Button.class);
    target.etSearchTeamName = Utils.findRequiredViewAsType(source, R.id.edtToolSearch, "field 'etSearchTeamName'", EditText.class);
    target.imgVTeamProfilePicture = Utils.findRequiredViewAsType(source, R.id.imgVTeamProfilePicture, "field 'imgVTeamProfilePicture'", CircleImageView.class);
    target.laySearch = Utils.findRequiredViewAsType(source, R.id.laySearch, "field 'laySearch'", LinearLayout.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.btnAddNewTeam = Utils.findRequiredViewAsType(source, R.id.btnAddNewTeam, "field 'btnAddNewTeam'", Button.class);
    target.btnScanCode = Utils.findRequiredViewAsType(source, R.id.btnScanCode, "field 'btnScanCode'", Button.class);
    target.tvNoteScanCode = Utils.findRequiredViewAsType(source, R.id.tvNoteScanCode, "field 'tvNoteScanCode'", TextView.class);
    target.ilName = Utils.findRequiredViewAsType(source, R.id.ilName, "field 'ilName'", TextInputLayout.class);
    target.ilLocation = Utils.findRequiredViewAsType(source, R.id.ilLocation, "field 'ilLocation'", TextInputLayout.class);
    target.layoutLocation = Utils.findRequiredViewAsType(source, R.id.layoutLocation, "field 'layoutLocation'", LinearLayout.class);
    target.rvTeamLogos = Utils.findRequiredViewAsType(source, R.id.rvTeamLogos, "field 'rvTeamLogos'", RecyclerView.class);
    target.tvWeWillSearchTeam = Utils.findRequiredViewAsType(source, R.id.tvWeWillSearchTeam, "field 'tvWeWillSearchTeam'", TextView.class);
    target.tvCircleOverlayButton = Utils.findRequiredViewAsType(source, R.id.tvCircleOverlayButton, "field 'tvCircleOverlayButton'", TextView.class);
    target.lnrOrPart = Utils.findRequiredViewAsType(source, R.id.lnrOrPart, "field 'lnrOrPart'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this one, so the fields still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local first, so the field can be nulled before the fragment's fields
    // are cleared.
    AddOrSearchTeamFragment target = this.target;
    // A second call to unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the fragment's references to the old view hierarchy. The
    // fragment must not use these fields until a new binding is made.
    target.etSearchName = null;
    target.acCityOrTown = null;
    target.btnAdd = null;
    target.etSearchTeamName = null;
    target.imgVTeamProfilePicture = null;
    target.laySearch = null;
    target.btnCancel = null;
    target.btnAddNewTeam = null;
    target.btnScanCode = null;
    target.tvNoteScanCode = null;
    target.ilName = null;
    target.ilLocation = null;
    target.layoutLocation = null;
    target.rvTeamLogos = null;
    target.tvWeWillSearchTeam = null;
    target.tvCircleOverlayButton = null;
    target.lnrOrPart = null;
  }
}
