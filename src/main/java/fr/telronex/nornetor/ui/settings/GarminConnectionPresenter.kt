/*
 * Drives the Garmin connection settings screen by launching coroutines that call the repository
 * and publishing each outcome to a state flow that starts at Loading. load maps the repository's
 * connection status onto the matching screen state, and connect ends with a URL to show in a web
 * view. Failures in load and connect become Error states, while disconnect ignores its own failure
 * and ends by reloading the status.
 */
package fr.telronex.nornetor.ui.settings

import fr.telronex.nornetor.data.garminconnect.repositories.GarminConnectRepository
import fr.telronex.nornetor.data.garminconnect.types.GarminConnectionStatus
import fr.telronex.nornetor.ui.common.BasePresenter
import fr.telronex.nornetor.ui.common.ErrorStateType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

open class GarminConnectionPresenter(
    scope: CoroutineScope? = null,
    val garminConnectRepository: GarminConnectRepository,
) : BasePresenter<GarminConnectionState>(GarminConnectionState.Loading, scope) {
    /**
     * Read-only view of the base presenter's _state, so only this presenter's methods change the
     * screen state.
     */
    val state: StateFlow<GarminConnectionState> = _state.asStateFlow()

    fun load(): Job {
        return scope.launch {
            try {
                _state.value = GarminConnectionState.Loading
                when (garminConnectRepository.isConnected()) {
                    GarminConnectionStatus.Connected -> _state.value = GarminConnectionState.Connected
                    GarminConnectionStatus.Disconnected -> _state.value = GarminConnectionState.Disconnected
                    GarminConnectionStatus.NeedConnectionUpdate -> _state.value =
                        GarminConnectionState.NeedConnectionUpdate
                }
            } catch (t: Throwable) {
                _state.value = GarminConnectionState.Error(ErrorStateType.from(t))
            }
        }
    }

    fun disconnect(): Job {
        return scope.launch {
            try {
                _state.value = GarminConnectionState.Loading
                garminConnectRepository.disconnect()
            } catch (_: Throwable) {
                // errors are ignored; the connection status is reloaded below
            }
            // load launches a separate coroutine in scope, so the Job returned by disconnect can
            // complete before the reloaded status is published.
            load()
        }
    }

    fun connect(): Job {
        return scope.launch {
            try {
                // A connection that needs updating is disconnected first; if that disconnect
                // throws, the catch below shows Error and connect is never called.
                if (state.value == GarminConnectionState.NeedConnectionUpdate) {
                    _state.value = GarminConnectionState.Loading
                    garminConnectRepository.disconnect()
                }
                _state.value = GarminConnectionState.Loading
                val url = garminConnectRepository.connect()
                // The URL comes straight from the repository's connect call.
                _state.value = GarminConnectionState.ShowWebView(url)
            } catch (t: Throwable) {
                _state.value = GarminConnectionState.Error(ErrorStateType.from(t))
            }
        }
    }

}
