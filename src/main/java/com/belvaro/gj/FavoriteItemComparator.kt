/*
 * Puts larger sortKey values first by passing the second item's key to compareValues before the
 * first.
 */
package com.belvaro.gj

class FavoriteItemComparator : Comparator<FavoriteItem> {
    // 按排序键降序
    override fun compare(o1: FavoriteItem, o2: FavoriteItem): Int {
        val key2 = o2.sortKey()
        val key1 = o1.sortKey()
        return compareValues(key2, key1)
    }
}
