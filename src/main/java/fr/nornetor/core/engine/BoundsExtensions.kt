/*
 * Produces enlarged map bounds built from Bounds(this). expandToUpperScreen grows latitude by a
 * factor chosen from the height band and widens each side by 15 percent of the width.
 * expandToDisplay adds a margin proportional to the size. Both then clamp latitudes to ±90 and
 * wrap longitudes by one turn.
 */
@file:JvmName("BoundsExtensionsKt")

package fr.nornetor.core.engine

import kotlin.math.abs

/**
 * Expand Bounds for the upper screen view
 */
fun Bounds.expandToUpperScreen(): Bounds {
    val rect = Bounds(this)
    val heightInDegree = abs(rect.north - rect.south)
    val widthInDegree = abs(rect.east - rect.west)
    // The ratio grows stepwise with height: a height of 0.02 degree falls in the below-0.035 band
    // and gives 0.0009, while 4 degrees or more gives 0.5.
    var verticalRatio = 0.003

    if (heightInDegree < 0.001)
        verticalRatio = 0.0000001
    else if (heightInDegree < 0.003)
        verticalRatio = 0.00007
    else if (heightInDegree < 0.005)
        verticalRatio = 0.0001
    else if (heightInDegree < 0.01)
        verticalRatio = 0.0003
    else if (heightInDegree < 0.035)
        verticalRatio = 0.0009
    else if (heightInDegree < 0.06)
        verticalRatio = 0.0015
    else if (heightInDegree < 0.1)
        verticalRatio = 0.003
    else if (heightInDegree < 0.4)
        verticalRatio = 0.009
    else if (heightInDegree < 0.8)
        verticalRatio = 0.04
    else if (heightInDegree < 4)
        verticalRatio = 0.1
    else
        verticalRatio = 0.5

    // Bounds narrower than 0.1 degree are treated as 0.1 wide, so each side still moves by at
    // least 0.015 degree.
    val adaptedWidth = if (widthInDegree < 0.1) 0.1
    else widthInDegree

    // The ratio scales the absolute latitude, not the height, and north moves 1.2 times as much as
    // south. With ratio 0.0009 and north at 45, north rises by 0.0486.
    rect.north += 1.2 * verticalRatio * abs(rect.north)
    rect.south -= verticalRatio * abs(rect.south)
    rect.west -= 0.15 * adaptedWidth
    rect.east += 0.15 * adaptedWidth

    // Latitudes are clamped; each longitude wrap corrects by a single full turn only.
    if (rect.north > 90) rect.north = 90.0
    else if (rect.north < -90) rect.north = -90.0
    if (rect.south > 90) rect.south = 90.0
    else if (rect.south < -90) rect.south = -90.0
    if (rect.west > 180) rect.west -= 360
    else if (rect.west < -180) rect.west += 360
    if (rect.east > 180) rect.east -= 360
    else if (rect.east < -180) rect.east += 360

    return rect
}

@JvmOverloads
fun Bounds.expandToDisplay(marginRatio: Double = 0.35): Bounds {
    val rect = Bounds(this)

    val heightInDegree = abs(rect.north - rect.south)
    val widthInDegree = abs(rect.east - rect.west)

    // Taller bounds get the full margin on top, others only half of it
    if (heightInDegree > widthInDegree) {
        // With height 2, width 1 and ratio 0.35, north rises 0.7, south drops 0.35, and west and
        // east each move 0.175.
        rect.north += heightInDegree * marginRatio
    } else {
        rect.north += marginRatio / 2.0 * heightInDegree
    }

    rect.south -= marginRatio / 2.0 * heightInDegree
    rect.west -= marginRatio / 2.0 * widthInDegree
    rect.east += marginRatio / 2.0 * widthInDegree


    if (rect.north > 90) rect.north = 90.0
    else if (rect.north < -90) rect.north = -90.0

    if (rect.south > 90) rect.south = 90.0
    else if (rect.south < -90) rect.south = -90.0

    if (rect.west > 180) rect.west -= 360
    else if (rect.west < -180) rect.west += 360

    if (rect.east > 180) rect.east -= 360
    else if (rect.east < -180) rect.east += 360
    return rect
}
