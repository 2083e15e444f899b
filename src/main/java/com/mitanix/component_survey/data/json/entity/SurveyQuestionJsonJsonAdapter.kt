/*
 * Reads a `SurveyQuestionJson` from a JSON object with Moshi and writes one back out. `fromJson`
 * matches each key against `options`, decodes its value with the adapter for that field's type and
 * clears one bit of `mask0` for every field that has a constructor default. When all five
 * defaulted fields were present, the constructor is called directly. Otherwise the constructor
 * that takes the mask is looked up by reflection, cached in `constructorRef` and used, so absent
 * fields keep their defaults.
 */
package com.mitanix.component_survey.data.json.entity

import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class SurveyQuestionJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SurveyQuestionJson>() {
  /**
   * The position of each key here is the index that `selectName` returns, so this order must match
   * the cases in `fromJson`.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "images", "name",
      "surveys_questions_items", "text", "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val imageJsonAdapter: JsonAdapter<ImageJson> = moshi.adapter(ImageJson::class.java,
      emptySet(), "images")

  /**
   * One instance is shared by `name`, `text` and `type`.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val listOfSurveyQuestionItemJsonAdapter:
      JsonAdapter<List<SurveyQuestionItemJson>> = moshi.adapter(Types.newParameterizedType(List::class.java, SurveyQuestionItemJson::class.java), emptySet(), "surveys_questions_items")

  /**
   * Filled on the first call that needs the defaults constructor and reused by later calls.
   */
  @Volatile
  private var constructorRef: Constructor<SurveyQuestionJson>? = null

  override fun fromJson(reader: JsonReader): SurveyQuestionJson {
    var id: Int? = null
    var images: ImageJson? = null
    var name: String? = null
    var surveys_questions_items: List<SurveyQuestionItemJson>? = null
    var text: String? = null
    var type: String? = null
    // All 32 bits start set; bits 1 to 5 stand for `images`, `name`, `surveys_questions_items`,
    // `text` and `type`, and each is cleared once its key appears.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // `id` has no default, so it clears no bit; a JSON null fails here, while a missing key
          // fails only after the object ends.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          // A JSON null is kept as null and still clears the bit, so the default is replaced by
          // null.
          images = imageJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          surveys_questions_items = listOfSurveyQuestionItemJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          text = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          type = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
      }
    }
    reader.endObject()
    // `0xffffffc1` is -1 with bits 1 to 5 cleared. If only `id` and `name` came in, `mask0` is
    // `0xfffffffb`, so control falls through to the reflective path.
    if (mask0 == 0xffffffc1.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SurveyQuestionJson(id ?: throw Util.missingProperty("id", "id", reader), images,
          name, surveys_questions_items, text, type)
    }

    // Reflectively invoke the synthetic defaults constructor; the mask tells it which
    // parameters keep their default values
    @Suppress("UNCHECKED_CAST")
    return (constructorRef ?: SurveyQuestionJson::class.java.getDeclaredConstructor(Int::class.java,
        ImageJson::class.java, String::class.java, List::class.java, String::class.java,
        String::class.java, Int::class.java,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }).newInstance(id ?:
        throw Util.missingProperty("id", "id", reader) , images, name, surveys_questions_items,
        text, type, mask0, null)
  }

  /**
   * All six keys are always written in this order, including nullable ones.
   */
  override fun toJson(writer: JsonWriter, value: SurveyQuestionJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("images")
    imageJsonAdapter.toJson(writer, value.images)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("surveys_questions_items")
    listOfSurveyQuestionItemJsonAdapter.toJson(writer, value.surveys_questions_items)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SurveyQuestionJson").append(')') }
}
