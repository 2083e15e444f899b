package app.resolve

import kotlin.reflect.jvm.internal.impl.name.FqName as b_2

/**
 * Created once when the file loads, so every read of platformDependentFqName returns this same
 * instance.
 */
private val PLATFORM_DEPENDENT_FQ_NAME = b_2("kotlin.internal.PlatformDependent")


val platformDependentFqName: b_2
    get() = PLATFORM_DEPENDENT_FQ_NAME
