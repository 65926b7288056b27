/*
 * Stand-in for the cloud machines that run the games (a game's server, not rebuilt): one TCP
 * server on 127.0.0.1, at a port chosen when it starts, that the backend stand-in (RoomHandlers)
 * hands to the app as the signal address of each room it connects. The app's cloud-game link
 * (the signal client stand-in, HySignalClient) carries each CloudGamePacket as one frame: a
 * 4-byte big-endian length, then the packet's JCE bytes, in both directions.
 *
 * It speaks the room protocol as the app's gaming room writes and reads it: "userlogin" binds the
 * connection to an open room and is answered with the same login (an unknown room gets "error");
 * "ping" and "heartbeat" come back stamped; a PC room's "control" packets (client info 1001,
 * stream parameters 1003, server info 1014, heartbeat 999, reboot 1012, key frame 2015, gamepad
 * plug 1030 and unplug 1039: each plugged pad gets the room's lowest free pad slot, a hang-up's host
 * keep-alive 1018 is answered with its info in 1019) and a
 * phone room's "proxy" packets (server info 11, stream parameters 41 and 43, push state 42,
 * heartbeat 13, touch config 51, key 54, key frame 46) get the answers the room waits for, the
 * first stream parameters also the video info (a phone room's first 41: the push state 42, pushing)
 * that starts the player (the stream, of the size they ask for, is announced to the media SDK
 * stand-in's players); the bitrate they ask for is kept as
 * the room's stream bitrate. No video is encoded. Every
 * other packet is an input event (keys, mouse, touch, gamepad...): its protocol id is recorded
 * for its room. closeRoom (a disconnect on the backend) sends "disconnectnotify" and ends the
 * room's connections. loseLink keeps the machine's answers from reaching a room, as a lost
 * connection does.
 */
package backend;

