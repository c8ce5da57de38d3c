/*
 * Builds a lazy-list item lambda that draws the currency at the given index with CurrencyItem.
 */
package app.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dortanix.tgrthaber.domain.model.Currency

fun CurrencyListItems(currencies: List<Currency?>): @Composable LazyItemScope.(Int) -> Unit = { index ->
    CurrencyItem(currency = currencies[index]!!)
}
