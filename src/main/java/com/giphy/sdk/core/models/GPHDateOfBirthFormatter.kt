/*
 * Turns dates of birth into yyyy-MM-dd text and checks that strings have that shape. Date values
 * use a shared, synchronized SimpleDateFormat set to UTC, and LocalDate values use a
 * DateTimeFormatter.
 */
package com.giphy.sdk.core.models

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.jvm.JvmStatic
import kotlin.text.Regex

import timber.log.Timber

/**
 * Formats and validates date-of-birth strings in `yyyy-MM-dd` form.
 */
object GPHDateOfBirthFormatter {

    // SimpleDateFormat is not thread-safe, so access to it is synchronized.
    private val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
        // Because the zone is UTC, a Date is printed by its UTC calendar day, whatever the device
        // zone is.
        timeZone = TimeZone.getTimeZone("UTC")
        isLenient = false
    }

    private val localDateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    private val regex = Regex("^\\d{4}-\\d{2}-\\d{2}$")

    @JvmStatic
    fun dobISOString(date: Date): String = synchronized(dateFormatter) {
        dateFormatter.format(date)
    }

    @JvmStatic
    fun dobISOString(localDate: LocalDate): String = localDate.format(localDateFormatter)

    @JvmStatic
    internal fun isValidISODate(string: String): Boolean {
        // Only the digit pattern is checked, so "9999-99-99" is accepted.
        val matches = regex.matches(string)
        if (!matches) {
            Timber.tag("⚠ [GiphySDK]").w("Invalid DOB format: \"$string\". Expected yyyy-MM-dd.")
        }
        return matches
    }
}
