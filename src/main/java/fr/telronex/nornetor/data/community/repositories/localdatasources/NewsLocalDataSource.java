/*
 * Stores community group news locally: lookup by id, a saveAll for a full list and a saveMore for
 * an additional page.
 */
package fr.telronex.nornetor.data.community.repositories.localdatasources;

import fr.telronex.nornetor.data.community.CommunityGroupNews;

import java.util.List;

public interface NewsLocalDataSource {
    CommunityGroupNews get(long id);

    void saveAll(List<CommunityGroupNews> newsList);

    void saveMore(List<CommunityGroupNews> newsList);
}
