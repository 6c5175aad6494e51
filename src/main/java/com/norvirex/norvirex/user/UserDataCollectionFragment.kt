/*
 * Puts one QuizQuestion to the user in a bottom sheet that opens fully expanded and sends the
 * chosen answer to the server. The question comes from newInstance, is written to saved state and
 * read back in onCreate, so a rebuilt fragment still has it. When the view is created, setData
 * fills the question text and answer chips, sets an app-wide flag and logs a display event.
 * Selecting a chip calls submitData, which posts the question and answer ids. Any response, error
 * or not, hides the progress dialog, logs success, stores the collection time and dismisses. Every
 * dismissal logs a dismiss event through onDismiss.
 */
package com.norvirex.norvirex.user

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.norvirex.android.chipcloud.ChipListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentUserDataCollectionBottomSheetDialogBinding
import com.norvirex.norvirex.model.QuizQuestion
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class UserDataCollectionFragmentKt : BottomSheetDialogFragment() {
    private var binding: FragmentUserDataCollectionBottomSheetDialogBinding? = null
    /**
     * Kept under the "state_question" key so it survives recreation.
     */
    var question: QuizQuestion?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        // A fragment made by newInstance already has the question; a rebuilt one reads it from the
        // bundle, and a null bundle leaves it null.
        if (question == null) {
            question = savedInstanceState?.getParcelable("state_question")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written only when non-null, matching the nullable read in onCreate.
        question?.let { outState.putParcelable("state_question", it) }
    }

    companion object {
        /**
         * Creates an instance of the dialog fragment
         */
        fun newInstance(question: QuizQuestion): UserDataCollectionFragmentKt {
            val fragment = UserDataCollectionFragmentKt()
            fragment.question = question
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Create the new BottomSheetDialog instance
        val dialog = BottomSheetDialog(requireContext(), theme)

        dialog.setOnShowListener { dialogInterface: DialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog

            val bottomSheet =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // Forces the sheet to open at full height instead of stopping at the peek height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Bind to the inflated view
        binding = FragmentUserDataCollectionBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Chips must exist before the listener is attached to them.
        setData()
        bindWidgetEventHandler()
    }

    fun setData() {
        NorviRex.getApp().userDataCollectionFetched=true
        binding?.tvQuestion?.text = question?.question
        binding?.chipAnswers?.setChipBackground(R.drawable.chip_square)
        binding?.chipAnswers?.setChipSelectedBackground(R.drawable.chip_selected_square)

        binding?.chipAnswers?.setChipHeight(-1)
        // A null answer list produces no chips instead of a crash.
        binding?.chipAnswers?.addChipsAnswers(question?.listAnswers ?: arrayListOf())

        try {
            // A null questionId is logged as the text "null", and a logging failure is ignored so
            // the sheet still shows.
            FirebaseHelper.getInstance(requireActivity()).logEvent("question_popup","question_id",question?.questionId.toString())
        } catch (e: Exception) {

        }
    }

    /**
     * Called for every dismissal, so a submitted answer logs both question_success and
     * question_dismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        try {
            FirebaseHelper.getInstance(requireActivity()).logEvent("question_dismiss","question_id",question?.questionId.toString())
        } catch (e: Exception) {

        }
    }


    fun bindWidgetEventHandler() {
        binding?.chipAnswers?.setChipListener(object : ChipListener {
            override fun chipSelected(index: Int) {
                // The chip index maps back into listAnswers, since the chips were built from that
                // list in the same order.
                val ansId = question?.listAnswers?.get(index)?.answerId
                submitData(ansId,question?.listAnswers?.get(index)?.answer)
            }

            // Only a selection submits; deselection and the limit callback do nothing.
            override fun chipDeselected(index: Int) {

            }

            override fun chipMaximumLimitExceed() {

            }
        })

    }

    fun submitData(ansId: Int?, answer: String?) {
        // requireActivity below throws once the fragment is detached, so a late chip tap is
        // dropped here.
        if (!isAdded) return
        val progressDialog = Utils.showProgress(requireActivity(), true)
        val obj = JsonObject()
        // Builds {"question_id": ..., "answer_id": ...}; a null id is written as JSON null.
        obj.addProperty("question_id", question?.questionId)
        obj.addProperty("answer_id", ansId)

        val callback =
            NorviRex.apiClient.answerUserDataminingPoll(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                obj
            )
        // The call is asynchronous, so the fragment may already be detached when the callback
        // runs.
        ApiCallManager.enqueue(
            "SubmitUserDataCollection",
            callback,
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(progressDialog)
                    // An error is only logged; the success event, timestamp and dismissal below
                    // still run.
                    if (err != null) {
                        Logger.d("SubmitUserDataCollection err $err")
                    }

                    try {
                        FirebaseHelper.getInstance(requireActivity()).logEvent("question_success", "question_id", question?.questionId.toString(), "answer",answer)
                    } catch (e: Exception) {

                    }

                    try {
                        // Stored in the same try as the dismiss: if the fragment is detached,
                        // requireActivity throws and neither step runs.
                        PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF).putLong("pref_key_user_data_collected_time", System.currentTimeMillis())
                        dialog?.dismiss()
                    }catch (e:Exception){
                        e.printStackTrace()
                    }

                }
            })
    }

    override fun show(manager: FragmentManager, tag: String?){
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this,tag)
        // Same as a normal add but tolerates a host whose state is already saved.
        ft.commitAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
