/*
 * Holds news items in memory keyed by id, so an item with an id already present replaces the
 * earlier one; saveAll starts over, while saveMore adds to what is held.
 */
package fr.telronex.nornetor.data.community.repositories.localdatasources

import fr.telronex.nornetor.data.community.CommunityGroupNews

internal class NewsLocalDataSourceInMemory: NewsLocalDataSource {
    private var newsMap = mutableMapOf<Long, CommunityGroupNews>()

    override fun saveAll(news: List<CommunityGroupNews>) {
        // Clearing first drops items absent from the new list, so saveAll replaces the whole cache
        // instead of merging.
        newsMap.clear()
        for (item in news) {
            newsMap[item.id] = item
        }
    }

    override fun saveMore(news: List<CommunityGroupNews>) {
        for (item in news) {
            newsMap[item.id] = item
        }
    }

    override fun get(id: Long): CommunityGroupNews? {
        return newsMap[id]
    }
}
