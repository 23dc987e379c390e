/*
 * Declares an empty abstract type with no members, state or behaviour.
 */
package fr.nornetor.views.community.ui

abstract class CommunityNewsEditApiModelOutline1
