/*
 * Builds a SetAVTransportURI request for InstanceID 0 that carries the media URI and a DIDL-Lite
 * metadata string built from the URI and title. The three constructors differ only in what they
 * add next: a protocolInfo override, then channel, anchor and game ids, then video and anchor ids.
 */
package com.dallevex.cast.action;

import android.text.TextUtils;

public class SetAVTransportURIAction extends AVTransportAction
{
    public SetAVTransportURIAction(String url, String title, String protocolInfo)
    {
        super("SetAVTransportURI");
        addArgument("InstanceID", "0");
        addArgument("CurrentURI", url);
        String metadata = buildMetadata(url, title);
        // The default protocolInfo attribute is replaced by the escaped value. With an empty title
        // the metadata is just 0, so the replace finds nothing and the override has no effect.
        if (!TextUtils.isEmpty(protocolInfo))
        {
            metadata = metadata.replace("protocolInfo=\"http-get:*:video/*:*\"",
                    "protocolInfo=\"" + TextUtils.htmlEncode(protocolInfo) + "\"");
        }
        addArgument("CurrentURIMetaData", metadata);

    }

    public final String buildMetadata(String url, String title)
    {
        // An empty or null title yields the string 0 instead of a DIDL-Lite document, whatever the
        // url is.
        if (TextUtils.isEmpty(title))
        {
            return "0";
        }

        StringBuffer sb = new StringBuffer();

        sb.append("<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">");
        sb.append("<item id=\"123\" parentID=\"-1\" restricted=\"1\">");
        sb.append("<upnp:storageMedium>UNKNOWN</upnp:storageMedium>");
        sb.append("<upnp:writeStatus>UNKNOWN</upnp:writeStatus>");
        // htmlEncode escapes ampersands, angle brackets and quotes, so the title cannot break the
        // markup.
        sb.append("<dc:title>" + TextUtils.htmlEncode(title)
                + "</dc:title>");
        sb.append("<dc:creator>hy</dc:creator>");
        sb.append("<upnp:class>object.item.videoItem</upnp:class>");
        // An empty url still writes a res element, with the literal text null.
        if (!TextUtils.isEmpty(url))
        {
            sb.append("<res protocolInfo=\"http-get:*:video/*:*\">"
                    + TextUtils.htmlEncode(url) + "</res>");
        }else {
            sb.append("<res protocolInfo=\"http-get:*:video/*:*\">"
                    + "null" + "</res>");
        }
        sb.append("</item>");

        sb.append("</DIDL-Lite>");

        return sb.toString();
    }

    public SetAVTransportURIAction(String url, String title, long channelId, long subChannelId, long anchorId, int gameId)
    {
        super("SetAVTransportURI");
        addArgument("InstanceID", "0");
        addArgument("CurrentURI", url);
        String metadata = buildMetadata(url, title);
        addArgument("CurrentURIMetaData", metadata);
        // Numeric ids become decimal strings, which are never empty, so these four arguments are
        // always sent; this constructor has no protocolInfo override.
        addArgument("ChannelId", String.valueOf(channelId));
        addArgument("SubChannelId", String.valueOf(subChannelId));
        addArgument("AnchorId", String.valueOf(anchorId));
        addArgument("GameId", String.valueOf(gameId));
    }

    public SetAVTransportURIAction(String url, String title, long videoId, long anchorId)
    {
        super("SetAVTransportURI");
        addArgument("InstanceID", "0");
        addArgument("CurrentURI", url);
        String metadata = buildMetadata(url, title);
        addArgument("CurrentURIMetaData", metadata);
        // Works like the constructor above, with a video id and an anchor id in place of the
        // channel data.
        addArgument("VideoId", String.valueOf(videoId));
        addArgument("AnchorId", String.valueOf(anchorId));
    }
}
