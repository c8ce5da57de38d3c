/*
 * Renders an HTML article body as Compose UI by parsing the string with Jsoup and walking the body
 * node by node, with each tag mapped to a composable. Block tags such as paragraphs and headings
 * go to HtmlText, which flattens the element through appendStyledText into an AnnotatedString so
 * that nested links, bold and italic become spans, and a tapped link is handed to
 * MainContentWebViewClient. Images, tables, lists, video and iframe elements get their own
 * composables. Unrecognised tags are recursed into so their children still render. The fontScale
 * value is threaded down to HtmlText, where it multiplies the explicit font sizes and line
 * heights.
 */
package app.common.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.net.toUri
import androidx.navigation.NavController
import app.ui.components.VideoPlayer
import com.dortanix.tgrthaber.R
import com.bumptech.glide.integration.compose.CrossFade
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.nodes.TextNode

/**
 * Rich content component for HTML rendering
 * Supports video, images, tables and lists
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun ContentWebView(controller: NavController?, content: String, fontScale: Float) {
    // Parse HTML content
    val doc: Document = Jsoup.parse(content)

    doc.allElements

    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    val screenWidthDp = configuration.screenWidthDp


    // parseHtml emits its composables straight into this Column, so each top-level block becomes a
    // direct child and is separated from the next by 20dp. Blocks found by recursing into unknown
    // wrapper tags, such as a figure around an img, land here too and get the same spacing.
    Column(
        modifier = Modifier.padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Render the entire body
        val body = doc.body()
        // Jsoup always wraps parsed fragments in html/body, so the body's child nodes are the
        // article's real top-level blocks.
        parseHtml(body, controller, fontScale)
    }
}

@Composable
@Preview(showBackground = true)
fun ContentWebViewPreview(){

    // Renders sample article markup with a null controller and scale 1.0. It covers paragraphs, an
    // h4 with nested strong, and a figure-wrapped img whose width and height attributes are 1280
    // and 674.
    ContentWebView(
        controller = null, content = "<p>Gazeteci Şamil Tayyar, Örnek TV'deki Medya Kritik programında yaptığı açıklamalarla infaz düzenlemesinin olası kapsamına dair dikkat çekici bir değerlendirmede bulundu. Gazeteci yazar Tayyar, söz konusu düzenlemenin terör örgütü üyelerini de içine alma ihtimalinin yüksek olduğunu belirtti.</p><p>https://x.com/examplenews/status/1000000000000000001</p><h4><strong>“85 BİN KİŞİYİ İLGİLENDİRİYOR”</strong></h4><p>Tayyar, \"Nasıl karar alacaklar, öncelikle metni görmek lazım!\" ifadeleriyle düzenlemenin nihai içeriğinin önemine vurgu yaptı. Silah bırakma sürecinin bazı yasal değişiklikler gerektirebileceğine işaret eden Tayyar, infaz kanununun yaklaşık 85 bin mahkumu ilgilendirdiğini dile getirdi.</p><figure class=\"image\"><img style=\"aspect-ratio:1280/674;\" src=\"https://i.news.example/images/2025/4/26/sample_1.png\" width=\"1280\" height=\"674\"></figure><p>Gazeteci Yazar Şamil Tayyar, “Silahların bırakılması bazı yasal düzenlemeleri gerektirecek. İnfaz kanunu 85 bin mahkumu ilgilendiriyor” dedi.</p><h4><strong>PKK NE ZAMAN SİLAH BIRAKACAK?</strong></h4><p>Öte yandan Şamil Tayyar, sürecin kamuoyunda beklenen heyecanı yaratmadığını da ifade etti. Devletin belirli bir takvimi olduğunu ve bu takvim çerçevesinde PKK'nın Nisan sonuna kadar bir karar almasının öngörüldüğünü sözlerine ekledi. Tayyar, <strong>“Devletin bir takvimi var. Bu takvim içerisinde öngörülen Nisan sonu itibariyle PKK'nın böyle karar alması.\" </strong>dedi.</p><p> </p>", fontScale = 1.0f)
}

/**
 * Recursive HTML parser that maps tags to composables
 */
