/*
 * Draws the screen for scoring a bout with Jetpack Compose. BoutScoreScreen copies the view
 * model's bout into local state and sends every edit through one callback. That callback writes
 * the local copy, calls update on the view model and sets the view model's bout value. If no bout
 * is present, it calls goBack instead of drawing. BoutScoreContent owns the carousel/list flag and
 * a snackbar launcher, places the top bar in a Scaffold and hands both down to BoutScoreBody. The
 * top bar only raises callbacks; its switch flips the flag held in BoutScoreContent.
 */
package com.priroza.boutscoring.ui.components.boutscore

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.ViewCarousel
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.priroza.boutscoring.R
import com.priroza.boutscoring.data.BoutViewModel
import com.priroza.boutscoring.ui.components.common.TopBar
import com.priroza.boutscoring.ui.models.ParsedBout
import com.priroza.boutscoring.ui.theme.BoutScoringTheme
import kotlinx.coroutines.launch

@Composable
fun BoutScoreScreen(
    boutViewModel: BoutViewModel,
    goBack: () -> Unit,
    goToInfo: () -> Unit,
) {
    val snackbarHostState = remember { SnackbarHostState() }

    // remember has no keys, so bout.value is read only on first composition. Later changes to the
    // view model's bout from elsewhere do not reach this state; only updateBout changes it.
    val updatedBout = remember { mutableStateOf(boutViewModel.bout.value) }
    // The local state is set first, so the next recomposition draws the edited bout no matter what
    // the view model does with it. Then the view model gets both the update call and a direct
    // write of its bout value.
    val updateBout: (ParsedBout) -> Unit = {
        updatedBout.value = it
        boutViewModel.update(it)
        boutViewModel.bout.value = it
    }

    // With no bout, nothing is drawn and goBack runs during composition itself. It runs again on
    // any recomposition while the value stays null.
    if (updatedBout.value == null) goBack()
    else BoutScoreContent(
        bout = updatedBout.value!!,
        updateBout = updateBout,
        snackbarHostState = snackbarHostState,
        goToInfo = goToInfo,
        goBack = goBack
    )
}

