package fr.nornetor.core.stats.webservices;

/**
 * Value of the "period" query parameter. The client sends CUSTOM with explicit dates, or ALL_TIME
 * without dates.
 */
public enum ApiStatPeriod {
    ALL_TIME,
    TODAY,
    YESTERDAY,
    CURRENT_WEEK,
    LAST_WEEK,
    CURRENT_MONTH,
    LAST_MONTH,
    CURRENT_YEAR,
    LAST_YEAR,
    CUSTOM;

    /**
     * Réalise une légère "normalisation" de ApiStatPeriod, pour les valeurs
     * de type "dynamique" : CURRENT_WEEK, CURRENT_MONTH, CURRENT_YEAR, TODAY.
     * La période courante est convertie dans la période antérieure equivalente.
     * Les autres valeurs ne sont pas modifiees.
     */
    public ApiStatPeriod previous() {
        switch (this) {
            case CURRENT_WEEK:
                return LAST_WEEK;
            case CURRENT_MONTH:
                return LAST_MONTH;
            case CURRENT_YEAR:
                return LAST_YEAR;
            case TODAY:
                return YESTERDAY;
            default:
                return this;
        }
    }
}
