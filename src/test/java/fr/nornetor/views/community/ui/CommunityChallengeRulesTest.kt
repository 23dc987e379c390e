/*
 * Plain JUnit tests of ChallengeState.Display with no Android runtime. The display helper always
 * builds a traveled-distance challenge with 120 total members in a company group. It picks the
 * Team type when a sub-group display is given and Global otherwise. The tests read
 * getChallengeParticipant and percentValue.
 */
package fr.nornetor.views.community.ui

import fr.telronex.nornetor.data.community.ChallengeType
import fr.telronex.nornetor.data.community.CommunityGroup
import fr.telronex.nornetor.data.community.CommunityGroupChallenge
import fr.telronex.nornetor.data.community.GlobalProgress
import fr.telronex.nornetor.data.community.TeamProgress
import fr.telronex.nornetor.data.community.types.CommunityChallengeSubGroupDisplayType
import fr.telronex.nornetor.data.community.types.CommunityGroupCollaborationType
import fr.telronex.nornetor.data.community.types.CommunityGroupTargetType
import fr.telronex.nornetor.data.community.types.CommunityGroupTraceType
import fr.telronex.nornetor.data.community.types.CommunityGroupType
import fr.telronex.nornetor.ui.community.ChallengeState
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Rules of a community challenge's details: how many take part, and the progress a
 * global challenge shows.
 */
class CommunityChallengeRulesTest {

    private fun display(
        subGroupDisplay: CommunityChallengeSubGroupDisplayType?,
        teamProgress: TeamProgress?,
        globalProgress: GlobalProgress?
    ): ChallengeState.Display {
        val challenge = CommunityGroupChallenge(
            targetType = CommunityGroupTargetType.TRAVELED_DISTANCE,
            collaborationType = CommunityGroupCollaborationType.EVERYONE,
            traceType = CommunityGroupTraceType.ALL,
            totalMembers = 120,
            subGroupDisplayType = subGroupDisplay
        )
        // The challenge type follows the sub-group display, so team and global cases need only one
        // helper.
        val type = if (subGroupDisplay != null) ChallengeType.Team else ChallengeType.Global
        return ChallengeState.Display(
            challenge, CommunityGroup(type = CommunityGroupType.COMPANY), null, teamProgress, globalProgress, type
        )
    }

    @Test
    fun teamChallengesCountTheirTeamsAndOthersTheirMembers() {
        val teams = TeamProgress(2, 8, 15.0, CommunityChallengeSubGroupDisplayType.COMPANY_SITE)
        assertEquals(8L, display(CommunityChallengeSubGroupDisplayType.COMPANY_SITE, teams, null).getChallengeParticipant())
        // A team challenge with no team progress falls back to the challenge's 120 total members.
        assertEquals(120L, display(CommunityChallengeSubGroupDisplayType.COMPANY_SITE, null, null).getChallengeParticipant())
        // A global challenge counts members even when global progress is present.
        assertEquals(120L, display(null, null, GlobalProgress(50.0, 200.0)).getChallengeParticipant())
    }

    @Test
    fun globalProgressIsAPercentOfTheGoalAndNoGoalShowsNone() {
        // 50 of a 200 goal is 50 / 200 = 25 percent.
        assertEquals(25, display(null, null, GlobalProgress(50.0, 200.0)).percentValue)
        // A goal of 0 yields -1 instead of a division by zero.
        assertEquals(-1, display(null, null, GlobalProgress(50.0, 0.0)).percentValue)
    }
}
