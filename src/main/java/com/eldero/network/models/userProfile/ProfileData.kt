package com.eldero.network.models.userProfile

data class ProfileData(val user: User? = null)

/** registerType 0 means an email sign-up, the only kind that can change its password. */
data class User(
    val id: String? = null, val firstName: String? = null, val lastName: String? = null,
    val email_address: String? = null, val registerType: Int? = null,
)
