/*
 * Counts requests, cached replies and errors for one network channel, and adds up response bytes.
 * The channel is named by the prefix. Callers feed it through the onMetricsCollected and onError
 * lambdas, and getFormatted shows the result as one summary line.
 */
package fr.telronex.nornetor.debugMetrics

class NetworkingCounter(
    private val formattingPrefix: String,
    override val onCounterUpdated: (() -> Unit)
): DebugMetricsCounter {
    private var requestsCount: Int = 0
    private var cachedResponsesCount: Int = 0
    private var errorsCount: Int = 0
    private var responsesBytesCount: Int = 0
    /**
     * Lambda forms of increment and incrementError, so callers can pass them as plain callbacks.
     */
    val onMetricsCollected = { statusCode: Int, bytesCount: Int ->
        increment(statusCode, bytesCount)
    }
    val onError = {
        incrementError()
    }

    override fun getFormatted(): String  {
        // Cached replies are also counted in requestsCount, so they are subtracted: 10 requests
        // with 3 status-304 replies show server 7 and cache 3.
        val serverRequestsCount = requestsCount - cachedResponsesCount
        return "$formattingPrefix requests - server: $serverRequestsCount | cache: $cachedResponsesCount | errors: $errorsCount"
    }

    fun increment(statusCode: Int, bytesCount: Int) {
        requestsCount += 1

        // 304 Not Modified: the response was served from cache
        if (statusCode == 304) {
            cachedResponsesCount += 1
        }

        responsesBytesCount += bytesCount

        onCounterUpdated()
    }

    fun incrementError() {
        errorsCount += 1

        onCounterUpdated()
    }
}
