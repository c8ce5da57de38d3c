package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.dortanix.tgrthaber.R
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope

class DrawerFooterItem(
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
    private val focusManager: FocusManager,
    private val navController: NavHostController,
) {

    /**
     * Runs the body with the given LazyItemScope as receiver, so it is called from inside a lazy
     * list's item block.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        item.run {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // clip comes before background so the sea_blue fill takes the 5.dp rounded shape,
                // and the 32.dp horizontal and 8.dp vertical padding set the button's size around
                // its content. A new NavigateToGameLauncher with branch 1 is built on each
                // recomposition and handed to clickable as the onClick action.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(5.dp))
                        .background(colorResource(id = R.color.sea_blue))
                        .padding(horizontal = 32.dp)
                        .padding(vertical = 8.dp)
                        .clickable(
                            onClick = NavigateToGameLauncher(
                                branch = 1,
                                scope = scope,
                                scaffoldState = scaffoldState,
                                focusManager = focusManager,
                                navController = navController,
                            )
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Tinted white so the icon matches the white label on the blue background.
                    Image(
                        imageVector = Icons.Default.Settings,
                        contentDescription = "",
                        modifier = Modifier.size(16.dp),
                        colorFilter = ColorFilter.tint(Color.White)
                    )
                    // Keeps a 16.dp gap between the 16.dp icon and the label.
                    Spacer(modifier = Modifier.width(16.dp))
                    Text(
                        text = "Uygulama Ayarları",
                        fontSize = 14.sp,
                        color = Color.White,
                        fontFamily = FontFamily(Font(R.font.lato_regular))
                    )
                }
                // The year is read from Calendar whenever this Text composes rather than being
                // fixed in the string, so the notice follows the device clock.
                Text(
                    text = " © ${Calendar.getInstance().get(Calendar.YEAR)}  ACME | Tüm Hakları Saklıdır.",
                    modifier = Modifier.padding(top = 32.dp, bottom = 16.dp),
                    fontSize = 12.sp,
                    color = colorResource(id = R.color.black),
                    fontFamily = FontFamily(Font(R.font.lato_regular))
                )
            }
        }
    }
}
