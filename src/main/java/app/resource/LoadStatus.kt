package app.resource

/**
 * The state of a load: finished, still in progress, or failed.
 */
enum class LoadStatus { SUCCEEDED, RUNNING, FAILED }
