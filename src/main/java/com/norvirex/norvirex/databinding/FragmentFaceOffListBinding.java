/*
 * Gives callers typed, final references to every view of the fragment_face_off_list layout,
 * resolved once instead of by repeated id lookups. Callers either inflate the layout through one
 * of the two inflate overloads, both of which end in bind, or pass an already inflated root
 * straight to bind. bind looks up each required id under the root in a fixed order, wraps the two
 * included sub-layouts in their own binding classes, then calls the constructor once. If any id is
 * not found it throws a NullPointerException naming the first missing one, so bind never returns a
 * half-filled instance.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentFaceOffListBinding implements ViewBinding {
  /**
   * Top of the layout; bind casts the view it receives to NestedScrollView, so a layout whose root
   * is of any other type fails there with a ClassCastException.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CardView cardOutBetweenChart;

  @NonNull
  public final CardView cardOutChart;

  @NonNull
  public final CardView cardWagonWheel;

  @NonNull
  public final PieChart chartOut;

  @NonNull
  public final PieChart chartOutBetween;

  @NonNull
  public final TableLayout chartOutBetweenLegend;

  @NonNull
  public final TableLayout chartOutLegend;

  /**
   * Not found by id: bind stores the same cast root here, so after bind this field and rootView
   * refer to one view.
   */
  @NonNull
  public final NestedScrollView focusAwareView;

  @NonNull
  public final SquaredImageView ivFilterWagonWheel;

  @NonNull
  public final SquaredImageView ivInfoWagonWheel;

  @NonNull
  public final SquaredImageView ivShareOutBetWeenChart;

  @NonNull
  public final SquaredImageView ivShareOutChart;

  @NonNull
  public final SquaredImageView ivShareStat;

  @NonNull
  public final SquaredImageView ivShareWagonWheel;

  @NonNull
  public final LinearLayout lnrFaceOffRecords;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A binding for an included layout rather than a view; its own bind has already resolved the
   * views inside that included root.
   */
  @NonNull
  public final RawWagonWheelBinding rawWagonWheel;

  @NonNull
  public final RecyclerView rvStates;

  @NonNull
  public final TextView tvFaceOffTitle;

  @NonNull
  public final TextView tvOutBetween;

  @NonNull
  public final TextView tvOuts;

  @NonNull
  public final TextView tvTotalOuts;

  @NonNull
  public final TextView tvWagonWheel;

  /**
   * Also a nested binding, built from the included view found under R.id.viewEmpty.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  /**
   * Only stores the references it is given and performs no lookups or null checks, so bind is the
   * path that verifies each view exists before calling it.
   */
  public FragmentFaceOffListBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardOutBetweenChart,
      @NonNull CardView cardOutChart,
      @NonNull CardView cardWagonWheel,
      @NonNull PieChart chartOut,
      @NonNull PieChart chartOutBetween,
      @NonNull TableLayout chartOutBetweenLegend,
      @NonNull TableLayout chartOutLegend,
      @NonNull NestedScrollView focusAwareView,
      @NonNull SquaredImageView ivFilterWagonWheel,
      @NonNull SquaredImageView ivInfoWagonWheel,
      @NonNull SquaredImageView ivShareOutBetWeenChart,
      @NonNull SquaredImageView ivShareOutChart,
      @NonNull SquaredImageView ivShareStat,
      @NonNull SquaredImageView ivShareWagonWheel,
      @NonNull LinearLayout lnrFaceOffRecords,
      @NonNull ProgressBar progressBar,
      @NonNull RawWagonWheelBinding rawWagonWheel,
      @NonNull RecyclerView rvStates,
      @NonNull TextView tvFaceOffTitle,
      @NonNull TextView tvOutBetween,
      @NonNull TextView tvOuts,
      @NonNull TextView tvTotalOuts,
      @NonNull TextView tvWagonWheel,
      @NonNull RawEmptyViewActionBinding viewEmpty) {
    this.rootView = rootView;
    this.cardOutBetweenChart = cardOutBetweenChart;
    this.cardOutChart = cardOutChart;
    this.cardWagonWheel = cardWagonWheel;
    this.chartOut = chartOut;
    this.chartOutBetween = chartOutBetween;
    this.chartOutBetweenLegend = chartOutBetweenLegend;
    this.chartOutLegend = chartOutLegend;
    this.focusAwareView = focusAwareView;
    this.ivFilterWagonWheel = ivFilterWagonWheel;
    this.ivInfoWagonWheel = ivInfoWagonWheel;
    this.ivShareOutBetWeenChart = ivShareOutBetWeenChart;
    this.ivShareOutChart = ivShareOutChart;
    this.ivShareStat = ivShareStat;
    this.ivShareWagonWheel = ivShareWagonWheel;
    this.lnrFaceOffRecords = lnrFaceOffRecords;
    this.progressBar = progressBar;
    this.rawWagonWheel = rawWagonWheel;
    this.rvStates = rvStates;
    this.tvFaceOffTitle = tvFaceOffTitle;
    this.tvOutBetween = tvOutBetween;
    this.tvOuts = tvOuts;
    this.tvTotalOuts = tvTotalOuts;
    this.tvWagonWheel = tvWagonWheel;
    this.viewEmpty = viewEmpty;
  }

  /**
   * Meets the ViewBinding contract with a return type narrowed to NestedScrollView, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the returned root stays detached until the caller
   * adds it somewhere.
   */
  @NonNull
  public static FragmentFaceOffListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because addView is called on it
   * directly with no null check.
   */
  @NonNull
  public static FragmentFaceOffListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred here and done by hand below, while parent is still passed so
    // the inflater can derive layout parameters for the root from it.
    View root = inflater.inflate(R.layout.fragment_face_off_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required id under rootView and returns a complete binding, or throws on the
   * first id that is absent.
   */
  @NonNull
  public static FragmentFaceOffListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and identifies which
    // view was missing.
    int id;
    // The only normal exit is the return inside this block; any break skips it and falls through
    // to the error below.
    missingId: {
      // Each step sets id before looking it up; if cardOutChart were absent, the break would leave
      // id equal to R.id.cardOutChart, and that name is what the message reports.
      id = R.id.cardOutBetweenChart;
      // The generic result is typed by the variable it is assigned to, so a view that has this id
      // but a different class fails with a ClassCastException rather than the missing-id error.
      CardView cardOutBetweenChart = ViewBindings.findChildViewById(rootView, id);
      if (cardOutBetweenChart == null) {
        break missingId;
      }

      id = R.id.cardOutChart;
      CardView cardOutChart = ViewBindings.findChildViewById(rootView, id);
      if (cardOutChart == null) {
        break missingId;
      }

      id = R.id.cardWagonWheel;
      CardView cardWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (cardWagonWheel == null) {
        break missingId;
      }

      id = R.id.chartOut;
      PieChart chartOut = ViewBindings.findChildViewById(rootView, id);
      if (chartOut == null) {
        break missingId;
      }

      id = R.id.chartOutBetween;
      PieChart chartOutBetween = ViewBindings.findChildViewById(rootView, id);
      if (chartOutBetween == null) {
        break missingId;
      }

      id = R.id.chartOutBetweenLegend;
      TableLayout chartOutBetweenLegend = ViewBindings.findChildViewById(rootView, id);
      if (chartOutBetweenLegend == null) {
        break missingId;
      }

      id = R.id.chartOutLegend;
      TableLayout chartOutLegend = ViewBindings.findChildViewById(rootView, id);
      if (chartOutLegend == null) {
        break missingId;
      }

      id = R.id.ivFilterWagonWheel;
      SquaredImageView ivFilterWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterWagonWheel == null) {
        break missingId;
      }

      id = R.id.ivInfoWagonWheel;
      SquaredImageView ivInfoWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoWagonWheel == null) {
        break missingId;
      }

      id = R.id.ivShareOutBetWeenChart;
      SquaredImageView ivShareOutBetWeenChart = ViewBindings.findChildViewById(rootView, id);
      if (ivShareOutBetWeenChart == null) {
        break missingId;
      }

      id = R.id.ivShareOutChart;
      SquaredImageView ivShareOutChart = ViewBindings.findChildViewById(rootView, id);
      if (ivShareOutChart == null) {
        break missingId;
      }

      id = R.id.ivShareStat;
      SquaredImageView ivShareStat = ViewBindings.findChildViewById(rootView, id);
      if (ivShareStat == null) {
        break missingId;
      }

      id = R.id.ivShareWagonWheel;
      SquaredImageView ivShareWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWagonWheel == null) {
        break missingId;
      }

      id = R.id.lnrFaceOffRecords;
      LinearLayout lnrFaceOffRecords = ViewBindings.findChildViewById(rootView, id);
      if (lnrFaceOffRecords == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rawWagonWheel;
      // The included layout's root is fetched as a plain View, since only its own binding class
      // knows what it contains.
      View rawWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (rawWagonWheel == null) {
        break missingId;
      }
      // This nested bind can throw its own missing-view error for an id inside the included
      // layout, and it runs before rvStates and the later ids are checked.
      RawWagonWheelBinding binding_rawWagonWheel = RawWagonWheelBinding.bind(rawWagonWheel);

      id = R.id.rvStates;
      RecyclerView rvStates = ViewBindings.findChildViewById(rootView, id);
      if (rvStates == null) {
        break missingId;
      }

      id = R.id.tvFaceOffTitle;
      TextView tvFaceOffTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceOffTitle == null) {
        break missingId;
      }

      id = R.id.tvOutBetween;
      TextView tvOutBetween = ViewBindings.findChildViewById(rootView, id);
      if (tvOutBetween == null) {
        break missingId;
      }

      id = R.id.tvOuts;
      TextView tvOuts = ViewBindings.findChildViewById(rootView, id);
      if (tvOuts == null) {
        break missingId;
      }

      id = R.id.tvTotalOuts;
      TextView tvTotalOuts = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOuts == null) {
        break missingId;
      }

      id = R.id.tvWagonWheel;
      TextView tvWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (tvWagonWheel == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      // The root doubles as focusAwareView, so no lookup is needed for it.
      NestedScrollView focusAwareView = (NestedScrollView) rootView;

      // Arguments must follow the constructor's parameter order exactly; many neighbours share a
      // type, so swapping two would still compile and bind the wrong view.
      return new FragmentFaceOffListBinding((NestedScrollView) rootView, cardOutBetweenChart, cardOutChart, cardWagonWheel, chartOut, chartOutBetween, chartOutBetweenLegend, chartOutLegend, focusAwareView, ivFilterWagonWheel, ivInfoWagonWheel, ivShareOutBetWeenChart, ivShareOutChart, ivShareStat, ivShareWagonWheel, lnrFaceOffRecords, progressBar, binding_rawWagonWheel, rvStates, tvFaceOffTitle, tvOutBetween, tvOuts, tvTotalOuts, tvWagonWheel, binding_viewEmpty);
    }
    // Turns the numeric id into its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whenever the layout and this class disagree on a required
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
