/*
 * Renders the three visual states of a community's news tab in Compose: a loading placeholder, the
 * list of news items and an error card with retry. The display variant turns each news model into
 * a DetailNewsCard, filling missing text or date with empty strings and building a tagged
 * clickable label only when the news has a link URL.
 */
package fr.nornetor.views.community.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import fr.nornetor.R
import fr.nornetor.views.common.ui.CardEmptyState
import fr.nornetor.views.common.ui.ComponentErrorCard
import fr.telronex.nornetor.data.community.publicationDateString
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.community.CommunityGroupNewsStateModel

@Composable
fun CommunityDetailTabNewsStateLoading() {
    Column(
        verticalArrangement = Arrangement.spacedBy(48.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Five identical skeleton cards stand in for news while loading, spaced 48dp apart and
        // centred.
        NewsCardSkeletonView()
        NewsCardSkeletonView()
        NewsCardSkeletonView()
        NewsCardSkeletonView()
        NewsCardSkeletonView()
    }
}

@Composable
fun CommunityDetailTabNewsStateDisplay(
    communityName: String?,
    newsList: List<CommunityGroupNewsStateModel>
) {
    if (newsList.isEmpty()) {
        CardEmptyState(
            iconId = R.drawable.ic_news,
            text = stringResource(fr.nornetor.R.string.news_empty_state_description),
        )
        // Returning here keeps the empty-state card from being followed by any news cards.
        return
    }

    newsList.forEach { item ->
        val url = item.communityGroupNews.linkUrl.orEmpty()
        // The URL itself is shown when no label is set; when linkUrl is null, externalLink is null
        // anyway.
        val linkLabel = item.communityGroupNews.linkLabel ?: url

        DetailNewsCard(
            communityLogo = item.communityGroupPhotoPath,
            communityName = communityName,
            date = item.communityGroupNews.publicationDateString().orEmpty(),
            text = item.communityGroupNews.text.orEmpty(),
            illustration = item.communityGroupNews.photo?.url,
            externalLink = item.communityGroupNews.linkUrl?.let {
                buildAnnotatedString {
                    append(linkLabel)
                    // The "URL" tag spans the whole label, so a label "Site" of length 4 covers
                    // range 0 to 4.
                    addStringAnnotation(
                        tag = "URL",
                        annotation = url,
                        start = 0,
                        end = linkLabel.length,
                    )
                }
            },
        )
    }
}

@Composable
fun CommunityDetailTabNewsStateError(
    errorStateType: ErrorStateType,
    onClickRetry: () -> Unit,
) {
    // Padding of 8dp is applied here, and the retry callback is passed straight to the card.
    ComponentErrorCard(
        type = errorStateType,
        modifier = Modifier.padding(8.dp),
        onClickRetry = onClickRetry
    )
}
