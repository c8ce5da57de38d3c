/*
 * Builds the header item of a lazy list. It first calls WebViewWithJavaScript, then lays out a
 * centred column with an eye icon next to a bold "SON DAKİKA!" title, and a small light hint line
 * below. The object is invoked like a function with the item scope.
 */
package app.dravanex

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.ui.WebViewWithJavaScript
import com.dortanix.tgrthaber.R

object DravanexHeaderLambda {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
    	WebViewWithJavaScript()
        // Column is emitted after WebViewWithJavaScript, so anything that call emits comes first
        // in this item. Column returns Unit, so this return only ends the method.
        return Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {  
        	// The 24dp top padding separates the title row from what sits above it, and the icon
        	// and title stay centred on both axes.
        	Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {  
            	// The icon is 22dp, tinted with text045, and keeps an 8dp gap before the title.
            	// Its empty content description gives screen readers no label.
            	Image(
                    painterResource(R.drawable.eye),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(22.dp),
                    colorFilter = ColorFilter.tint(androidx.compose.ui.res.colorResource(R.color.text045))
                )
                Text(text = "SON DAKİKA!", color = androidx.compose.ui.res.colorResource(R.color.text2), fontSize = 19.sp, fontFamily = FontFamily(Font(R.font.rb_bold)), lineHeight = 28.sp)
            }
            Text(text = "Yeni haberler için aşağı kaydırın.", color = androidx.compose.ui.res.colorResource(R.color.text4), fontSize = 10.sp, fontFamily = FontFamily(Font(R.font.rb_light)), textAlign = TextAlign.Center, lineHeight = 13.sp)
        }
    }
}
