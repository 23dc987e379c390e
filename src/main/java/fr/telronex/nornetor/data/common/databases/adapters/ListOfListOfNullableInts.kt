/*
 * Wraps a nested list of nullable Ints in one named type.
 */
package fr.telronex.nornetor.data.common.databases.adapters

class ListOfListOfNullableInts(val list: List<List<Int?>>)
