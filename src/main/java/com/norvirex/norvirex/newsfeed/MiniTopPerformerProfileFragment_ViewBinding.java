/*
 * Looks up each view the fragment needs by id in its inflated layout, stores it in the fragment's
 * fields, and wires six views to debouncing click listeners that pass the tapped view to a
 * fragment method. The constructor does all the binding in one pass. unbind reverses it: it nulls
 * the fragment's view fields and detaches every listener. It can run only once, because the first
 * call clears the target reference.
 */
package com.norvirex.norvirex.newsfeed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.CallSuper;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Binds the views and click handlers that MiniTopPerformerProfileFragment declares with Butter Knife.
 */
public class MiniTopPerformerProfileFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from construction until unbind, and unbind uses null
   * here as its marker that the bindings are already cleared.
   */
  public MiniTopPerformerProfileFragment target;

  /**
   * The click views are kept here so unbind can still detach their listeners after it has nulled
   * the fragment's fields. btnBack and btnShare have no fragment field, so these are their only
   * references.
   */
  public View viewbtnBackClick;

  public View viewbtnShareClick;

  public View btnViewMatchClick;

  public View ivNextArrowClick;

  public View ivPreviousArrowClick;

  public View ivPlayerPhotoClick;

  public MiniTopPerformerProfileFragment_ViewBinding(final MiniTopPerformerProfileFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view is of
    // another class. The message names the field, so a layout change shows up at bind time instead
    // of as a later null.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view;
    // A view that is both a field and a click target is looked up once, cast into the field, and
    // then kept for its listener. The description names both uses so a failure reports each of
    // them.
    view = Utils.findRequiredView(source, R.id.ivPlayerPhoto, "field 'ivPlayerPhoto' and method 'ivPlayerPhoto'");
    target.ivPlayerPhoto = Utils.castView(view, R.id.ivPlayerPhoto, "field 'ivPlayerPhoto'", ImageView.class);
    ivPlayerPhotoClick = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap calls ivPlayerPhoto once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivPlayerPhoto(p0);
      }
    });
    target.layBatting = Utils.findRequiredViewAsType(source, R.id.layBatting, "field 'layBatting'", LinearLayout.class);
    target.tvRun = Utils.findRequiredViewAsType(source, R.id.tvRun, "field 'tvRun'", TextView.class);
    target.tvBall = Utils.findRequiredViewAsType(source, R.id.tvBall, "field 'tvBall'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tvFour, "field 'tvFour'", TextView.class);
    target.tvSix = Utils.findRequiredViewAsType(source, R.id.tvSix, "field 'tvSix'", TextView.class);
    target.tvSR = Utils.findRequiredViewAsType(source, R.id.tvSR, "field 'tvSR'", TextView.class);
    target.layBowling = Utils.findRequiredViewAsType(source, R.id.layBowling, "field 'layBowling'", LinearLayout.class);
    target.tvOver = Utils.findRequiredViewAsType(source, R.id.tvOver, "field 'tvOver'", TextView.class);
    target.tvMaiden = Utils.findRequiredViewAsType(source, R.id.tvMaiden, "field 'tvMaiden'", TextView.class);
    target.tvRunGiven = Utils.findRequiredViewAsType(source, R.id.tvRunGiven, "field 'tvRunGiven'", TextView.class);
    target.tvWickets = Utils.findRequiredViewAsType(source, R.id.tvWickets, "field 'tvWickets'", TextView.class);
    target.tvEconomy = Utils.findRequiredViewAsType(source, R.id.tvEconomy, "field 'tvEconomy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnViewMatch, "field 'btnViewMatch' and method 'btnViewMatch'");
    target.btnViewMatch = Utils.castView(view, R.id.btnViewMatch, "field 'btnViewMatch'", Button.class);
    btnViewMatchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnViewMatch(p0);
      }
    });
    target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tvPlayerName, "field 'tvPlayerName'", TextView.class);
    target.ivBadge = Utils.findRequiredViewAsType(source, R.id.ivBadge, "field 'ivBadge'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivPreviousArrow, "field 'ivPreviousArrow' and method 'ivPreviousArrow'");
    target.ivPreviousArrow = Utils.castView(view, R.id.ivPreviousArrow, "field 'ivPreviousArrow'", ImageView.class);
    ivPreviousArrowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivPreviousArrow(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNextArrow, "field 'ivNextArrow' and method 'ivNextArrow'");
    target.ivNextArrow = Utils.castView(view, R.id.ivNextArrow, "field 'ivNextArrow'", ImageView.class);
    ivNextArrowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivNextArrow(p0);
      }
    });
    target.layMVP = Utils.findRequiredViewAsType(source, R.id.layMVP, "field 'layMVP'", LinearLayout.class);
    target.tvMVPScore = Utils.findRequiredViewAsType(source, R.id.tvMVPScore, "field 'tvMVPScore'", TextView.class);
    target.tvMVPScoreTittle = Utils.findRequiredViewAsType(source, R.id.tvMVPScoreTittle, "field 'tvMVPScoreTittle'", TextView.class);
    target.tvPlayerRole = Utils.findRequiredViewAsType(source, R.id.tvPlayerRole, "field 'tvPlayerRole'", TextView.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tvTeamName, "field 'tvTeamName'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", TextView.class);
    target.tvOrdinal = Utils.findRequiredViewAsType(source, R.id.tvOrdinal, "field 'tvOrdinal'", TextView.class);
    target.layContent = Utils.findRequiredViewAsType(source, R.id.layContent, "field 'layContent'", LinearLayout.class);
    target.tvTimeFilter = Utils.findRequiredViewAsType(source, R.id.tvTimeFilter, "field 'tvTimeFilter'", TextView.class);
    // btnBack is looked up only for its click handler. Its description names just the method
    // because the fragment holds no field for it.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
    viewbtnBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShare, "method 'btnShare'");
    viewbtnShareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnShare(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version, or the fragment keeps its views and
   * the listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    MiniTopPerformerProfileFragment target = this.target;
    // A second call reaches this point with a null target and throws, so callers must unbind
    // exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the fragment outlive its view without holding the
    // old hierarchy. Fragment code that touches these fields after unbind gets null.
    target.progressBar = null;
    target.tvTitle = null;
    target.ivPlayerPhoto = null;
    target.layBatting = null;
    target.tvRun = null;
    target.tvBall = null;
    target.tvFour = null;
    target.tvSix = null;
    target.tvSR = null;
    target.layBowling = null;
    target.tvOver = null;
    target.tvMaiden = null;
    target.tvRunGiven = null;
    target.tvWickets = null;
    target.tvEconomy = null;
    target.btnViewMatch = null;
    target.tvPlayerName = null;
    target.ivBadge = null;
    target.ivPreviousArrow = null;
    target.ivNextArrow = null;
    target.layMVP = null;
    target.tvMVPScore = null;
    target.tvMVPScoreTittle = null;
    target.tvPlayerRole = null;
    target.tvTeamName = null;
    target.tvRank = null;
    target.tvOrdinal = null;
    target.layContent = null;
    target.tvTimeFilter = null;

    // Each listener holds the fragment, so removing it stops a view that is still referenced
    // elsewhere from keeping the fragment alive. The kept field is then dropped too.
    viewbtnBackClick.setOnClickListener(null);
    viewbtnBackClick = null;

    viewbtnShareClick.setOnClickListener(null);
    viewbtnShareClick = null;

    btnViewMatchClick.setOnClickListener(null);
    btnViewMatchClick = null;

    ivNextArrowClick.setOnClickListener(null);
    ivNextArrowClick = null;

    ivPreviousArrowClick.setOnClickListener(null);
    ivPreviousArrowClick = null;

    ivPlayerPhotoClick.setOnClickListener(null);
    ivPlayerPhotoClick = null;
  }
}
