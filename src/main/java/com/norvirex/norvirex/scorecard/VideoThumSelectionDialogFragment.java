package com.norvirex.norvirex.scorecard;

import android.graphics.Bitmap;

import androidx.fragment.app.DialogFragment;

/**
 * The dialog that picks a video's thumbnail; the screens that upload a video take the chosen
 * frame through ThumbSelection.
 */
public class VideoThumSelectionDialogFragment extends DialogFragment {

    public interface ThumbSelection {
        void onThumbnailSelection(String filePath, Bitmap thumb);
    }
}
