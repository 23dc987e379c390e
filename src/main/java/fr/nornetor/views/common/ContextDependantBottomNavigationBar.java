package fr.nornetor.views.common;

/**
 * Adds a per-screen decision on whether the bar is shown, on top of its type.
 */
public interface ContextDependantBottomNavigationBar extends VisibleBottomNavigationBar {

    @Override
    Type getBottomNavigationBarType();

    /**
     * @return should bottom nav bar should be shown.
     */
    boolean shouldShowBottomNavigationBar();

}
