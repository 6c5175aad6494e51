/*
 * Shows the host activity's live events in a list and holds back streaming until Google sign-in
 * and the camera and microphone permissions are in place. onCreate builds a GoogleApiClient with
 * the sign-in API and starts interactive sign-in under request code 7. onViewCreated and
 * onConnected each try a silent sign-in through getSingInCredentials. A successful result is
 * checked against PERMISSIONS_CAM: if they are missing, a prompt asks for PERMISSIONS under code 5
 * and onRequestPermissionsResult carries on; if they are granted, handleSignInResult reports the
 * email to the host once. A failed sign-in hands the activity's extras to
 * CreateStreamCHChannelActivity.
 */
package com.norvirex.norvirex.livestream.fragment

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.toolbox.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ListFragmentBinding
import com.norvirex.norvirex.livestream.Callbacks
import com.norvirex.norvirex.livestream.activity.CreateStreamCHChannelActivity
import com.norvirex.norvirex.livestream.adapter.LiveEventAdapter
import com.norvirex.norvirex.livestream.models.EventData
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Scope
import com.orhanobut.logger.Logger

/**
 * The host activity must implement Callbacks, which onAttach enforces; the host fills the list
 * through setEvents or setError and receives delete, select and create requests.
 */
class LiveEventsListFragment : Fragment(), GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener {
    /**
     * Assigned in onCreateView, so every method that touches it needs the view to exist first;
     * onConnected runs only after onResume, which comes after the view has been created.
     */
    lateinit var binding: ListFragmentBinding
    private var mImageLoader: ImageLoader? = null
    /**
     * Scope required by the YouTube Api
     */
    private val SCOPE_YOUTUBE_UPLOAD = "https://www.googleapis.com/auth/youtube.force-ssl"
    /**
     * Set in onAttach and cleared in onDetach; the click handlers use it with !!, so they assume
     * the fragment is attached.
     */
    private var mCallbacks: Callbacks? = null
    private var mGoogleApiClient: GoogleApiClient? = null
    /**
     * Holds the last sign-in result, whether it came from silent sign-in or from the sign-in
     * activity; onRequestPermissionsResult reuses it once the user has answered the permission
     * prompt.
     */
    var result: GoogleSignInResult? = null
    var eventAdapter: LiveEventAdapter? = null
    /**
     * Becomes true only after the account has been passed to onConnected with permissions granted,
     * so later connections and the activity result do not report the same sign-in again.
     */
    private var isSetSignIn = false
    var userName: String? = null
    /**
     * The first backing list of the adapter; setEvents later replaces the adapter's data through
     * setNewData.
     */
    var event = ArrayList<EventData>()

    /**
     * Requested as a whole under code 5; it is PERMISSIONS_CAM plus GET_ACCOUNTS, which is why a
     * full answer holds four results.
     */
    var PERMISSIONS = arrayOf(
        Manifest.permission.GET_ACCOUNTS,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.CAMERA,
        Manifest.permission.INTERNET
    )

