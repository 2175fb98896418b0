// Stand-in for LiveChat's chat window configuration (com.livechatinc.inappchat): licence, group and visitor of one chat.
package com.livechatinc.inappchat;

public final class ChatWindowConfiguration {
    public final String licenceNumber;
    public final String groupId;
    public final String visitorName;
    public final String visitorEmail;

    public ChatWindowConfiguration(String licenceNumber, String groupId, String visitorName, String visitorEmail) {
        this.licenceNumber = licenceNumber;
        this.groupId = groupId;
        this.visitorName = visitorName;
        this.visitorEmail = visitorEmail;
    }
}
