/*
 * Collects the views of the match settings screen into one object with a final field per view. The
 * root is a LinearLayout holding buttons, four rule checkboxes, a start-run field, minus/plus
 * image pairs beside count labels, row containers and toggles. inflate builds the tree from
 * R.layout.activity_match_settings and hands it to bind. bind resolves 43 child ids in a fixed
 * order and either returns a fully populated binding or throws on the first id that is absent.
 * Callers read the fields afterwards; nothing in this class sets listeners or values.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.Switch;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityMatchSettingsBinding implements ViewBinding {
  /**
   * This is the object getRoot returns. bind receives it as a View and casts it, so the layout's
   * top element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Button, CheckBox, EditText, Switch and TextView here are the com.norvirex.android.view
   * classes, not the android.widget ones. The view found for each id must be an instance of the
   * declared class, or assigning it in bind fails with a ClassCastException.
   */
  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnResetBle;

  /**
   * The four rule checkboxes are independent fields; nothing in this class groups them or makes
   * them exclusive.
   */
  @NonNull
  public final CheckBox cbRuleA;

  @NonNull
  public final CheckBox cbRuleB;

  @NonNull
  public final CheckBox cbRuleC;

  @NonNull
  public final CheckBox cbRuleD;

  @NonNull
  public final EditText edtStartInningRun;

  /**
   * Image views come in minus/plus pairs for five counters, each beside a TextView field with a
   * matching name, such as ivNoBallMinus and ivNoBallPlus with tvNoBallRuns. These use the
   * framework android.widget.ImageView.
   */
  @NonNull
  public final ImageView ivNoBallMinus;

  @NonNull
  public final ImageView ivNoBallPlus;

  @NonNull
  public final ImageView ivPenalisedWicketMinus;

  @NonNull
  public final ImageView ivPenalisedWicketPlus;

  @NonNull
  public final ImageView ivRunGainMinus;

  @NonNull
  public final ImageView ivRunGainPlus;

  @NonNull
  public final ImageView ivRunLoosMinus;

  @NonNull
  public final ImageView ivRunLoosPlus;

  @NonNull
  public final ImageView ivWideBallMinus;

  @NonNull
  public final ImageView ivWideBallPlus;

  /**
   * The seven row containers use the framework LinearLayout, the same class as the root.
   */
  @NonNull
  public final LinearLayout layIgnoreOvers;

  @NonNull
  public final LinearLayout layImpactPlayer;

  @NonNull
  public final LinearLayout layLastBatterRule;

  @NonNull
  public final LinearLayout layNBruns;

  @NonNull
  public final LinearLayout layPairCricket;

  @NonNull
  public final LinearLayout layWDruns;

  @NonNull
  public final LinearLayout layWWSettings;

  /**
   * The ten switches all use the com.norvirex.android.view Switch class.
   */
  @NonNull
  public final Switch switchBonusRunsEnable;

  @NonNull
  public final Switch switchImpactPlayer;

  @NonNull
  public final Switch switchLastBatterRule;

  @NonNull
  public final Switch switchNoBall;

  @NonNull
  public final Switch switchSamePairAllowInSameInning;

  @NonNull
  public final Switch switchShotSelection;

  @NonNull
  public final Switch switchWagon123;

  @NonNull
  public final Switch switchWagonDotBall;

  @NonNull
  public final Switch switchWagonForAll;

  @NonNull
  public final Switch switchWideBall;

  /**
   * The eight labels all use the com.norvirex.android.view TextView class.
   */
  @NonNull
  public final TextView tvConnectToBluetoothBoard;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvNoBallRuns;

  @NonNull
  public final TextView tvPenalisedWicket;

  @NonNull
  public final TextView tvRunGain;

  @NonNull
  public final TextView tvRunLoos;

  @NonNull
  public final TextView tvSelectedOvers;

  @NonNull
  public final TextView tvWideBallRuns;

  public ActivityMatchSettingsBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone, @NonNull Button btnReset, @NonNull Button btnResetBle, @NonNull CheckBox cbRuleA, @NonNull CheckBox cbRuleB, @NonNull CheckBox cbRuleC, @NonNull CheckBox cbRuleD, @NonNull EditText edtStartInningRun, @NonNull ImageView ivNoBallMinus, @NonNull ImageView ivNoBallPlus, @NonNull ImageView ivPenalisedWicketMinus, @NonNull ImageView ivPenalisedWicketPlus, @NonNull ImageView ivRunGainMinus, @NonNull ImageView ivRunGainPlus, @NonNull ImageView ivRunLoosMinus, @NonNull ImageView ivRunLoosPlus, @NonNull ImageView ivWideBallMinus, @NonNull ImageView ivWideBallPlus, @NonNull LinearLayout layIgnoreOvers, @NonNull LinearLayout layImpactPlayer, @NonNull LinearLayout layLastBatterRule, @NonNull LinearLayout layNBruns, @NonNull LinearLayout layPairCricket, @NonNull LinearLayout layWDruns, @NonNull LinearLayout layWWSettings, @NonNull Switch switchBonusRunsEnable, @NonNull Switch switchImpactPlayer, @NonNull Switch switchLastBatterRule, @NonNull Switch switchNoBall, @NonNull Switch switchSamePairAllowInSameInning, @NonNull Switch switchShotSelection, @NonNull Switch switchWagon123, @NonNull Switch switchWagonDotBall, @NonNull Switch switchWagonForAll, @NonNull Switch switchWideBall, @NonNull TextView tvConnectToBluetoothBoard, @NonNull TextView tvDeviceName, @NonNull TextView tvNoBallRuns, @NonNull TextView tvPenalisedWicket, @NonNull TextView tvRunGain, @NonNull TextView tvRunLoos, @NonNull TextView tvSelectedOvers, @NonNull TextView tvWideBallRuns) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnReset = btnReset;
    this.btnResetBle = btnResetBle;
    this.cbRuleA = cbRuleA;
    this.cbRuleB = cbRuleB;
    this.cbRuleC = cbRuleC;
    this.cbRuleD = cbRuleD;
    this.edtStartInningRun = edtStartInningRun;
    this.ivNoBallMinus = ivNoBallMinus;
    this.ivNoBallPlus = ivNoBallPlus;
    this.ivPenalisedWicketMinus = ivPenalisedWicketMinus;
    this.ivPenalisedWicketPlus = ivPenalisedWicketPlus;
    this.ivRunGainMinus = ivRunGainMinus;
    this.ivRunGainPlus = ivRunGainPlus;
    this.ivRunLoosMinus = ivRunLoosMinus;
    this.ivRunLoosPlus = ivRunLoosPlus;
    this.ivWideBallMinus = ivWideBallMinus;
    this.ivWideBallPlus = ivWideBallPlus;
    this.layIgnoreOvers = layIgnoreOvers;
    this.layImpactPlayer = layImpactPlayer;
    this.layLastBatterRule = layLastBatterRule;
    this.layNBruns = layNBruns;
    this.layPairCricket = layPairCricket;
    this.layWDruns = layWDruns;
    this.layWWSettings = layWWSettings;
    this.switchBonusRunsEnable = switchBonusRunsEnable;
    this.switchImpactPlayer = switchImpactPlayer;
    this.switchLastBatterRule = switchLastBatterRule;
    this.switchNoBall = switchNoBall;
    this.switchSamePairAllowInSameInning = switchSamePairAllowInSameInning;
    this.switchShotSelection = switchShotSelection;
    this.switchWagon123 = switchWagon123;
    this.switchWagonDotBall = switchWagonDotBall;
    this.switchWagonForAll = switchWagonForAll;
    this.switchWideBall = switchWideBall;
    this.tvConnectToBluetoothBoard = tvConnectToBluetoothBoard;
    this.tvDeviceName = tvDeviceName;
    this.tvNoBallRuns = tvNoBallRuns;
    this.tvPenalisedWicket = tvPenalisedWicket;
    this.tvRunGain = tvRunGain;
    this.tvRunLoos = tvRunLoos;
    this.tvSelectedOvers = tvSelectedOvers;
    this.tvWideBallRuns = tvWideBallRuns;
  }

  /**
   * Returns the same view that was passed to bind or produced by inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes cannot become layout params until the view is
   * added to a container.
   */
  @NonNull
  public static ActivityMatchSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here, because attachToRoot is false. The
    // method attaches the view itself when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_match_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on both paths, so a missing id throws even after the view has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMatchSettingsBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up. When a lookup returns null, control leaves the
    // labeled block with id still set to that view's id, and the code after the block turns it
    // into the exception message.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent only the first in this order
      // is reported. For example, a layout missing both btnReset and tvDeviceName reports
      // btnReset.
      id = R.id.btnDone;
      // findChildViewById searches the subtrees of rootView's children and returns null if
      // rootView is not a ViewGroup, so the root's own id is never matched. The generic result is
      // cast to Button on assignment.
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnResetBle;
      Button btnResetBle = ViewBindings.findChildViewById(rootView, id);
      if (btnResetBle == null) {
        break missingId;
      }

      // A missing view of any type takes the same break, so the error names only the id, not the
      // kind of view that was expected.
      id = R.id.cbRuleA;
      CheckBox cbRuleA = ViewBindings.findChildViewById(rootView, id);
      if (cbRuleA == null) {
        break missingId;
      }

      id = R.id.cbRuleB;
      CheckBox cbRuleB = ViewBindings.findChildViewById(rootView, id);
      if (cbRuleB == null) {
        break missingId;
      }

      id = R.id.cbRuleC;
      CheckBox cbRuleC = ViewBindings.findChildViewById(rootView, id);
      if (cbRuleC == null) {
        break missingId;
      }

      id = R.id.cbRuleD;
      CheckBox cbRuleD = ViewBindings.findChildViewById(rootView, id);
      if (cbRuleD == null) {
        break missingId;
      }

      // For a layout lacking edtStartInningRun, the first seven lookups succeed and id becomes
      // R.id.edtStartInningRun. The lookup then returns null and control jumps past the
      // constructor call to the throw.
      id = R.id.edtStartInningRun;
      EditText edtStartInningRun = ViewBindings.findChildViewById(rootView, id);
      if (edtStartInningRun == null) {
        break missingId;
      }

      id = R.id.ivNoBallMinus;
      ImageView ivNoBallMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivNoBallMinus == null) {
        break missingId;
      }

      id = R.id.ivNoBallPlus;
      ImageView ivNoBallPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivNoBallPlus == null) {
        break missingId;
      }

      id = R.id.ivPenalisedWicketMinus;
      ImageView ivPenalisedWicketMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivPenalisedWicketMinus == null) {
        break missingId;
      }

      id = R.id.ivPenalisedWicketPlus;
      ImageView ivPenalisedWicketPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPenalisedWicketPlus == null) {
        break missingId;
      }

      id = R.id.ivRunGainMinus;
      ImageView ivRunGainMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivRunGainMinus == null) {
        break missingId;
      }

      id = R.id.ivRunGainPlus;
      ImageView ivRunGainPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivRunGainPlus == null) {
        break missingId;
      }

      id = R.id.ivRunLoosMinus;
      ImageView ivRunLoosMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivRunLoosMinus == null) {
        break missingId;
      }

      id = R.id.ivRunLoosPlus;
      ImageView ivRunLoosPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivRunLoosPlus == null) {
        break missingId;
      }

      id = R.id.ivWideBallMinus;
      ImageView ivWideBallMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivWideBallMinus == null) {
        break missingId;
      }

      id = R.id.ivWideBallPlus;
      ImageView ivWideBallPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivWideBallPlus == null) {
        break missingId;
      }

      // If a view with this id exists but is not a LinearLayout, the assignment cast throws a
      // ClassCastException instead of taking the break.
      id = R.id.layIgnoreOvers;
      LinearLayout layIgnoreOvers = ViewBindings.findChildViewById(rootView, id);
      if (layIgnoreOvers == null) {
        break missingId;
      }

      id = R.id.layImpactPlayer;
      LinearLayout layImpactPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layImpactPlayer == null) {
        break missingId;
      }

      id = R.id.layLastBatterRule;
      LinearLayout layLastBatterRule = ViewBindings.findChildViewById(rootView, id);
      if (layLastBatterRule == null) {
        break missingId;
      }

      id = R.id.layNBruns;
      LinearLayout layNBruns = ViewBindings.findChildViewById(rootView, id);
      if (layNBruns == null) {
        break missingId;
      }

      id = R.id.layPairCricket;
      LinearLayout layPairCricket = ViewBindings.findChildViewById(rootView, id);
      if (layPairCricket == null) {
        break missingId;
      }

      id = R.id.layWDruns;
      LinearLayout layWDruns = ViewBindings.findChildViewById(rootView, id);
      if (layWDruns == null) {
        break missingId;
      }

      id = R.id.layWWSettings;
      LinearLayout layWWSettings = ViewBindings.findChildViewById(rootView, id);
      if (layWWSettings == null) {
        break missingId;
      }

      // From here on the lookups target the com.norvirex.android.view Switch class rather than the
      // framework widget.
      id = R.id.switchBonusRunsEnable;
      Switch switchBonusRunsEnable = ViewBindings.findChildViewById(rootView, id);
      if (switchBonusRunsEnable == null) {
        break missingId;
      }

      id = R.id.switchImpactPlayer;
      Switch switchImpactPlayer = ViewBindings.findChildViewById(rootView, id);
      if (switchImpactPlayer == null) {
        break missingId;
      }

      id = R.id.switchLastBatterRule;
      Switch switchLastBatterRule = ViewBindings.findChildViewById(rootView, id);
      if (switchLastBatterRule == null) {
        break missingId;
      }

      id = R.id.switchNoBall;
      Switch switchNoBall = ViewBindings.findChildViewById(rootView, id);
      if (switchNoBall == null) {
        break missingId;
      }

      id = R.id.switchSamePairAllowInSameInning;
      Switch switchSamePairAllowInSameInning = ViewBindings.findChildViewById(rootView, id);
      if (switchSamePairAllowInSameInning == null) {
        break missingId;
      }

      id = R.id.switchShotSelection;
      Switch switchShotSelection = ViewBindings.findChildViewById(rootView, id);
      if (switchShotSelection == null) {
        break missingId;
      }

      id = R.id.switchWagon123;
      Switch switchWagon123 = ViewBindings.findChildViewById(rootView, id);
      if (switchWagon123 == null) {
        break missingId;
      }

      id = R.id.switchWagonDotBall;
      Switch switchWagonDotBall = ViewBindings.findChildViewById(rootView, id);
      if (switchWagonDotBall == null) {
        break missingId;
      }

      id = R.id.switchWagonForAll;
      Switch switchWagonForAll = ViewBindings.findChildViewById(rootView, id);
      if (switchWagonForAll == null) {
        break missingId;
      }

      id = R.id.switchWideBall;
      Switch switchWideBall = ViewBindings.findChildViewById(rootView, id);
      if (switchWideBall == null) {
        break missingId;
      }

      // If the layout repeats an id, the first match found in child order is bound and later views
      // with the same id are ignored.
      id = R.id.tvConnectToBluetoothBoard;
      TextView tvConnectToBluetoothBoard = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectToBluetoothBoard == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvNoBallRuns;
      TextView tvNoBallRuns = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBallRuns == null) {
        break missingId;
      }

      id = R.id.tvPenalisedWicket;
      TextView tvPenalisedWicket = ViewBindings.findChildViewById(rootView, id);
      if (tvPenalisedWicket == null) {
        break missingId;
      }

      id = R.id.tvRunGain;
      TextView tvRunGain = ViewBindings.findChildViewById(rootView, id);
      if (tvRunGain == null) {
        break missingId;
      }

      id = R.id.tvRunLoos;
      TextView tvRunLoos = ViewBindings.findChildViewById(rootView, id);
      if (tvRunLoos == null) {
        break missingId;
      }

      id = R.id.tvSelectedOvers;
      TextView tvSelectedOvers = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedOvers == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all 43 required views were found.
      id = R.id.tvWideBallRuns;
      TextView tvWideBallRuns = ViewBindings.findChildViewById(rootView, id);
      if (tvWideBallRuns == null) {
        break missingId;
      }
      // The root is cast to LinearLayout only after every child is found. A layout with a
      // different root type therefore fails here with a ClassCastException rather than with the
      // missing-view message.
      return new ActivityMatchSettingsBinding((LinearLayout) rootView, btnDone, btnReset, btnResetBle, cbRuleA, cbRuleB, cbRuleC, cbRuleD, edtStartInningRun, ivNoBallMinus, ivNoBallPlus, ivPenalisedWicketMinus, ivPenalisedWicketPlus, ivRunGainMinus, ivRunGainPlus, ivRunLoosMinus, ivRunLoosPlus, ivWideBallMinus, ivWideBallPlus, layIgnoreOvers, layImpactPlayer, layLastBatterRule, layNBruns, layPairCricket, layWDruns, layWWSettings, switchBonusRunsEnable, switchImpactPlayer, switchLastBatterRule, switchNoBall, switchSamePairAllowInSameInning, switchShotSelection, switchWagon123, switchWagonDotBall, switchWagonForAll, switchWideBall, tvConnectToBluetoothBoard, tvDeviceName, tvNoBallRuns, tvPenalisedWicket, tvRunGain, tvRunLoos, tvSelectedOvers, tvWideBallRuns);
    }
    // getResourceName returns the full package:type/entry form, so a missing btnDone produces a
    // message ending in the package name followed by :id/btnDone.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
