/*
 * Pairs a flag's drawable resource id with its display name.
 */
package com.go.flet.adapters

data class Country(val flagResId: Int, val name: String)
