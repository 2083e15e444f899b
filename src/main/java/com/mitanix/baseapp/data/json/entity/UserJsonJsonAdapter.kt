/*
 * Converts a UserJson to and from a JSON object through Moshi, handing each property to a delegate
 * adapter chosen by its type. On reading, each key is matched to an index in the options table,
 * the value goes into a local variable, and a bit mask records which optional keys were present.
 * That mask decides whether fromJson calls the plain constructor or a reflective one that applies
 * Kotlin default values, and the reflective one is looked up once and then kept in
 * constructorCache. Only id is required: a missing id or a null id makes reading fail. Writing
 * emits all 22 keys in a fixed order.
 */
package com.mitanix.baseapp.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

/**
 * All delegate adapters are fetched from the Moshi instance once, here, and every fromJson and
 * toJson call reuses them.
 */
public class UserJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserJson>() {
  /**
   * The position of a name in this list is the index that selectName returns. So case n in
   * fromJson and bit n of mask0 both refer to the nth name here, and adding or reordering a name
   * means shifting both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "uuid", "email",
      "secondary_email", "prefix", "name", "surname", "suffix", "phone", "floor_id", "address",
      "gender", "image", "company", "location", "building", "profession", "language_spoken",
      "is_incomplete_profile", "permissions", "status", "agreements")

  /**
   * This adapter is for the primitive long, so it never yields a usable null. That is why fromJson
   * has to check the result for id itself.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  /**
   * A single adapter serves every String property; "uuid" is only the property name passed with
   * the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  /**
   * The boxed Long type makes floor_id nullable, unlike the primitive adapter that id uses.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "floor_id")

  private val addressAdapter: JsonAdapter<AddressJson> = moshi.adapter(AddressJson::class.java,
      emptySet(), "address")

  private val imageAdapter: JsonAdapter<ImageJson> = moshi.adapter(ImageJson::class.java,
      emptySet(), "image")

  private val companyAdapter: JsonAdapter<CompanyJson> = moshi.adapter(CompanyJson::class.java,
      emptySet(), "company")

  private val locationAdapter: JsonAdapter<LocationJson> = moshi.adapter(LocationJson::class.java,
      emptySet(), "location")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "is_incomplete_profile")

  private val permissionsAdapter: JsonAdapter<UserPermissionsJson> =
      moshi.adapter(UserPermissionsJson::class.java, emptySet(), "permissions")

  /**
   * The parameterized List type lets list elements be decoded as UserAgreementJson objects rather
   * than untyped values.
   */
  private val agreementsAdapter: JsonAdapter<List<UserAgreementJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserAgreementJson::class.java),
      emptySet(), "agreements")

  /**
   * Volatile makes a constructor stored by one thread visible to other threads. Two threads that
   * race may both look it up, but each stores an equivalent Constructor.
   */
  @Volatile
  private var constructorCache: Constructor<UserJson>? = null

  /**
   * The 30 is only the initial capacity of the builder; the text serves as a label when the
   * adapter is printed.
   */
  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("UserJson").append(')') }

  /**
   * Every local starts as null. If a key appears more than once, the last value read wins, and
   * keys not in options are skipped without error.
   */
  public override fun fromJson(reader: JsonReader): UserJson {
    var id: Long? = null
    var uuid: String? = null
    var email: String? = null
    var secondary_email: String? = null
    var prefix: String? = null
    var name: String? = null
    var surname: String? = null
    var suffix: String? = null
    var phone: String? = null
    var floor_id: Long? = null
    var address: AddressJson? = null
    var gender: String? = null
    var image: ImageJson? = null
    var company: CompanyJson? = null
    var location: LocationJson? = null
    var building: LocationJson? = null
    var profession: String? = null
    var language_spoken: String? = null
    var is_incomplete_profile: Boolean? = null
    var permissions: UserPermissionsJson? = null
    var status: String? = null
    var agreements: List<UserAgreementJson>? = null
    // All 32 bits start set. Reading optional key n clears bit n. For example, "email" has index
    // 2, and ANDing with 0xfffffffb clears bit 2. Bit 0 (id) is never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for id fails at once here. An id key that is absent is caught
          // later, when the object is built.
          id = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          // The bit is cleared even when the value read is null, so an explicit null is passed to
          // the constructor instead of the property's default.
          uuid = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          email = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          secondary_email = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          prefix = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          surname = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          suffix = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          phone = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          floor_id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          address = addressAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          gender = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          image = imageAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          company = companyAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          location = locationAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          // building uses the same LocationJson adapter as location but is stored in its own
          // variable and has its own mask bit.
          building = locationAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          profession = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          language_spoken = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          is_incomplete_profile = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          permissions = permissionsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          status = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          agreements = agreementsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // This consumes the closing brace, so the reader ends up just after this object before any
    // constructor runs.
    reader.endObject()
    // 0xffc00001 has bits 1 to 21 cleared, which happens only when all 21 optional keys were seen.
    // In that case no default is needed and the ordinary constructor is enough.
    if (mask0 == 0xffc00001.toInt()) {
      return UserJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        uuid = uuid,
        email = email,
        secondary_email = secondary_email,
        prefix = prefix,
        name = name,
        surname = surname,
        suffix = suffix,
        phone = phone,
        floor_id = floor_id,
        address = address,
        gender = gender,
        image = image,
        company = company,
        location = location,
        building = building,
        profession = profession,
        language_spoken = language_spoken,
        is_incomplete_profile = is_incomplete_profile,
        permissions = permissions,
        status = status,
        agreements = agreements
      )
    } else {
      // At least one optional key was missing. For example, JSON with only id and email leaves
      // mask0 at 0xfffffffb, which sends reading down this branch.
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<UserJson>? = this.constructorCache
      if (localConstructor == null) {
        // This must match UserJson's constructor parameters exactly and in order, followed by the
        // Int mask and the marker. Any mismatch throws NoSuchMethodException on the first read
        // that reaches this branch.
        localConstructor = UserJson::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Long::class.javaObjectType, AddressJson::class.java, String::class.java,
            ImageJson::class.java, CompanyJson::class.java, LocationJson::class.java,
            LocationJson::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
            UserPermissionsJson::class.java, String::class.java, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        // Caching skips the reflective lookup on later reads that have missing keys.
        this.constructorCache = localConstructor
      }
      // A parameter whose mask bit is still set takes its Kotlin default value, and the value
      // passed for it here is ignored. An exception thrown inside the constructor surfaces wrapped
      // in InvocationTargetException.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          uuid,
          email,
          secondary_email,
          prefix,
          name,
          surname,
          suffix,
          phone,
          floor_id,
          address,
          gender,
          image,
          company,
          location,
          building,
          profession,
          language_spoken,
          is_incomplete_profile,
          permissions,
          status,
          agreements,
          mask0,
          null
      )
    }
  }

  /**
   * This writes all 22 keys in options order, including those whose value is null, so keys that
   * were absent when read are written back out. It keeps no record of unknown keys skipped during
   * reading.
   */
  public override fun toJson(writer: JsonWriter, value_: UserJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("secondary_email")
    stringAdapter.toJson(writer, value_.secondary_email)
    writer.name("prefix")
    stringAdapter.toJson(writer, value_.prefix)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("surname")
    stringAdapter.toJson(writer, value_.surname)
    writer.name("suffix")
    stringAdapter.toJson(writer, value_.suffix)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("floor_id")
    nullableLongAdapter.toJson(writer, value_.floor_id)
    writer.name("address")
    addressAdapter.toJson(writer, value_.address)
    writer.name("gender")
    stringAdapter.toJson(writer, value_.gender)
    writer.name("image")
    imageAdapter.toJson(writer, value_.image)
    writer.name("company")
    companyAdapter.toJson(writer, value_.company)
    writer.name("location")
    locationAdapter.toJson(writer, value_.location)
    writer.name("building")
    locationAdapter.toJson(writer, value_.building)
    writer.name("profession")
    stringAdapter.toJson(writer, value_.profession)
    writer.name("language_spoken")
    stringAdapter.toJson(writer, value_.language_spoken)
    writer.name("is_incomplete_profile")
    booleanAdapter.toJson(writer, value_.is_incomplete_profile)
    writer.name("permissions")
    permissionsAdapter.toJson(writer, value_.permissions)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("agreements")
    agreementsAdapter.toJson(writer, value_.agreements)
    writer.endObject()
  }
}
