/*
 * Wraps a function as a DataSource, and each fetch returns that function's result.
 */
package app.store

import app.store.datasource.DataSource
import app.store.datasource.FetchRequest

class LambdaDataSource(val produceNewData: (FetchRequest) -> Any?) : DataSource {

    override fun fetch(request: FetchRequest) = produceNewData(request)
    
}
