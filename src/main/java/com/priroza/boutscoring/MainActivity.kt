/*
 * Hosts the whole app in one activity. A saveable Screen value chooses which Compose screen to
 * draw, and back always follows that value's Screen.back. The screens share one BoutViewModel.
 * Opening a bout from the list, or finishing the add screen, sets the view model's bout before
 * switching to SCORE. New and changed bouts are saved through the view model, and the list shows
 * its bouts state.
 */
package com.priroza.boutscoring

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.room.Room
import com.priroza.boutscoring.data.BoutDatabase
import com.priroza.boutscoring.data.BoutViewModel
import com.priroza.boutscoring.ui.components.addbout.AddBoutScreenContent
import com.priroza.boutscoring.ui.components.boutinfo.BoutInfoScreen
import com.priroza.boutscoring.ui.components.boutscore.BoutScoreScreen
import com.priroza.boutscoring.ui.components.common.TopBar
import com.priroza.boutscoring.ui.components.main.BoutList
import com.priroza.boutscoring.ui.models.ParsedBout
import com.priroza.boutscoring.ui.theme.BoutScoringTheme

/**
 * Each screen with the one that back (the up arrow or the system back) returns to.
 */
private enum class Screen(val back: Screen?) {
    /**
     * MY_BOUTS has no back target, so back here finishes the activity instead of changing screen.
     */
    MY_BOUTS(null),
    ADD_BOUT(MY_BOUTS),
    SCORE(MY_BOUTS),
    /**
     * INFO steps back to SCORE; ADD_BOUT and SCORE step back to the list.
     */
    INFO(SCORE),
}

class MainActivity : ComponentActivity() {
    /**
     * A factory is needed because BoutViewModel takes the database in its constructor. The view
     * model survives configuration changes, so the database is built when the view model is first
     * created, not on every onCreate.
     */
    private val boutViewModel: BoutViewModel by viewModels {
        viewModelFactory {
            initializer {
                BoutViewModel(
                    Room.databaseBuilder(applicationContext, BoutDatabase::class.java, "bouts.db").build()
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            BoutScoringTheme {
                // rememberSaveable keeps the current screen across rotation and process
                // recreation; an enum is Serializable, so it fits the saved Bundle directly.
                var screen by rememberSaveable { mutableStateOf(Screen.MY_BOUTS) }
                // Moves to the back target. On MY_BOUTS the target is null, so the screen is
                // reassigned to itself and finish() is called. Example: INFO, then SCORE, then
                // MY_BOUTS, then the activity finishes.
                val goBack = { screen = screen.back ?: screen.also { finish() } }
                // System back goes through the same goBack as the top bar, so both follow
                // Screen.back.
                BackHandler(onBack = goBack)
                when (screen) {
                    // goToBout gets an index into the current bouts.value list and makes that bout
                    // the current one before opening SCORE.
                    Screen.MY_BOUTS -> MyBoutsScreen(
                        bouts = boutViewModel.bouts.value,
                        goBack = goBack,
                        addBout = { screen = Screen.ADD_BOUT },
                        goToBout = {
                            boutViewModel.bout.value = boutViewModel.bouts.value[it]
                            screen = Screen.SCORE
                        },
                        deleteBout = boutViewModel::delete,
                    )

                    // The new bout becomes current at once, and its save is queued on the view
                    // model's IO thread. SCORE therefore opens before the row is written, and the
                    // list refreshes once that save and reload finish.
                    Screen.ADD_BOUT -> AddBoutScreenContent(goBack) {
                        boutViewModel.bout.value = it
                        boutViewModel.update(it)
                        screen = Screen.SCORE
                    }

                    // The last argument opens INFO; back from INFO returns here.
                    Screen.SCORE -> BoutScoreScreen(boutViewModel, goBack) { screen = Screen.INFO }
                    Screen.INFO -> BoutInfoScreen(boutViewModel, goBack)
                }
            }
        }
    }
}

/**
 * Holds no state: the list comes from the caller and every action goes back up as a callback.
 */
@Composable
private fun MyBoutsScreen(
    bouts: List<ParsedBout>,
    goBack: () -> Unit,
    addBout: () -> Unit,
    goToBout: (Int) -> Unit,
    deleteBout: (ParsedBout) -> Unit,
) {
    Scaffold(
        topBar = { TopBar(stringResource(R.string.my_bouts_title), goBack) },
        floatingActionButton = {
            FloatingActionButton(onClick = addBout) {
                Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.add_new_bout_title))
            }
        },
    ) { contentPadding ->
        Box(modifier = Modifier.padding(contentPadding)) {
            // Deleting goes to BoutViewModel.delete, which reloads bouts after removing the rows.
            // The caller reads bouts.value during composition, so the new list shows once that
            // reload lands.
            BoutList(bouts, goToBout, deleteBout)
        }
    }
}
