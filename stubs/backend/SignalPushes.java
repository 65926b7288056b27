/*
 * The signal servers' unicast pushes, for the backend stand-in (see BackendServer): the messages a
 * handler pushes to a user wait here, in order, until the signal stand-in (HySignalClient) polls
 * with its uid and guid at PATH and takes them. A user is its uid, or its guid while the uid is 0.
 * A poll is answered with the messages one after the other, each as its uri, its length and its
 * JCE bytes (DataOutputStream ints).
 */
package backend;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class SignalPushes {
    static final String PATH = "/signal/push";

    private final Map<String, ByteArrayOutputStream> pending = new HashMap<>();

    static String user(long uid, String guid) {
        return uid != 0 ? String.valueOf(uid) : guid == null ? "" : guid;
    }

    synchronized void push(UserId to, int uri, JceStruct message) {
        JceOutputStream jce = new JceOutputStream();
        message.writeTo(jce);
        byte[] bytes = jce.toByteArray();
        DataOutputStream out = new DataOutputStream(pending.computeIfAbsent(user(to.lUid, to.sGuid), k -> new ByteArrayOutputStream()));
        try {
            out.writeInt(uri);
            out.writeInt(bytes.length);
            out.write(bytes);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Takes the messages waiting for the poller whose body is "uid\nguid". */
    synchronized byte[] take(byte[] poll) {
        String[] id = new String(poll, StandardCharsets.UTF_8).split("\n", -1);
        ByteArrayOutputStream messages = pending.remove(user(Long.parseLong(id[0]), id.length > 1 ? id[1] : ""));
        return messages == null ? new byte[0] : messages.toByteArray();
    }
}
