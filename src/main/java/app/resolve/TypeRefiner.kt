package app.resolve

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.types.SimpleType

interface TypeRefiner {

    /**
     * Allows to perform a custom computation on the type
     * computed for the class represented by the given class
     * identifier [classId]
     */
    fun refineType(classId: ClassId, computedType: SimpleType): SimpleType

    /**
     * Provides an implementation for [TypeRefiner] that
     * doesn't modify the type
     */
    object IdentityTypeRefiner : TypeRefiner {
        /**
         * Returns computedType unchanged for every classId, so it fits where no refinement is
         * wanted.
         */
        override fun refineType(classId: ClassId, computedType: SimpleType): SimpleType
                = computedType
    }
}
