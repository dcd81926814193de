/*
 * Sets the JVM class name for this file's two private argument-key constants.
 */
@file:JvmName("RegistrationStepSixFragmentKt")

package com.brarovia.genie_again.fragments.signup

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
