package com.mitanix.component_about.data.json.response

import com.mitanix.component_about.data.json.entity.DocumentJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * [JsonAdapter] automágico para la clase [GetDocumentsResponseJson].
 */
class GetDocumentsResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GetDocumentsResponseJson>() {
    /**
     * [JsonReader.Options] usado para leer los campos de esta clase del objeto JSON leído.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("documents")

    /**
     * [JsonAdapter] utilizado para leer/transformar el campo "documents" de tipo lista de [DocumentJson].
     */
    @Suppress("UNSUPPORTED_ANONYMOUS_OBJECT")
    private val documentsAdapter: JsonAdapter<List<DocumentJson>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DocumentJson::class.java
            ), emptySet(), "documents"
        )

    /**
     * Lee un objeto JSON [JsonReader] para transformarlo en su correspondiente instancia de tipo [GetDocumentsResponseJson].
     *
     * @param reader Lector [JsonReader] del que se leerá el objeto a transformar.
     *
     * @return Instancia [GetDocumentsResponseJson] transformada a partir del objeto JSON recibido.
     */
    override fun fromJson(reader: JsonReader): GetDocumentsResponseJson {
        reader.beginObject()
        var documents: List<DocumentJson>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both a JSON null and a missing "documents" key leave the list null, and neither
                // throws. A repeated key keeps its last value.
                0 -> documents = documentsAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is skipped name first and then value, so fields this class
                    // doesn't declare are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The response may carry a null documents list, which is not the same as an empty one.
        return GetDocumentsResponseJson(documents)
    }

    /**
     * Escribe en un objeto JSON [JsonWriter] la información de una instancia de tipo [GetDocumentsResponseJson].
     *
     * @param writer Escritor [JsonWriter] en el que se escribirá el JSON resultante.
     * @param value Instancia a transformar
     */
    override fun toJson(writer: JsonWriter, value: GetDocumentsResponseJson?) {
        // Only a null response object fails here. A null documents list inside it goes to
        // documentsAdapter unchanged.
        if (value == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("documents")
        documentsAdapter.toJson(writer, value.documents)
        writer.endObject()
    }

    /**
     * Genera una instancia descriptiva de esta clase.
     *
     * @return Texto con la representación de esta instancia.
     */
    @Suppress("unused")
    override fun toString(): String = "GeneratedJsonAdapter(GetDocumentsResponseJson)"
}
