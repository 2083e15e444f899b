/*
 * Abstracts endpoint info lookup, which may fail with OrigoMobileKeysException.
 */
package com.selbevia.origo.api

interface OrigoMobileKeys {
    @Throws(OrigoMobileKeysException::class)
    fun getEndpointInfo(): OrigoEndpointInfo
}
