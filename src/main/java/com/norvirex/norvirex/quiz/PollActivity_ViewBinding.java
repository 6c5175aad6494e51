/*
 * Copies PollActivity's views into its fields by id and wires the vote and share buttons to its
 * methods. Both constructors bind; the one-argument form searches the activity's decor view.
 * unbind clears every field and removes both click listeners, and a second unbind throws.
 */
package com.norvirex.norvirex.quiz;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Binds the views and click handlers that PollActivity declares with Butter Knife.
 */
public class PollActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; cleared in unbind, which marks the bindings as gone.
   */
  public PollActivity target;

  /**
   * Kept so unbind can remove the share listener.
   */
  public View btnShareClick;

  /**
   * Kept so unbind can remove the vote listener.
   */
  public View btnVoteClick;

  @UiThread
  public PollActivity_ViewBinding(PollActivity target) {
    // The whole window's views, from the decor view down, are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PollActivity_ViewBinding(final PollActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException, naming the field, if the view is missing or of another type,
    // so a layout without one of these ids fails at once.
    target.layMain = Utils.findRequiredViewAsType(source, R.id.layMain, "field 'layMain'", LinearLayout.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.ivQuestion, "field 'ivQuestion'", ImageView.class);
    target.radioQuestion = Utils.findRequiredViewAsType(source, R.id.radioQuestion, "field 'radioQuestion'", RadioGroup.class);
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    target.tvLeftTIme = Utils.findRequiredViewAsType(source, R.id.tvLeftTIme, "field 'tvLeftTIme'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    View view;
    // One lookup serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.btnVote, "field 'btnVote' and method 'btnVote'");
    target.btnVote = Utils.castView(view, R.id.btnVote, "field 'btnVote'", Button.class);
    // The view itself is held, so the listener can be removed even after target's fields are
    // cleared.
    btnVoteClick = view;
    // The debouncing listener drops repeated taps arriving together, so one quick double tap votes
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnVote(p0);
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
    // Bound as a plain View, so any kind of view can serve as the empty layout.
    target.viewEmpty = Utils.findRequiredView(source, R.id.layoutEmptyView, "field 'viewEmpty'");
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.recycleAnswers = Utils.findRequiredViewAsType(source, R.id.recycleAnswers, "field 'recycleAnswers'", RecyclerView.class);
    target.recycleAnswersResult = Utils.findRequiredViewAsType(source, R.id.recycleAnswersResult, "field 'recycleAnswersResult'", RecyclerView.class);
    target.layShare = Utils.findRequiredViewAsType(source, R.id.layShare, "field 'layShare'", LinearLayout.class);
    target.layResult = Utils.findRequiredViewAsType(source, R.id.layResult, "field 'layResult'", LinearLayout.class);
    target.layAnswer = Utils.findRequiredViewAsType(source, R.id.layAnswer, "field 'layAnswer'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.tvVotes = Utils.findRequiredViewAsType(source, R.id.tvVotes, "field 'tvVotes'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PollActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind fails on the check above.
    this.target = null;

    target.layMain = null;
    target.tvQuestion = null;
    target.ivQuestion = null;
    target.radioQuestion = null;
    target.layoutNoInternet = null;
    target.tvLeftTIme = null;
    target.progressBar = null;
    target.btnVote = null;
    target.btnShare = null;
    target.viewEmpty = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.recycleAnswers = null;
    target.recycleAnswersResult = null;
    target.layShare = null;
    target.layResult = null;
    target.layAnswer = null;
    target.nestedScrollView = null;
    target.tvVotes = null;
    target.tvInfo = null;

    // Removing the listeners stops the buttons from keeping the activity reachable through their
    // click handlers.
    btnShareClick.setOnClickListener(null);
    btnShareClick = null;

    btnVoteClick.setOnClickListener(null);
    btnVoteClick = null;
  }
}
