/*
 * Finds six views by id in a given tree, stores them into a FilterFragment's fields, and sets
 * those fields back to null on unbind. This binding has only the two-argument constructor, so the
 * caller must pass the fragment's view tree. unbind works once; a second call throws.
 */
package com.norvirex.norvirex.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

/**
 * Binds the views and click handlers that FilterFragment declares with Butter Knife.
 */
public class FilterFragment_ViewBinding implements Unbinder {
  public FilterFragment target;

  public FilterFragment_ViewBinding(final FilterFragment target, View source) {
    this.target = target;

    // The lookup requires an IndexFastScrollRecyclerView here; a plain RecyclerView at this id
    // makes it throw IllegalStateException.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleFilter, "field 'recyclerView'", IndexFastScrollRecyclerView.class);
    target.imgClear = Utils.findRequiredViewAsType(source, R.id.imgToolCross, "field 'imgClear'", ImageView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.rtlSearch = Utils.findRequiredViewAsType(source, R.id.relTop, "field 'rtlSearch'", RelativeLayout.class);
    // txt_error and progressBar map to ids with a filter prefix (txt_filter_error,
    // filter_progressBar), which the field names do not show.
    target.txt_error = Utils.findRequiredViewAsType(source, R.id.txt_filter_error, "field 'txt_error'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.filter_progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's hold on a view tree that can be destroyed while the
    // fragment lives on.
    target.recyclerView = null;
    target.imgClear = null;
    target.edtSearch = null;
    target.rtlSearch = null;
    target.txt_error = null;
    target.progressBar = null;
  }
}
