// Stand-in for the IM SDK (com.tencent.imsdk.v2): the served build is native code talking to the vendor's cloud; this keeps the state in memory.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupManager {
    V2TIMGroupManager() {
    }

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        List<V2TIMGroupInfoResult> results = new ArrayList<>();
        for (String groupID : groupIDList) {
            IMStandIn.Group group = IMStandIn.groups.get(groupID);
            if (group == null) {
                callback.onError(IMStandIn.ERR_NOT_FOUND, "no group " + groupID);
                return;
            }
            results.add(new V2TIMGroupInfoResult(group.info));
        }
        callback.onSuccess(results);
    }
}
