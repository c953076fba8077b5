package raltetia.android.cricketselector.webservices;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * XMLfunctions reads the XML strings the web service returns
 */
public class XMLfunctions {

    /**
     * @param xml XML text
     * @return - the parsed DOM document, or null where the text does not parse
     */
    public static Document XMLfromString(String xml) {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(xml)));
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * @param item    parent element
     * @param tagName child element name
     * @return - the text of the first such child, "" where there is none
     */
    public static String getValue(Element item, String tagName) {
        NodeList nodes = item.getElementsByTagName(tagName);
        if (nodes.getLength() == 0) {
            return "";
        }
        return nodes.item(0).getTextContent();
    }
}
