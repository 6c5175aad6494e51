/*
 * Shows a bottom sheet that signs the user in with Google for the YouTube force-SSL scope and, on
 * the action button, ends the live broadcast whose id was passed in. onViewCreated starts sign-in,
 * and the sign-in result stores the chosen account on the shared GoogleAccountCredential. The end
 * request builds a YouTube client from that credential on the IO dispatcher and calls
 * YouTubeApi.endEvent. If the token lacks consent, a consent screen is launched, and a RESULT_OK
 * from it repeats the end request.
 */
package com.norvirex.norvirex.capture

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.BottomGetCaptureCameraAccessSheetDialogBinding
import com.norvirex.norvirex.livestream.models.YouTubeApi
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.api.client.extensions.android.http.AndroidHttp
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import com.google.api.client.http.HttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.client.util.ExponentialBackOff
import com.google.api.services.youtube.YouTube
import com.google.api.services.youtube.YouTubeScopes
import com.orhanobut.logger.Logger
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CaptureEndStreamBottomSheetFragment : BottomSheetDialogFragment() {
    var binding: BottomGetCaptureCameraAccessSheetDialogBinding? = null
    var title: String? = null
    var subTitle: String? = null
    /**
     * Passed as the broadcast id to endEvent; it may be null.
     */
    var streamId: String? = null

    /**
     * Reused for every YouTube client built in endOwnChannelStream.
     */
    val transport: HttpTransport = AndroidHttp.newCompatibleTransport()
    val jsonFactory = GsonFactory()

    /**
     * Holds the signed-in email; setUpSignIn reapplies it to a fresh credential when it is already
     * set.
     */
    private var accountName: String? = null
    private var credential: GoogleAccountCredential? = null
    /**
     * Registered as a property initializer so the launcher exists before the fragment starts,
     * which the Activity Result API requires. Only RESULT_OK with non-null data is parsed;
     * anything else is logged and the sheet is dismissed.
     */
    private val intentResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
            try {
                // getResult throws ApiException when sign-in failed, so that failure reaches the
                // catch below and the sheet is dismissed.
                val account = task.getResult(ApiException::class.java)
                Logger.d("Auth result success: ${account.email}")
                handleSignInResult(account)
            } catch (e: ApiException) {
                Logger.e("Google Sign-In failed: ${e.statusCode}")
                dismiss()
            }
        } else {
            Logger.e("Google Sign-In failed with resultCode: ${result.resultCode}")
            dismiss()
        }
    }

    /**
     * Any result other than RESULT_OK does nothing here, so the sheet stays open and the user can
     * press the action button again.
     */
    private val consentResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            lifecycleScope.launch {
                endOwnChannelStream(streamId)
            }
        }
    }


    companion object {
        /**
         * The values are kept only in fields, so onSaveInstanceState and onCreate carry them
         * across recreation.
         */
        fun newInstance(
            title: String?,
            subTitle: String?,
            streamId: String?
        ): CaptureEndStreamBottomSheetFragment {
            val frag = CaptureEndStreamBottomSheetFragment()
            frag.title = title
            frag.subTitle = subTitle
            frag.streamId = streamId
            return frag
        }

        /**
         * It lives in the companion, so all instances share it; endOwnChannelStream replaces it on
         * every call.
         */
        var youtube: YouTube? = null
    }

    private fun bindWidgetEventHandler() {

        binding?.let { b ->
            b.tvTitle.text = title
            // Replaces whatever label the inflated layout gives the button.
            b.btnAction.text = getString(R.string.end_streaming)


            b.btnAction.setOnClickListener { v: View? ->
                Logger.d("credential ${credential?.selectedAccountName}")
                // lifecycleScope cancels this coroutine with the fragment's lifecycle, and that
                // cancellation is rethrown inside endOwnChannelStream.
                lifecycleScope.launch {
                    endOwnChannelStream(streamId)
                }
            }

            b.btnCancel.setOnClickListener { v: View? -> dismiss() }

            b.tvSubTitle.visible()
            b.tvSubTitle.text = subTitle
        }
    }


    suspend fun endOwnChannelStream(broadcastId: String?) {
        withContext(Dispatchers.IO) {
            // Built anew on each call, so it uses whatever account the credential holds at that
            // moment, including one chosen after sign-in finished.
            youtube = YouTube.Builder(transport, jsonFactory, credential)
                .setApplicationName("norviRex").build()
            try {
                YouTubeApi.endEvent(youtube!!, broadcastId)
                withContext(Dispatchers.Main) {
                    showBottomSuccessBar(requireActivity(), "Match stream has been successfully ended!!")
                }
                dismiss()
            } catch (userRecoverableEx: UserRecoverableAuthIOException) {
                // The intent from this exception lets the user grant the YouTube consent the token
                // lacks; the end request is retried once consent is granted.
                withContext(Dispatchers.Main) {
                    consentResult.launch(userRecoverableEx.intent)
                }
            } catch (e: IOException) {
                // UserRecoverableAuthIOException is a subclass of IOException, so it must stay
                // caught above this branch or consent would never be requested.
                Logger.e("norviRex" + e.message)

                withContext(Dispatchers.Main) {
                    showBottomErrorBar(
                        requireActivity(),
                        "Seems like stream did not started from this device!"
                    )
                }

                dismiss()
            } catch (e: CancellationException) {
                // Rethrown so that the generic Exception branch below does not swallow coroutine
                // cancellation and then show an error.
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    showBottomErrorBar(requireActivity(), "Unable to end the stream, please try again!")
                }
                dismiss()
            }
        }
    }

    private fun handleSignInResult(account: GoogleSignInAccount?) {
        Logger.d("handleSignInResult: ${account != null}")
        if (account != null) {
            // These fallbacks only feed the log lines below.
            val name = account.displayName ?: "Unknown"
            val profileImageUrl = account.photoUrl?.toString() ?: ""
            val email = account.email
            Logger.e("Display Name: $name")
            Logger.e("Email: $email")
            Logger.e("Profile Image: $profileImageUrl")

            accountName = email
            Logger.e("ConnectLiveStream")
            // setUpSignIn normally creates the credential already; this branch only covers a null
            // one, with the same scope but without the back-off.
            if (credential == null){
                credential = GoogleAccountCredential.usingOAuth2(requireContext(), listOf(YouTubeScopes.YOUTUBE_FORCE_SSL))
            }
            // The YouTube client is later built from this credential, so setting the account here
            // lets the end request run as the signed-in user.
            credential?.selectedAccountName = accountName
        } else {
            Logger.e("Google Sign-In failed: Account is null")
        }
    }

    private fun setUpSignIn() {
        // Initialize the credential before launching the sign-in flow
        credential = GoogleAccountCredential.usingOAuth2(requireContext(), listOf(YouTubeScopes.YOUTUBE_FORCE_SSL))
        // Gives the credential a back-off policy for retrying token requests.
        credential?.backOff = ExponentialBackOff()
        // This is null on a first run, and the account is then set only once sign-in returns.
        accountName?.let {
            credential?.selectedAccountName = it
        }

        // Asks for the same YouTube scope as the credential, so the user is offered that consent
        // during sign-in.
        val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestScopes(Scope(YouTubeScopes.YOUTUBE_FORCE_SSL))
            .build()

        val signInClient = GoogleSignIn.getClient(requireContext(), signInOptions)
        val signInIntent = signInClient.signInIntent
        intentResult.launch(signInIntent)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A first creation has no saved state, and the values set by newInstance stay in place.
        savedInstanceState?.let {
            title = it.getString("title")
            subTitle = it.getString("subTitle")
            streamId = it.getString("streamId")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("title", title)
        outState.putString("subTitle", subTitle)
        outState.putString("streamId", streamId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is cleared in onDestroyView, and bindWidgetEventHandler reads it through a
        // safe call.
        binding = BottomGetCaptureCameraAccessSheetDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a recreated view starts the sign-in flow again before
        // its buttons are bound.
        setUpSignIn()
        bindWidgetEventHandler()
    }
}
