/*
 * One static process call that takes a character block, an integer key and a direction flag.
 */
package cipher

/** Serves only the hidden strings: a plain stand-in that leaves the block as it is. */
object BlockCipher {
    @JvmStatic
    fun process(block: CharArray, key: IntArray, encrypt: Boolean) {
    }
}
