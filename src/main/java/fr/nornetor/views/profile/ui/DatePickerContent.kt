/*
 * Renders a Material 3 date picker bound to a caller-owned state and applies the app's palette to
 * each of its colored parts.
 */
package fr.nornetor.views.profile.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import fr.nornetor.views.common.ui.nornetorColors

/**
 * The selection lives in dateState, which the caller owns and reads, so this class stores no date
 * of its own.
 */
class DatePickerContent(private val dateState: DatePickerState) {
    /**
     * The opt-in is required because DatePicker and DatePickerState are marked experimental, and
     * the ColumnScope receiver means this can only be invoked inside a column scope.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun ColumnScope.invoke() {
        // The selected day and the selected year share the main blue container, and today is
        // marked in medium green for both its text and its border.
        DatePicker(
            state = dateState,
            colors = DatePickerDefaults.colors(
                containerColor = nornetorColors.secondaryToastsLightBlue,
                titleContentColor = nornetorColors.primaryVeryDarkGrayGlobal,
                headlineContentColor = nornetorColors.primaryVeryDarkGrayGlobal,
                weekdayContentColor = nornetorColors.primaryVeryDarkGrayGlobal,
                subheadContentColor = nornetorColors.primaryVeryDarkGrayGlobal,
                yearContentColor = nornetorColors.primaryVeryDarkGrayGlobal,
                currentYearContentColor = nornetorColors.primaryVeryDarkGrayGlobal,
                selectedYearContentColor = nornetorColors.primaryVeryDarkGrayGlobal,
                selectedYearContainerColor = nornetorColors.primaryMainBlue,
                dayContentColor = nornetorColors.primaryVeryDarkGrayGlobal,
                selectedDayContentColor = nornetorColors.primaryVeryDarkGrayGlobal,
                selectedDayContainerColor = nornetorColors.primaryMainBlue,
                todayContentColor = nornetorColors.primaryMediumGreen,
                todayDateBorderColor = nornetorColors.primaryMediumGreen
            )
        )
    }

}
