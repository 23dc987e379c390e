/*
 * Lists the three states a challenge can be in: finished, running or future.
 */
package fr.telronex.nornetor.data.community.types

enum class ChallengeTypeState {
   FINISHED,
   RUNNING,
   FUTURE
}
