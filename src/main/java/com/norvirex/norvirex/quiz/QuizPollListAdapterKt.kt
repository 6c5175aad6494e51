/*
 * Binds QuizModel rows into a mixed list in which quiz items and poll items use different layouts,
 * chosen by the item type constants registered in init. Quiz rows show a title, a description, a
 * banner image sized from the screen width and a date, plus a start button whose clicks go to the
 * adapter's child-click listener. Poll rows hold a nested RecyclerView whose adapter comes from
 * the model itself: the answers adapter before the user votes and the results adapter after.
 * Answer taps are handled here by passing the index to the model's answers adapter and refreshing
 * it shortly afterwards.
 */
package com.norvirex.norvirex.quiz

import android.content.Context
import android.os.Handler
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.QuizAnswer
import com.norvirex.norvirex.model.QuizModel
import com.norvirex.norvirex.model.QuizQuestion
import com.orhanobut.logger.Logger

class QuizPollListAdapterKt(data: List<QuizModel>, var isQuiz: Boolean, var context: Context) :
    BaseMultiItemQuickAdapter<QuizModel, BaseViewHolder>(data) {

    /**
     * Read from the constructor's context in init and used only for the poll question image; the
     * quiz branch reads metrics from mContext instead.
     */
    private val displayMetrics: DisplayMetrics

    /**
     * Runs once per new view holder, so click listeners and the nested list's layout manager are
     * set up here rather than on each bind.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val itemHolder = super.onCreateDefViewHolder(parent, viewType)
        Logger.d("viewType $viewType")
        when (viewType) {
            TYPE_QUIZ -> {
                // Clicks on this button are reported through the adapter's item-child click
                // listener and are not handled in this class.
                itemHolder.addOnClickListener(R.id.btnStartQuiz)
                return itemHolder
            }

            TYPE_POLL -> {
                itemHolder.addOnClickListener(R.id.btnVoteShare)
                val recycleAnswersResult = itemHolder.getView<RecyclerView>(R.id.recycleAnswersResult)
                recycleAnswersResult.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
                // Stops the nested answers list from scrolling on its own inside the outer list.
                recycleAnswersResult.isNestedScrollingEnabled = false

                recycleAnswersResult.addOnItemTouchListener(object : OnItemClickListener() {
                    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                        Logger.d("POS $i parent pos ${itemHolder.layoutPosition}")

                        when (adapter) {
                            is PollAnswersAdapter -> {
                                Logger.d("Anwer adapter ${(adapter.data[i] as QuizAnswer).answer}")
                                // The row is looked up by the holder's current layoutPosition at
                                // tap time, because the holder may have been rebound to a
                                // different item since it was created.
                                val quizModel = getItem(itemHolder.layoutPosition)!!
                                quizModel.answersAdapter.onQuestionSelect(i)
                                // The refresh runs 500 ms later and looks the item up again; the
                                // ?. chain skips the refresh when no item or adapter comes back.
                                Handler().postDelayed({
                                    getItem(itemHolder.layoutPosition)?.answersAdapter?.notifyDataSetChanged()
                                }, 500)
                            }

                            is PollAnswersResultAdapter -> {
                                Logger.d("REsult adapter ")
                            }
                        }
                    }
                })
                return itemHolder
            }

            else -> return itemHolder
        }
    }

    init {
        // QuizModel's item type must equal one of these constants for a row to get one of these
        // layouts.
        addItemType(TYPE_QUIZ, R.layout.raw_news_feed_quiz)
        addItemType(TYPE_POLL, R.layout.raw_news_feed_poll_new)

        displayMetrics = this.context.resources.displayMetrics

    }


    override fun convert(helper: BaseViewHolder, item: QuizModel?) {
        when (helper.itemViewType) {

            TYPE_QUIZ -> {
                // In this library setGone(id, false) hides the view, so the like/share bar, its
                // divider and the quiz label are hidden in list rows.
                helper.setGone(R.id.lnrLikeShare, false)
                helper.setGone(R.id.ivDividerShare, false)
                helper.setGone(R.id.tvTitleQuiz, false)
                item!!
                helper.setText(R.id.tvTitle, item.title)
                val desc = item.description
                helper.setText(R.id.tvDesc, desc.trim())

                // An empty photo falls back to the placeholder drawable; otherwise the image is
                // loaded from its URL.
                if (Utils.isEmptyString(item.photo))
                    helper.setImageResource(R.id.ivImage, R.drawable.ic_placeholder_player)
                else {
                    val imagePath = item.photo
                    Utils.setImageFromUrl(
                        mContext,
                        imagePath, helper.getView<View>(R.id.ivImage) as ImageView, true, true, -1, false, null, "l", "survey_media/"
                    )
                }

                val displayMetrics = mContext.resources.displayMetrics

                // The banner's height is 60% of the screen width; for example, a 1080 px wide
                // screen gives 1080 × 60 / 100 = 648 px.
                val height = 60 * displayMetrics.widthPixels / 100
                (helper.getView(R.id.ivImage) as ImageView).layoutParams.height = (height)
                (helper.getView(R.id.ivImage) as ImageView).layoutParams.width = (displayMetrics.widthPixels)

                helper.setGone(R.id.ivDivider, false)


                helper.setText(R.id.tvDateTime, item.publishedDate)


            }

            TYPE_POLL -> {
                var height: Int
                helper.setGone(R.id.lnrLikeShare, false)
                helper.setGone(R.id.ivDividerShare, false)
                item!!
                helper.setText(R.id.tvTitle, item.title)
                helper.setText(R.id.tvVotes, mContext.getString(R.string.votes, item.totalVotes.toString()))
                helper.setText(R.id.tvDateTime, item.publishedDate)
                // When there is a remaining time, the dot separator is shown and the time-left
                // text is set; otherwise only the dot is hidden.
                if (!Utils.isEmptyString(item.remainingTime)) {
                    helper.setGone(R.id.ivDot, true)
                    helper.setText(
                        R.id.tvLeftTIme, mContext.getString(
                            R.string.time_left, item.remainingTime.toString()
                        )
                    )
                } else {
                    helper.setGone(R.id.ivDot, false)
                }
                val recycleAnswersResult = helper.getView<RecyclerView>(R.id.recycleAnswersResult)
                val ivQuestion = helper.getView<ImageView>(R.id.ivQuestion)
                // isApplied == 1 marks a poll the user has already voted in: the question image is
                // hidden, the button reads Share and the nested list shows results.
                if (item.isApplied == 1) {
                    ivQuestion.visibility = View.GONE
                    helper.setText(R.id.btnVoteShare, mContext.getString(R.string.share))
                    helper.setText(R.id.tvQuestion, (item.listQuestions[0] as QuizQuestion).question)
                    recycleAnswersResult.adapter = item.pollAnswersResultAdapter
                } else {
                    ivQuestion.visibility = View.VISIBLE
                    Logger.d("question.photo " + item.photo)
                    if (item.photo == null) {
                        ivQuestion.setImageResource(R.drawable.ic_placeholder_player)
                    } else {
                        Utils.setImageFromUrl(mContext, item.photo, ivQuestion, false, false, -1, false, null, "", "question/")
                        // The question image's height is 38% of the screen width using integer
                        // division; for example, 1080 × 38 / 100 = 410 px. A null photo keeps the
                        // placeholder at its layout size.
                        height = displayMetrics.widthPixels * 38 / 100
                        Logger.d("hhhh $height")
                        ivQuestion.layoutParams.height = (height)
                        ivQuestion.layoutParams.width = (displayMetrics.widthPixels)
                    }

                    helper.setText(R.id.btnVoteShare, mContext.getString(R.string.vote))
                    // The question text is set only when at least one question exists.
                    if (item.listQuestions != null && item.listQuestions.size > 0) {
                        helper.setText(R.id.tvQuestion, (item.listQuestions[0] as QuizQuestion).question)
                    }
                    // The answers adapter belongs to the model, so a selection made through
                    // onQuestionSelect stays with the item when the row is recycled.
                    recycleAnswersResult.adapter = item.answersAdapter
                }
            }
        }
    }

    companion object {
        private const val TYPE_QUIZ = 1
        private const val TYPE_POLL = 2
    }
}
