/*
 * Shows a quiz question's answers as cards, each with a position-based label and the answer text,
 * and styles each card as selected, wrong or plain. In normal mode the highlight follows
 * selectedPos, which onQuestionSelect sets before redrawing every row. In read mode it ignores
 * selectedPos and uses each answer's correct and answered flags. Each styling helper sets the card
 * colour, both overlay views and the elevation, so a recycled row never keeps another row's look.
 */
package com.norvirex.norvirex.quiz;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.QuizAnswer;

import java.util.List;

public class QuizAnswersAdapter extends BaseQuickAdapter<QuizAnswer, BaseViewHolder> {

    public List answerList;
    /**
     * -1 means nothing is selected, because layout positions start at 0 and no row can match.
     */
    public int selectedPos = -1;
    public boolean isReadMode = false;
    /**
     * Null until the first onQuestionSelect call.
     */
    public QuizAnswer selectedAnswer;
    public Context context;

    public QuizAnswersAdapter(Context context, List answerList) {
        super(R.layout.raw_quiz_answer, answerList);
        this.answerList = answerList;
        this.context = context;
    }

    /**
     * Plain look: white card, tick and circle hidden, elevation 4.
     */
    private void deselectTeamView(View itemview) {
        CardView card_view = itemview.findViewById(R.id.card_view);
        card_view.setCardBackgroundColor(ContextCompat.getColor(mContext, android.R.color.white));
        itemview.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        itemview.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
        card_view.setCardElevation(4);
    }

    /**
     * Selected look: accent card, tick icon on a white circle, elevation raised to 10.
     */
    private void selectTeamView(View itemview) {
        CardView card_view = itemview.findViewById(R.id.card_view);
        card_view.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        ImageView imgSelected = itemview.findViewById(R.id.imgSelected);
        imgSelected.setImageResource(R.drawable.ic_round_tick_accent);
        imgSelected.setVisibility(View.VISIBLE);
        CircleImageView cvBg = itemview.findViewById(R.id.cvSelectedBackground);
        cvBg.setImageResource(android.R.color.white);
        cvBg.setVisibility(View.VISIBLE);
        card_view.setCardElevation(10);
    }

    @Override
    public void convert(BaseViewHolder helper, QuizAnswer item) {
        helper.setText(R.id.tvAnswer, item.getAnswer());
        // The label is worked out from the row's layout position, not from the answer data.
        helper.setText(R.id.tvLater, Utils.getAnswerLater(helper.getLayoutPosition()));
        if (isReadMode) {
            // The correct flag is checked first, so a correct answer gets the tick whether or not
            // it was picked. For example correct=0 with answered=1 gets the wrong style, and
            // correct=0 with answered=0 stays plain.
            if (item.getIsCorrect() == 1) {
                selectTeamView(helper.convertView);
            } else if (item.getIsAnswered() == 1) {
                selectTeamViewWrong(helper.convertView);
            } else {
                deselectTeamView(helper.convertView);
            }
        } else {
            if (selectedPos == helper.getLayoutPosition()) {
                selectTeamView(helper.convertView);
            } else {
                deselectTeamView(helper.convertView);
            }
        }
    }

    /**
     * Every row is rebound, so the card that was selected before is drawn plain again.
     */
    public void onQuestionSelect(int position, QuizAnswer item) {
        selectedPos = position;
        notifyDataSetChanged();
        selectedAnswer = item;
    }

    /**
     * Same accent card and elevation as a selection, but with the close icon on an accent-filled
     * circle instead of the tick on white.
     */
    public final void selectTeamViewWrong(View itemview) {
        CardView card_view = itemview.findViewById(R.id.card_view);
        card_view.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        ImageView closeIcon = itemview.findViewById(R.id.imgSelected);
        closeIcon.setVisibility(View.VISIBLE);
        closeIcon.setImageResource(R.drawable.close_tick);

        CircleImageView cvBg = itemview.findViewById(R.id.cvSelectedBackground);
        cvBg.setVisibility(View.VISIBLE);
        cvBg.setImageResource(R.color.colorAccent);
        card_view.setCardElevation(10);
    }
}
