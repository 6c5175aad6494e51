/*
 * The two-argument constructor looks up each view by id, casts it to the field's type and stores
 * it on the activity. It gives three views click listeners that call the activity's handler
 * methods. unbind reverses this: it clears every field and listener, then drops the target. The
 * one-argument form binds against the activity's whole window. A binding is used once, because a
 * second unbind throws.
 */
package com.norvirex.norvirex.quiz;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.DonutProgress;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Binds the views and click handlers that QuizResultActivity declares with Butter Knife.
 */
public class QuizResultActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the bindings as already released.
   */
  public QuizResultActivity target;

  /**
   * The three click views are kept so unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  public View tvViewAnswersClick;

  public View btnAllQuizzesClick;

  public View btnShareClick;

  @UiThread
  public QuizResultActivity_ViewBinding(QuizResultActivity target) {
    // This binds against the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuizResultActivity_ViewBinding(final QuizResultActivity target, View source) {
    this.target = target;

    // Each required lookup fails with the given description if the id is missing from the layout.
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
    target.tvResultTitle = Utils.findRequiredViewAsType(source, R.id.tvResultTitle, "field 'tvResultTitle'", TextView.class);
    target.tvResultDesc = Utils.findRequiredViewAsType(source, R.id.tvResultDesc, "field 'tvResultDesc'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvViewAnswers, "field 'tvViewAnswers' and method 'tvViewAnswers'");
    target.tvViewAnswers = Utils.castView(view, R.id.tvViewAnswers, "field 'tvViewAnswers'", TextView.class);
    tvViewAnswersClick = view;
    // The debouncing listener drops a click that comes in while an earlier one is still pending,
    // so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvViewAnswers(p0);
      }
    });
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    target.donutProgress = Utils.findRequiredViewAsType(source, R.id.donut_progress, "field 'donutProgress'", DonutProgress.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.layShare = Utils.findRequiredViewAsType(source, R.id.layShare, "field 'layShare'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    // This view is stored as a plain View, with no cast.
    target.viewEmpty = Utils.findRequiredView(source, R.id.layoutEmptyView, "field 'viewEmpty'");
    view = Utils.findRequiredView(source, R.id.btnAllQuizzes, "field 'btnAllQuizzes' and method 'btnAllQuizzes'");
    target.btnAllQuizzes = Utils.castView(view, R.id.btnAllQuizzes, "field 'btnAllQuizzes'", Button.class);
    btnAllQuizzesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAllQuizzes(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'btnShare'");
    target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'", Button.class);
    btnShareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnShare(p0);
      }
    });
    target.llShare = Utils.findRequiredViewAsType(source, R.id.llShare, "field 'llShare'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizResultActivity target = this.target;
    // Calling unbind a second time is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetail = null;
    target.imgBg = null;
    target.tvResultTitle = null;
    target.tvResultDesc = null;
    target.tvViewAnswers = null;
    target.layoutNoInternet = null;
    target.donutProgress = null;
    target.progressBar = null;
    target.tvTitle = null;
    target.layShare = null;
    target.ivImage = null;
    target.viewEmpty = null;
    target.btnAllQuizzes = null;
    target.btnShare = null;
    target.llShare = null;

    // The listeners are removed so these views stop referencing the activity through the handlers.
    tvViewAnswersClick.setOnClickListener(null);
    tvViewAnswersClick = null;

    btnAllQuizzesClick.setOnClickListener(null);
    btnAllQuizzesClick = null;

    btnShareClick.setOnClickListener(null);
    btnShareClick = null;
  }
}
