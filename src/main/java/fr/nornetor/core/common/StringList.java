/*
 * Gives a list of Strings its own named, non-generic type.
 */
package fr.nornetor.core.common;

import java.util.ArrayList;

public class StringList extends ArrayList<String> { }
