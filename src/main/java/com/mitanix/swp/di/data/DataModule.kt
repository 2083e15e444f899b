package com.mitanix.swp.di.data

import org.koin.dsl.module

/**
 * The repositories and data sources of com.mitanix.swp.di.data.
 */
val dataModule = module {
    factory(definition = ParkingRepositoryDefinition)
}
