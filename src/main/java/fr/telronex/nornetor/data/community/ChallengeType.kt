/*
 * Lists three kinds of challenge: individual, global and team.
 */
package fr.telronex.nornetor.data.community

enum class ChallengeType {
    Individual,
    Global,
    Team
}
