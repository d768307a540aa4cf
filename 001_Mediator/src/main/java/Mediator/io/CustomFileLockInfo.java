/*
 * Lock holder whose release does nothing unless a subclass overrides it.
 */
package Mediator.io;

import java.io.IOException;

public class CustomFileLockInfo {
	public CustomFileLockInfo() {
    }

    public void release() throws IOException {
        // close nothing
    }
}
