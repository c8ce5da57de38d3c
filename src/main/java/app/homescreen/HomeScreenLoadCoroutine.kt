package app.homescreen

import com.dortanix.tgrthaber.presentation.homescreen.HomeScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.getDeviceId
import logging.AppLogger

/**
 * The loaders run one after another, each finishing before the next starts; the device ID is read
 * up to three times.
 */
suspend fun HomeScreenLoadCoroutine(vm: HomeScreenViewModel){
    withContext(Dispatchers.IO) { HomeDataLoader(vm).load(this) }
    withContext(Dispatchers.IO) { HomeJsonLoader(vm).load() }
    // AdsGateway is skipped when no device ID is available.
    // issue 11 brings the ads gateway back: if(getDeviceId(vm.context) != null) getDeviceId(vm.context)
    //     ?.let { withContext(Dispatchers.IO) { AdsGateway(vm, it) } }

    AppLogger.logger.log("Device ID: ${getDeviceId(vm.context)}")
}
