/*
 * Gives Photo lists a named type with plain ArrayList behavior.
 */
package fr.nornetor.core.common;

import java.util.ArrayList;

public class PhotoList extends ArrayList<Photo> {
}
