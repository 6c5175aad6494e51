package com.norvirex.norvirex.association;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Binds the views and click handlers that AssociationFragment declares with Butter Knife.
 */
public class AssociationFragment_ViewBinding implements Unbinder {
  public AssociationFragment target;

  public AssociationFragment_ViewBinding(final AssociationFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvAssociation = Utils.findRequiredViewAsType(source, R.id.recycleNews, "field 'rvAssociation'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.viewSearch = Utils.findRequiredViewAsType(source, R.id.viewSearch, "field 'viewSearch'", CardView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtToolSearch, "field 'edtSearch'", EditText.class);
    target.mRecyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.rvSearchResult, "field 'mRecyclerViewSearch'", RecyclerView.class);
    target.ivCross = Utils.findRequiredViewAsType(source, R.id.imgToolCross, "field 'ivCross'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssociationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.rvAssociation = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.viewEmpty = null;
    target.viewSearch = null;
    target.progressBar = null;
    target.ivImage = null;
    target.edtSearch = null;
    target.mRecyclerViewSearch = null;
    target.ivCross = null;
  }
}
