/*
 * Converts SurveyJson to and from JSON with Moshi. fromJson reads one object, sends each known key
 * to a typed child adapter and skips the rest. Every parameter except id has a default, and a bit
 * mask records which of those were present. If all nine appeared, the regular constructor is
 * called; otherwise the cached Kotlin defaults constructor is invoked reflectively so that absent
 * fields get their declared defaults. toJson writes all ten keys in a fixed order.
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

public class SurveyJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SurveyJson>() {
  /**
   * The positions here are the indexes returned by selectName and must stay aligned with the
   * branches of the when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "annotation", "author",
      "date_from", "date_to", "enable_anonym", "filled", "image", "name", "surveys_questions")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * One nullable String adapter serves annotation, author, both dates and name.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "annotation")

  /**
   * Uses the boxed Boolean type, which matches the Boolean object parameters in the constructor
   * lookup below.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "enable_anonym")

  private val nullableSurveyImageJsonAdapter: JsonAdapter<ImageJson?> =
      moshi.adapter(ImageJson::class.java, emptySet(), "image")

  private val listOfSurveyQuestionJsonAdapter: JsonAdapter<List<SurveyQuestionJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SurveyQuestionJson::class.java),
      emptySet(), "surveys_questions")

  /**
   * Filled on the first reflective construction and reused after that.
   */
  @Volatile
  private var constructorRef: Constructor<SurveyJson>? = null

  public override fun fromJson(reader: JsonReader): SurveyJson {
    var id: Long? = null
    var annotation: String? = null
    var author: String? = null
    var dateFrom: String? = null
    var dateTo: String? = null
    var enableAnonym: Boolean? = null
    var filled: Boolean? = null
    var image: ImageJson? = null
    var name: String? = null
    var surveysQuestions: List<SurveyQuestionJson>? = null
    // Bit n stands for constructor parameter n. Bits 1 to 9 are cleared as their keys are read,
    // and bit 0 (id) is never touched.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // Only id has no default: an explicit null throws here, and an absent key throws
        // missingProperty after the object ends.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          annotation = stringAdapter.fromJson(reader)
          // This branch and the ones after it clear their parameter's bit even when the value is
          // JSON null, so an explicit null overrides the default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          author = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          dateFrom = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          dateTo = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          enableAnonym = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          filled = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          image = nullableSurveyImageJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          surveysQuestions = listOfSurveyQuestionJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffc01 is -1 with bits 1 to 9 cleared. For example, an object with only id and name
    // clears bit 8 alone, giving 0xfffffeff, so the reflective path runs and the other eight
    // fields take their defaults.
    if (mask0 == 0xfffffc01.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SurveyJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        annotation = annotation,
        author = author,
        date_from = dateFrom,
        date_to = dateTo,
        enable_anonym = enableAnonym,
        filled = filled,
        image = image,
        name = name,
        surveys_questions = surveysQuestions
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<SurveyJson> = this.constructorRef ?:
          SurveyJson::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java,
          String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, ImageJson::class.java, String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // The argument order follows the looked-up signature: the ten values, then the mask, then
      // null for the marker.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          annotation,
          author,
          dateFrom,
          dateTo,
          enableAnonym,
          filled,
          image,
          name,
          surveysQuestions,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: SurveyJson?) {
    // Writing a null SurveyJson is refused, so nullable values need nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("annotation")
    stringAdapter.toJson(writer, value.annotation)
    writer.name("author")
    stringAdapter.toJson(writer, value.author)
    writer.name("date_from")
    stringAdapter.toJson(writer, value.date_from)
    writer.name("date_to")
    stringAdapter.toJson(writer, value.date_to)
    writer.name("enable_anonym")
    booleanAdapter.toJson(writer, value.enable_anonym)
    writer.name("filled")
    booleanAdapter.toJson(writer, value.filled)
    writer.name("image")
    nullableSurveyImageJsonAdapter.toJson(writer, value.image)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("surveys_questions")
    listOfSurveyQuestionJsonAdapter.toJson(writer, value.surveys_questions)
    writer.endObject()
  }

  /**
   * 32 is 21 for the prefix, plus 10 for SurveyJson, plus 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("SurveyJson").append(')') }
}
