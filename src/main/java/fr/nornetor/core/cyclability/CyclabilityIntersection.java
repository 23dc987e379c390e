/*
 * Holds an intersection's id, type, location and the names of the streets that meet there, and
 * builds a short display name from those streets.
 */
package fr.nornetor.core.cyclability;

import fr.nornetor.core.engine.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class CyclabilityIntersection {

    public String id;
    public String type;
    public GeoPoint location;
    public List<String> streets = new ArrayList<>();

    /**
     * Returns "?" for an empty list. Otherwise it starts from the first street and appends only
     * the first later name that differs from it, then stops, so at most two names appear.
     * ["A","A","B","C"] gives "A / B", and ["A","A"] gives "A".
     */
    public String getName(){
        if(streets.size() == 0)return "?";
        int i = 0;
        String name = streets.get(0);
        for(String s : streets){
            if(i > 0 && !name.equals(s)){
                name += " / " + s;
                break;
            }
            i++;
        }
        return name;
    }

    @Override
    public String toString() {
        return "CyclabilityIntersection{" +
                "id=" + id +
                ", osmType='" + type + '\'' +
                ", location=" + location +
                ", streets=" + streets +
                '}';
    }
}
