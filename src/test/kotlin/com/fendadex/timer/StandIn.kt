package com.fendadex.timer

import servers.StandInServer

/** Test helper: starts the stand-in servers (stubs/servers) once, trusts them and points the app's server URLs there. */
object StandIn {
    private val port by lazy { StandInServer.trust(); StandInServer.start(0).address.port }

    fun use(): StandInServer {
        System.setProperty("timer.server", "https://127.0.0.1:$port")
        return StandInServer
    }
}
