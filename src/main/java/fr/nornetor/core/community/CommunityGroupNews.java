/*
 * Serializable news item for a group, with text, an optional photo and an optional link.
 */
package fr.nornetor.core.community;

import fr.nornetor.core.common.Photo;
import fr.nornetor.core.utils.Strings;

import java.io.Serializable;

import org.joda.time.DateTime;

public class CommunityGroupNews implements Serializable {

    public long id;
    public DateTime publicationDate;
    public String title;
    public String text;
    public Photo photo;
    public String linkLabel;
    public String linkUrl;
    public String description;
    public String name;
    public long communityGoupId;

    /**
     * Needs both a photo object and a non-empty url on it.
     */
    public boolean hasPhoto() {
        return photo != null && !Strings.isNullOrEmpty(photo.url);
    }

    /**
     * True whenever a link url is present, whatever the link label.
     */
    public boolean hasNews() {
        return !Strings.isNullOrEmpty(linkUrl);
    }
}
