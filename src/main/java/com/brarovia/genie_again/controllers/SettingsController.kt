/*
 * Holds the Context given at construction and defines no behavior of its own.
 */
package com.brarovia.genie_again.controllers

import android.content.Context

class SettingsController(val activity: Context) {}
