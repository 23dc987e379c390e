/*
 * Empty final service marked as a Hilt entry point, with all behaviour inherited.
 */
package fr.nornetor.services;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public final class SyncUserDataService_ extends Hilt_SyncUserDataService_ {
}
