package app.resolve

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor

interface FunctionFilter {

    /**
     * Determines whether the function represented by the given
     * function descriptor [functionDescriptor] is kept for the
     * class represented by [classDescriptor]
     */
    fun isFunctionIncluded(classDescriptor: ClassDescriptor, functionDescriptor: SimpleFunctionDescriptor): Boolean

    /**
     * Keeps every function, whatever the class or function.
     */
    object AllowAllFunctions : FunctionFilter {
        override fun isFunctionIncluded(classDescriptor: ClassDescriptor, functionDescriptor: SimpleFunctionDescriptor)
                = true
    }

    // Leaves out functions annotated with kotlin.internal.PlatformDependent
    object ExcludeAnnotatedFunctions : FunctionFilter {
        /**
         * The class argument is ignored. Only the function's own annotations are checked against
         * platformDependentFqName.
         */
        override fun isFunctionIncluded(classDescriptor: ClassDescriptor, functionDescriptor: SimpleFunctionDescriptor)
                = !functionDescriptor.annotations.hasAnnotation(platformDependentFqName)
    }
}
