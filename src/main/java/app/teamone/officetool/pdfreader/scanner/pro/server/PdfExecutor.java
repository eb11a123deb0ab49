/*
 * Holds one single-thread executor per process; tasks given to diskIO run in submission order on
 * its one thread.
 */
package app.teamone.officetool.pdfreader.scanner.pro.server;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs database writes one after another off the main thread.
 */
public class PdfExecutor {
    private static PdfExecutor instance;
    /**
     * Because tasks run one at a time, an empty task queued now finishes only after every earlier
     * write.
     */
    private final Executor diskIO = Executors.newSingleThreadExecutor();

    public static synchronized PdfExecutor getInstance() {
        if (instance == null) {
            instance = new PdfExecutor();
        }
        return instance;
    }

    public Executor diskIO() {
        return diskIO;
    }
}
