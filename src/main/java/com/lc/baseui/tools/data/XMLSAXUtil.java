/*
 * Parses an XML string with a new SAX handler of the given class and returns that handler's
 * result, or null if creating the handler or parsing throws.
 */
package com.lc.baseui.tools.data;

import android.util.Xml;

import org.xml.sax.ContentHandler;

/**
 * desc Xml数据转换工具类
 */

public class XMLSAXUtil {

    public static <T> T fromXml(String xml, Class<? extends XMLSerialize> xmlSerializeClass) {
        XMLSerialize handler = null;
        try {
            // newInstance needs an accessible no-argument constructor.
            handler = xmlSerializeClass.newInstance();
            Xml.parse(xml, handler);
            return handler.<T>getResult();
        } catch (Exception e) {
            return null;
        }
    }


    public interface XMLSerialize extends ContentHandler {
        <T> T getResult();
    }

}
