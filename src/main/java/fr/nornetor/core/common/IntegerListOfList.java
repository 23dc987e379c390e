/*
 * Gives a list of IntegerList elements its own named, non-generic type.
 */
package fr.nornetor.core.common;

import java.util.ArrayList;

public class IntegerListOfList extends ArrayList<IntegerList> { }
