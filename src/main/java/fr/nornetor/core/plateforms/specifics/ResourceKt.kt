/*
 * Chainable setters that point a Resource at one platform's test folder, e.g.
 * src/androidTest/resources, and return it.
 */
@file:JvmName("ResourceKt")

package fr.nornetor.core.plateforms.specifics

fun Resource.android(): Resource {
    this.platformDirectory = "androidTest"
    return this
}

fun Resource.ios(): Resource {
    this.platformDirectory = "iosTest"
    return this
}

fun Resource.common(): Resource {
    this.platformDirectory = "commonTest"
    return this
}
