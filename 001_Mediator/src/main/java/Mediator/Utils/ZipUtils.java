/*
 * Packs the files of one folder into an in-memory zip archive, unpacks a zip file into a folder,
 * and tests whether a file opens as a zip. Both getStream overloads only decide which files are
 * listed, through a Zipper callback, and hand it to internalGetStream. internalGetStream streams
 * each listed file into a ZipArchiveOutputStream backed by a byte array. unZip reads entries one
 * at a time with ZipInputStream and writes them under the target folder. isZip answers by whether
 * ZipFile can open the file at all.
 */
package Mediator.Utils;

import Mediator.ExceptionHandler;
import Mediator.io.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;

/**
 * Набор функций для архивирования и разархивирования zip-файлов.
 */
public class ZipUtils
{
    /**
     * Callback that supplies the files to pack, so the listing rule can differ between callers
     * while the packing loop stays shared.
     */
    private interface Zipper
    {
        File[] getFiles();
    }
    
    /**
     * A missing folder and a folder with no listed files both give an empty byte array, not a zip
     * with zero entries, so callers can test for length zero. With deleteFileAfterZip true, each
     * file is deleted right after its entry is closed, so files packed before a later exception
     * are already gone.
     */
    private static byte[] internalGetStream(File folder, Zipper getter, Boolean deleteFileAfterZip)
            throws Exception
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (!folder.exists())
            return baos.toByteArray();
        ZipArchiveOutputStream zout = new ZipArchiveOutputStream(baos);
        try
        {
            Boolean isEmpty = true;
            for (File file : getter.getFiles())
            {
                isEmpty = false;
                // Only the file name goes into the entry; the unfiltered getStream passes files
                // only, so subfolders are skipped, not recursed.
                ZipArchiveEntry entry = new ZipArchiveEntry(file.getName());
                entry.setSize(file.length());
                zout.putArchiveEntry(entry);
                InputStream in = new FileInputStream(file);
                try
                {
                    // Copies in 1024-byte chunks; read returns -1 at end of file, which ends the
                    // loop.
                    byte[] buffer = new byte[1024];
                    while (true)
                    {
                        int readCount = in.read(buffer);
                        if (readCount < 0)
                            break;
                        zout.write(buffer, 0, readCount);
                    }
                }
                finally
                {
                    in.close();
                }
                zout.closeArchiveEntry();
                
                if (deleteFileAfterZip)
                    FileUtils.deleteFileOrDirectory(file);
            }
            // This return runs before the finally closes zout, so whatever zout writes on close is
            // dropped and only the fresh empty array is returned.
            if (isEmpty)
                return new ByteArrayOutputStream().toByteArray();
        }
        finally
        {
            // Closing writes the end of the archive into baos, which is why baos is read only
            // after this block.
            zout.close();
        }
        
        return baos.toByteArray();
    }
    
    /**
     * Возвращает zip-архив файлов папки в виде массива байт.
     */
    public static byte[] getStream(final File folder)
            throws Exception
    {
        return internalGetStream(folder, new Zipper()
            {
                public File[] getFiles()
                {
                    return folder.listFiles(FileUtils.onlyFileFilter);
                }
            }, false);
    }
    
    /**
     * Возвращает zip-архив отобранных фильтром файлов папки в виде массива байт.
     */
    public static byte[] getStream(final File folder, final FilenameFilter filenameFilter, Boolean deleteFileAfterZip)
            throws Exception
    {
        return internalGetStream(folder, new Zipper()
        {
            public File[] getFiles()
            {
                // A null filter makes listFiles accept every entry of the folder, subfolders
                // included.
                return folder.listFiles(filenameFilter);
            }
        }, deleteFileAfterZip);
    }
    /**
     * Распаковка файла в папку.
     * 
     * @throws Exception
     */
    public static void unZip(String archiveFilename, String folder)
            throws Exception
    {
        byte[] buffer = new byte[1024];
        FileUtils.createPathIfNotExists(folder);
        // The canonical form resolves "..", links and relative parts, so the check below compares
        // real paths; e.g. an entry named "../x.txt" resolves outside the target and is skipped.
        File targetFolder = new File(folder).getCanonicalFile();
        ZipInputStream zis = new ZipInputStream(new FileInputStream(archiveFilename));
        try
        {
            ZipEntry ze = zis.getNextEntry();
            try
            {
                while (ze != null)
                {
                    String fileName = ze.getName();
                    File newFile = new File(FileUtils.buildPath(folder, fileName));
                    // entries pointing outside the target folder are skipped; a directory entry
                    // only creates its folder, a file entry creates its parent folders first
                    boolean inside = newFile.getCanonicalFile().toPath().startsWith(targetFolder.toPath());
                    if (inside && ze.isDirectory())
                        FileUtils.createPathIfNotExists(newFile.getPath());
                    else if (inside)
                    {
                        FileUtils.createPathIfNotExists(newFile.getParent());
                        FileOutputStream fos = new FileOutputStream(newFile);
                        try
                        {
                            int len;
                            // Reads only the current entry: read returns -1 at the entry's end,
                            // and getNextEntry then moves to the next one.
                            while ((len = zis.read(buffer)) > 0)
                            {
                                fos.write(buffer, 0, len);
                            }
                        }
                        finally
                        {
                            fos.close();
                        }
                    }
                    
                    ze = zis.getNextEntry();
                }
            }
            finally
            {
                zis.closeEntry();
            }
        }
        finally
        {
            zis.close();
        }
    }
    
    /**
     * Является ли файл zip-архивом?
     */
    public static boolean isZip(String filename)
    {
        ZipFile zipfile = null;
        try
        {
            // Opening succeeds only for a readable zip; any exception, a missing file included,
            // yields false.
            zipfile = new ZipFile(filename);
            return true;
        }
        catch (Exception e)
        {
            return false;
        }
        finally
        {
            try
            {
                if (zipfile != null)
                {
                    zipfile.close();
                    zipfile = null;
                }
            }
            catch (IOException e)
            {
                // A failure to close does not change the answer; it goes to ExceptionHandler
                // instead of being thrown.
                ExceptionHandler.handleException(e);
            }
        }
    }
}
