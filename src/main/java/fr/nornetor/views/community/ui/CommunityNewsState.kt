/*
 * Renders the loading, loaded and error states of two community news views: a "latest" preview
 * list and a "full" list built one item at a time. The latest variants draw a whole list inside
 * one Column, while the full variants emit a single item with no container of their own, so they
 * lay out in the caller's parent. In the full variants the caller passes isLastNews to say whether
 * a trailing divider is needed. Loaded cards go through CommunityNewsCard, which receives the
 * navController and the refresh callback.
 */
package fr.nornetor.views.community.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import fr.nornetor.views.common.ui.ComponentErrorCard
import fr.nornetor.views.common.ui.nornetorColors
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.community.CommunityUserNewsPreviewStateModel
import fr.telronex.nornetor.ui.community.CommunityUserNewsStateModel

@Composable
fun LatestNewsStateLoading() {
    // Padding comes before border and background, so the rounded frame is inset 24dp from the
    // outer edge rather than surrounding the padding.
    Column(
        modifier = Modifier
            .padding(24.dp)
            .border(
                width = 1.dp,
                color = nornetorColors.primaryLightGray,
                shape = RoundedCornerShape(10.dp)
            )
            .background(
                color = nornetorColors.secondaryEmptyView,
                shape = RoundedCornerShape(10.dp)
            )
    ) {
        // Three fixed skeleton cards stand in for the preview list whatever its eventual size.
        NewsCardSkeletonView()
        HorizontalDivider(
            thickness = 1.dp,
            color = nornetorColors.primaryLightGray
        )
        NewsCardSkeletonView()
        HorizontalDivider(
            thickness = 1.dp,
            color = nornetorColors.primaryLightGray
        )
        NewsCardSkeletonView()
    }
}

@Composable
fun LatestUserNewsStateDisplay(
    navController: NavController,
    newsList: List<CommunityUserNewsPreviewStateModel>,
    onRefreshList: () -> Unit,
) {
    Column {
        newsList.forEachIndexed { index, news ->
            CommunityNewsCard(navController, news.communityGroupPhotoUrl, news.communityGroupNews, onRefreshList)
            // Dividers go only between cards: with three items, indices 0 and 1 get one and index
            // 2 does not, and an empty list yields an empty Column.
            if (index < newsList.size - 1) {
                HorizontalDivider(
                    thickness = 1.dp,
                    color = nornetorColors.primaryLightGray
                )
            }
        }
    }
}

@Composable
fun LatestNewsStateError(
    errorStateType: ErrorStateType,
    onClickRetry: () -> Unit,
) {
    // Both error composables build the same 8dp-padded card and pass the retry callback through
    // unchanged.
    ComponentErrorCard(
        type = errorStateType, modifier = Modifier.padding(8.dp), onClickRetry = onClickRetry
    )
}

@Composable
fun FullNewsStateLoading(isLastNews: Boolean) {
    NewsCardSkeletonView()
    // The caller must set isLastNews for the final placeholder, or a stray divider follows it.
    if (!isLastNews) {
        HorizontalDivider(
            thickness = 1.dp,
            color = nornetorColors.primaryLightGray
        )
    }
}

@Composable
fun FullUserNewsStateDisplay(
    navController: NavController,
    news: CommunityUserNewsStateModel,
    isLastNews: Boolean,
    onRefreshList: () -> Unit,
) {
    CommunityNewsCard(navController, news.communityGroupPhotoUrl, news.communityGroupNews, onRefreshList)
    // Unlike the latest list, non-last full items also get a 16dp gap before the divider.
    if (!isLastNews) {
        Spacer(
            modifier = Modifier.height(16.dp)
        )
        HorizontalDivider(
            thickness = 1.dp,
            color = nornetorColors.primaryLightGray
        )
    }
}

@Composable
fun FullNewsStateError(
    errorStateType: ErrorStateType,
    onClickRetry: () -> Unit,
) {
    ComponentErrorCard(
        type = errorStateType, modifier = Modifier.padding(8.dp), onClickRetry = onClickRetry
    )
}
