/*
 * Holds a width and a height as two read-only floats.
 */
package com.brarovia.genie_again.adapter

class CGSize(val width: Float, val height: Float)
