/*
 * Stand-in for the NetEase NIM SDK, which no registry here serves: how the SDK's status-bar
 * notifications look and which activity they open.
 */
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
    public Class<?> notificationEntrance;
    public int notificationSmallIconId;
    public int ledARGB;
    public int ledOnMs;
    public int ledOffMs;
}
