/*
 * Wraps an Otto event bus behind AppBus, keeping a list of registered object names and register
 * and unregister counts in companion state shared by every instance. Posts made off the main
 * thread are forwarded to the main looper before they reach the bus. listRegistered logs the names
 * that are still registered.
 */
package fr.nornetor.injects.bus

import android.os.Handler
import android.os.Looper
import com.squareup.otto.Bus
import fr.nornetor.core.utils.Logs
import fr.nornetor.core.utils.Objects

class AppBusOtto(var logger: Logs? = null) : AppBus {

    val mainLooper = Handler(Looper.getMainLooper())

    // Caller names containing digits (e.g. synthetic lambdas) are skipped in favour of the next frame
    private val useNextStackTraceMethodName = Regex(".*\\d+.*")

    companion object {

        lateinit var instance: AppBusOtto
        var bus: Bus = Bus()
        var objects = ArrayList<String>()
        var nbRegister = 0
        var nbUnRegister = 0

        fun getInstance(logger: Logs?) : AppBusOtto {
            if (!this::instance.isInitialized) {
                instance = AppBusOtto(logger)
            }
            return instance
        }
    }

    override fun register(bClass: Any) {
        // Unregistering first clears any earlier registration, so the name appears only once in
        // objects. nbRegister counts every call.
        nbRegister++
        unregister(bClass)
        objects.add(Objects.name(bClass))
        bus.register(bClass)
    }

    override fun unregister(bClass: Any) {
        try {
            bus.unregister(bClass)
            objects.remove(Objects.name(bClass))
            // Counted only when the bus accepts the unregister. An object that was never
            // registered throws, which leaves the list and count unchanged.
            nbUnRegister++
        }
        catch (iae : IllegalArgumentException) {
            // Object was not registered
        }
    }

    override fun post(anObject: Any) {
        val name = Objects.name(anObject)

        var methodName = Thread.currentThread().stackTrace[4].methodName
        if (useNextStackTraceMethodName.matches(methodName)) {
            methodName = Thread.currentThread().stackTrace[5].methodName
        }
        // Otto's default Bus enforces the main thread, so calls from other threads re-enter post
        // through the main looper and are logged there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!name.contains("OnMetrics"))
                logger?.v(this,"post from ??."+ methodName +"($name}) on MainLooper")
            bus.post(anObject)
        }
        else {
            mainLooper.post {
                post(anObject)
            }
        }
    }

    override fun listRegistered() {
        if (objects.isNotEmpty() && Logs.canPrint()) {
            logger?.w(this, "You forgot to unregister " + objects.size + " objects from AppBus !")
            for (name in objects) {
                logger?.w(this, "Not unregistered : $name")
            }
        }
    }
}
