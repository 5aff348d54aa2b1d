package com.priroza.boutscoring.ui.components.boutscore

import androidx.compose.runtime.MutableState

/**
 * Flips the carousel mode state between carousel and list view.
 */
class CarouselModeToggle(private val carouselMode: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // Each call negates the current value, so two calls restore the original mode.
        carouselMode.value = !carouselMode.value
    }
}
