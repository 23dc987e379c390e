/*
 * Three states for a news photo: Unchanged, Added or Deleted.
 */
package fr.nornetor.views.community.ui;

public enum NewsPhotoState {
    Unchanged, Added, Deleted
}
