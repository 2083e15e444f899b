/*
 * Converts User objects to and from JSON objects with Moshi, reading each property through a
 * delegate adapter fetched once from the Moshi instance when the adapter is built. fromJson
 * accepts keys in any order and keeps each value in a local. It records in the int mask0 which of
 * the ten properties profession through image were present, and skips keys it does not know. When
 * all ten were seen it calls User's constructor directly; otherwise it builds User through the
 * Kotlin defaults constructor, found by reflection and cached in constructorRef. toJson writes all
 * sixteen properties in a fixed key order.
 */
package com.mitanix.baseapp.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

import java.lang.reflect.Constructor

/**
 * Moshi is used only by the field initialisers below to look up delegates; the adapter keeps the
 * delegates, not the Moshi instance.
 */
class UserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<User>() {

    /**
     * selectName returns a key's position in this list, so this order must match the branch
     * numbers in fromJson's when; for example "image" is index 14.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "uuid",
        "email",
        "name",
        "surname",
        "profession",
        "company",
        "buildingId",
        "buildingName",
        "locationId",
        "locationName",
        "agreementsPrivacy",
        "agreementsTerms",
        "verified",
        "image",
        "permissions"
    )

    /**
     * Used only for id; Long::class.java is the primitive long type.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "id"
    )

    /**
     * This one String delegate reads and writes all six string properties, not just uuid.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "uuid"
    )

    private val companyAdapter: JsonAdapter<Company> = moshi.adapter(
        Company::class.java,
        emptySet(),
        "company"
    )

    /**
     * The boxed Long class gives the delegate for the nullable buildingId and locationId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "buildingId"
    )

    /**
     * Shared by agreementsPrivacy and agreementsTerms; fromJson turns a null it returns into an
     * unexpectedNull error.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "agreementsPrivacy"
    )

    /**
     * Boxed Boolean, because verified is nullable, unlike the two agreements flags.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "verified"
    )

    private val imageAdapter: JsonAdapter<Image> = moshi.adapter(
        Image::class.java,
        emptySet(),
        "image"
    )

    private val userPermissionsAdapter: JsonAdapter<UserPermissions> = moshi.adapter(
        UserPermissions::class.java,
        emptySet(),
        "permissions"
    )

    /**
     * Holds the reflective defaults constructor after the first partial object. Volatile makes a
     * stored reference visible to other threads, and a race only repeats the lookup and stores an
     * equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<User>? = null

    /**
     * Throws for a null or absent id or permissions; every other key may be missing from the
     * object.
     */
    override fun fromJson(reader: JsonReader): User {
        // Each local starts as null, or false for the two agreements flags, until its key is read.
        // For a missing mask-tracked property that placeholder is still passed, but Kotlin's
        // defaults constructor uses the declared default wherever the matching bit is set.
        var id: Long? = null
        // Starts with every bit set. Reading the key for constructor parameter n (0-based) clears
        // bit n; for example profession, the sixth parameter, clears 1 shl 5 = 32. id, uuid
        // through surname and permissions have no bit and never change it.
        var mask0 = -1
        var uuid: String? = null
        var email: String? = null
        var name: String? = null
        var surname: String? = null
        var profession: String? = null
        var company: Company? = null
        var buildingId: Long? = null
        var buildingName: String? = null
        var locationId: Long? = null
        var locationName: String? = null
        var agreementsPrivacy: Boolean? = false
        var agreementsTerms: Boolean? = false
        var verified: Boolean? = null
        var image: Image? = null
        var permissions: UserPermissions? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for id fails here at once, while an absent id fails
                    // only after the whole object has been read.
                    id = longAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                }

                // uuid, email, name and surname clear no mask bit, so their presence does not
                // affect which constructor is chosen; if absent they stay null.
                1 -> uuid = stringAdapter.fromJson(reader)

                2 -> email = stringAdapter.fromJson(reader)

                3 -> name = stringAdapter.fromJson(reader)

                4 -> surname = stringAdapter.fromJson(reader)

                5 -> {
                    profession = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    company = companyAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    buildingId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    buildingName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    locationId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }

                10 -> {
                    locationName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }

