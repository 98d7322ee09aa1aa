/*
 * Declares two file-private string keys for fragment arguments.
 */
package com.pritabex.srl.ui.home

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
