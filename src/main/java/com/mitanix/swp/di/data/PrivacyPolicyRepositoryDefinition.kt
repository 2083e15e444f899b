/*
 * Gives Koin a definition that builds a PrivacyPolicyRepository from two Long injection
 * parameters, which are taken by position from the ParametersHolder.
 */
package com.mitanix.swp.di.data

import com.mitanix.feature_auth.data.repository.PrivacyPolicyRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PrivacyPolicyRepositoryDefinition : Function2<Scope, ParametersHolder, PrivacyPolicyRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PrivacyPolicyRepository {
        // Injection parameters: company id, then floor id
        val (companyId: Long, floorId: Long) = parameters
        // Both ids are Long, so swapping them at the call site would go unnoticed here.
        return PrivacyPolicyRepository(companyId, floorId)
    }
}
