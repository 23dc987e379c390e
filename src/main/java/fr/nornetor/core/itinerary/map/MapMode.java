package fr.nornetor.core.itinerary.map;

public enum MapMode {

    Online(0, "Online"),
    Offline(1, "Offline");

    /**
     * Returns an instance of MapMode from its name.
     *
     * @param name the name
     * @return the instance of the name
     */
    public static MapMode getValueOf(String name) {
        // Matches on the name field, not the constant name. The two are the same for both
        // constants.
        for (MapMode o : MapMode.values()) {
            if (o.getName().equals(name)) {
                return o;
            }
        }

        // Unknown or null names throw instead of falling back to a default.
        throw new IllegalArgumentException("No enum const "
                + MapMode.class.getName() +
                " for name "
                + "'" + name + "'");
    }

    /**
     * Returns the mode.
     *
     * @return the mode
     */
    public int getMode() {
        return mode;
    }

    /**
     * Returns the name.
     *
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * The mode value.
     */
    public final int mode;

    /**
     * The name of the mode.
     */
    public final String name;

    /**
     * Creates a new instance of MapMode.
     *
     * @param mode the mode value
     * @param name the name of the mode
     */
    MapMode(int mode, String name) {
        this.mode = mode;
        this.name = name;
    }
}
