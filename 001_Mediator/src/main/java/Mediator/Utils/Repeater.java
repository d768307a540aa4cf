/*
 * Runs an action until a call finishes without throwing, making at most maxCount attempts in all.
 * Each failure before the last is reported through ExceptionHandler with the attempt number and
 * followed by a pause. The last failure is rethrown to the caller.
 */
package Mediator.Utils;

import Mediator.ExceptionHandler;
import Mediator.io.FileUtils;

public class Repeater {

	private Integer maxCount;

	public Repeater(Integer maxCount)
	{
		this.maxCount = maxCount;
	}

	/**
	 * Starts at once, so construction itself can throw the action's final exception.
	 */
	public Repeater(Integer maxCount, Action action) throws Exception
	{
		this.maxCount = maxCount;
		start(action);
	}

	public Boolean start(Action action) throws Exception
	{
		Integer count = 0;
		while(true)
		{
			count++;

			try
			{
				action.repeat();
				return true;
			}
			catch(Exception ex)
			{
				// With maxCount 3, attempts 1 and 2 are logged and retried and a third failure is
				// rethrown; a maxCount of 0 or 1 rethrows the first failure.
				if (count >= maxCount)
					throw ex;

				ExceptionHandler.handleException(ex, "Повторяем попытку: "  + count.toString());

				FileUtils.sleep((long) 1);

				if (count >= maxCount)
					return false;
			}
		}
	}

	public interface Action {
		void repeat() throws Exception;
	}
	
}
