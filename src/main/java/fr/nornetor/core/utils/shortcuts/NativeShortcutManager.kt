/*
 * Rebuilds the app's dynamic launcher shortcuts from current state: a start or a stop live-tracker
 * shortcut, chosen by whether the trace recording service is started, plus home and work shortcuts
 * when those user places are set. Dependencies come from the Hilt singleton component through an
 * entry point during construction. updateShortcuts builds the list, clears every dynamic shortcut,
 * then publishes the new list only if hasNeededPermissions passes. Any exception goes to
 * ExceptionsHandler. Two getShortcut overloads build the entries: one from an activity class, one
 * from an intent the caller already has.
 */
package fr.nornetor.core.utils.shortcuts

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat

import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import fr.nornetor.R
import fr.nornetor.core.userplaces.repositories.datasources.local.LocalUserPlaceDataSource
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.core.utils.permissions.PermissionsUtils
import fr.nornetor.injects.base.BaseApplication
import fr.nornetor.services.shortcuts.ShortcutActionStartLiveTrackerActivity
import fr.nornetor.services.shortcuts.ShortcutActionStopLiveTrackerActivity
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService

class NativeShortcutManager (
	val context: Context) : ShortcutManager {

	init {
		// The lateinit fields declared below have no initializers, so assigning them here during
		// init is not undone later in construction.
		inject()
	}

	fun inject() {
		// The entry point is resolved from BaseApplication's context, not the constructor's
		// context, so injection does not depend on which context was passed in.
		val entryPoint = EntryPoints.get(
			BaseApplication.getAppContext(),
			NativeShortcutManagerEntryPoint::class.java
		)

		userTraceRecordingService = entryPoint.getUserTraceRecordingService()
		localUserPlaceDataSource = entryPoint.getUserPlaceRepository()
	}

	@InstallIn(SingletonComponent::class)
	@EntryPoint
	interface NativeShortcutManagerEntryPoint {
		fun getUserTraceRecordingService(): UserTraceRecordingService
		fun getUserPlaceRepository(): LocalUserPlaceDataSource
	}

	/**
	 * Assigned only by inject; reading either field before inject has run throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var userTraceRecordingService: UserTraceRecordingService
	lateinit var localUserPlaceDataSource: LocalUserPlaceDataSource

	//region implementation
	override fun updateShortcuts() {
		try {
			val shortcuts: MutableList<ShortcutInfoCompat> = ArrayList()
			// This check and the negated one below add exactly one tracker shortcut. Each uses its
			// activity class name as the shortcut ID.
			if (userTraceRecordingService.isStarted) {
				val label: String = context.getString(R.string.livetracker_action_stop)
				shortcuts.add(
					getShortcut(
						ShortcutActionStopLiveTrackerActivity::class.java,
						label,
						context.getString(R.string.livetracker_action_stop),
						R.drawable.ic_record_stop_full
					)
				)

			}
			if (!userTraceRecordingService.isStarted) {
				val label: String = context.getString(R.string.livetracker_action_start)
				shortcuts.add(
					getShortcut(
						ShortcutActionStartLiveTrackerActivity::class.java,
						label,
						context.getString(R.string.livetracker_action_start),
						R.drawable.ic_record_full
					)
				)
			}
			if (localUserPlaceDataSource.home != null) {
				// For the "open home" feature
				val intentScheme = "nornetor.favorite.home:HOME"
				val intentCall: Uri = Uri.parse(intentScheme)
				// A null launch intent skips this shortcut. Otherwise the app's launcher intent
				// carries the custom URI as its data, for the launched activity to read.
				val intent: Intent? = context.packageManager
					.getLaunchIntentForPackage(context.packageName)
				if (intent != null) {
					intent.data = intentCall
					shortcuts.add(
						getShortcut(
							intent,
							context.getString(R.string.poi_userPlace_home),
							context.getString(R.string.poi_userPlace_home),
							IconCompat.createWithResource(
								context,
								R.drawable.ic_shortcut_home
							)
						)
					)
				}
			}
			if (localUserPlaceDataSource.work != null) {
				// For the "open work" feature
				val intentScheme = "nornetor.favorite.work:WORK"
				val intentCall: Uri = Uri.parse(intentScheme)
				val intent: Intent? = context.packageManager
					.getLaunchIntentForPackage(context.packageName)
				if (intent != null) {
					intent.data = intentCall
					shortcuts.add(
						getShortcut(
							intent,
							context.getString(R.string.poi_userPlace_work),
							context.getString(R.string.poi_userPlace_work),
							IconCompat.createWithResource(
								context,
								R.drawable.ic_shortcut_work
							)
						)
					)
				}
			}

			// Clearing first keeps a shortcut from an earlier state from lingering, such as "stop"
			// after tracking ended. If permissions are missing, no dynamic shortcuts remain at
			// all.
			ShortcutManagerCompat.removeAllDynamicShortcuts(context)
			if (hasNeededPermissions()) {
				ShortcutManagerCompat.addDynamicShortcuts(context, shortcuts)
			}
		}
		catch (ex: Exception) {
			ExceptionsHandler.handle(ex)
		}
	}
	//endregion

	fun hasNeededPermissions(): Boolean {
		// Before Android 10 (Q), background location is not a separate permission, so this returns
		// true. From Q on, it returns true only when ACCESS_BACKGROUND_LOCATION is granted.
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
		|| PermissionsUtils.isMissingPermissions(
			context,
			listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
		)
		.not()
	}

	fun getShortcut(
		cls: Class<*>,
		title: String,
		description: String,
		iconRes: Int): ShortcutInfoCompat {

		val intent = Intent(context, cls)
		intent.action = "android.intent.action.VIEW"
		// NEW_TASK with CLEAR_TASK starts the target activity in a fresh task, clearing any
		// existing task it would join.
		intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
		Intent.FLAG_ACTIVITY_CLEAR_TASK
		// Using the class name as ID keeps the ID stable across locales and rebuilds.
		return ShortcutInfoCompat.Builder(context, cls.name)
			.setShortLabel(title)
			.setLongLabel(description)
			.setIcon(IconCompat.createWithResource(context, iconRes))
			.setIntent(intent)
			.build()
	}

	fun getShortcut(
		intent: Intent,
		title: String,
		description: String,
		icon: IconCompat): ShortcutInfoCompat {

		// Mutates the caller's intent, overwriting any action and flags it already had.
		intent.action = "android.intent.action.VIEW"
		intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
		Intent.FLAG_ACTIVITY_CLEAR_TASK
		// The shortcut ID is the title string passed in, here a localized label.
		return ShortcutInfoCompat.Builder(context, title)
			.setShortLabel(title)
			.setLongLabel(description)
			.setIcon(icon)
			.setIntent(intent)
			.build()
	}
}
