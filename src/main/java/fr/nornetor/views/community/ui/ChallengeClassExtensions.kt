/*
 * Derives display values for community challenges and their progress state models: whether a
 * target exists, whether the challenge has ended, time left, a date range string and a percentage.
 * The four progress models share the same mapping by ChallengeType: Individual uses the user's
 * rank and participant count, Team uses the team's rank and team count, and Global uses group
 * progress and goal. A percentage comes only from a positive goal or target; otherwise -1 is
 * returned, and missing progress parts fall back to 0.
 */
package fr.nornetor.views.community.ui

import fr.nornetor.views.common.ui.TimeUnitType
import fr.nornetor.views.common.ui.diffDate
import fr.telronex.nornetor.data.community.ChallengeType
import fr.telronex.nornetor.data.community.CommunityGroupChallenge
import fr.telronex.nornetor.ui.community.ChallengeRankingState
import fr.telronex.nornetor.ui.community.ChallengeState
import fr.telronex.nornetor.ui.community.CommunityGroupChallengeUserProgressPreviewStateModel
import fr.telronex.nornetor.ui.community.CommunityGroupChallengeUserProgressStateModel
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.datetime.Clock
import kotlinx.datetime.toJavaInstant

/**
 * A target of exactly 0.0 counts as no target, which keeps progressValueAsPercent from dividing by
 * zero.
 */
val CommunityGroupChallenge.hasTarget: Boolean
    get() = this.targetValue != 0.0

/**
 * Reads the system clock on each access; the challenge is finished once the end lies in the past,
 * and a missing end date counts as not finished.
 */
val CommunityGroupChallenge.isFinished: Boolean
    get() = this.endDatetime?.minus(Clock.System.now())?.isNegative() ?: false

/**
 * Computed by diffDate from the end date, which may be null.
 */
val CommunityGroupChallenge.timeLeft: Pair<Int, TimeUnitType>
    get() = diffDate(this.endDatetime)

/**
 * The start is shown without a year and the end with one, both in the device's default time zone;
 * a missing side prints "?", e.g. "? - " followed by the end.
 */
val CommunityGroupChallenge.periodRange: String
    get() {
        val dateFormatStart = DateTimeFormatter.ofPattern("dd/MM").withZone(ZoneId.systemDefault())
        val dateFormatEnd = DateTimeFormatter.ofPattern("dd/MM yyyy").withZone(ZoneId.systemDefault())
        return (startDatetime?.let { dateFormatStart.format(this@periodRange.startDatetime?.toJavaInstant()) } ?: "?") + " - " +
                (endDatetime?.let { dateFormatEnd.format(it.toJavaInstant()) } ?: "?")
    }

/**
 * Progress 45 of target 60 gives 75; negative progress clamps to 0, progress past the target goes
 * above 100, and no target gives -1.
 */
val CommunityGroupChallenge.progressValueAsPercent: Int
    get() = if (hasTarget) ((this.progressValue / this.targetValue) * 100).toInt().coerceAtLeast(0) else -1

/**
 * Rank for Individual and Team, truncated group progress for Global; missing team or global
 * progress gives 0.
 */
val CommunityGroupChallengeUserProgressPreviewStateModel.current: Long
    get() = when (type) {
        ChallengeType.Individual -> userProgress.rank.toLong()
        ChallengeType.Team -> teamProgress?.rank?.toLong() ?: 0
        ChallengeType.Global -> globalProgress?.groupProgress?.toLong() ?: 0
    }

/**
 * Participant count, team count or truncated goal, matching current's branch.
 */
val CommunityGroupChallengeUserProgressPreviewStateModel.total: Long
    get() = when (type) {
        ChallengeType.Individual -> userProgress.nbOfParticipants.toLong()
        ChallengeType.Team -> teamProgress?.nbOfTeams?.toLong() ?: 0
        ChallengeType.Global -> globalProgress?.goal?.toLong() ?: 0
    }

/**
 * Only Global challenges have a percentage: group progress 30 of goal 120 gives 25; a missing or
 * zero goal and other types give -1.
 */
val CommunityGroupChallengeUserProgressPreviewStateModel.percentValue: Int
    get() {
        val goal = globalProgress?.goal ?: 0.0
        return when (type) {
            ChallengeType.Global ->
                if (goal > 0) (((globalProgress?.groupProgress ?: 0.0) * 100) / goal).toInt().coerceAtLeast(0)
                else -1
            else -> -1
        }
    }

