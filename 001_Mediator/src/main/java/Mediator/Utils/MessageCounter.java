package Mediator.Utils;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Hands out a new unique id on each call: the process start time followed by a running number.
 */
public class MessageCounter {

    private static final MessageCounter instance = new MessageCounter();

    /**
     * The process start time separates ids of different runs unless two runs start in the same
     * millisecond.
     */
    private final String prefix = Long.toString(System.currentTimeMillis());
    private final AtomicLong counter = new AtomicLong();

    public static MessageCounter getInstance() {
        return instance;
    }

    public String getValue() {
        // incrementAndGet keeps numbers distinct across threads without locking; the first id ends
        // in -1.
        return prefix + "-" + counter.incrementAndGet();
    }
}
