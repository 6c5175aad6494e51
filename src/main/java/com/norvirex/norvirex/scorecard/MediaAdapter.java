/*
 * Binds Media items to grid cells, using one of two cell forms. An item with media id -1 becomes
 * an "add" tile when isAddOption is set. Any other item gets an image loaded from a remote URL or
 * a local file, a play icon for non-photos, a count of extra media, a type icon and a delete
 * button. removeItem drops one item from the list and animates its removal.
 */
package com.norvirex.norvirex.scorecard;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Media;

import java.io.File;
import java.util.List;

public class MediaAdapter extends BaseQuickAdapter<Media, BaseViewHolder> {
    public final int radius = 5;
    public final int margin = 0;
    public boolean isNewsFeed = false;
    public boolean showDelete = false;
    public boolean isAddOption = false;
    public boolean showMediaicon;
    /**
     * Storage folder passed to the image loader for remote URLs whose path names neither known
     * folder.
     */
    public String bucket = "match_media/";


    public MediaAdapter(int layout, List<Media> data) {
        super(layout, data);
    }


    @Override
    public void convert(BaseViewHolder helper, Media media) {
        SquaredImageView imageView = helper.getView(R.id.imgTeamLogoTeamA);
        // Only an add-enabled adapter treats id -1 as the add tile; otherwise such an item is
        // drawn as ordinary media.
        if (isAddOption && media.getMediaId() == -1) {
            helper.setGone(R.id.linearLayoutGrid, false);
            helper.setGone(R.id.rltAdd, true);
            CardView cardView = helper.getView(R.id.card_top);
            cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.grayscale10));
        } else {
            helper.setGone(R.id.linearLayoutGrid, true);
            helper.setGone(R.id.rltAdd, false);
            if (Utils.isEmptyString(media.getMediaUrl())) {
                helper.setImageResource(R.id.imgTeamLogoTeamA, R.drawable.about);
            } else {
                // URLs containing "http" are remote and keep the folder found in their path;
                // anything else is treated as a local file path and loaded from a File.
                if (media.getMediaUrl().contains("http")) {
                    if (media.getMediaUrl().contains("tournament_media/")) {
                        Utils.setImageFromUrl(mContext, media.getMediaUrl(), imageView, true, false, -1, false, null, "m", "tournament_media/");
                    } else if (media.getMediaUrl().contains("match_media/")) {
                        Utils.setImageFromUrl(mContext, media.getMediaUrl(), imageView, true, false, -1, false, null, "m", "match_media/");
                    } else {
                        Utils.setImageFromUrl(mContext, media.getMediaUrl(), imageView, true, false, -1, false, null, "m", bucket);
                    }

                } else {
                    Utils.setImageFromUrl(mContext, media.getMediaUrl(), imageView, true, false, -1, true, new File(media.getMediaUrl()), "", "");
                }
            }
            // The play icon appears when getIsPhoto is 0, meaning the item is not a photo.
            helper.setGone(R.id.ivPlay, !intToBool(media.getIsPhoto()));
            // The extra-media count is shown only when it is above zero.
            helper.setGone(R.id.tvMoreMediaCount, media.getMediasCount() > 0);
            helper.setText(R.id.tvMoreMediaCount, "" + media.getMediasCount());

            if (media.getMediaType().contains("image")) {
                helper.setImageResource(R.id.imMedia, R.drawable.ic_share_camera);
            } else {
                helper.setImageResource(R.id.imMedia, R.drawable.ic_share_video);
            }
            helper.addOnClickListener(R.id.ivDelete);

            // Guests never see delete; signed-in users see it for their own uploads, or on every
            // item when showDelete is set. With no current user and no guest flag, the button
            // keeps its recycled visibility.
            if (NorviRex.getApp().isGuestUser()) {
                helper.setGone(R.id.ivDelete, false);
            } else {
                if (NorviRex.getApp().getCurrentUser() != null) {
                    if (NorviRex.getApp().getCurrentUser().getUserId() == media.getUploadedById() || showDelete)
                        helper.setGone(R.id.ivDelete, true);
                    else
                        helper.setGone(R.id.ivDelete, false);
                }
            }
        }
        // Applied to both cell forms, so the add tile also follows showMediaicon.
        if (showMediaicon) {
            helper.setGone(R.id.imMedia, intToBool(1));
        } else {
            helper.setGone(R.id.imMedia, intToBool(0));
        }
    }

    /**
     * Turns 0/1 flags into booleans, treating any non-zero value as true.
     */
    public boolean intToBool(int didFollow) {
        return didFollow != 0;
    }

    public void removeItem(int position) {
        // Out-of-range positions at or past the end are ignored instead of removing anything.
        if (getData().size() > position) {
            getData().remove(position);
            notifyItemRemoved(position);
        }
    }

}
