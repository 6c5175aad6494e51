/*
 * Binds activity_wagon_wheel: a LinearLayout root with two Buttons, a WagonWheelImageView and four
 * TextViews, held in final public fields. inflate produces the tree and hands it to bind, which
 * checks seven ids in order and throws on the first absent one.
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
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WagonWheelImageView;
import com.norvirex.norvirex.R;

/**
 * Every field is final and refers into one tree; getRoot returns the LinearLayout that the other
 * seven views sit under.
 */
public final class ActivityWagonWheelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final WagonWheelImageView ivGround;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLeg;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final TextView tvTitle;

  public ActivityWagonWheelBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone, @NonNull Button btnSkip, @NonNull WagonWheelImageView ivGround, @NonNull TextView tvInfo, @NonNull TextView tvLeg, @NonNull TextView tvOff, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnSkip = btnSkip;
    this.ivGround = ivGround;
    this.tvInfo = tvInfo;
    this.tvLeg = tvLeg;
    this.tvOff = tvOff;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWagonWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWagonWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the root is added to parent only when attachToParent is
    // true, and a null parent with true fails at addView.
    View root = inflater.inflate(R.layout.activity_wagon_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWagonWheelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      // ivGround must be the app's WagonWheelImageView or a subclass; any other view under
      // R.id.ivGround makes this assignment throw ClassCastException rather than the missing-view
      // error.
      id = R.id.ivGround;
      WagonWheelImageView ivGround = ViewBindings.findChildViewById(rootView, id);
      if (ivGround == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvLeg;
      TextView tvLeg = ViewBindings.findChildViewById(rootView, id);
      if (tvLeg == null) {
        break missingId;
      }

      id = R.id.tvOff;
      TextView tvOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOff == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityWagonWheelBinding((LinearLayout) rootView, btnDone, btnSkip, ivGround, tvInfo, tvLeg, tvOff, tvTitle);
    }
    // id still holds the lookup that broke out, for example R.id.tvLeg if that view is absent, and
    // getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
