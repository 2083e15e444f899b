package com.mitanix.swp.di.data

import com.mitanix.feature_auth.data.repository.PrivacyPolicyRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Built per injection from caller-supplied parameters; callers must pass two Longs, company id
 * before floor id.
 */
object PrivacyPolicyRepositoryDefinition : Function2<Scope, DefinitionParameters, PrivacyPolicyRepository> {
    override fun invoke(scope: Scope, it: DefinitionParameters): PrivacyPolicyRepository {
        // Injection parameters: company id, then floor id
        val (companyId: Long, floorId: Long) = it
        return PrivacyPolicyRepository(companyId, floorId)
    }
}
