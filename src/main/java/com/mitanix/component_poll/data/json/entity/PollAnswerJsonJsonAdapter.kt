/*
 * Converts PollAnswerJson to and from JSON with Moshi. fromJson reads the known keys in any order
 * through delegate adapters and tracks in a bitmask which defaultable fields appeared. It then
 * uses the plain constructor if all of them appeared, or a cached reflective defaults constructor
 * otherwise. toJson writes the five keys in a fixed order.
 */
package com.mitanix.component_poll.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [PollAnswerJson].
 */
internal class PollAnswerJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PollAnswerJson>() {
  /**
   * selectName returns indices in this order, and the when branches in fromJson rely on that
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "answer",
      "total_polls_by_answer", "is_voted", "question_id")

  /**
   * Shared by id and question_id, and both fail on a JSON null.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "answer")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "total_polls_by_answer")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "is_voted")

  @Volatile
  private var constructorRef: Constructor<PollAnswerJson>? = null

  override fun toString(): String {
    return buildString(36) {
      append("GeneratedJsonAdapter(").append("PollAnswerJson").append(')')
    }
  }

  override fun fromJson(reader: JsonReader): PollAnswerJson {
    var id: Long? = null
    var answer: String? = null
    var totalPollsByAnswer: Int? = null
    // Never null; if is_voted is absent, the mask makes the constructor use its default instead of
    // this value.
    var isVoted: Boolean? = false
    var questionId: Long? = null
    // All bits start set; reading answer, total_polls_by_answer or is_voted clears bit 1, 2 or 3
    // respectively.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Required and without a default, so it has no mask bit; a missing id fails after the
          // loop.
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          answer = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          totalPollsByAnswer = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          isVoted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_voted",
              "is_voted", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          questionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question_id",
              "question_id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also discards nested objects or arrays.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff1 is -1 with bits 1 to 3 cleared, so every defaultable key was read.
    if (mask0 == 0xfffffff1.toInt()) {
      // All parameters with reflection-readable defaults were present.
      return PollAnswerJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        answer = answer,
        total_polls_by_answer = totalPollsByAnswer,
        is_voted = isVoted!!,
        question_id = questionId ?: throw Util.missingProperty("question_id", "question_id",
            reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PollAnswerJson> = this.constructorRef ?:
          PollAnswerJson::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java, Int::class.javaObjectType, Boolean::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // After the five values come mask0, whose set bits select default parameters, and the null
      // marker, matching the constructor lookup above.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          answer,
          totalPollsByAnswer,
          isVoted,
          questionId ?: throw Util.missingProperty("question_id", "question_id", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Callers that need null output must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: PollAnswerJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("answer")
    stringAdapter.toJson(writer, value.answer)
    writer.name("total_polls_by_answer")
    integerAdapter.toJson(writer, value.total_polls_by_answer)
    writer.name("is_voted")
    booleanAdapter.toJson(writer, value.is_voted)
    writer.name("question_id")
    longAdapter.toJson(writer, value.question_id)
    writer.endObject()
  }
}
