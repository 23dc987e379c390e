package fr.nornetor.core.engine

class GeoSegmentQuadTree {
    private val bounds: Bounds
    private var children: MutableList<GeoSegmentQuadTree>
    private var segments: MutableList<GeoSegmentable>
    private val depth: Int

    /**
     * Creates a new tree covering the given bounds
     *
     * @param west   Bounds coordinate
     * @param east   Bounds coordinate
     * @param north  Bounds coordinate
     * @param south  Bounds coordinate
     * @param depth  Depth in the tree, 0 is the root
     */
    constructor(west: Double, east: Double, north: Double, south: Double, depth: Int) : this(
        Bounds(
            west,
            east,
            north,
            south
        ), depth
    )

    @JvmOverloads
    constructor(bounds: Bounds, depth: Int = 0) {
        this.children = ArrayList()
        this.segments = ArrayList()
        this.bounds = bounds
        this.depth = depth
    }

    /**
     * Returns false and stores nothing when the segment is outside these bounds.
     */
    fun add(item: GeoSegmentable): Boolean {
        if (bounds.contains(item.segment)) {
            insert(item)
            return true
        }
        return false
    }

    fun insert(item: GeoSegmentable) {
        // Once split, a node holds no segments itself. An item goes to every child whose bounds
        // contain it.
        if (children.isNotEmpty()) {
            for (child in children) {
                if (child.bounds.contains(item.segment))
                    child.insert(item)
            }
        } else {
            segments.add(item)

            // 40 is the maximum depth of the tree
            if (segments.size > MAX_ELEMENTS && depth < 40) {
                split()
            }
        }
    }

    fun split() {
        children = ArrayList()
        children.add(
            GeoSegmentQuadTree(
                bounds.west,
                bounds.midLongitude,
                bounds.north,
                bounds.midLatitude,
                depth + 1
            )
        )
        children.add(
            GeoSegmentQuadTree(
                bounds.midLongitude,
                bounds.east,
                bounds.north,
                bounds.midLatitude,
                depth + 1
            )
        )
        children.add(
            GeoSegmentQuadTree(
                bounds.west,
                bounds.midLongitude,
                bounds.midLatitude,
                bounds.south,
                depth + 1
            )
        )
        children.add(
            GeoSegmentQuadTree(
                bounds.midLongitude,
                bounds.east,
                bounds.midLatitude,
                bounds.south,
                depth + 1
            )
        )

        // Children now exist, so re-inserting pushes each old segment down into them.
        val orphans = segments
        segments = ArrayList()
        for (item in orphans) {
            insert(item)
        }
    }

    /**
     * Queries and returns all objects within the given range
     *
     * @param searchBoundary The bounds inside of which the search will be conducted
     * @return A list of objects inside the bounds
     */
    fun search(searchBoundary: Bounds): List<GeoSegmentable> {
        val results = ArrayList<GeoSegmentable>()
        search(searchBoundary, results)
        return results
    }

    fun search(searchBoundary: Bounds, results: MutableList<GeoSegmentable>) {
        if (!bounds.intersects(searchBoundary))
            return

        if (children.isNotEmpty()) {
            for (child in children) {
                child.search(searchBoundary, results)
            }
        } else {
            // Adds whole leaves, so results can include segments outside searchBoundary. Callers
            // must filter.
            results.addAll(segments)
        }
    }

    companion object {
        /**
         * Shared and mutable. A change affects only later splits in every tree.
         */
        var MAX_ELEMENTS = 50
    }
}
