/*
 * A rounded, flat card that shows a paywall priming message. The init block styles the card and
 * gives it margin layout params. bind() picks either the renew texts or the regular priming texts
 * from a PaywallConfig, depending on isProUser(). It fills and shows or hides the title,
 * description and action views, routes action clicks to onLockedPrivilegeClick with a placement
 * tag, and shakes the icon. After the next layout pass, it pulls the action up by 24dp when the
 * description's mStateTv is visible.
 */
package com.norvirex.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.norvirex.android.util.dpToPx
import com.norvirex.android.util.goneVisible
import com.norvirex.android.util.isProUser
import com.norvirex.android.util.onLockedPrivilegeClick
import com.norvirex.android.util.replaceWithImageSpans
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.RawPaywallPrimingBinding
import com.norvirex.norvirex.model.PaywallConfig

class PaywallPrimingCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this card as
     * soon as it is constructed.
     */
    private val binding = RawPaywallPrimingBinding.inflate(LayoutInflater.from(context), this, true)
    var paywallConfig: PaywallConfig? = null

    init {
        radius = resources.getDimension(R.dimen.dp_8)
        cardElevation = 0f
        setCardBackgroundColor(ContextCompat.getColor(context, com.norvirex.android.R.color.color_FEECCF))

        val verticalMargin = resources.getDimensionPixelSize(R.dimen.dp_8)
        val horizontalMargin = resources.getDimensionPixelSize(R.dimen.dp_16)

        val params = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The horizontal margin comes from dp_16 and the vertical margin from dp_8, so a card
        // created in code already has its spacing before it is added to a parent.
        params.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin)
        layoutParams = params
    }

    fun bind(paywallConfig: PaywallConfig?) {
        // A null config returns early, leaving the previous texts and the stored paywallConfig
        // untouched.
        if (paywallConfig == null) return

        this.paywallConfig = paywallConfig
        val isPro = isProUser()

        // The title, description and button text all come from the same branch, so a pro user sees
        // only the renew set and never a mix of the two.
        val title = if (isPro) paywallConfig.renewPrimingTitle else paywallConfig.primingTitle
        val description =
            if (isPro) paywallConfig.renewPrimingDescription else paywallConfig.primingDescription
        val buttonText =
            if (isPro) paywallConfig.renewPrimingButtonText else paywallConfig.primingButtonText

        binding.tvTitle.goneVisible(title.isNullOrEmpty())
        binding.tvDescription.goneVisible(description.isNullOrEmpty())
        binding.tvLockAction.goneVisible(buttonText.isNullOrEmpty())

        // A null title becomes empty before every "{pro}" placeholder is swapped for the
        // ic_pro_tag image span.
        binding.tvTitle.text = (title ?: "").replaceWithImageSpans(
            context = context,
            placeholder = "{pro}",
            drawableRes = R.drawable.ic_pro_tag
        )

        binding.tvDescription.text = description ?: ""

        // Visibility was decided from the raw buttonText, so the go_pro_caps fallback only fills
        // in text when buttonText is null.
        binding.tvLockAction.text = buttonText ?: context.getString(R.string.go_pro_caps)
        binding.tvLockAction.setOnClickListener {
            // Clicks do nothing when the view's context is not a FragmentActivity, such as a theme
            // wrapper around one.
            val activity = context as? FragmentActivity ?: return@setOnClickListener
            // The tag is built from placementType: a placement of "home" sends "priming_home".
            activity.onLockedPrivilegeClick("priming_${paywallConfig.placementType}")
        }

        // The shake animation restarts on every bind call.
        binding.imgIcon.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake_view))

        // Posting defers the check until after the pending layout, so the visibility read reflects
        // the description just set.
        binding.tvDescription.post {
            if (binding.tvDescription.mStateTv.visibility == View.VISIBLE) {
                // The cast requires tvLockAction to sit inside a RelativeLayout, or it throws
                // ClassCastException.
                val lp = binding.tvLockAction.layoutParams as RelativeLayout.LayoutParams
                lp.setMargins(0, (-24).dpToPx(), 0, 0)
                binding.tvLockAction.layoutParams = lp
            }
        }

    }
}
