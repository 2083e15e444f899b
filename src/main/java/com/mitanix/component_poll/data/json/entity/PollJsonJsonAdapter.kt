/*
 * Converts PollJson to and from JSON with Moshi, using the same mask-and-constructor scheme as the
 * answer adapter but over sixteen keys. Only id is required. Each of the fifteen other keys owns
 * one mask bit, which is cleared when that key is read. The answers array is decoded through the
 * adapter Moshi supplies for List<PollAnswerJson>, and toJson writes all sixteen keys in a fixed
 * order.
 */
package com.mitanix.component_poll.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [PollJson].
 */
internal class PollJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PollJson>() {
  /**
   * Index order must match the when branches in fromJson; the local var options shadows this
   * field, which is why selectName is passed this.options.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "question", "valid_from",
      "valid_to", "is_valid", "is_expired", "can_modify", "options", "type", "answers",
      "answers_total", "total_polls_by_question", "company", "is_voted", "vote_date",
      "keep_results_for_myself")

  /**
   * Used only for id, which must be present and non-null.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "question")

  /**
   * Requested with the boxed Boolean class, and its results are stored without null checks, so a
   * JSON null leaves the flag null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "is_valid")

  /**
   * The parameterized List<PollAnswerJson> type makes Moshi decode each array element as a
   * PollAnswerJson.
   */
  private val answersAdapter: JsonAdapter<List<PollAnswerJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PollAnswerJson::class.java),
      emptySet(), "answers")

  /**
   * Shared by answers_total and total_polls_by_question, and both accept null.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "answers_total")

  /**
   * Cached the same way as in the answer adapter: it is found on the first use of the defaults
   * constructor and reused after that.
   */
  @Volatile
  private var constructorRef: Constructor<PollJson>? = null

  override fun toString(): String {
    return buildString(30) {
      append("GeneratedJsonAdapter(").append("PollJson").append(')')
    }
  }

  override fun fromJson(reader: JsonReader): PollJson {
    // Every slot starts null; only id must end up non-null.
    var id: Long? = null
    var question: String? = null
    var validFrom: String? = null
    var validTo: String? = null
    var isValid: Boolean? = null
    var isExpired: Boolean? = null
    var canModify: Boolean? = null
    var options: String? = null
    var type: String? = null
    var answers: List<PollAnswerJson>? = null
    var answersTotal: Int? = null
    var totalPollsByQuestion: Int? = null
    var company: String? = null
    var isVoted: Boolean? = null
    var voteDate: String? = null
    var keepResultsForMyself: Boolean? = null
    // Each read of optional key i (1 to 15) clears bit i; for example, vote_date at index 14
    // clears 0x4000. Bit 0 belongs to id and is never cleared.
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
          // id has no default and no bit; a JSON null fails here, while a missing id fails after
          // the loop.
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          question = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          validFrom = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          validTo = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          isValid = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          isExpired = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          canModify = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          options = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          type = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          // A JSON null here stores null but still clears bit 9, so the constructor treats answers
          // as explicitly given.
          answers = answersAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          answersTotal = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          totalPollsByQuestion = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          company = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          isVoted = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          voteDate = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          keepResultsForMyself = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffff0001 is -1 with bits 1 to 15 cleared: every optional key appeared, so the
    // named-argument constructor call is enough. For example, a body without vote_date leaves bit
    // 14 set, giving 0xffff4001, and takes the reflective path.
    if (mask0 == 0xffff0001.toInt()) {
      // All parameters with reflection-readable defaults were present.
      return PollJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        question = question,
        valid_from = validFrom,
        valid_to = validTo,
        is_valid = isValid,
        is_expired = isExpired,
        can_modify = canModify,
        options = options,
        type = type,
        answers = answers,
        answers_total = answersTotal,
        total_polls_by_question = totalPollsByQuestion,
        company = company,
        is_voted = isVoted,
        vote_date = voteDate,
        keep_results_for_myself = keepResultsForMyself
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PollJson> = this.constructorRef ?:
          PollJson::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
          String::class.java, List::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, String::class.java, Boolean::class.javaObjectType,
          String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the lookup order: the sixteen properties, then mask0 for the
      // default-parameter bits, then the null marker. Absent optional fields are passed as null,
      // but their set bits make the constructor use their defaults.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          question,
          validFrom,
          validTo,
          isValid,
          isExpired,
          canModify,
          options,
          type,
          answers,
          answersTotal,
          totalPollsByQuestion,
          company,
          isVoted,
          voteDate,
          keepResultsForMyself,
          mask0,
          null
      )
    }
  }

  /**
   * Null values are rejected; wrap the adapter with nullSafe() to allow them.
   */
  override fun toJson(writer: JsonWriter, value: PollJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Key order here mirrors the options list, and nullable properties are passed to their
    // adapters as they are.
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("question")
    stringAdapter.toJson(writer, value.question)
    writer.name("valid_from")
    stringAdapter.toJson(writer, value.valid_from)
    writer.name("valid_to")
    stringAdapter.toJson(writer, value.valid_to)
    writer.name("is_valid")
    booleanAdapter.toJson(writer, value.is_valid)
    writer.name("is_expired")
    booleanAdapter.toJson(writer, value.is_expired)
    writer.name("can_modify")
    booleanAdapter.toJson(writer, value.can_modify)
    writer.name("options")
    stringAdapter.toJson(writer, value.options)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    // Delegates the whole list to answersAdapter, which writes each element as a PollAnswerJson.
    writer.name("answers")
    answersAdapter.toJson(writer, value.answers)
    writer.name("answers_total")
    integerAdapter.toJson(writer, value.answers_total)
    writer.name("total_polls_by_question")
    integerAdapter.toJson(writer, value.total_polls_by_question)
    writer.name("company")
    stringAdapter.toJson(writer, value.company)
    writer.name("is_voted")
    booleanAdapter.toJson(writer, value.is_voted)
    writer.name("vote_date")
    stringAdapter.toJson(writer, value.vote_date)
    writer.name("keep_results_for_myself")
    booleanAdapter.toJson(writer, value.keep_results_for_myself)
    writer.endObject()
  }
}
