/*
 * Looks up 24 views of the booking home layout by id and stores each in a field of the
 * BookingFragmentHome it is given. unbind later sets every one of those fields back to null. The
 * binding is built once, with the fragment and the root view it inflated. unbind must then be
 * called no more than once, because a second call throws.
 */
package com.norvirex.norvirex.booking;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvirex.norvirex.R;

/**
 * Binds the views and click handlers that BookingFragmentHome declares with Butter Knife.
 */
public class BookingFragmentHome_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  public BookingFragmentHome target;

  /**
   * Every lookup searches the view tree under source by id. Butter Knife throws if an id is
   * missing or the view has another class, and the quoted text names the field in the error. So
   * the layout has to contain all of these ids with these view types.
   */
  public BookingFragmentHome_ViewBinding(final BookingFragmentHome target, View source) {
    this.target = target;

    target.recycleTop = Utils.findRequiredViewAsType(source, R.id.recycleTop, "field 'recycleTop'", RecyclerView.class);
    target.ivCurrentLocation = Utils.findRequiredViewAsType(source, R.id.ivCurrentLocation, "field 'ivCurrentLocation'", ImageView.class);
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.ivSort, "field 'ivSort'", ImageView.class);
    target.ivSort2 = Utils.findRequiredViewAsType(source, R.id.ivSort2, "field 'ivSort2'", ImageView.class);
    target.ivCurrentLocation2 = Utils.findRequiredViewAsType(source, R.id.ivCurrentLocation2, "field 'ivCurrentLocation2'", ImageView.class);
    // These text views must be the app's own TextView class from com.norvirex.android.view, not
    // android.widget.TextView, or the typed lookup fails.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", com.norvirex.android.view.TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tvPost, "field 'tvPost'", com.norvirex.android.view.TextView.class);
    target.tvPostLocation2 = Utils.findRequiredViewAsType(source, R.id.tvPostLocation2, "field 'tvPostLocation2'", com.norvirex.android.view.TextView.class);
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", com.norvirex.android.view.TextView.class);
    target.tvChangeLocation = Utils.findRequiredViewAsType(source, R.id.tvChangeLocation, "field 'tvChangeLocation'", com.norvirex.android.view.TextView.class);
    target.tvChangeLocation2 = Utils.findRequiredViewAsType(source, R.id.tvChangeLocation2, "field 'tvChangeLocation2'", com.norvirex.android.view.TextView.class);
    target.layHeader = Utils.findRequiredViewAsType(source, R.id.layHeader, "field 'layHeader'", LinearLayout.class);
    target.layRootContainer = Utils.findRequiredViewAsType(source, R.id.layRootContainer, "field 'layRootContainer'", LinearLayout.class);
    target.lnrEcosystemHome = Utils.findRequiredViewAsType(source, R.id.lnrEcosystemHome, "field 'lnrEcosystemHome'", LinearLayout.class);
    target.laySwipeRefresh = Utils.findRequiredViewAsType(source, R.id.laySwipeRefresh, "field 'laySwipeRefresh'", SwipeRefreshLayout.class);
    target.recycleBowlingType = Utils.findRequiredViewAsType(source, R.id.recycleBowlingType, "field 'recycleBowlingType'", RecyclerView.class);
    target.consLayHeader = Utils.findRequiredViewAsType(source, R.id.consLayHeader, "field 'consLayHeader'", ConstraintLayout.class);
    target.consLayBottom = Utils.findRequiredViewAsType(source, R.id.consLayBottom, "field 'consLayBottom'", ConstraintLayout.class);
    target.consLayButtons = Utils.findRequiredViewAsType(source, R.id.consLayButtons, "field 'consLayButtons'", ConstraintLayout.class);
    target.consLayButtonsRegister = Utils.findRequiredViewAsType(source, R.id.consLayButtonsRegister, "field 'consLayButtonsRegister'", ConstraintLayout.class);
    target.btnViewAll = Utils.findRequiredViewAsType(source, R.id.btnViewAll, "field 'btnViewAll'", AppCompatButton.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btnRegister, "field 'btnRegister'", AppCompatButton.class);
    target.btnMyProfile = Utils.findRequiredViewAsType(source, R.id.btnMyProfile, "field 'btnMyProfile'", AppCompatButton.class);
    target.btnFindTournament = Utils.findRequiredViewAsType(source, R.id.btnFindTournament, "field 'btnFindTournament'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the fragment's views are released.
    BookingFragmentHome target = this.target;
    // The target is null only after an earlier unbind, so unbinding twice fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on all 24 view fields of the fragment are null. Fragment code that runs after
    // unbind, such as late network callbacks, must check them before use.
    target.recycleTop = null;
    target.ivCurrentLocation = null;
    target.ivSort = null;
    target.ivSort2 = null;
    target.ivCurrentLocation2 = null;
    target.tvAddress = null;
    target.tvPost = null;
    target.tvPostLocation2 = null;
    target.tvPageTitle = null;
    target.tvChangeLocation = null;
    target.tvChangeLocation2 = null;
    target.layHeader = null;
    target.layRootContainer = null;
    target.lnrEcosystemHome = null;
    target.laySwipeRefresh = null;
    target.recycleBowlingType = null;
    target.consLayHeader = null;
    target.consLayBottom = null;
    target.consLayButtons = null;
    target.consLayButtonsRegister = null;
    target.btnViewAll = null;
    target.btnRegister = null;
    target.btnMyProfile = null;
    target.btnFindTournament = null;
  }
}

