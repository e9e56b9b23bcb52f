/*
 * Sorts favorites newest first by comparing addedAt in reverse order.
 */
package com.belvaro.gj

class FavoriteAddedComparator : Comparator<FavoriteItem> {
    override fun compare(o1: FavoriteItem, o2: FavoriteItem): Int {
        return compareValues(o2.addedAt, o1.addedAt)
    }
}
