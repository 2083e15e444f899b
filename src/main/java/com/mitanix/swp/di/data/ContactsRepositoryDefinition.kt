/*
 * Gives Koin a definition that creates a ContactsRepository through its no-argument constructor,
 * without reading the scope or any injection parameters.
 */
package com.mitanix.swp.di.data

import com.mitanix.component_about.data.repository.ContactsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContactsRepositoryDefinition : Function2<Scope, ParametersHolder, ContactsRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContactsRepository =
        ContactsRepository()
}
