/*
 * Shows a list of tournament schedule banner pages in a full-screen dialog and shares them as
 * images. Pages move only through the Next and Previous buttons, and a scroll listener keeps
 * visibleItem set to the fully shown page. With one page, the share button draws the list into a
 * bitmap and opens the share sheet. With several pages, each Next tap saves the current page as a
 * PNG, records the file on its adapter item and scrolls on. On the last page it saves that page
 * and shares every saved file together. Share text placeholders are filled from the current page,
 * and an analytics event follows each share.
 */
package com.norvirex.norvirex.matches

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.util.InAppRedirectionType
import com.norvirex.android.util.ShareSheetSource
import com.norvirex.android.util.Utils
import com.norvirex.android.util.applyEdgeToEdge
import com.norvirex.android.util.getCurrentUserId
import com.norvirex.android.util.openShareSheet
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.DialogTournamentScheduleBannerBinding
import com.norvirex.norvirex.model.ShareIntentData
import com.norvirex.norvirex.model.TournamentScheduleBannerAdapterModel
import com.norvirex.norvirex.model.TournamentScheduleTemplateDataModel
import com.unity3d.services.core.properties.ClientProperties
import com.volokh.danylo.visibility_utils.utils.Logger
import java.io.File
import java.io.FileOutputStream

/**
 * Built through newInstance, whose bundle onCreate reads back, and shown through the overridden
 * show, which commits while allowing state loss.
 */
