/*
 * Static file-system helpers: building paths and file names, reading and writing whole files,
 * copying, moving with retries, recursive deletes and searches, exclusive-write checks, and
 * parsing size strings and include/exclude masks. Most methods take either a path string or a
 * File, and the string form wraps it in a File and delegates. Moves run through tryRename, which
 * deletes the target first and retries the rename. Recursive work goes through
 * recursiveFolderProcess with a FileProcessor callback. Checked I/O failures are either thrown to
 * the caller or passed to ExceptionHandler with a fallback result, depending on the method.
 * Runtime exceptions are always rethrown.
 */
package Mediator.io;

import Mediator.ExceptionHandler;
import Mediator.Localization.ResourceLocalizer;
import Mediator.Logger.MediatorLogger;
import Mediator.MediatorException;
import Mediator.Utils.MathUtils;
import Mediator.Utils.StringUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Pattern;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.filefilter.TrueFileFilter;

public class FileUtils {
	/**
	 * Extension appended by createIncrementFileName when the given path has none and the caller
	 * asks for a default.
	 */
	private static String DEFAULT_FILENAME_EXTANTION = "xml";
	/**
	 * Highest number of numbered names createIncrementFileName tries before it throws, so the
	 * suffixes run from 0 to 99.
	 */
	private static final int DEFAULT_COUNT_ITERATE = 100;

	/**
	 * Callback run by recursiveFolderProcess on every file it accepts; directories are never
	 * passed to it.
	 */
	private interface FileProcessor {
		void process(File file);
	}

	/**
	 * The caller owns the returned reader and must close it, since closing it also closes the
	 * underlying FileInputStream.
	 */
	public static Reader getReader(String fileName, String encoding) throws Exception {
		FileInputStream fin = new FileInputStream(new File(fileName));
		return new InputStreamReader(fin, encoding);
	}

	public static final String ICO_FILE_EXTENTION = "ico";

	/**
	 * Appends the fixed ico extension, so "app" gives "app.ico".
	 */
	public static String getIcoFileName(String value) {
		StringBuilder sb = new StringBuilder();
		sb.append(value);
		sb.append(FilenameUtils.EXTENSION_SEPARATOR_STR);
		sb.append(ICO_FILE_EXTENTION);
		return sb.toString();
	}

	public static String getFileName(String fileName, String fileExtention) {
		StringBuilder sb = new StringBuilder();
		sb.append(fileName);
		sb.append(FilenameUtils.EXTENSION_SEPARATOR_STR);
		sb.append(fileExtention);
		return sb.toString();
	}
	public static final FileFilter onlyFileFilter = new FileFilter() {
		@Override
		public boolean accept(File pathname) {
			return pathname.isFile();
		}

	};
	public static final FileFilter onlyFolderFilter = new FileFilter() {

		@Override
		public boolean accept(File pathname) {
			return pathname.isDirectory();
		}

	};
	/**
	 * Rejects every entry, so canReadFolder can call listFiles without collecting any names.
	 */
	public static final FileFilter emptyFilter = new FileFilter() {

		@Override
		public boolean accept(File pathname) {
			return false;
		}
	};
	private static final String TempCheckFilePrefix = "check";

	public static Boolean fileExist(String filename) {
		if (filename == null)
			return false;
		return fileExist(new File(filename));
	}

