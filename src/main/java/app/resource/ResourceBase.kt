package app.resource

abstract class ResourceBase {
    /**
     * Each resource reports whether its load succeeded, is still running, or failed.
     */
    abstract val status: LoadStatus
}
