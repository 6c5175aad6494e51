/*
 * Shows a bottom sheet for one LookingFor post, read from the arguments under
 * "extra_looking_data", with its title, a list of its PostData rows and its comment text. Whether
 * the viewer owns the post decides the button labels and whether delete is shown. Every button
 * dismisses the sheet and then passes the action to the host: the parent fragment when it is a
 * LookingForFragmentKt, otherwise the activity when it is a RelevantLookingForPostListActivityKt.
 * Tapping a row's tvDetail opens the screen for the entity that row links to, or a map for an area
 * row. The arguments must be set before the sheet is shown, or onViewCreated dismisses it.
 */
package com.norvirex.norvirex.lookingfor

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.loadAppText
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.booking.BookGroundDetailActivity
import com.norvirex.norvirex.booking.TournamentOrganizersDetailsActivityKt
import com.norvirex.norvirex.databinding.RawDialogLookingMoreDetailsBinding
import com.norvirex.norvirex.lookingfor.adapter.LookingForPostDetailAdapter
import com.norvirex.norvirex.lookingfor.model.LookingFor
import com.norvirex.norvirex.lookingfor.model.PostData
import com.norvirex.norvirex.team.TeamDetailProfileActivity
import com.norvirex.norvirex.tournament.TournamentMatchesActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.orhanobut.logger.Logger
import java.util.Locale

