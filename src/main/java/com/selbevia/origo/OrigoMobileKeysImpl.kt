/*
 * Implements OrigoMobileKeys over the Mobile Keys SDK, wrapping its endpoint info and its
 * exceptions in the Origo types.
 */
package com.selbevia.origo

import android.content.Context
import com.assaabloy.mobilekeys.api.MobileKeys
import com.assaabloy.mobilekeys.api.MobileKeysException
import com.selbevia.origo.api.OrigoEndpointInfo
import com.selbevia.origo.api.OrigoMobileKeys
import com.selbevia.origo.api.OrigoMobileKeysException

class OrigoMobileKeysImpl(val mobileKeys: MobileKeys, private val context: Context?) : OrigoMobileKeys {
    var origoEndpointInfo: OrigoEndpointInfo? = null

    @Throws(OrigoMobileKeysException::class)
    override fun getEndpointInfo(): OrigoEndpointInfo = origoEndpointInfo ?: try {
        OrigoEndpointInfo(mobileKeys.getEndpointInfo())
    } catch (e: MobileKeysException) {
        throw OrigoMobileKeysException(e)
    }
}
