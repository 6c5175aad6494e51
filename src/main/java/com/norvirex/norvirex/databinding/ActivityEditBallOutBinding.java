/*
 * Holds typed references to the views of activity_edit_ball_out, reached through inflate or bind
 * in the same way as the other bindings here. It shares the run, bye, bowler, wagon wheel and
 * batsman fields of ActivityEditBallBinding, and adds fielder cards, images, names and containers,
 * the out-type text views, and a batsmen container, with btnDone as its only button. bind looks up
 * each child in alphabetical field order, wraps the two included batsman views in nested bindings,
 * and throws with the first id it cannot find.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityEditBallOutBinding implements ViewBinding {
  /**
   * The top view of the layout; bind casts the root to LinearLayout without checking.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final CardView cardBowler;

  /**
   * The fielder views come in numbered pairs for cards, images and names (cardFielder1/2,
   * ivFielder1/2, tvFielder1/2), but the containers are named layFielder and layFielder2, with no
   * 1. Refer to them by these exact names.
   */
  @NonNull
  public final CardView cardFielder1;

  @NonNull
  public final CardView cardFielder2;

  /**
   * Typed as RadioButton, as are cbFromBat and cbLegBye, while cbIsBoundary is a CheckBox. bind
   * casts each lookup to these types, so the layout's view classes must match.
   */
  @NonNull
  public final RadioButton cbBye;

  @NonNull
  public final RadioButton cbFromBat;

  @NonNull
  public final CheckBox cbIsBoundary;

  @NonNull
  public final RadioButton cbLegBye;

  @NonNull
  public final EditText edtRun;

  @NonNull
  public final CircleImageView ivBowler;

  @NonNull
  public final CircleImageView ivFielder1;

  @NonNull
  public final CircleImageView ivFielder2;

  @NonNull
  public final ImageView ivWagonWheel;

  /**
   * A LinearLayout found by its own id; the binding records no parent-child link between it and
   * the viewBatsman1 and viewBatsman2 bindings.
   */
  @NonNull
  public final LinearLayout layBatsMen;

  /**
   * A RadioGroup held separately from the radio buttons; the binding itself ties none of them to
   * it.
   */
  @NonNull
  public final RadioGroup layBye;

  @NonNull
  public final LinearLayout layFielder;

  @NonNull
  public final LinearLayout layFielder2;

  @NonNull
  public final LinearLayout layRuns;

  @NonNull
  public final TextView tvBall;

  @NonNull
  public final TextView tvBallDetail;

  @NonNull
  public final TextView tvBowlerName;

  /**
   * tvChangeOutType, tvOutType and tvOutTypeName are three separate TextViews. Because they share
   * a type, nothing but argument order keeps them apart in the constructor.
   */
  @NonNull
  public final TextView tvChangeOutType;

  @NonNull
  public final TextView tvFielder1;

  @NonNull
  public final TextView tvFielder2;

  @NonNull
  public final TextView tvOutType;

  @NonNull
  public final TextView tvOutTypeName;

  /**
   * Nested binding built from the child with id viewBatsman1. viewBatsman2 has its own instance of
   * the same class, bound to its own subtree.
   */
  @NonNull
  public final RawPlayerNameImageGrayBinding viewBatsman1;

  @NonNull
  public final RawPlayerNameImageGrayBinding viewBatsman2;

  /**
   * Only stores references and checks nothing. It takes the root plus one argument per field, and
   * positional order is the only thing mapping each argument to its field.
   */
  public ActivityEditBallOutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDone,
      @NonNull CardView cardBowler,
      @NonNull CardView cardFielder1,
      @NonNull CardView cardFielder2,
      @NonNull RadioButton cbBye,
      @NonNull RadioButton cbFromBat,
      @NonNull CheckBox cbIsBoundary,
      @NonNull RadioButton cbLegBye,
      @NonNull EditText edtRun,
      @NonNull CircleImageView ivBowler,
      @NonNull CircleImageView ivFielder1,
      @NonNull CircleImageView ivFielder2,
      @NonNull ImageView ivWagonWheel,
      @NonNull LinearLayout layBatsMen,
      @NonNull RadioGroup layBye,
      @NonNull LinearLayout layFielder,
      @NonNull LinearLayout layFielder2,
      @NonNull LinearLayout layRuns,
      @NonNull TextView tvBall,
      @NonNull TextView tvBallDetail,
      @NonNull TextView tvBowlerName,
      @NonNull TextView tvChangeOutType,
      @NonNull TextView tvFielder1,
      @NonNull TextView tvFielder2,
      @NonNull TextView tvOutType,
      @NonNull TextView tvOutTypeName,
      @NonNull RawPlayerNameImageGrayBinding viewBatsman1,
      @NonNull RawPlayerNameImageGrayBinding viewBatsman2) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.cardBowler = cardBowler;
    this.cardFielder1 = cardFielder1;
    this.cardFielder2 = cardFielder2;
    this.cbBye = cbBye;
    this.cbFromBat = cbFromBat;
    this.cbIsBoundary = cbIsBoundary;
    this.cbLegBye = cbLegBye;
    this.edtRun = edtRun;
    this.ivBowler = ivBowler;
    this.ivFielder1 = ivFielder1;
    this.ivFielder2 = ivFielder2;
    this.ivWagonWheel = ivWagonWheel;
    this.layBatsMen = layBatsMen;
    this.layBye = layBye;
    this.layFielder = layFielder;
    this.layFielder2 = layFielder2;
    this.layRuns = layRuns;
    this.tvBall = tvBall;
    this.tvBallDetail = tvBallDetail;
    this.tvBowlerName = tvBowlerName;
    this.tvChangeOutType = tvChangeOutType;
    this.tvFielder1 = tvFielder1;
    this.tvFielder2 = tvFielder2;
    this.tvOutType = tvOutType;
    this.tvOutTypeName = tvOutTypeName;
    this.viewBatsman1 = viewBatsman1;
    this.viewBatsman2 = viewBatsman2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached.
   */
  @NonNull
  public static ActivityEditBallOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView is called on the parent when attachToParent is true, so a non-null parent is required
   * then. Otherwise the parent only supplies layout params for the root.
   */
  @NonNull
  public static ActivityEditBallOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view equal to the layout's own top view instead of the parent,
    // which would otherwise be passed to bind.
    View root = inflater.inflate(R.layout.activity_edit_ball_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEditBallOutBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block to the throw, with id still set to that view's id.
    // Example: if both tvFielder2 and ivFielder1 are missing, the message names ivFielder1,
    // because the alphabetical order looks it up first.
    missingId: {
      id = R.id.btnDone;
      // findChildViewById searches below the root, not the root itself. Assigning its generic
      // result to a typed variable adds a cast, so a view of the wrong class throws
      // ClassCastException rather than breaking to the missing-view message.
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cardBowler;
      CardView cardBowler = ViewBindings.findChildViewById(rootView, id);
      if (cardBowler == null) {
        break missingId;
      }

      id = R.id.cardFielder1;
      CardView cardFielder1 = ViewBindings.findChildViewById(rootView, id);
      if (cardFielder1 == null) {
        break missingId;
      }

      id = R.id.cardFielder2;
      CardView cardFielder2 = ViewBindings.findChildViewById(rootView, id);
      if (cardFielder2 == null) {
        break missingId;
      }

      id = R.id.cbBye;
      RadioButton cbBye = ViewBindings.findChildViewById(rootView, id);
      if (cbBye == null) {
        break missingId;
      }

      id = R.id.cbFromBat;
      RadioButton cbFromBat = ViewBindings.findChildViewById(rootView, id);
      if (cbFromBat == null) {
        break missingId;
      }

      id = R.id.cbIsBoundary;
      CheckBox cbIsBoundary = ViewBindings.findChildViewById(rootView, id);
      if (cbIsBoundary == null) {
        break missingId;
      }

      id = R.id.cbLegBye;
      RadioButton cbLegBye = ViewBindings.findChildViewById(rootView, id);
      if (cbLegBye == null) {
        break missingId;
      }

      id = R.id.edtRun;
      EditText edtRun = ViewBindings.findChildViewById(rootView, id);
      if (edtRun == null) {
        break missingId;
      }

      id = R.id.ivBowler;
      CircleImageView ivBowler = ViewBindings.findChildViewById(rootView, id);
      if (ivBowler == null) {
        break missingId;
      }

      id = R.id.ivFielder1;
      CircleImageView ivFielder1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFielder1 == null) {
        break missingId;
      }

      id = R.id.ivFielder2;
      CircleImageView ivFielder2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFielder2 == null) {
        break missingId;
      }

      id = R.id.ivWagonWheel;
      ImageView ivWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivWagonWheel == null) {
        break missingId;
      }

      id = R.id.layBatsMen;
      LinearLayout layBatsMen = ViewBindings.findChildViewById(rootView, id);
      if (layBatsMen == null) {
        break missingId;
      }

      id = R.id.layBye;
      RadioGroup layBye = ViewBindings.findChildViewById(rootView, id);
      if (layBye == null) {
        break missingId;
      }

      id = R.id.layFielder;
      LinearLayout layFielder = ViewBindings.findChildViewById(rootView, id);
      if (layFielder == null) {
        break missingId;
      }

      id = R.id.layFielder2;
      LinearLayout layFielder2 = ViewBindings.findChildViewById(rootView, id);
      if (layFielder2 == null) {
        break missingId;
      }

      id = R.id.layRuns;
      LinearLayout layRuns = ViewBindings.findChildViewById(rootView, id);
      if (layRuns == null) {
        break missingId;
      }

      id = R.id.tvBall;
      TextView tvBall = ViewBindings.findChildViewById(rootView, id);
      if (tvBall == null) {
        break missingId;
      }

      id = R.id.tvBallDetail;
      TextView tvBallDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvBallDetail == null) {
        break missingId;
      }

      id = R.id.tvBowlerName;
      TextView tvBowlerName = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlerName == null) {
        break missingId;
      }

      id = R.id.tvChangeOutType;
      TextView tvChangeOutType = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeOutType == null) {
        break missingId;
      }

      id = R.id.tvFielder1;
      TextView tvFielder1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFielder1 == null) {
        break missingId;
      }

      id = R.id.tvFielder2;
      TextView tvFielder2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFielder2 == null) {
        break missingId;
      }

      id = R.id.tvOutType;
      TextView tvOutType = ViewBindings.findChildViewById(rootView, id);
      if (tvOutType == null) {
        break missingId;
      }

      id = R.id.tvOutTypeName;
      TextView tvOutTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvOutTypeName == null) {
        break missingId;
      }

      id = R.id.viewBatsman1;
      // Found as a plain View because its content is bound by the nested binding in the next step.
      View viewBatsman1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBatsman1 == null) {
        break missingId;
      }
      // The nested bind runs straight after the lookup, so anything it throws surfaces before
      // viewBatsman2 is searched.
      RawPlayerNameImageGrayBinding binding_viewBatsman1 = RawPlayerNameImageGrayBinding.bind(viewBatsman1);

      id = R.id.viewBatsman2;
      View viewBatsman2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBatsman2 == null) {
        break missingId;
      }
      // A separate nested instance for the second batsman view, so neither batsman binding reaches
      // into the other's subtree.
      RawPlayerNameImageGrayBinding binding_viewBatsman2 = RawPlayerNameImageGrayBinding.bind(viewBatsman2);

      // Eight TextView arguments and several LinearLayout, CardView and CircleImageView arguments
      // sit side by side here. Any two of the same type swapped would still compile and bind the
      // wrong view, so this order must follow the constructor's parameter list exactly.
      return new ActivityEditBallOutBinding((LinearLayout) rootView, btnDone, cardBowler, cardFielder1, cardFielder2, cbBye, cbFromBat, cbIsBoundary, cbLegBye, edtRun, ivBowler, ivFielder1, ivFielder2, ivWagonWheel, layBatsMen, layBye, layFielder, layFielder2, layRuns, tvBall, tvBallDetail, tvBowlerName, tvChangeOutType, tvFielder1, tvFielder2, tvOutType, tvOutTypeName, binding_viewBatsman1, binding_viewBatsman2);
    }
    // Turns the failing id into its full resource name of the form package:id/name, so the message
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
