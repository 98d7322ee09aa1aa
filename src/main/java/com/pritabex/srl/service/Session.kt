/*
 * Contract for stored session state: the token, login status, user removal and a temporary
 * UserAuth.
 */
package com.pritabex.srl.service

import com.pritabex.srl.service.body.UserAuth

interface Session {
    fun saveToken(token: String)

    fun removeUser()

    fun getToken(): String

    fun invalidate()

    val isLoggedIn: Boolean

    fun getTempUser(): UserAuth
}
