package fr.nornetor.views.profile.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import fr.nornetor.views.profile.viewmodels.ProfileUserViewModel

/**
 * Overlays the element on levelBadgeImage. The bottom inset depends on the user's level.
 */
internal class LevelBadgeConstraints(
    private val levelBadgeImage: ConstrainedLayoutReference,
    private val viewModelProfileUserLevel: ProfileUserViewModel,
) : (ConstrainScope) -> Unit {
    override fun invoke(
        scope: ConstrainScope,
    ): Unit = with(scope) {
        start.linkTo(levelBadgeImage.start, 0.dp)
        end.linkTo(levelBadgeImage.end, 0.dp)
        top.linkTo(levelBadgeImage.top, 0.dp)
        // Arguments are anchor, margin and goneMargin. The margin comes from
        // levelBottom(userLevel), and it falls back to 0dp when the badge is gone.
        bottom.linkTo(
            levelBadgeImage.bottom,
            levelBottom(viewModelProfileUserLevel.userLevel),
            0.dp,
        )
    }
}
