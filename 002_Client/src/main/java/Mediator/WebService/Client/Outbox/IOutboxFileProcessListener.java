/*
 * Callback that handles one outbox file or folder; its boolean result decides whether the
 * processor may delete it.
 */
package Mediator.WebService.Client.Outbox;

public interface IOutboxFileProcessListener {
    boolean process(OnOutboxFileProcessEvent event);
}
