package app.source

/** Where a Resource's data came from. */
interface DataSource
