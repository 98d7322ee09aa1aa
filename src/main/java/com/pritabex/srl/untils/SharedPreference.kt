/*
 * Wraps the app's private preferences file with typed save and read helpers. The user and login
 * objects are stored as Gson JSON strings under fixed keys and parsed back on read. Every write
 * goes through an editor that is committed asynchronously with apply.
 */
package com.pritabex.srl.untils

import android.content.Context
import android.content.SharedPreferences
import com.pritabex.srl.model.User
import com.pritabex.srl.service.body.UserAuth
import com.google.gson.Gson

class SharedPreference(val context: Context) {
    private val PREFS_NAME = "pritabex"
    /**
     * Every value lives in the one private preferences file named "pritabex".
     */
    val sharedPref: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)


    private val PREFS_USER_DATA = "user_data_json"
    private val PREFS_USER_LOGIN = "user_login_json"

    fun save(KEY_NAME: String, text: String) {
        val editor: SharedPreferences.Editor = sharedPref.edit()
        editor.putString(KEY_NAME, text)
        editor.apply()
    }

    /**
     * A null user overwrites the key with an empty string instead of removing it.
     */
    fun saveUser(user: User?) {
        if (user != null){
            val userString = Gson().toJson(user)
            save(PREFS_USER_DATA, userString)
        } else {
            save(PREFS_USER_DATA, "")
        }
    }

    /**
     * Same pattern as saveUser, but for the login credentials under their own key.
     */
    fun saveLoginUser(user: UserAuth?) {
        if (user != null) {
            val userString = Gson().toJson(user)
            save(PREFS_USER_LOGIN, userString)
        } else {
            save(PREFS_USER_LOGIN, "")
        }
    }

    /**
     * Returns null when the key is absent; otherwise Gson parses the stored string into a
     * UserAuth.
     */
    fun getUserLogin(): UserAuth? {
        val userString = sharedPref.getString(PREFS_USER_LOGIN, null)
        return if (userString != null) {
            Gson().fromJson(userString, UserAuth::class.java)
        } else {
            null
        }
    }

    fun save(KEY_NAME: String, value: Int) {
        val editor: SharedPreferences.Editor = sharedPref.edit()
        editor.putInt(KEY_NAME, value)
        editor.apply()
    }

    fun save(KEY_NAME: String, status: Boolean) {
        val editor: SharedPreferences.Editor = sharedPref.edit()
        editor.putBoolean(KEY_NAME, status)
        editor.apply()
    }

    fun getValueString(KEY_NAME: String): String? {
        return sharedPref.getString(KEY_NAME, null)
    }

    fun getUser(): User? {
        val userString = sharedPref.getString(PREFS_USER_DATA, null)

        return if (userString != null) {
            Gson().fromJson(userString, User::class.java)
        } else {
            null
        }
    }

    /**
     * Returns 0 when the key is missing, so a stored 0 and an absent key look the same to callers.
     */
    fun getValueInt(KEY_NAME: String): Int {
        return sharedPref.getInt(KEY_NAME, 0)
    }

    fun getValueBoolean(KEY_NAME: String, defaultValue: Boolean): Boolean {
        return sharedPref.getBoolean(KEY_NAME, defaultValue)
    }

    /**
     * Removes every key in the file, including the saved user and login JSON.
     */
    fun clearSharedPreference() {
        val editor: SharedPreferences.Editor = sharedPref.edit()
        editor.clear()
        editor.apply()
    }

    /**
     * Deletes a single key, so later reads of it return their defaults.
     */
    fun removeValue(KEY_NAME: String) {
        val editor: SharedPreferences.Editor = sharedPref.edit()
        editor.remove(KEY_NAME)
        editor.apply()
    }
}
