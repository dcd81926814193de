/*
 * Declares two argument key strings that, being private top-level constants, are visible only
 * within this file.
 */
package com.brarovia.genie_again.fragments.settings

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
