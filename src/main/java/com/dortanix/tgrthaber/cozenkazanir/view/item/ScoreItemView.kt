/*
 * Shows one question's result as a single table row: question number, a status icon with its
 * label, answer time in seconds, and points. Each cell is drawn only when its Sonuc field is
 * non-null. The cells that are shown split the row width equally through weight 1f, so a missing
 * field widens the others.
 */
package com.dortanix.tgrthaber.cozenkazanir.view.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.cozenkazanir.model.Sonuc

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ScoreItemView(sonuc: Sonuc){
	Row(
		modifier = Modifier
			.fillMaxWidth()
			.padding(2.dp),
		horizontalArrangement =  Arrangement.Start,
		verticalAlignment = Alignment.CenterVertically,

	) {
		// The number is passed through toInt() before display, so it renders as, say, "3 .soru".
		sonuc.sira?.let {
			Text(text = "${it.toInt()} .soru", modifier = Modifier.weight(1f), color = Color.Black, fontSize = 12.sp)
		}

		// "1" = correct, "0" = wrong, anything else = unanswered
		sonuc.secenek_durum?.let {
			Row(
				modifier = Modifier.weight(1f),
				horizontalArrangement = Arrangement.Start,
				verticalAlignment = Alignment.CenterVertically
			) {
				// The icon and the label below decide on the same status string, so a new status
				// code must be added to both when blocks.
				GlideImage(model = when(it){
					"1"-> R.drawable.ic_check
					"0"-> R.drawable.ic_wrong
					else-> R.drawable.ic_empty
				} , contentDescription = null, modifier = Modifier
					.size(24.dp)
					.padding(end = 4.dp)
				)
				Text(text = when(it){
					"1"-> "Doğru"
					"0"-> "Yanlış"
					else-> "Boş"
				}, color = Color.Black, fontSize = 12.sp)
			}
		}

		sonuc.cevap_sure?.let {
			Text(text = "${it.toInt()} sn", modifier = Modifier.weight(1f), color = Color.Black, fontSize = 12.sp)
		}

		sonuc.puan?.let {
			// String.format uses the default locale, so 10.0 may read "10,00 puan" on a Turkish
			// device.
			Text(text = String.format("%.2f puan", it.toDouble()), modifier = Modifier.weight(1f), color = Color.Black,fontSize = 12.sp)
		}
	}
}

@Composable
@Preview(showBackground = true)
fun ScoreItemViewPreview(){
	val sonuc = Sonuc( 1, "0", 10, puan = 10.0, yarismaSira = 12)
	ScoreItemView(sonuc = sonuc )
}
