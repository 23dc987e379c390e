/*
 * Supplies composable lambdas for the community empty card: two preview bodies and the label
 * content for its join button.
 */
package fr.nornetor.views.community.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import fr.nornetor.R
import fr.nornetor.views.common.ui.getNornetorColors

/**
 * Passes an empty trailing lambda as CommunityEmptyCard's last argument, so the previewed card's
 * action does nothing.
 */
internal val communityEmptyCardPreview: @Composable () -> Unit = {
    CommunityEmptyCard { }
}

internal val communityEmptyCardSkeletonPreview: @Composable () -> Unit = {
    CommunityEmptyCardSkeletonView()
}

/**
 * The RowScope receiver matches a button content slot, and the label is the join string shown in
 * white.
 */
internal val communityEmptyCardJoinButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.community_action_join_title),
        color = getNornetorColors().primaryWhiteGlobal
    )
}
