/*
 * BaseQuickAdapter that binds NewsfeedComment rows: name, linked comment text with its tagged
 * users kept as the view tag, time, avatar, reaction state, and up to two reaction icons with a
 * count. The same class renders replies: a top-level instance (isReplay false) builds a nested
 * instance with isReplay true for each comment's replies. onCreateDefViewHolder sets up that
 * nested list and forwards reply child clicks to a CommentReplyItemListener together with the
 * parent row's position. The listener is the Context itself when it implements that interface, so
 * nested adapters share it.
 */
package com.norvirex.norvirex.newsfeed;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.CommentReplyItemListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.NewsfeedComment;
import com.orhanobut.logger.Logger;

import java.util.List;

public class NewsFeedCommentAdapter extends BaseQuickAdapter<NewsfeedComment, BaseViewHolder> {

    /**
     * Null when the context does not implement CommentReplyItemListener; each forwarding call
     * checks for that.
     */
    public CommentReplyItemListener listener;
    public Context context;
    /**
     * True for nested reply adapters; they skip reply counts, paging and the nested list, and
     * their holders get no inner RecyclerView setup.
     */
    public boolean isReplay;
    /**
     * Passed to setGone for layReplay and imgMenu, where true shows them; nothing here changes it,
     * so rows show both unless a caller sets it false.
     */
    public boolean isShowReReplay = true;

