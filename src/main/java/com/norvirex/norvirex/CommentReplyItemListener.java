package com.norvirex.norvirex;

import android.view.View;

import com.norvirex.norvirex.model.NewsfeedComment;

/** Hears taps on a reply under a feed comment (the comment's position and the reply's). */
public interface CommentReplyItemListener {
    void onItemChildClick(View view, NewsfeedComment comment, int mainPosition, int position);

    void onItemChildLongClick(View view, NewsfeedComment comment, int mainPosition, int position);
}
