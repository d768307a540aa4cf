/*
 * Builds and parses FTP file names of the form id#recID. It keeps both the raw EDI id and a
 * transliterated form made by Translit, which is the form used in the stored file name.
 */
package Mediator.FTP;

import Mediator.ExceptionHandler;
import Mediator.Utils.Translit;

public class FTPFileInfo {
	private String EDIID;
	private String translitEDIID;
	private Integer recID;
	
	public FTPFileInfo(String EDIID, Integer recid) {
		this.EDIID = EDIID;
		this.translitEDIID = Translit.toTranslit(EDIID);
		this.recID = recid;
	}

	public FTPFileInfo() {		
	}

	public String getEDIID() {
		return EDIID;
	}

	public Integer getRecID() {
		return recID;
	}

	public String getFileName() {
		return String.format("%s%s%s", EDIID, "#", recID);
	}

	public String getTranslitFileName() {
		return String.format("%s%s%s", translitEDIID, "#", recID);
	}
	
	/**
	 * Splitting must give exactly three parts, so the id itself has to hold one #. For example,
	 * "a#b#7" gives translitEDIID "a#b" and recID 7. The raw EDIID stays null. A non-numeric tail
	 * goes to ExceptionHandler and yields null.
	 */
	public static FTPFileInfo fromTranslitFileName(String name) {
		String [] matches = name.split("#");
		// Считаем только целыми симоволы до # и после как нейдентифицированный мусор
		if(matches.length!=3) return null;
		
		FTPFileInfo result;
		try {
			result = new FTPFileInfo();
			result.translitEDIID = String.format("%s%s%s", matches[0], "#", matches[1]);
			result.recID = Integer.parseInt(matches[2]);
		} catch (Exception e) {
			ExceptionHandler.handleException(e);
			return null;
		}
		
		return result;		
	}
}
