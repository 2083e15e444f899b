/*
 * Keeps ids in first-added order without duplicates; getIds hands out a copy that later adds do
 * not change.
 */
package endpoints

/** The endpoint ids this device has been connected with. */
object EndpointStore {
    private val ids = mutableListOf<String>()

    fun add(id: String) {
        if (id !in ids) ids.add(id)
    }

    @JvmStatic
    fun getIds(): List<String> = ids.toList()
}
