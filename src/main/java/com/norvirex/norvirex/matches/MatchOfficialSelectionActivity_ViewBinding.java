/*
 * Binds twelve views of MatchOfficialSelectionActivity's layout: each is looked up as a required
 * view, stored in the activity field of the same name, and given a debounced click listener that
 * forwards the clicked view to the activity method of that name. Only btnDone is cast to a
 * specific type, Button. The binding keeps its own reference to each clickable view, so unbind can
 * still detach the listeners after it has nulled the activity's fields. unbind may run only once;
 * a second call throws.
 */
package com.norvirex.norvirex.matches;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

public class MatchOfficialSelectionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null value is how unbind detects a second call.
   */
  public MatchOfficialSelectionActivity target;

  /**
   * These references exist only so unbind can remove each listener. They are set in the
   * constructor and cleared in unbind.
   */
  public View umpire1ClickView;
  public View btnDoneClickView;
  public View umpire2ClickView;
  public View umpire3ClickView;
  public View umpire4ClickView;
  public View scorer1ClickView;
  public View scorer2ClickView;
  public View commentator1ClickView;
  public View commentator2ClickView;
  public View matchRefereeClickView;
  public View groundManClickView;
  public View liveStreamerClickView;

  /**
   * findRequiredView throws if the id is absent from source. The description string names the
   * field and method, and it appears in that error.
   */
  public MatchOfficialSelectionActivity_ViewBinding(final MatchOfficialSelectionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.viewUmpire1, "field 'viewUmpire1' and method 'viewUmpire1'");
    target.viewUmpire1 = view;
    umpire1ClickView = view;
    // The debouncing listener drops a click that arrives before the previous one has been allowed
    // through, so a quick double tap runs the activity method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewUmpire1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'btnDone'");
    // castView throws if the view with this id is not a Button, so the layout must use that class
    // for btnDone.
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", Button.class);
    btnDoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDone(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewUmpire2, "field 'viewUmpire2' and method 'viewUmpire2'");
    target.viewUmpire2 = view;
    umpire2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewUmpire2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewUmpire3, "field 'viewUmpire3' and method 'viewUmpire3'");
    target.viewUmpire3 = view;
    umpire3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewUmpire3(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewUmpire4, "field 'viewUmpire4' and method 'viewUmpire4'");
    target.viewUmpire4 = view;
    umpire4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewUmpire4(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewScorer1, "field 'viewScorer1' and method 'viewScorer1'");
    target.viewScorer1 = view;
    scorer1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewScorer1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewScorer2, "field 'viewScorer2' and method 'viewScorer2'");
    target.viewScorer2 = view;
    scorer2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewScorer2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewCommentator1, "field 'viewCommentator1' and method 'viewCommentator1'");
    target.viewCommentator1 = view;
    commentator1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewCommentator1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewCommentator2, "field 'viewCommentator2' and method 'viewCommentator2'");
    target.viewCommentator2 = view;
    commentator2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewCommentator2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewMatchReferee, "field 'viewMatchReferee' and method 'viewMatchReferee'");
    target.viewMatchReferee = view;
    matchRefereeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewMatchReferee(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewGroundMan, "field 'viewGroundMan' and method 'viewGroundMan'");
    target.viewGroundMan = view;
    groundManClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewGroundMan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewLiveStreamer, "field 'viewLiveStreamer' and method 'viewLiveStreamer'");
    target.viewLiveStreamer = view;
    liveStreamerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewLiveStreamer(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the clearing below can still
    // reach the activity.
    MatchOfficialSelectionActivity target = this.target;
    // A second unbind finds the target already null and fails here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewUmpire1 = null;
    target.btnDone = null;
    target.viewUmpire2 = null;
    target.viewUmpire3 = null;
    target.viewUmpire4 = null;
    target.viewScorer1 = null;
    target.viewScorer2 = null;
    target.viewCommentator1 = null;
    target.viewCommentator2 = null;
    target.viewMatchReferee = null;
    target.viewGroundMan = null;
    target.viewLiveStreamer = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // activity, so the views no longer keep it alive.
    umpire1ClickView.setOnClickListener(null);
    umpire1ClickView = null;
    btnDoneClickView.setOnClickListener(null);
    btnDoneClickView = null;
    umpire2ClickView.setOnClickListener(null);
    umpire2ClickView = null;
    umpire3ClickView.setOnClickListener(null);
    umpire3ClickView = null;
    umpire4ClickView.setOnClickListener(null);
    umpire4ClickView = null;
    scorer1ClickView.setOnClickListener(null);
    scorer1ClickView = null;
    scorer2ClickView.setOnClickListener(null);
    scorer2ClickView = null;
    commentator1ClickView.setOnClickListener(null);
    commentator1ClickView = null;
    commentator2ClickView.setOnClickListener(null);
    commentator2ClickView = null;
    matchRefereeClickView.setOnClickListener(null);
    matchRefereeClickView = null;
    groundManClickView.setOnClickListener(null);
    groundManClickView = null;
    liveStreamerClickView.setOnClickListener(null);
    liveStreamerClickView = null;
  }
}
