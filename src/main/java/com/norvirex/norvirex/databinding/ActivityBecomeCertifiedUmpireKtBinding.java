/*
 * Holds typed references to the two buttons, image, animation, list and two text views of the
 * activity_become_certified_umpire_kt layout. The inflate methods inflate the layout and hand its
 * root to bind, which resolves seven ids beneath it in a fixed order. bind either returns a
 * binding with every field set or throws an exception naming the first id it did not find.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of activity_become_certified_umpire_kt. */
public final class ActivityBecomeCertifiedUmpireKtBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the root it receives to LinearLayout, so any other root type
   * fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnPrimary;

  @NonNull
  public final Button btnSecondary;

  @NonNull
  public final ImageView ivUmpire;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvNote;

  /**
   * Public, so callers can also build an instance directly without the lookups bind performs.
   * Nothing here checks the arguments.
   */
  public ActivityBecomeCertifiedUmpireKtBinding(@NonNull LinearLayout rootView, @NonNull Button btnPrimary, @NonNull Button btnSecondary, @NonNull ImageView ivUmpire, @NonNull LottieAnimationView lottie, @NonNull RecyclerView recyclerView, @NonNull TextView tvHeading, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.ivUmpire = ivUmpire;
    this.lottie = lottie;
    this.recyclerView = recyclerView;
    this.tvHeading = tvHeading;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root bind received, so the fields and root come from one inflation.
    return rootView;
  }

  @NonNull
  public static ActivityBecomeCertifiedUmpireKtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBecomeCertifiedUmpireKtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attach is always false, so root is the layout's own
    // root.
    View root = inflater.inflate(R.layout.activity_become_certified_umpire_kt, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBecomeCertifiedUmpireKtBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a failed lookup, it still names the missing view.
    int id;
    // Each null lookup breaks to the throw. If both lottie and tvNote are missing, only lottie is
    // reported, because it is looked up first.
    missingId: {
      id = R.id.btnPrimary;
      Button btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btnSecondary;
      Button btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.ivUmpire;
      ImageView ivUmpire = ViewBindings.findChildViewById(rootView, id);
      if (ivUmpire == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded.
      return new ActivityBecomeCertifiedUmpireKtBinding((LinearLayout) rootView, btnPrimary, btnSecondary, ivUmpire, lottie, recyclerView, tvHeading, tvNote);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
