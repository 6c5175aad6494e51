/*
 * Gives fragments a fold posture signal that depends on window size. Once the view exists, it
 * collects window layout updates from WindowInfoTracker while the view lifecycle is at least
 * STARTED. For each update that contains a FoldingFeature, it converts the window's pixel bounds
 * to inches using the display dpi. Only windows with a diagonal over 7 inches report the feature's
 * state, and smaller ones report null. Results go to onFoldStateChanged, which subclasses
 * override, and the last value stays in currentFoldState for getFoldState.
 */
package com.norvirex.norvirex

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowMetricsCalculator
import com.orhanobut.logger.Logger
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlin.math.sqrt

/**
 * Base Fragment with fold state observation
 */
open class BaseFragment : Fragment() {

    /**
     * Stays null until a large window reports a fold, and goes back to null whenever the window
     * measures 7 inches or less.
     */
    private var currentFoldState: FoldingFeature.State? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewLifecycleOwner only exists once the view has been created, so collection cannot
        // start any earlier than this.
        observeFoldState()
    }

    /**
     * Observes fold state changes. Override [onFoldStateChanged] to handle changes.
     */
    private fun observeFoldState() {
        val wit = WindowInfoTracker.getOrCreate(requireActivity())
        // Launching in the view's scope cancels the collection when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle starts collection each time the view reaches STARTED and cancels
            // it when the view stops.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // debounce(100) drops an update if another arrives within 100 ms, and
                // collectLatest cancels handling still in progress when a newer value comes.
                wit.windowLayoutInfo(requireActivity()).debounce(100)
                    .collectLatest { layoutInfo ->
                        var foldingFeature = layoutInfo.displayFeatures
                            .filterIsInstance<FoldingFeature>()
                            .firstOrNull()
                        // Updates with no folding feature change nothing and call no callback.
                        if (foldingFeature != null){
                            val windowMetrics = WindowMetricsCalculator.getOrCreate()
                                .computeCurrentWindowMetrics(requireActivity())
                            val width = windowMetrics.bounds.width()
                            val height = windowMetrics.bounds.height()

                            // Convert to inches
                            val widthInches = width / resources.displayMetrics.xdpi
                            // Dividing pixels by dots per inch gives inches; for example, 1800 px
                            // at 400 dpi is 4.5 in and 2000 px at 400 dpi is 5 in.
                            val heightInches = height / resources.displayMetrics.ydpi

                            // Get diagonal size
                            val diagonalInches = sqrt(widthInches * widthInches + heightInches * heightInches)
                            Logger.d("currentFoldState widthInches $widthInches")
                            Logger.d("currentFoldState heightInches $heightInches")
                            Logger.d("currentFoldState diagonalInches $diagonalInches")

                            // With the sizes above, the diagonal is sqrt(20.25 + 25), about 6.73
                            // in, so that window takes the null branch.
                            if (diagonalInches >7){
                                val newState = foldingFeature.state
                                Logger.d("currentFoldState new $newState")
                                // Notifies only on a real change, so the same state repeated after
                                // a restart of the collection is not passed on again.
                                if (newState != currentFoldState) {
                                    currentFoldState = newState
                                    // capture and propagate fold state changes
                                    onFoldStateChanged(newState)
                                }
                            }else{
                                // Unlike the large window branch, this one notifies null on every
                                // update, so overrides may receive repeated nulls.
                                currentFoldState = null
                                onFoldStateChanged(null)
                            }

                        }
                    }
            }
        }
    }

    /**
     * Called whenever the fold state changes.
     *
     * @param foldState The new fold state: `FLAT`, `HALF_OPENED`, or `null` on screens of 7 inches or less.
     */
    open fun onFoldStateChanged(foldState: FoldingFeature.State?) {
        // The caller has already set currentFoldState to foldState before this runs, so overrides
        // that skip super still keep getFoldState current.
        Logger.d("Frag currentFoldState onFoldStateChanged $currentFoldState")
        // Subclasses can override
        currentFoldState = foldState
    }

    /**
     * Getter for current fold state (optional)
     */
    fun getFoldState(): FoldingFeature.State? = currentFoldState
}
