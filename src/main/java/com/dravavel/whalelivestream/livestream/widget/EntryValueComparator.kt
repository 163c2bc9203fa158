/*
 * Orders map entries by value, read as a Number and cut to Int, so 2.7 and 2.2 tie; a null or
 * non-Number value throws.
 */
package com.dravavel.whalelivestream.livestream.widget

object EntryValueComparator : java.util.Comparator<MutableMap.MutableEntry<String?, Any?>> {
    override fun compare(
            o1: MutableMap.MutableEntry<String?, Any?>,
            o2: MutableMap.MutableEntry<String?, Any?>
    ): Int {
        return (o1.value as Number).toInt().compareTo((o2.value as Number).toInt())
    }
}
