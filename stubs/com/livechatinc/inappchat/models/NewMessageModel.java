// Stand-in for LiveChat's new-message model (com.livechatinc.inappchat.models); the app reads none of its fields.
package com.livechatinc.inappchat.models;

public class NewMessageModel {
}
