/*
 * Holds typed references to the views of the layout R.layout.activity_choose_category. The inflate
 * methods create the tree from that resource and pass its root to bind. bind looks up each
 * required child by id and wraps the two included layouts in their own binding classes,
 * RawNoInternetConnectionBinding and RawEmptyViewActionBinding, before calling the constructor. A
 * failed lookup stops binding with a NullPointerException naming the missing id. One field,
 * drawerLayout, is not looked up at all but is the root view itself.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.Switch;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * All fields are final and set once; rootView and drawerLayout refer to the same object when the
 * binding comes from bind.
 */
public final class ActivityChooseCategoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView atCity;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNext;

  /**
   * Taken from the root rather than found by id, so it can never be the cause of a missing-view
   * error.
   */
  @NonNull
  public final RelativeLayout drawerLayout;

  @NonNull
  public final TextInputLayout ilCity;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final RelativeLayout layMain;

  /**
   * Nested binding for the included view under R.id.layoutNoInternet, not a View; the included
   * layout's widgets are reached through it.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final RelativeLayout lnrNotify;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final Switch switchNotify;

  @NonNull
  public final TextView tvCategoryLimit;

  @NonNull
  public final TextView tvNotifyTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Nested binding built from the view under R.id.viewEmpty by RawEmptyViewActionBinding.bind.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  @NonNull
  public final LinearLayout viewHeader;

  /**
   * Assigns each argument without checks; only bind ensures they are non-null and that
   * drawerLayout is the root.
   */
  public ActivityChooseCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView atCity, @NonNull Button btnCancel, @NonNull Button btnNext,
      @NonNull RelativeLayout drawerLayout, @NonNull TextInputLayout ilCity,
      @NonNull LinearLayout layBottom, @NonNull RelativeLayout layMain,
      @NonNull RawNoInternetConnectionBinding layoutNoInternet, @NonNull RelativeLayout lnrNotify,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvCategory,
      @NonNull Switch switchNotify, @NonNull TextView tvCategoryLimit,
      @NonNull TextView tvNotifyTitle, @NonNull TextView tvTitle,
      @NonNull RawEmptyViewActionBinding viewEmpty, @NonNull LinearLayout viewHeader) {
    this.rootView = rootView;
    this.atCity = atCity;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.drawerLayout = drawerLayout;
    this.ilCity = ilCity;
    this.layBottom = layBottom;
    this.layMain = layMain;
    this.layoutNoInternet = layoutNoInternet;
    this.lnrNotify = lnrNotify;
    this.progressBar = progressBar;
    this.rvCategory = rvCategory;
    this.switchNotify = switchNotify;
    this.tvCategoryLimit = tvCategoryLimit;
    this.tvNotifyTitle = tvNotifyTitle;
    this.tvTitle = tvTitle;
    this.viewEmpty = viewEmpty;
    this.viewHeader = viewHeader;
  }

  /**
   * Returns the root typed as RelativeLayout, matching the cast bind applies.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root to parent manually, so bind receives the
   * layout's own root and not parent. Passing attachToParent true with a null parent throws at
   * addView.
   */
  @NonNull
  public static ActivityChooseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_choose_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required id in turn inside the labeled block. A null lookup breaks out with id
   * still holding that view's id. For instance, a missing btnNext after atCity and btnCancel were
   * found reports R.id.btnNext.
   */
  @NonNull
  public static ActivityChooseCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.atCity;
      AutoCompleteTextView atCity = ViewBindings.findChildViewById(rootView, id);
      if (atCity == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The root is cast here, before the later lookups. A root that is not a RelativeLayout
      // therefore fails with ClassCastException rather than a missing-view error, even if ids
      // looked up after this point are also absent.
      RelativeLayout drawerLayout = (RelativeLayout) rootView;

      id = R.id.ilCity;
      TextInputLayout ilCity = ViewBindings.findChildViewById(rootView, id);
      if (ilCity == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layMain;
      RelativeLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The included no-internet view is bound right after it is found; anything
      // RawNoInternetConnectionBinding.bind throws leaves this method uncaught.
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.lnrNotify;
      RelativeLayout lnrNotify = ViewBindings.findChildViewById(rootView, id);
      if (lnrNotify == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.switchNotify;
      Switch switchNotify = ViewBindings.findChildViewById(rootView, id);
      if (switchNotify == null) {
        break missingId;
      }

      id = R.id.tvCategoryLimit;
      TextView tvCategoryLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryLimit == null) {
        break missingId;
      }

      id = R.id.tvNotifyTitle;
      TextView tvNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Same pattern for the included empty view, bound through its action-variant binding.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      id = R.id.viewHeader;
      LinearLayout viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast to RelativeLayout again for the
      // root field.
      return new ActivityChooseCategoryBinding((RelativeLayout) rootView, atCity, btnCancel,
          btnNext, drawerLayout, ilCity, layBottom, layMain, binding_layoutNoInternet, lnrNotify,
          progressBar, rvCategory, switchNotify, tvCategoryLimit, tvNotifyTitle, tvTitle,
          binding_viewEmpty, viewHeader);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