@Composable
private fun parseHtml(element: Element, controller: NavController?, fontScale: Float) {
    // childNodes includes both text nodes and elements. Comments and other node kinds match
    // neither branch below and are dropped silently.
    element.childNodes().forEach { node ->
        when {
            node is Element -> {
                // Each matched tag renders its whole subtree as one unit. Only list tags and the
                // else branch call parseHtml again on children.
                when (node.tagName()) {
                    "iframe" -> {
                        val src = node.attr("src")
                        if (src.isNotBlank()) IFrameComposable(src)
                    }
                    "h1", "h2", "h3", "h4", "h5", "h6" -> {
                        // The digit after "h" gives the level, e.g. "h4" becomes 4. Only the six
                        // heading names reach this branch, so toInt cannot fail here.
                        val level = node.tagName().removePrefix("h").toInt()
                        // Size and line height shrink by 2sp per level before scaling. For
                        // example, h1 gives 22sp on a 30sp line, h4 gives 16sp on 24sp, and h6
                        // gives 12sp on 20sp.
                        val sizeInt = (24 - ((level ) * 2))
                        val heightInt = (32 - ((level ) * 2))
                        HtmlText(
                            node, controller, fontScale,
                            TextStyle(
                                fontSize = sizeInt.sp * fontScale,
                                lineHeight = heightInt.sp * fontScale,
                                fontFamily = FontFamily(Font(R.font.rubik_bold)),
                                color = colorResource(R.color.secondary)
                            )
                        )
                    }
                    "figcaption" -> {
                        HtmlText(
                            node, controller, fontScale,
                            TextStyle(
                                fontFamily = FontFamily(Font(R.font.rubik_regular)),
                                fontSize = 16.sp * fontScale,
                                lineHeight = 20.sp * fontScale,
                                color = colorResource(R.color.secondary),
                            )
                        )
                    }
                    "div", "span", "p" -> {
                        // A block counts as a video only when its flattened text holds both the
                        // videos path marker and ".mp4". The whole text, not an href, is then
                        // passed to VideoPlayer as the source, so any other words in the block
                        // become part of it.
                        val hasLink = node.text().contains("news.example/videos") && node.text().contains(".mp4")
                        if(hasLink){
                            VideoPlayer(node.text(), autoPlay = false, showControls = true)
                        }else{
                            HtmlText(
                                node, controller, fontScale,
                                TextStyle(
                                    fontSize = 16.sp * fontScale,
                                    lineHeight = 20.sp * fontScale,
                                    fontFamily = FontFamily(Font(R.font.rubik_regular)),
                                    color = colorResource(R.color.secondary)

                                )
                            )
                        }

                    }
                    "strong", "b" -> {
                        // This is reached only when bold or italic tags sit directly under a
                        // walked element such as body. Inside a paragraph they are handled as
                        // spans by appendStyledText. The style here sets a single property, and
                        // HtmlText merges it over its 16sp base.
                        HtmlText(
                            node, controller, fontScale,
                            TextStyle(fontFamily = FontFamily(Font(R.font.rubik_bold)) )
                        )
                    }
                    "i", "em" -> {
                        HtmlText(
                            node,controller, fontScale,
                            TextStyle(fontStyle = FontStyle.Italic)
                        )
                    }
                    "u" -> {
                        HtmlText(
                            node, controller, fontScale,
                            TextStyle(textDecoration = TextDecoration.Underline)
                        )
                    }
                    "a" -> {
                        HtmlText(
                            node, controller, fontScale,
                            TextStyle(
                                color = colorResource(R.color.primary),
                                fontFamily = FontFamily(Font(R.font.rubik_regular)),
                                textDecoration = TextDecoration.Underline
                            )
                        )

                    }
                    "img" -> {
                        val src = node.attr("src")
                        val alt = node.attr("alt")
                        // Missing or non-numeric size attributes fall back to 1280 by 853, an
                        // aspect ratio of about 1.5.
                        val width = node.attr("width").toFloatOrNull() ?: 1280f
                        val height = node.attr("height").toFloatOrNull() ?: 853f
                        ImageComposable(src, alt, width, height)
                    }
                    "table" -> {
                        // The scroll container lets rows wider than the screen be panned sideways
                        // instead of being squeezed.
                        Box(modifier = Modifier.horizontalScroll(rememberScrollState())) {
                            TableComposable(node, controller, fontScale)
                        }
                    }
                    "video" -> {
                        val src = node.attr("src")
                        if (src.isNotBlank()) {
                            VideoComposable(src)
                        }
                    }
                    "ul", "ol" -> {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            // children() returns elements only, and anything other than li is
                            // skipped. Text directly inside ul or ol is therefore not shown.
                            node.children().forEach { li ->
                                if (li.tagName() == "li") {
                                    Row(
                                        modifier = Modifier.padding(start = 16.dp),
                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.Top
                                    ) {
                                        if (node.tagName() == "ul") {
                                            Text("• ")
                                        } else {
                                            // The number is the li's position among all element
                                            // siblings plus one. For example, the third element
                                            // child of the ol is labelled "3. ".
                                            Text("${li.elementSiblingIndex() + 1}. ")
                                        }
                                        // The li's content is emitted into the Row beside its
                                        // marker. Several child blocks inside one li are therefore
                                        // laid out side by side rather than stacked.
                                        parseHtml(li, controller, fontScale)
                                    }
                                }
                            }
                        }
                    }
                    "br" -> {
                        // A br becomes its own Text holding a newline, which adds a blank item
                        // that is spaced like any other block.
                        Text("\n")
                    }
                    else -> {
                        // Wrapper tags such as figure, section or body-level containers are
                        // unwrapped here, so an img nested in a figure still reaches the img
                        // branch.
                        parseHtml(node, controller, fontScale)
                    }
                }
            }

            node is TextNode -> {
                // Bare text directly under a walked element is shown with default Material 3
                // styling, without fontScale or the app font and colour.
                val text = node.text()
                androidx.compose.material3.Text(text)
            }
        }
    }
}

