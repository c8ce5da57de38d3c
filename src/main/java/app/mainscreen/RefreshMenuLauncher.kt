/*
 * Loads drawer menu items into the view model's state on the IO dispatcher. It fetches from the
 * API when the stored updated_at is stale, or when the items are null or an error is set. A
 * successful fetch is stamped with the current time and saved through SaveMenuItemsCoroutine. A
 * failed status, a thrown exception or a fresh menu all fall back to FetchMenuItemsCoroutine.
 * Every path ends with loading set to false.
 */
package app.mainscreen

import app.notification.FetchMenuItemsCoroutine
import app.notification.SaveMenuItemsCoroutine
import com.dortanix.tgrthaber.presentation.mainscreen.MainViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshMenuLauncher(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = withContext(Dispatchers.IO) {
        val r = viewModel.bookmarkRepository
        val api = viewModel.repository
        val st = viewModel.mutableState
        val updatedAt = viewModel.state.value.drawerMenuItems?.updated_at
        // Defaults to fetching, so a missing timestamp forces a network request.
        var need = true

        if (updatedAt != null) {
            val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val date = fmt.parse(updatedAt)
            if (date != null) {
                val calendar = Calendar.getInstance()
                // The stored menu counts as stale after six hours
                calendar.add(Calendar.HOUR_OF_DAY, -6)
                // For example, if it is now 18:00 and updated_at is 11:59 the same day, that time
                // is before 12:00, so need becomes true.
                need = date.before(calendar.time)
            }
        }

        if (need || viewModel.state.value.drawerMenuItems == null || viewModel.state.value.error != null) {
            st.value = st.value.copy(loading = true)
            try {
                val res = api.apiService.fetchMenuItems()
                if (res.status.isSuccess()) {
                    st.value = st.value.copy(loading = false, drawerMenuItems = res.data)
                    st.value.drawerMenuItems?.let {
                        val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
                        // updated_at is set on the object already in state, so the copy saved
                        // below carries the fetch time.
                        it.updated_at = now
                    }
                    st.value.drawerMenuItems?.let {
                        withContext(Dispatchers.IO) { SaveMenuItemsCoroutine(r, it)() }
                    }
                } else {
                    val loc = withContext(Dispatchers.IO) { FetchMenuItemsCoroutine(r)() }
                    st.value = st.value.copy(loading = false, drawerMenuItems = loc)
                }
            } catch (e: Exception) {
                val loc = withContext(Dispatchers.IO) { FetchMenuItemsCoroutine(r)() }
                st.value = st.value.copy(loading = false, drawerMenuItems = loc)
            }
        } else {
            val loc = withContext(Dispatchers.IO) { FetchMenuItemsCoroutine(r)() }
            st.value = st.value.copy(loading = false, drawerMenuItems = loc)
        }
    }
}
