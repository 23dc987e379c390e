/*
 * Represents remote data source failures with one exception class. The private constructor means
 * the only instances are the three shared companion values, one per Type, and each throw reuses
 * one of those objects.
 */
package fr.telronex.nornetor.data.common.clients.exceptions

class RemoteDataSourceException private constructor(val type: Type) : Exception() {
    enum class Type {
        UserNotAuthenticated,
        MissingCustomPeriodAttributes,
        MissingPartner
    }

    companion object {
        val userNotAuthenticated =
            RemoteDataSourceException(Type.UserNotAuthenticated)

        val missingCustomPeriodAttributes =
            RemoteDataSourceException(Type.MissingCustomPeriodAttributes)


        val missingPartner =
            RemoteDataSourceException(Type.MissingPartner)
    }

    /**
     * Recomputed on every read by an exhaustive when over type, so adding a Type constant will not
     * compile until it also gets a message here.
     */
    override val message: String
        get() =
            when (type) {
                Type.UserNotAuthenticated -> "Missing account params, user not authenticated "
                Type.MissingCustomPeriodAttributes -> "This request required custom attributes"
                Type.MissingPartner -> "This community not have partner"
            }
}
