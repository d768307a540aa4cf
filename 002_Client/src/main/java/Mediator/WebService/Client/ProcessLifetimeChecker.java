/*
 * Runs a low-priority watchdog thread that wakes every ten seconds. It halts the JVM once no
 * activity has been recorded in MediatorClient for twice the server request timeout. Interrupting
 * it before that lets the process end on its own terms.
 */
package Mediator.WebService.Client;

import Mediator.ExceptionHandler;
import Mediator.Logger.MediatorLogger;
import Mediator.WebService.Client.Localization.ResourceLocalizer;
import Mediator.WebService.Client.Settings.Settings;
import Mediator.io.FileUtils;

import java.util.Date;

public class ProcessLifetimeChecker extends Thread {

    public static ProcessLifetimeChecker fire() {
        ProcessLifetimeChecker result = new ProcessLifetimeChecker();
        result.start();
        return result;
    }

    public ProcessLifetimeChecker(){
        setPriority(Thread.MIN_PRIORITY);

        setName("MediatorClient.ProcessLifetimeChecker " + getName());
    }

    /**
     * Works on the clone returned by the getter, so moving the deadline never touches the shared
     * date. With a 30-second request timeout, the deadline is the last activity plus 60000 ms.
     */
    private Boolean timeoutExpired() {
        Date deadLine = MediatorClient.getLastActivityDate();
        deadLine.setTime(deadLine.getTime() + 2L * Settings.instance().getServerRequestTimeout() * 1000L);
        return deadLine.before(new Date());
    }

    public void run() {
        MediatorLogger.getLogger().trace(ResourceLocalizer.loadString("MediatorClient.LifetimeCheckerStarted"));

        try {
            do {
                FileUtils.sleep(10000);
            } while (!timeoutExpired() && !isInterrupted());
        } catch (Exception e) {
            ExceptionHandler.handleException(e);
        }

        // This check separates a loop ended by interrupt from one ended by the deadline; only the
        // latter halts.
        if (!isInterrupted()) {
            MediatorLogger.getLogger().trace(ResourceLocalizer.loadString("MediatorClient.TimeoutExpired"));
            Runtime.getRuntime().halt(0);
        }
    }
}
