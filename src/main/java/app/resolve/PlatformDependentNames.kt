/*
 * Exposes the FqName of kotlin.internal.PlatformDependent through a getter backed by one shared
 * private instance.
 */
package app.resolve

import kotlin.reflect.jvm.internal.impl.name.FqName

private val PLATFORM_DEPENDENT_FQ_NAME = FqName("kotlin.internal.PlatformDependent")


val platformDependentFqName: FqName
    get() = PLATFORM_DEPENDENT_FQ_NAME
