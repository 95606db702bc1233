/*
 * Parses an XML HTTP response with SAX into an HttpBaseResponseBean, keeping only the text of
 * ErrorMsg and Status elements. Character data gathers in one buffer across characters calls, is
 * read when an element closes, then cleared. startDocument creates the bean, so getResult gives
 * null before parsing starts and a fresh bean for each parsed document.
 */
package com.lc.baseui.data.xml;

import com.lc.baseui.bean.http.HttpBaseResponseBean;
import com.lc.baseui.tools.data.XMLSAXUtil;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * xml 数据解析
 */

public class XMLHttpResponseResult extends DefaultHandler implements XMLSAXUtil.XMLSerialize {
    private final String TAG = XMLHttpResponseResult.class.getSimpleName();

    private HttpBaseResponseBean resultBean;
    private StringBuffer stringBuffer;

    public XMLHttpResponseResult() {
        super();
        stringBuffer = new StringBuffer();
    }

    @Override
    public void startDocument() throws SAXException {
        resultBean = new HttpBaseResponseBean();
        super.startDocument();
    }

    @Override
    public void endDocument() throws SAXException {
        super.endDocument();
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        // Compares localName, not qName, so under a namespace-aware parser a prefixed tag such as
        // x:Status is still recognized.
        if (localName.equals("ErrorMsg")) {
            // trim is needed because the buffer also holds whitespace gathered since the previous
            // end tag, such as a newline and indent before <Status>1, which trims to "1".
            resultBean.setErrormsg(stringBuffer.toString().trim());
        } else if (localName.equals("Status")) {
            resultBean.setStatus(stringBuffer.toString().trim());
        }
        // Clearing on every end tag, matched or not, keeps text of one element from leaking into
        // the next field read.
        clearBuffer();
        super.endElement(uri, localName, qName);
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        if (ch != null) {
            stringBuffer.append(ch, start, length);
        }
        super.characters(ch, start, length);
    }

    private void clearBuffer() {
        stringBuffer.setLength(0);
    }

    @Override
    public HttpBaseResponseBean getResult() {
        return resultBean;
    }
}
