/*
 * Gives a list of Integers its own named, non-generic type.
 */
package fr.nornetor.core.common;

import java.util.ArrayList;

public class IntegerList extends ArrayList<Integer> { }
