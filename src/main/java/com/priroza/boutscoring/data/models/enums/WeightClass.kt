/*
 * Lists the weight classes from lightest to heaviest with their pound limits, and builds each
 * class's label from its name resource and its limit.
 */
package com.priroza.boutscoring.data.models.enums

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.priroza.boutscoring.R

/**
 * limit is the class's upper limit in pounds; for HEAVY it is the lower one, and a catch weight
 * has none.
 */
enum class WeightClass(@StringRes val nameRes: Int, val limit: Int?) {
    MINIMUM(R.string.weight_minimum, 105),
    JR_FLY(R.string.weight_jr_fly, 108),
    FLY(R.string.weight_fly, 112),
    SUPER_FLY(R.string.weight_super_fly, 115),
    BANTAM(R.string.weight_bantam, 118),
    SUPER_BANTAM(R.string.weight_super_bantam, 122),
    FEATHER(R.string.weight_feather, 126),
    SUPER_FEATHER(R.string.weight_super_feather, 130),
    LIGHT(R.string.weight_light, 135),
    SUPER_LIGHT(R.string.weight_super_light, 140),
    WELTER(R.string.weight_welter, 147),
    SUPER_WELTER(R.string.weight_super_welter, 154),
    MIDDLE(R.string.weight_middle, 160),
    SUPER_MIDDLE(R.string.weight_super_middle, 168),
    LIGHT_HEAVY(R.string.weight_light_heavy, 175),
    CRUISER(R.string.weight_cruiser, 200),
    BRIDGER(R.string.weight_bridger, 224),
    /**
     * Shares 224 with BRIDGER, but here it is the lower bound, which is why displayName gives
     * HEAVY a format of its own.
     */
    HEAVY(R.string.weight_heavy, 224),
    CATCH(R.string.weight_catch, null);

    companion object {
        @Composable
        fun displayName(weightClass: WeightClass): String {
            val name = stringResource(weightClass.nameRes)
            // The null check comes first, so a catch weight shows its bare name; HEAVY then gets
            // the lower-bound format, and every other class, such as MIDDLE, formats its name with
            // its limit, here 160.
            return when {
                weightClass.limit == null -> name
                weightClass == HEAVY -> stringResource(R.string.weight_heavy_format, name, weightClass.limit)
                else -> stringResource(R.string.weight_format, name, weightClass.limit)
            }
        }
    }
}
