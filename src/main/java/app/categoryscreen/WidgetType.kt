package app.categoryscreen

/** The kinds of widget list the category screen tags in its semantics (the writers' row is NewsListH). */
enum class WidgetType {
    NewsListH
}
