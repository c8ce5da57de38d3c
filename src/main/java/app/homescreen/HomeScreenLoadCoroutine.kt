/*
 * Runs the home screen loads in sequence on the IO dispatcher: first home data, then the home
 * JSON, then category scores for the device ID, and finally logs that ID.
 */
package app.homescreen

import com.dortanix.tgrthaber.presentation.homescreen.HomeScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.getDeviceId
import logging.AppLogger

suspend fun HomeScreenLoadCoroutine(vm: HomeScreenViewModel){
    withContext(Dispatchers.IO) { HomeDataLoader(vm).load(this) }
    withContext(Dispatchers.IO) { HomeJsonLoader(vm).load() }
    // The category scores are not fetched when no device ID is available.
    if(getDeviceId(vm.context) != null) getDeviceId(vm.context)
        ?.let { withContext(Dispatchers.IO) { CategoryScoreFetcher(vm, it).fetch() } }

    AppLogger.logger.log("Device ID: ${getDeviceId(vm.context)}")
}
