/*
 * Turns incoming IM messages into notification models and hands them to one registered listener.
 * msgClassify routes by group ID. commonMsg builds and delivers a one-to-one model at once.
 * groupMsg first fetches the group name asynchronously and delivers only in the success callback.
 * Both paths share msgConvert for the text summary and stop quietly when it returns null.
 */
package com.tencent.qcloud.tuicore.util;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

public class NotificationUtil {
    public static final String CHANNEL_ID = "xm_chat_channel";
    private static NotificationUtil notificationUtil;
    private OnNotificationListener listener;

    private NotificationUtil() {
    }

    /**
     * Builds the shared instance on the first call and returns that same object afterwards.
     */
    public static NotificationUtil getInstance() {
        if (notificationUtil == null) {
            notificationUtil = new NotificationUtil();
        }
        return notificationUtil;
    }

    public interface OnNotificationListener {
        void createNotification(MsgModel msgModel);
    }

    public void setOnNotificationListener(OnNotificationListener listener) {
        this.listener = listener;
    }

    /**
     * Models produced while no listener is set are dropped, not queued.
     */
    public void createNotification(MsgModel model) {
        if (listener != null) {
            listener.createNotification(model);
        }
    }

    /**
     * 消息分类
     */
    public void msgClassify(V2TIMMessage msg) {
        // A null or empty group ID marks a one-to-one message.
        if (TextUtils.isEmpty(msg.getGroupID())) {
            //普通用户信息
            commonMsg(msg);
        } else {
            //群信息
            groupMsg(msg);
        }
    }

    /**
     * 群消息
     */
    private void groupMsg(V2TIMMessage msg) {
        final MsgModel msgModel = msgConvert(msg);
        if (null == msgModel) {
            return;
        }
        // Display name order: friend remark, then group name card, then nickname, which is used
        // even when empty.
        if (!TextUtils.isEmpty(msg.getFriendRemark())) {
            msgModel.userName = msg.getFriendRemark();
        } else if (!TextUtils.isEmpty(msg.getNameCard())) {
            msgModel.userName = msg.getNameCard();
        } else {
            msgModel.userName = msg.getNickName();
        }
        List<String> list = new ArrayList<>();
        list.add(msg.getGroupID());
        // The notification is raised only after the group lookup succeeds; on error the model is
        // discarded and nothing is shown for this message.
        V2TIMManager.getGroupManager().getGroupsInfo(list, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
                // Reads the first result because exactly one group ID was put in the request list.
                msgModel.groupName = v2TIMGroupInfoResults.get(0).getGroupInfo().getGroupName();
                createNotification(msgModel);
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    /**
     * Returns null only for a custom message when the MSG_CALL setting is off. Unlisted types get the
     * generic text.
     */
    private MsgModel msgConvert(V2TIMMessage msg) {
        MsgModel msgModel = new MsgModel();
        int type = msg.getElemType();
        msgModel.type = type;
        // Text keeps the message body; other known types get a bracketed label, so an image
        // message yields type IMAGE with textMsg "[图片]".
        if (type == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            msgModel.textMsg = msg.getTextElem().getText();
        } else if (type == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            msgModel.textMsg = "[图片]";
        } else if (type == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND) {
            msgModel.textMsg = "[语音]";
        } else if (type == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO) {
            msgModel.textMsg = "[视频]";
        } else if (type == V2TIMMessage.V2TIM_ELEM_TYPE_FILE) {
            msgModel.textMsg = "[文件]";
        } else if (type == V2TIMMessage.V2TIM_ELEM_TYPE_FACE) {
            msgModel.textMsg = "[表情]";
        } else if (type == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            // Custom messages count as call requests; when the MSG_CALL setting is false this
            // returns null and both callers send nothing.
            if (SPUtils.getBoolean("MSG_CALL")) {
                msgModel.textMsg = "您有一个通话请求";
            } else {
                return null;
            }
        } else {
            // Any element type not matched above gets this generic summary.
            msgModel.textMsg = "您有一条消息";
        }
        return msgModel;
    }

    /**
     * 普通用户消息
     */
    private void commonMsg(V2TIMMessage msg) {
        final MsgModel msgModel = msgConvert(msg);
        if (null == msgModel) {
            return;
        }
        // Friend remark wins over nickname; unlike the group path there is no name-card step.
        msgModel.userName = TextUtils.isEmpty(msg.getFriendRemark()) ? msg.getNickName() : msg.getFriendRemark();
        createNotification(msgModel);
    }


    /**
     * Data passed to the listener; groupName stays null for one-to-one messages because only the
     * group path sets it.
     */
    public static class MsgModel {
        //用户、群组名称
        public String userName;
        //消息内容
        public String textMsg;
        //消息类型
        public int type;
        //群名
        public String groupName;

    }
}
