/*
 * Holds shared enums for the background task classes, such as a worker's status.
 */
package renbevio.app.com.renbevio.main.communication.apk_sync

/**
 * Values shared by the background workers.
 */
object Constant {

    /** Life of a worker: not started, running, done (or cancelled). */
    enum class Status {
        PENDING,
        RUNNING,
        FINISHED
    }
}
