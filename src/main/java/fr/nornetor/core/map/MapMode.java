/*
 * Two map modes, each holding a numeric code and a display name, with a lookup from that display
 * name back to its constant.
 */
package fr.nornetor.core.map;

public enum MapMode {

    Online(0, "Online"),
    Offline(1, "Offline");

    public int mode;
    public String name;

    MapMode(int mode, String name) {
        this.mode = mode;
        this.name = name;
    }

    public int getMode() {
        return mode;
    }

    public String getName() {
        return name;
    }

    public static MapMode getValueOf(String name) {
        for(MapMode v : values())
            if(v.name.equals(name)) return v;
        // Reached only when no display name matches exactly; a null or differently cased name also
        // throws.
        throw new IllegalArgumentException("No enum const " + MapMode.class.getName() + " for name '" + name + "'");
    }

}
