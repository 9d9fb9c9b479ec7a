// Stand-in (not app code): starts the report and update server stand-ins as one HTTPS program.
// Arguments: port (default 8443) and data folder (default stand-in-data), which holds the keystore
// standin.p12 (made on first start), reports/ (the kept reports) and updates/ (the package files).
// Point the app at it with -Dtimer.server=https://127.0.0.1:<port>.
package standin

import java.io.File

fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toInt() ?: 8443
    val data = File(args.getOrNull(1) ?: "stand-in-data")
    val updates = UpdateHandler(File(data, "updates"))
    StandInTls.start(File(data, "standin.p12"), port, mapOf(
        "/api/v1/reports" to ReportHandler(File(data, "reports")),
        "/api/v1/updates" to updates, "/files/" to updates))
    println("report and update stand-ins on https://127.0.0.1:$port")
}
