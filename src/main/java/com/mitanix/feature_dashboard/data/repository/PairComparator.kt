package com.mitanix.feature_dashboard.data.repository

import java.util.Comparator

import widget.WidgetConfig

import kotlin.Pair

// Sorts pairs by the priority of their widget config, highest first
private class PairComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // A non-Pair element or a second value that is not a WidgetConfig throws ClassCastException.
        // Equal priorities compare as 0.
        return compareValues(
            ((o2 as Pair<*, *>).second as WidgetConfig).priority,
            ((o1 as Pair<*, *>).second as WidgetConfig).priority
        )
    }
}
