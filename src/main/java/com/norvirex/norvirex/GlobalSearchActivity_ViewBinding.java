/*
 * Assigns each view field of a GlobalSearchActivity from a root view by id, and clears them all on
 * unbind. The constructor must run after the activity's layout is set, since every lookup is
 * required and fails on a missing id. unbind may run only once, and afterwards the activity's view
 * fields are null.
 */
package com.norvirex.norvirex;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.norvirex.android.chipcloud.ChipCloud;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import androidx.annotation.CallSuper;
import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the views that GlobalSearchActivity declares with Butter Knife.
 */
public class GlobalSearchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  public GlobalSearchActivity target;

  public GlobalSearchActivity_ViewBinding(GlobalSearchActivity target) {
    // With the window's decor view as root, any view in the activity's whole window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public GlobalSearchActivity_ViewBinding(final GlobalSearchActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is not under the root or the view is not of the
    // asked type, and the quoted text names the field in that error. Some fields differ from their
    // ids, such as edtSearch on edtToolSearch, ivback on imgToolBack and relTab on
    // mainLayoutForTab, so renaming an id in the layout alone breaks the match.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtToolSearch, "field 'edtSearch'", EditText.class);
    target.ivback = Utils.findRequiredViewAsType(source, R.id.imgToolBack, "field 'ivback'", ImageView.class);
    // Taken as a plain View, so any view type under this id fits.
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.chipCloud = Utils.findRequiredViewAsType(source, R.id.chipCloud, "field 'chipCloud'", ChipCloud.class);
    target.ivCross = Utils.findRequiredViewAsType(source, R.id.imgToolCross, "field 'ivCross'", ImageView.class);
    target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.relTab = Utils.findRequiredViewAsType(source, R.id.mainLayoutForTab, "field 'relTab'", RelativeLayout.class);
    target.laySearchSuggestion = Utils.findRequiredViewAsType(source, R.id.laySearchSuggestion, "field 'laySearchSuggestion'", LinearLayout.class);
    target.rtlTrending = Utils.findRequiredViewAsType(source, R.id.rtlTrending, "field 'rtlTrending'", RelativeLayout.class);
    target.rtlRecentSearch = Utils.findRequiredViewAsType(source, R.id.rtlRecentSearch, "field 'rtlRecentSearch'", RelativeLayout.class);
    target.rvRecentSearch = Utils.findRequiredViewAsType(source, R.id.rvRecentSearch, "field 'rvRecentSearch'", RecyclerView.class);
    target.rvQuickSearch = Utils.findRequiredViewAsType(source, R.id.rvQuickSearch, "field 'rvQuickSearch'", RecyclerView.class);
    target.tvClearRecentSearches = Utils.findRequiredViewAsType(source, R.id.tvClearRecentSearches, "field 'tvClearRecentSearches'", TextView.class);
    target.tvScanCode = Utils.findRequiredViewAsType(source, R.id.tvScanCode, "field 'tvScanCode'", TextView.class);
    target.lnrScanCode = Utils.findRequiredViewAsType(source, R.id.lnrScanCode, "field 'lnrScanCode'", LinearLayout.class);
  }

  /**
   * CallSuper makes a subclass that overrides unbind call this one too.
   */
  @Override
  @CallSuper
  public void unbind() {
    GlobalSearchActivity target = this.target;
    // A second call throws, since target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's fields are null, so code that reads them after unbind must check
    // for null.
    target.tabLayout = null;
    target.viewPager = null;
    target.edtSearch = null;
    target.ivback = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.chipCloud = null;
    target.ivCross = null;
    target.txt_error = null;
    target.progressBar = null;
    target.relTab = null;
    target.laySearchSuggestion = null;
    target.rtlTrending = null;
    target.rtlRecentSearch = null;
    target.rvRecentSearch = null;
    target.rvQuickSearch = null;
    target.tvClearRecentSearches = null;
    target.tvScanCode = null;
    target.lnrScanCode = null;
  }
}
