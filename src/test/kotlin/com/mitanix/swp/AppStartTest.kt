package com.mitanix.swp

import android.content.SharedPreferences
import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import app.base.BaseApplication
import com.mitanix.base.domain.AppFamily
import com.mitanix.base.domain.BuildingConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theManifestsApplicationSetsBuildingConfigAndStartsKoin() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, BaseApplication.instance)
        assertEquals("swp", BuildingConfig.appName)
        assertEquals(AppFamily.SWP, BuildingConfig.appFamily)
        assertEquals(listOf("en", "sk"), BuildingConfig.supportedLanguages)
        assertEquals("https://swp.example.com/assets/BuildingImage/dashboard.png",
                BuildingConfig.getBuildingImageUrl(BuildingConfig.BuildingImageType.DASHBOARD))

        // a device starts the manifest's providers with the app; Robolectric leaves that to the test
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.mitanix.swp.androidx-startup")
        val koin = GlobalContext.get()
        assertNotNull(koin.get<SharedPreferences>())
        assertNotNull(koin.get<WorkManager>())
    }
}
