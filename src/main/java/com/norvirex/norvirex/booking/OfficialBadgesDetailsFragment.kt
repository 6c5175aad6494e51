/*
 * Shows one official's badge on a details page. The badge, official type and placement source come
 * from the arguments. If the badge already has a description, the page renders it straight away;
 * otherwise it fetches full details from the server and renders those. Views are reached only
 * through the nullable binding, which exists between onCreateView and onDestroyView. The badge
 * parts stay invisible until onVisibleToUser or showLoadAnimation reveals them. onStop cancels the
 * request by its tag, and onStart resends it. The share button turns the main content into an
 * image for the share sheet, and the view-all link opens the profile and asks the host dialog to
 * close.
 */
package com.norvirex.norvirex.booking

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.invisible
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.util.ShareSheetSource
import com.norvirex.android.util.InAppRedirectionType
import com.norvirex.android.util.Utils
import com.norvirex.android.util.addLogoAndTagLineDarkTheme
import com.norvirex.android.util.dpToPx
import com.norvirex.android.util.goneVisible
import com.norvirex.android.util.openShareSheet
import com.norvirex.android.util.setVerticalGradientRes
import com.norvirex.android.util.toBitmap
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.adapter.setSplitBadgeName
import com.norvirex.norvirex.databinding.OfficialBadgeDetailsFragmentBinding
import com.norvirex.norvirex.model.PlayerBadgeData
import com.norvirex.norvirex.model.ShareIntentData
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.menu.defaultMenu.constants.KeyStrings
import org.json.JSONException

@Suppress("DEPRECATION")
class OfficialBadgesDetailsFragment : Fragment() {

  /**
   * Starts as the argument copy and is replaced by the parsed server response; all rendering and
   * logging read from it.
   */
  private var playerBadgeData: PlayerBadgeData? = null
  /**
   * Sent to the API and logged, but rendering picks the badge style from
   * playerBadgeData.officialType instead.
   */
  private var officialType: String? = null
  private var placementSource: String? = null
  /**
   * Set directly by newInstance rather than stored in the arguments Bundle.
   */
  private var innerFragmentCallback: InnerFragmentCallback? = null
  /**
   * Network callbacks and view helpers read it with ?. so they do nothing once the view is
   * destroyed.
   */
  private var binding: OfficialBadgeDetailsFragmentBinding? = null
  /**
   * Written in onStop and consumed once in onStart.
   */
  private var reloadOnStart = false

