/*
 * True for every connection except NetworkConnection.NONE.
 */
package app.network

internal object NotNoneConnectionPredicate : (NetworkConnection) -> Boolean {
    override fun invoke(it: NetworkConnection): Boolean = it != NetworkConnection.NONE
}
