/*
 * Binds a list of pro club posts to a RecyclerView through BRVAH's multi-item adapter, drawing
 * each row either as a "become pro" card (item type 2) or as a full post (item type 1).
 * onCreateDefViewHolder runs once per new holder and attaches the listeners that must not stack up
 * on rebinds: the reaction overlap decoration, the pager page listener and the description
 * double-tap handler. convert runs on every bind and resets each view from the model, since
 * holders are recycled between posts. The page listener writes the selected media page back into
 * the shared data list, and convert reads it back to restore that page when the same post is shown
 * again. Child-view clicks are registered with the base adapter, while taps on media and
 * description go to proClubAdapterItemClickListener.
 */
package com.norvirex.norvirex.proclub.adapter

import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.DoubleClick
import com.norvirex.android.util.DoubleClickListener
import com.norvirex.android.util.LinkTouchMovementMethod
import com.norvirex.android.util.ProClubAdapterItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.convertUrlsToCustomClickableSpans
import com.norvirex.android.util.formatNumber
import com.norvirex.android.util.getClickableSpan
import com.norvirex.android.util.getClickableSpanForMention
import com.norvirex.android.util.isProUser
import com.norvirex.android.util.setDrawableAtEnd
import com.norvirex.android.util.setDrawableAtEndBySize
import com.norvirex.android.view.OverlapDecoration
import com.norvirex.android.view.TextView
import com.norvirex.android.viewindicator.ScrollingPagerIndicator
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.proclub.getMyReactionIcon
import com.norvirex.norvirex.proclub.model.ProClubPostModel
import com.orhanobut.logger.Logger

import java.util.Locale

/**
 * The listener is optional; every call to it is null-safe, so a null listener just drops
 * single-tap, double-tap and post-view events.
 */
