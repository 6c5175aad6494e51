/*
 * Renders a mixed list of section headings and question-and-answer rows, where each answer can be
 * opened or closed with a height animation. The constructor registers view type 0 for section rows
 * and type 1 for question rows, and convert binds each row by its type. The isExpand array,
 * indexed by layout position, remembers which answers are open so that a recycled row is redrawn
 * in the right state. The header click listener flips that flag and then runs expand or collapse
 * on the answer view.
 */
package com.norvirex.norvirex.faq;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.FaqsQueAnsModel;
import com.norvirex.norvirex.model.FaqsSectionModel;
import com.google.ads.mediation.constants.CommonStrings;
import com.orhanobut.logger.Logger;

import java.util.List;

public class HelpFAQsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * One flag per list position, true while that answer is open; sized to the item count at
     * construction and read and written by layout position.
     */
    public boolean[] isExpand;
    /**
     * When true, answer text is drawn with 1.2 times line spacing.
     */
    public boolean isHindi = false;
    public HelpFAQsAdapter(List data) {
        super(data);
        isExpand = new boolean[data.size()];
        // The entities' item types must return 0 for section rows and 1 for question rows to match
        // these layouts.
        addItemType(0, R.layout.raw_faq_section);
        addItemType(1, R.layout.raw_que_ans);
    }

    @Override
    public void convert(final BaseViewHolder holder, MultiItemEntity multiItemEntity) {

        switch (holder.getItemViewType()) {
            case 0:
                final FaqsSectionModel section = (FaqsSectionModel) multiItemEntity;
                holder.setText(R.id.tvTitle, section.title);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a section row only logs its adapter position; it does not change
                        // any expansion state.
                        Logger.d("FAQ", CommonStrings.levelZeroItemPosPrefix + holder.getAdapterPosition());
                    }
                });
                break;
            case 1:
                final FaqsQueAnsModel queAns = (FaqsQueAnsModel) multiItemEntity;
                holder.setText(R.id.tvQue, queAns.que);
                // The answer is parsed as HTML, so markup in ans shows as styled text.
                holder.setText(R.id.tvAns, Html.fromHtml(queAns.ans));
                LinearLayout layoutHeader = holder.getView(R.id.layHeader);
                final TextView tvAns = holder.getView(R.id.tvAns);

                if (isHindi) {
                    tvAns.setLineSpacing(0f, 1.2f);
                }

                // Restores the stored state without animation, because a recycled holder may have
                // shown another row. An open answer gets WRAP_CONTENT height to clear any height
                // left by an earlier animation, and setGone with true shows the divider.
                if (isExpand[holder.getLayoutPosition()]) {
                    tvAns.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    tvAns.setVisibility(View.VISIBLE);
                    holder.setGone(R.id.ivDivider, true);
                    holder.setImageResource(R.id.ivArrow, R.drawable.arrow_down_gray);
                } else {
                    tvAns.setVisibility(View.GONE);
                    holder.setGone(R.id.ivDivider, false);
                    holder.setImageResource(R.id.ivArrow, R.drawable.arrow_up);
                }

                layoutHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The answer view's current visibility, not isExpand, picks the direction.
                        // The flag is written before the animation starts, so a rebind during the
                        // animation draws the final state.
                        if (tvAns.getVisibility() == View.VISIBLE) {
                            holder.setGone(R.id.ivDivider, false);
                            holder.setImageResource(R.id.ivArrow, R.drawable.arrow_up);
                            isExpand[holder.getLayoutPosition()] = false;
                            collapse(tvAns);
                        } else {
                            holder.setGone(R.id.ivDivider, true);
                            holder.setImageResource(R.id.ivArrow, R.drawable.arrow_down_gray);
                            isExpand[holder.getLayoutPosition()] = true;
                            expand(tvAns);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Shrinks v from its current measured height to zero and hides it with GONE on the last frame.
     * The duration is one millisecond per density-independent pixel, so a 300 px answer at density
     * 2.0 takes 150 ms.
     */
    public void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();
        Animation a = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    // Height falls linearly: at interpolatedTime 0.25 a 200 px view is 200 - 50 =
                    // 150 px. requestLayout makes the list re-measure so the rows below move up.
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        int duration = (int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density);
        a.setDuration(duration);
        v.startAnimation(a);
    }

    /**
     * Measures v at its parent's exact width with unbounded height to find the full answer height.
     * It then grows v from 1 px to that height and ends at WRAP_CONTENT, so later text or width
     * changes still size it. The parent must already be laid out, since its width is read here.
     */
    public void expand(final View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        // Setting 1 px before making the view visible keeps the answer from appearing at full size
        // before the first animation frame.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        int duration = (int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density);
        a.setDuration(duration);
        v.startAnimation(a);
    }
}
