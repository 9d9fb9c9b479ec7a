package com.fendadex.timer

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.timer.FullscreenJob
import app.timer.Role
import app.timer.TimerScreenContent
import app.timer.TimerViewModel
import app.timer.Translations
import kotlinx.coroutines.CoroutineScope

/** The launcher: loads the translations and shows the screen of the chosen role. */
class MainActivity : ComponentActivity() {
    val viewModel: TimerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Translations.load(this)
        setContent {
            val role = viewModel.currentRole()
            // Rerun on each role change: the main and the extra display hide the system bars, and
            // the screen stays on while this device runs the countdown.
            @Suppress("UNCHECKED_CAST")
            LaunchedEffect(role, FullscreenJob(this, role == Role.Timer || role == Role.Display, null) as suspend CoroutineScope.() -> Unit)
            val dialogFlag = remember { mutableStateOf(false) }
            val settingsVisible = remember { mutableStateOf(false) }
            // The screens draw light on black; fields, switches and dialogs take the dark scheme too.
            // The role chooser has a light ground, so its button and dialogs take the light scheme.
            MaterialTheme(colorScheme = if (role == null) lightColorScheme() else darkColorScheme()) {
                TimerScreenContent(this, dialogFlag, settingsVisible).invoke(currentComposer, 0)
            }
        }
    }
}
