package fr.nornetor.core.weather

class WeatherOnRoute(val message: String? = null) {

    enum class MessageParts {
        RAIN_FORECAST,
        OVERALL_SUMMARY,
        TEMPERATURE,
        WIND,
    }

    val overallSummary: String?
        get() = getMessagePart(MessageParts.OVERALL_SUMMARY.ordinal)
    val rainForecast: String?
        get() = getMessagePart(MessageParts.RAIN_FORECAST.ordinal)
    val temperature: String?
        get() = getMessagePart(MessageParts.TEMPERATURE.ordinal)
    val wind: String?
        get() = getMessagePart(MessageParts.WIND.ordinal)

    fun getMessagePart(i: Int): String? {
        // A null message yields null for every part.
        val currentMessage = message ?: return null
        return currentMessage.split("\n")[i]
    }

}
