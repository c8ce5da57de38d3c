package com.dortanix.tgrthaber.presentation.navgraph

/**
 * Enter and exit share one value, so changing it retimes both.
 */
object ThemeUtils {
    /** Length of the screens' enter and exit animations, in milliseconds. */
    const val ANIMATION_DURATION = 200
}
