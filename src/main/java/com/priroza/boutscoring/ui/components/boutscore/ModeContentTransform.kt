package com.priroza.boutscoring.ui.components.boutscore

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween

/**
 * Animated content transition spec for switching between list and carousel mode.
 */
internal object ModeContentTransform : (AnimatedContentTransitionScope<Boolean>) -> ContentTransform {
    /**
     * Every slide and fade uses the same 300 ms tween, so all parts finish together.
     */
    override fun invoke(
        transition: AnimatedContentTransitionScope<Boolean>
    ): ContentTransform {
        // Booleans order false below true, so this holds only for a false-to-true switch (list to
        // carousel); every other pair, including equal states, takes the backward branch.
        return if (transition.targetState > transition.initialState) {
            // List -> Carousel: enter from the right, exit to the left
            (slideInHorizontally(tween(300), ForwardEnterOffset) +
                    fadeIn(tween(300))).togetherWith(
                        slideOutHorizontally(tween(300), ForwardExitOffset) +
                                fadeOut(tween(300)))
        } else {
            // Carousel -> List: enter from the left, exit to the right
            (slideInHorizontally(tween(300), BackwardEnterOffset) +
                    fadeIn(tween(300))).togetherWith(
                        slideOutHorizontally(tween(300), BackwardExitOffset) +
                                fadeOut(tween(300)))
        }
    }
}
