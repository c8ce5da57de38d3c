/*
 * Shared composable lambdas: one lazy-list item content and three that each draw one fixed 50 dp
 * image. As object fields, each lambda is built once and the same instance goes to every caller.
 */
package com.dortanix.tgrthaber.cozenkazanir.view.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Being a Kotlin object, its fields are set up together the first time any of them is read.
 */
object ComposableSingletonsIntroViewKt {
    // The item content lives in its own precompiled lambda class
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(1900296601, false, `ComposableSingletons$IntroViewKt$1`.INSTANCE) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * The three image lambdas differ only in the painter resource; a null contentDescription keeps
     * the image out of accessibility services.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Image(painter = painterResource(2131230993), contentDescription = null, modifier = Modifier.size(50.dp))
    }

    internal val lambda_3: @Composable () -> Unit = {
        Image(painter = painterResource(2131231027), contentDescription = null, modifier = Modifier.size(50.dp))
    }

    internal val lambda_4: @Composable () -> Unit = {
        Image(painter = painterResource(2131231165), contentDescription = null, modifier = Modifier.size(50.dp))
    }
}
