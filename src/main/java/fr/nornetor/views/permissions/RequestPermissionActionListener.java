package fr.nornetor.views.permissions;

/**
 * Callback through which a permission page tells its host to move past it.
 */
public interface RequestPermissionActionListener {

    void notNow();
}
