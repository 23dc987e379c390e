package fr.telronex.nornetor.data.common.clients

abstract class BaseContract(val testEnvironment: Boolean) {

    fun getUrlWithHost(path: String): String {
        return this.backendHost + path
    }

    /**
     * The app's data server, from its url resource once the app has set serverUrl; the built-in
     * hosts before that.
     */
    private val backendHost: String
        get() {
            serverUrl?.let { return it.trimEnd('/') }
            return if (testEnvironment) {
                "https://backend-dev.example"
            } else {
                "https://backend.example"
            }
        }

    companion object {
        /** The data server URL read from the app's url resources (R.string.url_server). */
        var serverUrl: String? = null
    }
}
