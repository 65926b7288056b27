/*
 * Turns a received UDP datagram holding an HTTP-style message into a request or response packet
 * with headers and body. parse finds the blank line that ends the head. parseHead then reads the
 * first line to choose HTTPResponsePacket or HTTPRequestPacket and collects the header lines, and
 * whatever follows the blank line becomes the body. Subclasses serialise a packet back to bytes
 * with toBytes, and malformed input is reported as NanoHTTPD.ResponseException.
 */
package com.dallevex.cast.httpu;

import com.dallevex.cast.http.NanoHTTPD;
import com.dallevex.cast.http.request.Method;
import com.dallevex.cast.http.response.Status;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.DatagramPacket;
import java.net.SocketAddress;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.logging.Level;

public abstract class HTTPPacket {
    public String body;
    /**
     * When filled by parseHead, names are lower-cased, and a repeated name keeps only its last
     * value.
     */
    public Map<String, String> headers;

    public HTTPPacket() {
        this.headers = new HashMap<>();
    }

    public static HTTPPacket parse(DatagramPacket packet) throws NanoHTTPD.ResponseException {
        byte[] data = packet.getData();
        // Only the received length is searched, since the array is the whole receive buffer and
        // may hold stale bytes past it.
        int splitbyte = findHeaderEnd(data, packet.getLength());
        if (splitbyte > 0) {
            BufferedReader hin = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(data, 0, splitbyte)));
            HTTPPacket result = parseHead(hin);
            result.setSender(packet.getSocketAddress());
            if (packet.getLength() > splitbyte) {
                // Bytes after the head become the body, decoded with the platform default charset;
                // with nothing after the head, body stays null.
                result.setBody(new String(data, splitbyte, packet.getLength() - splitbyte));
            }
            return result;
        } else {
            throw new NanoHTTPD.ResponseException(Status.BAD_REQUEST, "http找不到head与body分割位置");
        }
    }

    public static HTTPPacket parseHead(BufferedReader hin) throws NanoHTTPD.ResponseException {
        try {
            String firstLine = hin.readLine();
            if (firstLine == null) {
                throw new NanoHTTPD.ResponseException(Status.BAD_REQUEST, "BAD PACKET");
            } else {
                StringTokenizer st = new StringTokenizer(firstLine);
                if (!st.hasMoreTokens()) {
                    throw new NanoHTTPD.ResponseException(Status.BAD_REQUEST, "BAD PACKET");
                } else {
                    String token = st.nextToken();

                    HTTPPacket packet;
                    // A first token starting with HTTP marks a status line. Anything else is taken
                    // as a method followed by a request target, and a request's version token is
                    // never read.
                    if (token.startsWith("HTTP")) {
                        if (!st.hasMoreTokens()) {
                            throw new NanoHTTPD.ResponseException(Status.BAD_REQUEST, "BAD RESPONSE: Missing response code");
                        }
                        // A non-numeric code throws NumberFormatException, which is not wrapped
                        // here. Only one token becomes the reason, so HTTP/1.1 404 Not Found gives
                        // the reason Not.
                        int statusCode = Integer.valueOf(st.nextToken());
                        String reason;
                        if (st.hasMoreTokens()) {
                            reason = st.nextToken();
                        } else {
                            reason = "";
                            NanoHTTPD.LOG.log(Level.FINE, "no response desc");
                        }
                        packet = new HTTPResponsePacket(statusCode, reason);
                    } else {
                        Method method = Method.lookup(token);
                        if (!st.hasMoreTokens()) {
                            throw new NanoHTTPD.ResponseException(Status.BAD_REQUEST, "BAD REQUEST: Missing URI. Usage: GET /example/file.html");
                        }
                        String uri = st.nextToken();
                        packet = new HTTPRequestPacket(method, uri);
                    }

                    String line = hin.readLine();

                    // Stops at the first blank line or at the end of the head. Lines without a
                    // colon are skipped, and names and values are trimmed.
                    while (line != null && !line.trim().isEmpty()) {
                        int p = line.indexOf(':');
                        if (p >= 0) {
                            packet.putHeader(line.substring(0, p).trim().toLowerCase(Locale.US), line.substring(p + 1).trim());
                        }
                        line = hin.readLine();
                    }
                    return packet;
                }
            }
        } catch (IOException e) {
            throw new NanoHTTPD.ResponseException(Status.INTERNAL_ERROR, "SERVER INTERNAL ERROR: IOException: " + e.getMessage(), e);
        }
    }

    /**
     * Receives the datagram's source address; this base version stores nothing.
     */
    public void setSender(SocketAddress sender) {
    }

    public abstract byte[] toBytes();

    /**
     * Returns the offset just past the first CRLF CRLF or LF LF within rlen bytes, or 0 if neither
     * occurs. A match always returns at least 2, so 0 only means not found. For example,
     * A\r\n\r\nB with rlen 6 matches at index 1 and returns 5, and A\n\nB returns 3.
     */
    public static int findHeaderEnd(byte[] buf, int rlen) {
        int splitbyte = 0;

        while (splitbyte + 1 < rlen) {
            // the bound check keeps a truncated \r\n\r\n from reading past the data

            if (buf[splitbyte] == '\r' && buf[splitbyte + 1] == '\n' && splitbyte + 3 < rlen && buf[splitbyte + 2] == '\r' && buf[splitbyte + 3] == '\n') {
                return splitbyte + 4;
            }

            if (buf[splitbyte] == '\n' && buf[splitbyte + 1] == '\n') {
                return splitbyte + 2;
            }

            ++splitbyte;
        }

        return 0;
    }

    public void putHeader(String headerName, String value) {
        this.headers.put(headerName, value);
    }

    public String getHeader(String headerName) {
        return this.headers.get(headerName);
    }

    public void setBody(String body) {
        this.body = body;
    }
}