/**
 * Same mapping as the preview model's current.
 */
val CommunityGroupChallengeUserProgressStateModel.current: Long
    get() = when (type) {
        ChallengeType.Individual -> userProgress.rank.toLong()
        ChallengeType.Team -> teamProgress?.rank?.toLong() ?: 0
        ChallengeType.Global -> globalProgress?.groupProgress?.toLong() ?: 0
    }

/**
 * Same mapping as the preview model's total.
 */
val CommunityGroupChallengeUserProgressStateModel.total: Long
    get() = when (type) {
        ChallengeType.Individual -> userProgress.nbOfParticipants.toLong()
        ChallengeType.Team -> teamProgress?.nbOfTeams?.toLong() ?: 0
        ChallengeType.Global -> globalProgress?.goal?.toLong() ?: 0
    }

/**
 * Same rule as the preview model's percentValue.
 */
val CommunityGroupChallengeUserProgressStateModel.percentValue: Int
    get() {
        val goal = globalProgress?.goal ?: 0.0
        return when (type) {
            ChallengeType.Global ->
                if (goal > 0) (((globalProgress?.groupProgress ?: 0.0) * 100) / goal).toInt().coerceAtLeast(0)
                else -1
            else -> -1
        }
    }

/**
 * Here globalProgress is read without a null fallback, while teamProgress may still be null.
 */
val ChallengeRankingState.Display.current: Long
    get() = when (type) {
        ChallengeType.Individual -> userProgress.rank.toLong()
        ChallengeType.Team -> teamProgress?.rank?.toLong() ?: 0
        ChallengeType.Global -> globalProgress.groupProgress.toLong()
    }

val ChallengeRankingState.Display.total: Long
    get() = when (type) {
        ChallengeType.Individual -> userProgress.nbOfParticipants.toLong()
        ChallengeType.Team -> teamProgress?.nbOfTeams?.toLong() ?: 0
        ChallengeType.Global -> globalProgress.goal.toLong()
    }

/**
 * The participant's raw progress as a Double, not truncated like current.
 */
val ChallengeRankingState.Display.progress: Double
    get() = when (type) {
        ChallengeType.Individual -> userProgress.currentProgress
        ChallengeType.Team -> teamProgress?.currentProgress ?: 0.0
        ChallengeType.Global -> globalProgress.groupProgress
    }

/**
 * Same Global-only rule, with -1 for a zero goal or other types.
 */
val ChallengeRankingState.Display.percentValue: Int
    get() {
        val goal = globalProgress.goal
        return when (type) {
            ChallengeType.Global ->
                if (goal > 0) (((globalProgress.groupProgress) * 100) / goal).toInt().coerceAtLeast(0)
                else -1
            else -> -1
        }
    }

/**
 * All three progress parts are nullable here, each falling back to 0.
 */
val ChallengeState.Display.current: Long
    get() = when (type) {
        ChallengeType.Individual -> userProgress?.rank?.toLong() ?: 0
        ChallengeType.Team -> teamProgress?.rank?.toLong() ?: 0
        ChallengeType.Global -> globalProgress?.groupProgress?.toLong() ?: 0
    }

val ChallengeState.Display.total: Long
    get() = when (type) {
        ChallengeType.Individual -> userProgress?.nbOfParticipants?.toLong() ?: 0
        ChallengeType.Team -> teamProgress?.nbOfTeams?.toLong() ?: 0
        ChallengeType.Global -> globalProgress?.goal?.toLong() ?: 0
    }

/**
 * The Global branch can yield null, so the trailing fallback gives 0.0.
 */
val ChallengeState.Display.progress: Double
    get() = when (type) {
        ChallengeType.Individual -> userProgress?.currentProgress ?: 0.0
        ChallengeType.Team -> teamProgress?.currentProgress ?: 0.0
        ChallengeType.Global -> globalProgress?.groupProgress
    } ?: 0.0

/**
 * Same Global-only rule as the other models.
 */
val ChallengeState.Display.percentValue: Int
    get() {
        val goal = globalProgress?.goal ?: 0.0
        return when (type) {
            ChallengeType.Global ->
                if (goal > 0) (((globalProgress?.groupProgress ?: 0.0) * 100) / goal).toInt().coerceAtLeast(0)
                else -1
            else -> -1
        }
    }
