/*
 * Holds typed references to the views of activity_edit_ball, built by bind after inflate or from
 * an existing root. bind looks up each child by id in alphabetical field order and throws with the
 * first id it cannot find. The included views viewBatsman1 and viewBatsman2 each get their own
 * RawPlayerNameImageGrayBinding instance, bound to that view's own subtree. Every field is final,
 * so a binding stays tied to the one tree it was built from.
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

public final class ActivityEditBallBinding implements ViewBinding {
  /**
   * The top view of the layout; bind casts the root to LinearLayout without checking.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnBye;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnLegBye;

  @NonNull
  public final Button btnNoBall;

  @NonNull
  public final Button btnWideBall;

  @NonNull
  public final CardView cardBowler;

  /**
   * Typed as RadioButton, like cbFromBat and cbLegBye, while cbIsBoundary is a CheckBox despite
   * the shared prefix. The casts in bind follow these field types, so changing a view's class in
   * the layout needs the matching field type here.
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
  public final ImageView ivWagonWheel;

  /**
   * A RadioGroup held separately from the radio buttons; the binding records no link between them.
   */
  @NonNull
  public final RadioGroup layBye;

  @NonNull
  public final TextView tvBall;

  @NonNull
  public final TextView tvBallDetail;

  @NonNull
  public final TextView tvBowlerName;

  @NonNull
  public final TextView tvRun;

  /**
   * Nested binding for the view with id viewBatsman1. viewBatsman2 uses the same class in a
   * separate instance, so the two are bound to separate subtrees.
   */
  @NonNull
  public final RawPlayerNameImageGrayBinding viewBatsman1;

  @NonNull
  public final RawPlayerNameImageGrayBinding viewBatsman2;

  /**
   * Only stores references and checks nothing. The arguments must arrive in this exact order,
   * because many parameters share a type and the compiler cannot catch a swap.
   */
  public ActivityEditBallBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBye,
      @NonNull Button btnDone,
      @NonNull Button btnLegBye,
      @NonNull Button btnNoBall,
      @NonNull Button btnWideBall,
      @NonNull CardView cardBowler,
      @NonNull RadioButton cbBye,
      @NonNull RadioButton cbFromBat,
      @NonNull CheckBox cbIsBoundary,
      @NonNull RadioButton cbLegBye,
      @NonNull EditText edtRun,
      @NonNull CircleImageView ivBowler,
      @NonNull ImageView ivWagonWheel,
      @NonNull RadioGroup layBye,
      @NonNull TextView tvBall,
      @NonNull TextView tvBallDetail,
      @NonNull TextView tvBowlerName,
      @NonNull TextView tvRun,
      @NonNull RawPlayerNameImageGrayBinding viewBatsman1,
      @NonNull RawPlayerNameImageGrayBinding viewBatsman2) {
    this.rootView = rootView;
    this.btnBye = btnBye;
    this.btnDone = btnDone;
    this.btnLegBye = btnLegBye;
    this.btnNoBall = btnNoBall;
    this.btnWideBall = btnWideBall;
    this.cardBowler = cardBowler;
    this.cbBye = cbBye;
    this.cbFromBat = cbFromBat;
    this.cbIsBoundary = cbIsBoundary;
    this.cbLegBye = cbLegBye;
    this.edtRun = edtRun;
    this.ivBowler = ivBowler;
    this.ivWagonWheel = ivWagonWheel;
    this.layBye = layBye;
    this.tvBall = tvBall;
    this.tvBallDetail = tvBallDetail;
    this.tvBowlerName = tvBowlerName;
    this.tvRun = tvRun;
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
  public static ActivityEditBallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ActivityEditBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view equal to the layout's own top view, which is the view bind
    // must search.
    View root = inflater.inflate(R.layout.activity_edit_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBallBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block to the throw, with id still set to the view that
    // was not found. Example: if both tvRun and btnDone are missing, the message names btnDone,
    // because it is looked up first.
    missingId: {
      id = R.id.btnBye;
      Button btnBye = ViewBindings.findChildViewById(rootView, id);
      if (btnBye == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnLegBye;
      Button btnLegBye = ViewBindings.findChildViewById(rootView, id);
      if (btnLegBye == null) {
        break missingId;
      }

      id = R.id.btnNoBall;
      Button btnNoBall = ViewBindings.findChildViewById(rootView, id);
      if (btnNoBall == null) {
        break missingId;
      }

      id = R.id.btnWideBall;
      Button btnWideBall = ViewBindings.findChildViewById(rootView, id);
      if (btnWideBall == null) {
        break missingId;
      }

      id = R.id.cardBowler;
      CardView cardBowler = ViewBindings.findChildViewById(rootView, id);
      if (cardBowler == null) {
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

      id = R.id.ivWagonWheel;
      ImageView ivWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivWagonWheel == null) {
        break missingId;
      }

      id = R.id.layBye;
      RadioGroup layBye = ViewBindings.findChildViewById(rootView, id);
      if (layBye == null) {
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

      id = R.id.tvRun;
      TextView tvRun = ViewBindings.findChildViewById(rootView, id);
      if (tvRun == null) {
        break missingId;
      }

      id = R.id.viewBatsman1;
      // Found as a plain View, then handed to the nested binding's bind, which receives only this
      // subtree.
      View viewBatsman1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBatsman1 == null) {
        break missingId;
      }
      // The nested bind runs straight after its own lookup, so anything thrown while binding
      // viewBatsman1's content surfaces before viewBatsman2 is searched.
      RawPlayerNameImageGrayBinding binding_viewBatsman1 = RawPlayerNameImageGrayBinding.bind(viewBatsman1);

      id = R.id.viewBatsman2;
      View viewBatsman2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBatsman2 == null) {
        break missingId;
      }
      // A separate nested instance for the second included view, so the two batsman bindings share
      // no references.
      RawPlayerNameImageGrayBinding binding_viewBatsman2 = RawPlayerNameImageGrayBinding.bind(viewBatsman2);

      // The argument order must match the constructor's parameter order. There are five Button,
      // three RadioButton and four TextView arguments, so a swapped pair of the same type would
      // still compile and bind the wrong view.
      return new ActivityEditBallBinding((LinearLayout) rootView, btnBye, btnDone, btnLegBye, btnNoBall, btnWideBall, cardBowler, cbBye, cbFromBat, cbIsBoundary, cbLegBye, edtRun, ivBowler, ivWagonWheel, layBye, tvBall, tvBallDetail, tvBowlerName, tvRun, binding_viewBatsman1, binding_viewBatsman2);
    }
    // id still holds the failed lookup's id, so the message names the missing view by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
