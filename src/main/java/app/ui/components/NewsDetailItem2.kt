/*
 * Renders the body of a news article detail inside one lazy list item: the article photo, a
 * live-blog section, the comment card, the article's reviews and a column of related article
 * cards, in that order. invoke reads every section from the article passed to the constructor; the
 * screen state and both callbacks go only to CommentCardNews, while navController is handed to the
 * live-blog entries and the related cards. Sections whose nullable article field is null render
 * nothing.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.draw.cache.GlideImage
import app.mapper.toItemA
import app.newsscreen.NewsScreenState
import com.bumptech.glide.integration.compose.CrossFade
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.domain.model.Article
import com.dortanix.tgrthaber.domain.model.CommentRequest
import java.util.Locale

/**
 * Holds everything invoke needs so a list can emit the whole detail body by calling the instance
 * with its item scope.
 */
class NewsDetailItem2(
	private val article: Article,
	private val state: State<NewsScreenState>,
	private val onPrimaryAction: (CommentRequest) -> Unit,
	private val changed: Int,
	private val onSecondaryAction: (Boolean) -> Unit,
	private val navController: NavHostController
) {
	@Composable
	operator fun invoke(scope: LazyItemScope) {
		
		
		Column(
			modifier = Modifier.fillMaxWidth(),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start,
			content = {
				article.photoUrl?.let { photoUrl ->
					GlideImage(
						model = photoUrl,
						contentDescription = null,
						modifier = Modifier.fillMaxWidth(),
						contentScale = ContentScale.Fit,
						transition = CrossFade
					)
				}
			})
		
		val liveBlog = article.liveBlog
		
		// The live section, with its grey panel and live header row, appears only when the article
		// carries a live blog.
		liveBlog?.let {
			// Inside this Column the spacedBy value puts 16dp between the header row and each
			// LiveBlog item.
			Column(
				modifier = Modifier
					.background(colorResource(id = R.color.grey_100))
					.padding(16.dp),
				horizontalAlignment = Alignment.Start,
				verticalArrangement = Arrangement.spacedBy(16.dp),
				content = {
					Row(
						modifier = Modifier
							.clip(shape = RoundedCornerShape(8.dp))
							.background(colorResource(id = R.color.red)),
						verticalAlignment = Alignment.CenterVertically,
						horizontalArrangement = Arrangement.Start,
						content = {
							Image(
								painter = painterResource(id = R.drawable.ic_live),
								contentDescription = null,
								modifier = Modifier
									.padding(8.dp)
									.size(18.dp),
							)
							
							Text(
								"Canlı Anlatım".uppercase(Locale.ROOT),
								modifier = Modifier.padding(8.dp),
								color = Color.White,
								fontSize = 16.sp,
								fontFamily = FontFamily(Font(R.font.app_font)),
							)
						})
					
					liveBlog.data?.let {
						// Only the first entry with serial number 0 is shown here, in the
						// alternate format; any other entries numbered 0 are dropped by the filter
						// below.
						it.firstOrNull { it.serialNumber == 0 }
							?.let {
								LiveBlog(
									navController = navController,
									item = it,
									blockIndex = 0,
									useAltFormat = true
								)
							}
						
						// Entries with a null or non-zero serial number are ordered by
						// ItemComparator and indexed from 0, so the first of them also gets
						// blockIndex 0. Example: serial numbers [3, 0, null] show the 0 entry
						// first, then the other two in comparator order as blocks 0 and 1.
						it.filter { it.serialNumber == null || it.serialNumber != 0 }
							.sortedWith(ItemComparator())
							.forEachIndexed { index, liveBlogItem ->
								
								LiveBlog(
									navController = navController,
									item = liveBlogItem,
									blockIndex = index,
									useAltFormat = false
								)
							}
					}
				}
			)
		}
		
		// The wrapper is rebuilt only when the onPrimaryAction instance changes, so
		// CommentCardNews gets the same lambda across recompositions.
		val navCallback1 = remember(onPrimaryAction) {
			{ value: CommentRequest -> onPrimaryAction(value) }
		}
		
		val navCallback2 = remember(onSecondaryAction) {
			{ value: Boolean -> onSecondaryAction(value) }
		}
		
		CommentCardNews(
			article,
			state,
			navCallback1,
			navCallback2
		)
		
		val content = article.reviews
		
		// Null reviews are skipped; each remaining review gets its own 8dp-padded column holding
		// one CommentItem.
		content?.forEach {
			it?.let {
				val columnModifier1 = Modifier.padding(8.dp)
				val columnVerticalArrangement1 = Arrangement.Top
				val columnHorizontalAlignment1 = Alignment.Start
				Column(
					modifier = columnModifier1,
					verticalArrangement = columnVerticalArrangement1,
					horizontalAlignment = columnHorizontalAlignment1,
					content = {
						
						CommentItem(
							it.memberName,
							it.text,
							it.datetime
						)
						
					})
				
			}
		}
		
		val checkRelatedArticles = article.relatedArticles
		
		val columnModifier1 = Modifier.padding(8.dp)
		val columnVerticalArrangement1 = Arrangement.Top
		val columnHorizontalAlignment1 = Alignment.Start
		Column(
			modifier = columnModifier1,
			verticalArrangement = columnVerticalArrangement1,
			horizontalAlignment = columnHorizontalAlignment1,
			content = {
				
				checkRelatedArticles?.drop(2)?.forEach {
					// The card receives the red theme colour as the text form of a Compose Color.
					val red_700 = colorResource(R.color.red).toString()
					
					MaxNewsCard(
						navController,
						it.toItemA(),
						red_700
					)
					
					Spacer(modifier = Modifier.height(8.dp))
				}
			})
	}
}
