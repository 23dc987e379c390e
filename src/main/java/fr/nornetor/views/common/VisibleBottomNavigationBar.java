/*
 * Lets a screen report which bottom navigation tab type it belongs to.
 */
package fr.nornetor.views.common;

public interface VisibleBottomNavigationBar
{
    enum Type
    {
        MAP,
        RIDE,
        RECORD,
        FAVORITE,
        COMMUNITY,
        STATS
    }

    Type getBottomNavigationBarType();
}
