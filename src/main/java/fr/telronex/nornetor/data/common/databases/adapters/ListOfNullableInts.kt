/*
 * Wraps a list of nullable Ints in one named type, which ListOfNullableIntsIntoStringAdapter reads
 * and writes.
 */
package fr.telronex.nornetor.data.common.databases.adapters

class ListOfNullableInts(val list: List<Int?>)
