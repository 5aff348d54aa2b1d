/*
 * Chooses the bout view for a mode, passing both views the same bout, error-snackbar and update
 * callbacks.
 */
package com.priroza.boutscoring.ui.components.boutscore

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import com.priroza.boutscoring.ui.models.ParsedBout
import kotlinx.coroutines.Job

    class CarouselOrListContent(
        private val bout: ParsedBout,
        private val showErrorSnackbar: () -> Job,
        private val updateBout: (ParsedBout) -> Unit
) {
    /**
     * Needs an AnimatedContentScope receiver, so it can only be called from inside animated
     * content.
     */
    @Composable
    fun AnimatedContentScope.Content(carouselMode: Boolean) {
        if (carouselMode) {
            BoutScoreCarousel(bout, showErrorSnackbar, updateBout)
        } else {
            BoutScoreList(bout, showErrorSnackbar, updateBout)
        }
    }
}