    /**
     * Every sign-in path checks this array, and only when all of it is granted is the account
     * reported.
     */
    var PERMISSIONS_CAM = arrayOf(
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.CAMERA,
        Manifest.permission.INTERNET
    )
    /**
     * Only ever enables the button; nothing here disables it.
     */
    fun enableDisableCreateStreamButton() {
        binding.btnCreateStream.isEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and does not attach to container; the
        // root is returned for the fragment to host.
        binding=ListFragmentBinding.inflate(layoutInflater)
        val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = linearLayoutManager
        // One touch listener on the RecyclerView handles both child-view clicks (delete, resume)
        // and plain row clicks.
        binding.recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // Deletion asks for confirmation first; only the positive button deletes.
                if (view.id == R.id.layDelete) {
                    Utils.showAlert(activity, getString(R.string.delete_video),
                        getString(R.string.are_you_sure_delete_video),
                        getString(R.string.ok),
                        getString(R.string.cancel),
                        { dialog, which ->
                            if (which == DialogInterface.BUTTON_NEGATIVE) {
                                dialog.dismiss()
                            } else if (which == DialogInterface.BUTTON_POSITIVE) {
                                dialog.dismiss()
                                // The event is read at position and sent to the host before
                                // removeItem runs, because after removal that position would refer
                                // to a different row.
                                mCallbacks!!.deleteEvent(
                                    adapter.data[position] as EventData,
                                    2
                                )
                                eventAdapter?.removeItem(position)
                            }
                        }, true)
                }else if (view.id == R.id.layResume) {
                    // Resume and row selection are ignored without feedback while the API client
                    // is not connected.
                    if (mGoogleApiClient!!.isConnected) {
                        mCallbacks!!.onEventSelected(adapter.data[position] as EventData)
                    }
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (mGoogleApiClient!!.isConnected) {
                    mCallbacks!!.onEventSelected(adapter.data[position] as EventData)
                }
            }
        })
        // Before setEvents runs, the adapter shows the event list, which starts empty.
        eventAdapter = LiveEventAdapter(R.layout.raw_youtube_stream, event)
        binding.recyclerView.adapter = eventAdapter
        // The empty-view button and the create button both ask the host for a new event; setError
        // changes that button's text but not what it does.
        binding.viewEmpty.btnAction.setOnClickListener { mCallbacks?.createNewEvent() }
        binding.btnCreateStream.setOnClickListener { mCallbacks?.createNewEvent() }
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asks for the email and the YouTube scope, so that the signed-in account can act on the
        // user's channel.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestScopes(Scope(SCOPE_YOUTUBE_UPLOAD))
            .build()

        // Built against the activity; connected in onResume and disconnected in onPause, so
        // onConnected fires on each resume.
        mGoogleApiClient = GoogleApiClient.Builder(requireActivity())
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
            .build()
        // Interactive sign-in starts on every onCreate while silent sign-in also runs from
        // onViewCreated; isSetSignIn makes sure only the first success that has permissions gets
        // reported.
        signIn()
        val intent = requireActivity().intent
        val bundle = intent.extras
        // The host activity's intent must carry extras, or the !! throws; userName fills in the
        // permission prompt text.
        userName = bundle!!.getString("userName")
    }

    fun getSingInCredentials() {
        // When cached credentials are available the pending result is already done and is read at
        // once; otherwise it arrives later through the result callback.
        val opr = Auth.GoogleSignInApi.silentSignIn(mGoogleApiClient)
        if (opr.isDone) {
            Logger.d(TAG + "Got cached sign-in")
            result = opr.get()

            // With a permission missing, the prompt is shown and the method returns without
            // handling the result; the stored result is picked up again in
            // onRequestPermissionsResult.
            if (!Utils.hasPermissions(activity, *PERMISSIONS_CAM)) {

                val listener = View.OnClickListener { v ->
                    if (v.id == R.id.btnAction) {
                        // Asks for the full PERMISSIONS array under code 5, the code that
                        // onRequestPermissionsResult checks for.
                        requestPermissions(PERMISSIONS, 5)
                    }
                }
                if (!Utils.hasPermissions(activity, *PERMISSIONS_CAM))
                    Utils.showNewPermission(
                        activity, R.drawable.microphone_camera_files_contacts,
                        getString(R.string.permission_title),
                        getString(R.string.stream_contact_permission_msg, userName),
                        getString(R.string.ok_allow),
                        "", listener, false
                    )
                else
                    Utils.showNewPermission(
                        activity, R.drawable.contact_graphic, getString(R.string.permission_title),
                        getString(R.string.stream_contact_msg),
                        getString(R.string.ok_allow), "", listener, false
                    )



                Logger.d("gets sign in cred if")
                return
            }
            Logger.d("numis 1")
            // Goes on only for a successful result that has not already been reported.
            if (!isSetSignIn && result?.isSuccess == true)
            handleSignInResult(result)
        } else {
            // The callback may arrive after the fragment has been removed, and returning early
            // avoids calling getString or the activity on a detached fragment.
            opr.setResultCallback { signInResult ->
                if (!isAdded) return@setResultCallback
                result = signInResult
                if (!Utils.hasPermissions(activity, *PERMISSIONS_CAM)){
                    val listener = View.OnClickListener { v ->
                        if (v.id == R.id.btnAction) {
                            requestPermissions(PERMISSIONS, 5)
                        }
                    }
                    Logger.d("gets sign in cred else")

                    if (!Utils.hasPermissions(activity, *PERMISSIONS_CAM))
                        Utils.showNewPermission(
                            activity, R.drawable.microphone_camera_files_contacts,
                            getString(R.string.permission_title),
                            getString(R.string.stream_contact_permission_msg, userName),
                            getString(R.string.ok_allow),
                            "", listener, false
                        )
                    else
                        Utils.showNewPermission(
                            activity, R.drawable.contact_graphic, getString(R.string.permission_title),
                            getString(R.string.stream_contact_msg),
                            getString(R.string.ok_allow), "", listener, false
                        )

                    return@setResultCallback
                }
                Logger.d("numis 3")
                if (!isSetSignIn && result?.isSuccess == true)
                handleSignInResult(result)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Connecting leads to onConnected, which runs silent sign-in again, so each resume checks
        // credentials and permissions anew.
        mGoogleApiClient?.connect()
    }

    override fun onPause() {
        super.onPause()
        mGoogleApiClient?.disconnect()
    }

    fun signIn() {
        // Request code 7 is the one onActivityResult checks for this sign-in.
        val signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient)
        startActivityForResult(signInIntent, 7)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == 5) {
            Logger.d("permission granted " + grantResults.size)
            // The count 4 matches the length of PERMISSIONS, the array requested under code 5.
            // The number of results and the camera and microphone grants are checked here, and
            // handleSignInResult checks PERMISSIONS_CAM again before it connects.
            if (grantResults.size == 4 && Utils.hasPermissions(activity, *PERMISSIONS_CAM)) {
                Logger.d("numis 7")
                // Carries on with the result stored by whichever sign-in path showed the prompt.
                handleSignInResult(result)
            }
            else
                Utils.showToast("GET_ACCOUNTS Denied", activity)

        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun handleSignInResult(result: GoogleSignInResult?) {
        Logger.d("handleSignInResult:" + result?.isSuccess)

        // Callers must pass a non-null result, since the !! throws on null.
        if (result!!.isSuccess) {

            val acct = result.signInAccount
            Logger.e("display name: " + acct?.displayName)
            val personName = acct?.displayName

            val personPhotoUrl = (acct?.photoUrl)?.toString() ?: ""
            val email = acct?.email
            // If permissions are still missing, isSetSignIn stays false, so a later connection or
            // permission answer can report the account.
            if (Utils.hasPermissions(
                    activity,
                    *PERMISSIONS_CAM
                )
            ) {
                isSetSignIn = true
                Logger.e("ConnectLiveStream")
                // The email may be null if the account gives none.
                mCallbacks?.onConnected(email, 0)
            }
            Logger.e("Name: $personName, email: $email, Image: $personPhotoUrl")


        } else {
            // On failure the stored channel number is reset to 0 and channel creation starts with
            // the same extras, which must be present; this activity then finishes.
            PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
                    .putInteger("pref_key_channel_number", 0)
            val intent = Intent(requireActivity(), CreateStreamCHChannelActivity::class.java)

            val bundle = requireActivity().intent.extras
            intent.putExtras(bundle!!)
            startActivity(intent)
            requireActivity().finish()
        }
    }

    /**
     * The isAdded guard lets the host call this at any time; it swaps the spinner for the empty
     * view with the live-not-enabled texts.
     */
    fun setError() {
        if (!isAdded) {
            return
        }
        binding.progressBar.visibility = View.GONE
        binding.viewEmpty.root.visibility = View.VISIBLE
        binding.viewEmpty.tvTitle.text = getString(R.string.title_live_not_enable)
        binding.viewEmpty.tvDetail.text = getString(R.string.detail_live_not_enable)
        binding.viewEmpty.btnAction.text = getString(R.string.btn_change_channel)
    }

    /**
     * A null or empty list shows the empty view and leaves the create button as it is; a list with
     * items shows the create button and hides the empty view.
     */
    fun setEvents(list: List<EventData>?) {
        if (!isAdded) {
            return
        }
        binding.progressBar.visibility = View.GONE
        eventAdapter?.setNewData(list)
        if (list == null || list.isEmpty()) {
            binding.viewEmpty.root.visibility = View.VISIBLE
        } else {
            binding.btnCreateStream.visibility = View.VISIBLE
            binding.viewEmpty.root.visibility = View.GONE
        }
    }

    /**
     * Only switches to the empty state when the adapter holds no items; with a null adapter the
     * size is null and nothing changes.
     */
    fun updateView() {
        val size = eventAdapter?.data?.size
        if (size == 0) {
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.btnCreateStream.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);
        if (requestCode == 7) {
            // Replaces any result stored by silent sign-in, so later permission handling uses this
            // one.
            result = Auth.GoogleSignInApi.getSignInResultFromIntent(data)

            Logger.d("Auth result " + result?.isSuccess)
            Logger.d("Auth result Status " + result?.status)
            if (result!!.isSuccess) {
                // The same permission gate as silent sign-in: prompt and return, and
                // onRequestPermissionsResult finishes the work.
                if (!Utils.hasPermissions(activity, *PERMISSIONS_CAM)){

                    val listener = View.OnClickListener { v ->
                        if (v.id == R.id.btnAction) {
                            requestPermissions(PERMISSIONS, 5)
                        }
                    }
                    Logger.d("On result")
                    if (!Utils.hasPermissions(activity, *PERMISSIONS_CAM))
                        Utils.showNewPermission(
                            activity, R.drawable.microphone_camera_files_contacts,
                            getString(R.string.permission_title),
                            getString(R.string.stream_contact_permission_msg, userName),
                            getString(R.string.ok_allow),
                            "", listener, false
                        )
                    else
                        Utils.showNewPermission(
                            activity, R.drawable.contact_graphic, getString(R.string.permission_title),
                            getString(R.string.stream_contact_msg),
                            getString(R.string.ok_allow), "", listener, false
                        )

                    return
                }
                Logger.d("numis 5")

                // Signed in successfully.
                if (!isSetSignIn)
                    // Skipped if silent sign-in has already reported the account.
                    handleSignInResult(result)
            } else {
                // A failed or cancelled sign-in leads to the same channel-creation hand-off as a
                // failed result in handleSignInResult.
                PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
                        .putInteger("pref_key_channel_number", 0)
                val intent = Intent(requireActivity(), CreateStreamCHChannelActivity::class.java)

                val bundle = requireActivity().intent.extras
                intent.putExtras(bundle!!)
                startActivity(intent)
                requireActivity().finish()
            }
        }
    }

    /**
     * A suspended connection is ignored; the next onResume connects again.
     */
    override fun onConnectionSuspended(i: Int) {}
    override fun onConnectionFailed(connectionResult: ConnectionResult) {

        // Only failures that have a resolution are handled, with a toast, a log and a resolution
        // attempt; other failures are ignored.
        if (connectionResult.hasResolution()) {
            Toast.makeText(
                requireActivity(),
                R.string.connection_to_google_play_failed,
                Toast.LENGTH_SHORT
            ).show()
            Logger.e(
                TAG,
                String.format(
                    "Connection to Play Services Failed, error: %d, reason: %s",
                    connectionResult.errorCode,
                    connectionResult.toString()
                )
            )
            try {
                connectionResult.startResolutionForResult(requireActivity(), 0)
            } catch (e: IntentSender.SendIntentException) {
                Logger.e(TAG, e.toString(), e)
            }

        }


    }

    /**
     * The host must implement Callbacks, or a ClassCastException is thrown; the image loader is
     * also taken from the host.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (activity !is Callbacks) {
            throw ClassCastException("Activity must implement callbacks.")
        }
        mCallbacks = activity
        mImageLoader = activity.onGetImageLoader()
    }

    /**
     * Clearing both references keeps the fragment from holding on to the activity after it
     * detaches.
     */
    override fun onDetach() {
        super.onDetach()
        mCallbacks = null
        mImageLoader = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Silent sign-in runs here because its permission prompt needs the fragment's activity and
        // strings.
        getSingInCredentials()
    }

    override fun onConnected(bundle: Bundle?) {
        // Refreshes any rows already shown, then tries sign-in again now that the client is
        // connected.
        if (binding.recyclerView.adapter != null) {
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
        getSingInCredentials()
    }

    companion object {

        @JvmField
        val TAG: String = LiveEventsListFragment::class.java.name

    }
}
