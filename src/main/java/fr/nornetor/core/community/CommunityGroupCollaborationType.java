/*
 * Whether challenge progress is counted per user or pooled for everyone.
 */
package fr.nornetor.core.community;

public enum CommunityGroupCollaborationType {
    /**
     * Collaboration
     */
    INDIVIDUAL,
    EVERYONE
}
