/*
 * Stored user record; every field is nullable and starts as an empty string.
 */
package com.pritabex.srl.model

class User {
    var iDNO: String? = ""
    var authType: String? = ""
    var user: String? = ""
    var SID: String? = ""
    var password: String? = ""
}
