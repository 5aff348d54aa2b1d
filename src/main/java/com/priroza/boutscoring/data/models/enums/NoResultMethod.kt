/*
 * Holds the single no-result outcome, with its short code and its display-name resource.
 */
package com.priroza.boutscoring.data.models.enums

import androidx.annotation.StringRes
import com.priroza.boutscoring.R

enum class NoResultMethod(val abbreviation: String, @StringRes val displayName: Int) {
    NO_CONTEST("NC", R.string.no_contest),
}
