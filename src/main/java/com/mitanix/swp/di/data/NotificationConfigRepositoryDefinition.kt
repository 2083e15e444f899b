/*
 * Gives Koin a definition that creates a NotificationConfigRepository through its no-argument
 * constructor, without reading the scope or needing any injection parameters.
 */
package com.mitanix.swp.di.data

import com.mitanix.feature_profile.data.repository.NotificationConfigRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NotificationConfigRepositoryDefinition : Function2<Scope, ParametersHolder, NotificationConfigRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NotificationConfigRepository =
        NotificationConfigRepository()
}
