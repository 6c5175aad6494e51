/*
 * Runs a quiz one question at a time. onCreate either takes a finished QuizModel from the intent
 * and enters read mode, or fetches the quiz by id. getQuizData sends a quiz already taken straight
 * to openResult; otherwise showQuestion(0) starts the questions, building a fresh answers adapter
 * for each one. Each Next tap goes through onNext, which copies the adapter's pick into that
 * question's answers as isAnswered flags. After the last question, submitQuizData sends every
 * question and answer and the result screen replaces this one. quizModel and questionIndex are the
 * state all these steps read.
 */
package com.norvirex.norvirex.quiz

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityQuizBinding
import com.norvirex.norvirex.model.QuizAnswer
import com.norvirex.norvirex.model.QuizModel
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONObject

/**
 * A quiz ("extra_quiz_id"), one question at a time: the user picks an answer and moves on; after
 * the last question the answers are sent and the result screen opens. A quiz already taken goes
 * straight to its result. Opened with a finished quiz ("extra_quiz_data") it walks through the
 * questions read-only, marking the right answer and the one given.
 */
class QuizActivity : BaseActivity() {
    lateinit var binding: ActivityQuizBinding
    /**
     * This is null until the quiz is fetched or passed in, and onRestart refetches while it is
     * still null.
     */
    var quizModel: QuizModel? = null
    private var quizId = 0
    private var feedId: String? = ""
    /**
     * This is true when the screen shows a finished quiz. Taps are ignored, nothing is recorded,
     * and the last button closes the screen.
     */
    private var isReadMode = false
    /**
     * This is the index of the question on screen; onNext advances it through showQuestion.
     */
    private var questionIndex = 0
    private var answersAdapter: QuizAnswersAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityQuizBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = intent.getStringExtra("activity_title") ?: getString(R.string.title_quiz_activity)
        quizId = intent.getIntExtra("extra_quiz_id", 0)
        // The extra is read as any type and turned into a string, so a numeric id and a text id
        // both reach the result screen.
        feedId = intent.extras?.get("extra_news_feed_id")?.toString() ?: ""
        binding.recycleAnswers.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (!isReadMode) {
                    // A tap outside the adapter's data, or one made before any adapter exists,
                    // does nothing.
                    val answer = answersAdapter?.data?.getOrNull(position) ?: return
                    answersAdapter?.onQuestionSelect(position, answer)
                }
            }
        })
        binding.btnNext.setOnClickListener { onNext() }

        // A finished quiz in the intent skips the network; without one, the quiz is fetched by
        // quizId.
        val finished: QuizModel? = intent.getParcelableExtra("extra_quiz_data")
        if (finished != null) {
            isReadMode = true
            quizModel = finished
            showQuestion(0)
        } else {
            getQuizData()
        }
    }

    private fun getQuizData() {
        binding.progressBar.visibility = View.VISIBLE
        ApiCallManager.enqueue("get-quiz_data",
            NorviRex.apiClient.getQuizData(Utils.udid(this), NorviRex.getApp().accessToken, quizId),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    binding.progressBar.visibility = View.GONE
                    if (err != null) {
                        Logger.d("getQuizData err $err")
                        emptyViewVisibility(true, err.message)
                        return
                    }
                    val json = response?.jsonObject ?: return
                    val model = QuizModel(json, false, this@QuizActivity)
                    quizModel = model
                    // If the quiz is already taken, go straight to the result screen with this
                    // response as its data.
                    if (model.isApplied == 1) {
                        openResult(model, json.optString("share_link"))
                        return
                    }
                    // A quiz with no questions has nothing to show, so the empty view with an
                    // error message replaces it.
                    if (model.listQuestions.isEmpty()) {
                        emptyViewVisibility(true, getString(R.string.something_wrong))
                        return
                    }
                    emptyViewVisibility(false, "")
                    showQuestion(0)
                }
            })
    }

    private fun showQuestion(index: Int) {
        // An index past the end of the list leaves the screen and questionIndex unchanged.
        val question = quizModel?.listQuestions?.getOrNull(index) ?: return
        questionIndex = index
        val total = quizModel?.listQuestions?.size ?: 0
        // The counter is one-based: index 2 of 5 questions shows "3/5".
        binding.tvQuestionCount.text = "${index + 1}/$total"
        binding.tvQuestion.text = question.question
        if (Utils.isEmptyString(question.photo)) {
            binding.ivQuestion.visibility = View.GONE
        } else {
            binding.ivQuestion.visibility = View.VISIBLE
            Utils.setImageFromUrl(this, question.photo, binding.ivQuestion, false, false, -1, false, null, "", "question/")
        }
        // A new adapter is built for each question, so the previous question's pick does not carry
        // over.
        answersAdapter = QuizAnswersAdapter(this, question.listAnswers)
        answersAdapter?.isReadMode = isReadMode
        binding.recycleAnswers.adapter = answersAdapter
        val last = index == total - 1
        // With 5 questions, index 4 is the last. Its button reads Done in read mode and Submit
        // otherwise; earlier questions show Next.
        binding.btnNext.text = getString(if (last) (if (isReadMode) R.string.btn_done else R.string.btn_submit) else R.string.btn_next)
    }

    private fun onNext() {
        val questions = quizModel?.listQuestions ?: return
        if (!isReadMode) {
            val adapter = answersAdapter ?: return
            // Both the position and the answer object must be set. If either is missing, an error
            // bar asks for a pick and the question stays on screen.
            if (adapter.selectedPos == -1 || adapter.selectedAnswer == null) {
                showBottomErrorBar(getString(R.string.error_select_answer_poll))
                return
            }
            val answers = questions[questionIndex].listAnswers
            // Every flag is cleared first so exactly one answer per question ends up with
            // isAnswered 1. submitQuizData sends that flag.
            answers.forEach { it.isAnswered = 0 }
            (adapter.selectedAnswer as QuizAnswer).isAnswered = 1
        }
        // Before the last question this just advances. On the last one, read mode closes the
        // screen and quiz mode submits.
        if (questionIndex < questions.size - 1) {
            showQuestion(questionIndex + 1)
        } else if (isReadMode) {
            Utils.finishActivitySlide(this)
        } else {
            submitQuizData()
        }
    }

    /**
     * Sends every question with its answers, the chosen one flagged, as the poll screen does for
     * its one question.
     */
    private fun submitQuizData() {
        val model = quizModel ?: return
        val questions = JSONArray()
        for (question in model.listQuestions) {
            val answers = JSONArray()
            for (answer in question.listAnswers) {
                // Each answer object repeats its question's id, text and photo, next to its own
                // id, correctness and the isAnswered flag set in onNext.
                answers.put(JSONObject().apply {
                    put("question_id", question.questionId)
                    put("question", question.question)
                    put("photo", question.photo)
                    put("answer", answer.answer)
                    put("answer_id", answer.answerId)
                    put("isCorrect", answer.isCorrect)
                    put("isAnswered", answer.isAnswered)
                })
            }
            questions.put(JSONObject().apply {
                put("question_id", question.questionId)
                put("question", question.question)
                put("photo", question.photo)
                put("answers", answers)
            })
        }
        // The model's userEngagementId is sent as user_survey_id, and the type is always QUIZ.
        val request = JSONObject().apply {
            put("user_survey_id", model.userEngagementId)
            put("type", "QUIZ")
            put("answers", questions)
        }
        binding.progressBar.visibility = View.VISIBLE
        // The button is disabled while the request is in flight so a second tap cannot submit
        // twice. It is enabled again on success and on failure.
        binding.btnNext.isEnabled = false
        // The org.json request is converted to a Gson JsonObject through its string form, because
        // the API client call takes a Gson JsonObject.
        ApiCallManager.enqueue("submit-quiz_data",
            NorviRex.apiClient.submitQuizData(Utils.udid(this), NorviRex.getApp().accessToken,
                Gson().fromJson(request.toString(), JsonObject::class.java)),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    binding.progressBar.visibility = View.GONE
                    binding.btnNext.isEnabled = true
                    if (err != null) {
                        Logger.d("submitQuizData err $err")
                        // On failure the user stays on the last question and can tap Submit again.
                        showBottomErrorBar(err.message)
                        return
                    }
                    val json = response?.jsonObject ?: return
                    val result = QuizModel(json, false, this@QuizActivity)
                    // The result's View answers walks these questions: keep the ones just answered
                    // when the server's answer does not repeat them.
                    if (result.listQuestions.isEmpty()) result.listQuestions.addAll(model.listQuestions)
                    openResult(result, json.optString("share_link"))
                }
            })
    }

    private fun openResult(result: QuizModel, shareLink: String?) {
        startActivity(Intent(this, QuizResultActivity::class.java).apply {
            putExtra("extra_quiz_data", result)
            putExtra("share_link", shareLink)
            putExtra("extra_news_feed_id", feedId)
        })
        // This screen is finished so that Back from the result screen does not return into the
        // quiz.
        finish()
    }

    private fun emptyViewVisibility(show: Boolean, message: String?) {
        // Either the empty view or the quiz layout is shown, never both. The empty view keeps only
        // the blank-state image and the message.
        binding.viewEmpty.root.visibility = if (show) View.VISIBLE else View.GONE
        binding.layMain.visibility = if (show) View.GONE else View.VISIBLE
        binding.viewEmpty.tvTitle.visibility = View.GONE
        binding.viewEmpty.btnAction.visibility = View.GONE
        binding.viewEmpty.ivImage.setImageResource(R.drawable.quiz_blank_state)
        binding.viewEmpty.tvDetail.text = message
    }

    override fun onStop() {
        // Only the fetch is cancelled here. If it had not returned yet, quizModel stays null and
        // onRestart retries it.
        ApiCallManager.cancelCall("get-quiz_data")
        super.onStop()
    }

    override fun onRestart() {
        super.onRestart()
        // The quiz is refetched only while it is being taken and the earlier fetch never produced
        // a model.
        if (!isReadMode && quizModel == null) {
            getQuizData()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            Utils.finishActivitySlide(this)
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
