/*
 * Gson-mapped response with value equality and hashing over its identifier and status. toString
 * joins three fragments, each produced by the companion's decodeString from a shared encoded
 * table. The arguments for each fragment are computed from Android framework values.
 */
package app.ui.widget

import android.os.Process
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName

class StatusResponse {

    /**
     * Gson sets both fields by reflection from the JSON keys named in the annotations; a key
     * missing from the JSON leaves its field null.
     */
    @SerializedName("identifier")
    private var identifier: String? = null

    @SerializedName("status")
    private var status: String? = null

    override fun toString(): String {
        // Each fragment's arguments come from bit arithmetic on framework calls, and its decoded
        // text is interned before being appended.
        return kotlin.run {
            val slop = -(ViewConfiguration.getEdgeSlop() shr 16)
            val slopMasked = slop and 0x14.inv()
            val cacheShift = -(ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            val cacheCommon = cacheShift and 0x6d444ff3
            val cacheDiff = (0x6d444ff3 or cacheShift) and cacheCommon.inv()
            val cacheCarry = cacheCommon shl 1
            val measureSpec = -(-View.MeasureSpec.makeMeasureSpec(0, 0))
            val pressed = (ViewConfiguration.getPressedStateDuration() shr 16).toShort()
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val fractionSign = -(if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
            var sb2 = StringBuilder()
            sb2.append(decodeString(
                    ((((slop xor 0xffffffeb.toInt()) or slopMasked) shl 1) - (-((slop or 0xffffffeb.toInt()) and slopMasked.inv())).inv() - 1).toByte(),
                    (cacheDiff xor cacheCarry) + ((cacheDiff and cacheCarry) shl 1),
                    (measureSpec xor 0x1bcbceb8) + ((0x1bcbceb8 and measureSpec) shl 1),
                    pressed,
                    (fractionSign and 0.inv()) - (-(-(fractionSign or 0xffffffff.toInt()))).inv() - 1
            ).intern()).append(null as String?)

            // Inputs for the second fragment, computed the same way as the first.
            val spec = View.MeasureSpec.makeMeasureSpec(0, 0)
            val specInverse = -((spec.inv() and 0.inv()) or (spec and 0))
            val specSum = (specInverse and 0x58) + (specInverse or 0x58)
            val group = ExpandableListView.getPackedPositionGroup(0L)
            val groupMasked = group and 0x6d445011
            val fade = -(ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val fadeMasked = fade and 0x1bcbce95
            val secondMask = (specSum.inv() + ((specSum and 0.inv()) shl 1)).toByte()
            val secondOffset = groupMasked - ((0x6d445011 xor group) or groupMasked).inv() - 1
            val secondStart = ((0x1bcbce95 or fade) and fadeMasked.inv()) - (-(-(fadeMasked shl 1))).inv() - 1
            val size = View.MeasureSpec.getSize(0).toShort()
            val threadTime = SystemClock.currentThreadTimeMillis()
            sb2.append(decodeString(secondMask, secondOffset, secondStart, size,
                    -(if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).intern()).append(null as String?)

            // Inputs for the third fragment; unlike the first two, no text is appended after it.
            val fling = -(-(ViewConfiguration.getMinimumFlingVelocity() shr 16))
            val flingMasked = fling and 0x6b
            val thirdOffset = 1833193498 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val pressedShift = -(-(ViewConfiguration.getPressedStateDuration() shr 16))
            val pressedMasked = pressedShift and 0x1bcbce92
            val pressedCarry = ((pressedShift xor 0x1bcbce92) or pressedMasked) shl 1
            val pressedDiff = -((0x1bcbce92 or pressedShift) and pressedMasked.inv())
            sb2.append(decodeString((flingMasked + ((fling xor 0x6b) or flingMasked)).toByte(), thirdOffset,
                    (pressedCarry xor pressedDiff) + ((pressedDiff and pressedCarry) shl 1),
                    View.resolveSize(0, 0).toShort(), (Process.myPid() shr 22) - 1).intern())
            sb2.toString()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another StatusResponse can be equal, so subclasses and other types always compare
        // false.
        if (other !is StatusResponse) return false
        return identifier == other.identifier && status == other.status
    }

    override fun hashCode(): Int {
        // Nulls count as 0, so two instances with both fields null hash to 0, matching equals,
        // which treats them as equal.
        return 31 * (identifier?.hashCode() ?: 0) + (status?.hashCode() ?: 0)
    }

    companion object {
        /**
         * Shared by every instance. The byte table is set and the short table is null, so
         * decodeString takes the byte branch; the short table is read only if the byte table is
         * cleared.
         */
        private var encodedShorts: ShortArray? = null
        private var encodedBytes: ByteArray? = byteArrayOf(30, 32, -26, 23, -24, 22, 30, -19, -30, -22, 16, -86, 94, 21,
                -22, -8, 6, -54, 5, 19, -25, -8, 53, -21, -60, 57, -29, 21, 28, -56, 9, -110, -90, 89, 75, -75, 89, 11,
                -84, 1)
        private var charBase = -466341481
        private var lengthOffset = 0
        private var indexOffset = -1833193459

        // Rebuilds a string from the encoded data, reading it backwards; a length of -1 means the
        // length is stored in the data itself
        private fun decodeString(mask: Byte, offset: Int, start: Int, delta: Short, length: Int): String {
            val builder = StringBuilder()
            // lengthOffset is 0, so count starts out equal to the length argument.
            var count = length + lengthOffset
            val lengthStored = count == -1
            // A count of -1 means the length is read from the table at indexOffset + offset and
            // wrapped to a byte, so it lies between -128 and 127.
            if (lengthStored) {
                val bytes = encodedBytes
                count = if (bytes == null) {
                    (encodedShorts!![indexOffset + offset] + lengthOffset).toShort().toInt()
                } else {
                    (bytes[indexOffset + offset] + lengthOffset).toByte().toInt()
                }
            }
            // A count of zero or less returns an empty string.
            if (count > 0) {
                // Reading runs backwards and ends at the run's first entry. For example, with
                // count 3 and no stored length it reads indexOffset + offset + 1 and then
                // indexOffset + offset. With a stored length it reads one slot higher, which skips
                // the length byte. Indices outside the table throw ArrayIndexOutOfBoundsException.
                var position = offset + count - 2 + indexOffset + (if (lengthStored) 1 else 0)
                // The first character comes from start plus charBase and not from the table, so a
                // run of count characters needs only count - 1 entries.
                var current = (start + charBase).toChar()
                builder.append(current)
                var written = 1
                while (written < count) {
                    val bytes = encodedBytes
                    val step: Short = if (bytes != null) {
                        (bytes[position] + delta).toByte().toShort()
                    } else {
                        (encodedShorts!![position] + delta).toShort()
                    }
                    position--
                    current = (current.code + (step.toInt() xor mask.toInt())).toChar()
                    builder.append(current)
                    written++
                }
            }
            return builder.toString()
        }
    }
}
