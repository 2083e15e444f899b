/*
 * Converts SurveyAnswerJson to and from JSON with Moshi. Reading walks the object once, matches
 * each name against a fixed options table and hands the value to a child adapter. A bit mask
 * records which defaulted parameter was seen, and that mask then picks between the plain
 * constructor and a reflective call to the Kotlin defaults constructor. Writing emits the three
 * fields in a fixed order.
 */
package com.mitanix.component_survey.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class SurveyAnswerJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SurveyAnswerJson>() {
  /**
   * selectName returns the position in this list, so the order must match the branches of the when
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("surveys_question_id",
      "surveys_questions_items", "text")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "surveys_question_id")

  private val listOfIntAdapter: JsonAdapter<MutableList<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(),
      "surveys_questions_items")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  /**
   * Caches the defaults constructor. Concurrent first reads may each look it up, which only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SurveyAnswerJson>? = null

  public override fun fromJson(reader: JsonReader): SurveyAnswerJson {
    var surveysQuestionId: Int? = null
    var surveysQuestionsItems: MutableList<Int>? = null
    var text: String? = null
    // All bits set means every defaulted parameter is still missing; bit 2 belongs to text.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null fails here at once, while a key that never appears fails later
          // with missingProperty.
          surveysQuestionId = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("surveys_question_id", "surveys_question_id", reader)
        }
        1 -> surveysQuestionsItems = listOfIntAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("surveys_questions_items", "surveys_questions_items", reader)
        2 -> {
          text = stringAdapter.fromJson(reader)
          // The bit is cleared even when text is null, so an explicit null replaces the default.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // This is equal only when bit 2 was cleared, meaning text appeared. For example,
    // {"surveys_question_id":5,"surveys_questions_items":[1]} leaves mask0 at -1 and takes the
    // reflective path.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SurveyAnswerJson(
        surveys_question_id = surveysQuestionId ?:
            throw Util.missingProperty("surveys_question_id", "surveys_question_id", reader),
        surveys_questions_items = surveysQuestionsItems ?:
            throw Util.missingProperty("surveys_questions_items", "surveys_questions_items", reader),
        text = text
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<SurveyAnswerJson> = this.constructorRef ?:
          SurveyAnswerJson::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // The set bits in mask0 tell the defaults constructor which arguments to replace with their
      // defaults, and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          surveysQuestionId ?:
              throw Util.missingProperty("surveys_question_id", "surveys_question_id", reader),
          surveysQuestionsItems ?:
              throw Util.missingProperty("surveys_questions_items", "surveys_questions_items", reader),
          text,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: SurveyAnswerJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("surveys_question_id")
    intAdapter.toJson(writer, value.surveys_question_id)
    writer.name("surveys_questions_items")
    listOfIntAdapter.toJson(writer, value.surveys_questions_items)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.endObject()
  }

  /**
   * The capacity of 38 is the exact length: 21 for the prefix, 16 for the class name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SurveyAnswerJson").append(')') }
}
