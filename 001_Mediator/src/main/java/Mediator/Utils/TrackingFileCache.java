/*
 * Keeps objects built from files under a root folder, keyed by file path, and rebuilds them when
 * their files change or drops them when their files vanish. Subclasses supply createObject,
 * modifyObject and deleteObject. load fills the cache from every file with the extension, and get
 * checks the file's existence and modification time on each lookup before answering. Paths compare
 * case-insensitively, and the public methods synchronize on the instance so that both maps change
 * together.
 */
package Mediator.Utils;

import Mediator.Localization.ResourceLocalizer;
import Mediator.Logger.MediatorLogger;
import Mediator.MediatorException;
import Mediator.io.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.TreeMap;

public abstract class TrackingFileCache<T> {

	/**
	 * The last-modified time seen when the object was last built, which get compares with the file
	 * to detect edits.
	 */
	private class FileInfo {
		public long modifyDate;

		public FileInfo(long modifyDate) {
			this.modifyDate = modifyDate;
		}
	}

	public interface Track {
		public void track();
	}

	private TreeMap<String, T> cache = new TreeMap<String, T>(String.CASE_INSENSITIVE_ORDER);
	private TreeMap<String, FileInfo> fileInfos = new TreeMap<String, FileInfo>(String.CASE_INSENSITIVE_ORDER);
	private String cacheName = null;
	private String rootFolder = null;
	private String fileExtention = null;

	/**
	 * The root folder path, then the keys joined as a path with the extension appended; this is
	 * the same absolute form that load uses as the key.
	 */
	private String getInternalKey(String[] keys) {
		return FileUtils.buildPath(rootFolder, FileUtils.buildPath(keys) + fileExtention);
	}

	public abstract T createObject(File file) throws Exception;

	public abstract T modifyObject(T object, File file) throws Exception;

	public abstract T deleteObject(T object, File file) throws Exception;

	public TrackingFileCache(String rootFolder, String cacheName, String fileExtention) {
		this.cacheName = cacheName;
		this.rootFolder = rootFolder;
		this.fileExtention = fileExtention;
	}

	/**
	 * Throws when the root folder is missing, and files whose createObject returns null are not
	 * cached. Calling load again rebuilds the entries for files it finds but removes none.
	 */
	public synchronized void load() throws Exception {
		File rootfolder = new File(rootFolder);
		if (rootfolder.exists()) {
			ArrayList<File> files = FileUtils.recursiveFindFiles(rootfolder, fileExtention);
			for (File file : files) {
				// The path keeps its case, so createObject gets the real file; the maps compare
				// case-insensitively.
				String key = file.getAbsolutePath().trim();
				internalAdd(key);
			}
		} else
			throw new MediatorException(ResourceLocalizer.loadStringFormat("TrackingFileCache.EInvalidRootFolder", rootFolder),
					MediatorException.ErrorSectionEnum.Storage);
	}

	/**
	 * Calls deleteObject only when an object is cached, but clears both maps either way so that no
	 * stale timestamp remains.
	 */
	private void internalDelete(String internalKey) throws Exception {
		T object = cache.get(internalKey);
		if (object != null) {
			deleteObject(object, new File(internalKey));
			MediatorLogger.getLogger().trace(ResourceLocalizer.loadStringFormat("TrackingFileCache.IDeleteObject", cacheName, internalKey));
		}

		cache.remove(internalKey);
		fileInfos.remove(internalKey);
	}

	/**
	 * Does nothing for a key with no cached object; otherwise, the object returned by modifyObject
	 * replaces the old one and the file's new time is stored.
	 */
	private void internalModify(String internalKey) throws Exception {
		T object = cache.get(internalKey);
		if (object != null) {
			File objectFile = new File(internalKey);

			cache.put(internalKey, modifyObject(object, objectFile));
			fileInfos.put(internalKey, new FileInfo(objectFile.lastModified()));
			MediatorLogger.getLogger().trace(ResourceLocalizer.loadStringFormat("TrackingFileCache.IModifyObject", cacheName, internalKey));
		}
	}

	/**
	 * Returns createObject's result even when it is null; in that case nothing is stored and the
	 * next get tries again.
	 */
	private T internalAdd(String internalKey) throws Exception {
		File objectFile = new File(internalKey);

		T object = createObject(objectFile);
		if (object != null) {
			cache.put(internalKey, object);
			fileInfos.put(internalKey, new FileInfo(objectFile.lastModified()));
			MediatorLogger.getLogger().trace(ResourceLocalizer.loadStringFormat("TrackingFileCache.IAddObject", cacheName, internalKey));
		}

		return object;
	}

	/**
	 * Looks first under the keys (partnerIdent, key) and logs a trace when that misses, then falls
	 * back to key alone, and throws when neither is found.
	 */
	public synchronized T getByParnterIdent(String partnerIdent, String key) throws Exception {
		T result = null;
		if (partnerIdent != null) {
			result = get(partnerIdent, key);
			if (result != null)
				return result;
			else
				MediatorLogger.getLogger().trace(ResourceLocalizer.loadStringFormat("TrackingFileCache.EMissingPartnershipObject", cacheName, partnerIdent, key));
		}

		result = get(key);

		if (result == null)
			throw new MediatorException(ResourceLocalizer.loadStringFormat("TrackingFileCache.EMissingObject", cacheName, key), MediatorException.ErrorSectionEnum.Normalizer);

		return result;
	}

	public synchronized T get(String... keys) throws Exception {
		String internalKey = getInternalKey(keys);

		// A missing file removes any cached object for it, so deleted files are noticed on lookup
		// rather than by watching the folder.
		if (!FileUtils.fileExist(internalKey)) {
			internalDelete(internalKey);
			return null;
		}

		if (cache.containsKey(internalKey)) {
			// The time is checked on every hit, so an edited file goes through modifyObject before
			// its object is returned.
			if (FileUtils.fileChanged(internalKey, fileInfos.get(internalKey).modifyDate))
				internalModify(internalKey);

			// A null stored by modifyObject is replaced by building a fresh object from the file.
			T result = cache.get(internalKey);
			if (result == null)
				return internalAdd(internalKey);
			else
				return result;
		} else if (FileUtils.fileExist(internalKey))
			return internalAdd(internalKey);
		else
			return null;
	}
}
