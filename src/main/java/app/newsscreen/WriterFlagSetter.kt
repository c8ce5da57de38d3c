/*
 * Sets the NorsaTec view model's submitting flag to the given value, without switching threads.
 */
package app.newsscreen

import com.dortanix.tgrthaber.presentation.norsatec.NorsaTecViewModel

fun WriterFlagSetter(
    viewModel: NorsaTecViewModel,
    enabled: Boolean,
) {
    viewModel.setSubmitting(enabled)
}
