/*
 * Wraps an SDK MobileKeysException, keeping its message and the original as cause.
 */
package com.selbevia.origo.api

import com.assaabloy.mobilekeys.api.MobileKeysException

class OrigoMobileKeysException(cause: MobileKeysException) : Exception(cause.message, cause)
