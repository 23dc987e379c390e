/*
 * Bar-selection callback that does nothing with the BarData it receives.
 */
package fr.nornetor.views.community.ui

import fr.nornetor.views.common.charty.bar.model.BarData

object MonthlyBarSelected : (BarData) -> Unit {
    override operator fun invoke(bar: BarData) {}
}
