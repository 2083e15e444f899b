/*
 * Converts DashboardJson, the top-level object of salutation, weather and widgets, to and from
 * JSON with Moshi. All three keys are required and may not be null. A null value fails while that
 * key is read, and an absent key fails after endObject. weather and each widget pass through the
 * adapters Moshi resolves for WeatherJson and WidgetJson, so their own required fields also apply.
 */
package com.mitanix.feature_dashboard.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [DashboardJson].
 */
public class DashboardJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<DashboardJson>() {
  /**
   * Positions 0, 1 and 2 here are the branch numbers used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("salutation", "weather", "widgets")

  private val salutationAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "salutation")

  private val weatherAdapter: JsonAdapter<WeatherJson> = moshi.adapter(WeatherJson::class.java,
      emptySet(), "weather")

  /**
   * The list itself is non-null, but its elements are typed nullable.
   */
  private val widgetsAdapter: JsonAdapter<List<WidgetJson?>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WidgetJson::class.java), emptySet(),
      "widgets")

  public override fun fromJson(reader: JsonReader): DashboardJson {
    var salutation: String? = null
    var weather: WeatherJson? = null
    var widgets: List<WidgetJson?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> salutation = salutationAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("salutation", "salutation", reader)
        1 -> weather = weatherAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("weather", "weather", reader)
        // An empty widgets array is accepted and yields an empty list; only null or a missing key
        // fails.
        2 -> widgets = widgetsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("widgets", "widgets", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DashboardJson(
        salutation = salutation ?: throw Util.missingProperty("salutation", "salutation", reader),
        weather = weather ?: throw Util.missingProperty("weather", "weather", reader),
        widgets = widgets ?: throw Util.missingProperty("widgets", "widgets", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: DashboardJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("salutation")
    salutationAdapter.toJson(writer, value.salutation)
    writer.name("weather")
    weatherAdapter.toJson(writer, value.weather)
    writer.name("widgets")
    widgetsAdapter.toJson(writer, value.widgets)
    writer.endObject()
  }

  /**
   * 35 = 21 for the prefix + 13 for "DashboardJson" + 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("DashboardJson").append(')')
  }
}
