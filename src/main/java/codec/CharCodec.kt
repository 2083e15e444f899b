/*
 * Static row, column, shift and index helpers; each ignores the grid size and returns its first
 * argument, a character as its code.
 */
package codec

/** Serves only the hidden strings: a plain stand-in that returns its input unchanged. */
object CharCodec {
    @JvmStatic
    fun getRow(c: Char, gridSize: Char): Int = c.code

    @JvmStatic
    fun getColumn(c: Char, gridSize: Char): Int = c.code

    @JvmStatic
    fun shift(value: Int, gridSize: Char): Int = value

    @JvmStatic
    fun getIndex(row: Int, column: Int, gridSize: Char): Int = row
}
