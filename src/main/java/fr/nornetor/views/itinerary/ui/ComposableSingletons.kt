/*
 * Holds composable lambdas that draw parts of the itinerary search header from fixed inputs: a
 * column of address cards, a bike selector and an empty body. No state is shared between the
 * lambdas, so they can be invoked in any order, and every callback passed in is a no-op.
 */
package fr.nornetor.views.itinerary.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fr.telronex.nornetor.ui.itineraries.BikeType
import org.burnoutcrew.reorderable.rememberReorderableLazyListState

@Suppress("ObjectPropertyNaming")
object ComposableSingletons {
	@Suppress("ObjectPropertyName")
	object ItinerarySearchHeader {
		internal val `lambda-1`: @Composable (() -> Unit) = {
			val state = rememberReorderableLazyListState(onMove = { _, _ -> })
			Column(
				modifier = Modifier.run { padding(12.dp)
				},
				verticalArrangement = Arrangement.spacedBy(8.dp),
				horizontalAlignment = Alignment.Start
			) {
				// Short and long addresses are each shown with and without a reorder state,
				// covering all four layout combinations. The last two cards share one state whose
				// onMove ignores moves.
				SearchItineraryCard(
					placeHolder = "",
					address = "Tours",
					reorderState = null,
					onClickButton = {}
				)
				SearchItineraryCard(
					placeHolder = "",
					address = "Nom long long long long long long long long long long long long",
					reorderState = null,
					onClickButton = {}
				)
				SearchItineraryCard(
					placeHolder = "",
					address = "Nom long long long long long long long long long long long long",
					reorderState = state,
					onClickButton = {}
				)
				SearchItineraryCard(
					placeHolder = "",
					address = "Tours",
					reorderState = state,
					onClickButton = {}
				)
			}
		}

		/**
		 * The selection is fixed at BikeType.Regular, and the empty update callback means it never
		 * changes.
		 */
		@Suppress("EmptyFunctionBlock")
		internal val `lambda-2`: @Composable (() -> Unit) = {
			BikeSelector(
				currentBikeType = BikeType.Regular,
				updateCurrentBikeType = {  }
			)
		}

		@Suppress("EmptyFunctionBlock")
		internal val `lambda-3`: @Composable (() -> Unit) = {
		}
	}
}
