/*
 * Renders a fixed, hard-coded description paragraph as full-width Compose text in a gray theme
 * color, with no line limit, so the whole string is shown however tall it becomes. The composable
 * takes no parameters and reads no state, so each recomposition gives the same output; only the
 * color resource can vary, following the app's resource configuration. Its text, color, size and
 * line height match the ellipsis variant, which differs only in capping the line count.
 */
package app.livescreen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.sp
import com.dortanix.tgrthaber.R

/**
 * Declared as an extension on AnimatedVisibilityScope, so it can only be called from inside such a
 * scope, for example within an AnimatedVisibility content block.
 */
@Composable
internal fun AnimatedVisibilityScope.LiveScreenBodyTextContent() {
    // The same value feeds both the visible text and the accessibility description, so editing it
    // here changes both.
    val description = "Ornek TV, hayat\u0131n akt\u0131\u011f\u0131 her yerde, 7/24 canl\u0131 haber geli\u015fmeleriyle g\u00fcndemin nabz\u0131n\u0131 tutuyor. G\u00fcndeme bak\u0131\u015f a\u00e7\u0131n\u0131z\u0131 de\u011fi\u015ftirecek en \u00e7arp\u0131c\u0131 ba\u015fl\u0131klar Ornek TV canl\u0131 yay\u0131n sayfas\u0131nda izleyici ile bulu\u015fuyor. T\u00fcrkiye\u2019de ve d\u00fcnyadaki geli\u015fmelere anbean ula\u015fmak isteyen izleyicilere, ilkeli ve g\u00fcvenilir yay\u0131n anlay\u0131\u015f\u0131yla haber izleme imkan\u0131 sunan Ornek TV, g\u00fc\u00e7l\u00fc kadrosu ve deneyimli ekibi ile politikadan ekonomiye, spor camias\u0131ndan d\u00fcnyadaki geli\u015fmelere, sa\u011fl\u0131k, magazin, teknoloji, k\u00fclt\u00fcr-sanat ve i\u015f d\u00fcnyas\u0131ndan g\u00fcncel haber ba\u015fl\u0131klar\u0131n\u0131 HD kalitede ekranlara ta\u015f\u0131yor. Ornek TV, canl\u0131 haber b\u00fcltenleri ve canl\u0131 yay\u0131n ba\u011flant\u0131lar\u0131yla, olay yerlerinden ayn\u0131 anda t\u00fcm geli\u015fmeleri yorum ve analizler ile aktar\u0131p \u00f6neri ve de\u011ferlendirmelerle son dakika haberin tek adresi olmaya devam ediyor. G\u00fcncel konular\u0131n, en h\u0131zl\u0131 son dakika haberlerin ve ya\u015famla ilgili her \u015feyin bulu\u015ftu\u011fu ortak nokta olan Ornek TV canl\u0131 yay\u0131n sayfas\u0131nda, T\u00fcrkiye\u2019nin ve D\u00fcnya\u2019n\u0131n nabz\u0131n\u0131 tutabilir, halk\u0131n ve soka\u011f\u0131n sesine kulak verebilir, canl\u0131 habere an\u0131nda ula\u015fabilirsiniz. Siyaset, tarih, sa\u011fl\u0131k, ekonomi, strateji, g\u00fcncel konular, tart\u0131\u015fmalar ve a\u00e7\u0131klamalar Ornek TV Canl\u0131 yay\u0131n sayfas\u0131n\u0131n yan\u0131nda ayn\u0131 zamanda Ornek TV Youtube kanal\u0131nda da izleyici ile bulu\u015fuyor. G\u00fcc\u00fcm\u00fcze g\u00fc\u00e7 katan izleyicilerimize sonsuz te\u015fekk\u00fcrler. Haber izlemek, canl\u0131 habere ula\u015fmak i\u00e7in bizi izlemeye devam edin."
    // lineHeight is only 2sp above fontSize (18 vs 16), giving tight line spacing; setting
    // contentDescription to the same text makes screen readers announce the paragraph as one
    // label.
    Text(
        text = description,
        modifier = Modifier
            .fillMaxWidth()
            .semantics { contentDescription = description },
        color = colorResource(R.color.textGray),
        fontSize = 16.sp,
        lineHeight = 18.sp
    )
}
