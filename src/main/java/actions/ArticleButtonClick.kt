package actions

import androidx.compose.material.ScaffoldState
import app.mainscreen.OpenDrawerEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The app bar's menu button: opens the drawer. */
class ArticleButtonClick(
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch { OpenDrawerEffect(scaffoldState)() }
    }
}
