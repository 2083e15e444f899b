// Stand-in for the analytics service that the app reports screens and events to (an outside
// service that can't be had): it keeps the hits it is sent, in order.
package analytics

object Analytics {

    const val SCREEN = "screen"

    data class Hit(val category: String?, val action: String?, val label: String?)

    val hits: MutableList<Hit> = java.util.Collections.synchronizedList(mutableListOf())

    fun send(hit: Hit) {
        hits += hit
    }
}
