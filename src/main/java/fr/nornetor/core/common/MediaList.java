/*
 * Gives Media lists a named type with plain ArrayList behavior.
 */
package fr.nornetor.core.common;

import java.util.ArrayList;

public class MediaList extends ArrayList<Media> {
}
