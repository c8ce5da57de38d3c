/*
 * Composable slot lambda that emits no UI when invoked.
 */
package app.ui.components

import androidx.compose.runtime.Composable

val EmptyDotIndicatorSlot: @Composable () -> Unit = { }
