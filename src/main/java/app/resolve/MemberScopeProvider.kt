package app.resolve

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * Every query is keyed by a class descriptor. Return types are non-null collections, so a lookup
 * with no result must return an empty one.
 */
interface MemberScopeProvider {

    /**
     * Retrieves functions with the given [name] from the
     * class represented by the given [classDescriptor]
     */
    fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<SimpleFunctionDescriptor>

    /**
     * Retrieves names provided for the
     * class represented by the given [classDescriptor]
     */
    fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name>

    /**
     * Retrieves the supertypes of the
     * class represented by the given [classDescriptor]
     */
    fun getSupertypes(classDescriptor: ClassDescriptor): Collection<KotlinType>

    /**
     * Retrieves the constructors declared in the
     * class represented by the given [classDescriptor]
     */
    fun getConstructors(classDescriptor: ClassDescriptor): Collection<ClassConstructorDescriptor>

    /**
     * Answers every query with an empty list and holds no state, so this one shared object can
     * serve any class.
     */
    object EmptyMemberScopeProvider : MemberScopeProvider {
        override fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<SimpleFunctionDescriptor>
                = emptyList()

        override fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name>
                = emptyList()

        override fun getSupertypes(classDescriptor: ClassDescriptor): Collection<KotlinType>
                = emptyList()

        override fun getConstructors(classDescriptor: ClassDescriptor): Collection<ClassConstructorDescriptor>
                = emptyList()
    }
}
