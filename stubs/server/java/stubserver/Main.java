/*
 * Starts StubServer on the given folders, stops it at shutdown, then blocks the main thread.
 */
package stubserver;

import java.nio.file.Path;

/**
 * Starts the stand-in for the company's server and blob storage from the shell:
 * {@code java stubserver.Main <dataDir> [<storeDir>]}; with a storeDir it copies dataDir there and
 * keeps what it receives in storeDir, else it works in dataDir. Runs until the process is ended.
 */
public final class Main {

    private Main() {
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: java stubserver.Main <dataDir> [<storeDir>]");
            System.exit(2);
        }
        StubServer server = StubServer.start(Path.of(args[0]), Path.of(args.length > 1 ? args[1] : args[0]));
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("stand-in server: https on port 443 of the loopback address, store " + server.store().toAbsolutePath());
        Thread.currentThread().join();
    }
}
