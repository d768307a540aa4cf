package Mediator.io;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

/**
 * Holds the file open for as long as the channel lock is held.
 */
public class FileLockInfo extends CustomFileLockInfo {

    RandomAccessFile raf = null;
    java.nio.channels.FileLock lock = null;

    protected FileLockInfo(RandomAccessFile raf) throws Exception {
        this.raf = raf;
        // tryLock returns null without waiting when another process holds the lock; release then
        // only closes the file.
        lock = raf.getChannel().tryLock();
    }

    @Override
    public void release() throws IOException {
        try {
            if (lock != null) lock.release();
        } finally {
            FileUtils.closeResource(raf);
        }
    }

}
