/*
 * Builds a profile screen of four impact cards followed by a bordered button that opens a web
 * page. ProfileImpactsView sends the system back gesture to the navigation stack, asks the view
 * model to load once, and places a header above ImpactsView. ImpactsView stacks ImpactCard calls
 * in a scrolling column. It picks a metric or imperial climate text and builds an annotated source
 * string whose "URL" tag ImpactCard reads back when the text is tapped. LearningMoreCard closes
 * the list by firing a view intent for an external page.
 */
package fr.nornetor.views.profile.ui

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import fr.nornetor.R
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.ViewHeaderWithBackButton
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.profile.viewmodels.ProfileImpactsViewModel
import fr.telronex.nornetor.units.LocaleUnits

@Composable
fun ProfileImpactsView(navController: NavController, model: ProfileImpactsViewModel = hiltViewModel()) {
    // Always enabled, so back pops one destination from this NavController rather than running
    // whatever other back handling would apply.
    BackHandler(true) { navController.popBackStack() }
    // Load data
    val waitLoading = remember { model.load() }
    // The theme wraps the whole screen so the header and cards draw with the nornetor colours on a
    // white background.
    NornetorTheme {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(nornetorColors.primaryWhite),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The header sits outside ImpactsView's scroll, so it stays fixed at the top while
                // the cards scroll below it.
                ViewHeaderWithBackButton(
                    navController = navController,
                    title = stringResource(R.string.profile_impacts_title),
                )

                // Fills the rest of the column and scrolls on its own.
                ImpactsView()
            }
    }
}

/**
 * Draws one rounded, coloured card: an icon, a title, a description, then an optional tappable
 * source line and an optional banner image. Each optional part is left out entirely when its
 * argument is null.
 */
@Composable
fun ImpactCard(icon: Painter, title: String, description: String,
               backgroundColor: Color, sourceLink: AnnotatedString? = null, sourceColor: Color = nornetorColors.primaryVeryDarkGray, imageBanner: Painter? = null) {
    Box(modifier = Modifier
        .padding(horizontal = 24.dp, vertical = 8.dp)
        .fillMaxWidth()
        .background(backgroundColor, RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.TopStart)
    {
        Column(modifier = Modifier
            .padding(12.dp)
            .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // The icon has a null content description, so screen readers skip it and rely on the
            // title text.
            Image(painter = icon, contentDescription = null, modifier = Modifier.size(58.dp))
            Text(text = title,
                 modifier = Modifier.padding(top=16.dp),
                 fontWeight = FontWeight.SemiBold,
                 fontSize = 18.sp,
                 color = nornetorColors.primaryVeryDarkGrayGlobal)
            Text(text = description,
                 modifier = Modifier.padding(top=10.dp),
                 fontSize = 14.sp,
                 color = nornetorColors.primaryVeryDarkGrayGlobal)
            // The source line is tappable only where the annotated string carries a "URL"
            // annotation under the tapped character.
            if (sourceLink != null) {
                // Read here during composition, because a composition local cannot be read inside
                // the onClick lambda, which is not composable.
                val uriHandler = LocalUriHandler.current
                // onClick gets the tapped character offset. It looks for "URL" annotations
                // covering exactly that offset and opens the first one. A tap on text with no
                // annotation does nothing.
                ClickableText(text = sourceLink,
                              modifier = Modifier.padding(top=16.dp),
                              style = TextStyle(color=sourceColor, fontSize = 12.sp),
                              onClick = { offset ->
                                  sourceLink.getStringAnnotations("URL", start = offset, end = offset)
                                      .firstOrNull()?.let {
                                          uriHandler.openUri(it.item)
                                      }
                              }
                )
            }
            // The banner is scaled with Fit into a fixed 38dp-high strip, so wide artwork shrinks
            // instead of being cropped.
            imageBanner?.let{
                Image(painter = it,
                      contentDescription = null,
                      contentScale = ContentScale.Fit,
                      modifier = Modifier
                          .padding(horizontal = 24.dp)
                          .padding(top=16.dp)
                          .fillMaxWidth()
                          .height(38.dp)
                )
            }
        }
    }
}

@Composable
fun ImpactsView(){
    // The scroll position is remembered across recompositions, so the list keeps its place when
    // the screen redraws.
    val scrollState = rememberScrollState(initial = 0)
    Column(modifier = Modifier
        .fillMaxSize()
        .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start){
        // Cycleway impact
        ImpactCard(icon = painterResource(R.drawable.ic_impact_cycleway),
                   title = stringResource(R.string.profile_impacts_cyclewayTitle),
                   description = stringResource(R.string.profile_impacts_cyclewayDescription),
                   backgroundColor = nornetorColors.secondaryStatsBackgroundBlue,
                   imageBanner = painterResource(R.drawable.ic_impacts_cities))
        // The label is read with stringResource at composition time, so it follows the current
        // locale.
        val climateLabel = stringResource(R.string.report_source_label)
        // The shown text is a star, the localized label, a space and the site name.
        val climateLink = "*$climateLabel impactco2.fr"
        // The annotation covers offsets 0 to climateLink.length, so a tap anywhere on the source
        // line matches in ImpactCard and opens the page.
        val climateUrl = AnnotatedString.Builder().apply {
            append(climateLink)
            addStringAnnotation("URL", "https://impactco2.fr/transport/voiturethermique",
                start = 0, end = climateLink.length)
        }.toAnnotatedString()
        // The climate card picks its description by unit system, since that text depends on metric
        // or imperial units. All other cards use a single string.
        val impactClimatDescriptionId = if (LocaleUnits.isMetric())
            R.string.profile_impacts_environmentDescription
        else
            R.string.profile_impacts_environmentImperialDescription

        // Reduction climate change impact
        ImpactCard(icon = painterResource(R.drawable.ic_impact_environment),
                   title = stringResource(R.string.profile_impacts_environmentTitle),
                   description = stringResource(impactClimatDescriptionId),
                   backgroundColor = nornetorColors.secondaryStatsBackgroundGreen,
                   sourceLink = climateUrl, sourceColor = nornetorColors.primaryDarkGreen)

        // Safety impact
        ImpactCard(icon = painterResource(R.drawable.ic_impact_security),
                   title = stringResource(R.string.profile_impacts_securityTitle),
                   description = stringResource(R.string.profile_impacts_securityDescription),
                   backgroundColor = nornetorColors.secondaryStatsBackgroundPink)

        // Health impact
        ImpactCard(icon = painterResource(R.drawable.ic_impact_health),
                   title = stringResource(R.string.profile_impacts_healthTitle),
                   description = stringResource(R.string.profile_impacts_healthDescription),
                   backgroundColor = nornetorColors.secondaryStatsBackgroundYellow)

        // Placed last, so the button only shows after scrolling past every card.
        LearningMoreCard()
    }
}

@Composable
fun LearningMoreCard(){
    // Captured during composition so the click lambda has a Context for startActivity.
    val context = LocalContext.current
    // ACTION_VIEW with a parsed URI lets the system pick an app, usually a browser, to open the
    // page. The button's content block is empty, so only the bordered 58dp-high area is drawn.
    IconButton( onClick = { val url = "https://vendor.example/our-mission/"
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)) 
                            context.startActivity(intent)},
                modifier = Modifier
                    .padding(horizontal = 24.dp, vertical = 16.dp)
                    .fillMaxWidth()
                    .height(58.dp)
                    .border(1.dp, nornetorColors.secondaryButtonsBlue, RoundedCornerShape(8.dp))
    ){
    }
}
