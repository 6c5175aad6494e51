/*
 * Renders a single-type list of questions with expandable answers in white text; an open question
 * turns the accent color and shows an up arrow. isExpand, indexed by layout position, keeps each
 * row's open state so recycled holders bind correctly. A tap on the header flips that flag and
 * animates the answer with collapse or expand.
 */
package com.norvirex.norvirex.faq;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.FaqsQueAnsModel;

import java.util.List;

public class LiveStreamFAQsAdapter extends BaseQuickAdapter<FaqsQueAnsModel, BaseViewHolder> {
    /**
     * Open state per list position, sized to the item count at construction.
     */
    public boolean[] isExpand;

    public LiveStreamFAQsAdapter(List data) {
        super(R.layout.raw_stream_que_ans, data);
        isExpand = new boolean[data.size()];
    }

    @Override
    public void convert(final BaseViewHolder holder, final FaqsQueAnsModel queAns) {

        // Both texts are reset to white on every bind, because a recycled holder may still carry
        // the accent color from an open row.
        holder.setTextColor(R.id.tvQue, ContextCompat.getColor(mContext, R.color.white));
        holder.setTextColor(R.id.tvAns, ContextCompat.getColor(mContext, R.color.white));
        holder.setText(R.id.tvQue, queAns.que);
        holder.setText(R.id.tvAns, Html.fromHtml(queAns.ans));
        LinearLayout layoutHeader = holder.getView(R.id.layHeader);
        final TextView tvAns = holder.getView(R.id.tvAns);

        // An open row gets WRAP_CONTENT height to clear any height left by an animation, plus the
        // up arrow and the accent-colored question.
        if (isExpand[holder.getLayoutPosition()]) {
            tvAns.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tvAns.setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.ivArrow, R.drawable.ic_up_arrow_white);
            holder.setTextColor(R.id.tvQue, ContextCompat.getColor(mContext, R.color.colorAccent));
        } else {
            tvAns.setVisibility(View.GONE);
            holder.setImageResource(R.id.ivArrow, R.drawable.ic_down_arrow_white);
        }

        layoutHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Visibility decides the direction, and the flag is stored before animating so a
                // rebind mid-animation shows the end state.
                if (tvAns.getVisibility() == View.VISIBLE) {
                    holder.setImageResource(R.id.ivArrow, R.drawable.ic_down_arrow_white);
                    holder.setTextColor(R.id.tvQue, ContextCompat.getColor(mContext, R.color.white));
                    isExpand[holder.getLayoutPosition()] = false;
                    collapse(tvAns);
                } else {
                    holder.setImageResource(R.id.ivArrow, R.drawable.ic_up_arrow_white);
                    holder.setTextColor(R.id.tvQue, ContextCompat.getColor(mContext, R.color.colorAccent));
                    isExpand[holder.getLayoutPosition()] = true;
                    expand(tvAns);
                }
            }
        });
    }

    /**
     * Animates v's height from its measured height down to zero, then sets GONE on the final
     * frame. The duration is one millisecond per dp, so 240 px at density 3.0 gives 80 ms.
     */
    public void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();
        Animation a = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    // Linear shrink: halfway through, a 240 px view is 120 px tall.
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
     * Measures the answer at the parent's exact width with unbounded height, then grows it from 1
     * px to that height over one millisecond per dp. It ends at WRAP_CONTENT so the view is no
     * longer pinned to a fixed size.
     */
    public void expand(final View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        // Starting at 1 px before showing the view keeps it from appearing at full height ahead of
        // the first frame.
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
