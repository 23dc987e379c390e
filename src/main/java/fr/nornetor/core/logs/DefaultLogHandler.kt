package fr.nornetor.core.logs

/**
 * Logger end point implementation that outputs everything to [System.out]
 */
class DefaultLogHandler : LogHandler {
    /**
     * Writes each message on its own line, adding nothing else.
     */
    override fun log(message: String) = println(message)
}
