/*
 * Wraps the activity_text_editor view tree so its LinearLayout root, the btnDone Button and the
 * RichEditor are reached through typed fields. Both inflate overloads inflate the layout and hand
 * its root to bind. bind looks up the two children by id and returns a binding only when both
 * exist; otherwise it throws with the resource name of the missing one.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.RichEditor;
import com.norvirex.norvirex.R;

/** Typed references to the views of activity_text_editor. */
public final class ActivityTextEditorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final RichEditor editor;

  private ActivityTextEditorBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone, @NonNull RichEditor editor) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.editor = editor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the layout root rather than parent, and bind
    // must receive that root; attaching follows by hand.
    View root = inflater.inflate(R.layout.activity_text_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextEditorBinding bind(@NonNull View rootView) {
    int id;
    // If btnDone is found but editor is not, the break leaves id equal to R.id.editor, so the
    // message names editor.
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.editor;
      RichEditor editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }
      return new ActivityTextEditorBinding((LinearLayout) rootView, btnDone, editor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
