/*
 * Connects NewsDetailActivity's fields to the views of its layout through Butter Knife.
 * Construction looks up each view by id and assigns it to the matching field; unbind later sets
 * those fields back to null. Creating the binding must come after the layout is set, and unbind
 * may run only once.
 */
package com.norvirex.norvirex;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norvirex.android.util.CircleIndicator;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;

/**
 * Binds the views and click handlers that NewsDetailActivity declares with Butter Knife.
 */
public class NewsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  public NewsDetailActivity target;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // The window's decor view is the root searched for every id, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // naming the field from the quoted description.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.btnArticle = Utils.findRequiredViewAsType(source, R.id.btnArticle, "field 'btnArticle'", Button.class);
    target.btnScore = Utils.findRequiredViewAsType(source, R.id.btnScore, "field 'btnScore'", Button.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.ivDefault, "field 'ivDefault'", ImageView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.layNewsDetails = Utils.findRequiredViewAsType(source, R.id.layNewsDetails, "field 'layNewsDetails'", LinearLayout.class);
    target.ivWhatsApp = Utils.findRequiredViewAsType(source, R.id.ivWhatsApp, "field 'ivWhatsApp'", ImageView.class);
    target.ivFacebook = Utils.findRequiredViewAsType(source, R.id.ivFacebook, "field 'ivFacebook'", ImageView.class);
    target.ivTwitter = Utils.findRequiredViewAsType(source, R.id.ivTwitter, "field 'ivTwitter'", ImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
    // Bound as a plain View with no cast, so any view type fits.
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.pagerImages = Utils.findRequiredViewAsType(source, R.id.pagerImages, "field 'pagerImages'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    // The field webView is filled from the view with id tvNewsDetail.
    target.webView = Utils.findRequiredViewAsType(source, R.id.tvNewsDetail, "field 'webView'", WebView.class);
    target.img_left = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'img_left'", ImageView.class);
    target.img_right = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'img_right'", ImageView.class);
    target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.layCoordinate, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tvNewsTitle, "field 'tvNewsTitle'", TextView.class);
    // vHide is the layoutNoInternet view; btnRetry below is the platform Button, written out in
    // full because the app's own Button class is imported here.
    target.vHide = Utils.findRequiredView(source, R.id.layoutNoInternet, "field 'vHide'");
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btnRetry, "field 'btnRetry'", android.widget.Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity holds none of its views.
    target.toolbar = null;
    target.appBarLayout = null;
    target.tvDate = null;
    target.btnArticle = null;
    target.btnScore = null;
    target.tvDetail = null;
    target.ivDefault = null;
    target.ivImage = null;
    target.layNewsDetails = null;
    target.ivWhatsApp = null;
    target.ivFacebook = null;
    target.ivTwitter = null;
    target.ivMore = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.pagerImages = null;
    target.indicator = null;
    target.webView = null;
    target.img_left = null;
    target.img_right = null;
    target.collapsing_toolbar = null;
    target.coordinatorLayout = null;
    target.progressBar = null;
    target.tvNewsTitle = null;
    target.vHide = null;
    target.btnRetry = null;
  }
}