	/**
	 * Reads one UTF-8 character to prove the file can be opened and read. A checked failure is
	 * reported through ExceptionHandler and gives false.
	 */
	public static Boolean canReadfile(File file) {
		try {
			InputStream inputStream = new FileInputStream(file);
			Reader inputStreamReader = new InputStreamReader(inputStream, "utf-8");
			try {
				inputStreamReader.read();
				return true;
			} finally {
				closeResource(inputStreamReader);
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			ExceptionHandler.handleException(e);
			return false;
		}
	}

	public static Boolean canReadfile(String filename) {
		return canReadfile(new File(filename));
	}

	public static Boolean fileExist(File file) {
		if (file == null)
			return false;
		return file.exists();
	}

	public static Boolean canReadFolder(File folder) {
		// listFiles returns null when the path is not a readable directory and an empty array
		// otherwise, so this separates an accessible folder from an existing file or an unreadable
		// one.
		return (folder != null) && folder.exists() && folder.listFiles(emptyFilter) != null;
	}

	public static Boolean canReadFolder(String folderName) {
		return (folderName != null) && canReadFolder(new File(folderName));
	}

	private static final int BOM_LENGHT = 3;

	public static Boolean fileChanged(String filename, long modifyDate) {
		// lastModified is 0 for a missing file, so a missing file counts as changed unless
		// modifyDate is 0.
		return new File(filename).lastModified() != modifyDate;
	}

	public static void setChangeTime(String filename, Date date) throws Exception {
		setChangeTime(new File(filename), date);
	}

	public static void setChangeTime(File file, Date date) throws Exception {
		// A missing file is left alone without error. Only a failed timestamp update on an
		// existing file throws.
		if (file.exists())
			if (!file.setLastModified(date.getTime())) {
				throw new MediatorException(String.format("Error change modify date fo file '%s'", file.getAbsolutePath()), MediatorException.ErrorSectionEnum.IO);
			}
	}

	public static byte[] loadFromFile(File file) throws IOException {
		return org.apache.commons.io.FileUtils.readFileToByteArray(file);
	}

	public static byte[] loadFromFile(File file, Integer count) throws IOException {
		InputStream in = null;
		try {
			in = org.apache.commons.io.FileUtils.openInputStream(file);
			// available() serves as the file length here, and count can only lower it. For
			// example, a 500-byte file with count 100 reads 100 bytes, and a null count reads all
			// 500.
			int size = in.available();
			if (count != null) {
				if (count < size) {
					size = count;
				}
			}
			// toByteArray with a size reads exactly that many bytes and fails if the stream ends
			// sooner.
			return IOUtils.toByteArray(in, size);
		} finally {
			IOUtils.closeQuietly(in);
		}
	}

	public static String loadFromFile(File file, String encoding) throws IOException {
		return org.apache.commons.io.FileUtils.readFileToString(file, encoding);
	}

	public static String loadFromFile(String filename, String encoding) throws IOException {
		return loadFromFile(new File(filename), encoding);
	}

	public static void saveToFile(byte[] value, File file) throws Exception {
		// The parent folder is created first. The stream opens in overwrite mode, so a null value
		// leaves an empty file.
		createFolder(file.getParentFile());
		FileOutputStream fs = new FileOutputStream(file, false);
		try {
			if (value != null)
				fs.write(value);
		} finally {
			closeResource(fs);
		}
	}

	public static String buildPath(String[] pathElements) {
		// The first element is used as the root even when it is empty. Later null or empty
		// elements are skipped, so ("a", null, "b") gives "a/b" with the platform separator.
		if (pathElements == null || pathElements.length == 0)
			return "";
		File path = new File(pathElements[0]);
		for (int i = 1; i < pathElements.length; i++) {
			if (pathElements[i] != null && !pathElements[i].equals(""))
				path = new File(path, pathElements[i]);
		}
		return path.getPath();
	}

	public static String buildPath(Object... pathElements) {
		// Arrays.copyOf into String[] throws ArrayStoreException when any element is not a String.
		String[] strs = Arrays.copyOf(pathElements, pathElements.length, String[].class);
		return buildPath(strs);
	}

	public static String buildAndCreatePath(Object... pathElements) throws Exception {
		String result = buildPath(pathElements);
		createPathIfNotExists(result);
		return result;
	}

	public static String buildPathStopOnNull(Object... pathElements) {
		// Counts the leading non-null elements, so ("a", "b", null, "c") builds only "a/b".
		Integer nullValueIndex = 0;
		for (Object object : pathElements) {
			if (object == null) {
				break;
			} else {
				nullValueIndex++;
			}
		}
		String[] strs = Arrays.copyOf(pathElements, nullValueIndex, String[].class);
		return buildPath(strs);
	}

	public static boolean deleteFileOrDirectory(File file) {
		// A missing path counts as deleted.
		if (!file.exists())
			return true;
		if (file.isDirectory()) {
			boolean result = true;
			for (File f : file.listFiles()) {
				// Because of the short-circuit &&, once one child fails the remaining children are
				// not attempted, and the directory delete that follows then fails too.
				result = result && deleteFileOrDirectory(f);
			}
			if (!file.delete()) {
				MediatorLogger.getLogger().trace(ResourceLocalizer.loadStringFormat("FileUtils.EDeleteFileError", file.getAbsolutePath()));
				// A directory that cannot be deleted now is queued for deletion when the JVM
				// exits, and the method reports false.
				file.deleteOnExit();
				result = false;
			}
			return result;
		} else {
			if (!file.delete()) {
				file.deleteOnExit();
				return false;
			} else {
				return true;
			}
		}
	}

	public static boolean deleteFileOrDirectory(String fileName) {
		return deleteFileOrDirectory(new File(fileName));
	}

	/**
	 * Returns false only when interrupted, after restoring the thread's interrupt flag so callers
	 * further up can still see it.
	 */
	public static Boolean sleep(long value) {
		try {
			Thread.sleep(value);
			return true;
		} catch (Exception e) {
			if (e instanceof InterruptedException){
				Thread.currentThread().interrupt();
				return false;
			}
			ExceptionHandler.handleException(e);
			return true;
		}
	}

	/**
	 * Deletes the target first because renameTo may fail when the target exists. It then tries up
	 * to ten renames, waiting one second after each failure. A final failure is only logged and is
	 * not reported to the caller.
	 */
	private static void tryRename(File destFile, File sourceFile) {
		deleteFileOrDirectory(destFile);
		int attemptCount = 1;
		Boolean result;
		do {
			result = sourceFile.renameTo(destFile);
			if (!result) {
				MediatorLogger.getLogger().warn(ResourceLocalizer.loadStringFormat("FileUtils.EMoveFileError", sourceFile.getAbsoluteFile(), destFile.getAbsolutePath(), attemptCount));
				FileUtils.sleep(1000);
			}
			attemptCount++;
		} while (!result && attemptCount < 11);
	}

	public static void moveFileIfExists(String sourceFilename, String destCatalogName) throws Exception {
		File sourcefile = new File(sourceFilename);
		if (sourcefile.exists()) {
			// The file keeps its own name inside destCatalogName, and the folder is created before
			// the rename.
			String destFileName = buildPath(new String[] { destCatalogName, sourcefile.getName() });
			createFolder(destCatalogName);
			File destFile = new File(destFileName);
			tryRename(destFile, sourcefile);
		}
	}

	public static void moveFile(String sourceFileName, String destFileName) throws Exception {
		moveFile(new File(sourceFileName), new File(destFileName));
	}

	public static void moveFile(File sourceFile, File destFile) throws Exception {
		if (sourceFile.exists()) {
			// Creates the parent folder of the target, not the target itself, so the rename has a
			// place to land.
			createPathIfNotExists(destFile.getParent());
			tryRename(destFile, sourceFile);
		}
	}

	public static void renameFile(String sourceFileName, String destFileName) {
		File sourceFile = new File(sourceFileName);
		File dest = new File(destFileName);
		if (sourceFile.exists())
			tryRename(dest, sourceFile);
	}

	public static String getFileExtension(String source) {
		return FilenameUtils.getExtension(source);
	}

	public static boolean isExtension(String filename, String extension) {
		return FilenameUtils.isExtension(filename, extension);
	}

	public static String removeExtension(String filename) {
		return FilenameUtils.removeExtension(filename);
	}

	/**
	 * Unlike getIcoFileName, the extension is chosen by the caller: ("report", "txt") gives
	 * "report.txt".
	 */
	public static String addExtension(String filename, String extention) {
		return new StringBuilder(filename).append(FilenameUtils.EXTENSION_SEPARATOR_STR).append(extention).toString();
	}

	public static void copy(String source, String dest) throws Exception {
		copy(new File(source), new File(dest));
	}

	public static void copy(File source, File dest) throws Exception {
		if (source.isDirectory())
			copyDir(source, dest);
		else
			copyFile(source, dest);
	}

	private static void copyFile(File source, File dest) throws Exception {
		// Copies and then immediately releases the returned FileLockInfo, so nothing is left open.
		lockFileAndCopy(source, dest).release();
	}

	public static FileLockInfo lockFileAndCopy(String source, String distFileName) throws Exception {
		return lockFileAndCopy(new File(source), new File(distFileName));
	}

	/**
	 * The destination is left open and returned inside the FileLockInfo, so the caller must
	 * release it. copyFile does this at once. The source stream is always closed here; when the
	 * copy fails the destination is released here too.
	 */
	public static FileLockInfo lockFileAndCopy(File source, File distFile) throws Exception {
		// The old target is deleted first because "rw" mode does not truncate; otherwise a longer
		// old file would keep its trailing bytes after the copy.
		if (fileExist(distFile.getAbsolutePath()))
			deleteFileOrDirectory(distFile);
		else
			createPathIfNotExists(distFile.getParent());

		RandomAccessFile raf = new RandomAccessFile(distFile, "rw");
		FileChannel destChannel = raf.getChannel();
		FileLockInfo result = new FileLockInfo(raf);
		FileInputStream srcStream = null;
		try {
			srcStream = new FileInputStream(source);
			FileChannel srcChannel = srcStream.getChannel();
			// transferTo may move fewer bytes than asked, e.g. beyond 2 GB, so it is called until
			// the whole file is copied or nothing more is moved.
			long size = srcChannel.size(), position = 0, count;
			while (position < size && (count = srcChannel.transferTo(position, size - position, destChannel)) > 0)
				position += count;
		} catch (Exception e) {
			result.release();
			throw e;
		} finally {
			closeResource(srcStream);
		}
		return result;
	}

	private static void copyDir(File source, File dest) throws Exception {
		org.apache.commons.io.FileUtils.copyDirectory(source, dest);
	}

	public static Long getFreeDiskSpace(String path) {
		// Converts bytes to whole mebibytes by integer division, so 5368709120 bytes gives 5120.
		// getFreeSpace returns 0 for a path that names no partition.
		return getFreeDiskSpaceBytes(path) / 1024 / 1024;
	}

	public static Long getFreeDiskSpaceBytes(String path) {
		File volume = new File(path);
		return volume.getFreeSpace();
	}

	public static void checkPathAccessibility(File filePath) throws Exception {
		// Writes an empty file named "check" plus a new GUID, then reads it back and always
		// deletes it. Any failure to write or read reaches the caller as an exception.
		File tempFile = new File(buildPath(filePath.getAbsolutePath(), TempCheckFilePrefix + StringUtils.getNewGUID()));
		saveToFile("".getBytes("utf-8"), tempFile);
		try {
			loadFromFile(tempFile);
		} finally {
			deleteFileOrDirectory(tempFile);
		}
	}

	/**
	 * Strips the extension of the last path element only. For example, "dir.v2/file" stays as is.
	 */
	public static String getFileName(String fileName) {
		String result = fileName;
		int lastDot = FilenameUtils.indexOfExtension(result);
		if (lastDot != -1)
			return result.substring(0, lastDot);
		return result;
	}

	public static String getOnlyFileName(String filename) {
		return new File(filename).getName();
	}

	/**
	 * The prefix test applies only to files. Every subdirectory is descended into whatever its
	 * name.
	 */
	private static void recursiveFolderProcess(File currentFolder, String filePrefix, FileProcessor fileProcessor) {
		for (File item : currentFolder.listFiles()) {
			if (item.isDirectory()) {
				recursiveFolderProcess(item, filePrefix, fileProcessor);
			} else {
				if (item.getName().startsWith(filePrefix))
					fileProcessor.process(item);
			}
		}
	}

	private static void recursiveFolderProcess(File currentFolder, FileProcessor fileProcessor) {
		for (File item : currentFolder.listFiles()) {
			if (item.isDirectory()) {
				recursiveFolderProcess(item, fileProcessor);
			} else {
				fileProcessor.process(item);
			}
		}
	}

	/**
	 * Searches depth-first in listFiles order and returns the first file that has both the prefix
	 * and the suffix, or null. The filter keeps all directories so the search can descend into
	 * them.
	 */
	public static File recursiveFindFile(File currentFolder, final String filePrefix, final String filePostFix) {
		if (!currentFolder.exists())
			return null;

		for (File item : currentFolder.listFiles(new FileFilter() {

			@Override
			public boolean accept(File pathname) {
				if (pathname.isDirectory())
					return true;
				else
					return pathname.getName().startsWith(filePrefix) && pathname.getName().endsWith(filePostFix);
			}
		})) {
			if (!item.isDirectory()) {
				return item;
			} else {
				File result = recursiveFindFile(item, filePrefix, filePostFix);
				if (result != null)
					return result;
			}
		}
		return null;
	}

	public static ArrayList<File> recursiveFindFiles(File currentFolder, final String filePostFix) {
		final ArrayList<File> result = new ArrayList<File>();
		// A missing folder gives null, while an existing folder with no matches gives an empty
		// list.
		if (!currentFolder.exists())
			return null;

		recursiveFolderProcess(currentFolder, new FileProcessor() {
			@Override
			public void process(File file) {
				if (file.getName().endsWith(filePostFix))
					result.add(file);
			}
		});
		return result;
	}

	public static void markReadOnly(String rootFolder, String filePrefix) {
		recursiveFolderProcess(new File(rootFolder), filePrefix, new FileProcessor() {
			@Override
			public void process(File file) {
				// Applies to every file under rootFolder whose name starts with filePrefix, at any
				// depth.
				file.setWritable(false);
			}
		});
	}

	public static void markUnReadOnly(String rootFolder, String filePrefix) {
		recursiveFolderProcess(new File(rootFolder), filePrefix, new FileProcessor() {

			@Override
			public void process(File file) {
				file.setWritable(true);
			}
		});
	}

	public static void deleteFiles(String rootFolder, String filePrefix) {
		recursiveFolderProcess(new File(rootFolder), filePrefix, new FileProcessor() {

			@Override
			public void process(File file) {
				deleteFileOrDirectory(file);
			}
		});
	}

	public static void deleteReadOnlyFiles(String rootFolder) {
		recursiveFolderProcess(new File(rootFolder), new FileProcessor() {

			@Override
			public void process(File file) {
				// Deletes only files whose write permission is off, such as those marked by
				// markReadOnly.
				if (!file.canWrite()) {
					deleteFileOrDirectory(file);
				}
			}
		});
	}

	public static List<File> sortFilesByModifyDate(File[] files, Integer maxFileCount) {
		// The comparator never returns 0, so files with equal timestamps are all kept instead of
		// replacing one another. An equal-time file added later sorts before the earlier one.
		TreeMap<Long, File> sortedFiles = new TreeMap<Long, File>(new Comparator<Long>() {

			@Override
			public int compare(Long o1, Long o2) {
				return o1 > o2 ? 1 : -1;
			}
		});
		List<File> result = new ArrayList<File>();
		if (files == null)
			return result;

		for (File file : files) {
			sortedFiles.put(file.lastModified(), file);
		}
		Iterator<File> iterator = sortedFiles.values().iterator();
		while (iterator.hasNext()) {
			File file = iterator.next();
			result.add(file);
			// Oldest files come first. A maxFileCount of 0 or less returns every file, and 5
			// returns the five oldest.
			if (maxFileCount > 0 && result.size() >= maxFileCount)
				return result;
		}
		return result;
	}

	public static void createPathIfNotExists(String path) throws Exception {
		File createdPath = new File(path);
		// Only an existing file is swapped for its parent. A path that does not exist yet is
		// always created as a folder.
		if (createdPath.isFile())
			createdPath = createdPath.getParentFile();
		createFolder(createdPath);
	}

	public static boolean canMonopolyWrite(File file) {
		try {
			if (!file.canWrite()) {
				// Clears the read-only flag as a side effect, because opening in "rws" mode needs
				// write access.
				file.setWritable(true);
			}
			RandomAccessFile raf = new RandomAccessFile(file, "rws");
			try {
				FileChannel channel = raf.getChannel();
				// tryLock returns an exclusive lock, or null when another program holds one. A
				// lock held by this JVM throws OverlappingFileLockException, which is rethrown as
				// a runtime exception.
				FileLock lock = channel.tryLock();
				try {
					// tryLock returns null when another program holds the lock
					return lock != null && !lock.isShared();
				} finally {
					if (lock != null)
						lock.release();
				}
			} finally {
				closeResource(raf);
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			// Any checked failure, such as a missing file or an open error, is read as no
			// exclusive access.
			return false;
		}
	}

	public static String getUnixWay(String path) {
		return path.replace("\\", "/");
	}

	@SuppressWarnings("resource")
	public static Reader getSafetyStream(String filename) throws Exception {
		FileInputStream fin = new FileInputStream(new File(filename));
		byte[] buffer = new byte[BOM_LENGHT];
		int readed = fin.read(buffer, 0, BOM_LENGHT);
		// These three bytes are the UTF-8 byte order mark. The stream is already past them, so the
		// UTF-8 reader does not return the mark as text.
		if (readed == BOM_LENGHT && buffer.length == BOM_LENGHT && buffer[0] == -17 && buffer[1] == -69 && buffer[2] == -65) {
			return new InputStreamReader(fin, "utf-8");
		} else {
			closeResource(fin);
			// Without a mark the file is opened again from the start, because the first three
			// bytes have already been consumed.
			return new InputStreamReader(new FileInputStream(filename), "windows-1251");
		}
	}

	public static String seek(String filename, String encoding, String start, String end) {
		// An empty encoding falls back to windows-1251, the same default getSafetyStream uses.
		if (StringUtils.isRealyEmpty(encoding))
			encoding = "windows-1251";
		File file = new File(filename);
		try {
			byte[] rawBody = loadFromFile(file);
			String error = new String(rawBody, encoding);
			int inds = error.indexOf(start);
			int indf = error.indexOf(end);
			// Both markers are searched from the start of the text. For "a[x]b" with "[" and "]"
			// the result is "x". If end appears before start, or either is missing, the result is
			// null.
			if (inds == -1 || indf == -1 || inds >= indf) {
				return null;
			} else {
				return error.substring(inds + start.length(), indf);
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			ExceptionHandler.handleException(e);
			return null;
		}
	}

	/**
	 * Close failures go to ExceptionHandler and are not thrown, so this can be called in finally
	 * blocks without hiding an earlier exception.
	 */
	public static void closeResource(Closeable object) {
		if (object != null) {
			try {
				object.close();
			} catch (Exception e) {
				ExceptionHandler.handleException(e);
			}
		}
	}

	public static String getStringFileSize(Long value) {
		if (value == null)
			return null;
		return org.apache.commons.io.FileUtils.byteCountToDisplaySize(value);
	}

	public static String getCorrectStringFileSize(Long value) {
		if (value == null)
			return null;
		// replaceAll treats the first localized string as a regular expression.
		return getStringFileSize(value).replaceAll(ResourceLocalizer.loadStringFormat("FileUtils.IENBytes"), ResourceLocalizer.loadStringFormat("FileUtils.IRUBytes"));
	}

	public static Boolean wildcardMatch(String filename, String wildcardMatcher) {
		return FilenameUtils.wildcardMatch(filename, wildcardMatcher);
	}

	public static Boolean empty(File[] files) {
		return files == null || files.length == 0;
	}

	public static long getFileSizeString(String fileSize) {
		if (StringUtils.isRealyEmpty(fileSize)) {
			return 0;
		} else {
			String fileSizeToUppaeCase = StringUtils.removeUseless(fileSize).replaceAll(" ", "").toUpperCase();
			// The lookahead splits before each of T, G, M, K and B. So "1.5MB" gives ["1.5", "M",
			// "B"], while a bare "100B" gives two parts and returns 0.
			String[] list = fileSizeToUppaeCase.split("(?=[TGMK[B]])");
			if (list.length != 3) {
				return 0;
			} else {

				Long result = (long) 0;
				Double value = MathUtils.tryParseDouble(list[0]);
				if (value == null) {
					return 0;

				} else {
					if (list[1].length() == 1) {
						int K1 = 1024;
						int index = MathUtils.indexOfChar(new char[] { 'K', 'M', 'G', 'T' }, list[1].charAt(0));
						if (index == -1) {
							return 0;
						} else {
							// The unit's position sets the power of 1024: "1.5MB" has M at index
							// 1, so the result is round(1.5 × 1024²) = 1572864.
							result = Math.round(value * Math.pow(K1, index + 1));
						}
					}
				}

				return result > 0 ? result : 0;
			}
		}

	}

	public static Collection<File> getListFiles(String dirPath) {
		return getListFiles(new File(dirPath));
	}

	public static Collection<File> getListFiles(File dir) {
		if (dir != null) {
			// The two TrueFileFilters make the listing recursive and include every file.
			// Directories themselves are not returned.
			return org.apache.commons.io.FileUtils.listFiles(dir, TrueFileFilter.INSTANCE, TrueFileFilter.INSTANCE);
		} else {
			return null;
		}
	}

	public static File createIncrementFileName(String filePath, Boolean useDefaultExtansion) throws MediatorException {
		if (StringUtils.isRealyEmpty(filePath)) {
			return null;
		}

		String extention = getFileExtension(filePath);

		StringBuilder resultPath = new StringBuilder();
		resultPath.append(filePath);
		// The default extension is added only when the path has none and the flag is true. With a
		// false flag, extention stays empty and numbered names end in a bare dot.
		if (StringUtils.isRealyEmpty(extention) && useDefaultExtansion) {
			extention = DEFAULT_FILENAME_EXTANTION;
			resultPath.append('.');
			resultPath.append(extention);
		}
		File result = new File(resultPath.toString());

		if (result.exists()) {
			StringBuilder tempPath = new StringBuilder();
			// Strips the extension from the absolute path so a number can go before it. If
			// "report.xml" exists, the tries are "report0.xml" through "report99.xml", and the
			// first free one is returned.
			tempPath.append(getFileName(result.getAbsolutePath()));
			StringBuilder resultFileName = null;
			for (int i = 0; i < DEFAULT_COUNT_ITERATE; i++) {
				resultFileName = new StringBuilder();
				resultFileName.append(tempPath);
				resultFileName.append(i);
				resultFileName.append('.');
				resultFileName.append(extention);
				File tempFile = new File(resultFileName.toString());
				if (!tempFile.exists()) {
					return tempFile;
				}
			}
			throw new MediatorException(ResourceLocalizer.loadStringFormat("FileUtils.EIterateOwerflow", DEFAULT_COUNT_ITERATE), MediatorException.ErrorSectionEnum.IO);
		} else {
			return result;
		}
	}

	public static final String ExcludeMaskMarker = "|";

	public static String[] getMaskComponents(String mask) {
		return mask.split(Pattern.quote(","));
	}

	public static String[] getIncludeFileMask(String mask) {
		// Text before the first "|" is the include mask. Its comma-separated parts, for example
		// "*.xml,*.txt|*.tmp", give ["*.xml", "*.txt"].
		String[] maskComponents = mask.split(Pattern.quote(ExcludeMaskMarker));
		String includeMaskString = maskComponents[0];
		return getMaskComponents(includeMaskString);
	}

	public static String[] getExcludeFileMask(String mask) {
		String[] maskComponents = mask.split(Pattern.quote(ExcludeMaskMarker));
		// Only the part between the first and second "|" becomes the exclude list. Without a "|"
		// the list is empty.
		if (maskComponents.length > 1) {
			return getMaskComponents(maskComponents[1]);
		} else {
			return new String[0];
		}
	}

	public static File getTempFile(String filename) throws IOException {
		// Builds a path under java.io.tmpdir without creating any file.
		File sysTempDir = new File(System.getProperty("java.io.tmpdir"));
		return new File(sysTempDir, filename);
	}

	public static void createEmptyFile(File file) throws Exception {
		// An existing file is left untouched. The exception comes only when the file was absent
		// and createNewFile still returned false.
		if (!fileExist(file) && !file.createNewFile())
			throw new MediatorException(String.format("Error create empty file. File already exist '%s'", file.getAbsolutePath()), MediatorException.ErrorSectionEnum.IO);
	}

	public static void createFolder(String filename) throws Exception {
		createFolder(new File(filename));
	}

	public static void createFolder(File file) throws Exception {
		if (!file.exists()) {
			// forceMkdir also creates any missing parent folders.
			org.apache.commons.io.FileUtils.forceMkdir(file);
		}
	}
}
