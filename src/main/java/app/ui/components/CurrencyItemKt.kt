/*
 * Renders one currency row: an optional remote icon with a small direction arrow pinned to its
 * top-right corner, followed by the buy price to two decimals. The change status picks the arrow's
 * tint, drawable and spoken description, and the row is merged into one accessibility node. A
 * preview builds a sample currency to show the layout.
 */
package app.ui.components

import android.annotation.SuppressLint
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.draw.cache.GlideImage
import util.ModifierHelper
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.domain.model.Currency

@SuppressLint("DefaultLocale")
@Composable
fun CurrencyItem(currency: Currency) {
    // Only the exact string "up" counts as rising; any other non-null status gets the red down
    // arrow, and a null status hides the arrow at the check below.
    val arrowColor = if (currency.change_status == "up") Color.Green else Color.Red
    val arrowIcon = if (currency.change_status == "up") R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
    val alt1 = if(currency.change_status == "up") "yüksek" else "düşük"


    // Merging descendants lets accessibility services read the arrow description and the price as
    // one element.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(3.dp),
        modifier = Modifier
            .height(36.dp).semantics(mergeDescendants = true) {
        }
    ) {
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // With no icon the Glide image is skipped, but the arrow can still draw on its own.
            currency.icon?.let {
                GlideImage(it,currency.name, modifier = Modifier.size(21.dp))
            }
             if(currency.change_status!=null) {
                 // A 6dp icon shifted 15dp right ends at 21dp, the image's width, so it sits on
                 // the image's top-right corner, raised 1dp.
                 Icon(
                     painter = painterResource(id = arrowIcon),
                     contentDescription = alt1,
                     modifier = ModifierHelper.roundedBackground(8f, Modifier.size(6.dp).offset(x = 15.dp, y = (-1).dp), Color.White).border(1.dp, Color.White, RoundedCornerShape(8.dp)),
                     tint = arrowColor
                 )
            }

        }
             // A missing or unparseable price shows no text; "123.45" prints as 123.45 and "12" as
             // 12.00, with the default locale's decimal separator.
             currency.buy_price?.toDoubleOrNull()?.let {
                 Text(
                     String.format("%.2f", it),
                     color = colorResource(id = R.color.darkgray),
                     fontSize = 11.sp,
                     fontFamily = FontFamily(
                         Font(R.font.publicsans_medium),
                     ),
                     lineHeight = 12.sp,
                 )
             }


    }
}

@Preview(showBackground = true)
@Composable
fun CurrencyItemPreview() {
    val currency = Currency(
        "", "123.45", "1.23", "Dolar", "up", "123.45", "https://images.example/assets/images/mobileIcons/i-dolar.png"
    )
    CurrencyItem(
        currency = currency
    )
}
