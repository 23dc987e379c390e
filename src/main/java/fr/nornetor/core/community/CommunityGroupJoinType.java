/*
 * How a user joined or left a group, automatically or manually.
 */
package fr.nornetor.core.community;

public enum CommunityGroupJoinType {
    /**
     * Join
     */
    AUTOMATICALLY_JOIN,
    MANUALLY_JOIN,

    /**
     * Quit
     */
    MANUALLY_QUIT,
    AUTOMATICALLY_QUIT
}
