/*
 * Lists the three ways a user can sign in: SMS, email or Google.
 */
package com.dortanix.tgrthaber.cozenkazanir.view.screen

enum class LoginType {
    SMS,
    EMAIL,
    GOOGLE
}
