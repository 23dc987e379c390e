/*
 * Renders the community news states: loading skeletons, error cards with a retry action, and
 * populated news cards. The "Latest" variant draws a whole list inside one bordered block, while
 * the "Full" variants draw one item at a time and rely on the caller to say whether that item is
 * last. Both display paths map the news model to NewsCard the same way: a missing date or text
 * becomes an empty string, and a clickable link is built only when a URL is present.
 */
package fr.nornetor.views.community.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp

import fr.nornetor.views.common.ui.ComponentErrorCard
import fr.nornetor.views.common.ui.nornetorColors
import fr.telronex.nornetor.data.community.publicationDateString
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.community.CommunityUserNewsPreviewStateModel
import fr.telronex.nornetor.ui.community.CommunityUserNewsStateModel

@Composable
fun LatestNewsStateLoading() {
    // Three fixed skeleton cards separated by dividers stand in for the list while it loads.
    // Padding comes before border and background, so the rounded frame is inset 24dp from the
    // outer bounds.
    Column(
        modifier = Modifier
            .padding(24.dp)
            .border(1.dp, nornetorColors.primaryLightGray, RoundedCornerShape(10.dp))
            .background(nornetorColors.secondaryEmptyView, RoundedCornerShape(10.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NewsCardSkeletonView()
        Divider(color = nornetorColors.primaryLightGray, thickness = 1.dp)
        NewsCardSkeletonView()
        Divider(color = nornetorColors.primaryLightGray, thickness = 1.dp)
        NewsCardSkeletonView()
    }
}

@Composable
fun LatestUserNewsStateDisplay(newsList: List<CommunityUserNewsPreviewStateModel>) {
    Column(
        modifier = Modifier
            .border(1.dp, nornetorColors.primaryLightGray, RoundedCornerShape(10.dp))
            .background(nornetorColors.primaryWhite, RoundedCornerShape(10.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        newsList.forEachIndexed {
                index, model ->
            val newsLinkUrl = model.communityGroupNews.linkUrl ?: ""
            // When linkUrl is set but linkLabel is not, the raw URL itself becomes the visible
            // link text.
            val newsLinkLabel = model.communityGroupNews.linkLabel ?: newsLinkUrl
            NewsCard(
                communityLogo = model.communityGroupPhotoUrl,
                date = model.communityGroupNews.publicationDateString() ?: "",
                text = model.communityGroupNews.text ?: "",
                illustration = model.communityGroupNews.photo?.url,
                externalLink = if (model.communityGroupNews.linkUrl != null) {
                    buildAnnotatedString {
                        append(newsLinkLabel)
                        // The "URL" annotation spans the whole label, so a click anywhere on it
                        // can be resolved by tag. For example, the label "Read more" gives start 0
                        // and end 9.
                        addStringAnnotation(
                            tag = "URL",
                            annotation = newsLinkUrl,
                            start = 0,
                            end = newsLinkLabel.length
                        )
                    }
                } else {
                    null
                }
            )
            // Dividers appear only between items. With three items, indices 0 and 1 get one and
            // index 2 does not. An empty list draws nothing inside the border.
            if (index < newsList.size - 1) {
                Divider(color = nornetorColors.primaryLightGray, thickness = 1.dp)
            }
        }
    }
}

/**
 * This has the same body as LatestNewsStateError: an error card padded by 8dp that forwards the
 * retry callback.
 */
@Composable
fun FullNewsStateError(errorStateType: ErrorStateType, onClickRetry: () -> Unit) {
    ComponentErrorCard(
        type = errorStateType,
        modifier = Modifier.padding(8.dp),
        onClickRetry = onClickRetry
    )
}

@Composable
fun FullNewsStateLoading(isLastNews: Boolean) {
    // The divider rule here matches FullUserNewsStateDisplay, so skeleton rows line up with the
    // real rows that replace them.
    NewsCardSkeletonView()
    if (!isLastNews) {
        Divider(color = nornetorColors.primaryLightGray, thickness = 1.dp)
    }
}

@Composable
fun FullUserNewsStateDisplay(news: CommunityUserNewsStateModel, isLastNews: Boolean) {
    // This maps the model the same way as the list variant, with identical fallbacks for the URL,
    // label, date and text.
    val newsLinkUrl = news.communityGroupNews.linkUrl ?: ""
    val newsLinkLabel = news.communityGroupNews.linkLabel ?: newsLinkUrl
    NewsCard(
        communityLogo = news.communityGroupPhotoUrl,
        date = news.communityGroupNews.publicationDateString() ?: "",
        text = news.communityGroupNews.text ?: "",
        illustration = news.communityGroupNews.photo?.url,
        externalLink = if (news.communityGroupNews.linkUrl != null) {
            buildAnnotatedString {
                append(newsLinkLabel)
                addStringAnnotation(
                    tag = "URL",
                    annotation = newsLinkUrl,
                    start = 0,
                    end = newsLinkLabel.length
                )
            }
        } else {
            null
        }
    )
    // A single item cannot see its neighbours, so the caller's isLastNews decides whether a
    // trailing divider is drawn.
    if (!isLastNews) {
        Divider(color = nornetorColors.primaryLightGray, thickness = 1.dp)
    }
}

/**
 * This is the error state for the latest-news block and is identical to FullNewsStateError.
 */
@Composable
fun LatestNewsStateError(errorStateType: ErrorStateType, onClickRetry: () -> Unit) {
    ComponentErrorCard(
        type = errorStateType,
        modifier = Modifier.padding(8.dp),
        onClickRetry = onClickRetry
    )
}
