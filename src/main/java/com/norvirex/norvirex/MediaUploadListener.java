package com.norvirex.norvirex;

import com.norvirex.norvirex.model.Media;

/** A screen that shows the photos of a match or tournament hears here of one just uploaded. */
public interface MediaUploadListener {
    void onMediaUploaded(Media media);
}
