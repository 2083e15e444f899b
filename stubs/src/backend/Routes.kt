// Stands in for the building's REST server (not available): the paths of the app's *Api interfaces.
package backend

import backend.Operations.document
import backend.Operations.list
import backend.Operations.one

/**
 * One line per path of an *Api interface: method, the path as the interface names it, and a
 * generic operation over a collection of the data file, with the reply's envelope key.
 */
object Routes {
    const val DEFAULT_PORT = 18765

    val all = listOf(
        Route("GET", "settings", document("settings", key = "data")),
        Route("GET", "about", document("about", key = "about")),
        Route("GET", "about/guides", list("guides", key = "guides", pagingKey = "paging")),
        Route("GET", "about/guides/{id}", one("guides", "id", key = "guide")),
        Route("GET", "about/places", list("places", key = "places")),
    )
}
