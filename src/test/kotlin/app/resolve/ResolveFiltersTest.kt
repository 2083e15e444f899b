/*
 * Tests the FunctionFilter, TypeRefiner and MemberScopeProvider objects on kotlin-reflect's own
 * descriptors for Map. The descriptors come from calling the internal getDescriptor method
 * reflectively on the KClass and KFunction, which ties the test to kotlin-reflect's internal
 * classes. The exclusion filter must drop a function that carries PlatformDependent, and the
 * allow-all filter must keep both functions. The identity refiner must hand back its input, and
 * the empty provider must return empty collections.
 */
package app.resolve

import kotlin.reflect.KClass
import kotlin.reflect.full.declaredMemberFunctions
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ResolveFiltersTest {

    // kotlin-reflect's own descriptors, read through its internal getDescriptor()
    private fun descriptorOf(any: Any): Any = any.javaClass.getMethod("getDescriptor").invoke(any)

    private fun classDescriptor(kClass: KClass<*>) = descriptorOf(kClass) as ClassDescriptor

    /**
     * declaredMemberFunctions skips inherited members, and first throws when no function has that
     * name.
     */
    private fun function(kClass: KClass<*>, name: String) =
            descriptorOf(kClass.declaredMemberFunctions.first { it.name == name }) as SimpleFunctionDescriptor

    @Test
    fun functionFiltersAndIdentityRefinerAndEmptyScope() {
        val map = classDescriptor(Map::class)
        val annotated = function(Map::class, "getOrDefault")
        val plain = function(Map::class, "containsKey")
        // Checks the premise, because without this annotation the exclusion assertions would prove
        // nothing.
        assertTrue(annotated.annotations.hasAnnotation(FqName("kotlin.internal.PlatformDependent")))

        assertFalse(FunctionFilter.ExcludeAnnotatedFunctions.isFunctionIncluded(map, annotated))
        assertTrue(FunctionFilter.ExcludeAnnotatedFunctions.isFunctionIncluded(map, plain))
        assertTrue(FunctionFilter.AllowAllFunctions.isFunctionIncluded(map, annotated))
        assertTrue(FunctionFilter.AllowAllFunctions.isFunctionIncluded(map, plain))

        val type = map.defaultType
        val classId = ClassId.topLevel(FqName("kotlin.collections.Map"))
        // assertSame rather than assertEquals, because the very same instance must come back and
        // an equal copy would not pass.
        assertSame(type, TypeRefiner.IdentityTypeRefiner.refineType(classId, type))

        val empty = MemberScopeProvider.EmptyMemberScopeProvider
        assertTrue(empty.getFunctions(Name.identifier("containsKey"), map).isEmpty())
        assertTrue(empty.getNestedClassNames(map).isEmpty())
        assertTrue(empty.getSupertypes(map).isEmpty())
        assertTrue(empty.getConstructors(map).isEmpty())
        assertEquals("kotlin.internal.PlatformDependent", platformDependentFqName.asString())
    }
}
