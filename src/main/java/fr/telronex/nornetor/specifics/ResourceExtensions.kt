/*
 * These switch a Resource's platform folder in place and return the same instance, so calls can be
 * chained.
 */
@file:JvmName("ResourceKt")

package fr.telronex.nornetor.specifics

fun Resource.android(): Resource = apply { platformDirectory = "androidTest" }
fun Resource.ios(): Resource = apply { platformDirectory = "iosTest" }
fun Resource.common(): Resource = apply { platformDirectory = "commonTest" }
