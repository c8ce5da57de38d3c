package app.brinevik

/**
 * The ordered news as rows of three cards (NewsFourCardItem shares the width among three).
 */
fun <T> List<T>.g(): List<List<T>> = chunked(3)
