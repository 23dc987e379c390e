/*
 * Starts activity monitoring when the broadcast arrives and records whether the app came up after
 * power-on or after its package was replaced. onReceive takes a partial wake lock and fetches the
 * service and the event log repository from the Hilt singleton graph. It then launches a
 * background save of the matching event and calls startMonitoring. The save runs on a new IO
 * coroutine scope and is not awaited, so onReceive returns without waiting for it.
 */
package fr.nornetor.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager

import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.injects.base.BaseApplication
import fr.telronex.nornetor.data.activityRecognition.services.ActivityRecognitionService
import fr.telronex.nornetor.data.eventLogs.EventLog
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BootReceiver : BroadcastReceiver() {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface BootReceiverEntryPoint {
        fun getActivityRecognitionService(): ActivityRecognitionService

        fun getEventLogsRepository(): EventLogRepository
    }

    /**
     * Both fields are assigned at the start of every onReceive, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityRecognitionService: ActivityRecognitionService
    lateinit var eventLogRepository: EventLogRepository

    override fun onReceive(context: Context, intent: Intent) {
        // The outer catch covers failures in getting the power service or in creating and
        // acquiring the wake lock.
        try {
            val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            @Suppress("DEPRECATION")
            val wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, BroadcastReceiver::class.java.name + "WakeLock")
            wl.acquire()

            try {
                val hiltEntryPoint = EntryPoints.get(
                    BaseApplication.getAppContext(),
                    BootReceiverEntryPoint::class.java
                )
                activityRecognitionService = hiltEntryPoint.getActivityRecognitionService()
                eventLogRepository = hiltEntryPoint.getEventLogsRepository()

                // A fresh Job is created on each broadcast. No reference to the scope is kept, so
                // nothing here cancels it.
                val coScope = CoroutineScope(Job() + Dispatchers.IO)
                coScope.launch {
                    // Any other action saves nothing, but monitoring is still started below.
                    when (intent.action) {
                        Intent.ACTION_BOOT_COMPLETED -> eventLogRepository.save(EventLog.App.System(EventLog.App.BootSource.PowerOn))
                        Intent.ACTION_MY_PACKAGE_REPLACED -> eventLogRepository.save(EventLog.App.System(EventLog.App.BootSource.NewPackage))
                        else -> {}
                    }
                }

                // This is called for every action, not only the two matched above, and it runs
                // without waiting for the save.
                activityRecognitionService.startMonitoring()
            } catch (e: Exception) {
                ExceptionsHandler.handle(e)
            } finally {
                // The isHeld check avoids releasing a lock that is no longer held, which would
                // throw.
                if (wl.isHeld) {
                    wl.release()
                }
            }
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
        }
    }
}
