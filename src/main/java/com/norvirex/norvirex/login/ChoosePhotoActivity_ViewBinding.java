/*
 * Looks up the activity's profile picture view by id when the activity is bound, and clears it
 * again in unbind. The one-argument constructor searches the whole window's decor view.
 */
package com.norvirex.norvirex.login;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvirex.norvirex.R;

/**
 * Binds the views and click handlers that ChoosePhotoActivity declares with Butter Knife.
 */
public class ChoosePhotoActivity_ViewBinding implements Unbinder {
  public ChoosePhotoActivity target;

  @UiThread
  public ChoosePhotoActivity_ViewBinding(ChoosePhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoosePhotoActivity_ViewBinding(final ChoosePhotoActivity target, View source) {
    this.target = target;

    // The field name differs from the layout id; a missing id, or a view that is not an ImageView,
    // fails here with the field named in the message.
    target.imgProfilePhoto = Utils.findRequiredViewAsType(source, R.id.imgVProfilePicture, "field 'imgProfilePhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProfilePhoto = null;
  }
}
