/*
 * Runs a subclass's work periodically on a background worker: instance keeps one runner per class,
 * fire registers a worker named by the class, and finish stops it.
 */
package Mediator.Thread;

import Mediator.Localization.ResourceLocalizer;
import Mediator.Logger.MediatorLogger;

import java.util.HashMap;

import org.apache.log4j.Logger;

public abstract class ThreadRunner {

  public static final Logger logger = Logger.getLogger(ThreadRunner.class);
  // контейнер двигателей
  private static HashMap<Class<? extends ThreadRunner>, ThreadRunner> instances = new HashMap<>();

  /**
   * If construction fails, null is cached, so later calls return null without retrying.
   */
  public static synchronized ThreadRunner instance(Class<? extends ThreadRunner> clazz) {
    ThreadRunner result = instances.get(clazz);
    // если исполнитель еще не создан
    if (result == null) {
      try{
        // пробуем создать нужный класс
        result = clazz.newInstance();
      }
      catch (Exception e){
        MediatorLogger.getLogger().trace(ResourceLocalizer.loadStringFormat("ThreadRunner.EThreadNotStart"
            , clazz, e.toString()));
      }
      // записываем даже если пусто
      instances.put(clazz, result);
    }
    // возвращаем исполнитель
    return result;
  }

  public void fire() {
    ManagerThreadProcessor.instance.startProcessor(new ManagerThreadProcessor.Processor() {
            @Override
            public Boolean process(Object info, Boolean stopping) throws Exception {
              // On shutdown the queued token is dropped with no final scan.
              if (stopping) return true;
              doBefore();
              scan();
              // Returning false keeps the null token queued, so doBefore, scan and doAfter repeat
              // each period.
              doAfter();
              return false;
            }

            @Override
            public Long getPeriod() throws Exception {
              // WorkThread runs the cycle only while this period is positive.
              return getRunPeriod();
            }
          }, null, logger, this.getClass().getName()
          , Thread.MIN_PRIORITY);
    // Queues the one null token that drives the cycle; it must follow startProcessor, since
    // putInfo needs the registered name.
    ManagerThreadProcessor.instance.putInfo(this.getClass().getName(), null);
  }

  public abstract void doBefore() throws Exception;
  public abstract void doAfter() throws Exception;

  public void finish() {
    // Interrupts the worker, waits up to a minute for it, then unregisters it.
    ManagerThreadProcessor.instance.finishProcessor(this.getClass().getName());
  }

  protected abstract void scan();

  protected abstract Long getRunPeriod();

}
