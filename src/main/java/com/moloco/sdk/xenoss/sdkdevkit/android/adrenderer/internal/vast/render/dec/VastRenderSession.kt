/*
 * Ties one ad decision to a player renderer, a companion slot and a user-event tracker, all
 * running on one main-thread coroutine scope. Lifecycle and click callbacks send tracking through
 * the tracker and publish render events on a shared flow that getEvents exposes. The URLs and the
 * click-through flag are read from the decision once, at construction. Calling destroy cancels the
 * shared scope before tearing down the renderer, so events launched afterwards never emit.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec

import android.content.Context
import com.moloco.sdk.internal.scheduling.SchedulerProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.DecisionSource
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.PlayerRendererFactory
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.RenderConfig
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionFactory
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilderService
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilderService.UserInteraction.ButtonState
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilderService.UserInteraction.ClickPosition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal class VastRenderSession(
    private val decision: DecisionSource,
    renderConfig: RenderConfig?,
    companionSlot: Int,
    context: Context,
    customUserEventBuilderService: UserEventBuilderService,
    private val externalLinkHandler: ExternalLinkHandler
) : RenderController {

    /**
     * Shared by the companion, the renderer and every launchEvent call, so cancelling it in
     * destroy stops all of them together.
     */
    private val scope = CoroutineScope(SchedulerProvider.get().main)
    val companionState = CompanionFactory.create(companionSlot, scope)

    /**
     * listOfNotNull gives an empty list when the decision has no URL, so the tracker never
     * receives null entries.
     */
    private val userEventTracker = UserEventTracker(
        customUserEventBuilderService,
        listOfNotNull(decision.displayTrackingUrl()),
        listOfNotNull(decision.clickTrackingUrl()),
        listOfNotNull(decision.completionTrackingUrl())
    )


    /**
     * With the default settings there is no replay and no buffer, so an event emitted while nobody
     * is collecting is dropped.
     */
    private val buttonEvents = MutableSharedFlow<RenderEvent>()

    private val events = buttonEvents

    /**
     * Fixed at construction, while onClickThrough reads clickUrl again on each call; the two agree
     * only if the decision's answer does not change.
     */
    private val hasClickThrough = decision.clickUrl() != null

    override fun hasClickThroughAction(): Boolean = hasClickThrough

    private val clickThroughUrl = decision.clickThroughUrl()

    override fun getClickThroughUrl(): String? = clickThroughUrl

    private val companionUrl = decision.companionUrl()

    override fun getCompanionUrl(): String? = companionUrl

    private val endCardUrl = decision.endCardUrl()

    override fun getEndCardUrl(): String? = endCardUrl


    /**
     * When renderConfig is null, the resource, width, height and settings are all passed as null.
     */
    private val renderer = PlayerRendererFactory.create(
        renderConfig?.resource(),
        renderConfig?.width(),
        renderConfig?.height(),
        renderConfig?.settings(),
        scope,
        context,
        customUserEventBuilderService,
        externalLinkHandler,
        null,
        null
    )

    /**
     * Emits asynchronously on the main scope and returns the Job, so the event reaches collectors
     * after this call returns.
     */
    fun launchEvent(
        event: RenderEvent
    ) = scope.launch { buttonEvents.emit(event) }

    override fun getEvents(): Flow<RenderEvent> {
        return events
    }

    override fun onButtonTypeClicked(
        buttonType: ButtonState.ButtonType
    ) {
        userEventTracker.trackButtonType(buttonType)
    }

    override fun getButtonEvents(
        button: ButtonState
    ) {
        userEventTracker.trackButton(button)
    }

    /**
     * The display is tracked before the event is published, so tracking happens even when no
     * collector receives the event.
     */
    override fun onDisplayStarted() {
        userEventTracker.trackDisplayStarted()
        launchEvent(RenderEvent.DisplayStarted)
    }

    override fun onClickThrough(
        position: ClickPosition
    ) {
        // If there is no click URL, nothing is tracked, opened or emitted.
        decision.clickUrl()?.let {
            userEventTracker.trackClickThrough(position)
            externalLinkHandler.openUrl(it)
            launchEvent(RenderEvent.ClickThrough)
        }
    }

    /**
     * Cancelling first means that later launchEvent calls start no emission.
     */
    override fun destroy() {
        scope.cancel()
        renderer.destroy()
    }

    override fun getRendererState() = renderer.getRendererState()

    override fun getCompanionState() = companionState.state

    /**
     * Only the companion state is reset; the renderer and the tracker keep their state.
     */
    override fun reset() {
        companionState.reset()
    }

    override fun onCompleted() {
        userEventTracker.trackCompleted()
    }

    /**
     * Delegates straight to the renderer without emitting any event.
     */
    override fun pauseRenderer() = renderer.pause()

    override fun stopRenderer() = renderer.stop()

}
