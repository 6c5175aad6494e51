/*
 * Collects the seven views of the go-pro layout, which has a RelativeLayout root, into final
 * fields. The inflate overloads build the tree and pass it to bind. bind looks up mainLayout
 * through btnBecomeProFooter in the order the fields are declared and throws with the name of the
 * first id it cannot find. Only when all seven are present does it call the constructor.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * All fields are public and final, so the bound views stay fixed for the binding's lifetime.
 */
public final class ActivityGoProPersonalizedBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the given root to that class.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final LinearLayout layoutPaymentStatus;

  @NonNull
  public final Button btnBecomeProFooter;

  public ActivityGoProPersonalizedBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout mainLayout,
      @NonNull TextView tvName,
      @NonNull TextView tvHeaderTitle,
      @NonNull ViewPager viewPager,
      @NonNull Button btnAction,
      @NonNull LinearLayout layoutPaymentStatus,
      @NonNull Button btnBecomeProFooter) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.tvName = tvName;
    this.tvHeaderTitle = tvHeaderTitle;
    this.viewPager = viewPager;
    this.btnAction = btnAction;
    this.layoutPaymentStatus = layoutPaymentStatus;
    this.btnBecomeProFooter = btnBecomeProFooter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoProPersonalizedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoProPersonalizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached; addView below attaches it first
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_go_pro_personalized, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoProPersonalizedBinding bind(@NonNull View rootView) {
    int id;
    // A break here skips the return; id then still holds the id of the failed lookup.
    missingId: {
      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // For example, if btnAction is missing, four lookups have succeeded, this fifth one breaks
      // out with id equal to R.id.btnAction, and the exception names it.
      id = R.id.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.layoutPaymentStatus;
      LinearLayout layoutPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentStatus == null) {
        break missingId;
      }

      id = R.id.btnBecomeProFooter;
      Button btnBecomeProFooter = ViewBindings.findChildViewById(rootView, id);
      if (btnBecomeProFooter == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ActivityGoProPersonalizedBinding((RelativeLayout) rootView, mainLayout, tvName, tvHeaderTitle, viewPager, btnAction, layoutPaymentStatus, btnBecomeProFooter);
    }
    // getResourceName turns the integer id into a readable name for the message;
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to catch
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
