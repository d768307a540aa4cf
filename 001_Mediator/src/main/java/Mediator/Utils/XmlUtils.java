package Mediator.Utils;

import com.sun.org.apache.xml.internal.serialize.OutputFormat;
import com.sun.org.apache.xml.internal.serialize.XMLSerializer;

import java.io.FileOutputStream;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * Набор функций для работы с XML.
 */
public class XmlUtils
{
    /**
     * Entries are iterated in the order they are appended, so "&" is replaced first.
     */
    private static final Map<String, String> specialSymbols = new SetHashMapAdapter<String, String>()
            .append("&", "&amp;")
            .append("<", "&lt;")
            .append(">", "&gt;")
            .append("\"", "&quot;")
            .append("'", "&apos;")
            .get();
    
    /**
     * Замена спецсимволов в атрибутах xml-тега.
     */
    public static String prepareStringForXmlAttribute(String s)
    {
        // A null argument fails here in the StringBuilder constructor.
        StringBuilder sb = new StringBuilder(s);
        // Order matters: if "&" is replaced after another symbol, the "&" produced by that
        // replacement is escaped again, e.g. "<" ends up as "&amplt".
        for (String specialSymbol : specialSymbols.keySet())
            StringUtils.replaceAll(sb, specialSymbol, specialSymbols.get(specialSymbol));
        return sb.toString();
    }
    
    /**
     * Создает новый xml-документ и возвращает его корневой элемент.
     * 
     * @throws ParserConfigurationException 
     */
    public static Element createRootNode(String header) throws ParserConfigurationException
    {
        // A fresh factory and builder are made on every call, so each root belongs to a new,
        // independent Document.
        DocumentBuilderFactory dbfac = DocumentBuilderFactory.newInstance();
        DocumentBuilder docBuilder = dbfac.newDocumentBuilder();
        Document doc = docBuilder.newDocument();
        Element root = doc.createElement(header);
        doc.appendChild(root);
        return root;
    }
    
    /**
     * Appends <tagName>tagValue</tagName> as the last child of root; the text node carries the
     * value, so the DOM escapes it when serializing.
     */
    public static void saveTagValue(Element root, String tagName, String tagValue) throws Exception
    {
        Element item = root.getOwnerDocument().createElement(tagName);
        Text value = root.getOwnerDocument().createTextNode(tagValue);
        item.appendChild(value);
        root.appendChild(item);
    }
    
    /**
     * Сохраняет xml-объект в файл
     */
    public static void saveToFile(Element root, String filename) throws Exception
    {
        // false truncates an existing file instead of appending to it.
        FileOutputStream fos = new FileOutputStream(filename, false);
        try
        {
            // The encoding is fixed to windows-1251, and characters outside it are written as
            // character references by the serializer.
            OutputFormat of = new OutputFormat("xml", "windows-1251", true);
            of.setStandalone(false);
            of.setIndent(1);
            of.setIndenting(true);
            XMLSerializer serializer = new XMLSerializer(fos, of);
            serializer.asDOMSerializer();
            // The whole owner document is written from its document element, not just the root
            // passed in, even when root is a nested element.
            serializer.serialize(root.getOwnerDocument().getDocumentElement());
        }
        finally
        {
            fos.close();
        }
    }
}
