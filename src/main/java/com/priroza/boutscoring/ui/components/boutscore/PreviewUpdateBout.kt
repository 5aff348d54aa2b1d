package com.priroza.boutscoring.ui.components.boutscore

import com.priroza.boutscoring.ui.models.ParsedBout

// No-op bout update callback used by BoutScoreScreenPreview.
private val previewUpdateBout: (ParsedBout) -> Unit = {}