class LookingMoreInfoDialogFragment : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView. Every access goes through ?., so a call
     * made while no view exists does nothing.
     */
    var binding: RawDialogLookingMoreDetailsBinding? = null
    /**
     * Filled only in onViewCreated. The click handlers use !! on it because they are attached only
     * after it is set.
     */
    private var lookingForDetails: LookingFor? = null
    private var lookingForPostDetailAdapter: LookingForPostDetailAdapter? = null
    private var info: String = ""
    /**
     * Handed to the fragment's close and delete callbacks, which receive it unchanged.
     */
    private var itemPosition: Int? = -1

    var isBallTypeIdStrikeThrough: Int? = 0
    var isWhatValueStrikeThrough: Int? = 0
    var isGroundTypeStrikeThrough: Int? = 0


    companion object {
        /**
         * Returns a sheet with no arguments. The caller must add "extra_looking_data" and may add
         * "position" before calling show().
         */
        fun newInstance() = LookingMoreInfoDialogFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = RawDialogLookingMoreDetailsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // BottomSheetDialogFragment builds a BottomSheetDialog, so this cast holds for the dialog
        // that class creates.
        val bottomSheetDialog = dialog as BottomSheetDialog

        // The sheet's container view is looked up so the sheet can be forced open at full height
        // instead of its collapsed peek height.
        val bottomSheet: View? = bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        if (null != arguments && requireArguments().containsKey("extra_looking_data")) {
            // If the key exists but holds null, the !! throws here.
            lookingForDetails =
                requireArguments().getParcelable<LookingFor>("extra_looking_data")!!
            // The list position the host passed; -1 when it passed none.
            itemPosition = requireArguments().getInt("position", -1)

            binding?.tvTitle?.text = lookingForDetails?.postTitle


            // The adapter is given postData directly, so a post with null postData throws here.
            lookingForPostDetailAdapter = LookingForPostDetailAdapter(lookingForDetails!!.postData!!)
            binding?.recyclerView?.adapter = lookingForPostDetailAdapter

            // The "more info" header is shown only when the comment has at least one
            // non-whitespace character.
            binding?.tvTitleMoreInfo?.visibility =
                if (!lookingForDetails?.comment.isNullOrBlank()) View.VISIBLE else View.GONE

            // Pinch zoom is enabled while the on-screen zoom buttons stay hidden.
            binding?.tvMoreDetail?.settings?.builtInZoomControls = true
            binding?.tvMoreDetail?.settings?.displayZoomControls = false
            binding?.tvMoreDetail?.isScrollbarFadingEnabled = true
            binding?.tvMoreDetail?.isHorizontalScrollBarEnabled = false

            var htmlText = ""
            if(lookingForDetails != null && lookingForDetails!!.comment != null) {
                htmlText = lookingForDetails!!.comment!!.trim().replace("\n", "<br>")
            }
            // loadAppText receives the comment as stored on the post.
            binding?.tvMoreDetail?.let { it.loadAppText(lookingForDetails?.comment) }

            // Only the post's owner gets the close and delete actions
            if (NorviRex.getApp().isGuestUser || lookingForDetails == null || lookingForDetails!!.userId != NorviRex.getApp().currentUser.userId || (itemPosition ?: -1) <= -1
            ) {

                // Viewer mode: no delete icon, and the profile button points at a tournament or a
                // profile.
                binding?.imgDelete?.gone()

                // A missing id counts as 0. For example, 42 gives the "go to tournament" label,
                // while 0 or null gives the profile label.
                val tournamentId: Int = lookingForDetails?.tournamentId ?: 0

                binding?.btnProfile?.text =
                    getString(if (tournamentId > 0) R.string.go_to_tournament else R.string.profile)

                binding?.btnContact?.text = getString(R.string.contact)
                // The icon goes on the left side only; each 0 means no drawable for that side.
                binding?.btnContact?.setCompoundDrawablesWithIntrinsicBounds(
                    getIconDrawable(),
                    0,
                    0,
                    0
                )
            } else {
                // Owner mode: the contact button reads the label from getRelevantButtonName, and
                // the profile button becomes "close post".
                binding?.btnContact?.text = getRelevantButtonName(lookingForDetails!!)
                binding?.btnProfile?.text = getString(R.string.close_post)
                binding?.imgDelete?.visible()
            }

            // Tapping anywhere on the contact row runs the same handler as the button itself.
            binding?.layContact?.setOnClickListener {
                binding?.btnContact?.callOnClick()
            }

            // The sheet is dismissed first. If the host is neither of the two known types,
            // dismissing is the only effect.
            binding?.btnContact?.setOnClickListener {
                dialog?.dismiss()
                Logger.e("POST_ID----${lookingForDetails}")
                val fragment = parentFragment
                if (fragment is LookingForFragmentKt) {
                    fragment.onActionClick(lookingForDetails)
                } else {
                    val activity = activity
                    if (activity is RelevantLookingForPostListActivityKt) {
                        activity.onActionClick(lookingForDetails)
                    }
                }
            }
            binding?.btnProfile?.setOnClickListener {

                dialog?.dismiss()
                val fragment = parentFragment
                if (fragment is LookingForFragmentKt) {
                    // The delete icon's visibility was set by the owner check above, so it is used
                    // here to choose between closing the post and opening the profile. On the
                    // activity path the profile action is always taken, with 0 as its second
                    // argument.
                    if (binding?.imgDelete?.visibility == View.VISIBLE)
                        fragment.onClosePostClick(lookingForDetails!!, itemPosition!!)
                    else
                        fragment.onProfileAction(lookingForDetails!!)
                } else {
                    val activity = activity
                    if (activity is RelevantLookingForPostListActivityKt) {
                        activity.onProfileAction(lookingForDetails!!, 0)
                    }
                }
            }
            // Share follows the same routing as the other buttons: the parent fragment first, then
            // the activity.
            binding?.btnShare?.setOnClickListener {
                dialog?.dismiss()
                val fragment = parentFragment
                if (fragment is LookingForFragmentKt) {
                    fragment.onShareAction(lookingForDetails!!)
                } else {
                    val activity = activity
                    if (activity is RelevantLookingForPostListActivityKt) {
                        activity.onShareAction(lookingForDetails!!, 0)
                    }
                }
            }
            // The delete icon is visible only in owner mode, and only a LookingForFragmentKt
            // parent receives the delete.
            binding?.imgDelete?.setOnClickListener {
                dialog?.dismiss()
                val fragment = parentFragment
                if (fragment is LookingForFragmentKt) {
                    fragment.onDeletePostClick(lookingForDetails!!, itemPosition!!)
                }
            }
            // Plain row taps do nothing. Only taps on child views inside a row are handled.
            binding?.recyclerView?.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                }

                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    // The position comes from the adapter, so it indexes the same list the row was
                    // bound from.
                    val data: PostData? =
                        lookingForPostDetailAdapter?.data?.get(position) as PostData?
                    if (data != null && view != null) {
                        when (view.id) {
                            R.id.tvDetail -> {
                                // The linked entity's id is stored under a key containing "_id"
                                var id: String? = ""
                                // The loop does not stop at the first match, so the last matching
                                // key wins. For keys ["team_id", "player_id"], the id comes from
                                // "player_id". A null dataKey throws.
                                for (key in data.dataKey!!) {
                                    if (key.contains("_id")) {
                                        id = data.dataKeyValues!![key]
                                    }
                                }
                                Logger.d("ID ${id}")

                                // Each branch requires the id to be non-empty and numeric before
                                // calling toInt. Otherwise the tap does nothing.
                                if (data.itemType == PostData.PLAYER) {
                                    if (!Utils.isEmptyString(id) && Utils.isStringNumber(
                                            id
                                        )
                                    ) {
                                        Utils.openMiniProfile(
                                            requireActivity() as AppCompatActivity,
                                            id!!.toInt(),
                                            null,
                                            null
                                        )
                                    }
                                } else if (data.itemType == PostData.TOURNAMENT) {
                                    if (!Utils.isEmptyString(id) && Utils.isStringNumber(id)) {
                                        val intent = Intent(
                                            context,
                                            TournamentMatchesActivity::class.java
                                        )
                                        intent.putExtra(
                                            "tournamentId",
                                            id!!.toInt()
                                        )
                                        startActivity(intent)
                                    }
                                } else if (data.itemType == PostData.ORGANISER) {
                                    if (!Utils.isEmptyString(id) && Utils.isStringNumber(id)) {
                                        val intent = Intent(
                                            context,
                                            TournamentOrganizersDetailsActivityKt::class.java
                                        )
                                        // Here the id goes in as a nullable Int, while the other
                                        // branches use !!.
                                        intent.putExtra(
                                            "ecosystemId",
                                            id?.toInt()
                                        )
                                        startActivity(intent)
                                    }
                                } else if (data.itemType == PostData.GROUND) {
                                    if (!Utils.isEmptyString(id) && Utils.isStringNumber(id)) {
                                        val intent =
                                            Intent(context, BookGroundDetailActivity::class.java)
                                        intent.putExtra("groundId", id!!.toInt())
                                        startActivity(intent)
                                    }
                                } else if (data.itemType == PostData.TEAM) {
                                    if (!Utils.isEmptyString(id) && Utils.isStringNumber(id)) {
                                        context?.let { it1 ->
                                            TeamDetailProfileActivity.start(
                                                it1,
                                                id?.toInt()
                                            )
                                        }
                                    }
                                } else if (data.itemType == PostData.AREA) {

                                    // Coordinates start as "". If the matching keys are missing,
                                    // the strings stay empty and no map is opened.
                                    var strLatitude = ""
                                    var strLongitude = ""
                                    var labelLocation = ""
                                    for (key in data.dataKey!!) {
                                        // Latitude and longitude keys are matched ignoring case,
                                        // while the label key must contain "where" exactly. A key
                                        // that exists with a null value becomes the text "null"
                                        // through the template.
                                        if (key.equals("latitude", ignoreCase = true))
                                            strLatitude = "${data.dataKeyValues!![key]}"
                                        else if (key.equals("longitude", ignoreCase = true))
                                            strLongitude = "${data.dataKeyValues!![key]}"
                                        else if (key.contains("where"))
                                            labelLocation = "${data.dataKeyValues!![key]}"
                                    }

                                    if (!Utils.isEmptyString(strLatitude) && !Utils.isEmptyString(
                                            strLongitude
                                        )
                                    ) {
                                        try {
                                            // Locale.ENGLISH keeps the text ASCII. For 12.5, 77.6
                                            // and label "Park" the result is
                                            // "geo:12.5,77.6?z=17&q=12.5,77.6(Park)". The label
                                            // is percent-encoded before it goes into the URI.
                                            val mapsLink = String.format(
                                                Locale.ENGLISH,
                                                "geo:%s,%s?z=17&q=%s,%s(%s)",
                                                strLatitude,
                                                strLongitude,
                                                strLatitude,
                                                strLongitude,
                                                Uri.encode(labelLocation)
                                                    .replace("(", "%28")
                                                    .replace(")", "%29")
                                            )
                                            val intent = Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse(mapsLink)
                                            )
                                            // The intent names one specific maps app and activity.
                                            // If that app is missing, startActivity throws, and
                                            // the catch below handles it.
                                            intent.setClassName(
                                                "com.google.android.apps.maps",
                                                "com.google.android.maps.MapsActivity"
                                            )
                                            startActivity(intent)
                                        } catch (e: java.lang.Exception) {
                                            // The failure is only printed, so the tap has no
                                            // visible effect.
                                            e.printStackTrace()

                                        }
                                    }
                                }


                            }

                        }
                    }
                }
            })

        } else {
            // Without the data argument there is nothing to show, so the sheet closes right away.
            dialog?.dismiss()
        }

    }

    /**
     * The type is upper-cased with Locale.ROOT before matching. For example, "ground" with
     * isRedirectBmg 1 gives book_ground, while "umpire" gives show_relevant filled in with the
     * original "umpire". A null type falls to the else case.
     */
    fun getRelevantButtonName(lookingData: LookingFor): String {
        when (lookingData.type?.uppercase(Locale.ROOT)) {
            "PLAYER", "TOURNAMENT", "TEAM", "MATCH", "TEAMS_FOR_TOURNAMENT" -> return getString(R.string.show_relevant_post)

            "SCORER", "UMPIRE", "COMMENTATOR", "GROUND" -> return if (lookingData.isRedirectBmg == 1) getString(
                R.string.book_ground
            ) else getString(R.string.show_relevant, lookingData.type)

            else -> return getString(R.string.show_relevant_post)
        }
    }

    /**
     * Matching ignores case. "WhatsApp" gives the WhatsApp icon, and null or any unlisted value
     * gives the call icon.
     */
    fun getIconDrawable(): Int {
        return when (lookingForDetails?.howValue?.uppercase(Locale.ROOT)) {
            "NORVIREX DM" -> R.drawable.ic_chat_message_white
            "WHATSAPP" -> R.drawable.ic_whatsapp_white_14
            else -> R.drawable.ic_call_small
        }
    }

    /**
     * The sheet is added with a committed transaction that allows state loss, so calling show
     * after the host saved its state does not throw IllegalStateException. A sheet added that way
     * may not be restored. Any other exception is printed and the sheet is not shown.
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

}
