/*
 * Shows a dialog that explains how a team's net run rate or quotient was worked out, using a
 * StandingMoreInfo parcelable and a team name passed in the fragment arguments. onCreate sets a
 * no-title style, and onCreateView gives the window a transparent background and inflates the view
 * binding. onViewCreated then fills the labels in one of two modes, picked by the
 * "TournamentInning" flag. onDestroyView drops the binding. Arguments must be set before the
 * dialog is shown, and "extra_standing_more_info" must be present, or the non-null assertion
 * throws.
 */
package com.norvirex.norvirex.tournament

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.RawDialogNrrCalculationInfoBinding
import com.norvirex.norvirex.model.StandingMoreInfo
import org.chromium.support_lib_boundary.util.constants.SharedStrings

class NrrCalculateInfoFragent : DialogFragment() {
    /**
     * Assigned from the arguments in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var info:StandingMoreInfo
    /**
     * Non-null only between onCreateView and onDestroyView, which is why the later code guards on
     * it.
     */
    private var binding: RawDialogNrrCalculationInfoBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate because the style has to be in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The default window frame is hidden, so only the inflated layout's own drawing shows.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = RawDialogNrrCalculationInfoBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment keeps no views after its view hierarchy is gone.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(arguments!=null){

           // true selects quotient mode and false selects NRR mode; a missing key reads as false,
           // so NRR is shown.
           val tournamentInning = (requireArguments().getBoolean("TournamentInning"))
            info= requireArguments().getParcelable("extra_standing_more_info")!!
            binding?.let {
                // This suffix constant closes every bracketed expression built below.
                val sb=SharedStrings.closingBracketsSuffix
                // Quotient mode joins the batting and bowling ratios with the divider string; for
                // example, battingDevision 150 and battingDevidor 20 give a text starting "((150)
                // " + divider + " (20)) ".
                if(tournamentInning){
                    binding!!.tvFormula.text =getString(R.string.quotient_division)
                    binding!!.tvNrrTitle.text=getString(R.string.quotient)
                    binding!!.tvTitle.text ="${requireArguments().getString("team_name")} QUOTIENT"
                    binding!!.tvDivisionDivider1.text = "((" + info.devision1 + ") " + getString(R.string.divider) + " (" + info.devidor1 + sb
                    binding!!.tvMinus.text = getString(R.string.divider)
                    binding!!.tvMinus1.text = getString(R.string.divider)
                    binding!!.tvDivisionDivider2.text ="((" + info.devision2 + ") " + getString(R.string.divider) + " (" + info.devidor2 + sb
                    binding!!.tvBattingBowlingValue.text = "((" + info.battingDevision + ") " + getString(R.string.divider) + " (" + info.battingDevidor + ")) " + getString(R.string.divider) + "((" + info.bowlingDevision + ") " + getString(R.string.divider) + " (" + info.bowlingDevidor + sb
                    // The result is shown exactly as stored and is not computed here.
                    binding!!.tvResult.text =info.quotient
                }else{
                    // These two views are made visible only in the NRR branch, and quotient mode
                    // leaves them at their layout default.
                    binding!!.viewDivider.visibility=View.VISIBLE
                    binding!!.llBottomData.visibility=View.VISIBLE
                    binding!!.tvTitle.text ="${requireArguments().getString("team_name")} NRR"
                    binding!!.tvDivisionDivider1.text = "((" + info.devision1 + ") " + getString(R.string.divider) + " (" + info.devidor1 + sb
                    binding!!.tvDivisionDivider2.text ="((" + info.devision2 + ") " + getString(R.string.divider) + " (" + info.devidor2 + sb
                    // NRR mode puts a literal " - " between the batting and bowling ratios instead
                    // of the divider.
                    binding!!.tvBattingBowlingValue.text = "((" + info.battingDevision + ") " + getString(R.string.divider) + " (" + info.battingDevidor + ")) - ((" + info.bowlingDevision + ") " + getString(R.string.divider) + " (" + info.bowlingDevidor + sb
                    binding!!.tvResult.text =info.netRr
                }



            }
        }
        // Close is wired whether or not arguments were supplied.
        binding?.btnClose?.let {
            binding!!.btnClose.setOnClickListener {
                dialog!!.dismiss()
            }
        }

    }

    /**
     * Commits with state loss allowed, so showing after the host's state is saved does not throw;
     * any other exception is only printed.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Creates a new instance of this fragment.
         *
         * @return A new instance of NrrCalculateInfoFragent.
         */
        fun newInstance(): NrrCalculateInfoFragent {
            // No arguments are attached here, so the caller must set them before showing.
            return NrrCalculateInfoFragent()
        }
    }
}
