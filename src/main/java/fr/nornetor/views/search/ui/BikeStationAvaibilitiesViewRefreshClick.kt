/*
 * Each time this action is invoked, it passes the call on to the refresh callback it was given.
 */
package fr.nornetor.views.search.ui

private class BikeStationAvaibilitiesViewRefreshClick(private val onRefreshClick: () -> Unit): () -> Unit {
    override fun invoke() {
        onRefreshClick()
    }
}