/**
 * Text composable with clickable link support
 */
@Composable
fun HtmlText(
    element: Element,
    controller: NavController?,
    fontScale: Float,
    style: TextStyle = TextStyle()
) {

    val context = LocalContext.current
    val text = element.text()

    // element.text() includes the text of all descendants. An element with empty text, for example
    // a paragraph holding only an image, emits nothing.
    if (text.isNotEmpty()) {

        // Check if this element is a bullet point within a list
        val parentTag = element.parent()?.tagName()
        // The bullet layout applies only to a p whose direct parent is ul or ol and whose trimmed
        // text begins with one of three bullet characters followed by a space.
        val isBulletPoint = element.tagName() == "p" && element.parent() != null &&
                (parentTag == "ul" || parentTag == "ol") &&
                (text.trim().startsWith("● ") || text.trim().startsWith("• ") || text.trim().startsWith("· "))

        if (isBulletPoint) {
            // For bullet points, create a custom composable with proper indentation
            val bullet = text.trim().take(2)
            val restOfText = text.trim().drop(2)

            // Create a row with base indentation
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp), // Base indentation for all items
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Add the bullet
                Text(
                    text = bullet,
                    style = style.copy(
                        color = colorResource(R.color.secondary),
                        fontSize = 16.sp * fontScale,
                        fontFamily = FontFamily(Font(R.font.rubik_regular)),
                        baselineShift = BaselineShift(0.5f),
                        lineHeight = 20.sp * fontScale
                    )
                )

                // Add the rest of the text
                Text(
                    text = restOfText,
                    style = style.copy(
                        color = colorResource(R.color.secondary),
                        fontSize = 16.sp * fontScale,
                        fontFamily = FontFamily(Font(R.font.rubik_regular)),
                        baselineShift = BaselineShift(0.5f),
                        lineHeight = 20.sp * fontScale
                    )
                )
            }

        } else {

            // Handle clickable text for links
            val annotatedString = buildAnnotatedString {
                // The primary colour is used for link spans, while the surrounding text gets the
                // secondary colour from the base style below.
                appendStyledText(element, this, colorResource(R.color.primary)) // Link color
            }

            // Text that is only inside skipped node kinds can leave the built string empty even
            // though element.text() was not. In that case nothing is drawn.
            if (annotatedString.isNotEmpty()) {
                // The base style is merged with the caller's style, and any property the caller
                // set wins. For example, a heading's 22sp size replaces the base 16sp, while an
                // italic-only style keeps the base size and colour.
                ClickableText(
                    text = annotatedString,
                    style = TextStyle(
                        color = colorResource(R.color.secondary),
                        fontSize = 16.sp * fontScale,
                        fontFamily = FontFamily(Font(R.font.rubik_regular)),
                        lineHeight = 20.sp * fontScale
                    ).merge(style),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { offset ->
                        // A tapped link leaves the app as the web view client sends its outside links.
                        annotatedString.getStringAnnotations(tag = "URL", start = offset, end = offset)
                            .firstOrNull()?.let { MainContentWebViewClient.openExternally(context, it.item.toUri()) }
                    }
                )
            }
        }
    }
}

