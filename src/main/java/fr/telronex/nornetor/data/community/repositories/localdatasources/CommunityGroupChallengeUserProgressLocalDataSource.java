/*
 * Local store of challenge progress entries: saveMore and saveAll each take a batch, and an entry
 * is looked up by its challenge id.
 */
package fr.telronex.nornetor.data.community.repositories.localdatasources;

import fr.telronex.nornetor.data.community.CommunityGroupChallengeUserProgress;

import java.util.List;

public interface CommunityGroupChallengeUserProgressLocalDataSource {
    public void saveMore(List<CommunityGroupChallengeUserProgress> entities);
    public void saveAll(List<CommunityGroupChallengeUserProgress> entities);
    public CommunityGroupChallengeUserProgress getWithChallengeId(long challengeId);
}
