package app.homescreen

import com.dortanix.tgrthaber.presentation.homescreen.HomeScreenViewModel
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** The home screen's remote-config listener: once the values are active, check for updates. */
class UpdateCheckListener(private val viewModel: HomeScreenViewModel, private val kind: Int) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        // Only a successful task checks the update status; a failed one does nothing.
        if (task.isSuccessful) HomeScreenViewModel.checkUpdateStatus(viewModel)
    }
}
