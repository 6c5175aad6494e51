/*
 * Binds the scorer leaderboard filter layout. `inflate` builds the tree from
 * `R.layout.activity_scorer_leaderboard_filter_v2` and passes its root to `bind`. `bind` looks up
 * five spinners, two `LinearLayout` rows and two buttons by id, searching beneath that root. The
 * first id it cannot find stops the lookup with a `NullPointerException` that names that id, so
 * any binding it returns has every field non-null. All fields are final and set once through the
 * private constructor, so a binding stays tied to the single tree it was built from.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.LinearLayout;
import android.widget.Spinner;
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

/** Typed references to the views of activity_scorer_leaderboard_filter_v2. */
public final class ActivityScorerLeaderboardFilterV2Binding implements ViewBinding {
  /**
   * The view passed to `bind`, cast to `LinearLayout` and returned by `getRoot`. If the layout's
   * root has another type, the cast in `bind` throws `ClassCastException`.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner spinnerYear;

  @NonNull
  public final Spinner spinnerMonth;

  @NonNull
  public final Spinner spinnerCountry;

  /**
   * Found under its own id, separately from `spinnerState`, so callers can reach the row container
   * and the spinner as two distinct views.
   */
  @NonNull
  public final LinearLayout layState;

  @NonNull
  public final Spinner spinnerState;

  @NonNull
  public final LinearLayout layCity;

  @NonNull
  public final Spinner spinnerCity;

  @NonNull
  public final Button btnApplyFilter;

  @NonNull
  public final Button btnResetFilter;

  private ActivityScorerLeaderboardFilterV2Binding(@NonNull LinearLayout rootView, @NonNull Spinner spinnerYear, @NonNull Spinner spinnerMonth, @NonNull Spinner spinnerCountry, @NonNull LinearLayout layState, @NonNull Spinner spinnerState, @NonNull LinearLayout layCity, @NonNull Spinner spinnerCity, @NonNull Button btnApplyFilter, @NonNull Button btnResetFilter) {
    this.rootView = rootView;
    this.spinnerYear = spinnerYear;
    this.spinnerMonth = spinnerMonth;
    this.spinnerCountry = spinnerCountry;
    this.layState = layState;
    this.spinnerState = spinnerState;
    this.layCity = layCity;
    this.spinnerCity = spinnerCity;
    this.btnApplyFilter = btnApplyFilter;
    this.btnResetFilter = btnResetFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScorerLeaderboardFilterV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScorerLeaderboardFilterV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes `false` to the inflater even when attaching, so `parent` only supplies layout params
    // and the `addView` below does the attaching. If `attachToParent` is `true` and `parent` is
    // `null`, `addView` throws `NullPointerException`.
    View root = inflater.inflate(R.layout.activity_scorer_leaderboard_filter_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScorerLeaderboardFilterV2Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in `id` before searching, and a `null` result breaks out of this
    // labeled block, so afterwards `id` holds the first missing view. Example: `spinnerYear` is
    // found but `spinnerMonth` is not; the message then names `spinnerMonth`, and the spinners and
    // buttons after it are never searched.
    missingId: {
      id = R.id.spinnerYear;
      Spinner spinnerYear = ViewBindings.findChildViewById(rootView, id);
      if (spinnerYear == null) {
        break missingId;
      }

      id = R.id.spinnerMonth;
      Spinner spinnerMonth = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMonth == null) {
        break missingId;
      }

      id = R.id.spinnerCountry;
      Spinner spinnerCountry = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountry == null) {
        break missingId;
      }

      id = R.id.layState;
      LinearLayout layState = ViewBindings.findChildViewById(rootView, id);
      if (layState == null) {
        break missingId;
      }

      id = R.id.spinnerState;
      Spinner spinnerState = ViewBindings.findChildViewById(rootView, id);
      if (spinnerState == null) {
        break missingId;
      }

      id = R.id.layCity;
      LinearLayout layCity = ViewBindings.findChildViewById(rootView, id);
      if (layCity == null) {
        break missingId;
      }

      id = R.id.spinnerCity;
      Spinner spinnerCity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCity == null) {
        break missingId;
      }

      id = R.id.btnApplyFilter;
      Button btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.btnResetFilter;
      Button btnResetFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnResetFilter == null) {
        break missingId;
      }

      return new ActivityScorerLeaderboardFilterV2Binding((LinearLayout) rootView, spinnerYear, spinnerMonth, spinnerCountry, layState, spinnerState, layCity, spinnerCity, btnApplyFilter, btnResetFilter);
    }
    // Reached only through a `break`. The resource name turns the int id into readable text for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
