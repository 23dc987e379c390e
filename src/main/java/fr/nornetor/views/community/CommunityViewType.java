/*
 * Two community view kinds, Hub and Community, in that order.
 */
package fr.nornetor.views.community;

public enum CommunityViewType {
    Hub, Community
}
