package fr.telronex.nornetor.data.community

import fr.telronex.nornetor.data.community.types.CommunityChallengeSubGroupDisplayType
import fr.telronex.nornetor.data.community.types.CommunityGroupCollaborationType

fun CommunityGroupChallenge.getType(): ChallengeType =
    when {
        // Checked first, so a department or site display gives Team even with individual
        // collaboration.
        this.subGroupDisplayType == CommunityChallengeSubGroupDisplayType.COMPANY_DEPARTMENT || this.subGroupDisplayType == CommunityChallengeSubGroupDisplayType.COMPANY_SITE -> ChallengeType.Team
        this.collaborationType == CommunityGroupCollaborationType.INDIVIDUAL -> ChallengeType.Individual
        else -> ChallengeType.Global
    }
