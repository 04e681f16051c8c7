// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), which no served package has.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public interface TeamService {
    /** Team read receipts; the stand-in holds P2P sessions only, so there is nothing to refresh. */
    void refreshTeamMessageReceipt(List<IMMessage> messages);
}
