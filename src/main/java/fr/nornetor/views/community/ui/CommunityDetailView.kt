/*
 * Renders the detail screen of a community group as one scrollable column with a header, an info
 * block and a tab header. CommunityDetailView asks the view model to load once, then each section
 * collects the same state flow and picks a Loading, Display or Error composable. The header layers
 * a banner image, a header background strip and a logo inside a Box, and adds back and share
 * buttons. The banner path is copied from the Display state into local state during composition.
 * The share button opens one of two dialogs depending on whether the group is premium.
 */
package fr.nornetor.views.community.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import coil.compose.AsyncImage
import coil.request.ImageRequest

import fr.nornetor.R
import fr.nornetor.core.common.getPhotoServerUrl
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.community.viewmodels.CommunityGroupViewModel
import fr.telronex.nornetor.ui.community.CommunityGroupState

@Composable
fun CommunityDetailHeader(
    navController: NavController,
    viewModelCommunityGroup: CommunityGroupViewModel,
) {
    // Banner path relative to the photo server; it starts null, so the drawable banner shows until
    // the Display branch below fills it in.
    var urlPicture by remember { mutableStateOf<String?>(null) }
    // Dialog flags are remembered so an open dialog survives recomposition; one share click sets
    // exactly one of them.
    var openCodeDialog by remember { mutableStateOf(false) }
    var openShareDialog by remember { mutableStateOf(false) }
    // Each new emission of the view model state recomposes this header.
    val state by viewModelCommunityGroup.state.collectAsState()

    // App bar / Header (navigation bar, Banner + Logo)
    Box(
        modifier = Modifier.wrapContentHeight(),
    ) {
        // Base URL that is prefixed to urlPicture by plain string concatenation.
        val photoServerUrl = getPhotoServerUrl(LocalContext.current)

        // Banner picture
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomStart)
        ) {
            // A null or empty path yields a null model, so no request is made and the bundled
            // banner drawable (given as both placeholder and error) is drawn. The height is width
            // / 2.384106, e.g. a 360dp-wide screen gives about 151dp.
            AsyncImage(
                model = if (urlPicture.isNullOrEmpty()) null else ImageRequest.Builder(LocalContext.current).data(
                    photoServerUrl + urlPicture
                ).crossfade(true).build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(2.384106f),
                placeholder = painterResource(R.drawable.bg_community_detail_banner),
                error = painterResource(R.drawable.bg_community_detail_banner),
                contentScale = ContentScale.FillWidth,
            )

            // This 25dp gap and the one under the header strip keep both images' bottoms aligned
            // 25dp above the Box bottom, where the logo anchored at BottomStart overlaps them.
            Spacer(modifier = Modifier.height(25.dp))
        }

        // Header background
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomStart)
        ) {
            // With aspect ratio 15, a 360dp width gives a 24dp-high strip drawn over the lower
            // edge of the banner.
            Image(
                painter = painterResource(id = R.drawable.bg_community_detail_header),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(15f),
                contentScale = ContentScale.FillWidth,
            )

            Spacer(modifier = Modifier.height(25.dp))
        }

        // Logo
        when (val stateValue = state) {
            is CommunityGroupState.Loading -> {
                // Placeholder logo, anchored and padded like the real one, so the layout does not
                // jump when data arrives.
                CommunityGroupLogoStateLoading(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = 24.dp),
                )
            }

            is CommunityGroupState.Display -> {
                // Writes the banner path into state during composition; because mutableStateOf
                // compares by equality, assigning the same string again does not schedule another
                // recomposition.
                urlPicture = stateValue.userCommunityGroup.group.bannerPicture

                CommunityGroupLogoStateDisplay(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = 24.dp),
                    community = stateValue.userCommunityGroup,
                )
                // The share button exists only in Display, because its click needs
                // isCompanyPremium.
                IconButton(
                    modifier = Modifier
                        .padding(top = 24.dp, end = 24.dp)
                        .size(40.dp)
                        .align(Alignment.TopEnd)
                        .clip(CircleShape)
                        .background(nornetorColors.primaryGrayTransparent)
                        .padding(4.dp),
                    onClick = {
                        if (stateValue.userCommunityGroup.isCompanyPremium) {
                            // Premium groups get the share dialog; all others get the code dialog.
                            openShareDialog = true
                        } else {
                            openCodeDialog = true
                        }
                    },
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_share),
                        contentDescription = null,
                        tint = nornetorColors.primaryWhite
                    )
                }
            }

            is CommunityGroupState.Error -> {
                // The error content has no alignment modifier, so the Box places it at its
                // top-start corner, under the back button.
                CommunityGroupStateError()
            }
        }
        // Composed after the state branch so it draws on top of the banner, and it is shown in
        // every state, letting the user leave even on error.
        IconButton(
            modifier = Modifier
                .padding(top = 16.dp, start = 16.dp)
                .size(40.dp)
                .clip(CircleShape)
                .background(nornetorColors.primaryGrayTransparent)
                .padding(4.dp),
            onClick = { navController.popBackStack() }
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_back),
                contentDescription = null,
                tint = nornetorColors.primaryWhite
            )
        }
    }

    // The group name sits below the Box; Error shows nothing here.
    when (val stateValue = state) {
        is CommunityGroupState.Loading -> {
            CommunityGroupNameStateLoading()
        }

        is CommunityGroupState.Display -> {
            CommunityGroupNameStateDisplay(
                community = stateValue.userCommunityGroup,
            )
        }

        is CommunityGroupState.Error -> {}
    }

    // Open dialog to show group's code
    if (openCodeDialog) {
        // Both dialogs get the view model's groupId, and their onDismiss callbacks reset the flags
        // that opened them.
        CommunityGetCodeDialog(groupId = viewModelCommunityGroup.groupId,
            onDismiss = { openCodeDialog = false })
    }

    if (openShareDialog) {
        CompanyPremiumShareDialog(
            groupId = viewModelCommunityGroup.groupId,
            onDismiss = { openShareDialog = false }
        )
    }
}

