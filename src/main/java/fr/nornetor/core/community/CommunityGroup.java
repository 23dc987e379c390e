/*
 * Serializable data holder for a community group's title, kind, member count, photo reference and
 * total distance.
 */
package fr.nornetor.core.community;

import fr.nornetor.core.utils.Strings;

import java.io.Serializable;

public class CommunityGroup implements Serializable {

    public long id;
    public String title;
    public CommunityGroupType type;
    public long totalMembers;
    public String photo;
    public double totalDistance;

    /**
     * True only when photo is neither null nor an empty string.
     */
    public boolean hasPhoto() {
        return !Strings.isNullOrEmpty(photo);
    }

}
