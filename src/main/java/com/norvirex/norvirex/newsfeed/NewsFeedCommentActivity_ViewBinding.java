/*
 * Looks up each view NewsFeedCommentActivity uses from a root view, stores it in the activity's
 * fields, and sets those fields back to null in unbind. The one-argument constructor passes the
 * window's decor view as the root to the two-argument constructor, which does every lookup. Each
 * lookup throws if the id is absent from the root or if the view is not of the requested class. A
 * binding is unbound once; a second unbind throws.
 */
package com.norvirex.norvirex.newsfeed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Binds the views and click handlers that NewsFeedCommentActivity declares with Butter Knife.
 */
public class NewsFeedCommentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses a null value here to detect that it
   * was already called.
   */
  public NewsFeedCommentActivity target;

  @UiThread
  public NewsFeedCommentActivity_ViewBinding(NewsFeedCommentActivity target) {
    // The decor view holds the whole window. The activity must have set its content view before
    // this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsFeedCommentActivity_ViewBinding(final NewsFeedCommentActivity target, View source) {
    this.target = target;

    // The field recycleFeed is bound to the id recycleNotification, not to an id of its own name.
    // The quoted text is used only in the exception message when the lookup fails.
    target.recycleFeed = Utils.findRequiredViewAsType(source, R.id.recycleNotification, "field 'recycleFeed'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.edtChat = Utils.findRequiredViewAsType(source, R.id.edtChat, "field 'edtChat'", EditText.class);
    target.ivSend = Utils.findRequiredViewAsType(source, R.id.ivSend, "field 'ivSend'", ImageView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    // No class check is done here, so any View found under layoutEmptyView is accepted.
    target.viewEmpty = Utils.findRequiredView(source, R.id.layoutEmptyView, "field 'viewEmpty'");
    target.tvReceiveNotification = Utils.findRequiredViewAsType(source, R.id.tvReceiveNotification, "field 'tvReceiveNotification'", TextView.class);
    target.layReplay = Utils.findRequiredViewAsType(source, R.id.layReplay, "field 'layReplay'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvReplyTo = Utils.findRequiredViewAsType(source, R.id.tvReplyTo, "field 'tvReplyTo'", TextView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tvLimit, "field 'tvLimit'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.recyclePlayer = Utils.findRequiredViewAsType(source, R.id.recyclePlayer, "field 'recyclePlayer'", RecyclerView.class);
    target.layChat = Utils.findRequiredViewAsType(source, R.id.layChat, "field 'layChat'", LinearLayout.class);
    target.recyclerViewAutoComment = Utils.findRequiredViewAsType(source, R.id.recyclerViewAutoComment, "field 'recyclerViewAutoComment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFeedCommentActivity target = this.target;
    // The first unbind nulled target, so a second call on the same binding stops here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity's view fields are null, so activity code that runs later must not
    // dereference them.
    target.recycleFeed = null;
    target.swipeLayout = null;
    target.edtChat = null;
    target.ivSend = null;
    target.ivImage = null;
    target.layoutNoInternet = null;
    target.viewEmpty = null;
    target.tvReceiveNotification = null;
    target.layReplay = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.tvCancel = null;
    target.tvReplyTo = null;
    target.tvLimit = null;
    target.progressBar = null;
    target.recyclePlayer = null;
    target.layChat = null;
    target.recyclerViewAutoComment = null;
  }
}
