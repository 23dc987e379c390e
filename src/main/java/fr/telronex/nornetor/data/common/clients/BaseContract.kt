package fr.telronex.nornetor.data.common.clients

abstract class BaseContract(val testEnvironment: Boolean) {

    fun getUrlWithHost(path: String): String {
        return this.backendHost + path
    }

    private val backendHost: String
        get() {
            return if (testEnvironment) {
                "https://backend-dev.example"
            } else {
                "https://backend.example"
            }
        }

    companion object
}
