/*
 * Stand-in for the PC client (the host program on a user's own PC that streams its games; not
 * rebuilt). One PcClient is one PC of the "onlineMachines" entry of BackendData, started with the
 * backend stand-in (MachineHandlers). Its stream is a CloudMachine of its own (the room protocol
 * on 127.0.0.1, at a port chosen at start) that also answers the room's game list (2034 → 2035,
 * HostAppList of the PC's "games") and game launch (2036 → 2037, AppLaunchResult; error 1 for a
 * game the PC doesn't have).
 *
 * A PC on this LAN ("onLan") listens on 127.0.0.1 at a port chosen at start for the app's LAN
 * protocol: frames of a 4-byte big-endian length and a LocalSocketPacket. Login (100, LocalLogin)
 * is answered 101, code 0 for this PC's id and token, else 1; start (102, StartGame) opens a room
 * on its stream and answers 103 with StartGameRes (room id and stream address), code 1 for a wrong
 * token, 2 while another device plays on it; stop (104, StopGame) ends the room and answers 105,
 * code 0, or 1 for a room not running. The app drops a LAN connection that stays quiet for 5 s, so
 * the PC sends protocol 0 (which the app reads and ignores) every 2 s on each open connection. A
 * PC off the LAN lists a port where nothing listens (it is on another network).
 *
 * Over the internet (the backend's wupui functions) the PC is launched (a room on its stream,
 * then START_RECEIVED, protocol 4 with the room, pushed to the user as CloudGameInteractDataNotify
 * for the launching device) and receives the app's interact data: stop (1, RoomInfo or StopGame)
 * ends the room, the host status query (9, RoomInfo) is answered by pushing 10, code 0 while that
 * room runs, else 1; the rest (start received ack 8, proxy change 2) is taken as it is.
 */
package backend;

