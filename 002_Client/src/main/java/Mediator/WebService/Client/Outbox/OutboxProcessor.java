/*
 * Scans an outbox tree laid out as sourceFolder/receiver/type and passes each ready item to the
 * registered listeners. Plain files go straight to dispatch. Subfolders are dispatched as
 * documents only when canProcessDocument accepts them. Before dispatch, every file must be
 * exclusively writable and older than the modification timeout. One event goes to the listeners in
 * registration order. When they all accept, the item is deleted and messageCounter is incremented.
 * The listener list and the counter are per-instance state.
 */
package Mediator.WebService.Client.Outbox;

import Mediator.Date.DateUtils;
import Mediator.Logger.MediatorLogger;
import Mediator.MessageConst;
import Mediator.WebService.Client.Localization.ResourceLocalizer;
import Mediator.WebService.Client.Settings.Settings;
import Mediator.io.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

public class OutboxProcessor{

	/**
	 * ArrayList allows duplicates, so a listener added twice runs twice, and remove drops only its
	 * first occurrence.
	 */
	private ArrayList<IOutboxFileProcessListener> listeners = new ArrayList<IOutboxFileProcessListener>();
    public void addMyListener(IOutboxFileProcessListener toAdd) {
        listeners.add(toAdd);
    }
    public IOutboxFileProcessListener[] getMyListeners() {
    	// Returns a new array, so changes made to it do not affect the registered list.
    	return listeners.toArray(new IOutboxFileProcessListener[listeners.size()]);
    }
    public void removeMyListener(IOutboxFileProcessListener toRemove) {
        listeners.remove(toRemove);
    }
	
	//-------------WORK WITH PROCESS EVENT------------------	
	protected void fireOnOutboxFileProcess(File file,String receiverUID,String type,MessageConst.MessageType messageType) {
		// A folder passes only if every direct child passes, and each child is checked on its own,
		// without recursing into nested folders.
		if(!checkCanBlockFileAndDir(file)) {
			return;
		}
		
		boolean needDeleteFile = true;
		OnOutboxFileProcessEvent event = new OnOutboxFileProcessEvent(this, file,receiverUID,type,messageType);
		for(IOutboxFileProcessListener listener : listeners) {
			// Because && short-circuits, once a listener returns false the later listeners are not
			// called. Example: if A returns false, B is skipped and the file is kept. With no
			// listeners the item is deleted.
			needDeleteFile = needDeleteFile && listener.process(event);
		}

		// The counter counts only items that were accepted and deleted.
		if(needDeleteFile) {
			messageCounter++;
		}
		if(needDeleteFile) {
			FileUtils.deleteFileOrDirectory(file);
		}
	}
	
	//------------DIR AND FILE UTILS-----------------------------
	private Boolean checkCanBlockFileAndDir(File file) {
		boolean Result = true;
		if(file.isDirectory()) {
			for(File checkFile : file.listFiles()) {
				// &= does not short-circuit, so every child is checked and each blocked one is
				// logged.
				Result&= checkCanBlockFile(checkFile);
			}
		} else {
			Result = checkCanBlockFile(file);
		}
		return Result;
	}

	private Boolean checkCanBlockFile(File file) {
		if (!FileUtils.canMonopolyWrite(file)) {
			MediatorLogger.getLogger().trace(ResourceLocalizer.loadStringFormat("MediatorClient.SkipProcessFileByBlock", file.getAbsoluteFile().toString()));
			return false;
		}
		
		if (Settings.instance().getCheckModifiedFileTimeout() > 0) {
			Date nowDate = new Date();
			Date fileDate = new Date(file.lastModified());
			// The timeout is in seconds; 1000L keeps the arithmetic in long. Example: mtime
			// 12:00:00 with a timeout of 30 allows processing only strictly after 12:00:30.
			Date canProcessDate = new Date(file.lastModified() + 1000L * Settings.instance().getCheckModifiedFileTimeout());

			if (!nowDate.after(canProcessDate)) {
				MediatorLogger.getLogger().trace(
						ResourceLocalizer.loadStringFormat("MediatorClient.SkipProcessFileByTime", file.getAbsoluteFile().toString(),
								DateUtils.getLogDate(fileDate), DateUtils.getLogDate(canProcessDate)));
				return false;
			}
		}
		
		return true;
	}

	private Boolean canProcessDocument(File document) {
		// The card is a file whose base name equals the folder name, ignoring case, with an xml
		// extension, for example folder Doc1 holding doc1.XML.
		File[] docFiles = document.listFiles(FileUtils.onlyFileFilter);
		Boolean cardExist = false;
		for(File file : docFiles) {
			if(document.getName().equalsIgnoreCase(FileUtils.getFileName(file.getName()))
					&&(FileUtils.getFileExtension(file.getName()).equalsIgnoreCase("xml"))){
				cardExist = true;
			} else if(file.length()>Settings.instance().currentUploadFileSize()) {
				
				MediatorLogger.getLogger()
					.trace(ResourceLocalizer.loadStringFormat("OutboxProcessor.IBodyVeryBig", file.getAbsolutePath(), 
							FileUtils.getCorrectStringFileSize(file.length()),FileUtils.getCorrectStringFileSize(Settings.instance().currentUploadFileSize())));
				return false;
				
			}		
		}
		// A folder with no files has no card, so it is rejected as well.
		if(!cardExist){
			MediatorLogger.getLogger().trace(ResourceLocalizer.loadStringFormat("OutboxProcessor.ICardNoFound", document.getAbsolutePath(),"xml"));
			return false;
		}
		return true;
	}
	
	
	
	private void processFile(File file,String receiverUID,String type,MessageConst.MessageType messageType) {
		fireOnOutboxFileProcess(file,receiverUID,type,messageType);
	}
	
	/**
	 * Walks sourceFolder/receiver/type: plain files are processed as messages,
	 * subfolders as documents when they hold an xml card.
	 */
	public void process(String sourceFolder,MessageConst.MessageType messageType) {
		// The receiver folder name and the type folder name become the event's receiverUID and
		// type; in each type folder, plain files are handled before document folders.
		for(File clientFolder : new File(sourceFolder).listFiles(FileUtils.onlyFolderFilter)) {
			for(File typeFolder : clientFolder.listFiles(FileUtils.onlyFolderFilter)) {
				File[] meessages = typeFolder.listFiles(FileUtils.onlyFileFilter);
				for (File message : meessages) {
					processFile(message,clientFolder.getName(),typeFolder.getName(), messageType);
				}
				
				File[] documents = typeFolder.listFiles(FileUtils.onlyFolderFilter);
				for (File document : documents) {
					if (canProcessDocument(document)) {
						processFile(document,clientFolder.getName(),typeFolder.getName(), messageType);
		    		}
				}
			}
		}
	}
		
	/**
	 * Incremented only in fireOnOutboxFileProcess and never reset by this class.
	 */
	private Integer messageCounter = 0;

	public Integer getMessageCounter() {
		return messageCounter;
	}
}
