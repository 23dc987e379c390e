package fr.nornetor.views.common.ui

import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument

/**
 * Builds the route pattern and concrete routes from one ordered argument list, so segment
 * positions always match.
 */
class NavigatorRoute(
    private val baseRoute: String,
    private val arguments: List<NavigatorRouteArgument<*>> = emptyList()
) {
    /**
     * @return a string appropriate to use with [NavHost]
     */
    val route: String
        get() = buildString {
            append(baseRoute)
            // Each argument adds one path segment in list order, e.g. "ride" with "id" gives
            // "ride/{id}".
            arguments.forEach { (name) -> append("/{$name}") }
        }

    val navArguments: List<NamedNavArgument>
        get() = arguments.map { argument ->
            navArgument(argument.name) {
                type = argument.type
                // The nullable flag is applied only together with a default value.
                if (argument.defaultValue != null) {
                    defaultValue = argument.defaultValue
                    nullable = argument.nullable && argument.type.isNullableAllowed
                }
            }
        }

    /**
     * @param argValues arguments and their corresponding values necessary to create a destination
     * @return String that can be used with navController to navigate
     */
    fun createRoute(argValues: Map<String, Any?> = emptyMap()): String {
        return buildString {
            append(baseRoute)
            arguments.forEach { argument ->
                val argValue = argValues[argument.name] ?: argument.defaultValue
                // A null value in the map falls back to the default; with neither, this throws.
                if (argValue != null) {
                    // The value is appended through its string form, e.g. id 42 gives "ride/42".
                    append("/$argValue")
                } else {
                    throw IllegalArgumentException("Missing value for argument ${argument.name}")
                }
            }
        }
    }
}
