/*
 * Delays successful game item sends, then reports each item's id, count, type and status through
 * the statistics API reached via the report tool module service.
 */
package com.duowan.base.report.hiido.api;

import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.yyprotocol.game.GamePacket;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public class GiftSentReporter extends DelayReporter<GamePacket.SendGameItemSuccess> {
    @Override
    public void report(GamePacket.SendGameItemSuccess success) {
        ServiceCenter.getService(IReportToolModule.class).getHuyaStatisAgent().getStatisApi().reportGameItemSent(
                success.itemId,
                success.itemCount,
                success.itemType,
                success.itemStatus);
    }
}
