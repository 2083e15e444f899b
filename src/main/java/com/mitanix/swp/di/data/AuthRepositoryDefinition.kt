/*
 * Gives Koin a definition that constructs an AuthRepository with no arguments, so it resolves no
 * dependencies and needs no parameters.
 */
package com.mitanix.swp.di.data

import com.mitanix.feature_auth.data.repository.AuthRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AuthRepositoryDefinition : Function2<Scope, ParametersHolder, AuthRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthRepository =
        AuthRepository()
}