/**
 * Builds styled text with link, bold and italic spans
 */
fun appendStyledText(element: Element, builder: AnnotatedString.Builder, linkColor: Color) {
    // Paragraphs, spans, divs and the rest: text is appended as is, and child elements get
    // their link, bold and italic spans
    element.childNodes().forEach { node ->
        when (node) {
            is TextNode -> builder.append(node.text())
            is Element -> {
                // Tags other than links, bold and italic add no span but are still recursed into,
                // so their text keeps its place in the output.
                when (node.tagName()) {
                    "a" -> {
                        // Link: URL annotation with underlined link color
                        val href = node.attr("href")
                        // An a with a blank href gets no annotation or link colour, but its
                        // children are still appended as plain text.
                        if (href.isNotBlank()) {
                            // The URL annotation covers exactly the characters appended until the
                            // pop below. HtmlText's onClick looks it up by the tag "URL" at the
                            // tapped offset.
                            builder.pushStringAnnotation("URL", href)
                            // withStyle pushes and pops its own span around the nested content, so
                            // only the annotation remains open after it returns.
                            builder.withStyle(
                                SpanStyle(
                                    color = linkColor,
                                    textDecoration = TextDecoration.Underline
                                )
                            ) {
                                appendStyledText(node, this, linkColor)
                            }
                            // This closes the URL annotation. Without it the link range would run
                            // on to the end of the built string and make later text clickable.
                            builder.pop()
                        } else {
                            appendStyledText(node, builder, linkColor)
                        }
                    }
                    "strong", "b" -> {
                        // Nested spans stack, so bold text inside a link keeps the link colour and
                        // underline and also becomes bold.
                        builder.withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            appendStyledText(node, this, linkColor)
                        }
                    }
                    "em", "i" -> {
                        builder.withStyle(SpanStyle(fontStyle = FontStyle.Italic)) {
                            appendStyledText(node, this, linkColor)
                        }
                    }
                    else -> appendStyledText(node, builder, linkColor)
                }
            }
        }
    }
}

/**
 * Video component
 */
