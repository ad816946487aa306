/*
 * Pairs a guid string with its NGModel config in one immutable value.
 */
package com.dorralor

data class NGCache(
    val guid: String,
    val config: NGModel
)