                11 -> {
                    // A null for either agreements flag throws, so these locals are never null
                    // afterwards, which the !! in the direct constructor call relies on.
                    agreementsPrivacy = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "agreementsPrivacy",
                        "agreementsPrivacy",
                        reader
                    )
                    mask0 = mask0 and 2048.inv()
                }

                12 -> {
                    agreementsTerms = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "agreementsTerms",
                        "agreementsTerms",
                        reader
                    )
                    mask0 = mask0 and 4096.inv()
                }

                13 -> {
                    verified = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }

                14 -> {
                    image = imageAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }

                // An explicit null is rejected here; absence is checked separately when User is
                // constructed.
                15 -> permissions = userPermissionsAdapter.fromJson(reader)
                    ?: throw unexpectedNull("permissions", "permissions", reader)

                -1 -> {
                    // Both the unknown name and its whole value are consumed, so the reader is
                    // left at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All optional properties were present, so the primary constructor can be used directly
        if (mask0 == -32737) {
            // -32737 is -1 with the ten bits 32 through 16384 (sum 32736) cleared. A body missing
            // only image leaves bit 16384 set, giving -16353, which takes the else branch.
            return User(
                id = id ?: throw missingProperty("id", "id", reader),
                uuid = uuid,
                email = email,
                name = name,
                surname = surname,
                profession = profession,
                company = company,
                buildingId = buildingId,
                buildingName = buildingName,
                locationId = locationId,
                locationName = locationName,
                agreementsPrivacy = agreementsPrivacy!!,
                agreementsTerms = agreementsTerms!!,
                verified = verified,
                image = image,
                permissions = permissions
                    ?: throw missingProperty("permissions", "permissions", reader)
            )
        } else {
            // Some properties are missing; use the synthetic defaults constructor with the mask
            val constructor = constructorRef ?: User::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Company::class.java,
                Long::class.javaObjectType,
                String::class.java,
                Long::class.javaObjectType,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaObjectType,
                Image::class.java,
                UserPermissions::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // The arguments follow the parameter types looked up above, then mask0 and null for
            // the marker slot. That type list must mirror User's constructor exactly, or
            // getDeclaredConstructor throws NoSuchMethodException. The id and permissions checks
            // run first, so a missing one throws missingProperty before reflection is used.
            return constructor.newInstance(
                id ?: throw missingProperty("id", "id", reader),
                uuid,
                email,
                name,
                surname,
                profession,
                company,
                buildingId,
                buildingName,
                locationId,
                locationName,
                agreementsPrivacy,
                agreementsTerms,
                verified,
                image,
                permissions ?: throw missingProperty("permissions", "permissions", reader),
                mask0,
                null
            )
        }
    }

    /**
     * Writes every property in the same order as options, handing nullable values to their
     * delegates. A null User is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: User?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        writer.name("id")
        longAdapter.toJson(writer, value.id)

        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)

        writer.name("email")
        stringAdapter.toJson(writer, value.email)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("surname")
        stringAdapter.toJson(writer, value.surname)

        writer.name("profession")
        stringAdapter.toJson(writer, value.profession)

        writer.name("company")
        companyAdapter.toJson(writer, value.company)

        writer.name("buildingId")
        nullableLongAdapter.toJson(writer, value.buildingId)

        writer.name("buildingName")
        stringAdapter.toJson(writer, value.buildingName)

        writer.name("locationId")
        nullableLongAdapter.toJson(writer, value.locationId)

        writer.name("locationName")
        stringAdapter.toJson(writer, value.locationName)

        writer.name("agreementsPrivacy")
        booleanAdapter.toJson(writer, value.agreementsPrivacy)

        writer.name("agreementsTerms")
        booleanAdapter.toJson(writer, value.agreementsTerms)

        writer.name("verified")
        nullableBooleanAdapter.toJson(writer, value.verified)

        writer.name("image")
        imageAdapter.toJson(writer, value.image)

        writer.name("permissions")
        userPermissionsAdapter.toJson(writer, value.permissions)

        writer.endObject()
    }

    /**
     * The capacity 26 is exactly the length of "GeneratedJsonAdapter(User)": 21 + 4 + 1.
     */
    override fun toString(): String {
        val sb = StringBuilder(26)
        sb.append("GeneratedJsonAdapter(").append("User").append(')')
        return sb.toString()
    }
}
