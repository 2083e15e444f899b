/*
 * Moshi adapter that converts ParkingSpotCompanyJson to and from a JSON object with sixteen keys.
 * uuid has no mask bit and must be present, while every other key is tracked as optional. fromJson
 * reads keys in any order into locals and uses the bitmask mask0 to record which optional keys
 * appeared. If all of them appeared, it calls the primary constructor. Otherwise it calls Kotlin's
 * synthetic default-argument constructor, found by reflection, cached in constructorRef and given
 * mask0 so absent parameters take their defaults. toJson writes all sixteen keys in a fixed order.
 */
package com.mitanix.component_parking.data.json.entity

import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused", "ClassName")
class ParkingSpotCompanyJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ParkingSpotCompanyJson>() {
  /**
   * Key order fixes the index that selectName returns, and with it the when branch and the mask
   * bit. The key at index i clears bit i of mask0, so uuid is 0 and url is 15.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uuid",
      "cms_created", "cms_updated", "email", "facebook", "guaranteed_spots", "linkedin", "logo",
      "name", "office_manager_email", "password_policy", "phone", "position", "show_in_neighbours",
      "spots_count", "url")

  /**
   * This non-null String adapter is used only for uuid, where a JSON null throws rather than being
   * stored.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "cms_created")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "guaranteed_spots")

  private val imageJsonAdapter: JsonAdapter<ImageJson> = moshi.adapter(ImageJson::class.java,
      emptySet(), "logo")

  private val nullableAnyAdapter: JsonAdapter<Any?> =
      moshi.adapter(Any::class.java, emptySet(), "office_manager_email")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "show_in_neighbours")

  private val parkingSpotsJsonAdapter: JsonAdapter<ParkingSpotsJson?> =
      moshi.adapter(ParkingSpotsJson::class.java, emptySet(), "spots_count")

  @Volatile
  private var constructorRef: Constructor<ParkingSpotCompanyJson>? = null

  override fun fromJson(reader: JsonReader): ParkingSpotCompanyJson {
    var uuid: String? = null
    var cms_created: String? = null
    var cms_updated: String? = null
    var email: String? = null
    var facebook: String? = null
    var guaranteed_spots: Int? = null
    var linkedin: String? = null
    var logo: ImageJson? = null
    var name: String? = null
    var office_manager_email: Any? = null
    var password_policy: Any? = null
    var phone: String? = null
    var position: Int? = null
    var show_in_neighbours: Boolean? = null
    var spots_count: ParkingSpotsJson? = null
    var url: String? = null
    // Starts with all 32 bits set. Each optional key that is read clears its own bit, so a bit
    // still set means that parameter was absent and should use its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // uuid has no mask bit. A JSON null here throws unexpectedNull, and a missing key is
        // caught after the loop with missingProperty.
        0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
            reader)
        1 -> {
          cms_created = nullableStringAdapter.fromJson(reader)
          // 0xfffffffd clears bit 1, the bit for cms_created. Each branch below clears the next
          // bit up, ending with 0xffff7fff for bit 15.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          cms_updated = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          facebook = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          guaranteed_spots = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          linkedin = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          logo = imageJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          office_manager_email = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          password_policy = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          phone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          position = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          show_in_neighbours = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          spots_count = parkingSpotsJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping leaves mask0 unchanged, so unknown keys never affect which constructor is
          // chosen.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All optional properties were present, so the primary constructor can be used directly
    if (mask0 == 0xffff0001.toInt()) {
      if (uuid == null) {
        throw Util.missingProperty("uuid", "uuid", reader)
      } else {
        return ParkingSpotCompanyJson(
            uuid = uuid,
            cms_created = cms_created,
            cms_updated = cms_updated,
            email = email,
            facebook = facebook,
            guaranteed_spots = guaranteed_spots,
            linkedin = linkedin,
            logo = logo,
            name = name,
            office_manager_email = office_manager_email,
            password_policy = password_policy,
            phone = phone,
            position = position,
            show_in_neighbours = show_in_neighbours,
            spots_count = spots_count,
            url = url)
      }
    } else {
      // Looks up the synthetic constructor whose parameters are the sixteen properties, followed
      // by the int mask and the marker type that sets it apart from declared constructors. The
      // lookup runs only while constructorRef is null.
      @Suppress("UNCHECKED_CAST")
      val constructor: Constructor<ParkingSpotCompanyJson> = this.constructorRef ?:
          ParkingSpotCompanyJson::class.java.getDeclaredConstructor(String::class.java,
          kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java,
          kotlin.String::class.java, kotlin.Int::class.javaObjectType, kotlin.String::class.java,
          com.mitanix.baseapp.data.json.entity.ImageJson::class.java, kotlin.String::class.java,
          kotlin.Any::class.java, kotlin.Any::class.java, kotlin.String::class.java,
          kotlin.Int::class.javaObjectType, kotlin.Boolean::class.javaObjectType,
          com.mitanix.component_parking.data.json.entity.ParkingSpotsJson::class.java,
          kotlin.String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // uuid is checked again because the mask never tracks it, so a missing uuid fails the same
      // way on both paths.
      return if (uuid == null) {
        throw Util.missingProperty("uuid", "uuid", reader)
      } else {
        // mask0 tells the constructor which arguments to replace with their defaults. The trailing
        // null fills the marker parameter, which exists only to make the signature unique.
        constructor.newInstance(
            uuid,
            cms_created,
            cms_updated,
            email,
            facebook,
            guaranteed_spots,
            linkedin,
            logo,
            name,
            office_manager_email,
            password_policy,
            phone,
            position,
            show_in_neighbours,
            spots_count,
            url,
            mask0,
            null
        )
      }
    }
  }

  /**
   * Writes every key even when its value is null. Whether nulls actually appear in the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, json: ParkingSpotCompanyJson?) {
    if (json == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    stringAdapter.toJson(writer, json.uuid)
    writer.name("cms_created")
    nullableStringAdapter.toJson(writer, json.cms_created)
    writer.name("cms_updated")
    nullableStringAdapter.toJson(writer, json.cms_updated)
    writer.name("email")
    nullableStringAdapter.toJson(writer, json.email)
    writer.name("facebook")
    nullableStringAdapter.toJson(writer, json.facebook)
    writer.name("guaranteed_spots")
    nullableIntAdapter.toJson(writer, json.guaranteed_spots)
    writer.name("linkedin")
    nullableStringAdapter.toJson(writer, json.linkedin)
    writer.name("logo")
    imageJsonAdapter.toJson(writer, json.logo)
    writer.name("name")
    nullableStringAdapter.toJson(writer, json.name)
    writer.name("office_manager_email")
    nullableAnyAdapter.toJson(writer, json.office_manager_email)
    writer.name("password_policy")
    nullableAnyAdapter.toJson(writer, json.password_policy)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, json.phone)
    writer.name("position")
    nullableIntAdapter.toJson(writer, json.position)
    writer.name("show_in_neighbours")
    nullableBooleanAdapter.toJson(writer, json.show_in_neighbours)
    writer.name("spots_count")
    parkingSpotsJsonAdapter.toJson(writer, json.spots_count)
    writer.name("url")
    nullableStringAdapter.toJson(writer, json.url)
    writer.endObject()
  }

  /**
   * 44 is the exact length of GeneratedJsonAdapter(ParkingSpotCompanyJson): 21 + 22 + 1
   * characters.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ParkingSpotCompanyJson").append(')') }
}
