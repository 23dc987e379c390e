package fr.telronex.nornetor.data.companies

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding requires id, first_name, last_name and partner; is_enterprise_admin defaults to false
 * when absent.
 */
@Serializable
data class Employee(
    val id: Int,
    @SerialName("first_name") val firstName: String,
    @SerialName("last_name") val lastName: String,
    val partner: Partner,
    @SerialName("is_enterprise_admin") val isAdmin: Boolean = false,
    @SerialName("receive_newsletter") val receiveNewsLetter: Boolean = false,
) {
    /** An enterprise administrator manages the whole partner, so the news of all its groups. */
    fun isAdminGlobal(): Boolean = isAdmin

    /** True si le partenaire a des paramètres FMD. */
    val hasFmd: Boolean get() = partner.fmdParameters != null
}