class TournamentScheduleBannerDialogFragmentKt : DialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; shareSinglePage and saveImage dereference
     * it with !!, so they must only run while the view exists.
     */
    private var binding: DialogTournamentScheduleBannerBinding? = null
    /**
     * Its size decides the mode: more than one page turns the share button into Next; a null list
     * gives the adapter an empty one.
     */
    private var mainDataList: java.util.ArrayList<TournamentScheduleBannerAdapterModel>? = null
    /**
     * Assigned in setUpRecyclerView; its data list is what every share, save and page check
     * indexes.
     */
    lateinit var adapter: TournamentScheduleBannerAdapter
    /**
     * The fields below are read in onCreate from the arguments newInstance sets, so a recreated
     * dialog gets them again.
     */
    private var selectedType: Int = 0
    /**
     * Holds the raw template from the arguments until getShareMessageWithLink overwrites it with
     * filled-in text.
     */
    private var shareText: String? = null
    /**
     * getInt yields 0 for a missing key, so this stays null only without arguments, and then
     * toString gives "null".
     */
    private var tournamentId: Int? = null
    private var totalPageSize: Int = 0
    /**
     * One-based page shown in tvPageCount, moved with ++ on Next and -- on Previous, separately
     * from visibleItem.
     */
    private var currentPageNumber: Int = 1
    /**
     * -1 until the first onScrolled call, which RecyclerView also makes after layout; it returns
     * to -1 mid-scroll when no item is fully visible, and taps are ignored then.
     */
    private var visibleItem: Int = -1
    /**
     * Points at the file the latest saveImage call wrote; each call replaces it.
     */
    private var shareImage: File? = null
    private var templateConfig: TournamentScheduleTemplateDataModel? = null
    /**
     * Set only when Next saves a new image and cleared 500 ms later; while set, Next taps return
     * early.
     */
    private var isSharingInProgress: Boolean = false
    private var bannerName: String? = null
    /**
     * Copy of the original share text, taken on the first fill so later fills still find the
     * placeholders.
     */
    private var shareTextTemplate: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, so it is called here and not in
        // onCreateView.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        arguments?.let {
            mainDataList = it.getParcelableArrayList("extra_banner_list")
            selectedType = it.getInt("extra_selected_type")
            templateConfig = it.getParcelable("extra_template_config")
            shareText = it.getString("extra_share_text")
            tournamentId = it.getInt("extra_tournament_id")
            bannerName = it.getString("extra_banner_name")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Transparent window and status bar colors, together with applyEdgeToEdge, let the layout
        // draw behind the system bars.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.statusBarColor = Color.TRANSPARENT
        binding = DialogTournamentScheduleBannerBinding.inflate(inflater, container, false)
        binding?.root?.applyEdgeToEdge()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not held; later ?. calls on binding then do nothing.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // Dialog windows wrap their content by default; forcing MATCH_PARENT here makes the
            // dialog fill the screen.
            dialog?.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindWidgetEventHandler()
    }

    private fun bindWidgetEventHandler() {
        binding?.run {
            // The adapter must exist before the listeners below, because they read adapter.data.
            setUpRecyclerView()

            // For example, three pages relabel the button Next; with one page it keeps its layout
            // label and taps share that page.
            if ((mainDataList?.size ?: 0) > 1) {
                btnShare.text = getString(R.string.next)
            }

            btnShare.setOnClickListener {
                if (visibleItem != -1) {
                    Logger.d("VISIBLE_ITEM", "Visible Next---> $visibleItem")
                    // Example with three pages (lastIndex 2): a tap at 0 saves page 0 and moves to
                    // 1; at 1 the label becomes share all; at 2 all saved pages are shared.
                    if (adapter.data.isNotEmpty() && (mainDataList?.size ?: 0) > 1) {
                        if (isSharingInProgress) {
                            return@setOnClickListener
                        }

                        shareMultiplePages()
                        // Previous appears after the first Next, since there is now a page to go
                        // back to.
                        binding?.btnPrevious?.visible()
                        return@setOnClickListener
                    }
                    shareSinglePage()
                }
            }

            ivClose.setOnClickListener { dismiss() }

            ivShare.setOnClickListener {
                if (visibleItem > -1) {
                    // Shares only the page on screen, even when several pages exist.
                    shareSinglePage()
                }
            }

            btnPrevious.setOnClickListener {
                Logger.d("VISIBLE_ITEM", "Visible Prev ---> $visibleItem")
                if (visibleItem != -1) {
                    // visibleItem still holds the old index here; the scroll listener updates it
                    // once the scroll runs. Going from 1 to 0 hides Previous and shows page 1 of
                    // 3.
                    if (visibleItem > 0) {
                        smoothScroll(visibleItem - 1)
                        btnShare.text = getString(R.string.next)
                        if (visibleItem - 1 == 0) {
                            binding?.btnPrevious?.gone()
                        }
                        tvPageCount.text = getString(
                            R.string.placeholder_page_count,
                            (--currentPageNumber).toString(),
                            totalPageSize.toString()
                        )
                    }
                }
            }
        }
    }

    private fun setUpRecyclerView() {
        adapter = TournamentScheduleBannerAdapter(
            R.layout.raw_tournament_schedule_banner,
            mainDataList ?: ArrayList()
        )

        // Type and template are set before the adapter is attached, so the first bind uses them.
        adapter.setSelectedType(selectedType)
        adapter.setTemplateConfig(templateConfig)

        binding?.rvScheduleBanner?.adapter = adapter

        // Pages are changed only through the buttons, so touches are consumed
        binding?.rvScheduleBanner?.setOnTouchListener { _, _ -> true }

        // The cast requires the list to use a LinearLayoutManager; a ClassCastException follows
        // otherwise.
        binding?.rvScheduleBanner?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                visibleItem =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            }
        })

        currentPageNumber = 1
        // The counter restarts at 1 of the page count each time the list is set up.
        totalPageSize = adapter.data.size

        binding?.tvPageCount?.text = getString(
            R.string.placeholder_page_count,
            currentPageNumber.toString(),
            totalPageSize.toString()
        )
    }

    /**
     * Posted so the scroll runs after pending layout; the parameter shadows the field, which only
     * the scroll listener changes.
     */
    fun smoothScroll(visibleItem: Int) {
        binding?.rvScheduleBanner?.post {
            binding?.rvScheduleBanner?.smoothScrollToPosition(visibleItem)
        }
    }

    fun shareSinglePage() {
        binding?.ivShare?.gone()

        // Needs visibleItem to be a valid index, which the callers check before calling.
        getShareMessageWithLink()

        // The bitmap is null when capture fails and is passed on unchanged.
        val bitmap = shareBitmap(binding!!.rvScheduleBanner)
        val type = ShareIntentData(
            bitmap,
            ShareSheetSource.SQUAD_BANNER,
            "image/*",
            getString(R.string.share_via),
            shareText,
            true,
            "extra_tournament_schedule_banner",
            "extra_tournament_schedule_banner",
            InAppRedirectionType.SPECIFIC_TOURNAMENT.type,
            tournamentId.toString(),
            ""
        )
        requireActivity().openShareSheet(type, InAppRedirectionType.SPECIFIC_TEAM_BANNER.type)

        // Logging runs after the share sheet opens, and its failures are only printed.
        try {
            FirebaseHelper.getInstance(requireContext())
                .logEvent(
                    "tournament_match_schedule_banner_share",
                    "tournament_id",
                    tournamentId.toString(),
                    "user_id",
                    getCurrentUserId().toString(),
                    "banner_type",
                    bannerName,
                    "design_name",
                    templateConfig?.templateName,
                    "is_single",
                    "true"
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding?.ivShare?.visible()
    }

    /**
     * Draws the view at its current size into a new ARGB_8888 bitmap, e.g. 1080 × 1350 px takes
     * 5,832,000 bytes; a zero width or height makes createBitmap throw, which yields null.
     */
    private fun shareBitmap(v: ViewGroup): Bitmap? {
        return try {
            val b: Bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
            val c = Canvas(b)
            v.draw(c)
            v.visibility = View.VISIBLE
            b
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The page is saved before smoothScroll, because saveImage captures whatever the list
     * currently shows.
     */
    fun shareMultiplePages() {
        binding?.ivShare?.gone()
        if (visibleItem == adapter.data.lastIndex) {
            // Pages saved earlier keep their file after Previous, so they are not saved again and
            // no tap lock is set for them.
            if (adapter.data[visibleItem].localeUri == null) {
                saveImage(visibleItem)
            }
            checkPermissionForFileStore()
        } else {
            if (adapter.data[visibleItem].localeUri == null) {
                isSharingInProgress = true
                saveImage(visibleItem)
            }

            // For example, with lastIndex 2, moving from 1 to 2 relabels the button share all.
            if (visibleItem + 1 == adapter.data.lastIndex) {
                binding?.btnShare?.text = getString(R.string.btn_share_all)
            }
            smoothScroll(visibleItem + 1)
            binding?.tvPageCount?.text = getString(
                R.string.placeholder_page_count,
                (++currentPageNumber).toString(),
                totalPageSize.toString()
            )
            // Blocks further taps until the scroll to the next page has settled
            binding?.rvScheduleBanner?.postDelayed({
                isSharingInProgress = false
            }, 500)
        }
        binding?.ivShare?.visible()
    }

    fun saveImage(visibleItem: Int) {
        // Files go under the app's external pictures directory, in
        // packageName/TournamentSchedule/.
        val path =
            requireActivity().packageName + File.separator + "TournamentSchedule"
        val root =
            context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                .toString() + File.separator + path + File.separator
        val myDir = File(root)
        myDir.mkdirs()
        // A time-based name gives each save its own file, e.g.
        // "tournament-schedule-1700000000000.png".
        val fileNames = "tournament-schedule-" + System.currentTimeMillis() + ".png"
        val file = File(myDir, fileNames)
        shareImage = file

        // Clears a file left with the same millisecond name, so the new image starts empty.
        if (file.exists()) shareImage!!.delete()
        val out = FileOutputStream(shareImage)
        val finalBitmap = shareBitmap(binding!!.rvScheduleBanner)
        if (finalBitmap != null) {
            // PNG is lossless, so the quality value 60 is ignored by Bitmap.compress.
            finalBitmap.compress(Bitmap.CompressFormat.PNG, 60, out)
            out.flush()
            out.close()
            // The file is made world-readable and media-scanned; storing it on the item marks the
            // page saved for shareOnElsewhere.
            shareImage!!.setReadable(true, false)
            Utils.scanMountedMedia(requireActivity(), shareImage)
            adapter.data[visibleItem].localeUri = shareImage
        }
    }

    fun checkPermissionForFileStore() {
        // Only delegates; sharing starts at once.
        shareOnElsewhere()
    }

    private fun shareOnElsewhere() {
        if (adapter.data.isNotEmpty()) {
            val uriList = java.util.ArrayList<Uri>()
            // Pages whose save failed have no file and are left out of the share.
            adapter.data.forEach {
                if (it.localeUri != null) {
                    uriList.add(getUriFromFile(it.localeUri!!))
                }
            }
            // The text is filled from the last page, since this runs when the last page is on
            // screen.
            getShareMessageWithLink()
            Utils.shareMultipleImages(
                requireContext(),
                shareText,
                uriList,
                ""
            )

            try {
                FirebaseHelper.getInstance(requireContext())
                    .logEvent(
                        "tournament_match_schedule_banner_share",
                        "tournament_id",
                        tournamentId.toString(),
                        "user_id",
                        getCurrentUserId().toString(),
                        "banner_type",
                        bannerName,
                        "design_name",
                        templateConfig?.templateName,
                        "is_single",
                        "false"
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun getUriFromFile(shareImage: File): Uri {
        // getUriForFile throws IllegalArgumentException unless a provider with this authority
        // covers the file's directory.
        val shareUri: Uri = FileProvider.getUriForFile(
            requireContext(),
            ClientProperties.getApplicationContext().packageName + ".provider",
            shareImage
        )
        return shareUri
    }

    fun getShareMessageWithLink() {
        val tournamentName = adapter.data[visibleItem].tournamentName
        val title = adapter.data[visibleItem].title
        // With id 42 and name "Summer Cup", the path ends in /42/Summer-Cup; spaces anywhere in
        // the link become hyphens.
        val link = "https://app.example/tournament/${tournamentId}/${tournamentName}"
            .replace(" ", "-")
        // The original text is kept, so each call fills the placeholders for the current page.
        if (shareTextTemplate == null) shareTextTemplate = shareText
        // Placeholders match ignoring case; a null name or title inserts an empty string, and a
        // null template leaves shareText null.
        shareText = shareTextTemplate?.replace(
            "{{tournament_name}}",
            tournamentName ?: "",
            true
        )?.replace("{{tournament_link}}", link, true)?.replace(
            "{{team_name}}",
            title ?: "",
            true
        )
    }

    override fun show(fragmentManager: FragmentManager, tag: String?) {
        // The added transaction commits even after the state is saved, so a late call does not
        // throw IllegalStateException; other exceptions are printed.
        try {
            val ft: FragmentTransaction = fragmentManager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        fun newInstance(
            sourceTag: String,
            shareText: String,
            mainListingData: java.util.ArrayList<TournamentScheduleBannerAdapterModel>,
            selectedType: Int,
            selectedBannerName: String,
            templateConfig: TournamentScheduleTemplateDataModel?,
            tournamentId: Int,
        ): TournamentScheduleBannerDialogFragmentKt {
            val fragment = TournamentScheduleBannerDialogFragmentKt()
            val args = Bundle()
            // Keys must match those read in onCreate; templateConfig may be null, and the adapter
            // receives it as is.
            args.putParcelableArrayList("extra_banner_list", mainListingData)
            args.putInt("extra_selected_type", selectedType)
            args.putParcelable("extra_template_config", templateConfig)
            args.putString("extra_share_text", shareText)
            args.putInt("extra_tournament_id", tournamentId)
            args.putString("extra_banner_name", selectedBannerName)
            fragment.arguments = args
            return fragment
        }
    }
}
