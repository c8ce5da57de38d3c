/*
 * Sealed choice between a header and a paragraph, each holding one text string.
 */
package com.dortanix.tgrthaber.cozenkazanir.view.item

sealed class HTMLElementKatilim {
    data class Header(val text: String) : HTMLElementKatilim()

    data class Paragraph(val text: String) : HTMLElementKatilim()
}
