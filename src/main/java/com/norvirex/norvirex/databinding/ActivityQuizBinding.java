/*
 * Turns the activity_quiz layout into typed fields. inflate builds the tree from
 * R.layout.activity_quiz, may add it to a parent, and then hands the root to bind. bind looks up
 * eight child views by id in a fixed order and wraps the viewEmpty include in a
 * RawEmptyViewActionBinding. It calls the private constructor only when every view is found, so
 * each instance has a view in every field. The first id not found ends binding with a
 * NullPointerException that names it.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Holds the views of activity_quiz that its screen looks up.
 */
public final class ActivityQuizBinding implements ViewBinding {
  /**
   * Also returned by getRoot. bind casts the passed view to LinearLayout, so a root of another
   * class fails with ClassCastException before construction.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the result of RawEmptyViewActionBinding.bind over the view found under R.id.viewEmpty,
   * not that view itself.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final AppCompatImageView ivQuestion;

  @NonNull
  public final RecyclerView recycleAnswers;

  @NonNull
  public final Button btnNext;

  private ActivityQuizBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar, @NonNull RawEmptyViewActionBinding viewEmpty, @NonNull LinearLayout layMain, @NonNull TextView tvQuestionCount, @NonNull TextView tvQuestion, @NonNull AppCompatImageView ivQuestion, @NonNull RecyclerView recycleAnswers, @NonNull Button btnNext) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.viewEmpty = viewEmpty;
    this.layMain = layMain;
    this.tvQuestionCount = tvQuestionCount;
    this.tvQuestion = tvQuestion;
    this.ivQuestion = ivQuestion;
    this.recycleAnswers = recycleAnswers;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only shapes the root's layout params, and
    // adding happens below, so bind gets the same root either way.
    View root = inflater.inflate(R.layout.activity_quiz, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here. The add happens
      // before bind, so a later bind failure leaves the view attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching and breaks out on null, so after the block id names
    // the first missing view. For example, a layout without tvQuestion exits at the fifth check
    // with id equal to R.id.tvQuestion.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      id = R.id.layMain;
      LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.tvQuestionCount;
      TextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.ivQuestion;
      AppCompatImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.recycleAnswers;
      RecyclerView recycleAnswers = ViewBindings.findChildViewById(rootView, id);
      if (recycleAnswers == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      return new ActivityQuizBinding((LinearLayout) rootView, progressBar, binding_viewEmpty, layMain, tvQuestionCount, tvQuestion, ivQuestion, recycleAnswers, btnNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
