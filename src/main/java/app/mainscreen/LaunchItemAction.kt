/*
 * Removes a bookmark for the item in a shared reference. If the reference is set when invoked, a
 * coroutine launched in the given scope passes the view model's repository and that item to
 * RemoveBookmarkAction on the IO dispatcher.
 */
package app.mainscreen

import app.notification.RemoveBookmarkAction
import com.dortanix.tgrthaber.domain.model.ItemA
import com.dortanix.tgrthaber.presentation.mainscreen.MainViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LaunchItemAction(
    private val itemRef: Ref.ObjectRef<ItemA?>,
    private val scope: CoroutineScope,
    private val viewModel: MainViewModel
) {
    /**
     * Returns without waiting, because the removal runs later in the scope and callers cannot
     * observe when it finishes.
     */
    operator fun invoke() {
        if (itemRef.element != null) {
            scope.launch {
                // The item is read again once the coroutine runs
                val element = itemRef.element
                withContext(Dispatchers.IO) {
                    val repo = viewModel.repository
                    withContext(Dispatchers.IO) {
                        RemoveBookmarkAction(repo, element).invoke()
                    }
                }
            }
        }
    }
}
