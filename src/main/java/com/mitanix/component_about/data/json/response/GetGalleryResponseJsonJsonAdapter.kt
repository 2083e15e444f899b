package com.mitanix.component_about.data.json.response

import com.mitanix.component_about.data.json.entity.GalleryJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * [JsonAdapter] automágico para la clase [GetGalleryResponseJson].
 */
class GetGalleryResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GetGalleryResponseJson>() {
    /**
     * [JsonReader.Options] usado para leer los campos de esta clase del objeto JSON leído.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("galleries")

    /**
     * [JsonAdapter] utilizado para leer/transformar el campo "galleries" de tipo lista de [GalleryJson].
     */
    @Suppress("UNSUPPORTED_ANONYMOUS_OBJECT")
    private val galleriesAdapter: JsonAdapter<List<GalleryJson>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                GalleryJson::class.java
            ), emptySet(), "galleries"
        )

    /**
     * Lee un objeto JSON [JsonReader] para transformarlo en su correspondiente instancia de tipo [GetGalleryResponseJson].
     *
     * @param reader Lector [JsonReader] del que se leerá el objeto a transformar.
     *
     * @return Instancia [GetGalleryResponseJson] transformada a partir del objeto JSON recibido.
     */
    override fun fromJson(reader: JsonReader): GetGalleryResponseJson {
        reader.beginObject()
        var galleries: List<GalleryJson>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both a JSON null and a missing "galleries" key leave the list null, and neither
                // throws. A repeated key keeps its last value.
                0 -> galleries = galleriesAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is skipped name first and then value, so fields this class
                    // doesn't declare are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The response may carry a null galleries list, which is not the same as an empty one.
        return GetGalleryResponseJson(galleries)
    }

    /**
     * Escribe en un objeto JSON [JsonWriter] la información de una instancia de tipo [GetGalleryResponseJson].
     *
     * @param writer Escritor [JsonWriter] en el que se escribirá el JSON resultante.
     * @param value Instancia a transformar
     */
    override fun toJson(writer: JsonWriter, value: GetGalleryResponseJson?) {
        // Only a null response object fails here. A null galleries list inside it goes to
        // galleriesAdapter unchanged.
        if (value == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("galleries")
        galleriesAdapter.toJson(writer, value.galleries)
        writer.endObject()
    }

    /**
     * Genera una instancia descriptiva de esta clase.
     *
     * @return Texto con la representación de esta instancia.
     */
    @Suppress("unused")
    override fun toString(): String = "GeneratedJsonAdapter(GetGalleryResponseJson)"
}
