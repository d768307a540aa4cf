package Mediator.Thread;

import Mediator.Date.DateUtils;
import Mediator.ExceptionHandler;
import Mediator.Localization.ResourceLocalizer;
import Mediator.Utils.MathUtils;
import Mediator.io.FileUtils;

import java.util.ArrayList;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * One worker thread with its own queue, processed every getPeriod() milliseconds and once more
 * when stopping.
 */
class WorkThread extends Thread {

  // список ожидающих сообщений
  protected ArrayList<Object> list = new ArrayList<>();
  // делегат для расширения кода
  private ManagerThreadProcessor.Processor processor = null;
  private ManagerThreadProcessor.Checker checker = null;
  // время предыдущей проверки на новые сообщения
  private Date prevCheckDate = new Date();

  private Logger logger;
  /**
   * Конструктор
   */
  public WorkThread(String name, ManagerThreadProcessor.Processor processor, ManagerThreadProcessor.Checker checker,
                    Logger logger, int priority) {
    setPriority(priority);
    // Appends the default Thread-N name so threads sharing a logical name stay distinguishable.
    setName(String.format("%s %s", name, this.getName()));
    this.processor = processor;
    this.checker = checker;
    this.logger = logger;
  }

  /**
   * Конструктор Возможность сразу запустить проверку
   * @param processor
   * @param checker
   * @param logger
   * @param priority
   * @param immediatelyStart
   */
  public WorkThread(String name, ManagerThreadProcessor.Processor processor, ManagerThreadProcessor.Checker checker,
                    Logger logger, int priority, Boolean immediatelyStart) {
    this(name, processor, checker, logger, priority);
    // Backdates the last check by one period plus 1 ms so the first loop pass processes at once.
    if (immediatelyStart) prevCheckDate = DateUtils.subMillis(prevCheckDate, getPeriod() + 1);
  }

  /**
   * период проверки нити (на новые сообщения)
   * @return период обработки сообщения
   */
  private Integer getPeriod() {
    // 100 ms is used when there is no processor or getPeriod fails.
    Integer result = 100;
    if (processor != null) try {
      result = MathUtils.safeLongToInt(processor.getPeriod());
    } catch (Exception e) {
      this.logger.error(e);
    }
    return result;
  }
  /**
   * обработчик списка сообщений на основании параметров
   */
  private void processList(Boolean stopping) {
    // i advances only when an item stays, since removing shifts the next item into slot i.
    for (int i = 0; i < list.size(); ) {
      try {
        Object value = null;
        synchronized (list) {
          value = list.get(i);
        }
        if (value != null)
        // запишем в лог информацию об началое обработки принятия сообщения
          logger.trace(ResourceLocalizer.loadStringFormat("ThreadProcessor.IBeforeProcess"
              , value.toString(), list.size()));
        // флаг работы с сообщением
        Boolean resultProcess = true;
        if (processor != null)
          resultProcess = processor.process(value, stopping);
        if (resultProcess) {
          synchronized (list) {
            list.remove(i);
          }
        }
        else i++;
        if (value != null)
        if (resultProcess)
          // запишем в лог записи о завершении обладки сообщения
          logger.trace(ResourceLocalizer.loadStringFormat("ThreadProcessor.IAfterProcess",value.toString()
              ,list.size()));
        else //запишем в лог сообщения об ошибке обработки сообщения
          logger.trace(ResourceLocalizer.loadStringFormat("ThreadProcessor.EAfterProcessError"
              , value.toString(), list.size()));
      } catch (Exception e) {
        //запишем в лог информацию об ошибке обработки сообщения
        logger.error(e.getMessage());
        // A failing item stays queued and is retried on the next pass.
        i++;
      }
    }
  }

  /**
   * Запуск исполнения функции
   */
  @Override
  public void run() {
    Boolean stopWork = false;
    //запишем в лог информацию о старте нити нити проверки файлов на запросы
    logger.trace(ResourceLocalizer.loadString("ThreadProcessor.IStartChecker"));
    try {
      // An interrupt during processList is seen by the next sleep, so the final pass still runs.
      while (!stopWork) {
        // сделаем паузу в 1 мс и проверим на останов
        stopWork = (!FileUtils.sleep(1) || isInterrupted());
        // проверим периуд обработки
        if (((getPeriod() > 0) && (new Date().after(DateUtils.addMillis(prevCheckDate, getPeriod())))) || stopWork) {
          // On stop the queue is processed once more with stopping true before the loop ends.
          processList(stopWork);
          //если нет флага останова нити, запоминаем дату последней обработки
          if (!stopWork)
            prevCheckDate = new Date();
        }
      }
    } finally {
      // запишем в лог информацию об останове нити проверки файлов на запросы
      logger.trace(ResourceLocalizer.loadString("ThreadProcessor.IStopChecker"));
    }
  }

  /**
   * метод добавления сообщения на обработку
   * @param value - сообщения на обработку
   */
  public void put(Object value) {
    synchronized (list) {
      list.add(value);
    }
  }

  public boolean existByID(String value) {
    synchronized (list) {
      for (int i = 0; i < list.size(); i++) {
        Object element = list.get(i);
        //если информация еще не пошла в обработку
        if (element.toString().equalsIgnoreCase(value)) return true;
      }
      return false;
    }
  }

  public boolean existInfoByChecker(String value) throws Exception {
    if (this.checker == null) return false;
    synchronized (list) {
      for (int i = 0; i < list.size(); i++) {
        Object element = list.get(i);
        //если информация еще не пошла в обработку
        if (this.checker.check(element, value)) return true;
      }
      return false;
    }
  }

  /**
   * метод останова нити
   */
  protected void finish() {
    // Interrupt then wait at most 60 seconds; the thread may still be running after this returns.
    try {
      //попытка блокировки нити
      interrupt();
      // проверка завершения работы нити не завершена ожидаем завершения нити
      join(60000);
    } catch (Throwable e) {
      //запишем в лог информацию об ошибке обработки сообщения
      logger.error(e.getMessage());
      //обработаем ошибку выполнения нити
      ExceptionHandler.handleException(e);
    }
  }

}
