/*
 * Renders nothing, so it fills a required composable slot with empty content.
 */
package com.dortanix.tgrthaber.cozenkazanir.view.item

import androidx.compose.runtime.Composable

internal val KodEmptyContent: @Composable () -> Unit = {}