@Composable
fun VideoComposable(src: String) {

        // Centres the player horizontally across the full width, with 8dp of space above and
        // below.
        Column(
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {

            VideoPlayer(src, autoPlay = false, false)
        }

}



/**
 * WebView component for embedded pages
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
@Composable
fun WebViewComposable(url: String, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    val screenWidthDp = configuration.screenWidthDp

    // The view is created once per url and reused across recompositions. A new url builds a new
    // view.
    val webView = remember(url) {
        ArticleCardUpdater(context, url)
    }

    // Width factor relative to the screen width
    val aspectRatio = 0.8
    // The width is a fraction of the screen width, not of the parent. For example, a 400dp-wide
    // screen gives 320dp, and the height is fixed at 525dp.
    val containerModifier = modifier
        .width((screenWidthDp * aspectRatio).dp)
        .height(525.dp)

    // update runs after the factory and again whenever AndroidView updates, calling loadUrl with
    // the current url each time.
    AndroidView(
        factory = { webView },
        modifier = containerModifier,
        update = { webView.loadUrl(url) }
    )
}

/**
 * Placeholder text for embedded iframe content
 */
@Composable
fun IFrameComposable(src: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // No embedded page is loaded for an iframe; only its src is shown as text.
        Text("Embedded content: $src", color = colorResource(R.color.primary))
    }
}

/**
 * Image with a centered caption
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ImageComposable(src: String, alt: String, width: Float, height: Float) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The box takes the width-to-height ratio from the attributes. For example, 1280 by 674
        // gives about 1.90, so the image keeps its shape at the available width, with Fit scaling
        // inside that box.
        GlideImage(
            model = src,
            contentDescription = null,
            modifier = Modifier.aspectRatio(width/height),
            contentScale = ContentScale.Fit,
            transition = CrossFade,
        )
        // The alt text is shown as a visible caption, while the image itself is given no content
        // description. An empty alt still leaves an empty Text with its 16dp top padding.
        Text(
            modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
            color = colorResource(R.color.white).copy(0.75f),
            style = TextStyle(
                fontSize = 13.sp,
                fontWeight = FontWeight.Light,
                fontFamily = FontFamily.Default,
                letterSpacing = 0.sp,
                textAlign = TextAlign.Center,
                lineHeight = 13.sp,
                platformStyle = PlatformTextStyle(
                    includeFontPadding = false // Removes extra padding above and below the text
                )
            ),
            text = alt,
        )
    }

}

/**
 * Table component
 */
@Composable
fun TableComposable(element: Element, controller: NavController?, fontScale: Float) {
    Column(
        modifier = Modifier.padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only thead, tbody and tr children of the table are drawn. Other children such as tfoot
        // or caption match no branch and are dropped.
        element.children().forEach { section ->
            when (section.tagName()) {
                "thead", "tbody" -> {
                    section.children().forEach { row ->
                        if (row.tagName() == "tr") {
                            // Cells share one Row with SpaceBetween, so columns line up only as
                            // far as cell widths happen to match from row to row.
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top
                            ) {
                                row.children().forEach { cell ->
                                    if (cell.tagName() == "td" || cell.tagName() == "th") {
                                        // Only td and th children become cells, and th gets no
                                        // heading style of its own.
                                        TableCell(cell, controller, fontScale)
                                    }
                                }
                            }
                        }
                    }
                }
                "tr" -> {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        section.children().forEach { cell ->
                            if (cell.tagName() == "td" || cell.tagName() == "th") {
                                TableCell(cell, controller, fontScale)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Bordered table cell
 */
@Composable
fun TableCell(cell: Element, controller: NavController?, fontScale: Float) {
    // The border comes before the padding, so the line is drawn at the cell's outer edge and the
    // 8dp gap lies inside it.
    Box(
        modifier = Modifier
            .border(1.dp, Color.Gray)
            .padding(8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // No style is passed, so the cell text uses HtmlText's base 16sp scaled style and gets
        // link spans from appendStyledText.
        HtmlText(cell, controller, fontScale)
    }
}
