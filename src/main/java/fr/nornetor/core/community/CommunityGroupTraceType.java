/*
 * Which traces a challenge counts: commuting ones, all of them, or not applicable.
 */
package fr.nornetor.core.community;

public enum CommunityGroupTraceType {
    COMMUTING,
    NOT_APPLICABLE,
    ALL
}
