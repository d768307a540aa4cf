package Mediator.Thread;

import Mediator.Localization.ResourceLocalizer;
import Mediator.Logger.MediatorLogger;

import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

/**
 * Process-wide registry of named worker threads; stops all of them on JVM shutdown.
 */
public class ManagerThreadProcessor {

  /// глобное поле менеджера классов
  public static final ManagerThreadProcessor instance = new ManagerThreadProcessor();
  // глобальный флаг остановки системы
  private Boolean finished = false;
  // список работающих нитей
  private static ConcurrentHashMap<String, WorkThread> threads = new ConcurrentHashMap<>();

  /**
   * Конструктор класса Инициализация закрытия
   */
  public ManagerThreadProcessor() {
    // создадим поток ждущий закрытия программы
    Runtime.getRuntime().addShutdownHook(new TerminatedThread());
    // запишем в лог информацию о запуске потока закрытия
    MediatorLogger.getLogger().trace(ResourceLocalizer.loadStringFormat("ManagerThreadProcessor.IStart"
        , TerminatedThread.class.getSimpleName()));
  }

  /**
   * Default priority 5 matches Thread.NORM_PRIORITY.
   */
  public void startProcessor(final Processor processor, final Checker checker, final Logger logger, String name) {
    startProcessor(processor, checker, logger, name, 5);
  }

  public void startProcessor(final Processor processor, final Checker checker, final Logger logger,
                             String name, int priority) {
    startProcessor(processor, checker, logger, name, priority, Boolean.FALSE);
  }

  public void startProcessor(final Processor processor, final Checker checker, final Logger logger,
                             String name, int priority, Boolean immediatelyStart) {
    // запустим проверку входящих сообщений
    synchronized (threads) {
      WorkThread thread = new WorkThread(name, processor, checker, logger, priority, immediatelyStart);
      // A second start with the same name stops the earlier thread before replacing it.
      WorkThread previous = threads.get(name);
      if (previous != null) previous.finish();
      threads.put(name, thread);
      thread.start();
    }
  }

  /**
   * Метод останавливает нить по имени (если ее надо убрать из системы)
   */
  public boolean finishProcessor(String name) {
    synchronized (threads) {
      WorkThread thread = threads.get(name);
      if (thread != null) {
        // finish() interrupts and waits up to 60 seconds while holding the map lock, so other
        // starts and stops wait too.
        thread.finish();
        threads.remove(name);
      }
      return thread != null;
    }
  }

  /**
   * These calls read the concurrent map without its lock and throw NullPointerException for an
   * unknown name.
   */
  public boolean existInfoByID(String name, String value) {
    return threads.get(name).existByID(value);
  }
  public boolean existInfoByChecker(String name, String value) throws Exception {
    return threads.get(name).existInfoByChecker(value);
  }

  public void putInfo(String name, Object info) {
    threads.get(name).put(info);
  }
  /**
   * завершение работы системы
   */
  public void finish() {
    synchronized (threads) {
      // Guards against a second shutdown; the flag is only read and set under the threads lock.
      if (finished) return;
      // остановим все нити
      for (String name : threads.keySet()) {
        threads.get(name).finish();
      }
      // пометим что работа завершена
      finished = true;
    }
  }

  /**
   * Вспомогательный класс потока останова системы
   */
  private class TerminatedThread extends Thread {
    @Override
    public void run() {
      instance.finish();
    }
  }

  public static interface Processor {
    /**
     * Returning true removes the item from the queue; stopping is true on the final pass before
     * the thread exits.
     */
    Boolean process(Object info, Boolean stopping) throws Exception;
    /**
     * Period in milliseconds between passes; zero or negative means the queue is only processed on
     * stop.
     */
    Long getPeriod() throws Exception;
  }


  public interface Checker {
    Boolean check(Object info, String value) throws Exception;
  }

}
