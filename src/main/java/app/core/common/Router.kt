package app.core.common

import android.app.Activity
import kotlin.reflect.KClass

/**
 * Keeps the activity class that opens the app's main screen.
 */
class Router(val main: KClass<out Activity>)
