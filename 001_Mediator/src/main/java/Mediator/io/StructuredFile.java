/*
 * Builds and parses message file names of the form name#guid#type#id, and converts between the
 * full name, the ESB id (name#guid#type) and the main id (name#guid). Parsing constructors and
 * static factories all go through parse, and the factories append the missing parts so parse
 * always sees four fields. Source names are sanitised on creation so a '#' inside them cannot add
 * fields.
 */
package Mediator.io;

import Mediator.Localization.ResourceLocalizer;
import Mediator.MessageConst;
import Mediator.Utils.StringUtils;

import java.io.File;

public class StructuredFile
{
    private static final String FileFromSiteMark = "8da92cc4-621e-4b3b-8efa-f588e35a7c6c";
    /**
     * True when the marker text appears anywhere in the name; a null name throws
     * NullPointerException.
     */
    public static Boolean getSendFileFromSite(
            String fileName)
    {
        return fileName.contains(FileFromSiteMark);
    }
    public static String getFileFromSiteMask ()
    {
        return FileFromSiteMark;
    }

    public static final String SEPARATOR = "#";
    public static final String DOCUMENT_ARCHIVE_EXTENSION = "zip";
    public static final String DOCUMENT_FILE_CARD_EXTENSION = "xml";
    /**
     * 5*1024*1024 is 5,242,880 bytes.
     */
    public static final long MAX_SIZE_DOCUMENT_FILE_BODY = 5*1024*1024;

    private String sourceFileName;
    private String guid;
    private MessageConst.MessageType type;

    public String getSourceFileName()
    {
        return sourceFileName;
    };
    public String getGuid()
    {
        return guid;
    };
    public MessageConst.MessageType getType()
    {
        // A missing type is reported as Main.
        if(type == null)
            return MessageConst.MessageType.Main;

        return type;
    };
    public void setType(MessageConst.MessageType value)
    {
        type = value;
    };
    public String getFileName()
    {
        return sourceFileName + SEPARATOR + guid + SEPARATOR + type.getValue() + SEPARATOR + "id";
    }
    public String getESBID()
    {
        return sourceFileName + SEPARATOR + guid + SEPARATOR + type.getValue();
    }
    public String getMainID()
    {
        return sourceFileName + SEPARATOR + guid;
    }
    /**
     * Only the last path component is split, so directories may contain '#'.
     */
    private void parse (String filename)
        throws Exception
    {
        File file = new File(filename);
        String preparedFilename = file.getName();
        String[] matches = preparedFilename.split(SEPARATOR);
        // Split drops trailing empty strings, so "a#b#Main#" yields three parts and is rejected;
        // "a#b#Main#id.xml" yields four.
        if (matches.length != 4)
        {
            throw new Exception(ResourceLocalizer.loadStringFormat("StructuredFile.EFileNameParsingError", preparedFilename, filename));
        }
        sourceFileName = matches[0];
        guid = matches [1];
        // valueOf matches the enum constant name and throws IllegalArgumentException when none
        // matches; the fourth part, with any extension, is ignored.
        type = MessageConst.MessageType.valueOf(matches[2]);
    }
    // Создает экземпляр StructuredFile по имени файла имеющего формат:
    // {имя файла}#{guid}#{тип сообщения}#{id}.extension
    public StructuredFile (String filename)
        throws Exception
    {
        parse (filename);
    }
    //---------------------------------------------------------------------------------------------------------------
    // Создает экземпляр StructuredFile по ESBID в формате:
    // {имя файла}#{guid}#{тип сообщения}
    //---------------------------------------------------------------------------------------------------------------
    public static StructuredFile structuredFileFromESBID(String esbID)
        throws Exception
    {
        // Appending "#id" supplies the fourth field parse requires, so getESBID output converts
        // back here.
        return new StructuredFile(esbID + SEPARATOR + "id");
    }

    public static StructuredFile structuredFileFromMainID(String mainID, MessageConst.MessageType type)
            throws Exception
    {
        // Rebuilds the full four-field name from a main id plus a type.
        return new StructuredFile(mainID + SEPARATOR + type.getValue() + SEPARATOR + "id");
    }

    private static char[] invalidChars = new char[] {'"', '#', '*', '|', '/',':','?', '<', '>', ',', '%', '@', '~', ' ', '`', '!', '№', '$', '^', '&'};
    public static final String invalidString = new String(invalidChars);
    /**
     * Replaces each listed character with '_', for example "a b#c" becomes "a_b_c".
     */
    public static String getSafityFilename(String value)
    {
        String result = value;
        for(char c : invalidChars)
            result = result.replace(c, '_');
        return result;
    }
    public static boolean hasInvalidChars(String value)
    {
        // Empty or absent values report no invalid characters.
        if(StringUtils.hasValue(value))
        {
            for (char c : invalidChars)
            {
                if (value.indexOf(c) >= 0)
                    return true;
            }
        }

        return false;
    }
    public StructuredFile(String sourceFileName, MessageConst.MessageType type)
    {
        this.sourceFileName = getSafityFilename(sourceFileName);
        // Each instance made this way gets a fresh GUID.
        guid = StringUtils.getNewGUID();
        this.type = type;
    }
    public static String getMainMessagePrefix()
    {
        // The "#type#id" tail that getFileName produces for a Main-type file.
        return SEPARATOR + MessageConst.MessageType.Main.getValue() + SEPARATOR + "id";
    }
}
