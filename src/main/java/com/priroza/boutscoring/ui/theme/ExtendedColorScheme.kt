/*
 * Bundles one ColorFamily per named hue into a single data class, compared and copied by value.
 */
package com.priroza.boutscoring.ui.theme

data class ExtendedColorScheme(
    val red: ColorFamily,
    val green: ColorFamily,
    val blue: ColorFamily,
    val gold: ColorFamily,
)
