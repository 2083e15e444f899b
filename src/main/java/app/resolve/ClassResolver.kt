package app.resolve

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

/**
 * findClass returns a non-null descriptor, so an implementation cannot signal a missing class by
 * returning null. Package lookups take an FqName.
 */
interface ClassResolver {

    /**
     * Resolves the class for a given class identifier [classId].
     */
    fun findClass(classId: ClassId): ClassDescriptor

    /**
     * Retrieves all classes that belong to the package represented by
     * the given package name [packageFqName]
     */
    fun getClassesInPackage(packageFqName: FqName): Collection<ClassDescriptor>

    /**
     * Determines whether the package represented by the given package
     * name [packageFqName] contains a class with the given name
     */
    fun hasClassNamed(packageFqName: FqName, name: Name): Boolean
}
