package com.mitanix.feature_auth.data.repository

/** Sign-in: built by AuthRepositoryDefinition. */
class AuthRepository
