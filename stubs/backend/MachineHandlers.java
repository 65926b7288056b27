/*
 * Handlers of the backend stand-in (see BackendServer) for remote play of a user's own PC
 * (wupui): the user's online machines, launching one over the internet and delivering the app's
 * interact data to it. The PCs are the "onlineMachines" entry of BackendData (per "uid"), each a
 * PcClient stand-in started with these handlers. The machine list gives each of the user's PCs
 * as a UserMachineListItem whose vBizData is its encoded LocalMachine (its LAN address, token,
 * features and what it runs now; "gameType" 4 in the data marks a PC that can't be used). A launch
 * or delivery for a machine that isn't the user's is refused with CODE_NO_MACHINE, as is interact
 * data the PC can't read.
 */
package backend;

import com.duowan.CloudGame.LaunchMachineAppendedData;
import com.duowan.HUYA.DeliverUserInteractDataReq;
import com.duowan.HUYA.DeliverUserInteractDataRsp;
import com.duowan.HUYA.GetUserOnlineMachineListReq;
import com.duowan.HUYA.GetUserOnlineMachineListRsp;
import com.duowan.HUYA.LaunchUserOnlineMachineReq;
import com.duowan.HUYA.LaunchUserOnlineMachineRsp;
import com.duowan.HUYA.UserId;
import com.duowan.HUYA.UserMachineListItem;
import com.duowan.taf.jce.JceInputStream;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

final class MachineHandlers {
    static final int CODE_NO_MACHINE = 1;

    private final List<PcClient> pcs = new ArrayList<>();

    private MachineHandlers() {
    }

    static void register(BackendServer server, BackendData data) {
        MachineHandlers machines = new MachineHandlers();
        try {
            for (JsonObject record : data.find("onlineMachines", r -> true)) {
                machines.pcs.add(new PcClient(record, server.pushes));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.pcs = machines.pcs;
        server.register(CloudGameHandlers.WUP_UI, "getUserOnlineMachineList", GetUserOnlineMachineListReq.class, req -> {
            GetUserOnlineMachineListRsp rsp = new GetUserOnlineMachineListRsp();
            rsp.vMachineList = new ArrayList<>();
            for (PcClient pc : machines.pcs) {
                if (pc.record.get("uid").getAsLong() == uid(req.tId)) {
                    UserMachineListItem item = new UserMachineListItem();
                    item.sMachineId = pc.id();
                    item.vBizData = pc.machine().toByteArray();
                    rsp.vMachineList.add(item);
                }
            }
            return rsp;
        });
        server.register(CloudGameHandlers.WUP_UI, "launchUserOnlineMachine", LaunchUserOnlineMachineReq.class, req -> {
            PcClient pc = machines.of(req.tId, req.sMachineId);
            LaunchMachineAppendedData appended = new LaunchMachineAppendedData();
            if (req.vBizData != null) {
                appended.readFrom(new JceInputStream(req.vBizData));
            }
            LaunchUserOnlineMachineRsp rsp = new LaunchUserOnlineMachineRsp();
            rsp.sRoomId = pc.launch(req.tId, appended.clientDevId);
            rsp.vSignalInfo = new ArrayList<>();
            rsp.vSignalInfo.add(pc.streamAddress());
            return rsp;
        });
        server.register(CloudGameHandlers.WUP_UI, "deliverUserInteractData", DeliverUserInteractDataReq.class, req -> {
            if (!machines.of(req.tId, req.sMachineId).deliver(req.tId, req.vData)) {
                throw new BackendServer.Refusal(CODE_NO_MACHINE, "unreadable interact data", null);
            }
            DeliverUserInteractDataRsp rsp = new DeliverUserInteractDataRsp();
            rsp.sMsg = "ok";
            return rsp;
        });
    }

    private static long uid(UserId id) {
        return id == null ? 0 : id.lUid;
    }

    private PcClient of(UserId user, String machineId) throws BackendServer.Refusal {
        for (PcClient pc : pcs) {
            if (pc.id().equals(machineId) && pc.record.get("uid").getAsLong() == uid(user)) {
                return pc;
            }
        }
        throw new BackendServer.Refusal(CODE_NO_MACHINE, "no machine " + machineId, null);
    }
}
