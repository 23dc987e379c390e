/*
 * Typed ArrayList of group news items with no added behaviour.
 */
package fr.nornetor.core.community;

import java.util.ArrayList;

public class CommunityGroupNewsList extends ArrayList<CommunityGroupNews> {

}
