package com.pritabex.srl.untils

/**
 * The one setting that points every server address the app names at another host: the system
 * property "pritabex.server", for example "http://127.0.0.1:8080". The written address keeps its
 * path; with the property unset it stays as written.
 */
fun serverAddress(written: String): String {
    val server = System.getProperty("pritabex.server") ?: return written
    return Regex("^[a-z]+://[^/]+").replaceFirst(written, server.trimEnd('/'))
}
