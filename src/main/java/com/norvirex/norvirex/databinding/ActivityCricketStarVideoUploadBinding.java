/*
 * Holds typed references to the root and nine child views of
 * R.layout.activity_cricket_star_video_upload. inflate creates the view tree, adds it to a parent
 * only when asked, and passes the root to bind. bind finds each child by id in a fixed order and
 * calls the constructor only when every lookup succeeds, so no field of a returned instance is
 * null. A missing view stops the process with an exception naming it.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityCricketStarVideoUploadBinding {
  /**
   * Root of the layout; bind requires it to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNext;

  /**
   * Both step cards are looked up separately and can be null-checked apart in bind, so a layout
   * with only one of them fails on the other.
   */
  @NonNull
  public final CardView cardStep1TextHighlighter;

  @NonNull
  public final CardView cardStep2TextHighlighter;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvStep1Text;

  @NonNull
  public final TextView tvStep2Text;

  /**
   * Copies each argument into its final field with no checks; bind is the path that guarantees the
   * references are non-null.
   */
  public ActivityCricketStarVideoUploadBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnNext,
      @NonNull CardView cardStep1TextHighlighter, @NonNull CardView cardStep2TextHighlighter,
      @NonNull LinearLayout layBottom, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvDescription, @NonNull TextView tvStep1Text,
      @NonNull TextView tvStep2Text) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.cardStep1TextHighlighter = cardStep1TextHighlighter;
    this.cardStep2TextHighlighter = cardStep2TextHighlighter;
    this.layBottom = layBottom;
    this.recyclerView = recyclerView;
    this.tvDescription = tvDescription;
    this.tvStep1Text = tvStep1Text;
    this.tvStep2Text = tvStep2Text;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCricketStarVideoUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so nothing is attached
    // and the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCricketStarVideoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the root, not the parent, as the return value for bind; parent is
    // passed only for its layout params.
    View root = inflater.inflate(R.layout.activity_cricket_star_video_upload, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCricketStarVideoUploadBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // id is updated before every lookup, so the value left on a break identifies exactly one view,
    // the first missing one in this sequence; if tvStep1Text and tvStep2Text were both absent,
    // only tvStep1Text would be named.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cardStep1TextHighlighter;
      // findChildViewById returns null when no descendant of rootView has this id, and a view of
      // the wrong class would fail the assignment with ClassCastException instead.
      CardView cardStep1TextHighlighter = ViewBindings.findChildViewById(rootView, id);
      if (cardStep1TextHighlighter == null) {
        break missingId;
      }

      id = R.id.cardStep2TextHighlighter;
      CardView cardStep2TextHighlighter = ViewBindings.findChildViewById(rootView, id);
      if (cardStep2TextHighlighter == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvStep1Text;
      TextView tvStep1Text = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1Text == null) {
        break missingId;
      }

      id = R.id.tvStep2Text;
      TextView tvStep2Text = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2Text == null) {
        break missingId;
      }

      // Reached only after all nine lookups return views; the cast fails with ClassCastException
      // if the root is not a LinearLayout.
      return new ActivityCricketStarVideoUploadBinding((LinearLayout) rootView, btnCancel, btnNext,
          cardStep1TextHighlighter, cardStep2TextHighlighter, layBottom, recyclerView, tvDescription,
          tvStep1Text, tvStep2Text);
    }
    // getResourceName yields a package:type/entry string, such as one ending in id/btnCancel, so
    // the thrown message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
