/*
 * Empty marker event; its type alone asks for the permissions dialog.
 */
package fr.nornetor.core.activitytracker.events;

public class ShowGrantMissingUserTracePermissionsDialogEvent {
}
