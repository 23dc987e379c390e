package fr.nornetor.views.record.ui

import android.content.Context
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import fr.nornetor.R
import fr.nornetor.views.MainActivity
import fr.nornetor.views.map.layers.ui.CommonMapButton
import fr.nornetor.views.map.layers.ui.MapCenterToLocationAndOrientationButton
import fr.nornetor.views.map.layers.ui.MapCompassButton
import fr.nornetor.views.map.layers.ui.MapDevToolsButtons
import fr.nornetor.views.map.layers.ui.MapReportButton
import fr.nornetor.views.map.ui.MapBoxMap
import fr.nornetor.views.map.viewmodels.MapViewModel
import fr.nornetor.views.record.viewmodels.DevToolsViewModel
import fr.nornetor.views.record.viewmodels.UserTraceRecordingViewModel
import fr.telronex.nornetor.ui.record.DevToolsState
import fr.telronex.nornetor.ui.record.RecordingState
import kotlinx.coroutines.CoroutineScope

class RecordMainViewConstraintLayoutContent(
    val scope: ConstraintLayoutScope,
    val changedFlags: Int,
    val onHelpersChanged: () -> Unit,
    val isFullScreen: MutableState<Boolean>,
    val devToolsViewModel: DevToolsViewModel,
    val compassButtonBearingValue: MutableState<Double>,
    val mapBoxMapViewModel: MapViewModel,
    val mapCameraMode: State<MapViewModel.CameraMode>,
    val viewModelRecordingState: State<RecordingState>,
    val dirty: Int,
    val devToolsState: State<DevToolsState>,
    val context: Context,
    val userTraceRecordingViewModel: UserTraceRecordingViewModel,
    val coroutineScope: CoroutineScope,
    val activity: MainActivity,
    val timer: MutableState<Double>,
    val isTimerRunning: MutableState<Boolean>,
) : Function2<Composer, Int, Unit> {
    /**
     * The remembered constraint blocks and callbacks come back untyped and are cast to function
     * types below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // When the change flags mark the input as unchanged and the composer allows skipping, the
        // whole body is skipped and the nodes from the last pass are kept.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The helpers hash is read before the reset so the check at the end can tell whether this
        // pass altered the layout's helpers.
        val helpersHashCode = scope.helpersHashCode
        // Reset must come before createRefs, or refs and helpers from the previous pass would stay
        // alongside the new ones.
        scope.reset()
        // Refs are created up front for all seven children, so a constraint may point at a child
        // emitted later, as the map does with the live statistics panel.
        val refs = scope.createRefs()
        // Roles come from the position in the created refs; reordering these lines silently swaps
        // which child gets which constraints.
        val mapRef = refs.component1()
        val liveStatRef = refs.component2()
        val collapseButtonRef = refs.component3()
        val centerButtonRef = refs.component4()
        val reportButtonRef = refs.component5()
        val compassRef = refs.component6()
        val devToolsButtonRef = refs.component7()

        // Map
        composer.startReplaceableGroup(511388516)
        // Both change checks must run on every pass, so they are joined with a non-short-circuit
        // `or`; with `||`, a change in isFullScreen would skip recording liveStatRef, and the next
        // pass would compare against a stale value.
        val mapInvalid = composer.changed(isFullScreen) or composer.changed(liveStatRef)
        // Composer.Empty marks the first pass, when nothing has been remembered yet.
        var mapBlock = composer.rememberedValue()
        if (mapInvalid || mapBlock === Composer.Empty) {
            mapBlock = mapBoxConstraints(liveStatRef, isFullScreen)
            composer.updateRememberedValue(mapBlock)
        }
        composer.endReplaceableGroup()
        // The map's constraints depend on the live statistics panel and on full-screen mode, which
        // is why both are keys of the block above.
        val mapModifier = with(scope) { Modifier.constrainAs(mapRef, mapBlock as Function1<ConstrainScope, Unit>) }
        composer.startReplaceableGroup(733328855)
        // Every child is wrapped in a box aligned to the top start that does not pass minimum
        // constraints down to its content.
        val mapMeasurePolicy: MeasurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer, 0)
        composer.startReplaceableGroup(-1323940314)
        val mapDensity: Density = composer.consume(LocalDensity)
        val mapDirection: LayoutDirection = composer.consume(LocalLayoutDirection)
        val mapConfiguration: ViewConfiguration = composer.consume(LocalViewConfiguration)
        val mapConstructor = ComposeUiNode.Constructor
        val mapMaterialized = materializerOf(mapModifier)
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        // A fresh node is created only while inserting; on later passes the existing node at this
        // position is reused.
        if (composer.inserting) {
            composer.createNode(mapConstructor)
        } else {
            composer.useNode()
        }
        // The layout properties are written with reuse off and reuse is restored before the
        // modifier is applied.
        composer.disableReusing()
        val mapUpdater = Updater<ComposeUiNode>(composer)
        mapUpdater.set(mapMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
        mapUpdater.set(mapDensity, ComposeUiNode.SetDensity)
        mapUpdater.set(mapDirection, ComposeUiNode.SetLayoutDirection)
        mapUpdater.set(mapConfiguration, ComposeUiNode.SetViewConfiguration)
        composer.enableReusing()
        mapMaterialized.invoke(SkippableUpdater(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        // This callback is built anew on every pass, unlike the bearing callback, which is
        // remembered.
        val mapCallback = mapBoxMapCallback(mapBoxMapViewModel)
        composer.startReplaceableGroup(1157296644)
        // The bearing callback is rebuilt only when the compass bearing state object itself
        // changes, not when its value changes.
        val bearingInvalid = composer.changed(compassButtonBearingValue)
        var bearingUpdates = composer.rememberedValue()
        if (bearingInvalid || bearingUpdates === Composer.Empty) {
            bearingUpdates = compassBearingUpdates(compassButtonBearingValue)
            composer.updateRememberedValue(bearingUpdates)
        }
        composer.endReplaceableGroup()
        // The map is the first child, so every later child draws above it.
        MapBoxMap(null, null, mapCallback, bearingUpdates as Function1<Double, Unit>, null, composer, 0, 19)
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()

        // Center on location button
        composer.startReplaceableGroup(1157296644)
        // The center button is placed relative to the live statistics panel and is rebuilt when
        // that ref changes.
        val centerInvalid = composer.changed(liveStatRef)
        var centerBlock = composer.rememberedValue()
        if (centerInvalid || centerBlock === Composer.Empty) {
            centerBlock = mapCenterButtonConstraint(liveStatRef)
            composer.updateRememberedValue(centerBlock)
        }
        composer.endReplaceableGroup()
        val centerModifier = with(scope) { Modifier.constrainAs(centerButtonRef, centerBlock as Function1<ConstrainScope, Unit>) }
        composer.startReplaceableGroup(733328855)
        val centerMeasurePolicy: MeasurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer, 0)
        composer.startReplaceableGroup(-1323940314)
        val centerDensity: Density = composer.consume(LocalDensity)
        val centerDirection: LayoutDirection = composer.consume(LocalLayoutDirection)
        val centerConfiguration: ViewConfiguration = composer.consume(LocalViewConfiguration)
        val centerConstructor = ComposeUiNode.Constructor
        val centerMaterialized = materializerOf(centerModifier)
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(centerConstructor)
        } else {
            composer.useNode()
        }
        composer.disableReusing()
        val centerUpdater = Updater<ComposeUiNode>(composer)
        centerUpdater.set(centerMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
        centerUpdater.set(centerDensity, ComposeUiNode.SetDensity)
        centerUpdater.set(centerDirection, ComposeUiNode.SetLayoutDirection)
        centerUpdater.set(centerConfiguration, ComposeUiNode.SetViewConfiguration)
        composer.enableReusing()
        centerMaterialized.invoke(SkippableUpdater(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        // Reading mapCameraMode.value here makes this button follow camera mode changes; its click
        // handler is created on every pass.
        MapCenterToLocationAndOrientationButton(
            mapCameraMode.value,
            onCenterButtonClick(mapBoxMapViewModel, mapCameraMode),
            composer,
            0,
        )
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()

        // Developer tools, only while a trace is being recorded
        composer.startReplaceableGroup(-1750143730)
        // Developer tools need both the developer preference and a recording that is running or
        // paused; any other recording state removes the node entirely.
        if (devToolsViewModel.prefs.isDeveloper() &&
            (viewModelRecordingState.value is RecordingState.Recording ||
                viewModelRecordingState.value is RecordingState.Paused)
        ) {
            composer.startReplaceableGroup(1157296644)
            // The developer tools are placed relative to the collapse button.
            val devToolsInvalid = composer.changed(collapseButtonRef)
            var devToolsBlock = composer.rememberedValue()
            if (devToolsInvalid || devToolsBlock === Composer.Empty) {
                devToolsBlock = devToolsButtonConstraint(collapseButtonRef)
                composer.updateRememberedValue(devToolsBlock)
            }
            composer.endReplaceableGroup()
            val devToolsModifier = with(scope) { Modifier.constrainAs(devToolsButtonRef, devToolsBlock as Function1<ConstrainScope, Unit>) }
            composer.startReplaceableGroup(733328855)
            val devToolsMeasurePolicy: MeasurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val devToolsDensity: Density = composer.consume(LocalDensity)
            val devToolsDirection: LayoutDirection = composer.consume(LocalLayoutDirection)
            val devToolsConfiguration: ViewConfiguration = composer.consume(LocalViewConfiguration)
            val devToolsConstructor = ComposeUiNode.Constructor
            val devToolsMaterialized = materializerOf(devToolsModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(devToolsConstructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val devToolsUpdater = Updater<ComposeUiNode>(composer)
            devToolsUpdater.set(devToolsMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
            devToolsUpdater.set(devToolsDensity, ComposeUiNode.SetDensity)
            devToolsUpdater.set(devToolsDirection, ComposeUiNode.SetLayoutDirection)
            devToolsUpdater.set(devToolsConfiguration, ComposeUiNode.SetViewConfiguration)
            composer.enableReusing()
            devToolsMaterialized.invoke(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            MapDevToolsButtons(
                devToolsViewModel,
                devToolsState.value == DevToolsState.IsFaking,
                composer,
                dirty shr 6 and 14,
                0,
            )
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
        composer.endReplaceableGroup()

        // Compass button
        val compassModifier = with(scope) { Modifier.constrainAs(compassRef, compassButtonConstraint()) }
        composer.startReplaceableGroup(733328855)
        val compassMeasurePolicy: MeasurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer, 0)
        composer.startReplaceableGroup(-1323940314)
        val compassDensity: Density = composer.consume(LocalDensity)
        val compassDirection: LayoutDirection = composer.consume(LocalLayoutDirection)
        val compassConfiguration: ViewConfiguration = composer.consume(LocalViewConfiguration)
        val compassConstructor = ComposeUiNode.Constructor
        val compassMaterialized = materializerOf(compassModifier)
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(compassConstructor)
        } else {
            composer.useNode()
        }
        composer.disableReusing()
        val compassUpdater = Updater<ComposeUiNode>(composer)
        compassUpdater.set(compassMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
        compassUpdater.set(compassDensity, ComposeUiNode.SetDensity)
        compassUpdater.set(compassDirection, ComposeUiNode.SetLayoutDirection)
        compassUpdater.set(compassConfiguration, ComposeUiNode.SetViewConfiguration)
        composer.enableReusing()
        compassMaterialized.invoke(SkippableUpdater(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        // The compass node is always emitted so compassRef keeps a box to lay out; only its
        // content depends on the bearing.
        composer.startReplaceableGroup(-1750142702)
        // The compass is only shown when the map is rotated
        if (compassButtonBearingValue.value != 0.0) {
            MapCompassButton(
                compassButtonBearingValue.value,
                onCompassButtonClick(mapBoxMapViewModel),
                composer,
                0,
            )
        }
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()

        // Report button
        composer.startReplaceableGroup(1157296644)
        // The report button is positioned from the center button, so its constraints are keyed on
        // that ref.
        val reportInvalid = composer.changed(centerButtonRef)
        var reportBlock = composer.rememberedValue()
        if (reportInvalid || reportBlock === Composer.Empty) {
            reportBlock = reportButtonConstraint(centerButtonRef)
            composer.updateRememberedValue(reportBlock)
        }
        composer.endReplaceableGroup()
        val reportModifier = with(scope) { Modifier.constrainAs(reportButtonRef, reportBlock as Function1<ConstrainScope, Unit>) }
        composer.startReplaceableGroup(733328855)
        val reportMeasurePolicy: MeasurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer, 0)
        composer.startReplaceableGroup(-1323940314)
        val reportDensity: Density = composer.consume(LocalDensity)
        val reportDirection: LayoutDirection = composer.consume(LocalLayoutDirection)
        val reportConfiguration: ViewConfiguration = composer.consume(LocalViewConfiguration)
        val reportConstructor = ComposeUiNode.Constructor
        val reportMaterialized = materializerOf(reportModifier)
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(reportConstructor)
        } else {
            composer.useNode()
        }
        composer.disableReusing()
        val reportUpdater = Updater<ComposeUiNode>(composer)
        reportUpdater.set(reportMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
        reportUpdater.set(reportDensity, ComposeUiNode.SetDensity)
        reportUpdater.set(reportDirection, ComposeUiNode.SetLayoutDirection)
        reportUpdater.set(reportConfiguration, ComposeUiNode.SetViewConfiguration)
        composer.enableReusing()
        reportMaterialized.invoke(SkippableUpdater(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        MapReportButton(onReportButtonClick(context, userTraceRecordingViewModel), composer, 0)
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()

        // Collapse button
        val collapseModifier = with(scope) { Modifier.constrainAs(collapseButtonRef, collapseButtonConstraint()) }
        composer.startReplaceableGroup(733328855)
        val collapseMeasurePolicy: MeasurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer, 0)
        composer.startReplaceableGroup(-1323940314)
        val collapseDensity: Density = composer.consume(LocalDensity)
        val collapseDirection: LayoutDirection = composer.consume(LocalLayoutDirection)
        val collapseConfiguration: ViewConfiguration = composer.consume(LocalViewConfiguration)
        val collapseConstructor = ComposeUiNode.Constructor
        val collapseMaterialized = materializerOf(collapseModifier)
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(collapseConstructor)
        } else {
            composer.useNode()
        }
        composer.disableReusing()
        val collapseUpdater = Updater<ComposeUiNode>(composer)
        collapseUpdater.set(collapseMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
        collapseUpdater.set(collapseDensity, ComposeUiNode.SetDensity)
        collapseUpdater.set(collapseDirection, ComposeUiNode.SetLayoutDirection)
        collapseUpdater.set(collapseConfiguration, ComposeUiNode.SetViewConfiguration)
        composer.enableReusing()
        collapseMaterialized.invoke(SkippableUpdater(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        // The second argument is null and the handler collapses through coroutineScope and
        // activity.
        CommonMapButton(
            R.drawable.ic_arrow_chevron_bottom,
            null,
            onCollapseButtonClick(coroutineScope, activity),
            composer,
            0,
            2,
        )
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()

        // Live statistics panel
        val liveStatBaseModifier = Modifier.wrapContentHeight()
        composer.startReplaceableGroup(1157296644)
        // The panel's constraints change with full-screen mode, so they are rebuilt only when that
        // state object changes.
        val liveStatInvalid = composer.changed(isFullScreen)
        var liveStatBlock = composer.rememberedValue()
        if (liveStatInvalid || liveStatBlock === Composer.Empty) {
            liveStatBlock = liveStatConstraint(isFullScreen)
            composer.updateRememberedValue(liveStatBlock)
        }
        composer.endReplaceableGroup()
        val liveStatModifier = with(scope) { liveStatBaseModifier.constrainAs(liveStatRef, liveStatBlock as Function1<ConstrainScope, Unit>) }
        composer.startReplaceableGroup(733328855)
        val liveStatMeasurePolicy: MeasurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer, 0)
        composer.startReplaceableGroup(-1323940314)
        val liveStatDensity: Density = composer.consume(LocalDensity)
        val liveStatDirection: LayoutDirection = composer.consume(LocalLayoutDirection)
        val liveStatConfiguration: ViewConfiguration = composer.consume(LocalViewConfiguration)
        val liveStatConstructor = ComposeUiNode.Constructor
        val liveStatMaterialized = materializerOf(liveStatModifier)
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(liveStatConstructor)
        } else {
            composer.useNode()
        }
        composer.disableReusing()
        val liveStatUpdater = Updater<ComposeUiNode>(composer)
        liveStatUpdater.set(liveStatMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
        liveStatUpdater.set(liveStatDensity, ComposeUiNode.SetDensity)
        liveStatUpdater.set(liveStatDirection, ComposeUiNode.SetLayoutDirection)
        liveStatUpdater.set(liveStatConfiguration, ComposeUiNode.SetViewConfiguration)
        composer.enableReusing()
        liveStatMaterialized.invoke(SkippableUpdater(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        // State values are read inside this group so that a change in full-screen mode or
        // recording state recomposes the panel.
        val fullScreen = isFullScreen.value
        val recordingState = viewModelRecordingState.value
        val recordingViewModel = userTraceRecordingViewModel
        val toolsViewModel = devToolsViewModel
        composer.startReplaceableGroup(1157296644)
        // The toggle is remembered per isFullScreen state object, so the panel does not get a new
        // lambda on every pass.
        val toggleInvalid = composer.changed(isFullScreen)
        var onToggle = composer.rememberedValue()
        if (toggleInvalid || onToggle === Composer.Empty) {
            onToggle = onToggleFullScreen(isFullScreen)
            composer.updateRememberedValue(onToggle)
        }
        composer.endReplaceableGroup()
        // The panel is emitted last, so it draws above the map and the buttons; timer and
        // isTimerRunning are passed as state objects and are not read here.
        LiveStatView(
            fullScreen,
            recordingState,
            recordingViewModel,
            toolsViewModel,
            onToggle as Function0<Unit>,
            timer,
            isTimerRunning,
            null,
            composer,
            0x1b0240 or (dirty shl 3 and 0x1c00),
            128,
        )
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()

        // onHelpersChanged fires only when the helpers differ from those at the start of the pass;
        // an unchanged layout triggers no extra callback.
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
