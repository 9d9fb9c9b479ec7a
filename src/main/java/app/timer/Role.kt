package app.timer

/**
 * What this device does. [key] is the value stored under "role" in the preferences.
 * Timer is the main display (it runs the countdown), Controller the remote, Display the extra
 * display that mirrors the main one.
 */
enum class Role(@JvmField val key: String) {
    Timer("timer"),
    Controller("controller"),
    Display("display"),
}
