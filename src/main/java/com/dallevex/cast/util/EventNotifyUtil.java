/*
 * Extracts a transport state from a UPnP event body. parseProperties walks the XML with a pull
 * parser and, between the start and end of each e:property element, records each child element's
 * name and text. parseLastChangeState takes the first pair named LastChange, ignoring case, and
 * passes its text, which is itself XML, to parseTransportState. That method reads the first
 * attribute of the first TransportState tag that has one and converts it with
 * TransportState.fromValue. Each call builds its own parser, so no state is shared between calls.
 */
package com.dallevex.cast.util;

import android.text.TextUtils;
import android.util.Pair;
import android.util.Xml;

import com.dallevex.cast.TransportState;

import java.io.StringReader;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class EventNotifyUtil {

    public EventNotifyUtil() {
    }

    /**
     * Collects the child elements of every e:property element as name/text pairs.
     */
    public static List<Pair<String, String>> parseProperties(String xmlString) throws Exception {
        boolean insideProperty = false;
        List<Pair<String, String>> properties = new LinkedList<>();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xmlString));
        // Event codes follow XmlPullParser: 1 is END_DOCUMENT, 2 START_TAG and 3 END_TAG, so the
        // loop runs to the end of the input.
        for (int eventType = parser.getEventType(); eventType != 1; eventType = parser.next()) {
            String elementName = parser.getName();
            switch (eventType) {
                case 2:
                    if ("property".equals(elementName) && "e".equals(parser.getPrefix())) {
                        insideProperty = true;
                        break;
                    } else if (insideProperty) {
                        // nextText leaves the parser on the child's end tag, and it throws if the
                        // child has nested elements, which ends the whole parse with an exception.
                        properties.add(new Pair<>(elementName, parser.nextText()));
                        break;
                    }
                    break;
                case 3:
                    if ("property".equals(elementName) && "e".equals(parser.getPrefix())) {
                        insideProperty = false;
                        break;
                    }
            }
        }
        return properties;
    }

    /**
     * Reads the first attribute of the first TransportState element that has any attributes.
     */
    public static TransportState parseTransportState(String xmlString) throws Exception {
        String transState = null;
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xmlString));
        int eventType = parser.getEventType();
        while (true) {
            if (eventType == 1) {
                break;
            }
            String qName = parser.getName();
            if (eventType == 2 && "TransportState".equals(qName)) {
                int len = parser.getAttributeCount();
                if (len > 0) {
                    // Index 0 takes whichever attribute comes first, whatever its name; if no
                    // TransportState tag has attributes, null reaches fromValue.
                    transState = parser.getAttributeValue(0);
                    break;
                }
            }
            eventType = parser.next();
        }
        return TransportState.fromValue(transState);
    }

    public static TransportState parseLastChangeState(String upnpXml) throws Exception {
        TransportState state = null;
        List<Pair<String, String>> props = parseProperties(upnpXml);
        if (props != null && !props.isEmpty()) {
            String lastChangeXml = null;
            Iterator<Pair<String, String>> it = props.iterator();
            while (true) {
                if (it.hasNext()) {
                    Pair<String, String> prop = it.next();
                    // Only the first LastChange pair is used; any later duplicates are ignored.
                    if ("LastChange".equalsIgnoreCase((String) prop.first)) {
                        lastChangeXml = (String) prop.second;
                        break;
                    }
                } else {
                    break;
                }
            }
            // Missing or empty LastChange text returns null without a second parse.
            if (!TextUtils.isEmpty(lastChangeXml)) {
                state = parseTransportState(lastChangeXml);
            }
        }
        return state;
    }
}
