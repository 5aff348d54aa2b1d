package com.priroza.boutscoring.ui.components.main

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.priroza.boutscoring.ui.theme.blueContainerDark
import com.priroza.boutscoring.ui.theme.redContainerDark

/**
 * The running red and blue totals, round by round in round order, as two lines from 0 to the
 * final totals. The caller shows it only when at least one round is scored.
 */
@Composable
fun CumulativeScoreGraph(scores: Map<Int, Pair<Int, Int>>, modifier: Modifier = Modifier) {
    val totals = scores.toSortedMap().values.runningFold(0 to 0) { total, round ->
        total.first + round.first to total.second + round.second
    }
    val max = maxOf(totals.last().first, totals.last().second, 1)
    Canvas(modifier = modifier.fillMaxWidth().height(48.dp)) {
        fun drawTotals(color: Color, total: (Pair<Int, Int>) -> Int) {
            val path = Path()
            totals.forEachIndexed { round, scoreTotals ->
                val x = size.width * round / (totals.size - 1)
                val y = size.height * (1 - total(scoreTotals).toFloat() / max)
                if (round == 0) path.moveTo(x, y) else path.lineTo(x, y)
            }
            drawPath(path, color, style = Stroke(width = 3.dp.toPx()))
        }
        drawTotals(redContainerDark) { it.first }
        drawTotals(blueContainerDark) { it.second }
    }
}
