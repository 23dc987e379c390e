/*
 * Callbacks for app start, termination and foreground or background switches, each returning a
 * coroutine Job.
 */
package fr.telronex.nornetor;

import kotlinx.coroutines.Job;

public interface AppLifecycleListener {
    Job appStarted();

    Job appTerminated();

    Job enterForeground();

    Job enterBackground();
}
