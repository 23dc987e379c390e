/*
 * Produces a short class name for logging from an object or a Class, keeping the part after the
 * last dot and dropping one trailing underscore.
 */
package fr.nornetor.core.utils;

public class Objects
{
    public static String name(Object who)
    {
        if (who == null)
            return "UnknownClass";

        String name;
        // Anonymous classes have no canonical name, so getName is used, giving for example
        // Outer$1. For an instance, toString gives "class a.b.Foo_", which ends up as Foo.
        if (who instanceof Class) name = ((Class)who).getCanonicalName() != null ? ((Class)who).getCanonicalName() : ((Class)who).getName();
        else name = who.getClass().toString();

        String[] tab = name.split("\\.");
        name = tab[tab.length - 1];

        // Remove the trailing underscore of generated subclass names (Ex. Activity_)
        if (name.endsWith("_"))
            name = name.substring(0, name.length() - 1);

        return name;
    }
}
