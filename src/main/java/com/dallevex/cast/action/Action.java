/*
 * Models one UPnP-style SOAP control call: subclasses fix the action name and arguments,
 * buildEnvelope serializes them into a request, and parseResponse reads the reply back into
 * name/value pairs. Arguments and response values are kept as ordered pair lists that stay null
 * until the first non-empty pair arrives. Both lists reject empty names and values, so a missing
 * argument simply does not appear in the envelope. Error fields in the reply go to parseErrorCode
 * and onErrorDescription, which subclasses may override.
 */
package com.dallevex.cast.action;

import android.text.TextUtils;
import android.util.Pair;
import android.util.Xml;

import java.io.Reader;
import java.io.StringWriter;
import java.util.LinkedList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class Action
{
    public String actionName;
    /**
     * Namespace URI that buildEnvelope binds to the u prefix of the action element.
     */
    public String serviceType;
    /**
     * Kept in the order added; duplicate names are kept, and each becomes its own child element.
     */
    public List<Pair<String, String>> arguments;
    /**
     * Filled by parseResponse; it stays null until one non-empty value has been stored.
     */
    public List<Pair<String, String>> responseValues;

    public Action(String serviceType, String actionName)
    {
        this.serviceType = serviceType;
        this.actionName = actionName;
    }

    /**
     * Static, so any Action can be filled from a reply reader; parser and I/O errors propagate to
     * the caller.
     */
    public static void parseResponse(Action action, Reader content)
            throws Exception
    {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(content);

        int eventType = parser.getEventType();
        boolean parseResult = false;
        // Example: the action Play looks for PlayResponse; contains also matches a prefixed name
        // such as u:PlayResponse.
        String responseTag = action.getActionName() + "Response";
        while (eventType != XmlPullParser.END_DOCUMENT)
        {
            String name = parser.getName();
            switch (eventType)
            {
                case XmlPullParser.START_TAG:
                    // This break leaves the switch, so the response element itself is never stored
                    // as a value.
                    if (name.contains(responseTag))
                    {
                        parseResult = true;
                        break;
                    }

                    if (parseResult)
                    {
                        // nextText reads a text-only child and leaves the parser on its end tag; a
                        // child with nested elements makes it throw. Example: CurrentVolume with
                        // text 30 stores the pair (CurrentVolume, 30).
                        String text = parser.nextText();
                        action.addResponseValue(name, text);
                    } else
                    {
                        // Outside the response element, only errorCode and errorDescription, in
                        // any letter case, are read; other tags are passed over.
                        if (name.equalsIgnoreCase("errorCode"))
                        {
                            String text = parser.nextText();
                            action.parseErrorCode(text);
                        } else if (name.equalsIgnoreCase("errorDescription"))
                        {
                            String text = parser.nextText();
                            action.onErrorDescription(text);
                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    // Closing the response element stops collection, so later tags are checked
                    // only for error names again.
                    if (name.contains(responseTag))
                    {
                        parseResult = false;
                    }
                    break;
            }

            eventType = parser.next();
        }
    }

    public void addArgument(String argName, String argValue)
    {
        // TextUtils.isEmpty also covers null, so a null or empty name or value drops the pair
        // silently; the list is created on first use.
        if (!TextUtils.isEmpty(argName) && !TextUtils.isEmpty(argValue))
        {
            if (arguments == null)
            {
                arguments = new LinkedList<>();
            }

            arguments.add(new Pair<>(argName, argValue));
        }
    }

    /**
     * Same filter as addArgument, so empty elements in a reply are not stored.
     */
    public void addResponseValue(String name, String value)
    {
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value))
        {
            if (responseValues == null)
            {
                responseValues = new LinkedList<>();
            }

            responseValues.add(new Pair<>(name, value));
        }
    }

    /**
     * Example output after a UTF-8 declaration: s:Envelope with an s:encodingStyle attribute,
     * containing s:Body, containing u:Play, containing InstanceID 0 and Speed 1 as child elements.
     */
    public String buildEnvelope() throws Exception
    {
        final String soapPrefixStr = "s";
        final String soapEnvelopeStr = soapPrefixStr + ":Envelope";
        final String soapNamespaceURIStr = "http://schemas.xmlsoap.org/soap/envelope/";

        final String encodingStyleAttrStr = soapPrefixStr + ":encodingStyle";
        final String encodingStyleStr = "http://schemas.xmlsoap.org/soap/encoding/";

        final String soapBodyStr = soapPrefixStr + ":Body";

        final String actionPrefixStr = "u";
        final String actionTagStr = actionPrefixStr + ":" + actionName;

        StringWriter writer = new StringWriter();

        XmlSerializer serializer = Xml.newSerializer();
        serializer.setOutput(writer);
        serializer.startDocument("UTF-8", null);

        // <s:Envelope>
        serializer.setPrefix(soapPrefixStr, soapNamespaceURIStr);
        serializer.startTag(null, soapEnvelopeStr);
        // <s:Envelope>->attribute
        serializer.attribute(null, encodingStyleAttrStr, encodingStyleStr);

        // <s:Body>
        serializer.startTag(null, soapBodyStr);

        // <u:actionName>
        serializer.setPrefix(actionPrefixStr, serviceType);
        // The element names carry their s and u prefixes written in by hand with a null namespace
        // argument; the setPrefix calls before them bind those prefixes to their URIs.
        serializer.startTag(null, actionTagStr);

        if (arguments != null)
        {
            for (Pair<String, String> arg : arguments)
            {
                // <u:actionName>-><argName>
                serializer.startTag(null, arg.first);
                // text escapes markup characters, so an XML argument such as DIDL-Lite metadata is
                // sent as escaped text inside its element.
                serializer.text(arg.second);
                serializer.endTag(null, arg.first);
            }
        }

        serializer.endTag(null, actionTagStr);
        serializer.endTag(null, soapBodyStr);
        serializer.endTag(null, soapEnvelopeStr);

        serializer.endDocument();

        return writer.toString();
    }

    public String getActionName()
    {
        return actionName;
    }

    public String getResponseValue(String name)
    {
        if (responseValues == null)
        {
            return null;
        }

        String res = null;
        for (Pair<String, String> pair : responseValues)
        {
            // Exact, case-sensitive match: the first pair with that name wins when a reply repeats
            // it, and a null name finds nothing.
            if (pair.first.equals(name))
            {
                res = pair.second;
                break;
            }
        }

        return res;
    }

    public String getServiceType()
    {
        return serviceType;
    }

    /**
     * Empty hook for errorDescription text found outside the response element.
     */
    public void onErrorDescription(String description)
    {
    }

    public void parseErrorCode(String errorCode)
    {
        try
        {
            // A non-numeric code throws NumberFormatException, which is printed and not rethrown.
            int i = Integer.valueOf(errorCode);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public String toString()
    {
        return String.format("[actionName=%s serviceType=%s]", actionName, serviceType);
    }
}