  companion object {

    fun newInstance(
      officialBadgeData: PlayerBadgeData?,
      officialType: String?,
      placementSource: String?,
      innerFragmentCallback: InnerFragmentCallback?
    ): OfficialBadgesDetailsFragment {
      // The badge, type and source are kept in the arguments, so a page the system recreates
      // shows the same badge. With a null officialType, getPlayerProfileApi returns without
      // loading anything.
      val fragment = OfficialBadgesDetailsFragment()
      fragment.arguments = Bundle().apply {
        putParcelable("badge", officialBadgeData)
        putString("official_type", officialType)
        putString("source", placementSource)
      }
      fragment.innerFragmentCallback = innerFragmentCallback
      return fragment
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      playerBadgeData = it.getParcelable("badge")
      officialType = it.getString("official_type")
      placementSource = it.getString("source")
    }
    // A recreated page takes the dialog it sits in as its callback again.
    innerFragmentCallback = innerFragmentCallback ?: parentFragment as? InnerFragmentCallback
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = OfficialBadgeDetailsFragmentBinding.inflate(inflater, container, false)
    return binding?.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onStart() {
    super.onStart()
    // A badge request that onStop cancelled while it loaded is sent again.
    if (reloadOnStart) {
      reloadOnStart = false
      getPlayerProfileApi()
    }
  }

  override fun onStop() {
    // The flag is read before the cancel below. A visible spinner means a request was still
    // waiting for its response.
    reloadOnStart = binding?.progressBar?.visibility == View.VISIBLE
    ApiCallManager.cancelCall("getOfficialBadgeDetailsById")
    super.onStop()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initData()
    bindFrontWidgetEventHandler()
  }

  private fun initData() {
    // Whether the link shows depends on the host being ServicesProfileActivity, the same activity
    // the link opens.
    binding?.tvViewAllBadge?.goneVisible(activity is ServicesProfileActivity)
    // Invisible rather than gone, so these views keep their laid-out width, which
    // animateSlideInFromLeft reads.
    binding?.includeBadge?.root?.invisible()
    binding?.ivBadgeFrame?.invisible()
    binding?.maskableFrame?.invisible()
    // Loading starts here, whether or not the page has been revealed yet.
    getPlayerProfileApi()
  }

  fun onVisibleToUser() {
    try {
      // Only the logging is wrapped, so a tracking failure does not stop the badge from being
      // revealed below.
      FirebaseHelper.getInstance(activity).logEvent(
        "match_officials_badge_open",
        "source",
        placementSource,
        "official_type",
        officialType,
        "badge_id",
        playerBadgeData?.badgeId.toString()
      )
    } catch (e: Exception) {
      e.printStackTrace()
    }
    // Reveals the parts at once; showLoadAnimation is the animated way to show them.
    binding?.includeBadge?.root?.visible()
    binding?.ivBadgeFrame?.visible()
    binding?.maskableFrame?.visible()
  }

  fun showLoadAnimation() {
    binding?.let {
      val includeBadge = it.includeBadge.root
      val ivBadgeFrame = it.ivBadgeFrame
      val maskableFrame = it.maskableFrame

      animateBadgeAppearance(includeBadge, ivBadgeFrame, maskableFrame)
    }
  }

  fun animateBadgeAppearance(
    includeBadge: View,
    ivBadgeFrame: View,
    maskableFrame: View
  ) {
    // Starts at half size and transparent. The OvershootInterpolator grows it past full size
    // before settling over 900 ms.
    includeBadge.apply {
      scaleX = 0.5f
      scaleY = 0.5f
      alpha = 0f
      visibility = View.VISIBLE
    }

    includeBadge.animate()
      .scaleX(1f)
      .scaleY(1f)
      .alpha(1f)
      .setDuration(900)
      .setInterpolator(OvershootInterpolator())
      .start()

    // Both frames use the same 150 ms delay, so they slide in together shortly after the badge
    // starts growing.
    animateSlideInFromLeft(ivBadgeFrame, delay = 150)
    animateSlideInFromLeft(maskableFrame, delay = 150)
  }

  fun animateSlideInFromLeft(view: View, delay: Long) {
    // post runs after layout, so width is already measured. For example, a width of 1080 px with
    // 60.dpToPx() at 180 px starts the view at -900, leaving its right 180 px on screen.
    view.post {
      val screenWidth = view.width.toFloat()
      view.translationX = -(screenWidth - 60.dpToPx())
      view.alpha = 0f
      view.visibility = View.VISIBLE

      view.animate()
        .translationX(0f)
        .alpha(1f)
        .setStartDelay(delay)
        .setDuration(1000)
        .setInterpolator(DecelerateInterpolator())
        .start()
    }
  }

  fun bindFrontWidgetEventHandler() {
    binding?.btnShareBadge?.setOnClickListener {
      shareBitmap()
    }
    binding?.tvViewAllBadge?.setOnClickListener {
      // Opens the services profile for this badge's service with the achievements tab selected.
      val profileIntent = Intent(activity, ServicesProfileActivity::class.java)
      profileIntent.putExtra("ecosystemId", playerBadgeData?.serviceId)
      profileIntent.putExtra(
        "extra_selected_tab_name",
        getString(R.string.achievements)
      )
      startActivity(profileIntent)
      // If there is no callback, the dialog stays open behind the new activity.
      innerFragmentCallback?.dismissDialog()
      try {
        FirebaseHelper.getInstance(activity).logEvent(
          "match_officials_badge_view_all",
          "source",
          placementSource,
          KeyStrings.officialTypeKey,
          officialType,
          "service_id",
          playerBadgeData?.serviceId.toString()
        )
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }

  private fun getPlayerProfileApi() {

    // A badge that already carries a description is treated as complete and is rendered with no
    // request.
    if (playerBadgeData?.badgeDescription.isNullOrEmpty().not()) {
      binding?.layMainContent?.visible()
      binding?.progressBar?.gone()
      handleMiniProfileApiResponse()
      return
    }

    // Without a type no request is made, and the spinner and content keep whatever visibility the
    // layout gave them.
    if (officialType == null) {
      return
    }

    binding?.progressBar?.visible()
    // Missing badge and mapping ids are sent as -1.
    val apiCall = NorviRex.apiClient.getOfficialBadgeDetailsById(
      Utils.udid(activity),
      NorviRex.getApp().accessToken, playerBadgeData?.badgeId ?: -1, officialType,
      (playerBadgeData?.badgeMappingId ?: -1)
    )
    // This tag is the one onStop cancels by.
    ApiCallManager.enqueue(
      "getOfficialBadgeDetailsById",
      apiCall,
      object : CallbackAdapter() {
        override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
          // The response can arrive after the fragment is detached. The later requireActivity and
          // toast calls need it attached.
          if (!isAdded) {
            return
          }
          // Done before the error check, so a failed request also hides the spinner and shows the
          // content area.
          binding?.layMainContent?.visible()
          binding?.progressBar?.gone()
          errorResponse?.let {
            Utils.showToast(activity, errorResponse.message, 1, false)
            Logger.d("getOfficialBadgeDetailsById err $errorResponse")
            return
          }
          val jsonObject = response?.jsonObject
          Logger.d("getOfficialBadgeDetailsById ----- $jsonObject")

          val myGSONInstance = Gson()
          // The whole model is replaced, so values from the argument copy are not carried over
          // into the new object.
          playerBadgeData =
            myGSONInstance.fromJson(jsonObject.toString(), PlayerBadgeData::class.java)
          handleMiniProfileApiResponse()
        }
      }
    )
  }

  /**
   * Binds every shown field of playerBadgeData to the views. It returns quietly when the view is
   * already gone.
   */
  fun handleMiniProfileApiResponse() {
    try {
      val binding = this.binding ?: return
      val ivBadgeBg = binding.includeBadge.ivBadgeBg
      val ivBadgeIcon = binding.includeBadge.ivBadgeIcon
      val tvCount = binding.includeBadge.tvCount
      val tvShadowCount = binding.includeBadge.tvShadowCount
      val tvLabelMatch = binding.includeBadge.tvLabelMatch
      // A missing or non-numeric value counts as 0. So "3" gives the plural label, while "1" or
      // "abc" gives the singular one.
      val badgeValue = playerBadgeData?.badgeValue?.toIntOrNull() ?: 0
      tvLabelMatch.text =
        if (badgeValue > 1) getString(R.string.matches_caps) else getString(R.string.match)

      // The header's visibility follows whether badgeHeader is empty, and its text is set either
      // way.
      binding.tvHeaderText.goneVisible(playerBadgeData?.badgeHeader.isNullOrEmpty())
      binding.tvHeaderText.text = playerBadgeData?.badgeHeader
      tvCount.setVerticalGradientRes(R.color.color_fbbd16, R.color.color_ffd348)
      tvShadowCount.setTextColor(
        ContextCompat.getColor(requireActivity(), R.color.color_a57d2c)
      )

      // Each official type gets its own background, frame and icon set, and its own icon tint
      // colour.
      when (OfficialType.from(playerBadgeData?.officialType)) {
        OfficialType.UMPIRE -> {
          ivBadgeBg.setImageResource(R.drawable.ic_umpire_badge_bg)
          binding.ivBadgeFrame.setImageResource(R.drawable.ic_umpire_badge_frame)
          ivBadgeIcon.setImageResource(R.drawable.ic_umpire_badge_icon)

          ImageViewCompat.setImageTintList(
            ivBadgeIcon,
            ColorStateList.valueOf(
              ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
            )
          )
        }

        OfficialType.SCORER -> {
          ivBadgeBg.setImageResource(R.drawable.ic_scorer_badge_bg)
          binding.ivBadgeFrame.setImageResource(R.drawable.ic_scorer_badge_frame)
          ivBadgeIcon.setImageResource(R.drawable.ic_scorer_badge_icon)

          ImageViewCompat.setImageTintList(
            ivBadgeIcon,
            ColorStateList.valueOf(
              ContextCompat.getColor(requireActivity(), R.color.orange_light)
            )
          )
        }

        OfficialType.COMMENTATOR -> {
          ivBadgeBg.setImageResource(R.drawable.ic_commentator_badge_bg)
          binding.ivBadgeFrame.setImageResource(R.drawable.ic_commentator_badge_frame)
          ivBadgeIcon.setImageResource(R.drawable.ic_commentator_badge_icon)

          ImageViewCompat.setImageTintList(
            ivBadgeIcon,
            ColorStateList.valueOf(
              ContextCompat.getColor(requireActivity(), R.color.colorAccent)
            )
          )
        }
      }

      // The count and its shadow copy get the same text; only their colours differ.
      tvShadowCount.text = playerBadgeData?.badgeValue
      tvCount.text = playerBadgeData?.badgeValue
      binding.tvTitle.text = playerBadgeData?.badgeTitle
      binding.tvDescription.text = playerBadgeData?.badgeDescription

      binding.btnShareBadge.text = playerBadgeData?.primaryButtonText
      binding.tvViewAllBadge.text = playerBadgeData?.secondaryButtonText
      // The name is split across two text views. When the name is null, these views keep their
      // previous text.
      playerBadgeData?.badgeName?.let {
        binding.includeBadge.run {
          setSplitBadgeName(
            Pair(tvBadgeFirstName, tvBadgeLastName),
            it
          )
        }
      }

      // An empty or null photo URL shows the placeholder instead of loading an image.
      if (playerBadgeData?.photo.isNullOrEmpty()) {
        binding.ivProfilePhoto.setImageResource(R.drawable.ic_placeholder_player)
      } else {
        Utils.setImageFromUrl(
          requireActivity(), playerBadgeData?.photo, binding.ivProfilePhoto,
          true, true, -1, false, null, "sq", "services_media/"
        )
      }

    } catch (e: JSONException) {
      e.printStackTrace()
    }
  }

  private fun shareBitmap() {
    try {
      // The bitmap is null when the fragment has no activity or no view. The share data is still
      // built with it.
      val bitmap: Bitmap? = activity?.let {
        binding?.layMainContent?.toBitmap()?.addLogoAndTagLineDarkTheme(it)
      }

      // The same redirection type goes into shareData and is passed to openShareSheet, together
      // with the service id.
      val type = InAppRedirectionType.SPECIFIC_SERVICES_PROFILE
      val shareData = ShareIntentData(
        bitmap, ShareSheetSource.OFFICIAL_BADGE, "image/*", "",
        playerBadgeData?.shareMessage,
        true, "Offical Badges share", "",
        type.type, "${playerBadgeData?.serviceId}", ""
      )
      requireActivity().openShareSheet(shareData, type.type)

      FirebaseHelper.getInstance(activity).logEvent(
        "match_officials_badge_share",
        "source",
        placementSource,
        "official_type",
        officialType,
        "service_id",
        playerBadgeData?.serviceId.toString()
      )
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * tvViewAllBadge's handler calls dismissDialog after starting the profile activity.
   */
  interface InnerFragmentCallback {
    fun dismissDialog()
  }
}
