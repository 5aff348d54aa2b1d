package com.priroza.boutscoring.ui.components.boutscore

// No-op callback used by BoutScoreScreenPreview.
private val previewSecondAction: () -> Unit = {}
