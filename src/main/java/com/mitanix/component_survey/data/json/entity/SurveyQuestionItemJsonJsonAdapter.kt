/*
 * Converts SurveyQuestionItemJson to and from JSON with Moshi, reading id and name and skipping
 * other keys. name has a default, so a one-bit mask decides whether the plain constructor or the
 * cached defaults constructor is used; id is required.
 */
package com.mitanix.component_survey.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class SurveyQuestionItemJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SurveyQuestionItemJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Looked up once by reflection and reused on later reads.
   */
  @Volatile
  private var constructorRef: Constructor<SurveyQuestionItemJson>? = null

  public override fun fromJson(reader: JsonReader): SurveyQuestionItemJson {
    var id: Int? = null
    var name: String? = null
    // Bit 1 tracks name, and it starts set, which means absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A null id throws now, while a missing id throws missingProperty after the object ends.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // This is true only when name appeared, even as null. For {"id":3}, mask0 stays -1, so the
    // defaults constructor gives name its default.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SurveyQuestionItemJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<SurveyQuestionItemJson> = this.constructorRef ?:
          SurveyQuestionItemJson::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // With bit 1 of mask0 set, the constructor uses the default for name, and null fills the
      // marker slot.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          name,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: SurveyQuestionItemJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  /**
   * 44 is 21 for the prefix, plus 22 for SurveyQuestionItemJson, plus 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SurveyQuestionItemJson").append(')') }
}
