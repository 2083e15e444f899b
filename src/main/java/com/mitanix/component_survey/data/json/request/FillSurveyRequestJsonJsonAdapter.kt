/*
 * Converts between JSON and `FillSurveyRequestJson` with Moshi. `anonym` is optional and is
 * tracked by bit 0 of `mask0`, while `surveys_answers` is required. If `anonym` was present, the
 * constructor is called directly; otherwise a reflected constructor that takes the mask is cached
 * and called, so the class default applies.
 */
package com.mitanix.component_survey.data.json.request

import com.mitanix.component_survey.data.json.entity.SurveyAnswerJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class FillSurveyRequestJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FillSurveyRequestJson>() {
  /**
   * Index 0 is `anonym` and index 1 is `surveys_answers`, matching the cases of the `when` in
   * `fromJson`.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("anonym", "surveys_answers")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "anonym")

  private val listOfSurveyAnswerJsonAdapter: JsonAdapter<List<SurveyAnswerJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SurveyAnswerJson::class.java),
      emptySet(), "surveys_answers")

  /**
   * Looked up once when `anonym` is first missing, then reused.
   */
  @Volatile
  private var constructorRef: Constructor<FillSurveyRequestJson>? = null

  override fun fromJson(reader: JsonReader): FillSurveyRequestJson {
    // This placeholder is passed to the defaults constructor when the key is missing, but bit 0
    // stays set, so the class default is used instead.
    var anonym: Boolean = false
    var surveys_answers: List<SurveyAnswerJson>? = null
    // Only bit 0 is meaningful; it is cleared when `anonym` is read.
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
          // An explicit JSON null is rejected instead of falling back to the default.
          anonym = booleanAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("anonym", "anonym", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          // No mask bit is cleared because this property has no default; null here or a missing
          // key later both throw.
          surveys_answers = listOfSurveyAnswerJsonAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("surveys_answers", "surveys_answers", reader)
        }
      }
    }
    reader.endObject()
    // -0x2 is -1 with bit 0 cleared, meaning `anonym` was present; an input holding only
    // `surveys_answers` leaves -1 and takes the reflective path.
    if (mask0 == -0x2) {
      // All parameters with defaults are set, invoke the constructor directly
      return FillSurveyRequestJson(anonym, surveys_answers ?: throw Util.missingProperty(
          "surveys_answers", "surveys_answers", reader))
    }

    // Reflectively invoke the synthetic defaults constructor; the mask tells it which
    // parameters keep their default values
    @Suppress("UNCHECKED_CAST")
    return (constructorRef ?: FillSurveyRequestJson::class.java.getDeclaredConstructor(
        Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }).newInstance(anonym,
        surveys_answers ?: throw Util.missingProperty("surveys_answers", "surveys_answers",
        reader), mask0, null)
  }

  /**
   * Writes both keys every time, in the same order as `options`.
   */
  override fun toJson(writer: JsonWriter, value: FillSurveyRequestJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("anonym")
    booleanAdapter.toJson(writer, value.anonym)
    writer.name("surveys_answers")
    listOfSurveyAnswerJsonAdapter.toJson(writer, value.surveys_answers)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("FillSurveyRequestJson").append(')') }
}
