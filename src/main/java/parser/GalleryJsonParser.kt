/*
 * Builds a fresh Moshi on each call. A JSON literal null fails the !! check, and malformed input
 * throws from Moshi.
 */
package parser

import com.mitanix.component_gallery.domain.entity.Gallery
import com.squareup.moshi.Moshi

/**
 * Reads the gallery handed to the gallery screen in its arguments ("galleryJson").
 */
object GalleryJsonParser {

    fun parse(json: String): Gallery = Moshi.Builder().build().adapter(Gallery::class.java).fromJson(json)!!
}
