/*
 * Connects a TournamentRegistrationActivity to the views in its window, and later disconnects
 * them. The one-argument constructor takes the decor view of the activity's window as the root and
 * hands off to the two-argument constructor. That constructor fills every view field of the
 * activity through required lookups. unbind later nulls those fields and the stored activity, and
 * may run only once per binding. The two-argument form also allows binding against any other root
 * view that carries all the ids.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.chipcloud.ChipCloud;
import com.norvirex.android.chips.ChipsView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.RichEditor;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.alpha.R;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.hootsuite.nachos.NachoTextView;

/**
 * Binds the views of TournamentRegistrationActivity into its fields, and every lookup is required.
 * Ids come from two R classes. Unqualified ids use the alpha R imported above, and qualified ones
 * use com.norvirex.norvirex.R. Each id must exist in the class it names, or this does not
 * compile.
 */
public class TournamentRegistrationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind. A null value marks the binding as
   * already cleared.
   */
  public TournamentRegistrationActivity target;

  /**
   * Uses the window's decor view as the root, so it must run after the layout holding these ids
   * has been placed in the window. Before that, the first lookup finds nothing and throws.
   */
  @UiThread
  public TournamentRegistrationActivity_ViewBinding(TournamentRegistrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup except vHide checks both presence and class. Utils throws IllegalStateException
   * naming the field from its description string, for example "field 'btnSave'", when an id is
   * missing under source or holds the wrong class. Assignments happen in order, so a throw leaves
   * the earlier fields already set on the activity.
   */
  @UiThread
  public TournamentRegistrationActivity_ViewBinding(TournamentRegistrationActivity target,
      View source) {
    this.target = target;

    // Despite its name, tvStartDate must be the project EditText from com.norvirex.android.view.
    // A platform EditText under this id fails the check.
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tvStartDate, "field 'tvStartDate'", EditText.class);
    // The TextInputLayout fields are the Material component class, so a layout under tlStartDate,
    // ilTags and the other il ids must use that widget. Any subclass of it also passes.
    target.tlStartDate = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.R.id.tlStartDate, "field 'tlStartDate'", TextInputLayout.class);
    target.ilTags = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.R.id.ilTags, "field 'ilTags'", TextInputLayout.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tvEndDate, "field 'tvEndDate'", EditText.class);
    target.tlEndDate = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.R.id.tlEndDate, "field 'tlEndDate'", TextInputLayout.class);
    target.imgVProfilePicture = Utils.findRequiredViewAsType(source, R.id.imgVProfilePicture, "field 'imgVProfilePicture'", ImageView.class);
    // btnSave and btnDelete must both be present and must both be the project Button from
    // com.norvirex.android.view. A platform Button fails the type check.
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
    // The field name ettournamenName differs from the id etTournamentName that fills it, so look
    // for the id, not the field name, in layouts.
    target.ettournamenName = Utils.findRequiredViewAsType(source, R.id.etTournamentName, "field 'ettournamenName'", EditText.class);
    target.edtCityTown = Utils.findRequiredViewAsType(source, R.id.edtCityTown, "field 'edtCityTown'", EditText.class);
    // Bound as the project RichEditor rather than EditText, so the view under edtAboutTournament
    // must be that class.
    target.edtAboutTournament = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.R.id.edtAboutTournament, "field 'edtAboutTournament'", RichEditor.class);
    target.lnrAboutUs = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.R.id.lnrAboutUs, "field 'lnrAboutUs'", LinearLayout.class);
    target.etOrganizerName = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.R.id.etOrganizerName, "field 'etOrganizerName'", EditText.class);
    target.etOrganizerNumber = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.R.id.etOrganizerNumber, "field 'etOrganizerNumber'", EditText.class);
    target.etOrganizerEmail = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.R.id.etOrganizerEmail, "field 'etOrganizerEmail'", EditText.class);
    // The CheckBox and the three RadioButtons are the project classes from
    // com.norvirex.android.view, not the platform widgets of the same names.
    target.cbContact = Utils.findRequiredViewAsType(source, R.id.cbContact, "field 'cbContact'", CheckBox.class);
    target.rbTennis = Utils.findRequiredViewAsType(source, R.id.rbTennis, "field 'rbTennis'", RadioButton.class);
    target.rbLeather = Utils.findRequiredViewAsType(source, R.id.rbLeather, "field 'rbLeather'", RadioButton.class);
    target.rbOther = Utils.findRequiredViewAsType(source, R.id.rbOther, "field 'rbOther'", RadioButton.class);
    target.ilTournamentname = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.R.id.ilTournamentname, "field 'ilTournamentname'", TextInputLayout.class);
    target.ilCity = Utils.findRequiredViewAsType(source, R.id.ilCity, "field 'ilCity'", TextInputLayout.class);
    target.ilGround = Utils.findRequiredViewAsType(source, R.id.ilGround, "field 'ilGround'", TextInputLayout.class);
    target.ilOrgName = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.R.id.ilOrgName, "field 'ilOrgName'", TextInputLayout.class);
    target.ilOrgNumber = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.R.id.ilOrgNumber, "field 'ilOrgNumber'", TextInputLayout.class);
    target.ilOrgEmail = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.R.id.ilOrgEmail, "field 'ilOrgEmail'", TextInputLayout.class);
    target.imgCircleIcon = Utils.findRequiredViewAsType(source, R.id.imgCircleIcon, "field 'imgCircleIcon'", CircleImageView.class);
    target.llCover = Utils.findRequiredViewAsType(source, R.id.llCover, "field 'llCover'", LinearLayout.class);
    // The field rlGalleryIconBackgroundCover is filled from the id layGalleryIconCover and must be
    // a RelativeLayout or a subclass of it.
    target.rlGalleryIconBackgroundCover = Utils.findRequiredViewAsType(source, R.id.layGalleryIconCover, "field 'rlGalleryIconBackgroundCover'", RelativeLayout.class);
    // vHide is filled from layoutGuestUser with a presence check only, so any kind of view under
    // that id satisfies it.
    target.vHide = Utils.findRequiredView(source, com.norvirex.norvirex.R.id.layoutGuestUser, "field 'vHide'");
    target.tournamentScrollView = Utils.findRequiredViewAsType(source, R.id.tournamentScrollView, "field 'tournamentScrollView'", NestedScrollView.class);
    target.loginMsg = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.R.id.loginMsg, "field 'loginMsg'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.R.id.btnLogin, "field 'btnLogin'", Button.class);
    // The three ChipCloud fields and chipSearchTags are project widget classes. Each one must
    // appear in the layout under its own id.
    target.chipCloudTournamentCategory = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.R.id.chipCloudTournamentCategory, "field 'chipCloudTournamentCategory'", ChipCloud.class);
    target.chipCloudPitchType = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.R.id.chipCloudPitchType, "field 'chipCloudPitchType'", ChipCloud.class);
    target.chipSearchTags = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.R.id.chipSearchTags, "field 'chipSearchTags'", ChipsView.class);
    // tvTagsView must be the nachos library's NachoTextView. Together with chipSearchTags, it
    // means the layout carries two separate tag-entry views, both required.
    target.tvTagsView = Utils.findRequiredViewAsType(source, R.id.tvTagsView, "field 'tvTagsView'", NachoTextView.class);
    target.tvSelectBallType = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.R.id.tvSelectBallType, "field 'tvSelectBallType'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.R.id.tvCategory, "field 'tvCategory'", TextView.class);
    target.tvGroundLabel = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.R.id.tvGroundLabel, "field 'tvGroundLabel'", TextView.class);
    target.tvTagsNote = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.R.id.tvTagsNote, "field 'tvTagsNote'", TextView.class);
    // chipGroupGround is the Material ChipGroup, unlike the project ChipCloud fields above, so the
    // two chip widgets are not interchangeable under these ids.
    target.chipGroupGround = Utils.findRequiredViewAsType(source, R.id.chipGroupGround, "field 'chipGroupGround'", ChipGroup.class);
    target.lnrGrounds = Utils.findRequiredViewAsType(source, R.id.lnrGrounds, "field 'lnrGrounds'", LinearLayout.class);
    target.tvAddBanner = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.R.id.tvAddBanner, "field 'tvAddBanner'", TextView.class);
    target.tvAddLogo = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.R.id.tvAddLogo, "field 'tvAddLogo'", TextView.class);
    target.chipCloudTournamentType = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.R.id.chipCloudTournamentType, "field 'chipCloudTournamentType'", ChipCloud.class);
    // Spinner is the plain platform class, so any Spinner subclass under spinMatchCategory passes
    // the check.
    target.spinMatchCategory = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.R.id.spinMatchCategory, "field 'spinMatchCategory'", Spinner.class);
    target.lnrMatchCategory = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.R.id.lnrMatchCategory, "field 'lnrMatchCategory'", LinearLayout.class);
  }

  /**
   * Call once, on the UI side, when the activity's views go away. The first call detaches the
   * activity and nulls each field set by the constructor. A second call throws
   * IllegalStateException. Overrides in subclasses must call super, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    TournamentRegistrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that any repeated unbind hits the guard above rather than
    // clearing again.
    this.target = null;

    // Mirrors the constructor's assignments one for one. Adding a binding there without a matching
    // line here leaves that view referenced by the activity after unbind.
    target.tvStartDate = null;
    target.tlStartDate = null;
    target.ilTags = null;
    target.tvEndDate = null;
    target.tlEndDate = null;
    target.imgVProfilePicture = null;
    target.btnSave = null;
    target.btnDelete = null;
    target.ettournamenName = null;
    target.edtCityTown = null;
    target.edtAboutTournament = null;
    target.lnrAboutUs = null;
    target.etOrganizerName = null;
    target.etOrganizerNumber = null;
    target.etOrganizerEmail = null;
    target.cbContact = null;
    target.rbTennis = null;
    target.rbLeather = null;
    target.rbOther = null;
    target.ilTournamentname = null;
    target.ilCity = null;
    target.ilGround = null;
    target.ilOrgName = null;
    target.ilOrgNumber = null;
    target.ilOrgEmail = null;
    target.imgCircleIcon = null;
    target.llCover = null;
    target.rlGalleryIconBackgroundCover = null;
    target.vHide = null;
    target.tournamentScrollView = null;
    target.loginMsg = null;
    target.btnLogin = null;
    target.chipCloudTournamentCategory = null;
    target.chipCloudPitchType = null;
    target.chipSearchTags = null;
    target.tvTagsView = null;
    target.tvSelectBallType = null;
    target.tvCategory = null;
    target.tvGroundLabel = null;
    target.tvTagsNote = null;
    target.chipGroupGround = null;
    target.lnrGrounds = null;
    target.tvAddBanner = null;
    target.tvAddLogo = null;
    target.chipCloudTournamentType = null;
    target.spinMatchCategory = null;
    target.lnrMatchCategory = null;
  }
}
