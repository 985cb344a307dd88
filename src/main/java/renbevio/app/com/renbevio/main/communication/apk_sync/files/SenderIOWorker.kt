package renbevio.app.com.renbevio.main.communication.apk_sync.files

import renbevio.app.com.renbevio.main.communication.apk_sync.CoroutinesWorker

/**
 * Worker for the sending and stitching tasks; the work runs on the IO dispatcher.
 */
abstract class SenderIOWorker<Params, Progress, Result>(taskName: String) :
    CoroutinesWorker<Params, Progress, Result>(taskName)
