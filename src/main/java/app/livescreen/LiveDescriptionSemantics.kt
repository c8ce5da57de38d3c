/*
 * Holds a one-argument lambda that either sets a fixed accessibility description on a Compose
 * semantics receiver or does nothing, depending on the mode fixed at construction. It extends
 * Kotlin's internal Lambda and implements Function1, so it can be passed wherever a one-argument
 * function is expected. The arity only goes to the Lambda base class. The companion keeps one
 * shared instance in mode 0.
 */
package app.livescreen

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import kotlin.jvm.internal.Lambda

// Mode 0 does nothing and returns null; any other mode sets the live page description on the receiver.
class LiveDescriptionSemantics(arity: Int, private val mode: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    /**
     * Returns Unit after setting the description and null when skipped.
     */
    override fun invoke(p1: Any?): Any? {
        if (mode == 0) {
            return null
        }
        // Mode 0 returns before this cast, so it accepts any argument, including null. Any other
        // mode throws ClassCastException if the argument is not a SemanticsPropertyReceiver.
        val receiver = p1 as SemanticsPropertyReceiver
        // Replaces any description already set on this receiver. Because the text is one constant
        // concatenation, every call writes the same value.
        receiver.contentDescription = "Nova Kanal, hayat\u0131n akt\u0131\u011f\u0131 her yerde, 7/24 canl\u0131 haber geli\u015fmeleriyle g\u00fcndemin nabz\u0131n\u0131 tutuyor. " +
                "G\u00fcndeme bak\u0131\u015f a\u00e7\u0131n\u0131z\u0131 de\u011fi\u015ftirecek en \u00e7arp\u0131c\u0131 ba\u015fl\u0131klar Nova Kanal canl\u0131 yay\u0131n sayfas\u0131nda izleyici ile bulu\u015fuyor. " +
                "T\u00fcrkiye\u2019de ve d\u00fcnyadaki geli\u015fmelere anbean ula\u015fmak isteyen izleyicilere, ilkeli ve g\u00fcvenilir yay\u0131n anlay\u0131\u015f\u0131yla haber izleme imkan\u0131 sunan Nova Kanal, " +
                "g\u00fc\u00e7l\u00fc kadrosu ve deneyimli ekibi ile politikadan ekonomiye, spor camias\u0131ndan d\u00fcnyadaki geli\u015fmelere, sa\u011fl\u0131k, magazin, teknoloji, k\u00fclt\u00fcr-sanat ve i\u015f d\u00fcnyas\u0131ndan g\u00fcncel haber ba\u015fl\u0131klar\u0131n\u0131 HD kalitede ekranlara ta\u015f\u0131yor. " +
                "Nova Kanal, canl\u0131 haber b\u00fcltenleri ve canl\u0131 yay\u0131n ba\u011flant\u0131lar\u0131yla, olay yerlerinden ayn\u0131 anda t\u00fcm geli\u015fmeleri yorum ve analizler ile aktar\u0131p \u00f6neri ve de\u011ferlendirmelerle son dakika haberin tek adresi olmaya devam ediyor. " +
                "G\u00fcncel konular\u0131n, en h\u0131zl\u0131 son dakika haberlerin ve ya\u015famla ilgili her \u015feyin bulu\u015ftu\u011fu ortak nokta olan Nova Kanal canl\u0131 yay\u0131n sayfas\u0131nda, " +
                "T\u00fcrkiye\u2019nin ve D\u00fcnya\u2019n\u0131n nabz\u0131n\u0131 tutabilir, halk\u0131n ve soka\u011f\u0131n sesine kulak verebilir, canl\u0131 habere an\u0131nda ula\u015fabilirsiniz. " +
                "Siyaset, tarih, sa\u011fl\u0131k, ekonomi, strateji, g\u00fcncel konular, tart\u0131\u015fmalar ve a\u00e7\u0131klamalar Nova Kanal Canl\u0131 yay\u0131n sayfas\u0131n\u0131n " +
                "yan\u0131nda ayn\u0131 zamanda Nova Kanal Youtube kanal\u0131nda da izleyici ile bulu\u015fuyor. G\u00fcc\u00fcm\u00fcze g\u00fc\u00e7 katan izleyicilerimize sonsuz te\u015fekk\u00fcrler. " +
                "Haber izlemek, canl\u0131 habere ula\u015fmak i\u00e7in bizi izlemeye devam edin."
        return Unit
    }

    companion object {
        /**
         * Makes NO_OP a static field for Java callers, so one instance is shared without a getter.
         */
        @JvmField
        val NO_OP = LiveDescriptionSemantics(1, 0)
    }
}
