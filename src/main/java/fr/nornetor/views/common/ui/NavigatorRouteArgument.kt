/*
 * Holds one navigation route argument's name, type, default and nullability.
 */
package fr.nornetor.views.common.ui

import androidx.navigation.NavType

/**
 * nullable takes effect only alongside a non-null defaultValue.
 */
data class NavigatorRouteArgument<T>(
    val name: String,
    val type: NavType<T>,
    val defaultValue: T? = null,
    val nullable: Boolean = true
)
