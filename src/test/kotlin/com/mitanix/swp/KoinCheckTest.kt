/*
 * Starts the app's Koin graph through the androidx-startup provider and resolves every registered
 * definition once, collecting failures instead of stopping at the first one. Definitions that need
 * typed parameters get them from a table, and all others get a single Bundle. The test also checks
 * that enough definition objects from the app's di packages are registered.
 */
package com.mitanix.swp

import android.os.Bundle
import androidx.startup.InitializationProvider
import com.mitanix.baseapp.domain.entity.DashboardType
import com.mitanix.component_about.data.repository.GuideDetailRepository
import com.mitanix.feature_auth.data.repository.PrivacyPolicyRepository
import com.mitanix.feature_dashboard.data.repository.ContentBlockRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.keystore.AndroidKeyStoreProvider

@RunWith(RobolectricTestRunner::class)
class KoinCheckTest {

    /**
     * Constructor parameters for the repositories that need more than a Bundle, in the order the
     * definitions read them.
     */
    private val parametersByType = mapOf(
        PrivacyPolicyRepository::class to arrayOf<Any?>(1L, 1L),
        ContentBlockRepository::class to arrayOf<Any?>(DashboardType.MAINBOARD, 1L),
        GuideDetailRepository::class to arrayOf<Any?>(1L)
    )

    @After
    fun tearDown() = stopKoin()

    @Test
    fun everyDefinitionOfTheStartedModulesResolves() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.mitanix.swp.androidx-startup")
        AndroidKeyStoreProvider.install()
        val koin = GlobalContext.get()
        // A definition bound to several types appears under several registry keys, so duplicates
        // are removed to resolve each one once.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()

        val definitionObjects = definitions.filter {
            // Matches definitions whose class is a ...Definition class one package below
            // com.mitanix.swp.di.
            Regex("com\\.mitanix\\.swp\\.di\\.\\w+\\.\\w+Definition")
                .matches(it.definition.javaClass.name)
        }
        assertTrue("definition objects registered: ${definitionObjects.size}", definitionObjects.size >= 52)

        val failures = definitions.mapNotNull { definition ->
            val parameters = parametersByType[definition.primaryType] ?: arrayOf<Any?>(Bundle())
            try {
                koin.get<Any>(definition.primaryType, definition.qualifier) { parametersOf(*parameters) }
                null
            } catch (e: Throwable) {
                "${definition.primaryType.simpleName}: ${generateSequence(e) { it.cause }.last()}"
            }
        }
        // Comparing with "" puts every failure, one per line, into the assertion message.
        assertEquals("", failures.joinToString("\n"))
    }
}
