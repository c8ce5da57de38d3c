/*
 * Creates two composable lambdas once, when the class loads, and exposes them through typed
 * getters. One takes a RowScope receiver; the other takes only a Composer and an Integer.
 */
package ui.tictactoe;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenLambdas {

    public static final ScreenLambdas Instance = new ScreenLambdas();
    /**
     * Each lambda has its own fixed key, and the false argument creates it untracked.
     */
    public static final ComposableLambda Lambda1 = ComposableLambdaKt.composableLambdaInstance(
            1301439492,
            false,
            ScreenRowScopeLambdaBody.INSTANCE
    );
    public static final ComposableLambda Lambda2 = ComposableLambdaKt.composableLambdaInstance(
            -1926661008,
            false,
            ScreenComposableLambdaBody.INSTANCE
    );

    public final Function3<RowScope, Composer, Integer, Unit> getLambda_1$app_release() {
        return (Function3<RowScope, Composer, Integer, Unit>) Lambda1;
    }

    /**
     * Each getter casts the same stored object, so no new lambda is made per call.
     */
    public final Function2<Composer, Integer, Unit> getLambda_2$app_release() {
        return (Function2<Composer, Integer, Unit>) Lambda2;
    }
}
