package fr.telronex.nornetor.data.community

import kotlinx.serialization.Serializable

/**
 * The SubGroupType enumeration defines different types of sub-groups.
 *
 * Enum values:
 * - COMPANY_SITE: Represents a company site
 * - COMPANY_DEPARTMENT: Represents a company department
 * - UNKNOWN: Represents an unknown or unspecified type
 */
@Serializable(with = SubGroupTypeSerializer::class)
enum class SubGroupType(val keyName: String) {
    COMPANY_SITE("COMPANY_SITE"),
    COMPANY_DEPARTMENT("COMPANY_DEPARTMENT"),
    /**
     * UNKNOWN's keyName is lowercase, unlike the other two, whose keyName equals the constant
     * name.
     */
    UNKNOWN("unknown")
}