@Composable
fun CommunityDetailView(
    navController: NavController,
    viewModelCommunityGroup: CommunityGroupViewModel = hiltViewModel(),
) {
    // remember without keys runs load on first composition only, not on recomposition; it runs
    // again only if this composable leaves and re-enters composition.
    remember {
        viewModelCommunityGroup.load(viewModelCommunityGroup.groupId)
    }

    // Application theme wrapping the whole screen content.
    NornetorTheme {
        // Padding comes after verticalScroll, so the 24dp bottom gap scrolls with the content;
        // background comes after padding, so that gap is left outside the white fill.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(bottom = 24.dp)
                .background(color = nornetorColors.primaryWhite),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // App bar / Header (navigation bar, Banner + Logo)
            CommunityDetailHeader(navController, viewModelCommunityGroup)

            // Information
            CommunityDetailInfo(viewModelCommunityGroup)

            // Tabs
            CommunityDetailTabsHeader(navController, viewModelCommunityGroup)
        }
    }
}

@Composable
fun CommunityDetailInfo(
    viewModelCommunityGroup: CommunityGroupViewModel,
) {
    // This section collects the state on its own, so it recomposes independently of the header;
    // Error renders nothing.
    val state by viewModelCommunityGroup.state.collectAsState()
    when (val stateValue = state) {
        is CommunityGroupState.Loading -> {
            CommunityGroupInfoStateLoading()
        }

        is CommunityGroupState.Display -> {
            CommunityGroupInfoStateDisplay(community = stateValue.userCommunityGroup)
        }

        is CommunityGroupState.Error -> {}
    }
}

@Composable
fun CommunityDetailTabsHeader(
    navController: NavController,
    viewModelCommunityGroup: CommunityGroupViewModel,
) {
    // Tab header driven by the same state; only Display passes navController on, so tab navigation
    // exists only once data has loaded.
    val state by viewModelCommunityGroup.state.collectAsState()
    when (val stateValue = state) {
        is CommunityGroupState.Loading -> {
            CommunityDetailTabsHeaderLoading()
        }

        is CommunityGroupState.Display -> {
            CommunityDetailTabsHeaderDisplay(
                navController = navController,
                community = stateValue.userCommunityGroup
            )
        }

        is CommunityGroupState.Error -> {}
    }
}
