/*
 * Lists the access card providers: HID, SALTO and BIOSTAR.
 */
package eu.sharry.sharryaccess.domain.entity

enum class CardProvider {
    HID,
    SALTO,
    BIOSTAR
}