class ProClubAdapterKt(layoutResId: Int, data: ArrayList<ProClubPostModel>,var proClubAdapterItemClickListener: ProClubAdapterItemClickListener?) :
    BaseMultiItemQuickAdapter<ProClubPostModel, BaseViewHolder>(data) {

    /**
     * Holds the list given to the constructor, the same list handed to the base adapter. The page
     * listener indexes it by adapter position, so it must stay in step with the rows on screen.
     */
    internal var data: ArrayList<ProClubPostModel>
    /**
     * While true, the first row shows the double-tap hint if that post has media. Callers can set
     * it to false to stop the hint on later binds.
     */
    var isShowDoubleTapIntro = true

    init {

        // Each addItemType call links an itemType value to a layout, and the base adapter picks
        // the layout per row from the model's itemType. Type 1 uses the layout passed in; type 2
        // uses the fixed become-pro card.
        this.data = data
        // item type 1: post, item type 2: become pro card
        addItemType(1, layoutResId)
        addItemType(2, R.layout.raw_pro_club_item_become_pro)
    }


    /**
     * Every field is set on each bind, either to a value or back to hidden. A recycled holder may
     * still show the previous post's badge, hint, pager or last comment.
     */
    override fun convert(helper: BaseViewHolder, proClubPostModel: ProClubPostModel) {

        // The become-pro card only shows its three texts. Null card fields give null texts.
        if (proClubPostModel.itemType == 2) {
            val becomeProCard = proClubPostModel.becomeProCard

            helper.setText(R.id.tvTitle, Utils.getProTagSpannedText(mContext, becomeProCard?.title))
            helper.setText(R.id.tvDescription, becomeProCard?.description)
            helper.setText(R.id.tvBecomePro, becomeProCard?.buttonText)
        } else {
            // Reports the post as viewed each time its row is bound, so scrolling back to a row
            // reports it again.
            proClubAdapterItemClickListener?.onPostView(helper.adapterPosition,proClubPostModel)
            helper.setText(R.id.tvName, proClubPostModel.name)
            val isDescriptionNotEmpty =
                !TextUtils.isEmpty(proClubPostModel.description)
            // In BRVAH, setGone shows the view when the flag is true and sets it to GONE when
            // false. An empty or null description removes the text view from the layout.
            helper.setGone(R.id.tvPostDescription, isDescriptionNotEmpty)
            // update post description
            val textView = helper.getView<com.norvirex.android.view.TextView>(R.id.tvPostDescription)
            // ClickableSpans only get taps when the TextView has a link movement method, so
            // mention spans need this.
            textView.movementMethod = LinkMovementMethod.getInstance()
            val tvViewsCount = helper.getView<com.norvirex.android.view.TextView>(R.id.tvViewsCount)
            // Mention spans are built from tagUser, coloured with the theme accent. A null
            // description leaves the text null, and the steps below append to that.
            textView.text = proClubPostModel.description?.let {
                getClickableSpanForMention(
                    it,
                    mContext,
                    proClubPostModel.tagUser,
                    R.attr.colorAccent,
                    1.0f,
                    true
                )
            }
            // Only the value 1 counts as edited. The faded "edited" suffix is appended after the
            // description.
            if (proClubPostModel.isPostEdited == 1) {
                textView.append(
                    Utils.getSpanTextSingle(
                        mContext,
                        mContext.getString(R.string.edited),
                        mContext.getString(R.string.edited),
                        ContextCompat.getColor(
                            mContext,
                            R.color.white_transparency
                        ),
                        0.6f
                    )
                )
            }
            // Turns URLs into clickable spans once the full text, suffix included, is in place.
            textView.convertUrlsToCustomClickableSpans()
            helper.setText(R.id.tvPostTime, proClubPostModel.ago)
            // Loads the avatar only when a photo path is present. With no path the ImageView is
            // left as it was.
            if (!Utils.isEmptyString(proClubPostModel.profilePhoto)) {
                Utils.setImageFromUrl(
                    mContext,
                    proClubPostModel.profilePhoto,
                    helper.getView<ImageView>(R.id.ivProfile),
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "s",
                    "user_profile/"
                )
            }

            val tvName = helper.getView<TextView>(R.id.tvName)
            // Official posts get a verified badge at the end of the name. Other posts pass
            // resource id 0, so a recycled holder's badge is not carried over.
            if (proClubPostModel.isNorvirexOfficial == 1) {
                tvName.setDrawableAtEndBySize(R.drawable.ic_verified_tag)
            } else {
                tvName.setDrawableAtEnd(0)
            }

            // Hides the double-tap hint first, so it shows again only under the check below.
            helper.setGone(R.id.lottieDoubleTap, false)
            helper.setGone(R.id.tvDoubleTapMessage, false)

            if (proClubPostModel.media != null && proClubPostModel.media?.isNotEmpty() == true) {
                helper.setGone(R.id.imageViewPager, true)

                // adapterPosition below 1 means only the top row (position 0) can show the hint.
                if (isShowDoubleTapIntro&& helper.adapterPosition < 1) {
                    helper.setGone(R.id.lottieDoubleTap, true)
                    helper.setGone(R.id.tvDoubleTapMessage, true)

                }

                val viewPagerBannerOnly = helper.getView<androidx.viewpager.widget.ViewPager>(R.id.imageViewPager)
                // The pager's tag remembers which post id it was built for. Rebinding the same
                // post skips rebuilding the pager adapter, so the page the user is on and the
                // loaded pages stay. A different or missing id rebuilds everything and resets the
                // counter to "1/n".
                if (viewPagerBannerOnly.tag == null || viewPagerBannerOnly.tag != proClubPostModel.id) {
                    viewPagerBannerOnly.tag = proClubPostModel.id
                    helper.setText(R.id.tvPager, "1/${proClubPostModel.media!!.size}")
                    val pagerIndicator =
                        helper.getView<ScrollingPagerIndicator>(R.id.pagerIndicator)

                    // Taps on a media page are passed on with the pager itself as the view and the
                    // holder's position read at tap time, so they stay right after the rows move.
                    viewPagerBannerOnly.adapter = ProClubFeedMediaPagerAdapter(
                        mContext,
                        proClubPostModel.media!!,
                        false,
                        object : DoubleClickListener {
                            override fun onSingleClickEvent(view: View?) {
                                proClubAdapterItemClickListener?.onSingleClickEvent(
                                    view = viewPagerBannerOnly,
                                    position = helper.adapterPosition
                                )
                            }

                            override fun onDoubleClickEvent(view: View?) {

                                proClubAdapterItemClickListener?.onDoubleClickEvent(
                                    view = viewPagerBannerOnly,
                                    position = helper.adapterPosition
                                )
                            }

                        }
                    )
                    // Keeps every media page of the post alive offscreen; for example, 4 images
                    // give a limit of 4.
                    viewPagerBannerOnly.offscreenPageLimit = proClubPostModel.media?.size ?: 0
                    // The indicator is attached only for more than one item. A single image has
                    // nothing to scroll between.
                    if (proClubPostModel.media!!.size > 1) {
                        pagerIndicator.attachToPager(viewPagerBannerOnly)
                    }


                    // Restores the page saved by onPageSelected, but only within 1..size-1. With 3
                    // images a saved 2 opens the third page. A saved 0 is already the default, and
                    // a stale 5 is ignored.
                    if (((proClubPostModel.currentPosition ?: 0) > 0) && (proClubPostModel.currentPosition ?: 0) < proClubPostModel.media!!.size) {
                        viewPagerBannerOnly.currentItem =
                            proClubPostModel.currentPosition ?: 0
                    }

                    // For a single image the indicator becomes INVISIBLE, so it keeps its space,
                    // while the "1/1" counter is removed with setGone.
                    pagerIndicator.visibility =
                        if (proClubPostModel.media!!.size == 1
                        ) View.INVISIBLE else View.VISIBLE
                    helper.setGone(R.id.tvPager, proClubPostModel.media!!.size > 1)
                }
                Logger.d("position -----" + viewPagerBannerOnly.tag + " " + helper.adapterPosition + "  " + proClubPostModel.currentPosition + "  " + proClubPostModel.description)
            } else {
                // Posts without media hide the pager parts and clear the tag. A later bind with
                // media then always rebuilds the pager and does not reuse one made for another
                // post.
                helper.setGone(R.id.imageViewPager, false)
                helper.setGone(R.id.tvPager, false)
                helper.setGone(R.id.pagerIndicator, false)
                helper.getView<ViewPager>(R.id.imageViewPager).tag = null
            }


            // update count
            helper.setText(
                R.id.tvReactionCount,
                if ((proClubPostModel.totalReaction ?: 0) > 1) {
                    // Counts above 1 use the plural string and 0 or 1 use the singular one. A null
                    // total gives the text "null" here, but setGone below hides the view whenever
                    // the count is not above 0.
                    mContext.getString(
                        R.string.count_reactions,
                        proClubPostModel.totalReaction.toString()
                    )
                } else {
                    mContext.getString(
                        R.string.count_reaction,
                        proClubPostModel.totalReaction.toString()
                    )
                }
            )

            helper.setText(
                R.id.tvCommentCount,
                if ((proClubPostModel.totalComment ?: 0) > 1) {
                    mContext.getString(
                        R.string.count_comments,
                        proClubPostModel.totalComment.toString()
                    )
                } else {
                    mContext.getString(
                        R.string.count_comment,
                        proClubPostModel.totalComment.toString()
                    )
                }
            )

            helper.setText(
                R.id.tvViewsCount,
                if ((proClubPostModel.totalViews ?: 0L) > 1) {
                    // Above 1 the view count goes through formatNumber and is lowercased with
                    // Locale.ROOT, so the result does not depend on the device locale.
                    mContext.getString(
                        R.string.views,
                        proClubPostModel.totalViews?.let { formatNumber(it) }
                    ).lowercase(
                        Locale.ROOT
                    )
                } else {
                    mContext.getString(
                        R.string.count_view,
                        proClubPostModel.totalViews.toString()
                    )
                }
            )
            helper.setGone(R.id.tvReactionCount, (proClubPostModel.totalReaction ?: 0) > 0)
            helper.setGone(R.id.tvCommentCount, (proClubPostModel.totalComment ?: 0) > 0)
            helper.setGone(R.id.tvViewsCount, (proClubPostModel.totalViews ?: 0L) > 0)

            helper.setGone(R.id.imgPinnedPost, proClubPostModel.isPinned == 1)

            // The reaction bar and the divider below it show only when at least one of the three
            // counts is above zero.
            helper.setGone(
                R.id.lnrReactions,
                (proClubPostModel.totalReaction ?: 0) > 0 || (proClubPostModel.totalComment ?: 0) > 0 || (proClubPostModel.totalViews ?: 0L) > 0
            )
            helper.setGone(
                R.id.ivDivider,
                (proClubPostModel.totalReaction ?: 0) > 0 || (proClubPostModel.totalComment ?: 0) > 0 || (proClubPostModel.totalViews ?: 0L) > 0
            )
            // The menu is hidden on official posts for logged-in non-guest users viewing someone
            // else's post. In every other case it shows only for pro users.
            if (proClubPostModel.isNorvirexOfficial == 1 && !NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser.userId != proClubPostModel.userId
            ) {
                helper.setGone(R.id.imgMenu, false)

            } else {
                helper.setGone(R.id.imgMenu, isProUser())
            }
            // These ids send taps to the base adapter's item-child click listener, which tells the
            // views apart by id. Registering again on rebind targets the same views.
            helper.addOnClickListener(R.id.tvPostTime)
            helper.addOnClickListener(R.id.ivProfile)
            helper.addOnClickListener(R.id.tvName)
            helper.addOnClickListener(R.id.imgReact)
            helper.addOnClickListener(R.id.imgComment)
            helper.addOnClickListener(R.id.imgShare)
            helper.addOnClickListener(R.id.imgMenu)
            helper.addOnClickListener(R.id.ivLastCommentProfile)
            helper.addOnClickListener(R.id.imgLastCommentMenu)
            helper.addOnClickListener(R.id.tvCommentCount)
            helper.addOnClickListener(R.id.imgLastCommentReplyMenu)
            helper.addOnClickListener(R.id.recyclerViewReactions)
            helper.addOnClickListener(R.id.tvReactionCount)

            // A long press on the react button goes to the item-child long-click listener, apart
            // from its normal tap.
            helper.addOnLongClickListener(R.id.imgReact)

            // The react button always shows the icon for the current user's own reaction, so it
            // changes as myReaction changes.
            helper.setImageResource(R.id.imgReact, getMyReactionIcon(proClubPostModel.myReaction))
            if (proClubPostModel.reactions != null && proClubPostModel.reactions?.isNotEmpty()!!) {

                // A new ReactionsAdapterKt is set on every bind, using this post's reactions list.
                // The overlap decoration was added once when the holder was created.
                helper.setGone(R.id.recyclerViewReactions, true)
                val recyclerViewReactions =
                    helper.getView<RecyclerView>(R.id.recyclerViewReactions)

                recyclerViewReactions.adapter =
                    ReactionsAdapterKt(R.layout.raw_reactions_item, proClubPostModel.reactions!!)

            } else {
                helper.setGone(R.id.recyclerViewReactions, false)
            }

            // The last-comment block shows only when the post has a comment. The reply block and
            // the comment menu are always hidden here.
            helper.setGone(R.id.rtlLastComment, proClubPostModel.proClubComment != null)
            helper.setGone(R.id.rtlLastCommentReply, false)

            if (proClubPostModel.proClubComment != null) {
                helper.setGone(
                    R.id.imgLastCommentMenu, false
                )
                if (!Utils.isEmptyString(proClubPostModel.proClubComment?.profilePhoto)) {
                    Utils.setImageFromUrl(
                        mContext,
                        proClubPostModel.proClubComment?.profilePhoto,
                        helper.getView<ImageView>(R.id.ivLastCommentProfile),
                        true,
                        true,
                        -1,
                        false,
                        null,
                        "s",
                        "user_profile/"
                    )
                }

                val tvCommentName = helper.getView<TextView>(R.id.tvLastCommentName)
                helper.addOnClickListener(R.id.tvLastCommentName)
                // The name and comment are a single TextView of spans: a clickable name, a space,
                // the comment with mention spans, then an optional "edited" suffix.
                tvCommentName.movementMethod = LinkTouchMovementMethod.getInstance()
                tvCommentName.text = proClubPostModel.proClubComment?.name?.let {
                    // Tapping the name opens the commenter's mini profile. That cast needs
                    // mContext to be an AppCompatActivity, and the user id must parse as an Int.
                    getClickableSpan(
                        it, mContext, it, R.color.grayscale90, 1.1f, true
                    ) {
                        proClubPostModel.proClubComment?.userId?.let {
                            Utils.openMiniProfile(
                                mContext as AppCompatActivity, it.toInt(), "", ""
                            )
                        }
                    }
                }

                tvCommentName.append(" ")
                tvCommentName.append(
                    proClubPostModel.proClubComment?.comment?.let {
                        getClickableSpanForMention(
                            it,
                            mContext,
                            proClubPostModel.proClubComment?.tagUser,
                            R.attr.colorAccent,
                            1.0f,
                            true
                        )
                    }
                )
                // As with posts, only the value 1 adds the faded "edited" suffix to the comment.
                if (proClubPostModel.proClubComment?.isCommentEdited == 1) {
                    tvCommentName.append(
                        Utils.getSpanTextSingle(
                            mContext,
                            mContext.getString(R.string.edited),
                            mContext.getString(R.string.edited),
                            ContextCompat.getColor(
                                mContext,
                                R.color.white_transparency
                            ),
                            0.6f
                        )
                    )
                }
            }

        }
    }

    /**
     * Runs once per new holder, so listeners and decorations attached here are not duplicated when
     * the holder is rebound.
     */
    override fun onCreateDefViewHolder(group: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(group, viewType)


        // Only post rows (type 1) have the reaction list, pager and description; the become-pro
        // card needs none of this.
        if (viewType == 1) {
            // A negative spacing of -4 dp, turned into pixels, makes the reaction icons overlap.
            viewHolder.getView<RecyclerView>(R.id.recyclerViewReactions).addItemDecoration(
                OverlapDecoration(
                    Utils.convertDp2Pixels(
                        mContext, -4
                    )
                )
            )
            val viewPagerBannerOnly = viewHolder.getView<ViewPager>(R.id.imageViewPager)
            val tvPager = viewHolder.getView<TextView>(R.id.tvPager)
            viewPagerBannerOnly.addOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                }

                // Shows the 1-based page against the pager adapter's count; for example, moving to
                // index 1 of 3 shows "2/3". It also saves the index in the model at this holder's
                // current position, so convert can restore it after recycling.
                override fun onPageSelected(position: Int) {
                    tvPager.text = "${position + 1}/${viewPagerBannerOnly.adapter!!.count}"
                    data[viewHolder.adapterPosition].currentPosition = position
                }
            })

            // Splits description taps into single and double taps. The holder position is read
            // when the tap happens, not when the holder was created.
            val click = DoubleClick(object : DoubleClickListener {
                override fun onSingleClickEvent(view: View?) {
                    Logger.d("click----  onSingleClickEvent detected")
                    proClubAdapterItemClickListener?.onSingleClickEvent(view, viewHolder.adapterPosition)
                }

                override fun onDoubleClickEvent(view: View?) {

                    proClubAdapterItemClickListener?.onDoubleClickEvent(
                        view = view,
                        position = viewHolder.adapterPosition
                    )
                }

            })

            val tvDescription =
                viewHolder.getView<com.norvirex.android.view.TextView>(R.id.tvPostDescription)
            val rtlMain = viewHolder.getView<RelativeLayout>(R.id.rtlMainContent)
            // Only the description gets this handler; the media pages get theirs from the pager
            // adapter in convert.
            tvDescription.setOnClickListener(click)
        }
        return viewHolder
    }
}
