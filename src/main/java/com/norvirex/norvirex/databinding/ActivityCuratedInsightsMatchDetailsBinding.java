/*
 * Gives typed access to the views of the activity_curated_insights_match_details layout through
 * final fields, so callers need no findViewById calls or casts. inflate builds the view tree,
 * attaches it to the parent only when asked, and hands the root to bind. bind can also be called
 * on a tree that is already inflated. bind looks up each required child by id in a fixed order,
 * stops at the first one it cannot find, and throws with that view's resource name, so an instance
 * exists only when every lookup succeeded. The root must itself be a ScrollView, and it fills both
 * rootView and scrollView.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityCuratedInsightsMatchDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is the same object as scrollView, because
   * bind fills both from a cast of the one root view.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * Not found by id like the other fields: bind takes it from the root itself, so it is never a
   * child of rootView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout lnrTeamA;

  @NonNull
  public final ImageView imgTeamA;

  @NonNull
  public final TextView tvTeamAName;

  @NonNull
  public final Button btnChangeTeamA;

  @NonNull
  public final LinearLayout lnrTeamB;

  @NonNull
  public final ImageView imgTeamB;

  @NonNull
  public final TextView tvTeamBName;

  @NonNull
  public final Button btnChangeTeamB;

  /**
   * Held as a field separate from etOvers; the binding records no link between a TextInputLayout
   * and any EditText.
   */
  @NonNull
  public final TextInputLayout ilOvers;

  @NonNull
  public final EditText etOvers;

  @NonNull
  public final TextInputLayout ilCityOrTown;

  @NonNull
  public final EditText edtCityTown;

  @NonNull
  public final TextInputLayout ilGrounds;

  @NonNull
  public final EditText edtGround;

  @NonNull
  public final RadioGroup lnrBallType;

  @NonNull
  public final RadioButton rbLeather;

  @NonNull
  public final RadioButton rbTennis;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final Button btnNext;

  public ActivityCuratedInsightsMatchDetailsBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView scrollView,
      @NonNull LinearLayout lnrTeamA,
      @NonNull ImageView imgTeamA,
      @NonNull TextView tvTeamAName,
      @NonNull Button btnChangeTeamA,
      @NonNull LinearLayout lnrTeamB,
      @NonNull ImageView imgTeamB,
      @NonNull TextView tvTeamBName,
      @NonNull Button btnChangeTeamB,
      @NonNull TextInputLayout ilOvers,
      @NonNull EditText etOvers,
      @NonNull TextInputLayout ilCityOrTown,
      @NonNull EditText edtCityTown,
      @NonNull TextInputLayout ilGrounds,
      @NonNull EditText edtGround,
      @NonNull RadioGroup lnrBallType,
      @NonNull RadioButton rbLeather,
      @NonNull RadioButton rbTennis,
      @NonNull RadioButton rbOther,
      @NonNull Button btnNext) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.lnrTeamA = lnrTeamA;
    this.imgTeamA = imgTeamA;
    this.tvTeamAName = tvTeamAName;
    this.btnChangeTeamA = btnChangeTeamA;
    this.lnrTeamB = lnrTeamB;
    this.imgTeamB = imgTeamB;
    this.tvTeamBName = tvTeamBName;
    this.btnChangeTeamB = btnChangeTeamB;
    this.ilOvers = ilOvers;
    this.etOvers = etOvers;
    this.ilCityOrTown = ilCityOrTown;
    this.edtCityTown = edtCityTown;
    this.ilGrounds = ilGrounds;
    this.edtGround = edtGround;
    this.lnrBallType = lnrBallType;
    this.rbLeather = rbLeather;
    this.rbTennis = rbTennis;
    this.rbOther = rbOther;
    this.btnNext = btnNext;
  }

  /**
   * Returns the root that bind received, typed as ScrollView rather than View, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static ActivityCuratedInsightsMatchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, LayoutInflater still uses it to build layout params for the root even
   * though it is not attached during inflation. attachToParent set to true with a null parent
   * fails with a NullPointerException at addView, so a parent is required in that case.
   */
  @NonNull
  public static ActivityCuratedInsightsMatchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the returned view equal to the layout's own
    // top view. With true, inflate would return the parent instead, and bind would then search the
    // wrong tree.
    View root = inflater.inflate(R.layout.activity_curated_insights_match_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCuratedInsightsMatchDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the missing view, and
    // the message after the block depends on that.
    int id;
    // The labeled block gives every failed lookup one exit: each break skips the remaining lookups
    // and the return, and lands on the throw after the block.
    missingId: {
      id = R.id.lnrTeamA;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when nothing matches or the root is not a ViewGroup. Assigning the generic
      // result to a typed variable adds a cast, so a view of the wrong class fails with
      // ClassCastException instead of returning null.
      LinearLayout lnrTeamA = ViewBindings.findChildViewById(rootView, id);
      if (lnrTeamA == null) {
        break missingId;
      }

      id = R.id.imgTeamA;
      ImageView imgTeamA = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamA == null) {
        break missingId;
      }

      id = R.id.tvTeamAName;
      TextView tvTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAName == null) {
        break missingId;
      }

      id = R.id.btnChangeTeamA;
      Button btnChangeTeamA = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeTeamA == null) {
        break missingId;
      }

      id = R.id.lnrTeamB;
      LinearLayout lnrTeamB = ViewBindings.findChildViewById(rootView, id);
      if (lnrTeamB == null) {
        break missingId;
      }

      id = R.id.imgTeamB;
      ImageView imgTeamB = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamB == null) {
        break missingId;
      }

      id = R.id.tvTeamBName;
      TextView tvTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBName == null) {
        break missingId;
      }

      id = R.id.btnChangeTeamB;
      Button btnChangeTeamB = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeTeamB == null) {
        break missingId;
      }

      id = R.id.ilOvers;
      TextInputLayout ilOvers = ViewBindings.findChildViewById(rootView, id);
      if (ilOvers == null) {
        break missingId;
      }

      id = R.id.etOvers;
      EditText etOvers = ViewBindings.findChildViewById(rootView, id);
      if (etOvers == null) {
        break missingId;
      }

      id = R.id.ilCityOrTown;
      TextInputLayout ilCityOrTown = ViewBindings.findChildViewById(rootView, id);
      if (ilCityOrTown == null) {
        break missingId;
      }

      id = R.id.edtCityTown;
      EditText edtCityTown = ViewBindings.findChildViewById(rootView, id);
      if (edtCityTown == null) {
        break missingId;
      }

      id = R.id.ilGrounds;
      TextInputLayout ilGrounds = ViewBindings.findChildViewById(rootView, id);
      if (ilGrounds == null) {
        break missingId;
      }

      id = R.id.edtGround;
      EditText edtGround = ViewBindings.findChildViewById(rootView, id);
      if (edtGround == null) {
        break missingId;
      }

      id = R.id.lnrBallType;
      RadioGroup lnrBallType = ViewBindings.findChildViewById(rootView, id);
      if (lnrBallType == null) {
        break missingId;
      }

      id = R.id.rbLeather;
      RadioButton rbLeather = ViewBindings.findChildViewById(rootView, id);
      if (rbLeather == null) {
        break missingId;
      }

      id = R.id.rbTennis;
      RadioButton rbTennis = ViewBindings.findChildViewById(rootView, id);
      if (rbTennis == null) {
        break missingId;
      }

      id = R.id.rbOther;
      RadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // A direct cast: if the layout's top view is not a ScrollView, this throws
      // ClassCastException rather than the missing-view exception.
      ScrollView scrollView = (ScrollView) rootView;

      // The root is cast again for the rootView argument, so rootView and scrollView refer to one
      // object.
      return new ActivityCuratedInsightsMatchDetailsBinding((ScrollView) rootView, scrollView, lnrTeamA, imgTeamA, tvTeamAName, btnChangeTeamA, lnrTeamB, imgTeamB, tvTeamBName, btnChangeTeamB, ilOvers, etOvers, ilCityOrTown, edtCityTown, ilGrounds, edtGround, lnrBallType, rbLeather, rbTennis, rbOther, btnNext);
    }
    // Example: if etOvers is absent from the layout, id still equals R.id.etOvers here, and
    // getResourceName returns its full name in the form package:id/etOvers.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull results of bind and both
    // inflate methods true. A bad layout fails at bind time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
