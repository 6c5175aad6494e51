/*
 * Holds typed references to the views of the activity_market_media_story layout, whose root must
 * be a PullDownLayout. inflate creates the tree and passes its root to bind. bind casts the root,
 * looks up each child id in a fixed order, and wraps the included no-internet layout in its own
 * binding. The object is built only when all lookups succeed; otherwise a NullPointerException
 * names the first missing id. The root is exposed twice, as rootView and haulerView.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.PullDownLayout;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.teresaholfeld.stories.StoriesProgressView;

public final class ActivityMarketMediaStoryBinding {
    @NonNull
    public final PullDownLayout rootView;

    /**
     * Same object as rootView. bind obtains it by casting the root, not by an id lookup.
     */
    @NonNull
    public final PullDownLayout haulerView;

    @NonNull
    public final SquaredImageView ivAction;

    @NonNull
    public final SquaredImageView ivBookMark;

    @NonNull
    public final SquaredImageView ivClose;

    @NonNull
    public final ImageView ivMedia;

    @NonNull
    public final CircleImageView ivSellerImage;

    /**
     * Binding for the included no-internet layout, obtained by wrapping the found view with
     * RawNoInternetConnectionBinding.bind.
     */
    @NonNull
    public final RawNoInternetConnectionBinding layoutNoInternet;

    @NonNull
    public final LinearLayout lnrAction;

    @NonNull
    public final LinearLayout lnrBookmark;

    @NonNull
    public final LinearLayout lnrInfo;

    @NonNull
    public final LinearLayout lnrSellerInfo;

    /**
     * Typed only as View, as is previous below, so the lookup accepts any view class that carries
     * this id.
     */
    @NonNull
    public final View next;

    @NonNull
    public final View previous;

    @NonNull
    public final RelativeLayout rtlMainContent;

    @NonNull
    public final StoriesProgressView storiesView;

    @NonNull
    public final TextView tvActionButton;

    @NonNull
    public final TextView tvSellerName;

    /**
     * Stores the references without checks. bind is what guarantees none of them is null before
     * calling this.
     */
    public ActivityMarketMediaStoryBinding(@NonNull PullDownLayout rootView,
        @NonNull PullDownLayout haulerView, @NonNull SquaredImageView ivAction,
        @NonNull SquaredImageView ivBookMark, @NonNull SquaredImageView ivClose,
        @NonNull ImageView ivMedia, @NonNull CircleImageView ivSellerImage,
        @NonNull RawNoInternetConnectionBinding layoutNoInternet, @NonNull LinearLayout lnrAction,
        @NonNull LinearLayout lnrBookmark, @NonNull LinearLayout lnrInfo,
        @NonNull LinearLayout lnrSellerInfo, @NonNull View next, @NonNull View previous,
        @NonNull RelativeLayout rtlMainContent, @NonNull StoriesProgressView storiesView,
        @NonNull TextView tvActionButton, @NonNull TextView tvSellerName) {
        this.rootView = rootView;
        this.haulerView = haulerView;
        this.ivAction = ivAction;
        this.ivBookMark = ivBookMark;
        this.ivClose = ivClose;
        this.ivMedia = ivMedia;
        this.ivSellerImage = ivSellerImage;
        this.layoutNoInternet = layoutNoInternet;
        this.lnrAction = lnrAction;
        this.lnrBookmark = lnrBookmark;
        this.lnrInfo = lnrInfo;
        this.lnrSellerInfo = lnrSellerInfo;
        this.next = next;
        this.previous = previous;
        this.rtlMainContent = rtlMainContent;
        this.storiesView = storiesView;
        this.tvActionButton = tvActionButton;
        this.tvSellerName = tvSellerName;
    }

    @NonNull
    public PullDownLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching, so the caller must place getRoot() into a
     * hierarchy itself.
     */
    @NonNull
    public static ActivityMarketMediaStoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only so it can build the root's layout params; attaching
     * is done afterwards with addView. If attachToParent is true with a null parent,
     * parent.addView throws NullPointerException.
     */
    @NonNull
    public static ActivityMarketMediaStoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_market_media_story, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMarketMediaStoryBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The cast below runs before any lookup, so a root that is not a PullDownLayout fails with
        // ClassCastException before any id is checked. After that, each failed lookup leaves the
        // block with id set to the id just tried. For example, if ivAction and ivBookMark are
        // found but ivClose is not, id holds R.id.ivClose and the remaining views are never
        // searched.
        missingId: {
            PullDownLayout haulerView = (PullDownLayout) rootView;

            id = R.id.ivAction;
            SquaredImageView ivAction = ViewBindings.findChildViewById(rootView, id);
            if (ivAction == null) {
                break missingId;
            }

            id = R.id.ivBookMark;
            SquaredImageView ivBookMark = ViewBindings.findChildViewById(rootView, id);
            if (ivBookMark == null) {
                break missingId;
            }

            id = R.id.ivClose;
            SquaredImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivMedia;
            ImageView ivMedia = ViewBindings.findChildViewById(rootView, id);
            if (ivMedia == null) {
                break missingId;
            }

            id = R.id.ivSellerImage;
            CircleImageView ivSellerImage = ViewBindings.findChildViewById(rootView, id);
            if (ivSellerImage == null) {
                break missingId;
            }

            id = R.id.layoutNoInternet;
            View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoInternet == null) {
                break missingId;
            }
            // The included layout must first exist as a plain View under layoutNoInternet; only
            // then is it handed to its own binding's bind.
            RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

            id = R.id.lnrAction;
            LinearLayout lnrAction = ViewBindings.findChildViewById(rootView, id);
            if (lnrAction == null) {
                break missingId;
            }

            id = R.id.lnrBookmark;
            LinearLayout lnrBookmark = ViewBindings.findChildViewById(rootView, id);
            if (lnrBookmark == null) {
                break missingId;
            }

            id = R.id.lnrInfo;
            LinearLayout lnrInfo = ViewBindings.findChildViewById(rootView, id);
            if (lnrInfo == null) {
                break missingId;
            }

            id = R.id.lnrSellerInfo;
            LinearLayout lnrSellerInfo = ViewBindings.findChildViewById(rootView, id);
            if (lnrSellerInfo == null) {
                break missingId;
            }

            id = R.id.next;
            View next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.previous;
            View previous = ViewBindings.findChildViewById(rootView, id);
            if (previous == null) {
                break missingId;
            }

            id = R.id.rtlMainContent;
            RelativeLayout rtlMainContent = ViewBindings.findChildViewById(rootView, id);
            if (rtlMainContent == null) {
                break missingId;
            }

            id = R.id.storiesView;
            StoriesProgressView storiesView = ViewBindings.findChildViewById(rootView, id);
            if (storiesView == null) {
                break missingId;
            }

            id = R.id.tvActionButton;
            TextView tvActionButton = ViewBindings.findChildViewById(rootView, id);
            if (tvActionButton == null) {
                break missingId;
            }

            id = R.id.tvSellerName;
            TextView tvSellerName = ViewBindings.findChildViewById(rootView, id);
            if (tvSellerName == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null. The root is cast again for
            // rootView, so rootView and haulerView are the same object.
            return new ActivityMarketMediaStoryBinding((PullDownLayout) rootView, haulerView,
                ivAction, ivBookMark, ivClose, ivMedia, ivSellerImage, binding_layoutNoInternet,
                lnrAction, lnrBookmark, lnrInfo, lnrSellerInfo, next, previous, rtlMainContent,
                storiesView, tvActionButton, tvSellerName);
        }
        // Reached only through a break. getResourceName converts the last tried id into its full
        // resource name, so the exception message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
