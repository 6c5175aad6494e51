/*
 * Installs a layout callback that rebuilds a button's state from its on-screen position and passes
 * it on. Each layout pass recomputes the bounds from the saved button's type, and the callback
 * runs only if the result is valid and differs from the saved state.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.ButtonBoundsCalculator
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilderService.UserInteraction.ButtonState

/**
 * Returns the given modifier with the position tracker chained on, so callers keep their own
 * modifier chain and only add this listener.
 */
internal fun trackButtonPosition(
    modifier: Modifier,
    savedStateButton: ButtonState,
    updateButtonState: (ButtonState) -> Unit
): Modifier = modifier.onGloballyPositioned { coordinates ->
    onButtonPositioned(savedStateButton, updateButtonState, coordinates)
}

// Recomputes the button from its layout position and reports it when it is valid and has changed.
private fun onButtonPositioned(
    savedStateButton: ButtonState,
    updateButtonState: (ButtonState) -> Unit,
    coordinates: LayoutCoordinates
) {
    // Only the button type is taken from the saved state; everything else comes from the current
    // layout coordinates.
    val newButton = ButtonBoundsCalculator.calculate(coordinates, savedStateButton.buttonType())
    // The inequality check stops repeated layout passes with unchanged bounds from re-reporting
    // the same state.
    if (ButtonBoundsCalculator.isValid(newButton) && newButton != savedStateButton) {
        updateButtonState(newButton)
    }
}
