/*
 * Binds views from a root view into fields of SearchMatchOfficialsActivity, and later clears them.
 * The constructor looks up each view by id and casts it to the declared type. unbind nulls the
 * same fields, so it can run only once after construction.
 */
package com.norvirex.norvirex.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.R;
import com.google.android.material.tabs.TabLayout;

public class SearchMatchOfficialsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bindings are live; unbind sets it to null, which is how a second
   * unbind is detected.
   */
  public SearchMatchOfficialsActivity target;

  public SearchMatchOfficialsActivity_ViewBinding(SearchMatchOfficialsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent from source or
    // the view is not of the given class. Removing or retyping any of these ids in the layout
    // therefore breaks construction.
    target.dialogProgressBar = Utils.findRequiredViewAsType(source, R.id.dialogProgressBar, "field 'dialogProgressBar'", ProgressBar.class);
    target.layTabBar = Utils.findRequiredViewAsType(source, R.id.layTabBar, "field 'layTabBar'", LinearLayout.class);
    target.layNoData = Utils.findRequiredViewAsType(source, R.id.layNoData, "field 'layNoData'", RelativeLayout.class);
    // The ids and field names do not match one to one: tvAddNew takes the view with id txt_empty,
    // while the view with id tvAddNew goes to tvAddNewNoData.
    target.tvAddNew = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'tvAddNew'", TextView.class);
    target.tvAddNewNoData = Utils.findRequiredViewAsType(source, R.id.tvAddNew, "field 'tvAddNewNoData'", TextView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.txt_no_data, "field 'tvNodata'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_search, "field 'recyclerView'", RecyclerView.class);
    target.ivback = Utils.findRequiredViewAsType(source, R.id.imgToolBack, "field 'ivback'", ImageView.class);
    target.ivCross = Utils.findRequiredViewAsType(source, R.id.imgToolCross, "field 'ivCross'", ImageView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtToolSearch, "field 'edtSearch'", EditText.class);
  }

  /**
   * Because of CallSuper, subclasses that override this must call it. A second call throws instead
   * of doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchMatchOfficialsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.dialogProgressBar = null;
    target.layTabBar = null;
    target.layNoData = null;
    target.tvAddNew = null;
    target.tvAddNewNoData = null;
    target.tvNodata = null;
    target.tabLayout = null;
    target.recyclerView = null;
    target.ivback = null;
    target.ivCross = null;
    target.edtSearch = null;
  }
}
