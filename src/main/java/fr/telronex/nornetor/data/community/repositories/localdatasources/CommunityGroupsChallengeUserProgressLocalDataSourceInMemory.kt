/*
 * Keeps the user's progress on group challenges in memory, one entry per challenge id: saveAll
 * replaces the whole set, saveMore merges into it, and getWithChallengeId reads one entry back.
 */
package fr.telronex.nornetor.data.community.repositories.localdatasources

import fr.telronex.nornetor.data.community.CommunityGroupChallengeUserProgress

internal class CommunityGroupsChallengeUserProgressLocalDataSourceInMemory :
    CommunityGroupChallengeUserProgressLocalDataSource {

    /**
     * Keyed by progress.challenge.id, so two entries for one challenge cannot coexist and the
     * later write wins.
     */
    private var challengeUserProgressMap = mutableMapOf<Long, CommunityGroupChallengeUserProgress>()

    override fun saveAll(communityChallengeUserProgressList: List<CommunityGroupChallengeUserProgress>) {
        challengeUserProgressMap.clear()
        for(progress in communityChallengeUserProgressList) {
            challengeUserProgressMap[progress.challenge.id] = progress
        }
    }

    override fun saveMore(communityChallengeUserProgressList: List<CommunityGroupChallengeUserProgress>) {
        for(progress in communityChallengeUserProgressList) {
            challengeUserProgressMap[progress.challenge.id] = progress
        }
    }

    override fun getWithChallengeId(challengeId: Long): CommunityGroupChallengeUserProgress? {
        // Gives null when nothing was saved for that id.
        return if(challengeUserProgressMap.containsKey(challengeId)) challengeUserProgressMap[challengeId] else null
    }
}
