package app.network

/** The kind of connection the device has now; NONE when it has none. */
enum class NetworkConnection { NONE, WIFI, CELLULAR, ETHERNET }
