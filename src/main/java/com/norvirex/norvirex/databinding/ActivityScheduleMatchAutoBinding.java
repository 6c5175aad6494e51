/*
 * Turns the activity_schedule_match_auto layout into one object whose fields point at its thirteen
 * required child views plus the LinearLayout root. inflate builds the view tree and passes it to
 * bind, and bind can also be called directly on a tree that already exists. bind looks the
 * children up one at a time in a fixed order. It constructs the binding only if every lookup
 * succeeds; otherwise it throws with the resource name of the first view it could not find. All
 * fields are final and set once in the private constructor, so an instance never changes after
 * bind returns it.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of activity_schedule_match_auto. */
public final class ActivityScheduleMatchAutoBinding implements ViewBinding {
  /**
   * Same view that bind received, cast to LinearLayout; a layout whose root element is any other
   * view type fails at that cast.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvRoundName;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final EditText edtMatchDuration;

  @NonNull
  public final EditText edtBreakTime;

  @NonNull
  public final EditText edtMatchesPerGround;

  @NonNull
  public final EditText edtTimesTeamsPlay;

  @NonNull
  public final EditText edtOvers;

  @NonNull
  public final EditText edtOversPerBowler;

  @NonNull
  public final RadioButton rbLeather;

  @NonNull
  public final RadioButton rbTennis;

  /**
   * Found by ID like the other fields; bind checks only that it exists, not what it contains.
   */
  @NonNull
  public final LinearLayout layWeekDays;

  @NonNull
  public final Button btnGenerate;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null;
   * the argument order must match that call because many parameters share a type.
   */
  private ActivityScheduleMatchAutoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRoundName, @NonNull TextView tvStartDate, @NonNull TextView tvStartTime, @NonNull EditText edtMatchDuration, @NonNull EditText edtBreakTime, @NonNull EditText edtMatchesPerGround, @NonNull EditText edtTimesTeamsPlay, @NonNull EditText edtOvers, @NonNull EditText edtOversPerBowler, @NonNull RadioButton rbLeather, @NonNull RadioButton rbTennis, @NonNull LinearLayout layWeekDays, @NonNull Button btnGenerate) {
    this.rootView = rootView;
    this.tvRoundName = tvRoundName;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
    this.edtMatchDuration = edtMatchDuration;
    this.edtBreakTime = edtBreakTime;
    this.edtMatchesPerGround = edtMatchesPerGround;
    this.edtTimesTeamsPlay = edtTimesTeamsPlay;
    this.edtOvers = edtOvers;
    this.edtOversPerBowler = edtOversPerBowler;
    this.rbLeather = rbLeather;
    this.rbTennis = rbTennis;
    this.layWeekDays = layWeekDays;
    this.btnGenerate = btnGenerate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleMatchAutoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root element's layout attributes have no container to build
    // layout params from, and the view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleMatchAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the parent build layout params for the root
    // while attachment is left to the next step; parent must be non-null whenever attachToParent
    // is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_schedule_match_auto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleMatchAutoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // just failed.
    int id;
    missingId: {
      // Each lookup searches beneath rootView; a null result breaks out of the block at once, so
      // later views are never looked up.
      id = R.id.tvRoundName;
      TextView tvRoundName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoundName == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.edtMatchDuration;
      EditText edtMatchDuration = ViewBindings.findChildViewById(rootView, id);
      if (edtMatchDuration == null) {
        break missingId;
      }

      id = R.id.edtBreakTime;
      EditText edtBreakTime = ViewBindings.findChildViewById(rootView, id);
      if (edtBreakTime == null) {
        break missingId;
      }

      id = R.id.edtMatchesPerGround;
      EditText edtMatchesPerGround = ViewBindings.findChildViewById(rootView, id);
      if (edtMatchesPerGround == null) {
        break missingId;
      }

      id = R.id.edtTimesTeamsPlay;
      EditText edtTimesTeamsPlay = ViewBindings.findChildViewById(rootView, id);
      if (edtTimesTeamsPlay == null) {
        break missingId;
      }

      id = R.id.edtOvers;
      EditText edtOvers = ViewBindings.findChildViewById(rootView, id);
      if (edtOvers == null) {
        break missingId;
      }

      id = R.id.edtOversPerBowler;
      EditText edtOversPerBowler = ViewBindings.findChildViewById(rootView, id);
      if (edtOversPerBowler == null) {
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

      id = R.id.layWeekDays;
      LinearLayout layWeekDays = ViewBindings.findChildViewById(rootView, id);
      if (layWeekDays == null) {
        break missingId;
      }

      id = R.id.btnGenerate;
      Button btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      // Reached only if all thirteen lookups returned a view.
      return new ActivityScheduleMatchAutoBinding((LinearLayout) rootView, tvRoundName, tvStartDate, tvStartTime, edtMatchDuration, edtBreakTime, edtMatchesPerGround, edtTimesTeamsPlay, edtOvers, edtOversPerBowler, rbLeather, rbTennis, layWeekDays, btnGenerate);
    }
    // For example, if tvRoundName is found but tvStartDate is not, id still holds R.id.tvStartDate
    // here and the message ends with that ID's name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