import com.dallevex.fig.gamingroom.impl.protocol.mobile.CloudGameProcessState;
import com.dallevex.fig.gamingroom.impl.protocol.mobile.CloudGameUpstreamParam;
import com.dallevex.fig.gamingroom.impl.protocol.mobile.CloudGameUpstreamSuccessRsp;
import com.dallevex.fig.gamingroom.impl.protocol.mobile.PhoneCloudGameState;
import com.dallevex.fig.gamingroom.impl.protocol.mobile.UpdateCloudGameUpStreamParam;
import com.dallevex.fig.gamingroom.impl.protocol.pc.ChangeAvCodeRes;
import com.dallevex.fig.gamingroom.impl.protocol.pc.CloudGameAVCodec;
import com.dallevex.fig.gamingroom.impl.protocol.pc.CloudGameServer;
import com.dallevex.fig.gamingroom.impl.protocol.pc.keyboard.MobileKeyBoardEvent;
import com.dallevex.sdk.api.HYLivePlayer;
import com.duowan.CloudGame.GamePadPlugInReq;
import com.duowan.CloudGame.GamePadRes;
import com.duowan.CloudGame.GamePadUnPlugInReq;
import com.duowan.HUYA.CGServerStatus;
import com.duowan.HUYA.CGVideoInfo;
import com.duowan.HUYA.CloudGameHeartbeat;
import com.duowan.HUYA.CloudGamePacket;
import com.duowan.HUYA.CloudGamePing;
import com.duowan.HUYA.DisconnectNotify;
import com.duowan.HUYA.ErrorMessage;
import com.duowan.HUYA.ProtocolPacket;
import com.duowan.HUYA.ServiceKeepAliveInfo;
import com.duowan.HUYA.UserLogin;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CloudMachine {
    private static final String CONTROL = "control";
    private static final String PROXY = "proxy";

    private final ServerSocket server;
    /** Open rooms: the protocol ids of the input events each received, in order. */
    private final Map<String, List<Integer>> rooms = new HashMap<>();
    private final Map<String, Set<Connection>> connections = new HashMap<>();
    /** Rooms whose stream already started (their video info was sent). */
    private final Set<String> streaming = new HashSet<>();
    /** The pad slots each room has given out. */
    private final Map<String, Set<Integer>> pads = new HashMap<>();
    /** The video bitrate each room's stream was last set to. */
    private final Map<String, Integer> bitrates = new HashMap<>();
    /** Rooms whose link is lost: nothing the machine sends reaches them. */
    private final Set<String> lostLinks = new HashSet<>();

    /** Answers the control packets of a machine's own host program (a PC client); null elsewhere. */
    interface Host {
        ProtocolPacket answer(ProtocolPacket asked);
    }

    private final Host hostProgram;

    CloudMachine() throws IOException {
        this(null);
    }

    CloudMachine(Host host) throws IOException {
        this.hostProgram = host;
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::accept, "cloud-machine");
        accept.setDaemon(true);
        accept.start();
    }

    public String host() {
        return server.getInetAddress().getHostAddress();
    }

    public int port() {
        return server.getLocalPort();
    }

    synchronized void openRoom(String roomId) {
        rooms.computeIfAbsent(roomId, k -> new ArrayList<>());
    }

    /** Ends a room: its connections are told and closed, and its record dropped. */
    void closeRoom(String roomId) {
        Set<Connection> ended;
        synchronized (this) {
            rooms.remove(roomId);
            streaming.remove(roomId);
            bitrates.remove(roomId);
            pads.remove(roomId);
            ended = connections.remove(roomId);
        }
        HYLivePlayer.announceStream(roomId, 0, 0);
        for (Connection connection : ended == null ? Collections.<Connection>emptySet() : ended) {
            connection.send("disconnectnotify", new DisconnectNotify());
            connection.close();
        }
    }

    public synchronized boolean isOpen(String roomId) {
        return rooms.containsKey(roomId);
    }

    /** The protocol ids of the input events an open room received, in order. */
    public synchronized List<Integer> inputs(String roomId) {
        return rooms.containsKey(roomId) ? new ArrayList<>(rooms.get(roomId)) : Collections.emptyList();
    }

    /**
     * Loses a room's link, or gets it back, as a network that drops does: while it is lost, the
     * machine's answers (its heartbeat replies too) don't reach the room; what the app sends still
     * arrives.
     */
    public synchronized void loseLink(String roomId, boolean lost) {
        if (lost) {
            lostLinks.add(roomId);
        } else {
            lostLinks.remove(roomId);
        }
    }

    private synchronized boolean linkLost(String roomId) {
        return roomId != null && lostLinks.contains(roomId);
    }

    /** The video bitrate an open room's stream was last set to, 0 before any. */
    public synchronized int bitrate(String roomId) {
        return bitrates.getOrDefault(roomId, 0);
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Connection connection = new Connection(server.accept());
                Thread reader = new Thread(connection::read, "cloud-machine-link");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private synchronized boolean bind(Connection connection, String roomId) {
        if (!rooms.containsKey(roomId)) {
            return false;
        }
        connection.roomId = roomId;
        connections.computeIfAbsent(roomId, k -> new HashSet<>()).add(connection);
        return true;
    }

    private synchronized void record(String roomId, int protocolId) {
        List<Integer> inputs = rooms.get(roomId);
        if (inputs != null) {
            inputs.add(protocolId);
        }
    }

    private synchronized void setBitrate(String roomId, int bitrate) {
        if (rooms.containsKey(roomId)) {
            bitrates.put(roomId, bitrate);
        }
    }

    /** Gives a pad the room's lowest free slot. */
    private synchronized int plugPad(String roomId) {
        Set<Integer> used = pads.computeIfAbsent(roomId, k -> new HashSet<>());
        int slot = 0;
        while (used.contains(slot)) {
            slot++;
        }
        used.add(slot);
        return slot;
    }

    private synchronized boolean unplugPad(String roomId, int slot) {
        return pads.containsKey(roomId) && pads.get(roomId).remove(slot);
    }

    /** True the first time a room's stream starts. */
    private synchronized boolean startStream(String roomId) {
        return rooms.containsKey(roomId) && streaming.add(roomId);
    }

    private static ErrorMessage error(String message) {
        ErrorMessage error = new ErrorMessage();
        error.sMsg = message;
        return error;
    }

    private static <T extends JceStruct> T parse(byte[] bytes, T struct) {
        struct.readFrom(new JceInputStream(bytes == null ? new byte[0] : bytes));
        return struct;
    }

    private final class Connection {
        private final Socket socket;
        private final DataOutputStream out;
        private volatile String roomId;

        Connection(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new DataOutputStream(socket.getOutputStream());
        }

        void read() {
            try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
                while (true) {
                    byte[] frame = new byte[in.readInt()];
                    in.readFully(frame);
                    answer(parse(frame, new CloudGamePacket()));
                }
            } catch (IOException | RuntimeException e) {
                close();
            }
        }

        private void answer(CloudGamePacket packet) {
            if ("userlogin".equals(packet.sCommand)) {
                UserLogin login = parse(packet.packetBytes, new UserLogin());
                if (bind(this, login.sRoomId)) {
                    send("userlogin", login);
                } else {
                    send("error", error("no room " + login.sRoomId));
                }
                return;
            }
            String room = roomId;
            if (room == null || !isOpen(room)) {
                send("error", error("not logged in"));
                return;
            }
            if ("ping".equals(packet.sCommand)) {
                CloudGamePing ping = parse(packet.packetBytes, new CloudGamePing());
                ping.lProxySendTs = System.currentTimeMillis();
                ping.lPorxyBackTs = ping.lProxySendTs;
                send("ping", ping);
            } else if ("heartbeat".equals(packet.sCommand)) {
                send("heartbeat", parse(packet.packetBytes, new CloudGameHeartbeat()));
            } else if (CONTROL.equals(packet.sCommand)) {
                control(room, parse(packet.packetBytes, new ProtocolPacket()));
            } else if (PROXY.equals(packet.sCommand)) {
                proxy(room, parse(packet.packetBytes, new ProtocolPacket()));
            }
        }

        /** A PC room's packets. */
        private void control(String room, ProtocolPacket packet) {
            switch (packet.protocolId) {
                case 1001:
                    reply(CONTROL, 1002, new CGServerStatus());
                    break;
                case 1003:
                    CloudGameAVCodec codec = parse(packet.packetBytes, new CloudGameAVCodec());
                    setBitrate(room, codec.video_bitrate);
                    ChangeAvCodeRes changed = new ChangeAvCodeRes();
                    changed.setAvcodeData(codec.toByteArray());
                    reply(CONTROL, 1004, changed);
                    if (startStream(room)) {
                        HYLivePlayer.announceStream(room, codec.video_width, codec.video_height);
                        CGVideoInfo video = new CGVideoInfo();
                        video.setWidth(codec.video_width);
                        video.setHeight(codec.video_height);
                        reply(CONTROL, 1005, video);
                    }
                    break;
                case 1014:
                    CloudGameServer info = new CloudGameServer();
                    info.setServerIp(host());
                    info.setRegion("local");
                    reply(CONTROL, 1015, info);
                    break;
                case 999:
                    reply(CONTROL, 998, parse(packet.packetBytes, new CloudGameHeartbeat()));
                    break;
                case 1012:
                    record(room, packet.protocolId);
                    reply(CONTROL, 1013, null);
                    break;
                case 2015:
                    reply(CONTROL, 2016, null);
                    break;
                case 1030:
                    GamePadRes plugged = new GamePadRes();
                    plugged.sn = parse(packet.packetBytes, new GamePadPlugInReq()).sn;
                    plugged.id = plugPad(room);
                    reply(CONTROL, 1031, plugged);
                    break;
                case 1039:
                    GamePadRes unplugged = new GamePadRes();
                    unplugged.id = parse(packet.packetBytes, new GamePadUnPlugInReq()).id;
                    unplugged.code = unplugPad(room, unplugged.id) ? 0 : -1;
                    reply(CONTROL, 1040, unplugged);
                    break;
                case 1018:
                    reply(CONTROL, 1019, parse(packet.packetBytes, new ServiceKeepAliveInfo()));
                    break;
                default:
                    ProtocolPacket answer = hostProgram == null ? null : hostProgram.answer(packet);
                    if (answer != null) {
                        send(CONTROL, answer);
                    } else {
                        record(room, packet.protocolId);
                    }
            }
        }

        /** A phone room's packets. */
        private void proxy(String room, ProtocolPacket packet) {
            PhoneCloudGameState state = new PhoneCloudGameState();
            switch (packet.protocolId) {
                case 11:
                    state.sMsg = "serverIp:" + host() + " phone:" + port();
                    reply(PROXY, 12, state);
                    break;
                case 41:
                case 43:
                    CloudGameUpstreamParam upstream = packet.protocolId == 41
                            ? parse(packet.packetBytes, new CloudGameUpstreamParam())
                            : parse(packet.packetBytes, new UpdateCloudGameUpStreamParam()).params;
                    if (upstream != null) {
                        setBitrate(room, upstream.iVideoBitRate);
                    }
                    CloudGameUpstreamSuccessRsp success = new CloudGameUpstreamSuccessRsp();
                    success.sStreamName = upstream == null ? room : upstream.sStreamName;
                    state.vBytes = success.toByteArray();
                    reply(PROXY, packet.protocolId == 41 ? 45 : 44, state);
                    if (packet.protocolId == 41 && upstream != null && startStream(room)) {
                        // the machine pushes once the configuration is through: the push state (42, pushing)
                        HYLivePlayer.announceStream(success.sStreamName, upstream.iWidth, upstream.iHeight);
                        PhoneCloudGameState pushing = new PhoneCloudGameState();
                        pushing.iState = 2;
                        pushing.vBytes = success.toByteArray();
                        reply(PROXY, 42, pushing);
                    }
                    break;
                case 42:
                    if (parse(packet.packetBytes, new PhoneCloudGameState()).iState == 1 && startStream(room)) {
                        CloudGameUpstreamSuccessRsp stream = new CloudGameUpstreamSuccessRsp();
                        stream.sStreamName = room;
                        state.iState = 2;
                        state.vBytes = stream.toByteArray();
                        reply(PROXY, 42, state);
                    }
                    break;
                case 13:
                    CloudGameProcessState process = new CloudGameProcessState();
                    process.vBytes = packet.packetBytes;
                    state.vBytes = process.toByteArray();
                    reply(PROXY, 13, state);
                    break;
                case 51:
                    reply(PROXY, 53, state);
                    break;
                case 46:
                    reply(PROXY, 47, state);
                    break;
                case 54:
                    record(room, packet.protocolId);
                    reply(PROXY, 55, state);
                    break;
                default:
                    record(room, packet.protocolId);
            }
        }

        private void reply(String command, int protocolId, JceStruct body) {
            send(command, new ProtocolPacket(protocolId, body == null ? new byte[0] : body.toByteArray()));
        }

        synchronized void send(String command, JceStruct body) {
            if (linkLost(roomId)) {
                return;
            }
            CloudGamePacket packet = new CloudGamePacket();
            packet.sCommand = command;
            packet.packetBytes = body.toByteArray();
            byte[] frame = packet.toByteArray();
            try {
                out.writeInt(frame.length);
                out.write(frame);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    /**
     * The game in an open PC room asks for text, as a focused input field does: the machine's
     * keyboard event (2012, "show") to the room's connections, for a password field when asked.
     */
    public void askForText(String roomId, boolean password) {
        MobileKeyBoardEvent event = new MobileKeyBoardEvent();
        event.context = password ? 1 : 0;
        Set<Connection> open;
        synchronized (this) {
            open = new HashSet<>(connections.getOrDefault(roomId, Collections.emptySet()));
        }
        for (Connection connection : open) {
            connection.reply(CONTROL, 2012, event);
        }
    }
}
