package app.resolve

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor as c_2
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor as m0_2
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType as y_2

/**
 * Every query is keyed by a class descriptor. Return types are non-null collections, so a lookup
 * with no result must return an empty one.
 */
interface MemberScopeProvider {

    /**
     * Retrieves functions with the given [name] from the
     * class represented by the given [classDescriptor]
     */
    fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<m0_2>

    /**
     * Retrieves names provided for the
     * class represented by the given [classDescriptor]
     */
    fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name>

    /**
     * Retrieves the supertypes of the
     * class represented by the given [classDescriptor]
     */
    fun getSupertypes(classDescriptor: ClassDescriptor): Collection<y_2>

    /**
     * Retrieves the constructors declared in the
     * class represented by the given [classDescriptor]
     */
    fun getConstructors(classDescriptor: ClassDescriptor): Collection<c_2>

    /**
     * Answers every query with an empty list and holds no state, so this one shared object can
     * serve any class.
     */
    object EmptyMemberScopeProvider : MemberScopeProvider {
        override fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<m0_2>
                = emptyList()

        override fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name>
                = emptyList()

        override fun getSupertypes(classDescriptor: ClassDescriptor): Collection<y_2>
                = emptyList()

        override fun getConstructors(classDescriptor: ClassDescriptor): Collection<c_2>
                = emptyList()
    }
}
