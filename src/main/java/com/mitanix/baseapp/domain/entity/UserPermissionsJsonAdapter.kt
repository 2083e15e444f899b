/*
 * Converts UserPermissions, a set of thirteen boolean flags, to and from JSON objects with Moshi,
 * using one Boolean delegate adapter for every flag. fromJson accepts keys in any order, rejects
 * explicit nulls, skips unknown keys and clears one bit of mask0 for each flag it sees. If all
 * thirteen flags were present it calls the primary constructor. Otherwise it passes the collected
 * values and the mask to the Kotlin defaults constructor, which is looked up by reflection once
 * and cached in constructorRef. toJson writes all thirteen flags in the same key order as the
 * options list.
 */
package com.mitanix.baseapp.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull

import java.lang.reflect.Constructor

/**
 * Moshi is consulted only in the field initialiser below; the adapter keeps the delegate, not the
 * Moshi instance.
 */
class UserPermissionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserPermissions>() {

    /**
     * A key's index in this list is both its branch number in fromJson and the bit it clears in
     * mask0. For example "forumAccess" is index 0, clearing 1, and "appParkingAccessEnable" is
     * index 12, clearing 4096.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "forumAccess",
        "inviteVisitorsAccess",
        "parkingVisitorsAccess",
        "reportAccess",
        "reservationsAccess",
        "virtualCardAccess",
        "hidVirtualCardAccess",
        "saltoVirtualCardAccess",
        "biostarCardVirtualAccess",
        "appGuestbookTrusted",
        "appCardVirtualShow",
        "appElevatorsEnable",
        "appParkingAccessEnable"
    )

    /**
     * Boolean::class.java is the primitive boolean type, and this single delegate reads and writes
     * all thirteen flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "forumAccess"
    )

    /**
     * Holds the reflective defaults constructor after the first object with a missing flag.
     * Volatile makes it visible to other threads, and a race only repeats the lookup and stores an
     * equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<UserPermissions>? = null

    /**
     * Any flag may be missing, since each has a placeholder value and a mask bit; only an explicit
     * null or malformed JSON makes it throw.
     */
    override fun fromJson(reader: JsonReader): UserPermissions {
        // False is only a placeholder. When a key is missing, false is still passed, but the set
        // mask bit makes the defaults constructor use the declared default instead.
        var forumAccess: Boolean? = false
        var inviteVisitorsAccess: Boolean? = false
        var parkingVisitorsAccess: Boolean? = false
        var reportAccess: Boolean? = false
        var reservationsAccess: Boolean? = false
        var virtualCardAccess: Boolean? = false
        var hidVirtualCardAccess: Boolean? = false
        var saltoVirtualCardAccess: Boolean? = false
        var biostarCardVirtualAccess: Boolean? = false
        var appGuestbookTrusted: Boolean? = false
        var appCardVirtualShow: Boolean? = false
        var appElevatorsEnable: Boolean? = false
        var appParkingAccessEnable: Boolean? = false
        // All bits start set, meaning "use the default"; each flag that is read clears its own
        // bit.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any flag throws the error built by unexpectedNull, so none
                    // of these locals can become null.
                    forumAccess = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "forumAccess",
                        "forumAccess",
                        reader
                    )
                    // Bit 0 matches forumAccess, the first constructor parameter. A repeated key
                    // clears the same bit again and keeps the last value read.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    inviteVisitorsAccess = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "inviteVisitorsAccess",
                        "inviteVisitorsAccess",
                        reader
                    )
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    parkingVisitorsAccess = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "parkingVisitorsAccess",
                        "parkingVisitorsAccess",
                        reader
                    )
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    reportAccess = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "reportAccess",
                        "reportAccess",
                        reader
                    )
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    reservationsAccess = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "reservationsAccess",
                        "reservationsAccess",
                        reader
                    )
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    virtualCardAccess = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "virtualCardAccess",
                        "virtualCardAccess",
                        reader
                    )
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    hidVirtualCardAccess = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "hidVirtualCardAccess",
                        "hidVirtualCardAccess",
                        reader
                    )
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    saltoVirtualCardAccess = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "saltoVirtualCardAccess",
                            "saltoVirtualCardAccess",
                            reader
                        )
                    // 128 is 1 shl 7, matching this key's options index 7; every branch follows
                    // the same index-to-bit rule.
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    biostarCardVirtualAccess = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "biostarCardVirtualAccess",
                            "biostarCardVirtualAccess",
                            reader
                        )
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    appGuestbookTrusted = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "appGuestbookTrusted",
                        "appGuestbookTrusted",
                        reader
                    )
                    mask0 = mask0 and 512.inv()
                }

                10 -> {
                    appCardVirtualShow = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "appCardVirtualShow",
                        "appCardVirtualShow",
                        reader
                    )
                    mask0 = mask0 and 1024.inv()
                }

                11 -> {
                    appElevatorsEnable = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "appElevatorsEnable",
                        "appElevatorsEnable",
                        reader
                    )
                    mask0 = mask0 and 2048.inv()
                }

                12 -> {
                    appParkingAccessEnable = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "appParkingAccessEnable",
                            "appParkingAccessEnable",
                            reader
                        )
                    // 4096 = 1 shl 12 is the highest bit used, so bits 13 to 31 stay set in every
                    // outcome.
                    mask0 = mask0 and 4096.inv()
                }

                -1 -> {
                    // Both the unknown name and its whole value, nested or not, are consumed, so
                    // the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All properties were present, so the primary constructor can be used directly
        if (mask0 == -8192) {
            // -8192 is -1 with the low thirteen bits (sum 8191) cleared, meaning every flag was
            // seen. A body missing only forumAccess gives -8191, and an empty object {} leaves -1;
            // both take the else branch. The !! never fires, because each local started as false
            // and nulls were rejected.
            return UserPermissions(
                forumAccess = forumAccess!!,
                inviteVisitorsAccess = inviteVisitorsAccess!!,
                parkingVisitorsAccess = parkingVisitorsAccess!!,
                reportAccess = reportAccess!!,
                reservationsAccess = reservationsAccess!!,
                virtualCardAccess = virtualCardAccess!!,
                hidVirtualCardAccess = hidVirtualCardAccess!!,
                saltoVirtualCardAccess = saltoVirtualCardAccess!!,
                biostarCardVirtualAccess = biostarCardVirtualAccess!!,
                appGuestbookTrusted = appGuestbookTrusted!!,
                appCardVirtualShow = appCardVirtualShow!!,
                appElevatorsEnable = appElevatorsEnable!!,
                appParkingAccessEnable = appParkingAccessEnable!!
            )
        } else {
            // Some properties are missing; use the synthetic defaults constructor with the mask
            val constructor =
                constructorRef ?: UserPermissions::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // Cached so that later objects with missing flags skip the reflective search.
                    constructorRef = it
                }

            // The thirteen flags go in constructor-parameter order, then mask0, then null for the
            // DefaultConstructorMarker slot. The type list above must mirror UserPermissions'
            // constructor exactly, or getDeclaredConstructor throws NoSuchMethodException.
            return constructor.newInstance(
                forumAccess,
                inviteVisitorsAccess,
                parkingVisitorsAccess,
                reportAccess,
                reservationsAccess,
                virtualCardAccess,
                hidVirtualCardAccess,
                saltoVirtualCardAccess,
                biostarCardVirtualAccess,
                appGuestbookTrusted,
                appCardVirtualShow,
                appElevatorsEnable,
                appParkingAccessEnable,
                mask0,
                null
            )
        }
    }

    /**
     * Always writes all thirteen keys, whatever their values, in options order. A null
     * UserPermissions throws NullPointerException rather than producing JSON null, and the message
     * points to nullSafe for that case.
     */
    override fun toJson(writer: JsonWriter, value: UserPermissions?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        writer.name("forumAccess")
        booleanAdapter.toJson(writer, value.forumAccess)

        writer.name("inviteVisitorsAccess")
        booleanAdapter.toJson(writer, value.inviteVisitorsAccess)

        writer.name("parkingVisitorsAccess")
        booleanAdapter.toJson(writer, value.parkingVisitorsAccess)

        writer.name("reportAccess")
        booleanAdapter.toJson(writer, value.reportAccess)

        writer.name("reservationsAccess")
        booleanAdapter.toJson(writer, value.reservationsAccess)

        writer.name("virtualCardAccess")
        booleanAdapter.toJson(writer, value.virtualCardAccess)

        writer.name("hidVirtualCardAccess")
        booleanAdapter.toJson(writer, value.hidVirtualCardAccess)

        writer.name("saltoVirtualCardAccess")
        booleanAdapter.toJson(writer, value.saltoVirtualCardAccess)

        writer.name("biostarCardVirtualAccess")
        booleanAdapter.toJson(writer, value.biostarCardVirtualAccess)

        writer.name("appGuestbookTrusted")
        booleanAdapter.toJson(writer, value.appGuestbookTrusted)

        writer.name("appCardVirtualShow")
        booleanAdapter.toJson(writer, value.appCardVirtualShow)

        writer.name("appElevatorsEnable")
        booleanAdapter.toJson(writer, value.appElevatorsEnable)

        writer.name("appParkingAccessEnable")
        booleanAdapter.toJson(writer, value.appParkingAccessEnable)

        writer.endObject()
    }

    override fun toString(): String {
        // 37 is the exact length of "GeneratedJsonAdapter(UserPermissions)": 21 + 15 + 1.
        return StringBuilder(37)
            .append("GeneratedJsonAdapter(")
            .append("UserPermissions")
            .append(')')
            .toString()
    }
}
