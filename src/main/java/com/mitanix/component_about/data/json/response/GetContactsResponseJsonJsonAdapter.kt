package com.mitanix.component_about.data.json.response

import com.mitanix.component_about.data.json.entity.ContactJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * [JsonAdapter] automágico para la clase [GetContactsResponseJson].
 */
class GetContactsResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GetContactsResponseJson>() {
    /**
     * [JsonReader.Options] usado para leer los campos de esta clase del objeto JSON leído.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contacts")

    /**
     * [JsonAdapter] utilizado para leer/transformar el campo "contacts" de tipo lista de [ContactJson].
     */
    @Suppress("UNSUPPORTED_ANONYMOUS_OBJECT")
    private val contactsAdapter: JsonAdapter<List<ContactJson>> = moshi.adapter(Types.newParameterizedType(List::class.java, ContactJson::class.java), emptySet(), "contacts")

    /**
     * Lee un objeto JSON [JsonReader] para transformarlo en su correspondiente instancia de tipo [GetContactsResponseJson].
     *
     * @param reader Lector [JsonReader] del que se leerá el objeto a transformar.
     *
     * @return Instancia [GetContactsResponseJson] transformada a partir del objeto JSON recibido.
     */
    override fun fromJson(reader: JsonReader): GetContactsResponseJson {
        reader.beginObject()
        var contacts: List<ContactJson>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both a JSON null and a missing key leave contacts null, and neither throws. If
                // the key appears twice, the last value wins.
                0 -> contacts = contactsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped name first and then value, so extra fields sent by
                    // the server don't break the loop.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The result may hold a null list, which callers must treat differently from an empty
        // list.
        return GetContactsResponseJson(contacts)
    }

    /**
     * Escribe en un objeto JSON [JsonWriter] la información de una instancia de tipo [GetContactsResponseJson].
     *
     * @param writer Escritor [JsonWriter] en el que se escribirá el JSON resultante.
     * @param value Instancia a transformar
     */
    override fun toJson(writer: JsonWriter, value: GetContactsResponseJson?) {
        // Only a null response object is rejected here. A null contacts list inside it is passed
        // on to contactsAdapter unchanged.
        if (value == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("contacts")
        contactsAdapter.toJson(writer, value.contacts)
        writer.endObject()
    }

    /**
     * Genera una instancia descriptiva de esta clase.
     *
     * @return Texto con la representación de esta instancia.
     */
    @Suppress("unused")
    override fun toString(): String = "GeneratedJsonAdapter(GetContactsResponseJson)"
}
