package com.priroza.boutscoring.ui.theme

import androidx.compose.ui.graphics.Color

// Famille homogène de 4 tokens de couleur : la couleur, son contenu (on*),
// son conteneur et le contenu du conteneur.
data class ColorFamily(
    val color: Color,
    val onColor: Color,
    val colorContainer: Color,
    val onColorContainer: Color,
)