import com.duowan.CloudGame.LocalLogin;
import com.duowan.CloudGame.LocalMachine;
import com.duowan.CloudGame.LocalSocketPacket;
import com.duowan.CloudGame.RoomInfo;
import com.duowan.CloudGame.StartGame;
import com.duowan.CloudGame.StartGameRes;
import com.duowan.CloudGame.StopGame;
import com.duowan.HUYA.AppLaunchResult;
import com.duowan.HUYA.CloudGameInteractDataNotify;
import com.duowan.HUYA.CloudGameSignalInfo;
import com.duowan.HUYA.HostAppList;
import com.duowan.HUYA.HostApplication;
import com.duowan.HUYA.ProtocolPacket;
import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class PcClient {
    static final int GAME_IDLE = 0;
    static final int GAME_WAN = 2;
    static final int GAME_LAN = 3;
    private static final int PUSH_INTERACT_DATA = 1032008;
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "pc-client");
        thread.setDaemon(true);
        return thread;
    });

    final JsonObject record;
    private final SignalPushes pushes;
    private final CloudMachine stream;
    private final ServerSocket lan;
    private final int lanPort;
    private int rooms;
    private String roomId = "";
    private int gameType = GAME_IDLE;
    private String clientDevId = "";
    private final List<Integer> lanReceived = new ArrayList<>();

    PcClient(JsonObject record, SignalPushes pushes) throws IOException {
        this.record = record;
        this.pushes = pushes;
        stream = new CloudMachine(this::answer);
        lan = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        lanPort = lan.getLocalPort();
        if (record.get("onLan").getAsBoolean()) {
            Thread accept = new Thread(this::accept, "pc-client-lan");
            accept.setDaemon(true);
            accept.start();
        } else {
            lan.close();
        }
    }

    String id() {
        return record.get("sMachineId").getAsString();
    }

    private String token() {
        return record.get("sToken").getAsString();
    }

    /** The PC as the machine list shows it: its LAN address and what it runs now. */
    synchronized LocalMachine machine() {
        LocalMachine machine = BackendData.as(record, LocalMachine.class);
        machine.sIP = lan.getInetAddress().getHostAddress();
        machine.iPort = lanPort;
        if (gameType != GAME_IDLE) {
            machine.gameType = gameType;
            machine.sRoomId = roomId;
            machine.clientDevId = clientDevId;
            machine.vSignalInfo = new ArrayList<>();
            machine.vSignalInfo.add(new com.duowan.CloudGame.CloudGameSignalInfo(stream.host(), stream.port(), "", "local"));
        }
        return machine;
    }

    public synchronized String runningRoom() {
        return roomId;
    }

    public synchronized int gameType() {
        return gameType;
    }

    /** The protocol ids of the LAN packets the PC received, in order. */
    public synchronized List<Integer> lanReceived() {
        return new ArrayList<>(lanReceived);
    }

    /** The protocol ids of the input events the running room received. */
    public List<Integer> inputs() {
        return stream.inputs(runningRoom());
    }

    private synchronized String open(int type, String device) {
        roomId = id() + "-room-" + (++rooms);
        gameType = type;
        clientDevId = device;
        stream.openRoom(roomId);
        return roomId;
    }

    /** Ends the running room if it is the one named; false if it isn't running. */
    private boolean stop(String room) {
        synchronized (this) {
            if (gameType == GAME_IDLE || !roomId.equals(room)) {
                return false;
            }
            gameType = GAME_IDLE;
            roomId = "";
            clientDevId = "";
        }
        stream.closeRoom(room);
        return true;
    }

    /** Launched over the internet by the device clientDevId of the user: START_RECEIVED follows. */
    String launch(UserId user, String device) {
        String room = open(GAME_WAN, device);
        TIMER.schedule(() -> broadcast(user, 4, 0, new RoomInfo(room)), 300, TimeUnit.MILLISECONDS);
        return room;
    }

    CloudGameSignalInfo streamAddress() {
        return new CloudGameSignalInfo(stream.host(), stream.port(), "", "local");
    }

    /** The app's interact data, delivered by the backend; false for a packet it can't read. */
    boolean deliver(UserId user, byte[] data) {
        LocalSocketPacket packet = parse(data, new LocalSocketPacket());
        if (packet == null) {
            return false;
        }
        switch (packet.iProtocolId) {
            case 1:
                RoomInfo room = parse(packet.vData, new RoomInfo());
                StopGame stop = room == null ? parse(packet.vData, new StopGame()) : null;
                stop(room != null ? room.sRoomId : stop == null ? "" : stop.sRoomId);
                return room != null || stop != null;
            case 9:
                RoomInfo asked = parse(packet.vData, new RoomInfo());
                broadcast(user, 10, asked != null && asked.sRoomId.equals(runningRoom()) ? 0 : 1, asked);
                return asked != null;
            default:
                return true;
        }
    }

    private void broadcast(UserId user, int protocolId, int code, JceStruct body) {
        CloudGameInteractDataNotify notify = new CloudGameInteractDataNotify();
        synchronized (this) {
            notify.sMachineId = clientDevId;
        }
        notify.vData = new LocalSocketPacket(protocolId, body == null ? new byte[0] : body.toByteArray(), code, "", id()).toByteArray();
        pushes.push(user, PUSH_INTERACT_DATA, notify);
    }

    /** The stream's answers to the room's game list and game launch. */
    private ProtocolPacket answer(ProtocolPacket asked) {
        if (asked.protocolId == 2034) {
            HostAppList list = new HostAppList();
            list.appList = games();
            return new ProtocolPacket(2035, list.toByteArray());
        }
        if (asked.protocolId == 2036) {
            HostApplication wanted = parse(asked.packetBytes, new HostApplication());
            AppLaunchResult result = new AppLaunchResult();
            result.errorCode = 1;
            for (HostApplication game : games()) {
                if (wanted != null && game.gameId.equals(wanted.gameId) && game.processPath.equals(wanted.processPath)) {
                    result.app = game;
                    result.errorCode = 0;
                }
            }
            return new ProtocolPacket(2037, result.toByteArray());
        }
        return null;
    }

    private ArrayList<HostApplication> games() {
        ArrayList<HostApplication> games = new ArrayList<>();
        for (JsonElement game : record.getAsJsonArray("games")) {
            games.add(BackendData.as(game, HostApplication.class));
        }
        return games;
    }

    private void accept() {
        while (!lan.isClosed()) {
            try {
                Socket socket = lan.accept();
                Thread reader = new Thread(() -> serve(socket), "pc-client-lan-link");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            TIMER.schedule(() -> keepAlive(socket, out), 2, TimeUnit.SECONDS);
            while (true) {
                byte[] frame = new byte[in.readInt()];
                in.readFully(frame);
                LocalSocketPacket packet = parse(frame, new LocalSocketPacket());
                if (packet != null) {
                    answerLan(packet, out);
                }
            }
        } catch (IOException | RuntimeException e) {
            close(socket);
        }
    }

    private void answerLan(LocalSocketPacket packet, DataOutputStream out) {
        synchronized (this) {
            lanReceived.add(packet.iProtocolId);
        }
        switch (packet.iProtocolId) {
            case 100:
                LocalLogin login = parse(packet.vData, new LocalLogin());
                boolean known = login != null && id().equals(login.sMachineId) && token().equals(login.sToken);
                send(out, 101, known ? 0 : 1, null);
                break;
            case 102:
                StartGame start = parse(packet.vData, new StartGame());
                if (start == null || !token().equals(start.sToken)) {
                    send(out, 103, 1, null);
                } else if (gameType() != GAME_IDLE) {
                    send(out, 103, 2, null);
                } else {
                    StartGameRes started = new StartGameRes();
                    started.sRoomId = open(GAME_LAN, start.clientDevId);
                    started.sControlIP = stream.host();
                    started.iControlPort = stream.port();
                    send(out, 103, 0, started);
                }
                break;
            case 104:
                StopGame stop = parse(packet.vData, new StopGame());
                send(out, 105, stop != null && token().equals(stop.sToken) && stop(stop.sRoomId) ? 0 : 1, null);
                break;
            default:
                break;
        }
    }

    private void keepAlive(Socket socket, DataOutputStream out) {
        if (!socket.isClosed() && send(out, 0, 0, null)) {
            TIMER.schedule(() -> keepAlive(socket, out), 2, TimeUnit.SECONDS);
        }
    }

    private boolean send(DataOutputStream out, int protocolId, int code, JceStruct body) {
        byte[] frame = new LocalSocketPacket(protocolId, body == null ? new byte[0] : body.toByteArray(), code, "", id()).toByteArray();
        synchronized (out) {
            try {
                out.writeInt(frame.length);
                out.write(frame);
                out.flush();
                return true;
            } catch (IOException e) {
                return false;
            }
        }
    }

    private static void close(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    /** The struct read from bytes, or null when they are no such struct. */
    private static <T extends JceStruct> T parse(byte[] bytes, T struct) {
        if (bytes == null) {
            return null;
        }
        try {
            JceInputStream in = new JceInputStream(bytes);
            in.setServerEncoding("UTF-8");
            struct.readFrom(in);
            return struct;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