@Composable
private fun BoutScoreContent(
    bout: ParsedBout,
    updateBout: (ParsedBout) -> Unit,
    snackbarHostState: SnackbarHostState,
    goToInfo: () -> Unit,
    goBack: () -> Unit,
) {
    // true shows the carousel and false the list. The flag starts as carousel each time this
    // content enters composition and is not kept in the view model.
    val carouselMode = remember { mutableStateOf(true) }

    val coroutineScope = rememberCoroutineScope()
    // The text is resolved here because stringResource is composable and cannot be called from
    // inside the coroutine below.
    val errorTxt = stringResource(id = R.string.score_round_error)
    // Each call launches a new coroutine in this screen's scope and returns its Job. showSnackbar
    // suspends until the short snackbar is dismissed or times out, and the host shows one snackbar
    // at a time.
    val showErrorSnackbar = {
        coroutineScope.launch {
            snackbarHostState.showSnackbar(
                message = errorTxt,
                actionLabel = "OK",
                duration = SnackbarDuration.Short
            )
        }
    }
    // The Surface padding reads start and end through Rtl: the right side under Rtl is the start
    // inset and the left side is the end inset. Top adds 8dp below the bar, and bottom is forced
    // to zero so the body reaches the bottom edge.
    Scaffold(
        topBar = {
            BoutScoreTopBar(
                carouselMode = carouselMode.value,
                goBack = goBack,
                goToInfo = goToInfo,
                onContentSwitch = { carouselMode.value = !carouselMode.value }
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { contentPadding ->
        // Screen content
        Surface(
            modifier = Modifier
                .padding(
                    start = contentPadding.calculateRightPadding(LayoutDirection.Rtl),
                    top = contentPadding.calculateTopPadding() + 8.dp,
                    end = contentPadding.calculateLeftPadding(LayoutDirection.Rtl),
                    bottom = 0.dp
                )
                .fillMaxSize(),
            color = MaterialTheme.colorScheme.background
        ) {
            // The MutableState itself is passed rather than its Boolean, so the body reads the
            // current mode from the same state the top bar switch flips.
            BoutScoreBody(bout, carouselMode, showErrorSnackbar, updateBout)
        }
    }
}

/**
 * Shows the integer as centred extra-bold headline text; the caller must supply both modifier and
 * color.
 */
@Composable
internal fun ScoreText(
    score: Int,
    modifier: Modifier,
    color: Color
) {
    Text(
        text = "$score",
        modifier = modifier,
        color = color,
        fontWeight = FontWeight.ExtraBold,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.headlineLarge
    )
}

/**
 * uppercase() in Kotlin is locale-invariant, so the label looks the same in every locale; color
 * defaults to onBackground.
 */
@Composable
internal fun HeadText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.onBackground
) {
    Text(
        text = text.uppercase(),
        modifier = modifier,
        color = color,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.headlineSmall
    )
}

/**
 * The whole pill is one clickable Box, so a tap anywhere toggles the mode; tapping the
 * already-selected icon switches away from it too. Index 0 stands for carousel and index 1 for
 * list.
 */
@Composable
private fun ContentSwitch(carouselMode: Boolean, onSelectionChange: () -> Unit) {
    val selectedContentColor = MaterialTheme.colorScheme.primaryContainer
    val unselectedContentColor = MaterialTheme.colorScheme.secondaryContainer
    val selectedTextColor = MaterialTheme.colorScheme.onPrimaryContainer
    val unselectedTextColor = MaterialTheme.colorScheme.onSecondaryContainer
    val options = listOf(
        Icons.Default.ViewCarousel to stringResource(id = R.string.carousel_view),
        Icons.AutoMirrored.Filled.List to stringResource(id = R.string.list_view)
    )

    Box(
        modifier = Modifier
            .clickable(onClick = onSelectionChange),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(50.dp))
                .background(unselectedContentColor)
                .padding(4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // options always has two entries, so the two animateColorAsState calls per item keep
            // the same call order across recompositions and their positional state stays attached
            // to the right icon.
            options.forEachIndexed { index, option ->
                val isSelected = index == if (carouselMode) 0 else 1

                // When the mode flips, each icon's background fades between primaryContainer and
                // secondaryContainer over 300 ms. For example, after a tap the list icon reaches
                // primaryContainer while the carousel icon fades back to the pill colour.
                val itemBackgroundColor by animateColorAsState(
                    targetValue = if (isSelected) selectedContentColor else unselectedContentColor,
                    animationSpec = tween(300),
                    label = "itemBackgroundColor"
                )

                val itemTextColor by animateColorAsState(
                    targetValue = if (isSelected) selectedTextColor else unselectedTextColor,
                    animationSpec = tween(300),
                    label = "textColor"
                )

                // The shadow comes before background so only the selected circle casts it. The 8dp
                // vertical padding inside the 30dp box leaves 14dp of height for the icon.
                Box(
                    modifier = Modifier
                        .size(30.dp)
                        .then(
                            if (isSelected) Modifier.shadow(2.dp, shape = CircleShape) else Modifier
                        )
                        .background(itemBackgroundColor, shape = CircleShape)
                        .clip(shape = CircleShape)
                        .padding(vertical = 8.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        option.first,
                        contentDescription = option.second,
                        tint = itemTextColor
                    )
                }
            }
        }

    }
}

@Composable
private fun BoutScoreTopBar(
    carouselMode: Boolean,
    goBack: () -> Unit,
    goToInfo: () -> Unit,
    onContentSwitch: () -> Unit,
) {
    // The title is upper-cased in code, so the string resource can stay in normal case.
    val boutTitle =
        stringResource(id = R.string.score_bout_title).uppercase()
    TopBar(
        title = boutTitle,
        onUpClick = goBack,
        actions = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The switch sits before the info button in the actions row; both only forward the
                // callbacks they were given.
                ContentSwitch(carouselMode, onSelectionChange = onContentSwitch)
                IconButton(
                    onClick = goToInfo,
                    content = {
                        Icon(
                            imageVector = Icons.Filled.Info,
                            contentDescription = "Settings",
                            tint = MaterialTheme.colorScheme.onBackground
                        )
                    }
                )
            }
        }
    )
}
/*
* PREVIEWS
* */

@Preview(name = "Light Carousel", group = "Content - CAROUSEL -")
@Preview(name = "Dark Carousel", group = "Content - CAROUSEL -", uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun BoutScoreScreenPreview() {
    // The preview feeds the example bout with no-op callbacks, so edits do not persist. Since the
    // mode flag starts true, both the light and dark previews show only the carousel layout.
    val snackbarHostState = remember { SnackbarHostState() }
    BoutScoringTheme {
        BoutScoreContent(
            ParsedBout.example(),
            updateBout = {},
            snackbarHostState,
            goToInfo = {}, { })
    }
}
