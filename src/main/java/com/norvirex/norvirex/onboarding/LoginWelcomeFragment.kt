/*
 * Greets the signed-in user once the view exists: it reads the app's current user, fills in the
 * name and photo, and on Next starts the follow-suggestions activity as a new task.
 */
package com.norvirex.norvirex.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentLoginWelcomeBinding

/**
 * Last sign-in step of a new user, after the profile (and PIN): it greets the signed-in user by
 * name and photo. Next opens the suggested players to follow, which lead on to the home screen.
 */
class LoginWelcomeFragment : Fragment() {

    var binding: FragmentLoginWelcomeBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLoginWelcomeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // currentUser may be null; the name is then left blank and the placeholder image shows.
        val user = NorviRex.getApp().currentUser
        binding?.tvTitle?.text = getString(R.string.welcome_to_app)
        binding?.tvPlayerName?.text = user?.name
        // The placeholder is also used when a user exists but has no photo.
        if (user != null && !Utils.isEmptyString(user.profilePhoto)) {
            Utils.setImageFromUrl(
                requireActivity(), user.profilePhoto, binding?.ivProfile, false, false, -1,
                false, null, "m", "user_profile/"
            )
        } else {
            binding?.ivProfile?.setImageResource(R.drawable.ic_placeholder_player)
        }

        binding?.btnNext?.setOnClickListener {
            val intent = Intent(requireActivity(), com.norvirex.norvirex.user.SuggestedPlayerToFollowActivityKt::class.java)
            intent.putExtra("new_user", true)
            // A missing user or city sends 0 as cityId.
            intent.putExtra("cityId", user?.cityId ?: 0)
            // The task is cleared and this activity finishes, so back cannot return into sign-in.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            requireActivity().finish()
        }
    }
}