    public NewsFeedCommentAdapter(Context context, int layoutResId, List<NewsfeedComment> data, boolean isReplay) {
        super(layoutResId, data);
        this.context = context;
        this.isReplay = isReplay;
        // Taking the listener from the context means the nested adapters built in convert, which
        // receive the same context, find the same listener.
        if (context instanceof CommentReplyItemListener)
            listener = (CommentReplyItemListener) context;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsfeedComment item) {
        helper.setText(R.id.tvUserName, item.getName());
        com.norvirex.android.view.TextView tvComment = ((com.norvirex.android.view.TextView) helper.getView(R.id.tvComment));
        Logger.d("Comment text " + item.getComment() + "  adapter tags " + item.getTaggedUsers());
        tvComment.setText(item.getComment());
        // LinkMovementMethod makes spans in the comment text respond to taps; without it links
        // would render but not react.
        tvComment.setMovementMethod(LinkMovementMethod.getInstance());
        // Storing the tagged-user list as the tag makes it reachable from the TextView itself.
        tvComment.setTag(item.getTaggedUsers());

        helper.setText(R.id.tvAgo, item.getTimeAgo());

        // These ids report through the adapter's child-click callbacks; tvLike also reports long
        // clicks.
        helper.addOnClickListener(R.id.tvUserName);
        helper.addOnClickListener(R.id.ivProfile);
        helper.addOnClickListener(R.id.imgMenu);
        helper.addOnClickListener(R.id.tvLike);
        helper.addOnClickListener(R.id.tvReply);
        helper.addOnClickListener(R.id.layLikes);
        helper.addOnLongClickListener(R.id.tvLike);
        helper.setGone(R.id.layReplay, isShowReReplay);
        helper.setGone(R.id.imgMenu, isShowReReplay);

        com.norvirex.android.view.TextView tvLike = (com.norvirex.android.view.TextView) helper.getView(R.id.tvLike);

        ImageView ivProfile = (ImageView) helper.getView(R.id.ivProfile);

        Utils.setImageFromUrl(mContext, item.getProfilePhoto(), ivProfile, true, true, -1, false, null, "s", "user_profile/");

        Utils.getReactionResource(mContext, item, tvLike);

        // Reply-specific views are set only for top-level comments; reply rows leave them as their
        // layout defines.
        if (!isReplay) {
            helper.addOnClickListener(R.id.tvPreviousReply);

            if (item.getTotalReply() > 0) {
                // ivDot shows only when the comment has both replies and reactions.
                helper.setGone(R.id.ivDot, item.getTotalReaction() > 0);
                // One reply uses the singular string, any larger count the plural; e.g. 3 formats
                // R.string.replies with "3".
                if (item.getTotalReply() == 1)
                    helper.setText(R.id.tvTotalReply, mContext.getString(R.string.replay, String.valueOf(item.getTotalReply())));
                else
                    helper.setText(R.id.tvTotalReply, mContext.getString(R.string.replies, String.valueOf(item.getTotalReply())));
            } else {
                helper.setGone(R.id.ivDot, false);
                helper.setText(R.id.tvTotalReply, "");
            }

            // The previous-replies link shows only when a reply page exists, reports a next page,
            // and that page number is above zero; a null page hides it.
            if (item.getReplayPage() != null && item.getReplayPage().hasNextPage() && item.getReplayPage().getNextPage() > 0)
                helper.setGone(R.id.tvPreviousReply, true);
            else
                helper.setGone(R.id.tvPreviousReply, false);

            // getComments() must not be null here. A new nested adapter is built on every bind
            // from the reply list, using raw_news_feed_comment_reply with isReplay true, so
            // replies carry no nested list of their own.
            if (item.getComments().size() > 0) {
                helper.setGone(R.id.recyclerReply, true);
                NewsFeedCommentAdapter newsFeedCommentAdapter = new NewsFeedCommentAdapter(context, R.layout.raw_news_feed_comment_reply, item.getComments(), true);
                RecyclerView recyclerReply = (RecyclerView) helper.getView(R.id.recyclerReply);
                recyclerReply.setAdapter(newsFeedCommentAdapter);
                Logger.d("comment.getReplayPosition() " + item.getReplayPosition());

                Logger.d("comment.getReplayPosition() " + item.getReplayPosition());
            } else {
                helper.setGone(R.id.recyclerReply, false);
            }

        }

        // More than one reaction asks getMyReactionIcon for two icons, one reaction for one; with
        // none, both icons hide and the count is blanked.
        if (item.getTotalReaction() > 0) {
            if (item.getTotalReaction() > 1) {
                helper.setGone(R.id.ivLike1, true);
                helper.setGone(R.id.ivLike2, true);
                int[] iconImage = Utils.getMyReactionIcon(item, 2);

                // A zero entry marks an empty slot, so only the other icon shows in ivLike1; e.g.
                // {0, x} shows x alone, {a, b} shows a then b.
                if (iconImage[0] == 0) {
                    helper.setGone(R.id.ivLike2, false);
                    helper.setImageResource(R.id.ivLike1, iconImage[1]);
                } else if (iconImage[1] == 0) {
                    helper.setGone(R.id.ivLike2, false);
                    helper.setImageResource(R.id.ivLike1, iconImage[0]);
                } else {
                    helper.setImageResource(R.id.ivLike1, iconImage[0]);
                    helper.setImageResource(R.id.ivLike2, iconImage[1]);
                }

            } else {
                helper.setGone(R.id.ivLike1, true);
                helper.setGone(R.id.ivLike2, false);
                helper.setImageResource(R.id.ivLike1, Utils.getMyReactionIcon(item, 1)[0]);
            }

            helper.setText(R.id.tvTotalLikes, String.valueOf(item.getTotalReaction()));
        } else {
            helper.setText(R.id.tvTotalLikes, "");
            helper.setGone(R.id.ivLike1, false);
            helper.setGone(R.id.ivLike2, false);
        }
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The inner list is configured once per holder here; convert only swaps its adapter on
        // each bind.
        final BaseViewHolder viewHolder = super.onCreateDefViewHolder(parent, viewType);
        if (!isReplay) {
            RecyclerView recyclerReply = (RecyclerView) viewHolder.getView(R.id.recyclerReply);
            recyclerReply.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            // With no item animator, replacing the adapter on rebind draws replies without change
            // animations.
            recyclerReply.setItemAnimator(null);
            // Forward reply clicks with the parent comment's position
            recyclerReply.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // getLayoutPosition() is read at click time, so the parent index is the row's
                    // current position; position is the reply's index in the nested adapter's
                    // data.
                    super.onItemChildClick(adapter, view, position);
                    if (listener != null)
                        listener.onItemChildClick(view, (NewsfeedComment) adapter.getData().get(position), viewHolder.getLayoutPosition(), position);
                }

                @Override
                public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                    super.onItemChildLongClick(adapter, view, position);
                    if (listener != null)
                        listener.onItemChildLongClick(view, (NewsfeedComment) adapter.getData().get(position), viewHolder.getLayoutPosition(), position);
                }

                // Plain taps on a reply row are ignored; only its child views are forwarded.
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                }
            });
        }
        return viewHolder;
    }
}
