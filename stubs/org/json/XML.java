// Stands in for org.json.XML of the JSON-java library (json.org), which Android's org.json lacks
// (the full jar would clash with Android's JSONObject). Only toJSONObject(String) is provided.
package org.json;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Converts XML text to a JSONObject the way json.org's XML.toJSONObject does: an element becomes a
 * key, attributes and child elements become members (repeated names turn into a JSONArray), text
 * beside other members is kept under "content", and plain values are read as numbers or booleans
 * where they look like one.
 */
public class XML {

    public static JSONObject toJSONObject(String string) throws JSONException {
        Element root;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(false);
            // The text must be one well-formed document with a single root, since the DOM parser
            // rejects anything else, while json.org's own tokenizer reads several top-level
            // elements into one object.
            root = factory.newDocumentBuilder().parse(new InputSource(new StringReader(string))).getDocumentElement();
        } catch (Exception e) {
            throw new JSONException("Unparseable XML: " + e.getMessage());
        }
        JSONObject result = new JSONObject();
        result.accumulate(root.getNodeName(), convert(root));
        return result;
    }

    static Object convert(Element element) throws JSONException {
        JSONObject object = new JSONObject();
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            Node attribute = attributes.item(i);
            object.accumulate(attribute.getNodeName(), stringToValue(attribute.getNodeValue()));
        }
        StringBuilder text = new StringBuilder();
        NodeList children = element.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                object.accumulate(child.getNodeName(), convert((Element) child));
            } else if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE) {
                // All text pieces are joined into one value, while json.org accumulates each piece
                // between child elements separately under content, giving a JSONArray for mixed
                // text such as <a>x<b/>y</a>.
                text.append(child.getNodeValue());
            }
        }
        String content = text.toString().trim();
        if (object.length() == 0) {
            return content.length() == 0 ? "" : stringToValue(content);
        }
        if (content.length() > 0) {
            object.accumulate("content", stringToValue(content));
        }
        return object;
    }

    /** "true"/"false"/"null" and numeric text become Boolean, NULL or a number; anything else stays text. */
    public static Object stringToValue(String string) {
        if ("".equals(string)) {
            return string;
        }
        if ("true".equalsIgnoreCase(string)) {
            return Boolean.TRUE;
        }
        if ("false".equalsIgnoreCase(string)) {
            return Boolean.FALSE;
        }
        if ("null".equalsIgnoreCase(string)) {
            return JSONObject.NULL;
        }
        char first = string.charAt(0);
        if ((first >= '0' && first <= '9') || first == '-') {
            try {
                if (string.indexOf('.') > -1 || string.indexOf('e') > -1 || string.indexOf('E') > -1) {
                    Double d = Double.valueOf(string);
                    if (!d.isInfinite() && !d.isNaN()) {
                        return d;
                    }
                } else {
                    long l = Long.parseLong(string);
                    // json.org keeps the text when the number would not read back the same.
                    if (string.equals(Long.toString(l))) {
                        return l == (int) l ? Integer.valueOf((int) l) : Long.valueOf(l);
                    }
                }
            } catch (NumberFormatException e) {
            }
        }
        return string;
    }
}
