/*
 * Gives a list of StringList elements its own named, non-generic type.
 */
package fr.nornetor.core.common;

import java.util.ArrayList;

public class StringListOfList extends ArrayList<StringList> { }
