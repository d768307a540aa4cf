/*
 * Holds FTP file records and finds one by its FTP file name.
 */
package Mediator.io;

import Mediator.Utils.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class ExtendedFTPFileInfoList extends ArrayList<ExtendedFTPFileInfo> {

    private static final long serialVersionUID = -86332777048900423L;

    /**
     * Returns the first entry whose file name equals the argument by a linear scan, or null when
     * the name counts as empty or nothing matches.
     */
    public ExtendedFTPFileInfo getValue(String filename) {
        if (StringUtils.isRealyEmpty(filename)) {
            return null;
        }
        Iterator<ExtendedFTPFileInfo> it = this.iterator();
        while (it.hasNext()) {
            ExtendedFTPFileInfo element = it.next();
            // Null entries are skipped so getFileName is never called on null.
            if (element != null) {
                if (StringUtils.equals(element.getFileName(), filename)) {
                    return element;
                }
            }
        }
        return null;
    }
}
