/*
 * Holds one shared instance and one composable lambda over RowScope. The lambda is created once at
 * class load from RowScopeLambdaBody, with the fixed key -1540936436 and untracked.
 */
package ui.tictactoe;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class RowScopeLambdas {
    public static final RowScopeLambdas Instance;
    public static final ComposableLambda Lambda1;

    static {
        RowScopeLambdas instance = new RowScopeLambdas();
        Instance = instance;
        Lambda1 = ComposableLambdaKt.composableLambdaInstance(-1540936436, false, RowScopeLambdaBody.INSTANCE);
    }

    /**
     * Returns the same lambda object on every call, typed as a function of RowScope, Composer and
     * an Integer.
     */
    public final Function3<RowScope, Composer, Integer, Unit> getLambda_1$app_release() {
        return (Function3) Lambda1;
    }
}
