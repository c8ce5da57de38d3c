/*
 * Loads notifications from the view model's repository into its mutable state. It sets loading
 * first and clears it on every outcome. A failed status or a thrown exception is sent to saveData
 * on the firebase view model and then stored as the state's error.
 */
package notifications

import com.dortanix.tgrthaber.presentation.notificationsscreen.NotificationScreenViewModel

suspend fun FetchNotifications(viewModel: NotificationScreenViewModel) {
		val firebase = viewModel.firebaseViewModel
		val mutableState = viewModel.mutableState
		mutableState.value = mutableState.value.copy(loading = true)
		try {
			val response = viewModel.repository.getNotifications(50,1)
			if (response.status.isSuccess()) {
				mutableState.value = mutableState.value.copy(
					loading = false,
					error = null,
					notifications = response.data
				)
			} else {
				val status= response.status
				// A failed status is saved under its own path, with its numeric code as the value.
				firebase.saveData(status.path, status.code.toString())
				mutableState.value = mutableState.value.copy(
					loading = false, error = status.message
				)

			}
		}catch (e: Exception) {
			firebase.saveData("/api/MobileNotification", e.message.toString())
			mutableState.value = mutableState.value.copy(
				loading = false, error = e.localizedMessage
			)
		}
}
