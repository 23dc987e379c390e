/*
 * Singleton function with no arguments that does nothing when invoked.
 */
package fr.nornetor.views.favorites.ui

private object NoOpAction : () -> Unit {
  override fun invoke() {}
}
