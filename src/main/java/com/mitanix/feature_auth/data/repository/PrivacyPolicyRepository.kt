package com.mitanix.feature_auth.data.repository

/** The privacy policy to agree to for a company and floor. */
class PrivacyPolicyRepository(val companyId: Long, val floorId: Long)
